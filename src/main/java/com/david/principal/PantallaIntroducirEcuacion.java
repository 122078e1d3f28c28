/*
 * Main screen, with a banner ad, six text boxes for the terms a to f of a pair of equations, four
 * action buttons and a four-tab bar. onClick fills default coefficients, rejects missing
 * independent terms or an equation whose two coefficients are both zero, then sends all six values
 * as int extras to PantallaResolucion with a method number 1 to 3, or to PantallaGrafica without
 * one. The tab bar opens preferences on top of this screen, or replaces it with self-assessment or
 * problems, and onResume returns the bar to the equations tab. Back asks for confirmation and
 * saves screen 1 before closing.
 */
package com.david.principal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.Toast;

import com.david.ajustes.PantallaPreferencias;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.problemas.PantallaProblemas;
import com.david.representacion.PantallaGrafica;
import com.david.resolucion.PantallaResolucion;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** 
 * 
 * Esta clase muestra el módulo principal de la aplicación.
 * 
 */

public class PantallaIntroducirEcuacion extends Activity implements OnClickListener{
	/**
	 * Kept as a field so onDestroy releases the same banner that onCreate loaded.
	 */
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Nos muestra una pantalla con los botones.
		setContentView(R.layout.introduccionecuaciones);
		
		// Muestra por pantalla un anuncio de tipo banner.
	    adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest=new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		// Asigna a la primera caja de texto que se introduce el foco.
		getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 		
		EditText a=(EditText)findViewById(R.id.a);
		a.requestFocus();
		// Coloca un listener para cada botón.
		findViewById(R.id.sustitucion).setOnClickListener(this);
		findViewById(R.id.igualacion).setOnClickListener(this);
		findViewById(R.id.reduccion).setOnClickListener(this);
		findViewById(R.id.grafica).setOnClickListener(this);
		Resources res=getResources();
		TabHost tabs=(TabHost)findViewById(R.id.tabhost);
		// setup must run before addTab because this TabHost comes from the layout rather than from
		// a TabActivity.
		tabs.setup();
		// The order of addTab calls fixes the indices: 0 preferences, 1 equations, 2
		// self-assessment, 3 problems; both setCurrentTab(1) calls rely on it.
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
		// Fuerza a que comience la pestaña de las ecuaciones.
		tabs.setCurrentTab(1);	
		// Attached after setCurrentTab(1), so selecting the starting tab in onCreate launches
		// nothing.
		tabs.setOnTabChangedListener(
				new OnTabChangeListener() {			
					@Override
					public void onTabChanged(String tabId) {
						if (tabId.equals("preferencias")){
							// Preferences opens without finish, so returning comes back here; the
							// self-assessment and problems tabs finish this screen instead.
							Intent i=new Intent(getApplicationContext(),PantallaPreferencias.class);
							startActivity(i);
						}
						else
							if (tabId.equals("autoevaluacion")){
								Intent i=new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
								startActivity(i);									
								finish();
							}
							else
								if (tabId.equals("problemas")){
									Intent i=new Intent(getApplicationContext(),PantallaProblemas.class);
									startActivity(i);									
									finish();
								}
					}
		});
	}
	
	@Override
	public void onResume(){
		super.onResume();
		TabHost tabs=(TabHost)findViewById(R.id.tabhost);
		// Coming back from preferences would leave that tab selected; reselecting tab 1 lets the
		// preferences tab be tapped again, and "ecuaciones" has no branch in the listener, so
		// nothing opens.
		tabs.setup();
		tabs.setCurrentTab(1);
	}

	/**
	 * Método que responde a los botones de resolución y de representación gráfica. 
	 */

	@Override
	public void onClick(View v) {
		// Obtiene los valores de a, b, c, d, e, f.
		EditText a1=(EditText)findViewById(R.id.a);
		String a=a1.getText().toString();
		EditText b1=(EditText)findViewById(R.id.b);
		String b=b1.getText().toString();
		EditText c1=(EditText)findViewById(R.id.c);
		String c=c1.getText().toString();
		EditText a2=(EditText)findViewById(R.id.d);
		String d=a2.getText().toString();
		EditText b2=(EditText)findViewById(R.id.e);
		String e=b2.getText().toString();
		EditText c2=(EditText)findViewById(R.id.f);
		String f=c2.getText().toString();		
		// An empty coefficient means 1 and a lone "-" means -1, as in "x - y = 3"; the independent
		// terms c and f have no such default and must be filled in, and a lone "-" is no term.
		if (a.equals("")) 
			a="1";
		else if (a.equals("-")) 
			a="-1";
		if (b.equals("")) 
			b="1";
		else if (b.equals("-")) 
			b="-1";
		if (d.equals("")) 
			d="1";
		else if (d.equals("-")) 
			d="-1";
		if (e.equals("")) 
			e="1";
		else if (e.equals("-")) 
			e="-1";
		if (c.equals("") || f.equals("") || c.equals("-") || f.equals("-"))
			Toast.makeText(getApplicationContext(),getString(R.string.errorfaltanterminos),Toast.LENGTH_SHORT).show();				
		else
			if (((Integer.parseInt(a)==0) && (Integer.parseInt(b)==0)) || ((Integer.parseInt(d)==0) && (Integer.parseInt(e)==0)))
				Toast.makeText(getApplicationContext(),getString(R.string.errorcoeficientescero),Toast.LENGTH_SHORT).show();
			else{		
				// valor stays 0 for the graph button, so only sustitucion (1), igualacion (2) and
				// reduccion (3) reach PantallaResolucion.
				int valor=0;
				Intent actividadeleccion;
				switch (v.getId()){
				case R.id.sustitucion: valor=1;
				break;
				case R.id.igualacion: valor=2;
				break;
				case R.id.reduccion: valor=3;
				break;
				case R.id.grafica:
					// The graph screen receives the same six ints but no method number.
					Intent actividadgrafica=new Intent(this,PantallaGrafica.class);
					actividadgrafica.putExtra("a",Integer.parseInt(a));
					actividadgrafica.putExtra("b",Integer.parseInt(b));
					actividadgrafica.putExtra("c",Integer.parseInt(c));
					actividadgrafica.putExtra("d",Integer.parseInt(d));
					actividadgrafica.putExtra("e",Integer.parseInt(e));
					actividadgrafica.putExtra("f",Integer.parseInt(f));
					startActivity(actividadgrafica);
					break;
				}
				if (valor!=0){
					actividadeleccion=new Intent(this,PantallaResolucion.class);
					actividadeleccion.putExtra("valor",valor);
					actividadeleccion.putExtra("a",Integer.parseInt(a));
					actividadeleccion.putExtra("b",Integer.parseInt(b));
					actividadeleccion.putExtra("c",Integer.parseInt(c));
					actividadeleccion.putExtra("d",Integer.parseInt(d));
					actividadeleccion.putExtra("e",Integer.parseInt(e));
					actividadeleccion.putExtra("f",Integer.parseInt(f));
					startActivity(actividadeleccion);
				}
			}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);			
	}

	 /**
	  * Método que muestra un diálogo al pulsar el botón de volver, preguntando si se quiere salir de la aplicación. 
	  */

	@Override
	public void onBackPressed() {
	AlertDialog.Builder dialogo=new AlertDialog.Builder(this);
	dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
	dialogo.setTitle(getString(R.string.salir));
	dialogo.setMessage(getString(R.string.salirconfirmar));
	// Not cancelable, so the dialog closes only through Yes or No.
	dialogo.setCancelable(false);
	dialogo.setPositiveButton(getString(android.R.string.yes),new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialogo,int id){
		    // La información sobre la pantalla actual se almacena en las preferencias del programa.
		    SharedPreferences preferencias=getSharedPreferences("preferenciasSeCuL",Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor=preferencias.edit();
		    // Screen 1 falls into the default branch of the start and introduction screens, so the
		    // next launch opens this screen again.
		    editor.putInt("pantalla",1);
		    // commit writes synchronously, so the value is stored before finish closes the screen.
		    editor.commit();
    		finish();
    	}
	});
	dialogo.setNegativeButton(getString(android.R.string.no),new DialogInterface.OnClickListener() {
		// No just closes the dialog and leaves this screen open.
		public void onClick(DialogInterface dialogo,int id){
    	}
	});
	dialogo.show();
	}
	
	@Override
	public void onDestroy(){
		// Releases the banner before the activity itself is torn down by super.onDestroy.
		adView.destroy();
		super.onDestroy();
	}	
}
