/*
 * Stand-in for the analytics service's tracker under the name AnalyticsTracker calls (stubs/, not
 * the real analytics SDK): every event sent is kept in SENT (label, category, action) where a run
 * can read it, and logged; nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class q {
    public static final List<String[]> SENT = new ArrayList<>();

    private final String trackingId;
    private String appName;
    private String appVersion;

    q(String trackingId) {
        this.trackingId = trackingId;
    }

    /** A tracker setting; nothing to set up without the service. */
    public void b() {}

    /** A tracker setting; nothing to set up without the service. */
    public void c() {}

    /** A tracker setting; nothing to set up without the service. */
    public void d() {}

    public void a(String appName) {
        this.appName = appName;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    public void a(Map<String, String> event) {
        String[] sent = {event.get("label"), event.get("category"), event.get("action")};
        SENT.add(sent);
        Log.i("Analytics", trackingId + " " + appName + " " + appVersion + ": " + String.join(" | ", sent));
    }
}
