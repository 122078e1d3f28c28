package com.david.problemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.david.principal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Quiz screen with three radio answers per question. Questions advance only on a correct answer;
 * after question 4 is answered correctly it opens the three-phase screen.
 */
public class PantallaProblemasComprension extends Activity implements OnClickListener{

	private Context context;	
	private int pregunta;
	private Timer timer;
	private final static int ACIERTO=0;
	private final static int FALLO=1;
	private EjercicioResuelto ejercicio;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Quitamos el título de la aplicación
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Cargamos el layout de la pantalla
		setContentView(R.layout.ejemploproblemascomprension);
		//Iniciamos el banner 
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		//Creamos el contexto y la pregunta
		context=this;
		// Starts at 1 and is incremented only on a correct answer, so it is both the question
		// shown and the count of questions passed.
		pregunta=1;
		//Asignamos los listeners a las respuestas
		findViewById(R.id.radio1).setOnClickListener(this);
		findViewById(R.id.radio2).setOnClickListener(this);
		findViewById(R.id.radio3).setOnClickListener(this);
		//Creamos la pregunta.
		ejercicio=new EjercicioResuelto();
		ejercicio.CrearPregunta(pregunta,getApplicationContext());
	}//Termina OnCreate

	@Override
	public void onClick(View v) {
		//Identificamos las respuestas
		RadioButton respuestaa=(RadioButton)findViewById(R.id.radio1);
		// All three answers are locked until the timer result is handled, so a second tap cannot
		// start a second timer or bump the counter twice.
		respuestaa.setClickable(false);
		RadioButton respuestab=(RadioButton)findViewById(R.id.radio2);
		respuestab.setClickable(false);
		RadioButton respuestac=(RadioButton)findViewById(R.id.radio3);
		respuestac.setClickable(false);		
		//Marcamos 
		RadioButton contestacion=((RadioButton)findViewById(v.getId()));
		//Variable de estado
		int estado=ACIERTO;
		//Vemos si está bien
		if(v.getId()==ejercicio.getCorrecta()){
			contestacion.setTextColor(getResources().getColor(R.color.lima));
			//Sumamos 1 al contador
			pregunta=pregunta+1;
			// Advancing the counter before the delay means CambiarPregunta already sees the next
			// question number when it runs.
			estado=ACIERTO;
		}else{
			contestacion.setTextColor(getResources().getColor(R.color.rojo));
			estado=FALLO;
		}//Termina if
		//Generamos el temporizador
		CrearTemporizador(estado);

	}//Termina OnClick

	/**
	 * Waits 1000 ms so the lime or red colour stays visible, then either advances or shows the
	 * failure dialog. Each call replaces the timer field with a new Timer.
	 */
	public void CrearTemporizador(final int resultado){
		//Creamos el temporizador
		timer=new Timer();
		timer.schedule(new TimerTask(){
			@Override
			public void run(){
				// This runs on the Timer thread, not the UI thread, so both branches must hop to
				// the UI thread before touching views.
				if(resultado==ACIERTO){
					//Pasamos a la siguiente pregunta
					CambiarPregunta();
				}else{
					//Mostramos el diálogo de fallo
					MostrarDialogo();
				}
			}

		},1000);
	}//Termina crear temporizador
	
	/**
	 * Runs on the UI thread. With pregunta below 5 it resets the answers and loads that question;
	 * at 5, after four correct answers, it opens PantallaProblemas3Fases and closes this screen.
	 */
	public void CambiarPregunta(){
		runOnUiThread(new Runnable(){
			public void run(){			
				//Paralizamos el temporizador
				timer.cancel();
				// Cancelling releases the Timer thread; without it each answer would leave a
				// thread waiting.
				timer.purge();
				//Comprobamos el paso
				if(pregunta<5){
					//Identificamos los elementos de la vista
					final TextView enunciado=(TextView)findViewById(R.id.enunciado);
					//Identificamos los botones.
					final RadioButton radio1=(RadioButton)findViewById(R.id.radio1);
					final RadioButton radio2=(RadioButton)findViewById(R.id.radio2);
					final RadioButton radio3=(RadioButton)findViewById(R.id.radio3);
					//Cambiamos el color de las respuestas
					radio1.setTextColor(getResources().getColor(R.color.blanco));
					radio1.setClickable(true);
					// Unchecking is needed because the radio buttons keep the previous selection
					// otherwise, and re-enabling clicks undoes the lock set in onClick.
					radio1.setChecked(false);
					radio2.setTextColor(getResources().getColor(R.color.blanco));
					radio2.setClickable(true);
					radio2.setChecked(false);
					radio3.setTextColor(getResources().getColor(R.color.blanco));
					radio3.setClickable(true);
					radio3.setChecked(false);
					//Creamos la nueva pregunta
					ejercicio.CrearPregunta(pregunta,getApplicationContext());
					//Damos los valores a los campos
					enunciado.setText(ejercicio.getEnunciado());
					radio1.setText(ejercicio.getRespuestaa());
					radio2.setText(ejercicio.getRespuestab());
					radio3.setText(ejercicio.getRespuestac());
				}else{
					//Abrimos la pantalla de las tres fases
					Intent intent=new Intent(context,PantallaProblemas3Fases.class);
					//Lanzamos la pantalla y cerramos esta
					startActivity(intent);	
					finish();
				}//Termina if
			}
		});
	}

	/**
	 * On a wrong answer the question stays the same; the answers are only unlocked when OK is
	 * pressed, so they stay disabled until the dialog is accepted.
	 */
	public void MostrarDialogo(){
		runOnUiThread(new Runnable(){
			public void run(){			
				//Paralizamos el temporizador
				timer.cancel();
				timer.purge();
				AlertDialog.Builder dialogo1 = new AlertDialog.Builder(context);
				dialogo1.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		        //Creamos el titulo del dialogo
		        dialogo1.setTitle(getString(R.string.tituloproblema1));
				//Creamos el mensaje del dialogo
		        dialogo1.setMessage(getString(R.string.preguntaproblemaresuelto));
		        //Creamos el boton del dialogo
		        dialogo1.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
		            // Same reset as in CambiarPregunta, but the question and texts are not
		            // reloaded, so the user retries the same question.
		            public void onClick(DialogInterface dialogo1, int id) {
		            	//Identificamos los botones.
		            	RadioButton radio1=(RadioButton)findViewById(R.id.radio1);
		            	RadioButton radio2=(RadioButton)findViewById(R.id.radio2);
		            	RadioButton radio3=(RadioButton)findViewById(R.id.radio3);
		            	//Cambiamos el color de las respuestas
		            	radio1.setTextColor(getResources().getColor(R.color.blanco));
		            	radio1.setClickable(true);
		            	radio1.setChecked(false);
		            	radio2.setTextColor(getResources().getColor(R.color.blanco));
		            	radio2.setClickable(true);
		            	radio2.setChecked(false);
		            	radio3.setTextColor(getResources().getColor(R.color.blanco));
		            	radio3.setClickable(true);
		            	radio3.setChecked(false);
		            }
		        });
		        //Mostramos el dialogo
		        dialogo1.show();         
			}
		});

	}//Termina el show dialogo

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		//Paralizamos el temporizador en marcha
		if(timer!=null){
			// A pending timer would otherwise fire after finish() and try to change the views of a
			// closed screen.
			timer.cancel();
			timer.purge();
		}
		finish();
	}//Termina on back pressed

	@Override
	public void onDestroy(){
		// The banner is released before the activity is torn down.
		adView.destroy();
		//Paralizamos el temporizador si se cierra por otra vía
		if(timer!=null) timer.cancel();
		super.onDestroy();
	}//Termina ON destroy

}//Termina la clase
