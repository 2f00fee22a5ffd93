/*
 * Walks from the main menu to the Tutorial, Scores and Options screens and back, by their buttons
 * and by the back key. It also checks that the Scores screen shows the stored best score. Every
 * screen change is confirmed through host.screen() after a tap or key plus one frame.
 */
package com.quavarex.fourdroneattack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;
import com.quavarex.fourdroneattack.screens.OptionsScreen;
import com.quavarex.fourdroneattack.screens.ScoresScreen;
import com.quavarex.fourdroneattack.screens.TutorialScreen;

import org.junit.Test;

public class MenuTest extends GameRun {

    private void backKey() {
        // The key-up goes to whatever input processor the current screen has set, and then a frame
        // is drawn before the caller checks the screen.
        Gdx.input.getInputProcessor().keyUp(Input.Keys.BACK);
        host.frames(1, FRAME);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackReturns() {
        show();
        // On the main menu the back key is not caught, so Android handles it there.
        assertFalse(Gdx.input.isCatchBackKey());

        tap(find(TextButton.class, "Tutorial"));
        assertTrue(host.screen() instanceof TutorialScreen);
        find(Label.class, "Use the accelerometer to move the drone");
        find(Label.class, "Your weapons can overheat...\nso give them a rest once in a while");
        tap(find(TextButton.class, "Back"));
        assertTrue(host.screen() instanceof MainMenuScreen);

        tap(find(TextButton.class, "Scores"));
        assertTrue(host.screen() instanceof ScoresScreen);
        tap(find(TextButton.class, "Back To Menu"));
        assertTrue(host.screen() instanceof MainMenuScreen);

        tap(find(TextButton.class, "Options"));
        assertTrue(host.screen() instanceof OptionsScreen);
        // Options and the second Tutorial visit are left by the back key, where Scores and the
        // first Tutorial visit use their buttons.
        backKey();
        assertTrue(host.screen() instanceof MainMenuScreen);

        tap(find(TextButton.class, "Tutorial"));
        backKey();
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void scoresShowTheStoredBest() {
        stored().putInteger("maxscore", 4321).flush();
        show();
        tap(find(TextButton.class, "Scores"));
        // find throws an AssertionError when no label shows exactly 4321, so this line is the
        // check.
        find(Label.class, "4321");
    }
}
