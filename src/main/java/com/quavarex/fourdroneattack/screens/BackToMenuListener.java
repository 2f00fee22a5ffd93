/*
 * Click handler for the game-over button that decides whether to show an interstitial ad, using
 * the level reached and a saved count of ended games, and then returns to a new main menu.
 */
package com.quavarex.fourdroneattack.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.quavarex.fourdroneattack.GameSettings;

final class BackToMenuListener extends ChangeListener {

    final GameOverScreen screen;

    BackToMenuListener(GameOverScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        GameSettings settings = GameSettings.INSTANCE;
        // Adds the game that just ended to the stored total. Example: at level 12 with 4 stored,
        // count is 5 and the ad branch runs. At level 40 the same count is only saved, since 10 is
        // needed from level 30 up, and at level 5 or below the count is always saved.
        int count = settings.gameOverCount + 1;
        // Past level 5 an ad is shown once enough games have ended; otherwise the counter is stored
        if ((screen.level >= 30 && count >= 10) || (screen.level > 5 && screen.level < 30 && count >= 5)) {
            screen.game.adController.showInterstitial();
        } else {
            settings.saveGameOver(count);
        }
        screen.game.setScreen(new MainMenuScreen(screen.game));
    }
}
