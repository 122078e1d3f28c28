/*
 * Robolectric tests for the screen that shows how a 2x2 system is solved by substitution,
 * equalization or reduction. Each test sets a speed in Ajustes and passes the method as the
 * "valor" extra, together with coefficients a to f. At speed 1 all the steps are present once
 * setup returns. At speed 0 the text is typed out over time, and dialogs ask which unknown and
 * equation to isolate, so those tests wait through the Espera helper.
 */
package com.david.resolucion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.david.Espera;
import com.david.ajustes.Ajustes;
import com.david.principal.R;
import com.david.representacion.PantallaGrafica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PantallaResolucionTest {

	/**
	 * Expected titles indexed by valor - 1: 1 is substitution, 2 equalization and 3 reduction.
	 */
	private static final int[] METODOS = { R.string.metodosustitucion, R.string.metodoigualacion, R.string.metodoreduccion };

	/**
	 * The fourth Ajustes argument is the writing speed; valor picks the method.
	 */
	private PantallaResolucion resolver(int velocidad, int valor, int... s) {
		new Ajustes(0, 0, 8, velocidad, false, 1, 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PantallaResolucion.class);
		intent.putExtra("valor", valor);
		String[] claves = { "a", "b", "c", "d", "e", "f" };
		for (int i = 0; i < 6; i++)
			intent.putExtra(claves[i], s[i]);
		return Robolectric.buildActivity(PantallaResolucion.class, intent).setup().get();
	}

	private static String texto(PantallaResolucion pantalla, int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}

	/** Resuelve el sistema de una vez con cada método, varias veces para pasar por las elecciones al azar. */
	private void cadaMetodoMuestra(String[] esperados, int... sistema) {
		for (int valor = 1; valor <= 3; valor++)
			for (int vez = 0; vez < 16; vez++) {
				PantallaResolucion pantalla = resolver(1, valor, sistema);
				String pasos = texto(pantalla, R.id.textView3);
				for (String esperado : esperados)
					assertTrue("Método " + valor + ":\n" + pasos, pasos.contains(esperado));
			}
	}

	private void cadaMetodoMuestra(String esperado, int... sistema) {
		cadaMetodoMuestra(new String[] { esperado }, sistema);
	}

	@Test
	public void cadaMetodoMuestraLosPasosHastaLaSolucion() {
		for (int valor = 1; valor <= 3; valor++) {
			PantallaResolucion pantalla = resolver(1, valor, 2, 3, 12, 1, -1, 1);
			assertEquals(pantalla.getString(METODOS[valor - 1]), texto(pantalla, R.id.titulo));
			// Each equation is echoed after a tab and a space.
			assertEquals("\t 2x+3y = 12\n\t x-y = 1\n", texto(pantalla, R.id.textView2));
			String pasos = texto(pantalla, R.id.textView3);
			assertTrue(pasos, pasos.startsWith(pantalla.getString(R.string.paso) + " 1: "));
			assertTrue(pasos, pasos.contains(pantalla.getString(R.string.paso) + " 2: "));
		}
		// 2x+3y=12 with x-y=1 gives x = 3 and y = 2 with every method.
		cadaMetodoMuestra("Solución del sistema:\n\tx = 3\n\ty = 2\n", 2, 3, 12, 1, -1, 1);
	}

	@Test
	public void lasSolucionesFraccionariasSeSimplifican() {
		// 2x+3y = 1 y x-y = 1: x = 4/5, y = -1/5.
		cadaMetodoMuestra("x = 4/5\n\ty = -1/5\n", 2, 3, 1, 1, -1, 1);
		// 4x+2y = 2 y 6x-4y = 3: x = 1/2, y = 0.
		cadaMetodoMuestra("x = 1/2\n\ty = 0\n", 4, 2, 2, 6, -4, 3);
	}

	@Test
	public void sinSolucionOConInfinitasSoluciones() {
		// x+y=1 against 2x+2y=3 has no solution. x+y=2 against 2x+2y=4 is the same line, so the
		// answer uses a parameter t.
		cadaMetodoMuestra("El sistema no tiene solución", 1, 1, 1, 2, 2, 3);
		cadaMetodoMuestra(new String[] { "infinitas soluciones", "t\u2208" }, 1, 1, 2, 2, 2, 4);
	}

	@Test
	public void conUnCoeficienteNuloSeResuelveDirectamente() {
		// 2x = 6 gives x = 3 at once, and then x+3y = 9 gives y = 2.
		PantallaResolucion pantalla = resolver(1, 1, 2, 0, 6, 1, 3, 9);
		String pasos = texto(pantalla, R.id.textView3);
		assertTrue(pasos, pasos.startsWith(pantalla.getString(R.string.resolverecuaciondirectamente)));
		assertTrue(pasos, pasos.contains("x = 3\n\ty = 2\n"));
		// Cada ecuación con un coeficiente nulo: x de la primera, y de la segunda.
		pasos = texto(resolver(1, 2, 2, 0, 6, 0, 3, 6), R.id.textView3);
		assertTrue(pasos, pasos.contains("x = 3\n\ty = 2\n"));
		// La misma incógnita con el mismo valor, o con valores distintos.
		pasos = texto(resolver(1, 3, 2, 0, 6, 4, 0, 12), R.id.textView3);
		assertTrue(pasos, pasos.contains("x = 3\n\ty = t"));
		pasos = texto(resolver(1, 3, 2, 0, 6, 4, 0, 8), R.id.textView3);
		// Trimmed so that whitespace around the resource text does not affect the match.
		assertTrue(pasos, pasos.contains(pantalla.getString(R.string.solucionesdistintas).trim()));
		// Coeficiente nulo de la y en la segunda: 3x+2y = 7 y 5x = 5.
		pasos = texto(resolver(1, 1, 3, 2, 7, 5, 0, 5), R.id.textView3);
		assertTrue(pasos, pasos.contains("x = 1\n\ty = 2\n"));
	}

	@Test
	public void pasoAPasoEscribeLetraALetraYPreguntaQueDespejar() {
		PantallaResolucion pantalla = resolver(0, 1, 2, 3, 12, 1, -1, 1);
		TextView ecuaciones = (TextView) pantalla.findViewById(R.id.textView2);
		Set<Integer> largos = new HashSet<>();
		// Every sample must be a prefix of the final text, and more than ten distinct lengths show
		// the text is typed gradually. The wait ends when the first dialog appears.
		Espera.hasta(() -> {
			largos.add(ecuaciones.length());
			assertTrue("\t 2x+3y = 12\n\t x-y = 1\n".startsWith(ecuaciones.getText().toString()));
			return ShadowAlertDialog.getLatestAlertDialog() != null;
		});
		assertTrue("Se escribe poco a poco: " + largos, largos.size() > 10);
		assertEquals("\t 2x+3y = 12\n\t x-y = 1\n", ecuaciones.getText().toString());
		AlertDialog incognita = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pantalla.getString(R.string.despejarincognita), shadowOf(incognita).getMessage());
		// The negative button chooses y, since the next question ends in " y?".
		incognita.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Espera.pendiente();
		AlertDialog ecuacion = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pantalla.getString(R.string.elegirecuaciondespejar) + " y?", shadowOf(ecuacion).getMessage());
		// La y de la segunda ecuación.
		ecuacion.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Espera.pendiente();

		TextView pasos = (TextView) pantalla.findViewById(R.id.textView3);
		String siguePaso2 = pantalla.getString(R.string.sustituiryprimeraecuacion);
		Espera.hasta(() -> pasos.getText().toString().contains(siguePaso2));
		assertTrue(pasos.getText().toString(), pasos.getText().toString()
				.contains(pantalla.getString(R.string.despejarysegundaecuacion) + "y = (1-x)/-1"));

		// Atrás detiene la escritura.
		pantalla.onBackPressed();
		assertTrue(pantalla.isFinishing());
		Espera.durante(150);
		int largo = pasos.length();
		Espera.durante(400);
		assertEquals(largo, pasos.length());
	}

	@Test
	public void unaPausaDelHiloPrincipalNoRompeLaEscritura() throws InterruptedException {
		// Con el hilo principal parado se acumulan más letras de las que quedan por escribir.
		PantallaResolucion pantalla = resolver(0, 1, 2, 3, 12, 1, -1, 1);
		// Sleeping holds the main thread while timed letters pile up. Running them afterwards must
		// still write the equations once and stop at the first dialog with no steps.
		Thread.sleep(3500);
		Espera.pendiente();
		assertEquals("\t 2x+3y = 12\n\t x-y = 1\n", texto(pantalla, R.id.textView2));
		// Las letras de más no escriben nada mientras se espera la elección.
		assertEquals("", texto(pantalla, R.id.textView3));
		assertEquals(pantalla.getString(R.string.despejarincognita), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void elMenuAbreLaGraficaConElMismoSistema() {
		PantallaResolucion pantalla = resolver(1, 2, 2, 3, 12, 1, -1, 1);
		shadowOf(pantalla).clickMenuItem(R.id.representacion);
		Intent intent = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(PantallaGrafica.class.getName(), intent.getComponent().getClassName());
		int[] sistema = { 2, 3, 12, 1, -1, 1 };
		String[] claves = { "a", "b", "c", "d", "e", "f" };
		for (int i = 0; i < 6; i++)
			assertEquals(sistema[i], intent.getIntExtra(claves[i], 99));
		assertFalse(pantalla.isFinishing());
	}
}
