/*
 * Checks the Options screen. The sliders and the Vibrate box change GameSettings at once but reach
 * the preferences only on Back. The theme window's two boxes exclude each other, and Ok stores the
 * choice. The reset window's Cancel keeps the stored game, and its Reset writes level-one values.
 * Widgets are found by their shown text, and the sliders through the group that holds their label,
 * with a tap placed at a chosen fraction of a widget's width.
 */
package com.quavarex.fourdroneattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

import org.junit.Test;

public class OptionsTest extends GameRun {
    private void openOptions() {
        show();
        tap(find(TextButton.class, "Options"));
    }

    @Test
    public void slidersAndVibrateApplyAndBackStoresThem() {
        openOptions();
        // Null text matches any FilledSlider, so each slider is the first one found inside the
        // same parent as its label.
        FilledSlider accel = find(find(Label.class, "Accel").getParent(), FilledSlider.class, null);
        FilledSlider sound = find(find(Label.class, "Sound").getParent(), FilledSlider.class, null);

        // A tap at the left end sets the slider to 0, and the acceleration setting follows before
        // Back is pressed.
        tap(accel, 0f);
        assertEquals(0f, GameSettings.INSTANCE.acceleration, 0f);
        tap(accel, 0.8f);
        // At 0.8 of the width the value must move away from 0.3 and match the slider's own value.
        assertNotEquals(0.3f, GameSettings.INSTANCE.acceleration, 0.01f);
        assertEquals(accel.getValue(), GameSettings.INSTANCE.acceleration, 0f);
        tap(sound, 0f);
        assertEquals(0f, GameSettings.INSTANCE.soundVolume, 0f);
        assertEquals(0f, SoundManager.INSTANCE.volume, 0f);
        // Volume 0 also turns the sound manager's enabled flag off.
        assertFalse(SoundManager.INSTANCE.enabled);
        tap(find(CheckBox.class, "Vibrate"));
        assertFalse(GameSettings.INSTANCE.vibrateEnabled);
        // GameSettings changes at once, but the stored vibrate value stays true until Back stores
        // it.
        assertTrue(stored().getBoolean("vibrate", true));

        tap(find(TextButton.class, "Back"));
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertFalse(stored().getBoolean("vibrate", true));
        assertEquals(accel.getValue(), stored().getFloat("accel"), 0f);
        assertEquals(0f, stored().getFloat("sound", 1f), 0f);
    }

    @Test
    public void themeWindowShowsTheStoredThemeBoxesExcludeAndOkStores() {
        openOptions();
        tap(find(TextButton.class, "Theme"));
        CheckBox white = find(CheckBox.class, "White");
        CheckBox black = find(CheckBox.class, "Black");
        // The White box's parent is the theme window, now visible.
        assertTrue(white.getParent().isVisible());
        assertTrue(black.isChecked());
        assertFalse(white.isChecked());

        // Checking White unchecks Black, and unchecking White checks Black again. The third tap
        // leaves White checked while the stored theme is still true until Ok.
        tap(white);
        assertTrue(white.isChecked());
        assertFalse(black.isChecked());
        tap(white);
        assertFalse(white.isChecked());
        assertTrue(black.isChecked());
        tap(white);
        assertTrue(stored().getBoolean("theme", true));

        tap(find(TextButton.class, "Ok"));
        assertFalse(stored().getBoolean("theme", true));
        assertFalse(GameSettings.INSTANCE.darkTheme);
        assertFalse(white.getParent().isVisible());
    }

    @Test
    public void resetStoresTheLevelOneSettingsAndCancelLeavesAll() {
        // A stored game at level 7 lets the cancelled reset be seen leaving lastLevel unchanged.
        GameSettings.INSTANCE.saveLastGame(7, 12, 5f, 4f, 9f, 1.5f, 5f);
        openOptions();
        tap(find(TextButton.class, "Reset"));
        TextButton cancel = find(TextButton.class, "Cancel");
        Window window = (Window) cancel.getParent();
        assertTrue(window.isVisible());
        tap(cancel);
        assertFalse(window.isVisible());
        assertEquals(7, stored().getInteger("lastLevel"));

        tap(find(TextButton.class, "Reset"));
        // Searching only the window picks its Reset rather than the options screen's button of the
        // same text.
        tap(find(window, TextButton.class, "Reset"));
        assertFalse(window.isVisible());
        // The reset writes every stored value of a first game, for example lastEnemies 10 and
        // lastSpeed 4.
        assertEquals(1, stored().getInteger("lastLevel"));
        assertEquals(10, stored().getInteger("lastEnemies"));
        assertEquals(4f, stored().getFloat("lastSpeed"), 0f);
        assertEquals(5f, stored().getFloat("minTime"), 0f);
        assertEquals(10f, stored().getFloat("maxTime"), 0f);
        assertEquals(2f, stored().getFloat("delay"), 0f);
        assertEquals(4f, stored().getFloat("damage"), 0f);
    }
}
