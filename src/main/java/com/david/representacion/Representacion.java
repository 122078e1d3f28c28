package com.david.representacion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.david.principal.R;

/*
 * Clase que representa graficamente dos rectas
 * sobre una cuadricula en un lienzo.
 */

public class Representacion extends View{
	
	protected int pintarpunto = 0; //Indicador (1 = si) para pintar el punto solucion
	
	protected double a, b, c; //Coeficientes de la recta 1 (a*x + b*y = c)
	
	protected double a1, b1; //Coordenada X minima y maxima
	
	protected double y; //Coordenada Y para trasladar las rectas en el eje Y
	
	protected int longitud; //Numero de unidades que caben en el ancho del lienzo
	
	protected double intervalo; //Pixeles que ocupa una unidad
		
	//Coeficientes de la recta 2 (d*x + e*y = f)
	protected double d, e, f;
	
	public Representacion(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		/*
		 * Pintamos la cuadricula, los ejes y las dos rectas.
		 * 
		 * Cada unidad ocupa anchoCanvas/longitud pixeles.
		 */
		
		double anchoCanvas = canvas.getWidth(); //Obtenemos el ancho del canvas
		
		double altCanvas = canvas.getHeight(); //Obtenemos el alto del canvas
		
		Paint pincel = new Paint(); //Objeto pincel
		
		// longitud must be non-zero; with 0 every pixel position below becomes infinite or NaN and
		// the loops misbehave.
		intervalo = (anchoCanvas/longitud); //Calculamos el incremento
		
		pincel.setARGB(255, 0, 0, 0); //Ponemos en color negro el pincel
		
		/*
		 * Altura de la linea del eje X, a partir de la cual
		 * se calculan las lineas horizontales sumando o restando
		 */
		double Ci = (altCanvas/2)-(y*(anchoCanvas/longitud));
		
		/*
		 * Necesitamos imprimir la linea del eje X
		 */	
		if((Ci >= 0) && (Ci <= altCanvas)){ //Solo pintaremos la linea si se encuentra dentro del lienzo
			pincel.setStrokeWidth(3); //Cambiamos el valor del grosor del pincel
			canvas.drawLine(0, (float)Ci, (float)anchoCanvas, (float)Ci, pincel);
			pincel.setStrokeWidth(1); 
		}
	
		int difint1;
		int difint2;
		int inc; //Separacion en unidades entre lineas de la cuadricula

		if(longitud<=10){ //Si lon<=10 separacion de 1
			difint1 = 1;
			difint2 = difint1;
			inc = 1;
		}
		else{
			// Above 10 units the spacing grows by one per 10 units: longitud=25 gives
			// (25+10)/10=3, so lines sit every 3 units.
			difint1 = (longitud+10)/10;
			difint2 = difint1+1;
			inc = difint1;
		}

		/*
		 * Primero dibujamos lineas horizontales desde el eje X
		 * hacia abajo
		 */
		
		double Cii = Ci + (difint1*(anchoCanvas/longitud));
 
		while(Cii <= altCanvas){ //Pintamos lineas mientras no se salga de la pantalla
			canvas.drawLine(0, (float)Cii, (float)anchoCanvas, (float)Cii, pincel); //Dibujamos linea horizontal
			difint1 = difint1+inc;
			Cii = Ci + (difint1*(anchoCanvas/longitud));
		}
		
		// difint2 was difint1+1, so this restores the starting offset; with longitud<=10 both are
		// 1 and the result is 0, so the upward pass redraws the X axis line with width 1.
		difint1 = difint2-1; //Volvemos a reiniciar la diferencia para ir hacia arriba
		
		Cii = Ci - (difint1*(anchoCanvas/longitud));
              
		while(Cii >= 0){ //Pintamos las lineas hasta salir por arriba del lienzo
			canvas.drawLine(0.0f, (float)Cii, (float)anchoCanvas, (float)Cii, pincel);
			difint1 = difint1+inc;
			Cii = Ci - (difint1*(anchoCanvas/longitud)); //Calculamos su posicion 
		}
		
		double C = (anchoCanvas/longitud); //Variable para comparar con la anchura del lienzo
		
		/*
		 * Primer valor entero de X que se dibuja, multiplo de inc
		 * y no mayor que a1
		 */
		int integ = (int)a1;
		// Floors a1 to a multiple of inc so gridlines stay on multiples of inc: a1=7, inc=3 gives
		// 6; a1=-7 gives -7-3-(-1)=-9. When a1 is already a negative multiple (a1=-6) it moves one
		// step further left to -9, so the first line falls off-canvas.
		if(a1 > 0) integ = integ - (integ%inc);
		else integ = integ - inc - (integ%inc);
		
		double Cx = ((integ-a1)*(anchoCanvas/longitud)); //Posicion X de la linea vertical
		
		double incremento = inc*anchoCanvas/longitud; //Pixeles entre lineas de la cuadricula
		
		/*
		 * Dibujaremos las lineas verticales comenzando por la izquierda
		 */
	
		while(C <= (anchoCanvas/longitud)+anchoCanvas+(anchoCanvas/longitud)){
			canvas.drawLine((float)Cx, 0.0f, (float)Cx, (float)altCanvas, pincel);	//Dibujamos linea vertical
			
			if((Ci >= 0) && (Ci <= altCanvas)) //Solo pintaremos si el eje X esta dentro del lienzo
				canvas.drawText(Integer.toString(integ), (float)(3+Cx), (float)(Ci-5), pincel);
			
			// Y labels are written only beside the vertical line at X=0, stepping inc units per
			// incremento pixels both ways from the axis.
			if(integ == 0){ //En el eje Y escribimos los valores de Y
				int C1 = 0;
				/*
				 * Parte positiva
				 */
				for(double k = Ci; k >= 0; k -= incremento){
					canvas.drawText(Integer.toString(C1), (float)(3+Cx), (float)(k-5), pincel);
					C1 = C1+inc;
				}
				
				int C2 = -inc;
				/*
				 * Parte negativa
				 */
				for(double k = Ci+incremento; k < altCanvas; k += incremento){ //Pintaremos hasta que se caiga del lienzo
					canvas.drawText(Integer.toString(C2), (float)(3+Cx), (float)(k-5), pincel);
					C2 = C2-inc;
				}

			}
			
			C += (anchoCanvas/longitud); //A la variable C iremos le iremos sumando fracciones de la longitud del canvas para comparar
			integ = integ+inc; //A la variable 'integ' le iremos sumando la diferencia de los puntos enteros
			Cx = ((integ - a1)*(anchoCanvas/longitud));
		}
	
		/*
		 * Pintamos con mas grosor la linea del eje Y (X=0)
		 */
		
		if((a1 <= 0) && (b1 > 0)){
			double Ca1 = ((Math.abs(a1))*(anchoCanvas/longitud));
			pincel.setStrokeWidth(3);
			canvas.drawLine((float)Ca1, 0, (float)Ca1, (float)altCanvas, pincel); //Dibujamos la linea vertical
			pincel.setStrokeWidth(1);
		}
		
	
		/*
		 * Pintamos la primera recta en Azul
		 */
		
		pincel.setARGB(255, 0, 0, 255);
        pincel.setStrokeWidth(3);
    
		double Ci1, Ci2;
		if(b != 0){
			// Both ends are computed at the left and right edges (X=a1 and X=b1), so b1-a1 is
			// expected to span the canvas width in units.
			Ci1 = (((c-(a*a1))/b)*(anchoCanvas/longitud)); //Coordenada Y de la recta en X=a1
        	Ci2 = (((c-(a*b1))/b)*(anchoCanvas/longitud)); //Coordenada Y de la recta en X=b1
            // Subtracting from Ci turns line Y values into screen rows, since screen Y increases
            // downward.
            canvas.drawLine(0, (float) (Ci-Ci1), (float)anchoCanvas, (float)(Ci-Ci2), pincel);
		}
		else{
			// With b=0 the line is x=c/a; if a is also 0, c/a is infinite or NaN and nothing is
			// drawn.
			if((a1<=c/a) && (b1>=c/a)){ //Recta vertical
				Ci1 = (((c/a)-a1)*(anchoCanvas/longitud));//Calculamos el punto en la coordenada X
				canvas.drawLine((float)Ci1, 0, (float)Ci1, (float)altCanvas, pincel);	
			}
		}

		/*
		 * Dibujamos la segunda recta en color Rojo
		 */
		
		pincel.setARGB(255, 255, 0, 0);
		
		if(e != 0){
			Ci1 = (((f-(d*a1))/e)*(anchoCanvas/longitud));
			Ci2 = (((f-(d*b1))/e)*(anchoCanvas/longitud));
			canvas.drawLine(0.0f, (float)(Ci-Ci1), (float)anchoCanvas, (float)(Ci-Ci2), pincel);
		}
		else{
			// With e=0 the second line is x=f/d, drawn only when inside [a1, b1].
			if((a1<=f/d) && (b1>=f/d)){
				Ci1 = (((f/d)-a1)*(anchoCanvas/longitud));
				canvas.drawLine((float)Ci1, 0, (float)Ci1, (float)altCanvas, pincel);	
			}
		}
		
		/*
		 * Pintura del punto solucion
		 */
				
		 if(pintarpunto == 1){
	        pincel.setColor(getResources().getColor(R.color.naranja));
			
	        // The point is placed at the horizontal midpoint of the range and vertically at the
	        // canvas middle, regardless of where the lines cross.
	        double xval = ((b1 - a1)/2);
			
			canvas.drawCircle((float) (xval*(anchoCanvas/longitud)), (float)(altCanvas/2),7, pincel);
			// The flag is cleared after one draw, so the point shows only until the next redraw
			// unless set to 1 again.
			pintarpunto = 0;
		}
		
		
	}
	
