/*
 * Opens a new tutorial screen. Attached to the rotated container, it receives the ChangeEvent that
 * bubbles up from the tutorial button.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class TutorialButtonListener extends ChangeListener {
    final MainMenuScreen screen;

    TutorialButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.game.setScreen(new TutorialScreen(screen.game));
    }
}
