/*
 * Keeps the Black and White theme boxes opposite to each other, and records which one is selected
 * in the options screen's pending darkTheme flag, which ThemeOkListener later saves.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class BlackThemeListener extends ChangeListener {
    final OptionsScreen screen;

    BlackThemeListener(OptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        CheckBox checked;
        CheckBox unchecked;

        // actor is the actor that fired the change, so the box that was pressed becomes
        // "checked".
        checked = actor == screen.blackCheckBox ? screen.blackCheckBox : screen.whiteCheckBox;
        unchecked = actor == screen.blackCheckBox ? screen.whiteCheckBox : screen.blackCheckBox;

        // Puts the other box in the opposite state. Pressing an unchecked Black checks it and
        // unchecks White; pressing a checked Black unchecks it and checks White. The other box's
        // listener then finds nothing left to change, so the chain of change events stops there.
        unchecked.setChecked(!checked.isChecked());

        screen.darkTheme = screen.blackCheckBox.isChecked();
    }
}
