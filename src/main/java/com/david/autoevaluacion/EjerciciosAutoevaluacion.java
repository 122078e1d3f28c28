/*
 * Holds one multiple-choice self-assessment question: a prompt, four option texts and the id of
 * the button that marks the right option. RellenarPregunta fills these fields for one of thirty
 * numbered questions, and can pick the number at random within a block of three; the getters then
 * read them back. Prompts and some options come from string resources through the supplied
 * Context, while equations and numeric options are literals. Every matched case overwrites all six
 * answer-related fields, so the object can be refilled, but on a fresh object they stay null or 0
 * until a fill succeeds.
 */
package com.david.autoevaluacion;

import android.content.Context;

import com.david.principal.R;

import java.util.Random;

/** Esta clase genera una estructura con los datos necesarios de las preguntas de esta pantalla. **/
public class EjerciciosAutoevaluacion {
	/**
	 * Question text; each case builds it from a resource string, in many cases followed by
	 * equations on new tab-indented lines.
	 */
	protected String enunciado;
	/**
	 * The four option texts, one per letter a to d; correcta names the right one by button id.
	 */
	protected String respuestaa;
	protected String respuestab;
	protected String respuestac;
	protected String respuestad;
	/**
	 * Question number drawn in the random branch, 1 to 30 for numero 1 to 10; it is written only
	 * there, so with rellenar false it keeps its previous value, 0 on a fresh object.
	 */
	protected int num;
	/**
	 * Resource id of the correct option's button, R.id.botona to R.id.botond, rather than a
	 * position, so it matches the id of a view.
	 */
	protected int correcta;

