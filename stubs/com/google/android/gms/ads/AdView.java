/*
 * Sustituto sencillo del banner de anuncios: el servicio de anuncios no se reconstruye aquí.
 * Es una vista vacía, sin altura, que acepta las llamadas de la aplicación y no muestra ningún
 * anuncio.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int anchoSpec, int altoSpec) {
		setMeasuredDimension(getDefaultSize(0, anchoSpec), 0);
	}

	/** No pide ningún anuncio. */
	public void loadAd(AdRequest request) {
	}

	/** No hay recursos que liberar. */
	public void destroy() {
	}
}
