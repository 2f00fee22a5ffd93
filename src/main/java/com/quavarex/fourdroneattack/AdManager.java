package com.quavarex.fourdroneattack;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.InterstitialAd;
import com.quavarex.fourdroneattack.free.R;

/**
 *  Clase de administracion de anuncios intersticiales
 */
public class AdManager implements GameListener {
	/**
	 * The interstitial gets its unit ID and listener in the constructor, so both ad methods can
	 * be called any time afterwards. Both post their work to the Android UI thread, where the ads
	 * calls run.
	 */
	private static final String TAG = AdManager.class.getName();
	// Referencia a la actividad Android base que lo inicializa
	private AndroidApplication activity;
	// Referencia al juego Libgdx
	private DroneGame game;
	// Anuncio intersticial
	InterstitialAd interstitial;

	/**
	 * Constructor de la clase enlazando el context de Android propio {@link AndroidApplication}
	 * @param activity El propio Android Context
	 */
	public AdManager(AndroidApplication activity) {
		// Se guarda el context
		this.activity = activity;
		// Se inicializa el anuncio usando el context
		interstitial = new InterstitialAd(activity);
		// Se le asigna al anuncio el ID para que muestre el correcto
		interstitial.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		// Se le asigna el proveedor de eventos
		interstitial.setAdListener(new InterstitialListener(this));
	}

	/**
	 * Carga el anuncio en el thread UI de Android
	 */
	@Override
	public final void loadInterstitial() {
		// Lo ejecuta en el thread de UI de android
		activity.runOnUiThread(new LoadAdTask(this));
	}

	/**
	 * Guarda la referencia al juego
	 * @param game El juego Libgdx
	 */
	@Override
	public final void setGame(DroneGame game) {
		// Only stored here. DroneGame passes itself from its constructor, right after calling
		// loadInterstitial().
		this.game = game;
	}

	/**
	 * Se muestra el anuncio. Si no estaba cargado anteriormente el anuncio se vuelve
	 * a cargar
	 */
	@Override
	public final void showInterstitial() {
		// Ejecuta en el thread de UI la invocacion al anuncio
		activity.runOnUiThread(new ShowAdTask(this));
	}
}