    public double geta(){
    	return this.a;
    }
    
    public void seta(double v){
    	this.a = v;
    }
    
    public double getb(){
    	return this.b;
    }
    
    public void setb(double v){
    	this.b = v;
    }
    
    public double getintervalo(){
    	return this.intervalo;
    }
    
    public void setintervalo(double v){
    	this.intervalo = v;
    }
    
    public double geta1(){
    	return this.a1;
    }
    
    public void seta1(double v){
    	this.a1 = v;
    }
    
    public double getb1(){
    	return this.b1;
    }
    
    public void setb1(double v){
    	this.b1 = v;
    }
    
    public double gety(){
    	return this.y;
    }
    
    public void sety(double v){
    	this.y = v;
    }
    
    public double getc(){
    	return this.c;
    }
    
    public void setc(double v){
    	this.c = v;
    }
    
    public double getd(){
    	return this.d;
    }
    
    public void setd(double v){
    	this.d = v;
    }
    
    public double gete(){
    	return this.e;
    }
    
    public void sete(double v){
    	this.e = v;
    }
    
    public double getf(){
    	return this.f;
    }
    
    public void setf(double v){
    	this.f = v;
    }
    
    public int getlongitud(){
    	return this.longitud;
    }
    
    public void setlongitud(int v){
    	this.longitud = v;
    }
    
	public int getpintarpunto(){
	    	return this.pintarpunto;
    }

	public void setpintarpunto(int v){
	    	this.pintarpunto = v;
     }

}
