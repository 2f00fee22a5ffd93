/*
 * Builds the main menu: a title row, then tutorial, play and options buttons in one row, and a
 * scores button below, each button rotated to face a different side of the screen. Each button's
 * listener replaces the current screen with a new tutorial, game, options or scores screen through
 * the shared game object.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.ColorPalette;
import com.quavarex.fourdroneattack.DroneGame;

public class MainMenuScreen extends BaseScreen {

    private static final String TAG = MainMenuScreen.class.getName();

    public MainMenuScreen(DroneGame game) {
        super(game);

        // With the back key not caught, Android passes a back press on this screen to the system
        // instead of to the game.
        Gdx.input.setCatchBackKey(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

    }

    @Override
    protected final Table buildContent() {
        Table contentTable = new Table();
        contentTable.setFillParent(true);
        contentTable.pad(30);

        // Retrieve the singletons
        ColorPalette c = Assets.INSTANCE.colors;
        Skin s = Assets.INSTANCE.skin;

        Label title = new Label("4 Drone Attack", s);
        title.setColor(Assets.INSTANCE.colors.redColor);
        // colspan(3) makes the title span the three button columns of the next row.
        contentTable.add(title).center().colspan(3).row();

        Container tutorialButton = createRotatedButton("Tutorial", c.yellowColor, 90);
        contentTable.add(tutorialButton);

        // The listener is attached to the container, not the button; the button's ChangeEvent
        // bubbles up to its container, so this still fires.
        tutorialButton.addListener(new TutorialButtonListener(this));

        Container playButton = createRotatedButton("Play", c.greenColor, 0);
        playButton.getActor().addListener(new PlayButtonListener(this));
        // Make play button bigger
        playButton.setScale(1.8f);
        // Scaling through the transform does not change the cell's layout size, so the 300 px side
        // padding keeps room around the enlarged button.
        contentTable.add(playButton).expandX().expandY().padLeft(300).padRight(300).expandY();

        Container optionsButton = createRotatedButton("Options", c.blueColor, -90);
        optionsButton.getActor().addListener(new OptionsButtonListener(this));
        contentTable.add(optionsButton).row();

        Container scoresButton = createRotatedButton("Scores", c.purpleColor, -180);
        contentTable.add(scoresButton).colspan(3).center();

        scoresButton.addListener(new ScoresButtonListener(this));

        return contentTable;
    }

    private static Container createRotatedButton(String value, Color color, int rotation) {
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = Assets.INSTANCE.fonts.regularFont;
        textButtonStyle.fontColor = color;
        textButtonStyle.downFontColor = Assets.INSTANCE.colors.redColor;

        TextButton button = new TextButton(value, textButtonStyle);

        Container container = new Container(button);

        container.setTransform(true);
        // setTransform(true) is needed for rotation and scale to be drawn at all. The origin at
        // the centre of the preferred size makes the button turn in place.
        container.setOrigin(container.getPrefWidth() / 2, container.getPrefHeight() / 2);

        container.setRotation(rotation);

        return container;
    }

}
