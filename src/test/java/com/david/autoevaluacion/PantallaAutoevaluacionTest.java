/*
 * Drives the self-assessment screen through its ten questions. Answering colours the chosen button
 * (and, on a miss, the correct one too), updates the hit and miss counters and locks the four
 * buttons. The next question arrives later from a java.util.Timer, so the tests poll with
 * Espera.hasta. After the tenth answer, a results dialog shows the score and offers review, repeat
 * and exit. Review replays the stored answers with the counters as they stood at each question.
 * The shared Modulos helpers cover leaving the screen and changing tabs.
 */
package com.david.autoevaluacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.david.Espera;
import com.david.Modulos;
import com.david.ajustes.Ajustes;
import com.david.principal.PantallaIntroducirEcuacion;
import com.david.principal.R;
import com.david.problemas.PantallaProblemas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PantallaAutoevaluacionTest {

	private static final int[] BOTONES = { R.id.botona, R.id.botonb, R.id.botonc, R.id.botond };

	private PantallaAutoevaluacion pantalla;

	@Before
	public void abrir() {
		// Resets the shared static settings before each test so values from another test do not
		// carry over.
		new Ajustes(0, 0, 8, 0, false, 1, 2);
		pantalla = Robolectric.setupActivity(PantallaAutoevaluacion.class);
	}

	private String texto(int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}

	private int fondo(int id) {
		// Reads back the drawable resource the background was created from, which tells the right,
		// wrong and neutral styles apart.
		return shadowOf(pantalla.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Any of the three buttons other than the correct one is a valid miss; the first one found is
	 * used.
	 */
	private int fallada() {
		for (int boton : BOTONES)
			if (boton != pantalla.ejercicios.getCorrecta())
				return boton;
		throw new AssertionError();
	}

	/** Responde y espera a que llegue la pregunta siguiente (o el diálogo final). */
	private void responder(int boton, int siguiente) {
		pantalla.findViewById(boton).performClick();
		// Questions 2 to 10 are awaited through their heading, built from R.string.pregunta and
		// the number. After the tenth answer, siguiente is 11 and no heading follows, so the
		// helper waits for the results dialog instead.
		if (siguiente <= 10)
			Espera.hasta(() -> texto(R.id.pregunta).equals(pantalla.getString(R.string.pregunta) + " " + siguiente + ":"));
		else
			Espera.hasta(() -> ShadowDialog.getLatestDialog() != null);
	}

	@Test
	public void responderMarcaLaRespuestaYPasaALaSiguiente() {
		assertEquals(pantalla.getString(R.string.pregunta) + " 1:", texto(R.id.pregunta));
		int correcta = pantalla.ejercicios.getCorrecta();
		pantalla.findViewById(correcta).performClick();
		assertEquals(R.drawable.acierto, fondo(correcta));
		assertEquals("1", texto(R.id.acertadas));
		for (int boton : BOTONES)
			assertFalse(pantalla.findViewById(boton).isClickable());

		// Only the timer brings question 2; once it arrives, all four buttons must be clickable
		// again with the neutral background.
		Espera.hasta(() -> texto(R.id.pregunta).endsWith(" 2:"));
		for (int boton : BOTONES) {
			assertTrue(pantalla.findViewById(boton).isClickable());
			assertEquals(R.drawable.respuestas, fondo(boton));
		}
		correcta = pantalla.ejercicios.getCorrecta();
		int mala = fallada();
		pantalla.findViewById(mala).performClick();
		assertEquals(R.drawable.fallo, fondo(mala));
		// On a miss, the correct button is marked as right as well, while the hit counter stays at
		// 1 from the first question.
		assertEquals(R.drawable.acierto, fondo(correcta));
		assertEquals("1", texto(R.id.acertadas));
		assertEquals("1", texto(R.id.falladas));
	}

	@Test
	public void alFinalSeMuestraLaNotaYSeRevisanLasRespuestas() {
		int[] elegidas = new int[10];
		for (int i = 0; i < 10; i++) {
			// Cuatro aciertos y seis fallos.
			elegidas[i] = i < 4 ? pantalla.ejercicios.getCorrecta() : fallada();
			responder(elegidas[i], i + 2);
		}
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		TextView resultado = (TextView) dialogo.findViewById(R.id.resultado);
		assertEquals("4", resultado.getText().toString());
		// A score of 4 out of 10 must be shown in red.
		assertEquals(pantalla.getResources().getColor(R.color.rojo), resultado.getCurrentTextColor());

		// Exit only closes the dialog. The test keeps a reference to it, so its review and repeat
		// views can still be clicked below.
		dialogo.findViewById(R.id.salir).performClick();
		assertFalse(dialogo.isShowing());

		// Revisión: vuelve a la pregunta 1 con los contadores de entonces.
		dialogo.findViewById(R.id.resultados).performClick();
		// The counters include the answer to the question on display: question 1 was a hit, so
		// they read 1 and 0, and back is locked.
		assertEquals(pantalla.getString(R.string.pregunta) + " 1:", texto(R.id.pregunta));
		assertEquals("1", texto(R.id.acertadas));
		assertEquals("0", texto(R.id.falladas));
		assertEquals(R.drawable.acierto, fondo(elegidas[0]));
		assertFalse(pantalla.findViewById(R.id.atras).isClickable());
		Button siguiente = (Button) pantalla.findViewById(R.id.siguiente);
		assertEquals(">>", siguiente.getText().toString());

		// Four clicks move from question 1 to 5. There, the counters show 4 hits (questions 1–4)
		// and 1 miss (question 5), with both the wrong choice and the right answer marked.
		for (int i = 2; i <= 5; i++)
			siguiente.performClick();
		assertEquals(pantalla.getString(R.string.pregunta) + " 5:", texto(R.id.pregunta));
		assertEquals("4", texto(R.id.acertadas));
		assertEquals("1", texto(R.id.falladas));
		assertEquals(R.drawable.fallo, fondo(elegidas[4]));
		assertEquals(R.drawable.acierto, fondo(pantalla.ejercicios.getCorrecta()));
		assertTrue(pantalla.findViewById(R.id.atras).isClickable());

		for (int i = 6; i <= 10; i++)
			siguiente.performClick();
		// At question 10, next is locked and misses total 6. Going back to 9 unlocks next and
		// drops the misses to 5.
		assertFalse(siguiente.isClickable());
		assertEquals("6", texto(R.id.falladas));
		pantalla.findViewById(R.id.atras).performClick();
		assertEquals(pantalla.getString(R.string.pregunta) + " 9:", texto(R.id.pregunta));
		assertTrue(siguiente.isClickable());
		assertEquals("5", texto(R.id.falladas));

		// Repetir abre una autoevaluación nueva y pregunta si se sale de esta.
		dialogo.findViewById(R.id.repetir).performClick();
		// Repeat starts a fresh self-assessment screen and then asks for confirmation before
		// leaving this one.
		assertEquals(PantallaAutoevaluacion.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertEquals(pantalla.getString(R.string.salirconfirmar), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void elMenuReiniciaOMuestraLaBibliografia() {
		shadowOf(pantalla).clickMenuItem(R.id.bibliografia);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pantalla.getString(R.string.bibliografia), shadowOf(dialogo).getMessage());
		assertEquals(pantalla.getString(R.string.problemas), shadowOf(dialogo).getTitle());
		assertFalse(pantalla.isFinishing());

		// The restart item reopens the same screen class and finishes the current one.
		shadowOf(pantalla).clickMenuItem(R.id.autoevaluacion);
		assertEquals(PantallaAutoevaluacion.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void salirOReiniciarEnLaPausaNoCambiaLaPregunta() {
		// Tras responder, Atrás con "sí" en una pantalla y Reiniciar del menú en otra, antes de
		// los dos segundos: ninguna pasa a la pregunta 2.
		PantallaAutoevaluacion otra = Robolectric.setupActivity(PantallaAutoevaluacion.class);
		pantalla.findViewById(R.id.botona).performClick();
		otra.findViewById(R.id.botona).performClick();
		pantalla.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(otra).clickMenuItem(R.id.autoevaluacion);
		// 2500 ms is longer than the pause after an answer, so a timer still running would have
		// changed either heading by now.
		Espera.durante(2500);
		assertEquals(pantalla.getString(R.string.pregunta) + " 1:", texto(R.id.pregunta));
		assertEquals(pantalla.getString(R.string.pregunta) + " 1:", ((TextView) otra.findViewById(R.id.pregunta)).getText().toString());
	}

	@Test
	public void salirPideConfirmacionYGuardaLaPantalla() {
		Modulos.salirGuarda(pantalla, 2);
	}

	@Test
	public void lasPestanasAbrenLosOtrosModulos() {
		Modulos.pestanasAbren(pantalla, 1, PantallaIntroducirEcuacion.class, 3, PantallaProblemas.class);
	}
}
