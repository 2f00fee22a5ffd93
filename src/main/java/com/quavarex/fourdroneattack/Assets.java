package com.quavarex.fourdroneattack;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

/**
 * Singleton Clase de Administracion de Recursos para el juego
 */
public class Assets implements AssetErrorListener, Disposable {
	private static final String TAG = Assets.class.getName();

	// Instancia unica de la clase
	public static final Assets INSTANCE = new Assets();

	// Managers de Assets
	public GameTextures textures;
	public PowerUpLabels labels;
    public GameSounds sounds;
	public ColorPalette colors;
	public FontSet fonts;

    // Administrador de carga de recursos de libgdx
	AssetManager manager;

    // Paths es la ruta relativa desde base mediante libgdx files para un recurso
    private final String shootSoundPath = "sound/Shoot.wav";
    /**
     * These paths must match the ones queued in DroneGame.create().
     */
    private final String powerupSoundPath = "sound/powerup.wav";
    private final String overheatSoundPath = "sound/overheat1.wav";
	public Skin skin;

    // Region de la textura de sobrecalentamiento
    public TextureAtlas.AtlasRegion overheatRegion;

	/**
	 * Every field stays null until DroneGame.create() fills it, so nothing here is usable before
	 * that.
	 */
	public Assets() {}

    /**
	 * Libera el administrador de recursos y el skin
	 */
	@Override
	public void dispose() {
		// The manager is disposed before the skin.
		manager.dispose();
		skin.dispose();
	}

	/**
	 * Se invoca cuando falla la carga de un asset. Los errores se ignoran
     * @param ad Descriptor del asset
     * @param throwable Excepcion producida durante la carga
	 */
	@Override
	public void error(AssetDescriptor ad, Throwable throwable) {
	}
}
