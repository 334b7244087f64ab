/*
 * Manages one banner ad inside the attached activity's ad_layout container and runs the User
 * Messaging Platform consent flow. requestConsent refreshes consent info, loads the form when one
 * is available, and shows it while consent is required; a dismissed form is loaded again. attach
 * stores the activity and either loads a banner immediately or, if the last load result was less
 * than a minute ago, schedules a single retry on a Timer. That Timer posts the load back to the UI
 * thread. detach removes and destroys the banner and drops the activity, so any pending timer
 * callback then returns without loading.
 */
package app.wordgame;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hooks.ActivityHooks;

import app.R;

import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;

public class BannerAdManager extends ActivityHooks {
	/**
	 * Holds the currently attached activity, or null after detach; every view access checks it
	 * first.
	 */
	private BaseActivity activity;
	private AdRequest adRequest;
	private ConsentInformation consentInformation;
	private ConsentForm consentForm;
	/**
	 * Records the time of the last banner load result, whether it succeeded or failed; attach
	 * waits until a full minute after it.
	 */
	private long lastFailedTime;
	/**
	 * This field is non-null only while a retry is pending, which stops scheduleRetry from
	 * stacking timers.
	 */
	private Timer retryTimer;
	private final Object timerLock = new Object();

	public static boolean isAdDisabled() {
		return false;
	}

	private void onConsentDismissed(Activity activity, FormError error) {
		if (error != null) {
			Log.e("WGC", "Consent dismissed:" + error.getMessage());
		}
		// Reloading after a dismissal shows the form again if consent is still required.
		loadConsentForm(activity);
	}

	private void onConsentFormReady(Activity activity, ConsentForm form) {
		showConsentFormIfRequired(activity, form);
	}

	private static void logFormLoadError(FormError error) {
		Log.e("WGC", "Form load failed " + error.getErrorCode()  + "/" +  error.getMessage());
	}

	private void showFormIfAvailable(Activity activity) {
		// No form is loaded when the platform reports none available.
		if (consentInformation.isConsentFormAvailable()) {
			loadConsentForm(activity);
		} else {
			Log.d("WGC", "No consent available");
		}
	}

	private static void logConsentInfoError(FormError error) {
		Log.e("WGC", "Consent info update failure" + error.getErrorCode()  + "/" +  error.getMessage());
	}

	private void showConsentFormIfRequired(Activity activity, ConsentForm form) {
		consentForm = form;
		// consent status 2: consent is required
		if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
			// The dismiss callback feeds back into onConsentDismissed, so the form keeps returning
			// until the status is no longer REQUIRED.
			form.show(activity, (FormError error) -> onConsentDismissed(activity, error));
		} else {
			Log.d("WGC", "No consent required " + consentInformation.toString());
		}
	}

	private void loadConsentForm(Activity activity) {
		UserMessagingPlatform.loadConsentForm(activity,
				(ConsentForm form) -> onConsentFormReady(activity, form),
				(FormError error) -> logFormLoadError(error));
	}

	private void requestBannerAd(AdView admobView) {
		// One AdRequest is built lazily and then reused for every banner this manager loads.
		if (adRequest == null) {
			adRequest = new AdRequest.Builder().build();
		}
		admobView.loadAd(adRequest);
	}

	private static void setBannerAdSize(Activity activity, AdView adView) {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			adView.setAdSize(AdSize.BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
	}

	private synchronized void loadBanner() {
		if (activity != null && !activity.isFinishing()) {
			ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
			// A banner is added only to an empty container, which keeps at most one banner in the
			// slot.
			if (parentLayout != null && parentLayout.getChildCount() == 0) {
				AdView adMobView = new AdView(activity);
				adMobView.setContentDescription(activity.getString(R.string.admobBanner));
				adMobView.setAdUnitId(activity.getAdUnitId());
				adMobView.setAdListener(new AdListener() {
					public void onAdLoaded() {
						// A successful load also stamps the time, so the one-minute pause applies
						// after successes too.
						lastFailedTime = System.currentTimeMillis();
					}
					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						lastFailedTime = System.currentTimeMillis();
						Log.e("AdMob/InMobi", error.getMessage());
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

	private AdView currentBanner() {
		if (activity == null || activity.isFinishing()) return null;
		ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
		if (parentLayout == null) return  null;
		// Returns null when the container has no child; otherwise it casts the first child to
		// AdView.
		return (AdView) parentLayout.getChildAt(0);
	}

	private synchronized void onTimerFired() {
		synchronized (timerLock) {
			// The field is cleared first so that a later attach can schedule a new retry.
			retryTimer = null;
		}
		if (activity == null || activity.isFinishing()) return;
		// The timer runs on its own thread, so the view work is posted to the UI thread.
		activity.runOnUiThread(this::loadBanner);
	}

	private synchronized void scheduleRetry(long delay) {
		if (retryTimer != null) return;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				onTimerFired();
			}
		};
		// Each retry gets a fresh Timer carrying one task that runs once after the delay.
		retryTimer =  new Timer();
		retryTimer.schedule(task, delay);
	}

	@Override
	public void requestConsent(Activity activity) {
		// When ads are disabled, consent is never requested.
		if (ActivityHooks.adsDisabled()) return;
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
					.setTagForUnderAgeOfConsent(false)
					.build();

			consentInformation = UserMessagingPlatform.getConsentInformation(activity);
			consentInformation.requestConsentInfoUpdate(
					activity,
					params,
					() -> showFormIfAvailable(activity),
					(FormError error) -> logConsentInfoError(error));
	}

	@Override
	public synchronized void attach(BaseActivity activity) {
		this.activity = activity;
		ViewGroup parentLayout = activity.findViewById(R.id.ad_layout);
		if (parentLayout == null) return;
		// Nothing is done if a banner is already in place.
		if (currentBanner() != null) return;
		if (this.activity == null || this.activity.isFinishing()) return;
		// at most one banner load per minute
		long now = System.currentTimeMillis();
		// On the first attach lastFailedTime is 0, elapsed is huge, and delay is negative, so the
		// banner loads at once. If the last result came 20 000 ms ago, delay is 40 000 ms and a
		// retry is scheduled instead.
		long elapsed = now - lastFailedTime;
		final long PAUSE_MS = 60 * 1000L;
		long delay = PAUSE_MS - elapsed;
		if (delay > 0) {
			scheduleRetry(delay);
			return;
		}
		loadBanner();
	}

	@Override
	public  synchronized void detach(Activity activity) {
		// A detach from any activity other than the attached one is ignored.
		if (this.activity != activity) return;
		ViewGroup parentLayout = this.activity.findViewById(R.id.ad_layout);
		if (parentLayout != null) {
			 View child = parentLayout.getChildAt(0);
			 // The banner is taken out of the layout before it is destroyed.
			 parentLayout.removeAllViews();
			 if (child != null) {
			 	child.destroyDrawingCache();
			 	if (child instanceof AdView) {
						((AdView) child).destroy();
				}
			 }
		}
		// Clearing the activity makes loadBanner, currentBanner and onTimerFired all return early.
		this.activity = null;
	}
}
