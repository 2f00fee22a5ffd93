/*
 * Saves the in-memory vibrate, acceleration and sound settings to preferences and returns to a new
 * main menu. The theme is saved separately by ThemeOkListener.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class OptionsBackListener extends ChangeListener {
    final OptionsScreen screen;

    OptionsBackListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        GameSettings settings = GameSettings.INSTANCE;
        settings.preferences.putBoolean("vibrate", settings.vibrateEnabled);
        settings.preferences.putFloat("accel", settings.acceleration);
        settings.preferences.putFloat("sound", settings.soundVolume);
        // Nothing reaches storage until flush, so it must come after all three puts and before
        // leaving the screen.
        settings.preferences.flush();

        screen.game.setScreen(new MainMenuScreen(screen.game));
    }
}
