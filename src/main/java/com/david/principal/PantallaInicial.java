package com.david.principal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.problemas.PantallaProblemas;

import java.util.Timer;
import java.util.TimerTask;

/** 
 * 
 * Esta clase muestra la pantalla de inicio de la aplicación y abre después la pantalla que corresponda.
 * 
 */

public class PantallaInicial extends Activity{
	private Timer timer;
	@Override
	public void onCreate(Bundle savedInstanceState){	
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);				
		setContentView(R.layout.inicioprograma);		
		// Recupera los valores de las preferencias guardadas.
		SharedPreferences preferencias=getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
		// Recupera los ajustes guardados anteriormente.
		String punto=preferencias.getString("puntorepresentacion","0d0");
		// The stored point has the form "XdY", for example "12d-3" gives x=12 and y=-3; the
		// default "0d0" gives 0 and 0. A value without "d" makes indexOf return -1 and the
		// substring call throws.
		int longitudx=punto.indexOf("d"); 
		int x=Integer.parseInt(punto.substring(0,longitudx));
		int y=Integer.parseInt(punto.substring(longitudx+1));
		int longitud=preferencias.getInt("longitud",8);
		int velocidad=preferencias.getInt("pasoapaso",0);    
		boolean inicio=preferencias.getBoolean("inicial",true);
		int problema=preferencias.getInt("problema",1);
		int pantalla=preferencias.getInt("pantalla",1);
		// The Ajustes instance is discarded; the activities read the loaded values afterwards only
		// through Ajustes' static getters.
		new Ajustes(x,y,longitud,velocidad,inicio,problema,pantalla);
		// Un temporizador permite que se muestre la imagen del inicio durante un tiempo antes de mostrar la pantalla inicial.		
		timer=new Timer();
		// The task runs on the timer thread after 1500 ms, so AbrirActivity must hop to the UI
		// thread before starting an activity.
		timer.schedule(new TimerTask(){
			public void run(){
				AbrirActivity();
			}
		},1500);		
	}

	/**
	 * Método que muestra una pantalla u otra dependiendo de los ajustes guardados.   
	 */

	public void AbrirActivity(){
		runOnUiThread(new Runnable() {
			public void run() {
				// The timer is used once; cancelling it here ends its thread after the single run.
				timer.cancel();
				timer.purge();
				Intent actividad;
				// The introduction is shown while the "inicial" preference is true; otherwise the
				// saved screen number picks the module, with any value other than 2 or 3 opening
				// the equation screen.
				if (Ajustes.getinicio())
					actividad = new Intent(getApplicationContext(),PantallaIntroduccion.class);
				else
					switch (Ajustes.getpantalla()){
					case 2: actividad = new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
					break;
					case 3: actividad = new Intent(getApplicationContext(),PantallaProblemas.class);
					break;
					default: actividad = new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
					break;
					}
				startActivity (actividad);
				finish();
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onBackPressed() {
		// Cancelling first stops the pending task, so leaving during the splash does not open
		// another screen afterwards.
		timer.cancel();
		timer.purge();
		finish();
	}
}
