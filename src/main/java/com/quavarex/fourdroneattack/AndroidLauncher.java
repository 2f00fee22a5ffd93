package com.quavarex.fourdroneattack;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Clase que lanza la aplicacion por completo desde Android
 */
public class AndroidLauncher extends AndroidApplication {

	/**
	 * Crea la aplicacion de forma general
	 */
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		// super.onCreate must run first so the activity is set up before initialize builds the
		// libgdx backend on it.
		super.onCreate(savedInstanceState);
		// Configuramos la aplicacion de Libgdx
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Inicializamos el juego. Pasandole dos listeners uno para los anuncios y otro para el tracking de eventos
		initialize(new DroneGame(new AdManager(this), new AnalyticsTracker(this)), config);
	}
}
