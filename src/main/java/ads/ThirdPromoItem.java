/*
 * Provides one more upgrade-offer wording by returning its string resource from getTitleRes.
 */
package ads;

import android.content.Context;

import app.R;
import app.wordgame.UpgradeBannerView;

/** Another text for the upgrade offer. */
public class ThirdPromoItem extends UpgradeBannerView {
    public ThirdPromoItem(Context context) {
        super(context);
    }

    @Override
    public int getTitleRes() {
        return R.string.upgrade_third;
    }
}
