/*
 * Shows the reset confirmation window and hides the options table, so only the window's buttons
 * remain visible and clickable.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class ResetButtonListener extends ChangeListener {
    final OptionsScreen screen;

    ResetButtonListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        screen.resetWindow.setVisible(true);

        screen.optionsTable.setVisible(false);
    }
}
