/*
 * Checks the splash screen. On create, it loads the stored preferences into the static Ajustes.
 * After 1.5 s it starts either the introduction or the saved screen and finishes itself.
 * pantallaAbierta times that wait and returns the class that was started. Each test writes
 * preferences before a launch to choose the branch, relying on Robolectric starting each test with
 * empty preferences.
 */
package com.david.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.david.Espera;
import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.problemas.PantallaProblemas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PantallaInicialTest {

	private SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
	}

	/** Arranca la pantalla de inicio y devuelve la clase de la pantalla que abre tras la espera. */
	private String pantallaAbierta() {
		// The time is taken before setup, so the measured delay covers the whole launch and must
		// reach 1500 ms.
		long antes = System.currentTimeMillis();
		PantallaInicial inicio = Robolectric.setupActivity(PantallaInicial.class);
		// peek leaves the intent queued, so getNextStartedActivity can still take it at the
		// return.
		Espera.hasta(() -> shadowOf(inicio).peekNextStartedActivity() != null);
		assertTrue("Se abre tras 1,5 s", System.currentTimeMillis() - antes >= 1500);
		assertTrue(inicio.isFinishing());
		return shadowOf(inicio).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void conPreferenciasNuevasAbreLaIntroduccion() {
		assertEquals(PantallaIntroduccion.class.getName(), pantallaAbierta());
	}

	@Test
	public void sinIntroduccionAbreLaPantallaGuardada() {
		// With the introduction off, the stored number chooses the screen: 3 gives problems and 2
		// gives self-assessment. 7 matches neither, and the equation screen opens.
		preferencias().edit().putBoolean("inicial", false).putInt("pantalla", 3).commit();
		assertEquals(PantallaProblemas.class.getName(), pantallaAbierta());
		preferencias().edit().putInt("pantalla", 2).commit();
		assertEquals(PantallaAutoevaluacion.class.getName(), pantallaAbierta());
		preferencias().edit().putInt("pantalla", 7).commit();
		assertEquals(PantallaIntroducirEcuacion.class.getName(), pantallaAbierta());
	}

	@Test
	public void cargaLosAjustesGuardados() {
		// create alone loads the settings. With empty preferences, the getters return 0, 0, 8, 0,
		// true, 1 and 1.
		Robolectric.buildActivity(PantallaInicial.class).create();
		assertEquals(0, Ajustes.getx());
		assertEquals(0, Ajustes.gety());
		assertEquals(8, Ajustes.getlongitud());
		assertEquals(0, Ajustes.getvelocidad());
		assertTrue(Ajustes.getinicio());
		assertEquals(1, Ajustes.getproblema());
		assertEquals(1, Ajustes.getpantalla());

		// "12d-3" is split at "d" into x 12 and y -3.
		preferencias().edit().putString("puntorepresentacion", "12d-3").putInt("longitud", 5)
				.putInt("pasoapaso", 1).putBoolean("inicial", false).putInt("problema", 4).putInt("pantalla", 2).commit();
		Robolectric.buildActivity(PantallaInicial.class).create();
		assertEquals(12, Ajustes.getx());
		assertEquals(-3, Ajustes.gety());
		assertEquals(5, Ajustes.getlongitud());
		assertEquals(1, Ajustes.getvelocidad());
		assertFalse(Ajustes.getinicio());
		assertEquals(4, Ajustes.getproblema());
		assertEquals(2, Ajustes.getpantalla());
	}

	@Test
	public void atrasDuranteLaEsperaNoAbreNada() {
		PantallaInicial inicio = Robolectric.setupActivity(PantallaInicial.class);
		inicio.onBackPressed();
		assertTrue(inicio.isFinishing());
		// Two seconds outlasts the 1.5 s delay, so a start still pending after Back would show up
		// here.
		Espera.durante(2000);
		assertNull(shadowOf(inicio).peekNextStartedActivity());
	}
}
