/*
 * Opens a new scores screen. It listens on the rotated container and catches the ChangeEvent that
 * bubbles up from its button.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class ScoresButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    ScoresButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.game.setScreen(new ScoresScreen(screen.game));
    }
}
