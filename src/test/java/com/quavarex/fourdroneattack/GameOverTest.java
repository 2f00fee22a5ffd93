/*
 * Checks GameOverScreen: what it shows, the stored best score, and the stored game-over count that
 * decides when Back To Menu asks for the interstitial ad. One test reaches the screen by draining
 * health in play. The others open it directly through gameOver, with a chosen level and score,
 * after show() has brought up the main menu. Each stored value is read back from the preferences
 * that GameRun clears before every test.
 */
package com.quavarex.fourdroneattack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.q;
import com.quavarex.fourdroneattack.screens.GameOverScreen;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

import org.junit.Test;

public class GameOverTest extends GameRun {

    @Test
    public void noHealthShowsTheScoreStoresTheBestAndBackCountsTheGameOver() {
        // A stored best of 100 is below the 150 scored here, so the game over must replace it.
        stored().putInteger("maxscore", 100).flush();
        Gameplay world = play();
        world.score = 150;
        world.player.energy = 0;
        host.frames(1, FRAME);

        assertTrue(host.screen() instanceof GameOverScreen);
        find(Label.class, "Score: 150");
        find(Label.class, "Game Over");
        assertEquals(150, stored().getInteger("maxscore"));
        assertArrayEquals(new String[] {"Partida terminada", "Nivel 1 Puntuacion 150", "Free"},
                q.SENT.get(q.SENT.size() - 1));

        tap(find(TextButton.class, "Back To Menu"));
        // The preferences start cleared, so the tap counts this game over from 0 to 1.
        assertEquals(1, stored().getInteger("gameover"));
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void theBestScoreIsReplacedOnlyByAHigherOne() {
        show();
        gameOver(1, 300);
        // The second, lower score must leave 300 both in the preferences and in
        // GameSettings.INSTANCE.maxScore.
        gameOver(1, 200);
        assertEquals(300, stored().getInteger("maxscore"));
        assertEquals(300, GameSettings.INSTANCE.maxScore);
    }

    @Test
    public void pastLevelFiveTheAdComesAtFiveGameOversAndFromLevelThirtyAtTen() {
        show();
        InterstitialAd ad = ((AdManager) game().adController).interstitial;
        // level, game overs stored before, whether Back To Menu asks for the ad
        int[][] cases = {{5, 4, 0}, {6, 3, 0}, {6, 4, 1}, {29, 4, 1}, {30, 4, 0}, {30, 8, 0}, {30, 9, 1}};
        for (int[] c : cases) {
            // Each case writes its own starting count through GameSettings, so the result of the
            // previous case doesn't carry over.
            GameSettings.INSTANCE.saveGameOver(c[1]);
            int shown = ad.shown;
            gameOver(c[0], 0);
            tap(find(TextButton.class, "Back To Menu"));
            String at = "level " + c[0] + " after " + c[1];
            assertEquals(at, c[2], ad.shown - shown);
            // When the ad is asked for, the count goes back to 0; otherwise it is stored one
            // higher. For example, {30, 8, 0} leaves 9 and {30, 9, 1} resets to 0, so from level
            // 30 the tenth game over brings the ad.
            assertEquals(at, c[2] == 1 ? 0 : c[1] + 1, stored().getInteger("gameover"));
        }
    }

    /** The game over that GameScreen opens when health runs out. */
    private void gameOver(int level, int score) {
        // Opening the screen directly sets the level and score without playing. The frame draws it
        // before the caller taps.
        game().setScreen(new GameOverScreen(game(), level, score));
        host.frames(1, FRAME);
    }
}
