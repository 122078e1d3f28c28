/*
 * Robolectric tests for the screen that checks the two answers to one problem. Each test opens it
 * with a progress value in Ajustes and the problem number as the "ejercicio" extra, then types
 * both answers and presses the check button. A correct answer to the current problem raises
 * progress by one in Ajustes and in preferences and closes the screen. A problem already solved
 * leaves both untouched, and wrong or unreadable answers only show a toast.
 */
package com.david.problemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.david.ajustes.Ajustes;
import com.david.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallaResolverProblemasTest {

	private PantallaResolverProblemas abrir(int progreso, int ejercicio) {
		new Ajustes(0, 0, 8, 0, false, progreso, 3);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PantallaResolverProblemas.class);
		intent.putExtra("ejercicio", ejercicio);
		return Robolectric.buildActivity(PantallaResolverProblemas.class, intent).setup().get();
	}

	/**
	 * Both fields are set before each click, so each call replaces the previous attempt's text.
	 */
	private void responder(PantallaResolverProblemas pantalla, String primera, String segunda) {
		((EditText) pantalla.findViewById(R.id.respuestaprimera)).setText(primera);
		((EditText) pantalla.findViewById(R.id.respuestasegunda)).setText(segunda);
		pantalla.findViewById(R.id.comprobacion).performClick();
	}

	private SharedPreferences preferencias() {
		// The file the screen stores progress in; Robolectric resets it between tests, which lets
		// the repeated-problem test expect no "problema" key.
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
	}

	@Test
	public void resolverElPrimeroDesbloqueaElSiguiente() {
		// Problem 1 is the current problem at progress 1, so 58 and 42 move progress to 2.
		PantallaResolverProblemas pantalla = abrir(1, 1);
		responder(pantalla, "58", "42");
		assertEquals(pantalla.getString(R.string.aciertodesbloqueo), ShadowToast.getTextOfLatestToast());
		assertEquals(2, Ajustes.getproblema());
		assertEquals(2, preferencias().getInt("problema", 0));
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void unProblemaYaResueltoNoCambiaElProgreso() {
		// Problem 2 is below progress 3, so it counts as already solved, yet its own title and
		// text must still load.
		PantallaResolverProblemas pantalla = abrir(3, 2);
		assertEquals(pantalla.getString(R.string.tituloproblema2), ((TextView) pantalla.findViewById(R.id.titulo)).getText().toString());
		assertEquals(pantalla.getString(R.string.textoproblema2a), ((TextView) pantalla.findViewById(R.id.textoprimera)).getText().toString());
		responder(pantalla, "20", "30");
		assertEquals(pantalla.getString(R.string.aciertorepetido), ShadowToast.getTextOfLatestToast());
		assertEquals(3, Ajustes.getproblema());
		assertFalse(preferencias().contains("problema"));
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void elQuintoCompletaLosProblemas() {
		PantallaResolverProblemas pantalla = abrir(5, 5);
		responder(pantalla, "5", "4");
		assertEquals(pantalla.getString(R.string.aciertotodos), ShadowToast.getTextOfLatestToast());
		// Solving the fifth stores 6, the value the list screen shows as all five starred.
		assertEquals(6, preferencias().getInt("problema", 0));
	}

	@Test
	public void lasRespuestasMalasOVaciasAvisan() {
		PantallaResolverProblemas pantalla = abrir(1, 1);
		// The correct numbers in swapped order fail, so each answer is checked against its own
		// field.
		responder(pantalla, "42", "58");
		assertEquals(pantalla.getString(R.string.fallo), ShadowToast.getTextOfLatestToast());
		responder(pantalla, "", "42");
		assertEquals(pantalla.getString(R.string.errorintroducirsolucion), ShadowToast.getTextOfLatestToast());
		// A non-numeric answer gets the same message as an empty one.
		responder(pantalla, "58", "cuarenta");
		assertEquals(pantalla.getString(R.string.errorintroducirsolucion), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Ajustes.getproblema());
		assertFalse(pantalla.isFinishing());
	}
}
