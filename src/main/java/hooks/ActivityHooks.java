/*
 * Each public on-method forwards straight to one abstract method, so a subclass supplies consent,
 * attach and detach while callers use only the on-methods. Only attach receives a BaseActivity;
 * the other two accept any Activity.
 */
package hooks;

import android.app.Activity;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;

/**
 * Per-screen hooks that WGCApplication calls: consent when the main screen is created, attach on
 * each resume and detach on each pause.
 */
public abstract class ActivityHooks {

    /**
     * Static and uncached: BannerAdManager is asked again on every call.
     */
    public static boolean adsDisabled() {
        return app.wordgame.BannerAdManager.isAdDisabled();
    }

    public void onActivityCreated(Activity activity) {
        requestConsent(activity);
    }

    public void onAttach(BaseActivity activity) {
        attach(activity);
    }

    public void onActivityPaused(Activity activity) {
        detach(activity);
    }

    public abstract void requestConsent(Activity activity);

    public abstract void attach(BaseActivity activity);

    public abstract void detach(Activity activity);
}
