// Stand-in for the Google Mobile Ads banner (no ad service here): a view that loads no ad and tells its listener so.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always reports failure at once, whereas the real banner requests an ad and reports
        // asynchronously.
        if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError("no ad service for " + adUnitId));
    }

    public void destroy() {
        adListener = null;
    }
}
