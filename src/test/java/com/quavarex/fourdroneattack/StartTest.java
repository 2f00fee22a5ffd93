/*
 * Launches the game up to the main menu and checks that the assets loaded: textures, labels,
 * regions, sounds and fonts. It also checks the starting sound volume of 0.5 and the first entry
 * of q.SENT.
 */
package com.quavarex.fourdroneattack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.q;
import com.quavarex.fourdroneattack.screens.MainMenuScreen;

import org.junit.Test;

public class StartTest extends GameRun {

    @Test
    public void launcherReachesTheMainMenuOnTheRealAssets() {
        show();

        assertTrue(host.screen() instanceof MainMenuScreen);
        Assets assets = Assets.INSTANCE;
        assertNotNull(assets.textures.enemyRegion);
        assertNotNull(assets.labels.extraLifeText);
        assertNotNull(assets.overheatRegion);
        assertNotNull(assets.sounds.powerUpSound);
        assertEquals(0.5f, SoundManager.INSTANCE.volume, 0f);
        // A large line height above the medium one shows that both fonts loaded at different
        // sizes.
        assertTrue(assets.fonts.largeFont.getLineHeight() > assets.fonts.mediumFont.getLineHeight());
        assertArrayEquals(new String[] {"Juego Iniciado", "Ultimo Nivel Jugado 1", "Free"}, q.SENT.get(0));
    }
}
