/*
 * Shows the problems screen: a worked-example button, five problem buttons and a four-tab bar that
 * jumps to the other sections of the app. onCreate wires the buttons and tabs once. onResume runs
 * on every return and uses the progress value from Ajustes.getproblema() to star solved problems
 * and lock the ones not yet reached. A click opens either the comprehension walkthrough or the
 * solving screen, with the chosen number in the "ejercicio" extra. Back asks for confirmation and,
 * on yes, saves 3 under "pantalla" in shared preferences before closing.
 */
package com.david.problemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;

import com.david.ajustes.Ajustes;
import com.david.ajustes.PantallaPreferencias;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.principal.PantallaIntroducirEcuacion;
import com.david.principal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PantallaProblemas extends Activity implements View.OnClickListener{
	
	/**
	 * Kept as a field so onDestroy can release the banner loaded in onCreate.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.problemas);
    	
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	// All six buttons share this activity's onClick. setOnClickListener also marks each one
    	// clickable, and the locking in onResume can still take effect only because it runs after
    	// onCreate.
    	findViewById(R.id.ejemplo).setOnClickListener(this);
    	
    	findViewById(R.id.problema1).setOnClickListener(this);
    	findViewById(R.id.problema2).setOnClickListener(this);
    	findViewById(R.id.problema3).setOnClickListener(this);
    	findViewById(R.id.problema4).setOnClickListener(this);
    	findViewById(R.id.problema5).setOnClickListener(this);
    	
    	//Tabulaciones
        Resources res = getResources();
        TabHost tabs=(TabHost)findViewById(R.id.tabhost);
        // setup() is required before addTab when the TabHost comes from findViewById rather than
        // from a TabActivity.
        tabs.setup();
        
        // The tag strings given to newTabSpec are what onTabChanged compares, so renaming one here
        // needs the same change in the listener. Each indicator carries only an icon and an empty
        // label.
        TabHost.TabSpec spec=tabs.newTabSpec("preferencias");
        spec.setContent(R.id.tab1);
        spec.setIndicator("",res.getDrawable(android.R.drawable.ic_menu_info_details));
        tabs.addTab(spec);
                
        spec=tabs.newTabSpec("ecuaciones");
        spec.setContent(R.id.tab2);
        spec.setIndicator("",res.getDrawable(android.R.drawable.ic_menu_sort_by_size));
        tabs.addTab(spec);
        
        spec=tabs.newTabSpec("autoevaluacion");
        spec.setContent(R.id.tab3);
        spec.setIndicator("",res.getDrawable(android.R.drawable.ic_menu_myplaces));
        tabs.addTab(spec);
        
        spec=tabs.newTabSpec("problemas");
        spec.setContent(R.id.tab4);
        spec.setIndicator("",res.getDrawable(android.R.drawable.ic_menu_manage));
        tabs.addTab(spec);
        
        // Index 3 is the fourth tab, the one that stands for this screen. It is selected before
        // the listener is attached, so this first selection starts no other activity.
        tabs.setCurrentTab(3);
		tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener(){
			 
	    	   public void onTabChanged(String tabId) {
	    	      
	    	    	// manejamos el evento producido por los cambios de tabs
    	    	     if(tabId.equals("preferencias")){
    	    	    	 Intent i=new Intent(getApplicationContext(),PantallaPreferencias.class);
    		    		 startActivity(i);
    	    	     }
    	    	      if(tabId.equals("autoevaluacion")){
     	    	    	 Intent i=new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
     		    		 startActivity(i);
     		    		 finish();
    	    	     }
    	    	      if(tabId.equals("ecuaciones")){
    	    	    	  
      	    	    	 Intent i=new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
      		    		 startActivity(i);
      		    		 finish();
     	    	     }
    	    	  }
			 });
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Resetting to tab 3 on every resume puts the bar back on this screen after returning from
		// preferences. That switch fires onTabChanged with "problemas", which the listener
		// ignores.
		TabHost tabs=(TabHost)findViewById(R.id.tabhost);
		tabs.setup();
		tabs.setCurrentTab(3);
		//Ponemos las estrellas 
        int problema=Ajustes.getproblema();
        
        // Each case n stars the problems below n, leaves problem n clickable without a star and
        // locks those above it. For example, 3 stars buttons 1 and 2, enables 3 and locks 4 and 5.
        // Values with no matching case, such as 6, fall to default, which stars and enables all
        // five.
        switch(problema){
        case 1:
        	// Button locals declared in one case stay in scope for the rest of the switch block,
        	// so later cases assign them without redeclaring, each before use.
        	Button botonProblema2=(Button)findViewById(R.id.problema2);
        	// Case 1 only locks buttons 2 to 5 and leaves every star drawable as it is, relying on
        	// the layout's initial state.
        	botonProblema2.setClickable(false);
        	Button botonProblema3=(Button)findViewById(R.id.problema3);
        	botonProblema3.setClickable(false);
        	Button botonProblema4=(Button)findViewById(R.id.problema4);
        	botonProblema4.setClickable(false);
        	Button botonProblema5=(Button)findViewById(R.id.problema5);
        	botonProblema5.setClickable(false);
        	break;
        case 2:
        	Button botonProblema1=(Button)findViewById(R.id.problema1);
        	// The star goes in the right-hand compound drawable slot, and the three nulls clear
        	// the left, top and bottom slots.
        	botonProblema1.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        	botonProblema2=(Button)findViewById(R.id.problema2);
        	botonProblema2.setClickable(true);
        	// Clearing all drawables removes any star set on this button earlier while the
        	// activity was alive, since onResume can run many times on the same views.
        	botonProblema2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        	
        	botonProblema3=(Button)findViewById(R.id.problema3);
        	botonProblema3.setClickable(false);
        	
        	botonProblema4=(Button)findViewById(R.id.problema4);
        	botonProblema4.setClickable(false);
        	
        	botonProblema5=(Button)findViewById(R.id.problema5);
        	botonProblema5.setClickable(false);
        	break;
        case 3:
        	botonProblema1=(Button)findViewById(R.id.problema1);
        	botonProblema1.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        	botonProblema2=(Button)findViewById(R.id.problema2);
        	botonProblema2.setClickable(true);
        	botonProblema2.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        	botonProblema3=(Button)findViewById(R.id.problema3);
        	botonProblema3.setClickable(true);
        	botonProblema3.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
        	
        	botonProblema4=(Button)findViewById(R.id.problema4);
        	botonProblema4.setClickable(false);
        	
        	botonProblema5=(Button)findViewById(R.id.problema5);
        	botonProblema5.setClickable(false);
        	break;
         case 4:
         		botonProblema1=(Button)findViewById(R.id.problema1);
        		botonProblema1.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        		botonProblema2=(Button)findViewById(R.id.problema2);
        		botonProblema2.setClickable(true);
        		botonProblema2.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        		botonProblema3=(Button)findViewById(R.id.problema3);
        		botonProblema3.setClickable(true);
        		botonProblema3.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        		botonProblema4=(Button)findViewById(R.id.problema4);
        		botonProblema4.setClickable(true);
        		botonProblema4.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
        	
        		botonProblema5=(Button)findViewById(R.id.problema5);
        		botonProblema5.setClickable(false);
        		break;
         case 5:
     		botonProblema1=(Button)findViewById(R.id.problema1);
    		botonProblema1.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
    	
    		botonProblema2=(Button)findViewById(R.id.problema2);
    		botonProblema2.setClickable(true);
    		botonProblema2.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
    	
    		botonProblema3=(Button)findViewById(R.id.problema3);
    		botonProblema3.setClickable(true);
    		botonProblema3.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
    	
    		botonProblema4=(Button)findViewById(R.id.problema4);
    		botonProblema4.setClickable(true);
    		botonProblema4.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
    	
    		botonProblema5=(Button)findViewById(R.id.problema5);
    		botonProblema5.setClickable(true);
    		botonProblema5.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
    		break;
        default:
            botonProblema1=(Button)findViewById(R.id.problema1);
        	botonProblema1.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	
        	botonProblema2=(Button)findViewById(R.id.problema2);
        	botonProblema2.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	botonProblema2.setClickable(true);
        	
        	botonProblema3=(Button)findViewById(R.id.problema3);
        	botonProblema3.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	botonProblema3.setClickable(true);
        	
        	botonProblema4=(Button)findViewById(R.id.problema4);
        	botonProblema4.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	botonProblema4.setClickable(true);
        	
        	botonProblema5=(Button)findViewById(R.id.problema5);
        	botonProblema5.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(android.R.drawable.star_big_on), null);
        	botonProblema5.setClickable(true);
        	
        	break;
        }
	}
	
	/**
	 * The example button opens the comprehension walkthrough. Every other registered id is one of
	 * the five problem buttons, which open PantallaResolverProblemas with their number, 1 to 5, in
	 * "ejercicio". Neither branch finishes this activity, so Back returns here and onResume
	 * refreshes the stars.
	 */
	public void onClick(View v){
    	//saltamos las distintas pantallas de problemas
    	
        switch(v.getId()){
           case R.id.ejemplo:
        	   Intent actividad=new Intent(this,PantallaProblemasComprension.class);
        	   startActivity(actividad);
        	   break;
           default:
        	   actividad=new Intent(this,PantallaResolverProblemas.class);
        			    		
                 // Only the six ids wired in onCreate reach onClick, so this inner switch always
                 // matches one problem button and the extra is always set.
                 switch(v.getId()){
                   case R.id.problema5:
                           actividad.putExtra("ejercicio", 5);
                          break;
                   case R.id.problema4:
                          actividad.putExtra("ejercicio", 4);
                          break;
                   case R.id.problema3:
                          actividad.putExtra("ejercicio", 3);
                          break;
                   case R.id.problema2:
                          actividad.putExtra("ejercicio", 2);
                          break;    		 
                   case R.id.problema1:
                          actividad.putExtra("ejercicio", 1);
                         break;    		 
                 }
                 startActivity(actividad);
        }
    }
	
	/**
	 * Overrides Back without calling super, so Back alone never closes the screen. The dialog
	 * cannot be cancelled, which forces a yes or no answer.
	 */
	public void onBackPressed(){
		AlertDialog.Builder dialogo=new AlertDialog.Builder(this);
    	dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
    	dialogo.setTitle(getString(R.string.salir));
    	dialogo.setMessage(getString(R.string.salirconfirmar));
    	dialogo.setCancelable(false);
    	dialogo.setPositiveButton(getString(android.R.string.yes) , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
            	 // commit() writes synchronously, so the value 3, the same tab index this screen
            	 // selects, is stored before finish() closes the activity.
            	 SharedPreferences preferencias=getSharedPreferences("preferenciasSeCuL",Context.MODE_PRIVATE);
 	    		 SharedPreferences.Editor editor = preferencias.edit();
 	    		 editor.putInt("pantalla",3); 
 		    	 editor.commit();
            	 finish();
            }
        });
    	// The no button needs no action, since the dialog closes itself and the screen stays open.
    	dialogo.setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo, int id) {
            }
        });
     dialogo.show();
	}
	
    /**
     * The ad view is released before super.onDestroy(), while the activity is still intact.
     */
    @Override
	public void onDestroy(){
	   	// Destruir cualquier recurso usado por el AdView
		adView.destroy();
		super.onDestroy();
	}
}
