package com.quavarex.fourdroneattack;

import com.google.android.gms.ads.AdListener;

/**
 * Proveedor de eventos de Interstitial que principalmente se encarga de interceptar el evento
 * de cierre del anuncio y de volverlo a cargar.
 */
final class InterstitialListener extends AdListener {
    // Referencia al propio manager
    final AdManager manager;

    /**
     * Keeps the manager so that closing an ad can request the next one.
     */
    InterstitialListener(AdManager mngr) {
        manager = mngr;
    }

    /**
     * Cuando cierran el anuncio reiniciamos el contador
     */
    @Override
    public final void onAdClosed () {
        // Closing an ad resets the saved game over value to 0 and at once requests a new ad, so
        // one can be loading before the next stop().
        super.onAdClosed();
        // Se reinicia el contador del juego
        GameSettings.INSTANCE.saveGameOver(0);
        // Se invoca para que se cargue el nuevo utilizando un hilo del UI
        manager.loadInterstitial();
    }

    /**
     * A failed load is not retried here; the next showInterstitial() requests a new load instead.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded () {
        super.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
