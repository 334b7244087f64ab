/*
 * A list item showing a dollar icon and the upgrade title; clicking it logs a paid-ad click event
 * and then opens the store page for the paid package.
 */
package app.wordgame;

import android.content.Context;
import android.view.View;

import app.R;

import store.StoreLauncher;

import ui.ListItem;

public class UpgradeBannerView extends ListItem {
    public UpgradeBannerView(Context context) {
        super(context);
    }

    @Override
    public int getIconRes() {
        return R.drawable.dollar;
    }

    @Override
    public int getTitleRes() {
        return R.string.upgrade;
    }

    @Override
    public void onClick(View unused) {
        Analytics.logClickPaidAd();
        StoreLauncher.open(context, "com.example.wordgamecollection.paid");
    }
}
