package com.quavarex.fourdroneattack;

import com.google.android.gms.ads.AdRequest;

/**
 * Muestra un anuncio precargado, si el anuncio no esta cargado lo intenta cargar de la fuente proveedora de anuncios
 */
final class ShowAdTask implements Runnable {
	final AdManager manager;

	ShowAdTask (AdManager manager) {
		this.manager = manager;
	}

	/**
	 * Se ejecuta en el hilo de UI de Android e invoca al anuncio
	 */
	@Override
	public final void run() {
        // An ad is shown only when fully loaded. Otherwise this call only starts a load and shows
        // nothing.
        if (manager.interstitial.isLoaded()) {
            manager.interstitial.show();
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			manager.interstitial.loadAd(adRequest);
        }
	}
}
