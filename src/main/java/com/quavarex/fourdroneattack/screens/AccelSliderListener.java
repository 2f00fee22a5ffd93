/*
 * Copies the acceleration slider's value into the shared GameSettings on every change. The value
 * stays in memory only until OptionsBackListener writes it to preferences.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.FilledSlider;
import com.quavarex.fourdroneattack.GameSettings;

final class AccelSliderListener extends ChangeListener {
    final OptionsScreen screen;
    final FilledSlider slider;

    AccelSliderListener(OptionsScreen screen, FilledSlider slider) {
        this.screen = screen;
        this.slider = slider;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Reads from the slider captured at construction, not from the actor argument.
        GameSettings.INSTANCE.acceleration = slider.getValue();
    }
}
