package app.wordgame;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.ActivityHooks;

import app.R;

import java.util.Timer;
import java.util.TimerTask;

import l4.b_2;
import l4.c_2;
import l4.d_2;
import l4.e_2;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;

import y1.f_2;

/**
 * Keeps at most one banner in the activity's ad_layout and waits one minute after the last
 * listener callback before loading another.
 */
public class BannerAdManager extends ActivityHooks {
	private BaseActivity activity;
	private f_2 adRequest;
	private c_2 consentInformation;
	private b_2 consentForm;
	private long lastFailedTime;
	private Timer retryTimer;
	private final Object timerLock = new Object();

	public static boolean isAdDisabled() {
		return false;
	}

	/**
	 * Reloads the form after every dismissal; showConsentFormIfRequired shows it again only while
	 * the status is still 2, so the loop ends once it changes.
	 */
	private void onConsentDismissed(Activity activity2, e_2 error) {
		if (error != null) {
			Log.e("WGC", "Consent dismissed:" + error.b());
		}
		loadConsentForm(activity2);
	}

	private void onConsentFormReady(Activity activity2, b_2 form) {
		showConsentFormIfRequired(activity2, form);
	}

	private static void logFormLoadError(e_2 error) {
		Log.e("WGC", "Form load failed " + error.a()  + "/" +  error.b());
	}

	private void showFormIfAvailable(Activity activity2) {
		if (consentInformation.a()) {
			loadConsentForm(activity2);
		} else {
			Log.d("WGC", "No consent available");
		}
	}

	private static void logConsentInfoError(e_2 error) {
		Log.e("WGC", "Consent info update failure" + error.a()  + "/" +  error.b());
	}

	private void showConsentFormIfRequired(Activity activity2, b_2 form) {
		// Stored even when the form is not shown.
		consentForm = form;
		// consent status 2: consent is required
		if (consentInformation.c() == 2) {
			form.a(activity2, (e_2 error) -> onConsentDismissed(activity2, error));
		} else {
			Log.d("WGC", "No consent required " + consentInformation.toString());
		}
	}

	private void loadConsentForm(Activity activity2) {
		l4.f_2.b(activity2,
				(b_2 form) -> onConsentFormReady(activity2, form),
				(e_2 error) -> logFormLoadError(error));
	}

	private void requestBannerAd(y1.h_2 admobView) {
		// Built on first use and reused for every later banner.
		if (adRequest == null) {
			adRequest = new f_2.a_2().c();
		}
		admobView.b(adRequest);
	}

	private static void setBannerAdSize(Activity activity2, y1.h_2 adView) {
		if (activity2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			adView.setAdSize(y1.g_2.i);
		} else {
			adView.setAdSize(y1.g_2.i);
		}
	}

	private synchronized void loadBanner() {
		if (activity != null && !activity.isFinishing()) {
			ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
			// The empty check keeps a second attach or a timer retry from stacking another banner.
			if (parentLayout != null && parentLayout.getChildCount() == 0) {
				y1.h_2 adMobView = new y1.h_2(activity);
				adMobView.setContentDescription(activity.getString(R.string.admobBanner));
				adMobView.setAdUnitId(activity.getAdUnitId());
				adMobView.setAdListener(new y1.c_2() {
					// Both callbacks stamp lastFailedTime, so the pause in attach counts from
					// whichever came last.
					public void i() {
						lastFailedTime = System.currentTimeMillis();
					}
					@Override
					public void e(y1.l_2 error) {
						lastFailedTime = System.currentTimeMillis();
						Log.e("AdMob/InMobi", error.c());
					}
				});
				setBannerAdSize(activity, adMobView);
				parentLayout.addView(adMobView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.CENTER));
				requestBannerAd(adMobView);
			}
		}
	}

	private y1.h_2 currentBanner() {
		if (activity == null || activity.isFinishing()) return null;
		ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
		if (parentLayout == null) return  null;
		// Assumes any child of ad_layout is the banner added by loadBanner; another view type
		// would throw ClassCastException.
		return (y1.h_2) parentLayout.getChildAt(0);
	}

	private synchronized void onTimerFired() {
		synchronized (timerLock) {
			// Cleared first so a later attach can schedule a fresh retry.
			retryTimer = null;
		}
		// Detach nulls activity, so a retry that fires after detach does nothing.
		if (activity == null || activity.isFinishing()) return;
		// The TimerTask runs on the Timer's own thread, so the view work is posted to the UI
		// thread.
		activity.runOnUiThread(this::loadBanner);
	}

	private synchronized void scheduleRetry(long delay) {
		// Only one retry waits at a time; later requests are dropped and the first delay stands.
		if (retryTimer != null) return;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				onTimerFired();
			}
		};
		retryTimer =  new Timer();
		retryTimer.schedule(task, delay);
	}

	@Override
	public void requestConsent(Activity activity2) {
		if (ActivityHooks.adsDisabled()) return;
		d_2 params = new d_2.a_2()
					.b(false)
					.a();

			// Assigned before the update call because its callbacks read consentInformation.
			consentInformation = l4.f_2.a(activity2);
			consentInformation.b(
					activity2,
					params,
					() -> showFormIfAvailable(activity2),
					(e_2 error) -> logConsentInfoError(error));
	}

	@Override
	public synchronized void attach(BaseActivity activity2) {
		// Set before the checks so currentBanner can read it and detach can match this activity
		// even when no banner is loaded.
		activity = activity2;
		ViewGroup parentLayout = activity2.findViewById(R.id.ad_layout);
		if (parentLayout == null) return;
		if (currentBanner() != null) return;
		if (activity == null || activity.isFinishing()) return;
		// at most one banner load per minute
		long now = System.currentTimeMillis();
		long elapsed = now - lastFailedTime;
		final long PAUSE_MS = 60 * 1000L;
		// lastFailedTime starts at 0, so the first attach loads at once. A callback 20 s before
		// attach gives a delay of 40000 ms.
		long delay = PAUSE_MS - elapsed;
		if (delay > 0) {
			scheduleRetry(delay);
			return;
		}
		loadBanner();
	}

	@Override
	public  synchronized void detach(Activity activity2) {
		// Ignores a detach from any activity other than the last one attached, such as an old
		// screen stopping after a new one attached.
		if (activity != activity2) return;
		ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
		if (parentLayout != null) {
			 View child = parentLayout.getChildAt(0);
			 parentLayout.removeAllViews();
			 if (child != null) {
			 	child.destroyDrawingCache();
			 	if (child instanceof y1.h_2) {
						((y1.h_2) child).a();
				}
			 }
		}
		activity = null;
	}
}
