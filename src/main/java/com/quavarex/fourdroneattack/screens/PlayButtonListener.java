/*
 * Starts a new game by replacing the main menu with a fresh GameScreen when the play button fires
 * a change event.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class PlayButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    PlayButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.game.setScreen(new GameScreen(screen.game));
    }
}
