/*
 * Stand-in for the ad service's AdListener (stubs/, not the real ad SDK): the callbacks that
 * InterstitialAd below calls, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLeftApplication() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
