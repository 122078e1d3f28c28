package com.david.problemas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.david.ajustes.Ajustes;
import com.david.principal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Checks the user's two numeric answers for one problem and, on first success, unlocks the next
 * problem and saves progress.
 */
public class PantallaResolverProblemas extends Activity implements OnClickListener{
		
	private AdView adView;
	private int ejercicio;
	/**
	 * Default answers used when no "ejercicio" extra arrives or its value is 1 or less; in that
	 * case the layout's own texts are shown.
	 */
	private int respuestaprimera=58;
	private int respuestasegunda=42;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Quitamos el título de la aplicación
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Cargamos el layout de la pantalla
		setContentView(R.layout.resolverproblemas);
		//Iniciamos el banner 
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		//Creamos los botones
		findViewById(R.id.comprobacion).setOnClickListener(this);
		//Creamos la pregunta.
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			//Obtenemos el ejercicio
			ejercicio=extras.getInt("ejercicio");
			// Only exercises above 1 load their texts and answers from EjerciciosProblemas.
			if(ejercicio>1){
				//Buscamos el problema.
				EjerciciosProblemas problema=new EjerciciosProblemas();
				problema.CrearProblema(ejercicio,getApplicationContext());
				//Identificamos las vistas.
				TextView titulo=(TextView)findViewById(R.id.titulo);
				titulo.setText(problema.getTitulo());
				TextView pregunta=(TextView)findViewById(R.id.preguntaproblema);
				pregunta.setText(problema.getEnunciado());
				TextView textoprimera=(TextView)findViewById(R.id.textoprimera);
				textoprimera.setText(problema.getTextoPrimera());
				TextView textosegunda=(TextView)findViewById(R.id.textosegunda);
				textosegunda.setText(problema.getTextoSegunda());
				respuestaprimera=problema.getRespuestaPrimera();
				respuestasegunda=problema.getRespuestaSegunda();
			}//Termina if
		}//Termina if 
		//Controlamos el input
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		//Ponemos el foco en la primera respuesta
		EditText primeracoordenada=(EditText)findViewById(R.id.respuestaprimera);
		primeracoordenada.requestFocus();
	}//Termina el OnCreate
		
	public void onClick(View v) {
		try{
			EditText valorprimera=(EditText)findViewById(R.id.respuestaprimera);
			// Empty or non-numeric input throws NumberFormatException, which the catch turns into
			// the input-error toast.
			double respuestaprimera1=Double.parseDouble(valorprimera.getText().toString());
			EditText valorsegunda=(EditText)findViewById(R.id.respuestasegunda);
			double respuestasegunda1=Double.parseDouble(valorsegunda.getText().toString());
			// Exact comparison works because the stored answers are ints; an input like 58.0
			// matches but 58.01 does not.
			if(respuestaprimera1==respuestaprimera&&respuestasegunda1==respuestasegunda){
				//Comprobamos si ya se habia conseguido
				if(Ajustes.getproblema()>ejercicio){
					Toast.makeText(getApplicationContext(), getString(R.string.aciertorepetido),
							   Toast.LENGTH_LONG).show();
				}else{
					//Sino se habia conseguido se suma uno
					if(Ajustes.getproblema()==5){
						Toast.makeText(getApplicationContext(), getString(R.string.aciertotodos),
								   Toast.LENGTH_LONG).show();
					}else{
						//Aviso
						Toast.makeText(getApplicationContext(), getString(R.string.aciertodesbloqueo),
								   Toast.LENGTH_LONG).show();
					}//Termina if
					//Sumamos uno al problema
					Ajustes.setproblema(Ajustes.getproblema()+1);
					//Guardamos el progreso
					SharedPreferences pref = getSharedPreferences("preferenciasSeCuL", MODE_PRIVATE); 
					SharedPreferences.Editor editor = pref.edit(); //Hacemos que se pueda editar
					editor.putInt("problema", Ajustes.getproblema()); //Guardamos la información.
					editor.commit(); //Confirmamos la acción		
				}
				//Cerrar la pantalla
				finish();
			}else{
				//Aviso de haber fallado
				Toast.makeText(getApplicationContext(), getString(R.string.fallo),
						   Toast.LENGTH_LONG).show();
			}//Termina if final
		}catch(Exception ex){
			Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirsolucion),
					   Toast.LENGTH_LONG).show();
		}
	}//Termina Onclick
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}//Termina ON destroy

}//Termina la clase
