// Stand-in for the Google Mobile Ads SDK (no ad service here): why no ad was loaded.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
