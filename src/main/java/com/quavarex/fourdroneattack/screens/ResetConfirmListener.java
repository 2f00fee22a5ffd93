/*
 * After the player confirms, overwrites the saved last game with fixed starting values, then
 * closes the window and shows the options table again.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class ResetConfirmListener extends ChangeListener {
    final OptionsScreen screen;

    ResetConfirmListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        GameSettings.INSTANCE.saveLastGame(1, 10, 4.0f, 5.0f, 10.0f, 2.0f, 4.0f);

        screen.optionsTable.setVisible(true);
        screen.resetWindow.setVisible(false);
    }
}
