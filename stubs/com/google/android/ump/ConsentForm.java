// Stand-in for the consent SDK (no consent service here): a form that closes at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // The real form waits for the user; this one closes at once.
        listener.onConsentFormDismissed(null);
    }
}
