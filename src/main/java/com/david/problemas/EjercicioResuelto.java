/*
 * Holds one multiple-choice self-check question: a statement, three answer texts and the id of the
 * radio button that marks the right answer. CrearPregunta fills these fields for question numbers
 * 1 to 4, mostly from string resources of the given Context, and the getters read them back, so it
 * must run before any getter. On a fresh object that was never filled, or was passed another
 * number, the strings are null and correcta is 0.
 */
package com.david.problemas;

import android.content.Context;

import com.david.principal.R;

public class EjercicioResuelto {
	
	public EjercicioResuelto(){
		super();
	}
	
	protected String enunciado;
	protected String respuestaa;
	protected String respuestab;
	protected String respuestac;
	protected int correcta;
	
    public void CrearPregunta(int pregunta,Context context){
    	switch(pregunta)
    	{
    	case 1:
    		
    		enunciado=context.getString(R.string.preguntaresuelto1);
			respuestaa=context.getString(R.string.respuestaresuelto1a);
     		respuestab=context.getString(R.string.respuestaresuelto1b);
     		respuestac=context.getString(R.string.respuestaresuelto1c);
     		// correcta is a layout view id such as R.id.radio1, not a position from 0 to 2.
     		correcta=R.id.radio1;
    		
     		break;
     		
    	case 2:
    		
     		enunciado=context.getString(R.string.preguntaresuelto2);
     		respuestaa="3";
     		respuestab="5";
     		respuestac="2";
     		correcta=R.id.radio3;
    		
     		break;
     		
    	case 3:
    		
     		enunciado=context.getString(R.string.preguntaresuelto3);
     		respuestaa=context.getString(R.string.respuestaresuelto3a);
     		respuestab=context.getString(R.string.respuestaresuelto3b);
     		respuestac=context.getString(R.string.respuestaresuelto3c);
     		correcta=R.id.radio2;
     		
     		break;
     		
    	case 4:
    		
    		enunciado=context.getString(R.string.preguntaresuelto4);
    		respuestaa=context.getString(R.string.respuestaresuelto4a);
     		respuestab=context.getString(R.string.respuestaresuelto4b);
     		respuestac=context.getString(R.string.respuestaresuelto4c);
     		correcta=R.id.radio3;
     		
    		break;
    		
    	}
     }
	public String getEnunciado(){
		return enunciado;
	}
	public String getRespuestaa(){
		return respuestaa;
	}
	public String getRespuestab(){
		return respuestab;
	}
	public String getRespuestac(){
		return respuestac;
	}
	
	public int getCorrecta(){
		return correcta;
	}
	
}
