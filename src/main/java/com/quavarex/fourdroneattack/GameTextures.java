package com.quavarex.fourdroneattack;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Administrador de texturas Toda la imagineria basica para el juego
 */
public final class GameTextures {

    // Referencia al owner de los assets
    final Assets owner;

    // Basic Textures from the Main game texture atlas
    public final TextureAtlas.AtlasRegion enemyRegion;
    public final TextureAtlas.AtlasRegion missileRegion;
    public final TextureAtlas.AtlasRegion playerRegion;
    public final TextureAtlas.AtlasRegion energyFieldRegion;
    public final TextureAtlas.AtlasRegion powerUpRegion;

    // Core constructor called by {@link DroneGame}
    public GameTextures(Assets assets, TextureAtlas mainAtlas) {
        // The atlas must be fully loaded before this runs. findRegion returns null for an unknown
        // name, so a renamed region shows up later as a null field.
        owner = assets;

        // Basic Textures taken from main game atlas
        enemyRegion = mainAtlas.findRegion("enemy_texture");
        missileRegion = mainAtlas.findRegion("missile");
        playerRegion = mainAtlas.findRegion("player");
        energyFieldRegion = mainAtlas.findRegion("player_energy_field");
        powerUpRegion = mainAtlas.findRegion("power_up_surprise");
    }
}
