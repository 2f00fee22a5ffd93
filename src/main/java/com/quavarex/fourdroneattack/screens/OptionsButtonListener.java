/*
 * Opens the options screen when the main menu's options button is clicked.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsButtonListener extends ClickListener {
    final MainMenuScreen screen;

    OptionsButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Each click builds a new OptionsScreen rather than reusing one.
        screen.game.setScreen(new OptionsScreen(screen.game));
    }
}
