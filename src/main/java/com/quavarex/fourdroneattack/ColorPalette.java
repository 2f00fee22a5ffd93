package com.quavarex.fourdroneattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Color administrator holding some predefined colors to be used along the game
 */
public final class ColorPalette {

    // Reference to its owner
	final Assets owner;

	// Colors taken from the skin
	public final Color greenColor;
	public final Color redColor;
    public final Color orangeColor;
    public final Color yellowColor;
    public final Color blueColor;
    public final Color purpleColor;
    public final Color whiteColor;
    public final Color redLightColor;


    // Only constructor class called from {@link DroneGame} and initializes the colors
    public ColorPalette(Assets assets, Skin skin) {
        // Skin.getColor throws if a name is missing, so every name here must exist in skin.json.
        owner = assets;

        //Set up the colors by getting them from the skin
        greenColor = skin.getColor("green");
        redColor = skin.getColor("red");
        orangeColor = skin.getColor("orange");
        yellowColor = skin.getColor("yellow");
        blueColor = skin.getColor("blue");
        purpleColor = skin.getColor("purple");
        whiteColor = skin.getColor("white");
        redLightColor = skin.getColor("redLight");
	}
}
