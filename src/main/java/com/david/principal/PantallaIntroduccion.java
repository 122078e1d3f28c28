/*
 * Shows the introduction screen until its arrow is tapped, then opens the screen chosen by
 * Ajustes.getpantalla() and closes itself. If the repetir box is checked at that moment, "inicial"
 * is saved as false and the Ajustes flag is cleared, so the start screen, which opens this one
 * only while that flag is true, skips it on later launches.
 */
package com.david.principal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.Toast;

import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.problemas.PantallaProblemas;

/** 
 * 
 * Esta clase muestra la pantalla de introducción de la aplicación.
 * 
 */

public class PantallaIntroduccion extends Activity implements OnClickListener{
	@Override
	public void onCreate(Bundle savedInstanceState){	
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);				
		setContentView(R.layout.pantallaintroduccion);
		// Only the arrow gets this listener, so onClick handles just that id.
		findViewById(R.id.flecha).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v){
		switch (v.getId()){
		case R.id.flecha:
			CheckBox repetir=(CheckBox)findViewById(R.id.repetir);
			if (repetir.isChecked()){
				// Both copies change: the saved preference is read at the next launch, while
				// Ajustes.setinicio affects the rest of this run.
				SharedPreferences p=getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor =p.edit();
				editor.putBoolean("inicial",false);
				editor.commit();
				Ajustes.setinicio(false);
				Toast.makeText(getApplicationContext(),getString(R.string.mostrarpantallainicial),Toast.LENGTH_LONG).show();				
			}
			Intent actividad;
			// 2 opens self-assessment and 3 problems; any other value, such as the default 1,
			// opens the equation screen.
			switch (Ajustes.getpantalla()){
			case 2: actividad = new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
			break;
			case 3: actividad = new Intent(getApplicationContext(),PantallaProblemas.class);
			break;
			default: actividad = new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
			break;
			}
			startActivity(actividad);
			finish();
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
	}		
}
