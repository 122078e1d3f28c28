/*
 * Robolectric tests for the screen that draws the two lines of a system and can pan, zoom and jump
 * to a point. Ajustes supplies the window centre and length in units, and intent extras supply the
 * coefficients a to f of ax+by=c and dx+ey=f. The drawing view is rendered into a fixed 400-pixel
 * bitmap whose pixels are sampled by colour. Range checks read the view's getters: geta1 and getb1
 * for the x limits, gety for the vertical position and getlongitud for the span.
 */
package com.david.representacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.david.ajustes.Ajustes;
import com.david.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Canvas calls produce real pixels, which the colour sampling depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PantallaGraficaTest {

	private static final double DELTA = 1e-9;

	private PantallaGrafica pantalla;
	private Representacion fondo;

	/**
	 * The first three arguments are the centre x, the centre y and the length in units; sistema
	 * needs at least six values.
	 */
	private void abrir(int x, int y, int longitud, int... sistema) {
		new Ajustes(x, y, longitud, 1, false, 1, 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PantallaGrafica.class);
		String[] claves = { "a", "b", "c", "d", "e", "f" };
		for (int i = 0; i < 6; i++)
			intent.putExtra(claves[i], sistema[i]);
		pantalla = Robolectric.buildActivity(PantallaGrafica.class, intent).setup().get();
		RelativeLayout lienzo = (RelativeLayout) pantalla.findViewById(R.id.RelativeLayout1);
		// Relies on the drawing view being the layout's last child.
		fondo = (Representacion) lienzo.getChildAt(lienzo.getChildCount() - 1);
	}

	private String texto(int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}

	private Bitmap dibujar() {
		// The canvas size is fixed, so pixels per unit is 400 divided by the length, whatever the
		// activity's layout size.
		Bitmap imagen = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		imagen.eraseColor(Color.WHITE);
		fondo.draw(new Canvas(imagen));
		return imagen;
	}

	/** Cuenta los píxeles de un color puro en un cuadrado de 5x5 alrededor de (x, y). */
	private static int pixeles(Bitmap imagen, int x, int y, int color) {
		int cuenta = 0;
		// Reads from x-2 to x+2 and from y-2 to y+2, so callers keep points at least two pixels
		// inside the bitmap.
		for (int i = x - 2; i <= x + 2; i++)
			for (int j = y - 2; j <= y + 2; j++)
				if (imagen.getPixel(i, j) == color)
					cuenta++;
		return cuenta;
	}

	@Test
	public void dibujaLasDosRectasAlrededorDelPuntoGuardado() {
		// y = 2 en azul y x = -1 en rojo, centrado en (1, 0) con 8 unidades: 50 píxeles cada una.
		abrir(1, 0, 8, 0, 1, 2, 1, 0, -1);
		assertEquals("y = 2", texto(R.id.ecuacion1));
		assertEquals("x = -1", texto(R.id.ecuacion2));
		assertEquals(pantalla.getString(R.string.rectassecantes), texto(R.id.posicion));
		// Centre 1 with 8 units gives x from 1 - 4 = -3 to 1 + 4 = 5.
		assertEquals(-3, fondo.geta1(), DELTA);
		assertEquals(5, fondo.getb1(), DELTA);
		Bitmap imagen = dibujar();
		// y = 2 lies (4 - 2) * 50 = 100 pixels from the top, and x = -1 lies (-1 + 3) * 50 = 100
		// pixels from the left. The first line is drawn blue and the second red.
		assertTrue(pixeles(imagen, 300, 100, Color.BLUE) > 0);
		assertTrue(pixeles(imagen, 100, 300, Color.RED) > 0);
		assertEquals(0, pixeles(imagen, 300, 300, Color.BLUE) + pixeles(imagen, 300, 300, Color.RED));
	}

	@Test
	public void conLongitudImparElRangoSigueCentrado() {
		// 5 unidades de 80 píxeles desde x = -2,5: la recta x = -1 cae en el píxel 120.
		abrir(0, 0, 5, 0, 1, 2, 1, 0, -1);
		assertEquals(-2.5, fondo.geta1(), DELTA);
		assertEquals(2.5, fondo.getb1(), DELTA);
		assertTrue(pixeles(dibujar(), 120, 300, Color.RED) > 0);

		// Con 6 unidades, acercar deja 3 unidades centradas.
		abrir(0, 0, 6, 0, 1, 2, 1, 0, -1);
		((ZoomControls) pantalla.findViewById(R.id.zoomControls1)).getChildAt(1).performClick();
		// Zoom control child 1 halves the span: 6 units become 3, still centred as -1.5 to 1.5.
		assertEquals(3, fondo.getlongitud());
		assertEquals(-1.5, fondo.geta1(), DELTA);
		assertEquals(1.5, fondo.getb1(), DELTA);
	}

	@Test
	public void laPosicionRelativaDeLasRectas() {
		abrir(0, 0, 8, 2, 3, 12, 1, -1, 1);
		String secantes = pantalla.getString(R.string.rectassecantes);
		String paralelas = pantalla.getString(R.string.rectasparalelas);
		String coincidentes = pantalla.getString(R.string.rectascoincidentes);
		// Arguments are a, b, c, d, e, f. The cases cover crossing, parallel and coincident lines,
		// including vertical and horizontal lines and zero constants.
		assertEquals(secantes, pantalla.CalcularPosicion(2, 3, 12, 1, -1, 1));
		assertEquals(secantes, pantalla.CalcularPosicion(2, 0, 4, 0, 3, 6));
		assertEquals(paralelas, pantalla.CalcularPosicion(1, 1, 1, 2, 2, 3));
		assertEquals(paralelas, pantalla.CalcularPosicion(2, 0, 4, 3, 0, 7));
		assertEquals(paralelas, pantalla.CalcularPosicion(0, 2, 4, 0, 3, 7));
		assertEquals(coincidentes, pantalla.CalcularPosicion(1, 1, 2, 2, 2, 4));
		assertEquals(coincidentes, pantalla.CalcularPosicion(2, 0, 4, 3, 0, 6));
		assertEquals(coincidentes, pantalla.CalcularPosicion(0, 2, 4, 0, 3, 6));
		assertEquals(coincidentes, pantalla.CalcularPosicion(1, 1, 0, 2, 2, 0));
		// With b non-zero the equation is solved for y, and b = -1 folds into the signs as -1+x.
		// With b = 0 it is solved for x, so 6/3 reduces to 2.
		assertEquals("y = (12-2x)/3", pantalla.CalcularEcuacion(2, 3, 12));
		assertEquals("y = -1+x", pantalla.CalcularEcuacion(1, -1, 1));
		assertEquals("x = 2", pantalla.CalcularEcuacion(3, 0, 6));
	}

	@Test
	public void elZoomAcercaYAlejaDentroDeSusLimites() {
		abrir(2, 0, 8, 2, 3, 12, 1, -1, 1);
		ZoomControls zoom = (ZoomControls) pantalla.findViewById(R.id.zoomControls1);
		// Halving 8 gives 4 and then 2, and a third click stays at 2. Each time the span matches
		// the length and the centre stays at x = 2.
		for (int longitud : new int[] { 4, 2, 2 }) {
			zoom.getChildAt(1).performClick();
			assertEquals(longitud, fondo.getlongitud());
			assertEquals(longitud, fondo.getb1() - fondo.geta1(), DELTA);
			assertEquals(2, (fondo.geta1() + fondo.getb1()) / 2, DELTA);
		}
		// Child 0 doubles the span: 2 reaches 1024 after nine clicks, and the remaining three
		// leave it there.
		for (int vez = 0; vez < 12; vez++)
			zoom.getChildAt(0).performClick();
		assertEquals(1024, fondo.getlongitud());
		assertEquals(1024, fondo.getb1() - fondo.geta1(), DELTA);
		assertEquals(2, (fondo.geta1() + fondo.getb1()) / 2, DELTA);
	}

	@Test
	public void arrastrarMueveLaVista() {
		abrir(0, 0, 8, 2, 3, 12, 1, -1, 1);
		dibujar();
		// The value is read after drawing on the 400-pixel canvas: 400 / 8 = 50 pixels per unit.
		assertEquals(50, fondo.getintervalo(), DELTA);
		long ahora = SystemClock.uptimeMillis();
		pantalla.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora, MotionEvent.ACTION_DOWN, 200, 200, 0));
		// The finger moves 100 pixels left and 50 down. At 50 pixels per unit, the x range shifts
		// 2 units from -4..4 to -2..6, and gety goes from 0 to -1.
		pantalla.dispatchTouchEvent(MotionEvent.obtain(ahora, ahora + 10, MotionEvent.ACTION_MOVE, 100, 250, 0));
		assertEquals(-2, fondo.geta1(), DELTA);
		assertEquals(6, fondo.getb1(), DELTA);
		assertEquals(-1, fondo.gety(), DELTA);
	}

	@Test
	public void irAUnPuntoMueveLaVistaYLoMarca() {
		abrir(0, 0, 8, 2, 3, 12, 1, -1, 1);
		shadowOf(pantalla).clickMenuItem(0);
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals(pantalla.getString(R.string.introducirpunto), ((TextView) dialogo.findViewById(R.id.textView4)).getText().toString());
		((EditText) dialogo.findViewById(R.id.puntox)).setText("3");
		((EditText) dialogo.findViewById(R.id.puntoy)).setText("-2");
		dialogo.findViewById(R.id.aceptar).performClick();
		assertFalse(dialogo.isShowing());
		// Entering (3, -2) recentres the 8-unit range on x = 3, giving -1 to 7. gety becomes 2,
		// the entered y with its sign reversed, and the point is flagged for drawing.
		assertEquals(-1, fondo.geta1(), DELTA);
		assertEquals(7, fondo.getb1(), DELTA);
		assertEquals(2, fondo.gety(), DELTA);
		assertEquals(1, fondo.getpintarpunto());
		// El punto se marca en naranja en el centro del lienzo.
		int naranja = pantalla.getResources().getColor(R.color.naranja);
		// After recentring, the point sits at the canvas centre, (200, 200).
		assertTrue(pixeles(dibujar(), 200, 200, naranja) > 0);

		// A non-numeric x and an empty x both give the error toast and leave the range where the
		// valid entry put it.
		for (String mal : new String[] { "x", "" }) {
			shadowOf(pantalla).clickMenuItem(0);
			dialogo = ShadowDialog.getLatestDialog();
			((EditText) dialogo.findViewById(R.id.puntox)).setText(mal);
			((EditText) dialogo.findViewById(R.id.puntoy)).setText("5");
			dialogo.findViewById(R.id.aceptar).performClick();
			assertEquals(pantalla.getString(R.string.errorintroducirpunto), ShadowToast.getTextOfLatestToast());
			assertEquals(-1, fondo.geta1(), DELTA);
		}
	}
}
