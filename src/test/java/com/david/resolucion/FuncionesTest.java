/*
 * Robolectric tests for the solver's text helpers: writing an equation, reducing a fraction, the
 * least common multiple, and the substitution step that clears denominators.
 */
package com.david.resolucion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FuncionesTest {

	private static final int Y = 1;

	private final Funciones funciones = new Funciones(RuntimeEnvironment.getApplication());

	@Test
	public void escribeLasEcuaciones() {
		// Coefficients 1 and -1 lose their digit, and a zero coefficient drops its term.
		assertEquals("x-y = 3", funciones.CalcularEcuacion(1, -1, 3));
		assertEquals("-x+y = 0", funciones.CalcularEcuacion(-1, 1, 0));
		assertEquals("2y = 4", funciones.CalcularEcuacion(0, 2, 4));
		assertEquals("3x = -6", funciones.CalcularEcuacion(3, 0, -6));
		assertEquals("-2x+5y = 1", funciones.CalcularEcuacion(-2, 5, 1));
	}

	@Test
	public void simplificaFraccionesYCalculaElMcm() {
		// The sign moves to the numerator and exact quotients print as integers. A zero
		// denominator returns null.
		assertEquals("3/2", funciones.SimplificarResultado(6, 4));
		assertEquals("-1/2", funciones.SimplificarResultado(3, -6));
		assertEquals("2", funciones.SimplificarResultado(8, 4));
		assertEquals("-3", funciones.SimplificarResultado(-9, 3));
		assertEquals("1/3", funciones.SimplificarResultado(1, 3));
		assertEquals("0", funciones.SimplificarResultado(0, 5));
		assertNull(funciones.SimplificarResultado(4, 0));
		assertEquals(12, funciones.Calcularmcm(4, 6));
		assertEquals(3, funciones.Calcularmcm(3, 1));
		assertEquals(5, funciones.Calcularmcm(5, 5));
	}

	@Test
	public void alQuitarDenominadoresConservaElSignoDeLaX() {
		// x+2y = 0 y 2x-y = 5, despejando la y de la primera: y = -x/2.
		String texto = funciones.SustituiryOperar(Y, funciones.CalcularEcuacion(2, -1, 5), 2, 1, 0, -1, 2, 5);
		assertTrue(texto, texto.contains("(4x+x)/2 = 10/2"));
		assertTrue(texto, texto.contains("\t4x+x = 10"));
		assertEquals("2", funciones.getsolucionx());

		// -2x-2y = 0 y -2x+y = -2: y = -x.
		texto = funciones.SustituiryOperar(Y, funciones.CalcularEcuacion(-2, 1, -2), -2, -2, 0, 1, -2, -2);
		// Here y = 2x/-2, and multiplying through by -2 gives 6x = 4, so x = 2/3.
		assertTrue(texto, texto.contains("(4x+2x)/-2"));
		assertEquals("2/3", funciones.getsolucionx());

		// Con término independiente el signo sale del propio número: 2x+3y = 12 y x-y = 1.
		texto = funciones.SustituiryOperar(Y, funciones.CalcularEcuacion(1, -1, 1), 3, 2, 12, -1, 1, 1);
		// y = (12-2x)/3 in x-y = 1 gives 5x-12 = 3, so x = 3.
		assertTrue(texto, texto.contains("(3x-12+2x)/3"));
		assertEquals("3", funciones.getsolucionx());
	}
}
