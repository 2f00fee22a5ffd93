package com.quavarex.fourdroneattack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font administrator created only to joint all the fonts needed by the game in a single place
 */
public final class FontSet {
    // Reference to the owner class
    final Assets owner;

    // Same font at different scales
    public final BitmapFont regularFont;
    public final BitmapFont smallFont;
    public final BitmapFont mediumFont;
    public final BitmapFont largeFont;

    /**
     * Each font loads its own copy of the file so its scale can be set on its own data. The linear
     * filter keeps scaled glyphs smooth.
     */
    public FontSet(Assets assets) {
        owner = assets;

        // Load font from file
        regularFont = new BitmapFont(Gdx.files.internal("bitwise120.fnt"), false);
        // Make it linear
        regularFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        smallFont = new BitmapFont(Gdx.files.internal("bitwise120.fnt"), false);
        // Make it linear
        smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // At 0.5, glyphs draw at half the size they have in the font file.
        smallFont.getData().setScale(0.5f);

        mediumFont = new BitmapFont(Gdx.files.internal("bitwise120.fnt"), false);
        // Make it linear
        mediumFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mediumFont.getData().setScale(0.5f);

        largeFont = new BitmapFont(Gdx.files.internal("bitwise120.fnt"), false);
        // Make it linear
        largeFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        largeFont.getData().setScale(1f);
    }
}
