package com.quavarex.fourdroneattack;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Texture administrator to be displayed when an active power up exists
 */
public final class PowerUpLabels {

    // Reference to the owner class
    final Assets owner;

    // Power up label texture atlas regions
    public final TextureAtlas.AtlasRegion doubleShotText;
    public final TextureAtlas.AtlasRegion spreadShotText;
    public final TextureAtlas.AtlasRegion energyFieldText;
    public final TextureAtlas.AtlasRegion extraLifeText;

    // Core constructor called by {@link DroneGame}
    public PowerUpLabels(Assets assets, TextureAtlas textureAtlas) {
        // Regions come from the same main atlas as GameTextures; an unknown name gives null.
        owner = assets;

        // Power up text labels taken from main game atlas
        doubleShotText = textureAtlas.findRegion("double_shot_text");
        spreadShotText = textureAtlas.findRegion("spread_shot_text");
        energyFieldText = textureAtlas.findRegion("energy_field_text");
        extraLifeText = textureAtlas.findRegion("extra_life_text");
    }
}
