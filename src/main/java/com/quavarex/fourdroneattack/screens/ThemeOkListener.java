/*
 * Commits the theme picked in the theme window. It writes the choice under the "theme" key,
 * flushes, updates GameSettings and returns to the options table.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class ThemeOkListener extends ChangeListener {
    final OptionsScreen screen;

    ThemeOkListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        GameSettings settings = GameSettings.INSTANCE;
        // Reads the screen's pending flag rather than the boxes; the theme listeners keep the two
        // in step.
        boolean darkTheme = screen.darkTheme;
        settings.preferences.putBoolean("theme", darkTheme);
        settings.preferences.flush();
        settings.darkTheme = darkTheme;

        screen.themeWindow.setVisible(false);
        screen.optionsTable.setVisible(true);
    }
}
