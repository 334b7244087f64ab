/*
 * Builds one fixed array of five list items from a single Context: the upgrade banner comes first,
 * followed by four items from the ads package in the order shown.
 */
package app.wordgame;

import android.content.Context;

import ads.FifthPromoItem;
import ads.FourthPromoItem;
import ads.SecondPromoItem;
import ads.ThirdPromoItem;

import ui.ListItem;

public class AdProviders {

    public final ListItem[] adProviders;
    public AdProviders(Context context) {
        adProviders = new ListItem[]{
                new UpgradeBannerView(context),
                new SecondPromoItem(context),
                new ThirdPromoItem(context),
                new FourthPromoItem(context),
                new FifthPromoItem(context),
        };
    }

}
