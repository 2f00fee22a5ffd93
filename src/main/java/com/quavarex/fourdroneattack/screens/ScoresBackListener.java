/*
 * Returns from the scores screen to a newly built main menu.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class ScoresBackListener extends ChangeListener {
    final ScoresScreen screen;

    ScoresBackListener(ScoresScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // A new MainMenuScreen is created each time rather than reusing the one that opened the
        // scores screen.
        screen.game.setScreen(new MainMenuScreen(screen.game));
    }
}
