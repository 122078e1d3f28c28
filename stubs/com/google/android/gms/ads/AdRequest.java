/*
 * Sustituto sencillo de la petición de anuncios: el servicio de anuncios no se reconstruye aquí.
 * Solo permite construir la petición que la aplicación entrega a AdView.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
