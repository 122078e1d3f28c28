/*
 * Launches the app under Robolectric. It asks the package manager for this package's launcher
 * activity and builds it with the launcher intent. It then runs the main looper until that
 * activity starts another one, and builds the started screen with the very intent it was given.
 * With native graphics, drawing the decor view into a bitmap produces real pixels, which are
 * written out as a PNG and its path printed.
 */
package com.david.principal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Arranca la aplicación en Robolectric: abre la actividad lanzadora del manifiesto, deja correr
 * los 1,5 s de la pantalla de inicio, escribe la clase de la pantalla que se abre y guarda su
 * captura en target/pantalla.png. Se lanza con mvn test -Dtest=Arranque.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		// Restricting the intent to the app's package keeps other launchers out. The first match
		// is taken, and an empty result throws at get(0).
		Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(lanzador, 0).get(0);
		Class<? extends Activity> clase = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity inicio = Robolectric.buildActivity(clase, lanzador).setup().get();
		long limite = System.currentTimeMillis() + 5000;
		Intent siguiente = null;
		// Polls every 50 ms for up to 5 s while running queued main-thread work. If nothing starts
		// in time, siguiente stays null and the next step throws, ending the run.
		while (siguiente == null && System.currentTimeMillis() < limite) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			siguiente = shadowOf(inicio).getNextStartedActivity();
		}
		Class<? extends Activity> abierta = Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the started intent lets the new screen see the same extras it would get on a
		// device.
		Activity pantalla = Robolectric.buildActivity(abierta, siguiente).setup().get();
		System.out.println("Pantalla abierta: " + abierta.getName());
		View vista = pantalla.getWindow().getDecorView();
		// The bitmap takes the size the decor view got during setup, and ARGB_8888 keeps full
		// colour for the PNG.
		Bitmap captura = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
		vista.draw(new Canvas(captura));
		File png = new File("target/pantalla.png");
		try (FileOutputStream salida = new FileOutputStream(png)) {
			captura.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Captura: " + png.getAbsolutePath());
	}
}
