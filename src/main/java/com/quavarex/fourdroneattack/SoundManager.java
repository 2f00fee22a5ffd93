/*
 * Keeps global sound state in a single instance: setVolume stores the volume, play passes it to
 * each sound, and stopLoop stops the overheat sound only while loopPlaying is set.
 */
package com.quavarex.fourdroneattack;

import com.badlogic.gdx.audio.Sound;

public final class SoundManager {

    public static final SoundManager INSTANCE = new SoundManager();
    public boolean loopPlaying;
    public float volume;
    public boolean enabled;

    private SoundManager() {
    }

    public void play(Sound sound) {
        if (enabled) {
            sound.play(volume, 1f, 0f);
        }
    }

    /**
     * Only the overheat sound is stopped, and only while loopPlaying is set.
     */
    public void stopLoop() {
        if (loopPlaying) {
            Assets.INSTANCE.sounds.overheatSound.stop();
            loopPlaying = false;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // Until a positive volume is set, enabled stays false and play makes no sound.
        enabled = volume > 0f;
    }
}
