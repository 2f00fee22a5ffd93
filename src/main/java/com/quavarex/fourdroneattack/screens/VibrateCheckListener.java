/*
 * Mirrors the vibrate checkbox into GameSettings on each toggle. The value is held in memory until
 * OptionsBackListener writes it to preferences under "vibrate".
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class VibrateCheckListener extends ChangeListener {
    final OptionsScreen screen;
    final CheckBox checkBox;

    VibrateCheckListener(OptionsScreen screen, CheckBox checkBox) {
        this.screen = screen;
        this.checkBox = checkBox;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Reads the box captured at construction, so the actor argument is not needed.
        GameSettings.INSTANCE.vibrateEnabled = checkBox.isChecked();
    }
}
