package com.quavarex.fourdroneattack;

/**
 * Ad controller: loads an interstitial, is handed the DroneGame, and shows the interstitial.
 */
public interface GameListener {

    void loadInterstitial();

    void setGame(DroneGame game);

    void showInterstitial();
}
