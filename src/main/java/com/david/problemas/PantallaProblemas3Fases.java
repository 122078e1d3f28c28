/*
 * Walks through the phases of a worked example, with one activity instance per phase. Each
 * instance reads the phase number from the "fase" extra and swaps in that phase's title and two
 * texts. Its first button starts a new instance with the next phase and finishes itself. Started
 * without extras, it keeps the layout's texts and behaves as phase 2. Phase 4 turns the first
 * button into an exit and enables the second button, which restarts the walkthrough at
 * PantallaProblemasComprension.
 */
package com.david.problemas;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.david.principal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PantallaProblemas3Fases extends Activity implements View.OnClickListener{
	
	/**
	 * Defaults to 2, so an instance opened without extras moves on to phase 3.
	 */
	private int fase=2;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.ejemploproblemas3fases);
    	
    	adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	findViewById(R.id.button1).setOnClickListener(this);
    	Button boton=(Button)findViewById(R.id.button2);
    	// The second button starts with no background and no listener, so it stays inert until
    	// phase 4 sets both.
    	boton.setBackgroundDrawable(null);
    	
    	Bundle informacion = getIntent().getExtras();
        
		if (informacion!=null){
		   	
			TextView comprension=(TextView)findViewById(R.id.comprension);
			TextView parte1=(TextView)findViewById(R.id.titulo);
			TextView parte2=(TextView)findViewById(R.id.textView2);
			
			// If the extras lack a "fase" key, getInt returns 0, and any value other than 3 or 4
			// keeps the layout's texts.
			fase=informacion.getInt("fase");
			switch(fase){
			case 3:
				comprension.setText(getString(R.string.titulofase3));
				parte1.setText(getString(R.string.textofase31));
				parte2.setText(getString(R.string.textofase32));
				break;
			case 4:
				comprension.setText(getString(R.string.titulofase4));
				parte1.setText(getString(R.string.textofase41));
				parte2.setText(getString(R.string.textofase42));
				
				Button salir=(Button)findViewById(R.id.button1);
				salir.setText(getString(R.string.salir));
				
				Button repetir=(Button)findViewById(R.id.button2);
				repetir.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectorresuelto));
				repetir.setText(getString(R.string.repetir));
				repetir.setOnClickListener(this);
				
				
			}
		}
    	
	}
	@Override
    public void onClick(View v){
    	switch(v.getId()){
    	case R.id.button1:
    		// In phase 4 no new instance is started, so finish() alone closes the walkthrough.
    		if(fase!=4){
    			Intent i=new Intent(this,PantallaProblemas3Fases.class);
    			i.putExtra("fase",fase+1);
    			startActivity(i);
    		}
    		finish();
    		break;
    	case R.id.button2:
    		   
    		Intent i=new Intent(this,PantallaProblemasComprension.class);
			   startActivity(i);
			   finish();
	    	break;
    	}
    }
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	 @Override
		public void onDestroy(){
		   	// Destruir cualquier recurso usado por el AdView
			adView.destroy();
			super.onDestroy();
		}
}
