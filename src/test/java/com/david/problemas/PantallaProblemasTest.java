/*
 * Robolectric tests for the problem list screen, each opened after a new Ajustes whose sixth
 * argument sets the problem progress. Progress is the next problem to solve: lower problems are
 * solved and starred, problems up to it open, and 6 means all five are solved. Clicks are checked
 * through the intent the screen starts.
 */
package com.david.problemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.david.Modulos;
import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.principal.PantallaIntroducirEcuacion;
import com.david.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PantallaProblemasTest {

	/**
	 * Button ids in problem order, so index i is problem i + 1.
	 */
	private static final int[] BOTONES = { R.id.problema1, R.id.problema2, R.id.problema3, R.id.problema4, R.id.problema5 };

	private PantallaProblemas abrir(int problema) {
		new Ajustes(0, 0, 8, 0, false, problema, 3);
		return Robolectric.setupActivity(PantallaProblemas.class);
	}

	@Test
	public void laListaMuestraElProgresoYAbreCadaProblema() {
		PantallaProblemas pantalla = abrir(3);
		for (int i = 0; i < 5; i++) {
			Button boton = (Button) pantalla.findViewById(BOTONES[i]);
			// With progress 3, problems 1 to 3 are clickable, and only 1 and 2 have a drawable at
			// index 2, the right side of the button.
			assertEquals("problema " + (i + 1), i < 3, boton.isClickable());
			assertEquals("estrella " + (i + 1), i < 2, boton.getCompoundDrawables()[2] != null);
		}
		pantalla.findViewById(R.id.problema3).performClick();
		Intent intent = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(PantallaResolverProblemas.class.getName(), intent.getComponent().getClassName());
		// Default 0 makes a missing "ejercicio" extra fail the check.
		assertEquals(3, intent.getIntExtra("ejercicio", 0));
	}

	@Test
	public void losExtremosDelProgreso() {
		PantallaProblemas pantalla = abrir(1);
		assertTrue(pantalla.findViewById(R.id.problema1).isClickable());
		for (int i = 1; i < 5; i++)
			assertFalse(pantalla.findViewById(BOTONES[i]).isClickable());
		// At progress 1 nothing is solved yet, so the first button opens but has no star.
		assertNull(((Button) pantalla.findViewById(R.id.problema1)).getCompoundDrawables()[2]);

		// Con los cinco resueltos todos tienen estrella.
		pantalla = abrir(6);
		for (int boton : BOTONES) {
			assertTrue(pantalla.findViewById(boton).isClickable());
			assertNotNull(((Button) pantalla.findViewById(boton)).getCompoundDrawables()[2]);
		}
	}

	@Test
	public void elEjemploAbreElCuestionario() {
		PantallaProblemas pantalla = abrir(1);
		pantalla.findViewById(R.id.ejemplo).performClick();
		assertEquals(PantallaProblemasComprension.class.getName(),
				shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void salirPideConfirmacionYGuardaLaPantalla() {
		Modulos.salirGuarda(abrir(1), 3);
	}

	@Test
	public void lasPestanasAbrenLosOtrosModulos() {
		// Delegated to the shared Modulos helper with the two other modules' activity classes,
		// each preceded by an index.
		Modulos.pestanasAbren(abrir(1), 1, PantallaIntroducirEcuacion.class, 2, PantallaAutoevaluacion.class);
	}
}
