/*
 * Checks the interstitial ad and the entries of q.SENT by running the game. One test plays to a
 * game over with the stored counters past the ad threshold. One calls AdManager.showInterstitial
 * before any load has happened. One plays a short game and compares all of q.SENT in order.
 * GameRun clears the preferences and q.SENT before each test, so counters and lists start empty.
 */
package com.quavarex.fourdroneattack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.q;

import org.junit.Test;

public class AdsAndAnalyticsTest extends GameRun {

    @Test
    public void aGameOverPastTheThresholdShowsTheAdResetsTheCountAndLoadsTheNext() {
        // Level 6 with four stored game overs makes the coming game over the fifth past level
        // five, the case {6, 4, 1} in GameOverTest.
        stored().putInteger("lastLevel", 6).putInteger("gameover", 4).flush();
        Gameplay world = play();
        InterstitialAd ad = ((AdManager) game().adController).interstitial;
        assertTrue(ad.isLoaded());
        // Counting the loads so far lets the check after the tap demand exactly one further load
        // request.
        int loads = ad.loadRequests;
        // Zero energy ends the game on the next frame and opens the game over screen with its Back
        // To Menu button.
        world.player.energy = 0;
        host.frames(1, FRAME);
        tap(find(TextButton.class, "Back To Menu"));

        assertEquals(1, ad.shown);
        assertEquals(0, stored().getInteger("gameover", -1));
        assertEquals(loads + 1, ad.loadRequests);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void showInterstitialOnAnUnloadedAdLoadsInstead() {
        AdManager manager = new AdManager(host.launcher.get());
        assertEquals(0, manager.interstitial.loadRequests);
        // Nothing has loaded yet, so the call must show nothing and ask for a load instead.
        manager.showInterstitial();
        assertEquals(0, manager.interstitial.shown);
        assertEquals(1, manager.interstitial.loadRequests);
        assertTrue(manager.interstitial.isLoaded());
    }

    @Test
    public void theEventsOfOneShortGameReachTheTrackerInOrder() {
        Gameplay world = play();
        world.score = 1000;
        host.frames(1, FRAME);
        world.player.energy = 0;
        host.frames(1, FRAME);

        // Level 1 starts, then a score of 1000 raises the level to 2 on the first frame and adds a
        // second start row. Zero energy on the next frame adds the end row with level 2 and score
        // 1000.
        String[][] expected = {
            {"Juego Iniciado", "Ultimo Nivel Jugado 1", "Free"},
            {"Partida Empezada", "Numero Nivel 1", "Free"},
            {"Partida Empezada", "Numero Nivel 2", "Free"},
            {"Partida terminada", "Nivel 2 Puntuacion 1000", "Free"},
        };
        assertArrayEquals(expected, q.SENT.toArray());
    }
}
