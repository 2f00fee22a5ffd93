/*
 * Stand-in for the ad service's InterstitialAd (stubs/, not the real ad SDK). Nothing is fetched
 * or shown: loadAd makes the ad loaded and tells the listener; show() of a loaded ad counts as
 * shown, leaves it unloaded and has the listener hear opened, then closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loaded;
    // What a run can read: how many loads were asked for and how many ads were shown
    public int loadRequests;
    public int shown;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loadRequests++;
        // Loads at once and never fails, unlike the real ad, which loads later.
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shown++;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
