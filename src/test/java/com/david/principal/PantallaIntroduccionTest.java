/*
 * Checks the arrow on the introduction screen. It opens the screen saved in Ajustes and finishes.
 * Only when the repetir box is ticked does it also save inicial as false, clear the flag in
 * Ajustes and show a toast. The first test then launches the splash again to confirm the
 * introduction is skipped.
 */
package com.david.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.david.Espera;
import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallaIntroduccionTest {

	private SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
	}

	@Test
	public void conLaCasillaMarcadaNoVuelveAMostrarse() {
		// Seeded with saved screen 2 and the introduction on, so the arrow should lead to
		// self-assessment.
		new Ajustes(0, 0, 8, 0, true, 1, 2);
		PantallaIntroduccion introduccion = Robolectric.setupActivity(PantallaIntroduccion.class);
		((CheckBox) introduccion.findViewById(R.id.repetir)).setChecked(true);
		introduccion.findViewById(R.id.flecha).performClick();

		assertEquals(PantallaAutoevaluacion.class.getName(),
				shadowOf(introduccion).getNextStartedActivity().getComponent().getClassName());
		assertTrue(introduccion.isFinishing());
		assertFalse(preferencias().getBoolean("inicial", true));
		assertFalse(Ajustes.getinicio());
		assertEquals(introduccion.getString(R.string.mostrarpantallainicial), ShadowToast.getTextOfLatestToast());

		// El siguiente arranque ya no pasa por la introducción.
		PantallaInicial inicio = Robolectric.setupActivity(PantallaInicial.class);
		// The preferences hold only inicial, so the splash falls back to its default screen, the
		// equation one, and not the 2 set only in Ajustes.
		Espera.hasta(() -> shadowOf(inicio).peekNextStartedActivity() != null);
		assertEquals(PantallaIntroducirEcuacion.class.getName(),
				shadowOf(inicio).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sinMarcarSoloAbreLaPantallaGuardada() {
		new Ajustes(0, 0, 8, 0, true, 1, 1);
		PantallaIntroduccion introduccion = Robolectric.setupActivity(PantallaIntroduccion.class);
		introduccion.findViewById(R.id.flecha).performClick();

		assertEquals(PantallaIntroducirEcuacion.class.getName(),
				shadowOf(introduccion).getNextStartedActivity().getComponent().getClassName());
		// Without the box ticked, the key is never written at all, and no toast is shown.
		assertFalse(preferencias().contains("inicial"));
		assertTrue(Ajustes.getinicio());
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
