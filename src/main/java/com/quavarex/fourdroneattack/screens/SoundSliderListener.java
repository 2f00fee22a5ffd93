/*
 * Applies sound slider changes at once: it stores the value in GameSettings and passes it to
 * SoundManager, so the volume changes while the slider is dragged. OptionsBackListener later saves
 * the value.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.FilledSlider;
import com.quavarex.fourdroneattack.GameSettings;
import com.quavarex.fourdroneattack.SoundManager;

final class SoundSliderListener extends ChangeListener {
    final OptionsScreen screen;
    final FilledSlider slider;

    SoundSliderListener(OptionsScreen screen, FilledSlider slider) {
        this.screen = screen;
        this.slider = slider;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        float value = slider.getValue();
        GameSettings.INSTANCE.soundVolume = value;

        // The same value goes to both, keeping the setting and the live volume in step.
        SoundManager.INSTANCE.setVolume(value);
    }
}
