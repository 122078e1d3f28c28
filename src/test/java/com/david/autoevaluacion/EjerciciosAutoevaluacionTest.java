/*
 * Tests the question generator directly, without a screen. RellenarPregunta fills one object with
 * a statement, four answers and the id of the correct button, and the getters read them back. With
 * the flag true, question n is drawn from the cases 3n-2 to 3n, which the first test samples. The
 * other tests pass false with a fixed number and expect fixed answers, so in that mode the number
 * selects a single case.
 */
package com.david.autoevaluacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.david.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EjerciciosAutoevaluacionTest {

	private final Context contexto = RuntimeEnvironment.getApplication();

	@Test
	public void laPreguntaNSaleDeLosCasos3NMenos2A3N() {
		EjerciciosAutoevaluacion ejercicios = new EjerciciosAutoevaluacion();
		Set<Integer> botones = new HashSet<>(Arrays.asList(R.id.botona, R.id.botonb, R.id.botonc, R.id.botond));
		// For n from 1 to 10, each of the 60 draws must fall within 3n-2..3n. For example, n = 4
		// allows only cases 10, 11 and 12.
		for (int n = 1; n <= 10; n++) {
			Set<Integer> vistos = new HashSet<>();
			for (int i = 0; i < 60; i++) {
				ejercicios.RellenarPregunta(n, true, contexto);
				int caso = ejercicios.getNumeropregunta();
				assertTrue("pregunta " + n + " caso " + caso, caso >= 3 * n - 2 && caso <= 3 * n);
				assertNotNull(ejercicios.getEnunciado());
				assertNotNull(ejercicios.getRespuestad());
				assertTrue(botones.contains(ejercicios.getCorrecta()));
				vistos.add(caso);
			}
			// All three cases of the question must appear at least once in the 60 draws; a case
			// that never turns up fails here.
			assertEquals(3, vistos.size());
		}
	}

	/**
	 * Builds a generator pinned to one case by calling it with the false flag.
	 */
	private EjerciciosAutoevaluacion caso(int numero) {
		EjerciciosAutoevaluacion ejercicios = new EjerciciosAutoevaluacion();
		ejercicios.RellenarPregunta(numero, false, contexto);
		return ejercicios;
	}

	@Test
	public void laRectaPorElOrigenYPor1y2EsLaC() {
		EjerciciosAutoevaluacion ejercicios = caso(17);
		assertEquals(R.id.botonc, ejercicios.getCorrecta());
		// The line through (0, 0) and (1, 2) has slope 2, so it is y = 2x, written here in the
		// form "-y+2x = 0".
		assertEquals("-y+2x = 0", ejercicios.getRespuestac());
	}

	@Test
	public void lasAreasSeDanEnUnidadesCuadradas() {
		// Every answer of case 23 must end in "u²", and the correct one, 12u², sits on button a.
		EjerciciosAutoevaluacion ejercicios = caso(23);
		for (String area : new String[] { ejercicios.getRespuestaa(), ejercicios.getRespuestab(), ejercicios.getRespuestac(), ejercicios.getRespuestad() })
			assertTrue(area, area.endsWith("u\u00b2"));
		assertEquals("12u\u00b2", ejercicios.getRespuestaa());
		assertEquals(R.id.botona, ejercicios.getCorrecta());
	}

	@Test
	public void lasParalelasNombranElPuntoDeLaRespuestaMarcada() {
		// 19: y = -2x-4 (b) pasa por (0, -4); y+2x = 6 (d) también es paralela pero no pasa por él.
		EjerciciosAutoevaluacion ejercicios = caso(19);
		assertEquals(R.id.botonb, ejercicios.getCorrecta());
		// The statement must name the point that only the marked answer passes through; the other
		// parallel line is the distractor.
		assertTrue(ejercicios.getEnunciado().contains("(0, -4)"));
		// 20: y = -x+5 (c) pasa por (0, 5); y = -x-5 (b) no.
		ejercicios = caso(20);
		assertEquals(R.id.botonc, ejercicios.getCorrecta());
		assertTrue(ejercicios.getEnunciado().contains("(0, 5)"));
	}
}