	/**
	 * Este método nos rellena la estructura con respecto al numero de la pregunta he indicamos si requiere o no aleatoriedad.
	 *@param numero numero de la pregunta.
	 *@param rellenar si requiere o no introducir aleatoriedad dentro de la selección de preguntas
	 */
	public void RellenarPregunta(int numero,boolean rellenar,Context context){
		
		// With rellenar true, numero is read as a block of three questions rather than as a
		// question number.
		if (rellenar){
			Random aleatorio = new Random();
			// nextInt(3) yields 0 to 2, so the result is one of 3·numero-2 to 3·numero; for numero
			// 4 that is 10, 11 or 12. Blocks 1 to 10 cover cases 1 to 30, and a larger block lands
			// past the last case.
			num=aleatorio.nextInt(3)+1+(numero-1)*3;
			numero=num;//se obtendra de manera aleatoria un número para una pregunta de un tipo en concreto.
		}
		
		// A number with no matching case, such as 0 or anything above 30, leaves every field as
		// the previous call set it.
		switch (numero){
		case 1:
			   // Case 1 shows the layout: the prompt resource, then each equation on its own line;
			   // the marked option x=-1, y=1 gives 2(-1)+3(1)=1 and -1+1=0.
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	2x+3y = 1\n	x+y = 0";
			   respuestaa="x=0, y=1";
			   respuestab="x=1, y=-1";
			   respuestac="x=-1, y=1";
			   respuestad="x=1, y=1";
			   correcta=R.id.botonc;
			   break;
		case 2:
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	3x-2y = 1\n	2x+y = 3";
			   respuestaa="x=2, y=1";
			   respuestab="x=-3, y=-1";
			   respuestac="x=0, y=1";
			   respuestad="x=1, y=1";
			   correcta=R.id.botond;
			   break;
		case 3:
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	x+y = -3\n	5x+2y = 0";
			   respuestaa="x=2, y=5";
			   respuestab="x=2, y=-5";
			   respuestac="x=-3, y=-5";
			   respuestad="x=2, y=3";
			   correcta=R.id.botonb;
			   break;
		case 4:
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	x-5y = 5\n	-2x+y = -10";
			   respuestaa="x=4, y=2";
			   respuestab="x=5, y=0";
			   respuestac="x=1, y=5";
			   // In cases 4 to 6 the fourth option is the localized no-solution text instead of a
			   // pair of values.
			   respuestad=context.getString(R.string.nosolucion);
			   correcta=R.id.botonb;
			   break;
		case 5:
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	2x-y = 0\n	-6x+3y = 10";
			   respuestaa="x=1, y=2";
			   respuestab="x=0, y=0";
			   respuestac="x=0, y=10";
			   respuestad=context.getString(R.string.nosolucion);
			   correcta=R.id.botond;
			   break;
		case 6:
			   enunciado=context.getString(R.string.preguntaautoevaluacion1)+"\n	5x+5y = -5\n	x-y = -1";
			   respuestaa="x=-1, y=0";
			   respuestab="x=3, y=-1";
			   respuestac="x=2, y=-3";
			   respuestad=context.getString(R.string.nosolucion);
			   correcta=R.id.botona;
			   break;
		case 7:
			   // Cases 7 to 9 turn the question around: the prompt gives the solution and each
			   // option is a pair of equations.
			   enunciado=context.getString(R.string.preguntaautoevaluacion5)+" x=1, y=-5";
			   respuestaa="2x-y=7, -x+y=-6";
			   respuestab="3x+2y=-7, 5x-5y=3";
			   respuestac="x+y=-4, 2x-3y=0";
			   respuestad="7x-4y=3, 5x+7y=8";
			   correcta=R.id.botona;
			   break;
		case 8:
			   enunciado=context.getString(R.string.preguntaautoevaluacion5)+" x=4, y=-1";
			   respuestaa="-2x+4y=4, 2x-y=2";
			   respuestab="x+4y=0, x-y=5";
			   respuestac="3x-2y=12, 5x+y=0";
			   respuestad="-x+4y=1, x-y=5";
			   correcta=R.id.botonb;
			   break;
		case 9:
			   enunciado=context.getString(R.string.preguntaautoevaluacion5)+" x=-3, y=-2";
			   respuestaa="-x-y=4, 4x+5y=0";
			   respuestab="2x+y=5, 2x+4y=5";
			   respuestac="-x+y=-3, x-3y=2";
			   respuestad="-2x+y=4, 3x+5y=-19";
			   correcta=R.id.botond;
			   break;			   
		case 10:
			   enunciado=context.getString(R.string.preguntaautoevaluacion7)+"\n	2x+4y = 5\n	x+2y = 2";
			   // The options are four localized words, identical in cases 10 and 12; only the
			   // prompt equations and correcta differ between them.
			   respuestaa=context.getString(R.string.secantes);
			   respuestab=context.getString(R.string.paralelas);
			   respuestac=context.getString(R.string.coincidentes);
			   respuestad=context.getString(R.string.nosaber);
			   correcta=R.id.botonb;
			   break;
		case 11:
			   // Case 11 uses a different prompt resource from its neighbours and takes fractions
			   // as options.
			   enunciado=context.getString(R.string.preguntaautoevaluacion8)+" -3x-2y+2=0 ?";
			   respuestaa="-3";
			   respuestab="-2";
			   respuestac="3/2";
			   respuestad="-3/2";
			   correcta=R.id.botond;
			   break;
		case 12:
			   enunciado=context.getString(R.string.preguntaautoevaluacion7)+"\n	x-3y = 2\n	-4x+y = 0";
			   respuestaa=context.getString(R.string.secantes);
			   respuestab=context.getString(R.string.paralelas);
			   respuestac=context.getString(R.string.coincidentes);
			   respuestad=context.getString(R.string.nosaber);
			   correcta=R.id.botona;
			   break;
			   
		case 13:
			   enunciado=context.getString(R.string.preguntaautoevaluacion9)+"\n	x+y = 5\n	-2x+y = 2";
			   respuestaa="(1, 4)";
			   respuestab="(-1, 4)";
			   respuestac="(4, 1)";
			   respuestad="(1, -4)";
			   correcta=R.id.botona;
			   break;
		case 14:
			   enunciado=context.getString(R.string.preguntaautoevaluacion9)+"\n	x-y = -1\n	-2x+2y = 1";
			   respuestaa="(2, 1)";
			   respuestab="(1, 0)";
			   respuestac="(0, 1)";
			   respuestad=context.getString(R.string.nocortar);
			   correcta=R.id.botond;
			   break;
		case 15:
			   enunciado=context.getString(R.string.preguntaautoevaluacion9)+"\n	2x+2y = 0\n	-3x-y = -4";
			   respuestaa="(0, 4)";
			   respuestab="(2, -2)";
			   respuestac="(3, 1)";
			   respuestad="(2, 2)";
			   correcta=R.id.botonb;
			   break;
		case 16:
			   // The prompt is assembled around two points joined with the R.string.y text and
			   // closed with a question mark.
			   enunciado=context.getString(R.string.preguntaautoevaluacion11)+" (1, 5) "+context.getString(R.string.y)+" (2, 3)?";
			   respuestaa="y = 7x-2";
			   respuestab="y = x+5";
			   respuestac="y+2x-7 = 0";
			   respuestad="2y+3x = 0";
			   correcta=R.id.botonc;
			   break;
		case 17:
			   enunciado=context.getString(R.string.preguntaautoevaluacion11)+" (0, 0) "+context.getString(R.string.y)+" (1, 2)?";
			   respuestaa="y = -2x";
			   respuestab="-2y+x = 0";
			   respuestac="-y+2x = 0";
			   respuestad="2y+2x = 0";
			   correcta=R.id.botonc;
			   break;
		case 18:
			   enunciado=context.getString(R.string.preguntaautoevaluacion11)+" (0, 8) "+context.getString(R.string.y)+" (4, 0)?";
			   respuestaa="y+8x = 0";
			   respuestab="y+2x = -8";
			   respuestac="-2y-8x = 0";
			   respuestad="y = -2x+8";
			   correcta=R.id.botond;
			   break;
		case 19:
			   enunciado=context.getString(R.string.preguntaautoevaluacion13)+" 2x+y+2 = 0?";
			   respuestaa="y = 2x-5";
			   respuestab="y = -2x-4";
			   respuestac="y+5x-2 = 0";
			   respuestad="y+2x = 6";
			   correcta=R.id.botonb;
			   break;
		case 20:
			   enunciado=context.getString(R.string.preguntaautoevaluacion14)+" x+y = 0?";
			   respuestaa="y-x = 5";
			   respuestab="y = -x-5";
			   respuestac="y = -x+5";
			   respuestad="5y+x = 0";
			   correcta=R.id.botonc;
			   break;
		   
		case 21:
			// From case 21 on the prompt is a whole resource string, and resource numbers do not
			// follow case numbers: case 22 uses preguntaautoevaluacion15.
			enunciado=context.getString(R.string.preguntaautoevaluacion21);
			respuestaa="m=-1, n=5";
			respuestab="m=0, n=1";
			respuestac="m=4, n=2";
			respuestad="m=-3, n=4";
			correcta=R.id.botonc;
			break;
			
		case 22:
			enunciado=context.getString(R.string.preguntaautoevaluacion15);
			// Here all four options also come from resources, so the texts are resolved through
			// the same Context as the prompt.
			respuestaa=context.getString(R.string.respuestaautoevaluacion15a);
			respuestab=context.getString(R.string.respuestaautoevaluacion15b);
			respuestac=context.getString(R.string.respuestaautoevaluacion15c);
			respuestad=context.getString(R.string.respuestaautoevaluacion15d);
			correcta=R.id.botond;
			break;
		case 23:
			enunciado=context.getString(R.string.preguntaautoevaluacion16);
			respuestaa="12u\u00b2";
			respuestab="15u\u00b2";
			respuestac="16u\u00b2";
			respuestad="10u\u00b2";
			correcta=R.id.botona;
			break;
		case 24:
			enunciado=context.getString(R.string.preguntaautoevaluacion24);
			// Each option pairs two lengths with the localized R.string.y text between them.
			respuestaa="4u "+context.getString(R.string.y)+" 5u";
			respuestab="2u "+context.getString(R.string.y)+" 3u";
			respuestac="3u "+context.getString(R.string.y)+" 4u";
			respuestad="1u "+context.getString(R.string.y)+" 6u";
			correcta=R.id.botonc;
			break;
		case 25:
			enunciado=context.getString(R.string.preguntaautoevaluacion17);
			respuestaa=context.getString(R.string.respuestaautoevaluacion17a);
			respuestab=context.getString(R.string.respuestaautoevaluacion17b);
			respuestac=context.getString(R.string.respuestaautoevaluacion17c);
			respuestad=context.getString(R.string.respuestaautoevaluacion17d);
			correcta=R.id.botona;
			break;
		case 26:
			enunciado=context.getString(R.string.preguntaautoevaluacion18);
			// Plain numeric options; the position of the right one is carried only by correcta.
			respuestaa="14";
			respuestab="50";
			respuestac="41";
			respuestad="32";
			correcta=R.id.botonc;
			break;
		case 27:
			enunciado=context.getString(R.string.preguntaautoevaluacion27);
			respuestaa=context.getString(R.string.respuestaautoevaluacion27a);
			respuestab=context.getString(R.string.respuestaautoevaluacion27b);
			respuestac=context.getString(R.string.respuestaautoevaluacion27c);
			respuestad=context.getString(R.string.respuestaautoevaluacion27d);
			correcta=R.id.botonc;
			break;
		case 28:
			enunciado=context.getString(R.string.preguntaautoevaluacion19);
			respuestaa=context.getString(R.string.respuestaautoevaluacion19a);
			respuestab=context.getString(R.string.respuestaautoevaluacion19b);
			respuestac=context.getString(R.string.respuestaautoevaluacion19c);
			respuestad=context.getString(R.string.respuestaautoevaluacion19d);
			correcta=R.id.botonb;
			break;
		case 29:
			enunciado=context.getString(R.string.preguntaautoevaluacion20);
			respuestaa=context.getString(R.string.respuestaautoevaluacion20a);
			respuestab=context.getString(R.string.respuestaautoevaluacion20b);
			respuestac=context.getString(R.string.respuestaautoevaluacion20c);
			respuestad=context.getString(R.string.respuestaautoevaluacion20d);
			correcta=R.id.botona;
			break;
		case 30:
			enunciado=context.getString(R.string.preguntaautoevaluacion30);
			respuestaa=context.getString(R.string.respuestaautoevaluacion30a);
			respuestab=context.getString(R.string.respuestaautoevaluacion30b);
			respuestac=context.getString(R.string.respuestaautoevaluacion30c);
			respuestad=context.getString(R.string.respuestaautoevaluacion30d);
			correcta=R.id.botond;
			break;
		}
	}
	
	/**
	 * Returns num, which reflects the latest call only when that call used the random branch.
	 */
	public int getNumeropregunta(){
		return num;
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
	public String getRespuestad(){
		return respuestad;
	}
	/**
	 * Compare this with a view id such as the clicked button's, not with a position from 0 to 3.
	 */
	public int getCorrecta(){
		return correcta;
	}
}
