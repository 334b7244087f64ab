/*
 * Overrides getTitleRes so the upgrade banner shows one specific variant of the offer text.
 */
package ads;

import android.content.Context;

import app.R;
import app.wordgame.UpgradeBannerView;

/** Another text for the upgrade offer. */
public class SecondPromoItem extends UpgradeBannerView {
    public SecondPromoItem(Context context) {
        super(context);
    }

    @Override
    public int getTitleRes() {
        return R.string.upgrade_second;
    }
}
