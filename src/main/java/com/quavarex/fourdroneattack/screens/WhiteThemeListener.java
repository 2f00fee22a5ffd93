/*
 * Uses the same logic as BlackThemeListener, attached to the White box: it keeps the two theme
 * boxes opposite and updates the screen's pending darkTheme flag.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class WhiteThemeListener extends ChangeListener {
    final OptionsScreen screen;

    WhiteThemeListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        CheckBox checked;
        CheckBox unchecked;

        // The actor is the box that fired, so both listeners pick the same pair whichever box they
        // are attached to.
        checked = actor == screen.blackCheckBox ? screen.blackCheckBox : screen.whiteCheckBox;
        unchecked = actor == screen.blackCheckBox ? screen.whiteCheckBox : screen.blackCheckBox;

        unchecked.setChecked(!checked.isChecked());

        // darkTheme follows Black, so it is false while White is checked.
        screen.darkTheme = screen.blackCheckBox.isChecked();
    }
}
