// Stand-in for the Firebase Crashlytics SDK (not available here): messages, keys and exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }

    /**
     * Only logs; real Crashlytics uploads a non-fatal report.
     */
    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "recorded", throwable);
    }

    public void setCustomKeys(CustomKeysAndValues keys) {
        Log.d("Crashlytics", "keys " + keys.values);
    }
}
