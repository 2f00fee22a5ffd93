package com.quavarex.fourdroneattack;

import com.google.android.gms.ads.AdRequest;

/**
 * Tarea que construye la peticion del anuncio y lo carga, para ser ejecutada en el thread de UI de Android
 */
final class LoadAdTask implements Runnable {
	// Referencia para tener acceso al manager de la clase
	final AdManager manager;

	LoadAdTask(AdManager manager) {
		this.manager = manager;
	}

	/**
	 * Must run on the Android UI thread; AdManager.loadInterstitial() posts it there.
	 */
	@Override
	public final void run () {
        // A new default request is built on every run.
        AdRequest adRequest = new AdRequest.Builder().build();
		manager.interstitial.loadAd(adRequest);
	}
}
