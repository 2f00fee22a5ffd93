/*
 * Opens the theme window over a hidden options table and loads the saved theme into it.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class ThemeButtonListener extends ChangeListener {
    final OptionsScreen screen;

    ThemeButtonListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.optionsTable.setVisible(false);

        screen.themeWindow.setVisible(true);

        screen.darkTheme = GameSettings.INSTANCE.darkTheme;
        // If Black's state changes, BlackThemeListener sets White to the opposite state. The next
        // line covers the case where Black was already in the right state and fired no event.
        screen.blackCheckBox.setChecked(screen.darkTheme);
        screen.whiteCheckBox.setChecked(!screen.darkTheme);
    }
}
