/*
 * Results screen shown after a lost game. On creation it stores a new best score in the
 * preferences and sends an analytics event. When shown it lays out the score, a Game Over title
 * and a button whose BackToMenuListener may show an ad before returning to the menu.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavarex.fourdroneattack.Assets;
import com.quavarex.fourdroneattack.DroneGame;
import com.quavarex.fourdroneattack.GameSettings;

public final class GameOverScreen extends BaseScreen {

    private int score;
    /**
     * Package-private so BackToMenuListener can pick its ad threshold from it.
     */
    int level;

    public GameOverScreen(DroneGame game, int level, int score) {
        super(game);
        this.score = score;
        this.level = level;
        GameSettings settings = GameSettings.INSTANCE;
        // The test is strictly greater, so a score equal to the best writes nothing; flush writes
        // the new value to storage at once.
        if (score > settings.maxScore) {
            settings.maxScore = score;
            settings.preferences.putInteger("maxscore", settings.maxScore);
            settings.preferences.flush();
        }
        game.analytics.sendEvent("Partida terminada", "Nivel " + level + " Puntuacion " + score, "Free");
    }

    @Override
    protected final Table buildContent() {
        Table table = new Table();
        // Fills the 1280 by 720 stage, so the rows below are centred in it.
        table.setFillParent(true);

        Label label = new Label("Score: " + score, Assets.INSTANCE.skin);
        label.setColor(Assets.INSTANCE.colors.greenColor);
        table.add(label).row();

        Label label1 = new Label("Game Over", Assets.INSTANCE.skin);
        label1.setColor(Assets.INSTANCE.colors.redColor);

        // space(100) keeps at least 100 units between the title and the rows above and below it.
        table.add(label1).space(100).row();

        // The style sets only a font and two colours, so the button has no background; its text
        // turns red while pressed.
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.font = Assets.INSTANCE.fonts.smallFont;
        textButtonStyle.fontColor = Assets.INSTANCE.colors.blueColor;
        textButtonStyle.downFontColor = Assets.INSTANCE.colors.redColor;

        TextButton button = new TextButton("Back To Menu", textButtonStyle);
        button.addListener(new BackToMenuListener(this));

        table.add(button);

        return table;
    }
}
