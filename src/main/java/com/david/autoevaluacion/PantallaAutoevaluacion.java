/*
 * Runs a ten-question multiple-choice self-assessment screen with four answer buttons, running hit
 * and miss counters, and a tab bar that jumps to the other screens. An EjerciciosAutoevaluacion
 * instance holds the current question: RellenarPregunta loads it, its getters fill the text view
 * and buttons, and getCorrecta gives the view id of the right button. Tapping an answer scores it
 * and records the chosen button and the running counts for that question. It then advances
 * numeropregunta and schedules CambiarPregunta two seconds later, which loads the next question
 * or, after the tenth, opens the final score dialog. From that dialog the user can restart, leave
 * through the exit confirmation, or review the answers with the back and forward buttons, which
 * reload stored questions instead of drawing new ones.
 */
package com.david.autoevaluacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.david.ajustes.PantallaPreferencias;
import com.david.principal.PantallaIntroducirEcuacion;
import com.david.principal.R;
import com.david.problemas.PantallaProblemas;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class PantallaAutoevaluacion extends Activity implements View.OnClickListener {
	//Atributos
	EjerciciosAutoevaluacion ejercicios;
	/**
	 * One-based position of the question on screen, from 1 to 10. After each answer it is
	 * incremented before the timer fires, so it reaches 11 after the tenth answer, and
	 * CambiarPregunta reads that as the end of the test.
	 */
	private int numeropregunta=1;
	/**
	 * Running totals of right and wrong answers. They are never reset within one instance, so bien
	 * plus mal always equals the number of questions answered so far.
	 */
	private int bien=0;
	private int mal=0;
	private Context context=this;
	/**
	 * Per-question records indexed by numeropregunta minus one. preguntas keeps the value of
	 * getNumeropregunta for each slot so the same question can be reloaded later, and respuestas
	 * keeps the view id of the button the user tapped.
	 */
	private int preguntas[];
	private int respuestas[];
	/**
	 * Text snapshots of bien and mal taken right after each answer. Reviewing question 4 therefore
	 * shows the totals as they were just after answering it, not the final ones.
	 */
	private String aciertos[];
	private String fallos[];
	/**
	 * Set by CrearTemporizador for each answer and cancelled inside CambiarPregunta once its
	 * single task has run, or when the screen is left before that.
	 */
	private Timer timer;
	private AdView adView;

	/**
	 * Builds the layout, loads the first question, and wires the listeners and the tab bar. The
	 * back and forward buttons start hidden and unclickable because they are only used for review
	 * after the test ends.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.autoevaluacion);
		adView=(AdView)findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		ejercicios=new EjerciciosAutoevaluacion();
		// The first question is drawn fresh with true. Its identifier is stored in preguntas[0]
		// below so the review can reload it with false.
		ejercicios.RellenarPregunta(numeropregunta,true,getApplicationContext());
		preguntas=new int[10];
		respuestas=new int[10];
		aciertos=new String[10];
		fallos=new String[10];
		TextView pregunta=(TextView)findViewById(R.id.pregunta);
		TextView enunciado=(TextView)findViewById(R.id.enunciado);
		Button botonA=(Button)findViewById(R.id.botona);
		Button botonB=(Button)findViewById(R.id.botonb);
		Button botonC=(Button)findViewById(R.id.botonc);
		Button botonD=(Button)findViewById(R.id.botond);
		Button siguiente=(Button)findViewById(R.id.siguiente);
		Button atras=(Button)findViewById(R.id.atras);
		// All four answer buttons share this activity as their listener. onClick tells them apart
		// from the navigation buttons by letting them fall through to its default case.
		findViewById(R.id.botona).setOnClickListener(this);
		findViewById(R.id.botonb).setOnClickListener(this);
		findViewById(R.id.botonc).setOnClickListener(this);
		findViewById(R.id.botond).setOnClickListener(this);
		//al principio no se puede navegar entre preguntas
		atras.setBackgroundDrawable(null);
		atras.setOnClickListener(this);
		atras.setClickable(false);
		siguiente.setBackgroundDrawable(null);
		siguiente.setOnClickListener(this);
		siguiente.setClickable(false);
		pregunta.setText(getString(R.string.pregunta)+" "+numeropregunta+":");
		//se guarda la primera pregunta en el array de preguntas
		preguntas[0]=ejercicios.getNumeropregunta();
		//se rellenan los TextView con los datos de la pregunta
		enunciado.setText(ejercicios.getEnunciado());
		botonA.setText(ejercicios.getRespuestaa());
		botonB.setText(ejercicios.getRespuestab());
		botonC.setText(ejercicios.getRespuestac());
		botonD.setText(ejercicios.getRespuestad());
		//creamos las pestañas
		Resources res = getResources(); // Recurso de iconos
		// The four tabs are added in a fixed order, so index 2, selected below, is this
		// self-assessment screen. The change listener ignores this tab's id, so it never triggers
		// navigation.
		final TabHost tabs=(TabHost)findViewById(R.id.tabhost);
		tabs.setup();
		TabHost.TabSpec spec;
		//creamos las specs
		spec = tabs.newTabSpec("preferencias");
		spec.setContent(R.id.tab1);
		spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_info_details));
		tabs.addTab(spec);
		spec = tabs.newTabSpec("ecuaciones");
		spec.setContent(R.id.tab2);
		spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_sort_by_size));
		tabs.addTab(spec);
		spec = tabs.newTabSpec("autoevaluacion");
		spec.setContent(R.id.tab3);
		spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_myplaces));
		tabs.addTab(spec);
		spec = tabs.newTabSpec("problemas");
		spec.setContent(R.id.tab4);
		spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_manage));
		tabs.addTab(spec);
		tabs.setCurrentTab(2);
		// The preferences tab opens on top of this screen and keeps it alive, so the quiz state
		// survives the trip. The equations and problems tabs replace this screen by finishing it.
		tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
				if(tabId.equals("preferencias")) {
					Intent i=new Intent(getApplicationContext(),PantallaPreferencias.class);
					startActivity(i);
				}
				else if(tabId.equals("ecuaciones")) {
					Intent i=new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
					startActivity(i);
					finish();
				}
				else if(tabId.equals("problemas")) {
					Intent i=new Intent(getApplicationContext(),PantallaProblemas.class);
					startActivity(i);
					finish();
				}
			}
		});
	}
    /**
     * Selects tab 2 again on return, because after opening preferences the bar would still point
     * at the preferences tab. Without this, picking that tab again would not register as a change.
     */
    @Override
	public void onResume() {
		super.onResume();
		final TabHost tabs=(TabHost)findViewById(R.id.tabhost);
		tabs.setup();
		tabs.setCurrentTab(2);
    }
	/**
	 * Handles the back and forward buttons, which are only used in review. Any of the four answer
	 * buttons goes to the default case.
	 */
	public void onClick(View v) {	
		switch(v.getId()) {
		case R.id.atras:
			// Guards against going below question 1. The button is also unclickable there, so this
			// is a second check.
			if(numeropregunta>1) {
				numeropregunta=numeropregunta-1;
				// Moving from question 10 back to 9 restores the forward button, which was hidden
				// when question 10 was reached.
				if(numeropregunta==9) { //Si estuvieramos en la última pregunta
					Button siguiente=(Button)findViewById(R.id.siguiente);
					siguiente.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectoranteriorsiguiente));
					siguiente.setText(">>");
					siguiente.setClickable(true);
				}
				if(numeropregunta==1) { //Si nos desplazamos hasta la primera pregunta
					Button atras=(Button)findViewById(R.id.atras);
					atras.setBackgroundDrawable(null);
					atras.setText("");
					atras.setClickable(false);
				}
				TextView preguntaatras=(TextView)findViewById(R.id.pregunta);
				TextView enunciadoatras=(TextView)findViewById(R.id.enunciado);
				TextView aciertosd=(TextView)findViewById(R.id.acertadas);
				// Shows the counts saved right after this question was answered. For example,
				// moving back to question 3 shows aciertos[2] and fallos[2].
				aciertosd.setText(aciertos[numeropregunta-1]);
				TextView fallosd=(TextView)findViewById(R.id.falladas);
				fallosd.setText(fallos[numeropregunta-1]);
				Button aatras=(Button)findViewById(R.id.botona);
				// All four backgrounds are reset to the neutral drawable first. This removes the
				// marks of the previously shown question before the right and chosen buttons are
				// painted again below.
				aatras.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button batras=(Button)findViewById(R.id.botonb);
				batras.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button catras=(Button)findViewById(R.id.botonc);
				catras.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button datras=(Button)findViewById(R.id.botond);
				datras.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				preguntaatras.setText(getString(R.string.pregunta)+" "+Integer.toString(numeropregunta)+":");
				//se rellena la pregunta
				ejercicios.RellenarPregunta(preguntas[numeropregunta-1],false,getApplicationContext());
				// Both lookups use view ids: respuestas holds the id of the tapped button, and
				// getCorrecta only refers to this question after RellenarPregunta above has
				// reloaded it.
				Button botonusuario=(Button)findViewById(respuestas[numeropregunta-1]);
				Button boton=(Button)findViewById(ejercicios.getCorrecta());
				//se rellenan los TextView con los datos de la pregunta
				enunciadoatras.setText(ejercicios.getEnunciado());
				aatras.setText(ejercicios.getRespuestaa());
				batras.setText(ejercicios.getRespuestab());
				catras.setText(ejercicios.getRespuestac());
				datras.setText(ejercicios.getRespuestad());
				boton.setBackgroundDrawable(getResources().getDrawable(R.drawable.acierto));
				// The correct button always gets the acierto drawable. The user's button gets
				// fallo only when it is a different button, so a right answer shows a single mark.
				if(botonusuario.getId()!=ejercicios.getCorrecta()) {
					botonusuario.setBackgroundDrawable(getResources().getDrawable(R.drawable.fallo));
				}
			}
			break;
		case R.id.siguiente:
			// Mirrors the back case: reaching 2 shows the back button, and reaching 10 hides the
			// forward button. Question numeropregunta is then reloaded from the stored arrays.
			if(numeropregunta<10) {
				numeropregunta=numeropregunta+1;
				if(numeropregunta==2) { //Si desde la primera pregunta avanzamos hasta la 2
					Button atras=(Button)findViewById(R.id.atras);
					atras.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectoranteriorsiguiente));
					atras.setText("<<");
					atras.setClickable(true);
				}
				if(numeropregunta==10) {
					Button siguiente=(Button)findViewById(R.id.siguiente);
					siguiente.setBackgroundDrawable(null);
					siguiente.setText("");
					siguiente.setClickable(false);
				}
				TextView preguntaadelante=(TextView)findViewById(R.id.pregunta);
				TextView enunciadoadelante=(TextView)findViewById(R.id.enunciado);
				TextView aciertosd=(TextView)findViewById(R.id.acertadas);
				aciertosd.setText(aciertos[numeropregunta-1]);
				TextView fallosd=(TextView)findViewById(R.id.falladas);
				fallosd.setText(fallos[numeropregunta-1]);
				Button aadelante=(Button)findViewById(R.id.botona);
				aadelante.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button badelante=(Button)findViewById(R.id.botonb);
				badelante.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button cadelante=(Button)findViewById(R.id.botonc);
				cadelante.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				Button dadelante=(Button)findViewById(R.id.botond);
				dadelante.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
				preguntaadelante.setText(getString(R.string.pregunta)+" "+Integer.toString(numeropregunta)+":");
				//se rellena la pregunta
				ejercicios.RellenarPregunta(preguntas[numeropregunta-1],false,getApplicationContext());
				Button botonusuario=(Button)findViewById(respuestas[numeropregunta-1]);
				Button boton=(Button)findViewById(ejercicios.getCorrecta());
				//se rellenan los TextView con los datos de la pregunta
				enunciadoadelante.setText(ejercicios.getEnunciado());
				aadelante.setText(ejercicios.getRespuestaa());
				badelante.setText(ejercicios.getRespuestab());
				cadelante.setText(ejercicios.getRespuestac());
				dadelante.setText(ejercicios.getRespuestad());
				boton.setBackgroundDrawable(getResources().getDrawable(R.drawable.acierto));
				if(botonusuario.getId()!=ejercicios.getCorrecta()) {
					botonusuario.setBackgroundDrawable(getResources().getDrawable(R.drawable.fallo));
				}
			}
			break;
		default:
			//inhabilitamos los botones
			Button botonA=(Button)findViewById(R.id.botona);
			// The answer buttons are locked as soon as one is tapped, so a second tap during the
			// two-second pause cannot score the same question twice. CambiarPregunta unlocks them
			// for the next question, but not once the test has ended, so they stay locked during
			// the review.
			botonA.setClickable(false);
			Button botonB=(Button)findViewById(R.id.botonb);
			botonB.setClickable(false);
			Button botonC=(Button)findViewById(R.id.botonc);
			botonC.setClickable(false);
			Button botonD=(Button)findViewById(R.id.botond);
			botonD.setClickable(false);
			//seleccionamos el botón
			if(v.getId()==ejercicios.getCorrecta()) {
				// On a right answer only the tapped button is marked and bien grows. The wrong
				// branch also marks the correct button so the user sees it during the pause.
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.acierto));
				TextView acertadas=(TextView)findViewById(R.id.acertadas);
				bien=bien+1;
				acertadas.setText(Integer.toString(bien));
			}
			else {
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.fallo));
				Button boton=(Button)findViewById(ejercicios.getCorrecta());
				boton.setBackgroundDrawable(getResources().getDrawable(R.drawable.acierto));
				TextView falladas=(TextView)findViewById(R.id.falladas);
				mal=mal+1;
				falladas.setText(Integer.toString(mal));
			}
			//si le damos a una opcion debemos guardarla por si vamos a alguna pregunta anterior
			respuestas[numeropregunta-1]=v.getId();
			// Everything is stored in the slot of the question just answered, before
			// numeropregunta is advanced below. For example, answering question 3 fills index 2
			// and leaves numeropregunta at 4.
			aciertos[numeropregunta-1]=Integer.toString(bien);
			fallos[numeropregunta-1]=Integer.toString(mal);
			//paso a la siguiente pregunta
			numeropregunta=numeropregunta+1;
			//creo un timer para cambiar de pregunta tras una pausa
	    	CrearTemporizador();
			break;
		}
	}
	//Método para pasar a la siguiente pregunta tras responder
    public void CrearTemporizador() {
        // A new Timer is created for each answer and runs one task two seconds later on its own
        // thread. That is why CambiarPregunta hands its work to the UI thread.
        timer=new Timer();
        timer.schedule(new TimerTask() {
             @Override
             public void run() {
                 CambiarPregunta();
        	}
        }, 2000); //a los 2 segundos
	}
	//método donde cambiamos la pregunta o mostramos el resultado final
	public void CambiarPregunta() {
		// View updates must run on the UI thread. The timer is cancelled first because its only
		// task has already fired.
		runOnUiThread(new Runnable() {
			public void run() {
				//paro el timer
				timer.cancel();
				timer.purge();
				// onClick has already advanced numeropregunta, so values 2 to 10 mean another
				// question is due and 11 means all ten have been answered.
				if (numeropregunta<=10) { //si no se ha finalizado
					TextView pregunta=(TextView)findViewById(R.id.pregunta);
					TextView enunciado=(TextView)findViewById(R.id.enunciado);
					Button botonA=(Button)findViewById(R.id.botona);
					Button botonB=(Button)findViewById(R.id.botonb);
					Button botonC=(Button)findViewById(R.id.botonc);
					Button botonD=(Button)findViewById(R.id.botond);
					//quitamos cualquier fallo o acierto que pudieramos tener
					botonA.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
					botonA.setClickable(true);
					botonB.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
					botonB.setClickable(true);
					botonC.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
					botonC.setClickable(true);
					botonD.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
					botonD.setClickable(true);
					//pongo la nueva pregunta
					pregunta.setText(getString(R.string.pregunta)+" "+Integer.toString(numeropregunta)+":");
					// A new question is drawn with true, and its identifier is saved in the same
					// slot so the review can reload exactly that question.
					ejercicios.RellenarPregunta(numeropregunta,true,getApplicationContext());
					preguntas[numeropregunta-1]=ejercicios.getNumeropregunta(); //la guardo por si vuelvo hacia atrás
					enunciado.setText(ejercicios.getEnunciado());
					botonA.setText(ejercicios.getRespuestaa());
					botonB.setText(ejercicios.getRespuestab());
					botonC.setText(ejercicios.getRespuestac());
					botonD.setText(ejercicios.getRespuestad());
				}
				else { //si se ha finalizado
					// The dialog is built on the activity held in context and is not cancelable.
					// The user must leave it through one of its three buttons.
					final Dialog dialogo=new Dialog(context);
					dialogo.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			    	dialogo.setTitle(getString(R.string.autoevaluacion));
			    	dialogo.setContentView(R.layout.dialogofinalautoevaluacion);
			    	dialogo.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, android.R.drawable.ic_menu_myplaces);
			    	//meto la puntuación
			    	TextView puntuacion=(TextView)dialogo.findViewById(R.id.puntuacion);
			    	puntuacion.setText(getString(R.string.calificacion)+" ");
			    	TextView resultado=(TextView)dialogo.findViewById(R.id.resultado);
			    	// A score below 5 is shown in the red colour resource: 4 right answers show in
			    	// red, while 5 keeps the default colour.
			    	if(bien<5) resultado.setTextColor(getResources().getColor(R.color.rojo));
			    	resultado.setText(Integer.toString(bien));
			    	ImageButton repetir=(ImageButton)dialogo.findViewById(R.id.repetir);
			    	ImageButton resultados=(ImageButton)dialogo.findViewById(R.id.resultados);
			    	ImageButton salir=(ImageButton)dialogo.findViewById(R.id.salir);
			    	repetir.setOnClickListener(new ImageButton.OnClickListener() {
			    		public void onClick(View v) {
			    			// Restart opens a fresh instance of this screen and then calls
			    			// onBackPressed. This instance is finished only if the user accepts
			    			// the exit confirmation.
			    			Intent actividad=new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
			    			startActivity(actividad);
							dialogo.dismiss();
							onBackPressed();
			    		}
			    	});
			    	// Switches to review mode: numeropregunta goes back to 1, and question 1 is
			    	// reloaded from preguntas and marked with the correct and chosen buttons. The
			    	// answer buttons stay locked from the last answer.
			    	resultados.setOnClickListener(new ImageButton.OnClickListener() {
			    		public void onClick(View v) {
			    			//habilito el botón siguiente
							Button siguiente=(Button)findViewById(R.id.siguiente);
							siguiente.setBackgroundDrawable(getResources().getDrawable(R.drawable.selectoranteriorsiguiente));
							siguiente.setText(">>");
							siguiente.setClickable(true);
							//volvemos a la primera pregunta
							numeropregunta=1;
							TextView acertadas=(TextView)findViewById(R.id.acertadas);
							acertadas.setText(Integer.toString(bien));
							TextView falladas=(TextView)findViewById(R.id.falladas);
							falladas.setText(Integer.toString(mal));
							//rellenar primera pregunta
				    		TextView preguntadi=(TextView)findViewById(R.id.pregunta);
							TextView enunciadodi=(TextView)findViewById(R.id.enunciado);
							TextView aciertosdi=(TextView)findViewById(R.id.acertadas);
							// The counters show the totals saved after question 1, matching what
							// the back and forward buttons display for the other questions.
							aciertosdi.setText(aciertos[numeropregunta-1]);
							TextView fallosdi=(TextView)findViewById(R.id.falladas);
							fallosdi.setText(fallos[numeropregunta-1]);
							Button adi=(Button)findViewById(R.id.botona);
							Button bdi=(Button)findViewById(R.id.botonb);
							Button cdi=(Button)findViewById(R.id.botonc);
							Button ddi=(Button)findViewById(R.id.botond);
							preguntadi.setText(getString(R.string.pregunta)+" "+Integer.toString(numeropregunta)+":");
							//se rellena la pregunta
							ejercicios.RellenarPregunta(preguntas[numeropregunta-1],false,getApplicationContext());
							// The review relies on all ten slots of respuestas being filled. That
							// holds because the dialog only appears after the tenth answer.
							Button botonusuariodi=(Button)findViewById(respuestas[numeropregunta-1]);
							Button botondi=(Button)findViewById(ejercicios.getCorrecta());
							//se rellenan los TextView con los datos de la pregunta
							enunciadodi.setText(ejercicios.getEnunciado());
							adi.setText(ejercicios.getRespuestaa());
							bdi.setText(ejercicios.getRespuestab());
							cdi.setText(ejercicios.getRespuestac());
							ddi.setText(ejercicios.getRespuestad());
							//meto la imagen
							adi.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
							bdi.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
							cdi.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
							ddi.setBackgroundDrawable(getResources().getDrawable(R.drawable.respuestas));
							botondi.setBackgroundDrawable(getResources().getDrawable(R.drawable.acierto));
							if(botonusuariodi.getId()!=ejercicios.getCorrecta()) {
								botonusuariodi.setBackgroundDrawable(getResources().getDrawable(R.drawable.fallo));
							}
							// The back button stays hidden here and becomes usable once forward
							// moves to question 2.
							dialogo.hide();
			    		}
			    	});
			    	salir.setOnClickListener(new ImageButton.OnClickListener() {
						public void onClick(View v) {
							dialogo.hide();
						}
			    	});
			    	dialogo.setCancelable(false);
			    	dialogo.show();
				}
			}
		});
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu whose restart and bibliography entries are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menuautoevaluacion, menu);
        return true;
    }	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		switch (item.getItemId()) {
		case R.id.autoevaluacion:
			//cierro y vuelvo a abrir la autoevaluacion
			Intent actividad=new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
			// Restart opens a new instance and finishes this one, so the new screen starts with
			// empty counters and arrays.
			startActivity(actividad);
			//si hay un cambio de pregunta pendiente, no debe llegar a la pantalla cerrada
			if(timer!=null) {
				timer.cancel();
				timer.purge();
			}
			finish();
			break;
		case R.id.bibliografia:
			// Shows the bibliography text under the problems title, with a single OK button that
			// only closes the dialog.
			AlertDialog dialogo=new AlertDialog.Builder(context)
				.setTitle(getString(R.string.problemas))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton(getString(android.R.string.ok), null)
				.setMessage(getString(R.string.bibliografia))
				.create();
				dialogo.show();
			break;
		}
		return true;
	}
    @Override
    public void onConfigurationChanged(Configuration newConfig){
  		// Calls only the superclass. Any configuration change the manifest sends here leaves the
  		// quiz state and views as they are.
  		super.onConfigurationChanged(newConfig);
    }	
	//Avisamos al salir.
	@Override
	public void onBackPressed() {
		// Back never leaves directly: it asks for confirmation, and only the yes button finishes
		// the screen.
		AlertDialog.Builder dialogo=new AlertDialog.Builder(this);
		dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		dialogo.setTitle(getString(R.string.salir));
		dialogo.setMessage(getString(R.string.salirconfirmar));
		dialogo.setCancelable(false);
		dialogo.setPositiveButton(getString(android.R.string.yes),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogo, int id) {
				//ponemos los datos pantalla
				SharedPreferences preferencias=getSharedPreferences("preferenciasSeCuL",MODE_PRIVATE);
				SharedPreferences.Editor editor=preferencias.edit();
				// Writes 2 under the key pantalla in the private preferences file and commits it
				// synchronously before finishing.
				editor.putInt("pantalla", 2);
				editor.commit();
				//se cancela el cambio de pregunta pendiente, si lo hay
				if(timer!=null) {
					timer.cancel();
					timer.purge();
				}
				//fin
				finish();
			}
		});
		dialogo.setNegativeButton(getString(android.R.string.no),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogo, int id) {
			}
		});
		dialogo.show();
	}
    @Override
    public void onDestroy() {
        // Releases the ad view loaded in onCreate before the activity is torn down.
        adView.destroy();
        //al cerrar por otra vía, como las pestañas, tampoco se cambia de pregunta
        if(timer!=null) timer.cancel();
        super.onDestroy();
    }

}
