/*
 * Stand-in for the analytics service's entry class under the name AnalyticsTracker calls
 * (stubs/, not the real analytics SDK): it hands out trackers; nothing is sent anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class h {
    private h() {}

    public static h a(Context context) {
        return new h();
    }

    /** A service setting; nothing to set up without the service. */
    public void c() {}

    /** A service setting; nothing to set up without the service. */
    public void b() {}

    /** Makes the tracker for a tracking ID. */
    public q a(String trackingId) {
        return new q(trackingId);
    }
}
