package com.david;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Las pantallas esperan con java.util.Timer, que corre en un hilo real: se deja pasar el tiempo
 * y se ejecuta lo que el temporizador entrega al hilo principal hasta que se cumple la condición.
 */
public final class Espera {

	private Espera() {
	}

	public static void hasta(BooleanSupplier condicion) {
		long limite = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condicion.getAsBoolean())
				return;
			if (System.currentTimeMillis() > limite)
				throw new AssertionError("La condición no se cumplió a tiempo");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Ejecuta lo que espera en el hilo principal, como la respuesta a un botón de un diálogo. */
	public static void pendiente() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Deja pasar el tiempo indicado ejecutando lo que llegue al hilo principal. */
	public static void durante(long milisegundos) {
		long fin = System.currentTimeMillis() + milisegundos;
		hasta(() -> System.currentTimeMillis() >= fin);
	}
}
