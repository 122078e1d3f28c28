/*
 * Checks the preferences screen under Robolectric. Each test seeds the shared static settings,
 * opens the screen, clicks a preference by its key, and then reads both the "preferenciasSeCuL"
 * store and the static Ajustes getters to confirm they agree. The point preference uses a custom
 * dialog with two fields and is saved as one string: x, then "d", then y. The length and step
 * preferences use standard text dialogs and save integers. Bad or empty input must show a toast
 * and leave both the stored value and Ajustes unchanged.
 */
package com.david.ajustes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.david.Espera;
import com.david.principal.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallaPreferenciasTest {

	private PantallaPreferencias pantalla;

	@Before
	public void abrir() {
		// Sets the static settings before the screen opens, so the point dialog starts at (2, -3)
		// and the introduction box starts unchecked, as the tests below assert.
		new Ajustes(2, -3, 8, 0, false, 1, 1);
		pantalla = Robolectric.setupActivity(PantallaPreferencias.class);
	}

	private SharedPreferences preferencias() {
		return pantalla.getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE);
	}

	/**
	 * Clicks the preference as a user would, passing the root screen, so it toggles or opens its
	 * dialog.
	 */
	private void pulsar(String clave) {
		pantalla.findPreference(clave).performClick(pantalla.getPreferenceScreen());
	}

	@Test
	public void laCasillaMuestraYCambiaLaIntroduccion() {
		CheckBoxPreference casilla = (CheckBoxPreference) pantalla.findPreference("inicial");
		assertFalse(casilla.isChecked());
		pulsar("inicial");
		assertTrue(casilla.isChecked());
		assertTrue(preferencias().getBoolean("inicial", false));
		assertTrue(Ajustes.getinicio());
	}

	@Test
	public void elPuntoSeGuardaComoXdY() {
		pulsar("puntorepresentacion");
		Dialog dialogo = ShadowDialog.getLatestDialog();
		EditText x = (EditText) dialogo.findViewById(R.id.puntox);
		EditText y = (EditText) dialogo.findViewById(R.id.puntoy);
		assertEquals("2", x.getText().toString());
		assertEquals("-3", y.getText().toString());
		x.setText("7");
		y.setText("-1");
		dialogo.findViewById(R.id.aceptar).performClick();
		assertFalse(dialogo.isShowing());
		// Worked example: x 7 and y -1 are saved together as "7d-1", and Ajustes is updated at the
		// same time.
		assertEquals("7d-1", preferencias().getString("puntorepresentacion", ""));
		assertEquals(7, Ajustes.getx());
		assertEquals(-1, Ajustes.gety());

		// Una letra o un campo vacío avisan y dejan el punto anterior.
		for (String mal : new String[] { "a", "" }) {
			// Each bad value must leave "7d-1" and x 7 from the accepted entry in place: "a"
			// covers a non-number and "" covers an empty field.
			pulsar("puntorepresentacion");
			dialogo = ShadowDialog.getLatestDialog();
			((EditText) dialogo.findViewById(R.id.puntox)).setText("4");
			((EditText) dialogo.findViewById(R.id.puntoy)).setText(mal);
			dialogo.findViewById(R.id.aceptar).performClick();
			assertEquals(pantalla.getString(R.string.errorintroducirpunto), ShadowToast.getTextOfLatestToast());
			assertEquals("7d-1", preferencias().getString("puntorepresentacion", ""));
			assertEquals(7, Ajustes.getx());
		}
	}

	@Test
	public void longitudYPasoAPasoGuardanEnteros() {
		escribirEnDialogo("longitud", "12");
		assertEquals(12, preferencias().getInt("longitud", 0));
		assertEquals(12, Ajustes.getlongitud());
		escribirEnDialogo("pasoapaso", "1");
		assertEquals(1, preferencias().getInt("pasoapaso", 0));
		assertEquals(1, Ajustes.getvelocidad());

		// Una caja vacía avisa y deja el valor anterior.
		escribirEnDialogo("longitud", "");
		assertEquals(pantalla.getString(R.string.errorintroducirnumero), ShadowToast.getTextOfLatestToast());
		assertEquals(12, Ajustes.getlongitud());
		escribirEnDialogo("pasoapaso", "");
		// A count of two toasts shows the empty step box was rejected too, and the earlier 1 must
		// survive in both places.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(1, preferencias().getInt("pasoapaso", 0));
		assertEquals(1, Ajustes.getvelocidad());
	}

	/**
	 * Opens the text preference's dialog, types the value and presses OK. Espera.pendiente then
	 * runs what that button left on the main thread, so the save is visible to the next assertion.
	 */
	private void escribirEnDialogo(String clave, String valor) {
		pulsar(clave);
		EditTextPreference preferencia = (EditTextPreference) pantalla.findPreference(clave);
		preferencia.getEditText().setText(valor);
		((AlertDialog) preferencia.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Espera.pendiente();
	}

	@Test
	public void acercaDeMuestraElTextoConSuEnlace() {
		pulsar("acercaSeCuL");
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		TextView mensaje = (TextView) dialogo.findViewById(android.R.id.message);
		assertTrue(mensaje.getMovementMethod() instanceof LinkMovementMethod);
		// Collects every URLSpan over the whole message. Exactly one must exist, and it must be an
		// https link.
		URLSpan[] enlaces = ((Spanned) mensaje.getText()).getSpans(0, mensaje.getText().length(), URLSpan.class);
		assertEquals(1, enlaces.length);
		assertTrue(enlaces[0].getURL().startsWith("https://"));
	}
}
