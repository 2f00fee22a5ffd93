/*
 * Builds the options screen as three layers in one Stack. The first layer is the options table
 * with acceleration and sound sliders, a vibrate checkbox, and theme, reset and back buttons; the
 * second is a reset confirmation window; the third is a theme window with White and Black boxes.
 * The layers are switched by visibility: the package's listeners hide the options table while a
 * window is shown and restore it on cancel, confirm or Ok. Slider and checkbox listeners write
 * straight into GameSettings, and OptionsBackListener persists those values. The theme choice is
 * held in darkTheme until ThemeOkListener saves it.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ColorPalette;
import com.quavarex.fourdroneattack.DroneGame;
import com.quavarex.fourdroneattack.FilledSlider;
import com.quavarex.fourdroneattack.GameSettings;

public class OptionsScreen extends BaseScreen {

    private static final String TAG = OptionsScreen.class.getName();

    /**
     * Reset confirmation overlay. It is hidden at build time and shown by ResetButtonListener,
     * which hides optionsTable at the same time.
     */
    Window resetWindow;
    /**
     * Theme overlay, opened by ThemeButtonListener and closed by ThemeOkListener.
     */
    Window themeWindow;

    /**
     * Main layer of controls; hidden while either window is visible.
     */
    Table optionsTable;

    /**
     * The two theme boxes are read and toggled by WhiteThemeListener and BlackThemeListener, which
     * keep them opposite.
     */
    CheckBox whiteCheckBox;
    CheckBox blackCheckBox;

    /**
     * Theme picked in the theme window but not yet saved. ThemeButtonListener loads it from
     * GameSettings and ThemeOkListener writes it back.
     */
    boolean darkTheme;

    public OptionsScreen (DroneGame game) {
        super(game);
    }

    /**
     * Each call makes its own style, so buttons do not share font colours; pressed text turns red.
     */
    private static TextButton createButton(String value, Color color) {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = Assets.INSTANCE.fonts.regularFont;
        textButtonStyle.fontColor = color;
        textButtonStyle.downFontColor = Assets.INSTANCE.colors.redColor;

        return new TextButton(value, textButtonStyle);
    }

    @Override
    protected final Table buildContent() {
        Table contentTable = new Table();
        contentTable.setFillParent(true);

        // Options menu
        optionsTable = new Table();
        optionsTable.setFillParent(true);

        // An empty spacer spanning both columns; expandX lets the next row push the accel table
        // left and the sound table right.
        optionsTable.add(new Actor()).expandX().colspan(2).row();

        // Accel
        Table accelTable = new Table();

        Skin s = Assets.INSTANCE.skin;
        ColorPalette c = Assets.INSTANCE.colors;

        Label accelLabel = new Label("Accel", s);
        accelLabel.setColor(c.purpleColor);
        accelTable.add(accelLabel).spaceRight(10);

        FilledSlider accelSlider = new FilledSlider(0.1f, shapeRenderer, c.purpleColor);
        accelTable.add(accelSlider).fill(true).padTop(10).padBottom(10).row();

        // The value is set before the listener is added, so loading the stored setting does not
        // fire AccelSliderListener.
        accelSlider.setValue(GameSettings.INSTANCE.acceleration);
        accelSlider.addListener(new AccelSliderListener(this, accelSlider));

        TextButton themeButton = createButton("Theme", c.orangeColor);
        themeButton.addListener(new ThemeButtonListener(this));

        accelTable.add(themeButton).colspan(2).center().row();

        CheckBox vibrateCheckBox = new CheckBox("Vibrate", Assets.INSTANCE.skin, "vibration");
        // Same order as the slider: state first, listener after.
        vibrateCheckBox.setChecked(GameSettings.INSTANCE.vibrateEnabled);
        vibrateCheckBox.addListener(new VibrateCheckListener(this, vibrateCheckBox));

        // Cell 0 of a CheckBox holds its image and cell 1 its label, so this sizes the vibration
        // icon to 50 by 90.
        Cell checkBoxImageCell = vibrateCheckBox.getCells().get(0);
        checkBoxImageCell.size(50, 90).spaceRight(20);

        accelTable.add(vibrateCheckBox).colspan(2).center().row();

        optionsTable.add(accelTable).left().padLeft(100);

        Table soundTable = new Table();

        Label soundLabel = new Label("Sound", Assets.INSTANCE.skin);
        soundLabel.setColor(Assets.INSTANCE.colors.greenColor);
        soundTable.add(soundLabel).spaceRight(20).padLeft(20);

        FilledSlider soundSlider = new FilledSlider(0.f, shapeRenderer, Assets.INSTANCE.colors.greenColor);
        soundTable.add(soundSlider).fill(true).row();

        soundSlider.setValue(GameSettings.INSTANCE.soundVolume);
        soundSlider.addListener(new SoundSliderListener(this, soundSlider));

        TextButton resetButton = createButton("Reset", Assets.INSTANCE.colors.redColor);
        resetButton.addListener(new ResetButtonListener(this));

        soundTable.add(resetButton).center().colspan(2).row();

        TextButton backButton = createButton("Back", Assets.INSTANCE.colors.blueColor);
        backButton.addListener(new OptionsBackListener(this));

        soundTable.add(backButton).colspan(2).center();

        optionsTable.add(soundTable).right().padRight(100).row();

        // Reset menu window
        Stack stack = new Stack();

        // Stack children are drawn in the order they are added, so the windows added later lie
        // above optionsTable.
        stack.add(optionsTable);

        resetWindow = new Window("", Assets.INSTANCE.skin, "confirmation");
        resetWindow.setFillParent(true);

        // getStyle returns the skin's shared "confirmation" window style, so this font change
        // applies to every window that uses that style.
        resetWindow.getStyle().titleFont = Assets.INSTANCE.fonts.smallFont;

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = Assets.INSTANCE.fonts.smallFont;
        labelStyle.fontColor = Assets.INSTANCE.colors.whiteColor;

        Label resetLabel = new Label("If you reset the game all\n" +
                "the progress will be lost.\n" +
                "     Are you sure?", labelStyle);
        resetLabel.getStyle().font = Assets.INSTANCE.fonts.smallFont;

        resetWindow.add(resetLabel).colspan(2).expand().center().row();

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = Assets.INSTANCE.fonts.smallFont;
        textButtonStyle.downFontColor = Assets.INSTANCE.colors.yellowColor;
        textButtonStyle.fontColor = Assets.INSTANCE.colors.greenColor;

        TextButton confirmResetButton = new TextButton("Reset", textButtonStyle);
        resetWindow.add(confirmResetButton);
        confirmResetButton.addListener(new ResetConfirmListener(this));

        TextButton.TextButtonStyle cancelButtonStyle = new TextButton.TextButtonStyle();
        cancelButtonStyle.font = Assets.INSTANCE.fonts.smallFont;
        cancelButtonStyle.downFontColor = Assets.INSTANCE.colors.yellowColor;
        cancelButtonStyle.fontColor = Assets.INSTANCE.colors.redColor;

        TextButton cancelResetButton = new TextButton("Cancel", cancelButtonStyle);
        resetWindow.add(cancelResetButton);
        cancelResetButton.addListener(new CancelResetListener(this));

        // Hidden until ResetButtonListener shows it.
        resetWindow.setVisible(false);

        stack.add(resetWindow);

        // Theme window
        themeWindow = new Window("", Assets.INSTANCE.skin, "theme");
        themeWindow.setFillParent(true);

        whiteCheckBox = new CheckBox("White", Assets.INSTANCE.skin, "theme_white");
        whiteCheckBox.addListener(new WhiteThemeListener(this));
        themeWindow.add(whiteCheckBox).spaceRight(50);

        // The image cells of both theme boxes are sized to 100 by 100, as done for the vibrate
        // box.
        Cell checkBoxWhiteImageCell = whiteCheckBox.getCells().get(0);
        checkBoxWhiteImageCell.size(100, 100);

        blackCheckBox = new CheckBox("Black", Assets.INSTANCE.skin, "theme_white");
        blackCheckBox.addListener(new BlackThemeListener(this));
        themeWindow.add(blackCheckBox).spaceLeft(50).row();

        Cell checkBoxBlackImageCell = blackCheckBox.getCells().get(0);
        checkBoxBlackImageCell.size(100, 100);

        TextButton okButton = new TextButton("Ok", Assets.INSTANCE.skin, "ok");
        // Like the window style above, this changes the skin's shared "ok" style.
        okButton.getStyle().fontColor = Assets.INSTANCE.colors.greenColor;

        themeWindow.add(okButton).colspan(2).spaceTop(100).center();
        okButton.addListener(new ThemeOkListener(this));

        // darkTheme still holds its field value here. The boxes are set from GameSettings each
        // time ThemeButtonListener opens the window.
        blackCheckBox.setChecked(darkTheme);

        themeWindow.setVisible(false);

        stack.add(themeWindow);

        contentTable.add(stack);

        return contentTable;
    }

}
