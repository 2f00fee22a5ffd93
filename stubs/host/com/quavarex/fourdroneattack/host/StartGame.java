/*
 * The start command's run (see README): starts the game under Robolectric through GameHost,
 * draws some frames and prints which screen shows and the events the game sent.
 */
package com.quavarex.fourdroneattack.host;

import com.google.android.gms.analytics.q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        GameHost host = new GameHost();
        host.showSurface();
        host.frames(30, 1 / 60f);
        System.out.println("Screen: " + host.screen().getClass().getSimpleName());
        for (String[] event : q.SENT) {
            System.out.println("Event: " + String.join(" | ", event));
        }
    }
}
