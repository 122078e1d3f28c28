package com.david.representacion;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.david.ajustes.Ajustes;
import com.david.principal.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Draws two straight lines given as a·x + b·y = c and d·x + e·y = f, with zoom, panning and a
 * jump-to-point dialog.
 */
public class PantallaGrafica extends Activity{
	
	private Representacion fondo;
	private AdView adView;
	//TOUCH
	//Definimos las coordenadas iniciales
	double x1,x3,y1,y3;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		//Quitamos el título de la aplicación
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//Cargamos el layout de la pantalla
		setContentView(R.layout.graficafuncion);
		//Fijamos la orientación vertical
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//Iniciamos el banner 
		adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		//Creamos el fondo
		fondo=new Representacion(this);
		//Comprobamos el savedinstance
		if(savedInstanceState==null){
			//Obtenemos los valores 
			int puntoinicialx=Ajustes.getx();
			int puntoinicialy=Ajustes.gety();
			int longitud=Ajustes.getlongitud();
			//Pasamos los valores al fondo
			fondo.seta1(puntoinicialx-longitud/2.0);
			fondo.setb1(longitud/2.0+puntoinicialx);
			fondo.setlongitud(longitud);
			// The y value is stored negated, as screen y grows downwards.
			fondo.sety(-puntoinicialy);
		}
		//Obtenemos los datos
		Bundle extras=this.getIntent().getExtras();
		if(extras!=null){
			//Sacamos los valores y los cargamos en memoria
			int a=extras.getInt("a");
			int b=extras.getInt("b");
			int c=extras.getInt("c");
			int d=extras.getInt("d");
			int e=extras.getInt("e");
			int f=extras.getInt("f");
			//Cargamos los datos
			fondo.seta(a);
			fondo.setb(b);
			fondo.setc(c);
			fondo.setd(d);
			fondo.sete(e);
			fondo.setf(f);
			//Mostramos el resultado de la funcion
			TextView resultadoecuacionprimera=(TextView)findViewById(R.id.ecuacion1);
			resultadoecuacionprimera.setText(CalcularEcuacion(a,b,c));
			TextView resultadoecuacionsegunda=(TextView)findViewById(R.id.ecuacion2);
			resultadoecuacionsegunda.setText(CalcularEcuacion(d,e,f));
			TextView posicion=(TextView)findViewById(R.id.posicion);
			posicion.setText(CalcularPosicion(a,b,c,d,e,f));
		}
		//Obtenemos el layout
		RelativeLayout relativelayout=(RelativeLayout)findViewById(R.id.RelativeLayout1);
		//Añadimos el fondo
		relativelayout.addView(fondo);
		//Identificamos los botones de zoom
		ZoomControls zoom=(ZoomControls)findViewById(R.id.zoomControls1);
		//Añadimos el zoom
		zoom.setOnZoomInClickListener(new OnClickListener(){
			public void onClick(View v){				
				//Acercamos reduciendo la longitud a la mitad
				if(fondo.getlongitud()>2){
					fondo.seta1(fondo.geta1()+fondo.getlongitud()/4.0);
					fondo.setb1(fondo.getb1()-fondo.getlongitud()/4.0);
					fondo.setlongitud(fondo.getlongitud()/2);
					fondo.invalidate();
				}
			}
		});
		//Esto es para hacer zoom
		zoom.setOnZoomOutClickListener(new OnClickListener(){
			public void onClick(View v){
				//Alejamos duplicando la longitud
				if(fondo.getlongitud()<1024){
					fondo.seta1(fondo.geta1()-fondo.getlongitud()/2.0);
					fondo.setb1(fondo.getb1()+fondo.getlongitud()/2.0);
					fondo.setlongitud(fondo.getlongitud()*2);
					fondo.invalidate();
				}
			}
		});
	}//Termina On Create
	
	/**
	 * Builds the text of a·x + b·y = c solved for y, or for x when b is 0, dividing by the largest
	 * common divisor. Example: 2x + 4y = 8 gives divisor 2 and "y = (4-x)/2".
	 */
	public String CalcularEcuacion(int a,int b,int c){
		//Definimos la variable;
		String ecuacion="";
		//Definimos el contador de si se ha simplificado
		int simplificado=0;
		int divisor=0;
		//Comprobamos si las variables no son nulas
		if(b!=0){
			if(a!=0&&c!=0){
				//Simplificamos.
				if(b>0){
					//Simplificamos positivamente
					for(int i=b;i>=1;i--){
						if(b%i==0&&a%i==0&&c%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}else{
					//Simplificamos cuando b es menor que 0.
					for(int i=b;i<=-1;i=i+1){
						if(b%i==0&&a%i==0&&c%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}//Termina if positivo y negativo
				//Comprobamos si se a simplificado
				if(simplificado==1){
					//Miramos que el divisor sea igual a b
					if(divisor==b){
						if(a==b){
							ecuacion="y = "+c/b+"-x";
						}else if(a==-b){
							ecuacion="y = "+c/b+"+x";
						}else if(a/b<0){
							ecuacion="y = "+c/b+"+"+-(a/b)+"x";
						}else{
							ecuacion="y = "+c/b+-(a/b)+"x";
						}
					}else{
						if(a==divisor){
							ecuacion="y = ("+c/divisor+"-x)/"+b/divisor;
						}else if(a==-divisor){
							ecuacion="y = ("+c/divisor+"+x)/"+b/divisor;
						}else if(a/divisor<0){
							ecuacion="y = ("+c/divisor+"+"+-(a/divisor)+"x)/"+b/divisor;	
						}else{
							ecuacion="y = ("+c/divisor+-(a/divisor)+"x)/"+b/divisor;
						}
					}
				}else{
					if(a==-1){
						ecuacion="y = "+c+"+x"+"/"+b;
					}else if(a==1){
						ecuacion="y = "+c+"-x"+"/"+b;
					}else if(a<0){
						ecuacion="y = ("+c+"+"+-a+"x)"+"/"+b;
					}else{
						ecuacion="y = ("+c+-a+"x)"+"/"+b;
					}
				}
			}else if(a!=0&&c==0){
				//Simplificamos.
				if(b>0){
					//Simplificamos positivamente
					for(int i=b;i>=1;i--){
						if(b%i==0&&a%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}else{
					//Simplificamos cuando b es menor que 0.
					for(int i=b;i<=-1;i=i+1){
						if(b%i==0&&a%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}//Termina if positivo y negativo
				//Comprobamos si se a simplificado
				if(simplificado==1){
					//Miramos que el divisor sea igual a b
					if(divisor==b){
						if(a==b){
							ecuacion="y = -x";
						}else if(a==-b){
							ecuacion="y = x";
						}else if(a/b<0){
							ecuacion="y = "+-(a/b)+"x";
						}else{
							ecuacion="y = "+-(a/b)+"x";
						}
					}else{
						if(a==divisor){
							ecuacion="y = -x/"+b/divisor;
						}else if(a==-divisor){
							ecuacion="y = x/"+b/divisor;
						}else if(a/divisor<0){
							ecuacion="y = "+-(a/divisor)+"x/"+b/divisor;
						}else{
							ecuacion="y = "+-(a/divisor)+"x/"+b/divisor;
						}
					}
				}else{
					if(a==-1){
						ecuacion="y = "+"x/"+b;
					}else if(a==1){
						ecuacion="y = "+"-x/"+b;
					}else if(a<0){
						ecuacion="y = "+-a+"x"+"/"+b;
					}else{
						ecuacion="y = "+-a+"x"+"/"+b;
					}
				}
			}else if(a==0&&c!=0){
				//Simplificamos.
				if(b>0){
					//Simplificamos positivamente
					for(int i=b;i>=1;i--){
						if(b%i==0&&c%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}else{
					//Simplificamos cuando b es menor que 0.
					for(int i=b;i<=-1;i=i+1){
						if(b%i==0&&c%i==0){
							simplificado=1;
							divisor=i;
							break;
						}
					}
				}//Termina if positivo y negativo
				//Comprobamos si se a simplificado
				if(simplificado==1){
					//Miramos que el divisor sea igual a b
					if(divisor==b){
						ecuacion="y = "+c/b;
					}else{
						ecuacion="y = "+c/divisor+"/"+b/divisor;
					}//Termina if 
				}else{
					ecuacion="y = "+c+"/"+b;
				}
			}else if(a==0&&c==0){
				//Ponemos la ecuación.
				ecuacion="y = 0";
			}//Termina if
		}else if(c!=0){
			//Simplificamos.
			if(a>0){
				//Simplificamos positivamente
				for(int i=a;i>=1;i--){
					if(a%i==0&&c%i==0){
						simplificado=1;
						divisor=i;
						break;
					}
				}
			}else{
				//Simplificamos cuando a es menor que 0.
				for(int i=a;i<=-1;i=i+1){
					if(a%i==0&&c%i==0){
						simplificado=1;
						divisor=i;
						break;
					}
				}
			}//Termina if positivo y negativo
			//Comprobamos si se a simplificado
			if(simplificado==1){
				//Miramos que el divisor sea igual a a
				if(divisor==a){
					ecuacion="x = "+c/a;
				}else{
					ecuacion="x = "+c/divisor+"/"+a/divisor;
				}//Termina if 
			}else{
				ecuacion="x = "+c+"/"+a;
			}
		}else{
			//Ponemos la ecuación.
			ecuacion="x = 0";
		}//Termina if
		return ecuacion;
	}
	
	/**
	 * Classifies the two lines: coincident when the rows a b c and d e f are proportional
	 * (checked with cross products, so zero coefficients need no division); otherwise parallel
	 * when the direction ratios a/d and b/e match, and secant when they differ.
	 */
	public String CalcularPosicion(int a,int b,int c,int d,int e,int f){
		String resultado="";
		//Igualamos los valores
		double a1=a;
		double b1=b;
		double d1=d;
		double e1=e;
		//Creamos los resultados
		double primeraparte=(a1/d1);
		double segundaparte=(b1/e1);
		//Creamos los resultados
		if(a*e==b*d&&a*f==c*d&&b*f==c*e){
			resultado=getString(R.string.rectascoincidentes);
		}else if((b==0&&e==0)||(a==0&&d==0)){
			resultado=getString(R.string.rectasparalelas);
		}else{
			// Equal direction ratios with a different c ratio mean parallel lines; otherwise the
			// lines cross.
			if(primeraparte==segundaparte){
				//Las rectas son paralelas.
				resultado=getString(R.string.rectasparalelas);
			}else{
				resultado=getString(R.string.rectassecantes);
			}
		}
		return resultado;		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//Le decimos que menú usar
		getMenuInflater().inflate(R.menu.menugrafica, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){		
		//Creamos el diálogo
		final Dialog ajuste = new Dialog(PantallaGrafica.this);
		//Mostramos el teclado y activamos el icono del diálogo.
		ajuste.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ajuste.requestWindowFeature(Window.FEATURE_LEFT_ICON);
    	//Cargamos el título de la ventana.
        ajuste.setTitle(getString(R.string.ajustesrepresentacionpunto));
        //El layout del ejercicio
        ajuste.setContentView(R.layout.dialogorepresentacion);
    	//Igualamos el icono
    	ajuste.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, android.R.drawable.ic_input_add);
    	//Obtenemos el mensaje
    	TextView mensaje=(TextView)ajuste.findViewById(R.id.textView4);
    	mensaje.setText(getString(R.string.introducirpunto));
    	//Obtenemos los EditText
    	final EditText campox=(EditText)ajuste.findViewById(R.id.puntox);
    	campox.requestFocus();
    	final EditText campoy=(EditText)ajuste.findViewById(R.id.puntoy);
    	//Obtenemos los botones del diálogo
    	Button botonaceptar=(Button)ajuste.findViewById(R.id.aceptar);
		Button botoncancelar=(Button)ajuste.findViewById(R.id.cancelar);
    	//Activamos los botones 
		botonaceptar.setOnClickListener(new OnClickListener(){
    		@Override
    		public void onClick(View v){
    			//Probamos si se puede hacer la conversion
    			try{
    				//Hacemos que si se puede dibujar el punto
    				fondo.setpintarpunto(1);
    				//Obtenemos las coordenadas del punto
        			int puntox=Integer.parseInt(campox.getText().toString());
        			int puntoy=Integer.parseInt(campoy.getText().toString());
        			//Preparamos los valores de inicio y final del eje de abcisas.
        			fondo.seta1(puntox-(fondo.getlongitud()/2.0));
        			fondo.setb1(puntox+(fondo.getlongitud()/2.0));
        			//Igualamos y
        			fondo.sety(-puntoy);
        			//Redibujamos el fondo.
        			fondo.invalidate();
    			}catch(Exception ex){
    				Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirpunto),
							   Toast.LENGTH_SHORT).show();
    			}//Termina try catch
    			//Al finalizar se cierra el diálogo
    			ajuste.cancel();
    		}//Termina el onClick.
    	});
		botoncancelar.setOnClickListener(new OnClickListener(){
			@Override
    		public void onClick(View v){
				ajuste.cancel();
			}
		});
		//Mostrar el diálogo
		ajuste.show();
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		//Comprobamos el tipo de accion
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				//Capturamos el punto inicial
				x1=event.getX();
				y1=event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				{
				double incrementox;
				double incrementoy;
				x3=event.getX();
				y3=event.getY();
				//Calculamos la diferencia entre las dos coordenadas.
				//Cada longitud es un intervalo.
		    	incrementox=(x1-x3)/fondo.getintervalo();
		    	incrementoy=(y1-y3)/fondo.getintervalo();
				//Modificamos las coordenadas
		    	x1=x3;
		    	y1=y3;
				//Esto lo hacemos para la traslación de las coordenadas
		    	fondo.seta1(fondo.geta1()+incrementox);
		    	fondo.setb1(fondo.getb1()+incrementox);
		    	fondo.sety(fondo.gety()+incrementoy);				
				fondo.invalidate();
				}
	            break;
			case MotionEvent.ACTION_UP:
				break;
		}//Terminan los case.
		// Returning false still lets MOVE events reach this activity-level handler.
		return false;
	}//Termina ontouchevent
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}
	
}//Termina la clase
