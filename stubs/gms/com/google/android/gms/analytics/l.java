/*
 * Stand-in for the analytics service's event builder under the name AnalyticsTracker calls
 * (stubs/, not the real analytics SDK): label, category and action, built into one map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class l {
    private final Map<String, String> event = new HashMap<>();

    public l a(String label) {
        event.put("label", label);
        return this;
    }

    public l b(String category) {
        event.put("category", category);
        return this;
    }

    public l c(String action) {
        event.put("action", action);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(event);
    }
}
