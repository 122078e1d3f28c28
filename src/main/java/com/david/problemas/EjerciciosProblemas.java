/*
 * Holds one word problem: a title, a statement, labels for two numeric inputs and the two expected
 * integer answers. CrearProblema fills all six fields for problem numbers 2 to 5, from the given
 * Context's string resources or from literals, and the getters return them afterwards. Number 1
 * and any other value fall to a branch that sets nothing, so on a fresh object the getters then
 * return null for the texts and 0 for both answers.
 */
package com.david.problemas;

import android.content.Context;

import com.david.principal.R;

public class EjerciciosProblemas {
	
	protected String titulo;
	protected String enunciado;
	protected String textoprimera;
	protected String textosegunda;
	protected int respuestaprimera;
	protected int respuestasegunda;
	protected int imagen;
	
	public EjerciciosProblemas(){
		super();
	}
	
	public void CrearProblema(int problema,Context context){
        switch(problema){
        case 1:
        default:
        	break;
        case 2:
        	
        	titulo=context.getString(R.string.tituloproblema2);
        	enunciado=context.getString(R.string.preguntaproblema2);
    		
    		textoprimera=context.getString(R.string.textoproblema2a);
    		textosegunda=context.getString(R.string.textoproblema2b);
    		// Answers are whole numbers: for problem 2 the first input expects 20 and the second
    		// 30.
    		respuestaprimera=20;
    		respuestasegunda=30;
    		break;
        
        case 3:
        	
        	titulo=context.getString(R.string.tituloproblema3);
        	enunciado=context.getString(R.string.preguntaproblema3);
    		
    		textoprimera=context.getString(R.string.textoproblema3a);
    		textosegunda=context.getString(R.string.textoproblema3b);
    		respuestaprimera=937;
    		respuestasegunda=3100;
    		
    		break;
    		
        case 4:
        	
        	titulo=context.getString(R.string.tituloproblema4);
        	enunciado=context.getString(R.string.preguntaproblema4);
    		
    		textoprimera=context.getString(R.string.textoproblema4a);
    		textosegunda=context.getString(R.string.textoproblema4b);
    		respuestaprimera=150;
    		respuestasegunda=250;
    		
    		break;
    		
        case 5:
        	
        	titulo=context.getString(R.string.tituloproblema5);
        	enunciado=context.getString(R.string.preguntaproblema5);
    		
    		// Problem 5 labels its inputs with literal text rather than resources, expecting X = 5
    		// and Y = 4.
    		textoprimera="X:";
    		textosegunda="Y:";
    		respuestaprimera=5;
    		respuestasegunda=4;
    		
        	break;
        }
    }

    public String getTitulo(){
		return titulo;
	}

	public String getEnunciado(){
		return enunciado;
	}

	public String getTextoPrimera(){
		return textoprimera;
	}

	public String getTextoSegunda(){
		return textosegunda;
	}

	public int getRespuestaPrimera(){
		return respuestaprimera;
	}

	public int getRespuestaSegunda(){
		return respuestasegunda;
	}
}
