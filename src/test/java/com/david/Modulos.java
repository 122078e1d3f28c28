package com.david;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.TabHost;

import com.david.ajustes.PantallaPreferencias;
import com.david.principal.R;

import org.robolectric.shadows.ShadowAlertDialog;

/** Comprobaciones comunes a las tres pantallas principales: salir y cambiar de pestaña. */
public final class Modulos {

	private Modulos() {
	}

	/** Atrás pide confirmación: "no" sigue en la pantalla y "sí" guarda su número y la cierra. */
	public static void salirGuarda(Activity pantalla, int numero) {
		pantalla.onBackPressed();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pantalla.getString(R.string.salirconfirmar), shadowOf(dialogo).getMessage());
		dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Espera.pendiente();
		assertFalse(pantalla.isFinishing());
		pantalla.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Espera.pendiente();
		assertTrue(pantalla.isFinishing());
		assertEquals(numero, pantalla.getSharedPreferences("preferenciasSeCuL", Context.MODE_PRIVATE).getInt("pantalla", 0));
	}

	/**
	 * La primera pestaña abre las preferencias sin cerrar la pantalla; las de los otros dos módulos
	 * abren su pantalla y cierran esta.
	 */
	public static void pestanasAbren(Activity pantalla, int pestana1, Class<?> modulo1, int pestana2, Class<?> modulo2) {
		TabHost pestanas = (TabHost) pantalla.findViewById(R.id.tabhost);
		pestanas.setCurrentTab(0);
		assertEquals(PantallaPreferencias.class.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertFalse(pantalla.isFinishing());
		pestanas.setCurrentTab(pestana1);
		assertEquals(modulo1.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pantalla.isFinishing());
		pestanas.setCurrentTab(pestana2);
		assertEquals(modulo2.getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
	}
}
