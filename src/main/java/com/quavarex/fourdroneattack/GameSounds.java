package com.quavarex.fourdroneattack;

import com.badlogic.gdx.audio.Sound;

/**
 * Audio administrator Every audio that is needed throughout the entire app is included
 */
public final class GameSounds {
    // Reference to the owner class
    final Assets owner;

    // Sound effects
    public final Sound hitSound;
    public final Sound shootSound;
    public final Sound overheatSound;
    public final Sound powerUpSound;

    // Core constructor called by {@link DroneGame} Also retrieves the sound files from managed assets
    public GameSounds(Assets assetsHolder) {
        // manager.get throws for a path that was never loaded, so each path must be queued and
        // finished in DroneGame.create() before this runs.
        owner = assetsHolder;

        // Sound effects all from assets
        hitSound = assetsHolder.manager.get("sound/Hit1.wav", Sound.class);
        shootSound = assetsHolder.manager.get("sound/Shoot.wav", Sound.class);
        overheatSound = assetsHolder.manager.get("sound/overheat1.wav", Sound.class);
        powerUpSound = assetsHolder.manager.get("sound/powerup.wav");
    }
}
