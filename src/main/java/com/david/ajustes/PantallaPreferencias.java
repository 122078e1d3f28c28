package com.david.ajustes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.david.principal.R;

/** Permite gestionar las distintas preferencias de nuestro menú */
public class PantallaPreferencias extends PreferenceActivity {
	
	final Context context = this;
	SharedPreferences preferencias;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		CheckBoxPreference repetir;
		// Must run before any findPreference call below, which returns entries defined by this
		// resource.
		addPreferencesFromResource(R.xml.preferencias);//abre la interfaz del usuario antaño creada
		
		preferencias = getSharedPreferences("preferenciasSeCuL",Context.MODE_PRIVATE);//abrimos las preferencias compartidas
		/***************InicioCajaInicio*******************/
		repetir = (CheckBoxPreference)getPreferenceManager().findPreference("inicial");//se indica la caja donde se mostrará "la inicial"
		// The box is seeded from Ajustes, not from the store, so Ajustes must already hold the
		// saved value when this screen opens.
		repetir.setChecked(Ajustes.getinicio()); //se lee si el usuario anteriormente quería las preferencias iniciales
		/***************FinCajaInicio**********************/
		
		
		/***************InicioPuntoRepresentación**********************/
		Preference cuadro = findPreference("puntorepresentacion");//se indica la caja donde se mostrará las coordenadas del punto
        cuadro.setOnPreferenceClickListener(new OnPreferenceClickListener() {//al pulsar se abre el dialogo para introducir el punto

            public boolean onPreferenceClick(Preference preference) {
            	final Dialog dialog = new Dialog(context);//abrimos la ventana de dialogo
            	// The window is configured before setContentView because requestWindowFeature only
            	// takes effect before content is set.
            	dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//activamos el teclado para introducir texto
            	dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);//personalizamos el dialog para siguientes instrucciones
            	dialog.setTitle(getString(R.string.ajustesrepresentacion));
                dialog.setContentView(R.layout.dialogorepresentacion);//creamos el contenido del dialogo
                dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,android.R.drawable.ic_input_add);//introducimos el icono de la izquierda
                final EditText a= (EditText) dialog.findViewById(R.id.puntox);//obtenemos todos los textos del interfaz
                a.requestFocus();//por defecto se marca como primer caja de texto en la que se escribirá el número
                a.setText(Integer.toString(Ajustes.getx()));//establecemos por defecto el número que está guardado con anterioridad
                final EditText b = (EditText) dialog.findViewById(R.id.puntoy);//hacemos lo mismo con la siguiente caja de texto
                b.setText(Integer.toString(Ajustes.gety()));
                Button aceptar=(Button) dialog.findViewById(R.id.aceptar);//obtenemos el boton aceptar
                Button cancelar=(Button) dialog.findViewById(R.id.cancelar);//obtenemos el boton cancelar
                aceptar.setOnClickListener(new View.OnClickListener() {//lo que se ejecuta cuando pulsamos aceptar
        			public void onClick(View v) {
        				try{//utilizamos try para evitar posibles errores de intrucción como al introducir letras
        					SharedPreferences.Editor editor = preferencias.edit();//creamos un objeto para modificar el datastore
        					// The point is stored as one string, x + "d" + y. For example, 3 and
        					// -2 give "3d-2". Both fields are parsed before commit, so a
        					// non-numeric or empty entry throws first and nothing is written.
        					editor.putString("puntorepresentacion", Integer.parseInt(a.getText().toString())+"d"+ Integer.parseInt(b.getText().toString()));
        					editor.commit();//guardamos los cambios
        					// Ajustes is updated only after a successful commit. If parsing fails,
        					// the old x and y remain.
        					Ajustes.setx(Integer.parseInt(a.getText().toString()));//cambiamos los ajustes actuales para evitar acceder al datastore
        					Ajustes.sety(Integer.parseInt(b.getText().toString()));
        				}
        				catch(Exception e){
        					Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirpunto), Toast.LENGTH_SHORT).show();//si ocurre error, se avisa mediante un toast
        				}        				
         				// Reached on both success and failure, so the dialog always closes after
         				// Aceptar, even after the error toast.
         				dialog.cancel();//si todo va bien también salimos del dialog
        			}
        		});     
                cancelar.setOnClickListener(new View.OnClickListener() {//si le damos a cancelar simplemente se cierra el dialog
        			public void onClick(View v) {
         				dialog.cancel();
        			}
        		});
                dialog.setCancelable(true);//con esta instrucción se permite usar el botón salir
                dialog.show(); //y por último mostramos el dialog
                // Returning true marks the click as handled.
                return true;//indica que el click ya se ha gestionado
            }
        });
		/***************FinPuntoRepresentación**********************/
        
        
        /***************InicioLongitud**********************/
        cuadro = findPreference("longitud");//se indica la caja donde se mostrará la longitud
        cuadro.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {//cuando se escribe en la caja de texto
        	
        	// The new value arrives as a String and is parsed twice, once for the store and once
        	// for Ajustes. An empty or non-numeric value is refused with a toast, and returning
        	// false keeps the previous value; returning true also lets the preference keep its own.
        	public boolean onPreferenceChange(Preference preference, Object nuevovalor) {
        		try{
        		SharedPreferences.Editor editor = preferencias.edit();
		    	editor.putInt("longitud", Integer.parseInt((String)nuevovalor));
		    	editor.commit();
		    	Ajustes.setlongitud(Integer.parseInt((String)nuevovalor));//el resto es igual que la anterior caja de texto
        		}
        		catch(NumberFormatException e){
        			Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirnumero), Toast.LENGTH_SHORT).show();//si no es un número se avisa y no se guarda
        			return false;
        		}
        	return true;
        	}
        });
		
        /***************FinLongitud**********************/
        
        /***************InicioPasoAPaso********************/
        
        cuadro = findPreference("pasoapaso");//lo mismo de siempre indicamos la caja de texto
        // Same pattern as longitud: the store key "pasoapaso" feeds Ajustes.velocidad.
        cuadro.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {//hay cambio? si hay, ejecuta la función
        	
        	public boolean onPreferenceChange(Preference preference, Object nuevovalor) {
        		try{
        		SharedPreferences.Editor editor = preferencias.edit();
		    	editor.putInt("pasoapaso", Integer.parseInt((String)nuevovalor));//todo igual a caja anterior
		    	editor.commit();
		    	Ajustes.setvelocidad(Integer.parseInt((String)nuevovalor));
        		}
        		catch(NumberFormatException e){
        			Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirnumero), Toast.LENGTH_SHORT).show();
        			return false;
        		}
        	return true;
        	}
        });
        
        /***************FinPasoAPaso********************/
        
        
        /***************InicioModoInicioRepresentación*****/
        cuadro = findPreference("inicial");//de nuevo indicamos la casilla
        cuadro.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {//y de nuevo ejecutamos el onPreferenceChange
        	
        	// The checkbox delivers a Boolean, which is unboxed for both the store and Ajustes.
        	public boolean onPreferenceChange(Preference preference, Object nuevovalor) {//cuando cambiemos el valor
        		SharedPreferences.Editor editor = preferencias.edit();
        		editor.putBoolean("inicial", (Boolean) nuevovalor);//introducimos el nuevo valor
		    	editor.commit();
		    	Ajustes.setinicio((Boolean) nuevovalor);
        	return true;
        	}
        });
        
        /***************FinModoInicioRepresentación*****/
        
        /***************InicioAcercade*****/
        cuadro = findPreference("acercaSeCuL");//procedemos a mostrar el cuadro de dialogo de información de la aplicación
        cuadro.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference preference) {
				
				// show() must run before findViewById, because the message view exists only once
				// the dialog is shown.
				AlertDialog dialog = new AlertDialog.Builder(PantallaPreferencias.this).setTitle("Info")//estilotitulo
		                .setIcon(android.R.drawable.ic_dialog_info)//iconoizq
		                .setMessage(Html.fromHtml( getString(R.string.paginaweb)))//mensaje.
		                .show();
		        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());//con esta instrucción es capaz de mostrar enlaces web.
				
				
				// Returning false reports the click as not handled.
				return false;
			}
		});
        
        
        /***************FinAcercade*****/
        
	}//fin OnCreate

	/**
	 * Only delegates to the superclass, so nothing on this screen is rebuilt here.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
	     super.onConfigurationChanged(newConfig);
	}
	
	
}//fin pantalla
