// Stand-in for the Firebase Analytics SDK (not available here): events and user properties go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /**
     * Starts false, so nothing is logged until enabled; real collection is on by default.
     */
    private boolean enabled;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) Log.d("Analytics", name + (params != null ? " " + params : ""));
    }

    public void setUserProperty(String name, String value) {
        if (enabled) Log.d("Analytics", "property " + name + "=" + value);
    }
}
