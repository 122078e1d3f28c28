/*
 * Checks the worked-problem flow. The comprehension screen asks four questions with three radio
 * answers each. A wrong pick turns red, locks the radios and, after a timer, shows a dialog whose
 * positive button unlocks them in white on the same question. A right pick turns lime and the next
 * statement arrives later; the fourth right answer starts the three-phase screen and finishes.
 * That screen reads an int extra "fase": the next phase it requests is 3 with no extra and 4 from
 * 3, and phase 4 offers exit and repeat.
 */
package com.david.problemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.david.Espera;
import com.david.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EjemploProblemasTest {

	private static final int[] RADIOS = { R.id.radio1, R.id.radio2, R.id.radio3 };

	/**
	 * Resolves a colour resource so it can be compared with getCurrentTextColor.
	 */
	private int color(int id) {
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	@Test
	public void unFalloMuestraElEnunciadoYLiberaLasRespuestas() {
		PantallaProblemasComprension pantalla = Robolectric.setupActivity(PantallaProblemasComprension.class);
		RadioButton mala = (RadioButton) pantalla.findViewById(R.id.radio2);
		mala.performClick();
		assertEquals(color(R.color.rojo), mala.getCurrentTextColor());
		for (int radio : RADIOS)
			assertFalse(pantalla.findViewById(radio).isClickable());

		// The dialog is shown from a timer thread's task, so the test polls for it.
		Espera.hasta(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pantalla.getString(R.string.tituloproblema1), shadowOf(dialogo).getTitle());
		assertEquals(pantalla.getString(R.string.preguntaproblemaresuelto), shadowOf(dialogo).getMessage());
		// The positive button's work runs on the main thread, so Espera.pendiente executes it
		// before the radios are checked.
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Espera.pendiente();
		for (int radio : RADIOS) {
			assertTrue(pantalla.findViewById(radio).isClickable());
			assertEquals(color(R.color.blanco), ((RadioButton) pantalla.findViewById(radio)).getCurrentTextColor());
		}
		assertEquals(pantalla.getString(R.string.preguntaresuelto1), ((TextView) pantalla.findViewById(R.id.enunciado)).getText().toString());
	}

	@Test
	public void cuatroAciertosLlevanALasFases() {
		PantallaProblemasComprension pantalla = Robolectric.setupActivity(PantallaProblemasComprension.class);
		TextView enunciado = (TextView) pantalla.findViewById(R.id.enunciado);
		// Correct radio for each of the four questions, and the statement expected after each of
		// the first three.
		int[] correctas = { R.id.radio1, R.id.radio3, R.id.radio2, R.id.radio3 };
		int[] siguientes = { R.string.preguntaresuelto2, R.string.preguntaresuelto3, R.string.preguntaresuelto4 };
		for (int i = 0; i < 4; i++) {
			RadioButton buena = (RadioButton) pantalla.findViewById(correctas[i]);
			buena.performClick();
			assertEquals(color(R.color.lima), buena.getCurrentTextColor());
			if (i < 3) {
				String siguiente = pantalla.getString(siguientes[i]);
				Espera.hasta(() -> enunciado.getText().toString().equals(siguiente));
			}
		}
		Espera.hasta(() -> shadowOf(pantalla).peekNextStartedActivity() != null);
		Intent fases = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(PantallaProblemas3Fases.class.getName(), fases.getComponent().getClassName());
		// The fourth answer starts the phase screen with no extras, which is the default branch
		// that fase(null) rebuilds below.
		assertNull(fases.getExtras());
		assertTrue(pantalla.isFinishing());
	}

	/**
	 * null leaves the "fase" extra out entirely, rather than setting it to a value.
	 */
	private PantallaProblemas3Fases fase(Integer numero) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PantallaProblemas3Fases.class);
		if (numero != null)
			intent.putExtra("fase", numero);
		return Robolectric.buildActivity(PantallaProblemas3Fases.class, intent).setup().get();
	}

	@Test
	public void lasFasesSeSucedenYLaUltimaPermiteRepetir() {
		PantallaProblemas3Fases pantalla = fase(null);
		pantalla.findViewById(R.id.button1).performClick();
		// Without an extra, button1 asks for phase 3 and finishes this screen.
		assertEquals(3, shadowOf(pantalla).getNextStartedActivity().getIntExtra("fase", 0));
		assertTrue(pantalla.isFinishing());

		pantalla = fase(3);
		assertEquals(pantalla.getString(R.string.titulofase3), ((TextView) pantalla.findViewById(R.id.comprension)).getText().toString());
		pantalla.findViewById(R.id.button1).performClick();
		assertEquals(4, shadowOf(pantalla).getNextStartedActivity().getIntExtra("fase", 0));

		pantalla = fase(4);
		assertEquals(pantalla.getString(R.string.textofase41), ((TextView) pantalla.findViewById(R.id.titulo)).getText().toString());
		Button salir = (Button) pantalla.findViewById(R.id.button1);
		assertEquals(pantalla.getString(R.string.salir), salir.getText().toString());
		salir.performClick();
		// Exit finishes phase 4 without starting anything; repeat, checked on a fresh phase 4,
		// returns to the comprehension screen.
		assertTrue(pantalla.isFinishing());
		assertNull(shadowOf(pantalla).getNextStartedActivity());

		pantalla = fase(4);
		Button repetir = (Button) pantalla.findViewById(R.id.button2);
		assertEquals(pantalla.getString(R.string.repetir), repetir.getText().toString());
		repetir.performClick();
		assertEquals(PantallaProblemasComprension.class.getName(),
				shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pantalla.isFinishing());
	}
}
