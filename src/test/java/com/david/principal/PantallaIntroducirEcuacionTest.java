/*
 * Checks the screen where the six coefficients of a system are typed. Each of the three method
 * buttons opens the resolution screen with a "valor" extra of 1, 2 or 3 plus the six values as int
 * extras "a" to "f". The graph button opens the graph screen with the same six extras. escribir
 * fills the fields and comprobarSistema reads the extras back. A missing or lone "-" in c or f, or
 * a zero pair a,b or d,e, must show a toast and start nothing.
 */
package com.david.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.david.Modulos;
import com.david.ajustes.Ajustes;
import com.david.autoevaluacion.PantallaAutoevaluacion;
import com.david.problemas.PantallaProblemas;
import com.david.representacion.PantallaGrafica;
import com.david.resolucion.PantallaResolucion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallaIntroducirEcuacionTest {

	private PantallaIntroducirEcuacion pantalla;

	@Before
	public void abrir() {
		new Ajustes(0, 0, 8, 0, false, 1, 1);
		pantalla = Robolectric.setupActivity(PantallaIntroducirEcuacion.class);
	}

	private void escribir(String a, String b, String c, String d, String e, String f) {
		((EditText) pantalla.findViewById(R.id.a)).setText(a);
		((EditText) pantalla.findViewById(R.id.b)).setText(b);
		((EditText) pantalla.findViewById(R.id.c)).setText(c);
		((EditText) pantalla.findViewById(R.id.d)).setText(d);
		((EditText) pantalla.findViewById(R.id.e)).setText(e);
		((EditText) pantalla.findViewById(R.id.f)).setText(f);
	}

	private void comprobarSistema(Intent intent, int a, int b, int c, int d, int e, int f) {
		// 99 is the fallback because no field in these tests produces it, so an absent extra fails
		// instead of matching.
		assertEquals(a, intent.getIntExtra("a", 99));
		assertEquals(b, intent.getIntExtra("b", 99));
		assertEquals(c, intent.getIntExtra("c", 99));
		assertEquals(d, intent.getIntExtra("d", 99));
		assertEquals(e, intent.getIntExtra("e", 99));
		assertEquals(f, intent.getIntExtra("f", 99));
	}

	@Test
	public void losBotonesAbrenLaResolucionYLaGrafica() {
		// Vacío vale 1 y un "-" solo vale -1.
		escribir("", "-", "5", "2", "3", "-1");
		// The same fields must give the same six extras for all three methods; only "valor"
		// changes.
		int[][] botones = { { R.id.sustitucion, 1 }, { R.id.igualacion, 2 }, { R.id.reduccion, 3 } };
		for (int[] boton : botones) {
			pantalla.findViewById(boton[0]).performClick();
			Intent intent = shadowOf(pantalla).getNextStartedActivity();
			assertEquals(PantallaResolucion.class.getName(), intent.getComponent().getClassName());
			assertEquals(boton[1], intent.getIntExtra("valor", 0));
			comprobarSistema(intent, 1, -1, 5, 2, 3, -1);
		}
		// A typed 0 in c stays 0. Only c and f refuse emptiness, while empty a, b, d and e become
		// 1.
		escribir("-", "", "0", "", "-", "7");
		pantalla.findViewById(R.id.grafica).performClick();
		Intent intent = shadowOf(pantalla).getNextStartedActivity();
		assertEquals(PantallaGrafica.class.getName(), intent.getComponent().getClassName());
		comprobarSistema(intent, -1, 1, 0, 1, -1, 7);
	}

	@Test
	public void losDatosIncompletosOCerosAvisan() {
		// An empty c on a method button, then an empty f on the graph button, must each raise the
		// missing-term toast.
		escribir("2", "3", "", "1", "1", "4");
		pantalla.findViewById(R.id.sustitucion).performClick();
		assertEquals(pantalla.getString(R.string.errorfaltanterminos), ShadowToast.getTextOfLatestToast());
		escribir("2", "3", "1", "1", "1", "");
		pantalla.findViewById(R.id.grafica).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		// Un "-" solo no es un término independiente.
		escribir("2", "3", "-", "1", "1", "4");
		pantalla.findViewById(R.id.sustitucion).performClick();
		escribir("2", "3", "1", "1", "1", "-");
		pantalla.findViewById(R.id.grafica).performClick();
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals(pantalla.getString(R.string.errorfaltanterminos), ShadowToast.getTextOfLatestToast());

		// a and b both 0, then d and e both 0: either pair leaves an equation without unknowns and
		// gives the zero-coefficient toast.
		escribir("0", "0", "1", "1", "1", "4");
		pantalla.findViewById(R.id.igualacion).performClick();
		assertEquals(pantalla.getString(R.string.errorcoeficientescero), ShadowToast.getTextOfLatestToast());
		escribir("1", "1", "1", "0", "0", "4");
		pantalla.findViewById(R.id.reduccion).performClick();
		assertEquals(pantalla.getString(R.string.errorcoeficientescero), ShadowToast.getTextOfLatestToast());
		// None of the rejected inputs may have started a screen.
		assertNull(shadowOf(pantalla).getNextStartedActivity());
	}

	@Test
	public void salirPideConfirmacionYGuardaLaPantalla() {
		Modulos.salirGuarda(pantalla, 1);
	}

	@Test
	public void lasPestanasAbrenLosOtrosModulos() {
		Modulos.pestanasAbren(pantalla, 2, PantallaAutoevaluacion.class, 3, PantallaProblemas.class);
	}
}
