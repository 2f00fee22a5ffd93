package com.quavarex.fourdroneattack;

import com.badlogic.gdx.audio.Sound;

public final class SoundManager {

    /**
     * A single shared instance, since the constructor is private.
     */
    public static SoundManager instance = new SoundManager();
    public boolean playing;
    public float volume;
    public boolean enabled;

    private SoundManager() {
    }

    /**
     * Nothing plays while the volume is 0 or below.
     */
    public void play(Sound sound) {
        if (enabled) {
            sound.play(volume, 1f, 0f);
        }
    }

    /**
     * Only the overheat sound is stopped, and only while playing is set.
     */
    public void stop() {
        if (playing) {
            Assets.INSTANCE.sounds.overheatSound.stop();
            playing = false;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        // The volume also decides the enabled flag, so setting 0 mutes every play call.
        enabled = volume > 0f;
    }
}
