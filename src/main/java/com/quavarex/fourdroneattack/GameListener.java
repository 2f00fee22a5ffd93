package com.quavarex.fourdroneattack;

/**
 * Callbacks for starting, input and stopping, passed the DroneGame on input.
 */
public interface GameListener {

    void start();

    void onInput(DroneGame game);

    void stop();
}
