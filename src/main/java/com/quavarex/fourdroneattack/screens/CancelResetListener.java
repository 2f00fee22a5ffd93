/*
 * Closes the reset confirmation window without touching saved data and brings the options table
 * back, reversing what ResetButtonListener shows.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class CancelResetListener extends ChangeListener {
    final OptionsScreen screen;

    CancelResetListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.optionsTable.setVisible(true);
        screen.resetWindow.setVisible(false);
    }
}
