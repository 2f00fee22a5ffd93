/*
 * Shows the stored high score from GameSettings under a heading, with a button that returns to the
 * main menu through ScoresBackListener. A helper picks a random colour from the public fields of
 * the shared ColorPalette by reflection.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ColorPalette;
import com.quavarex.fourdroneattack.DroneGame;
import com.quavarex.fourdroneattack.GameSettings;

import java.lang.reflect.Field;

public final class ScoresScreen extends BaseScreen {

    public ScoresScreen(DroneGame game) {
        super(game);
    }

    /**
     * getFields lists public fields only, and the cast needs every one of them to be a Color.
     * MathUtils.random(int, int) includes both ends, so with 8 fields the index runs from 0 to 7.
     * If the field read throws IllegalAccessException, the stack trace is printed and null is
     * returned.
     */
    private static Color randomColor() {
        ColorPalette c = Assets.INSTANCE.colors;

        Field[] fields = c.getClass().getFields();
        Color color = null;

        try {
            color = (Color) fields[MathUtils.random(0, fields.length - 1)].get(c);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return color;
    }

    @Override
    protected final Table buildContent() {
        Table contentTable = new Table();
        contentTable.setFillParent(true);

        Label yourScoreLabel = new Label("Your high score is", Assets.INSTANCE.skin);
        yourScoreLabel.setColor(Assets.INSTANCE.colors.purpleColor);
        contentTable.add(yourScoreLabel).padBottom(100).row();

        Color randcolor = randomColor();

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.INSTANCE.fonts.regularFont;

        // maxScore is turned into text once, when the content is built, so the label does not
        // update while this screen is shown.
        Label scoreLabel = new Label(String.valueOf(GameSettings.INSTANCE.maxScore), labelStyle);
        scoreLabel.setColor(Assets.INSTANCE.colors.greenColor);
        contentTable.add(scoreLabel).padBottom(100).row();

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = Assets.INSTANCE.fonts.regularFont;
        textButtonStyle.fontColor = Assets.INSTANCE.colors.blueColor;
        textButtonStyle.downFontColor = Assets.INSTANCE.colors.redColor;

        TextButton backButton = new TextButton("Back To Menu", textButtonStyle);
        backButton.addListener(new ScoresBackListener(this));

        contentTable.add(backButton).padBottom(50);

        return contentTable;
    }
}
