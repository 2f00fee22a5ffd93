/*
 * Handles a press on the tutorial's Back button by switching the owning screen's game to a newly
 * built main menu screen.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class BackListener extends ChangeListener
{
    final TutorialScreen owner;

    BackListener(TutorialScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor)
    {
        // Each press constructs a fresh menu screen rather than reusing one.
        owner.game.setScreen(new MainMenuScreen(owner.game));
    }
}
