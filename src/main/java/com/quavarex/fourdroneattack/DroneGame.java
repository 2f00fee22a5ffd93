package com.quavarex.fourdroneattack;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

/**
 * Administrador de Recursos y punto de partida para interactuar visualmente en el juego
 */
public final class DroneGame extends Game {
	public GameListener adController;
	public EventTracker analytics;

	/**
	 * The ad load is queued before setGame, so before the manager holds the game.
	 */
	public DroneGame(GameListener adController, EventTracker analytics) {
		// Guarda el controlador de anuncios
		this.adController = adController;
		// Manda a cargar el anuncio y le pasa el juego
		adController.loadInterstitial();
		adController.setGame(this);
		this.analytics = analytics;
	}

	/**
	 * Metodo abstracto creado de padre para inicializar los recursos del juego. Solo debe ser llamado una vez para
	 * evitar recursos duplicados. Se invoca para generar todos los managers de los Assets.
	 */
	@Override
	public final void create() {
		// Create an empty assets instance
		Assets assets = Assets.INSTANCE;
		// A new manager is made on every create(), so create() must run only once.
		assets.manager = new AssetManager();

		// Texture atlas must be loaded
		assets.manager.load("base.atlas", TextureAtlas.class);

		// Generate the skin from the texture atlas
		assets.manager.load("skin.atlas", TextureAtlas.class);
		// skin.atlas is queued before skin.json, which draws its regions from it.
		assets.manager.load("skin.json", Skin.class);

        // Sounds needed starting the game from the menu
        assets.manager.load("sound/Hit1.wav", Sound.class);
        assets.manager.load("sound/Shoot.wav", Sound.class);
        assets.manager.load("sound/overheat1.wav", Sound.class);
        assets.manager.load("sound/powerup.wav", Sound.class);

		// Attention! This is a blocking call.
		assets.manager.finishLoading();

		// Prepare all the skin (graphic elements)
		assets.skin = assets.manager.get("skin.json", Skin.class);

		// Asset handlers creation
		assets.colors = new ColorPalette(assets, assets.skin);
		// The handlers read loaded assets, so they must come after finishLoading; ColorPalette
		// also needs assets.skin set first.
		assets.fonts = new FontSet(assets);
		assets.sounds = new GameSounds(assets);

		// Set up Asset handlers for the main atlas
		TextureAtlas mainAtlas = assets.manager.get("base.atlas", TextureAtlas.class);

		assets.textures = new GameTextures(assets, mainAtlas);
		assets.labels = new PowerUpLabels(assets, mainAtlas);

		// Overheat texture
        assets.overheatRegion = mainAtlas.findRegion("overheat");

		// Clases encargadas de manejar las preferencias del usuario. Recoge el preferences archivo principal del sistema de archivos.
		GameSettings settings = GameSettings.INSTANCE;
		// Configuracion el ultimo nivel jugado
		settings.lastLevel = settings.preferences.getInteger("lastLevel", 1);
		// Configuracion final de la cantidad de enemigos en el ultimo nivel jugado
		settings.lastEnemies = settings.preferences.getInteger("lastEnemies", 10);
		// Defaults give the first run: 10 enemies, speed 4, spawn time 5 to 10, delay 2, damage 4.
		settings.lastSpeed = settings.preferences.getFloat("lastSpeed", 4f);
		settings.maxTime = settings.preferences.getFloat("maxTime", 10f);
		settings.minTime = settings.preferences.getFloat("minTime", 5f);
		settings.delay = settings.preferences.getFloat("delay", 2f);
		// True o false dependiendo el tema actual
		settings.darkTheme = settings.preferences.getBoolean("theme", true);
		// True o false para habilitar la vibracion
		settings.vibrateEnabled = settings.preferences.getBoolean("vibrate", true);
		settings.gameOverCount = settings.preferences.getInteger("gameover", 0);
		settings.maxScore = settings.preferences.getInteger("maxscore", 0);
		settings.damage = settings.preferences.getFloat("damage", 4f);
        settings.acceleration = settings.preferences.getFloat("accel", 0.3f);
        settings.soundVolume = settings.preferences.getFloat("sound", 0.5f);

        // The saved volume is applied once here, at startup.
        SoundManager.INSTANCE.setVolume(GameSettings.INSTANCE.soundVolume);

		// Cargar el anuncio
        adController.loadInterstitial();

        //Track the game start event
        int lastLevel = GameSettings.INSTANCE.lastLevel;
        // The saved level goes into the category text, e.g. Ultimo Nivel Jugado 3.
        analytics.sendEvent("Juego Iniciado", "Ultimo Nivel Jugado " + lastLevel, "Free");

		// Cambio de pantalla hacia el menu principal
		setScreen(new MainMenuScreen(this));
	}

	/**
	 * Libgdx artifact override removes any asset from system. This will be mainly called when the game closes
	 */
	@Override
	public final void dispose() {
		// super.dispose() hides the current screen before the shared assets it may use are freed.
		super.dispose();
		// Assets reference
		Assets.INSTANCE.dispose();
	}
}
