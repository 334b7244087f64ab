/*
 * Application object that sets up analytics, progress storage and settings at startup, applies the
 * stored dark mode, and forwards activity events to an ActivityHooks instance. It keeps itself in
 * a static weak reference that getInstance reads, which gives null before onCreate has run. A
 * settings failure stops startup, while a failure creating the hooks or cleaning up is only
 * logged.
 */
package org.melrira.wordgamecollection.main;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import hooks.ActivityHooks;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import settings.AppSettings;
import util.ProgressStore;
import app.wordgame.Analytics;
import app.wordgame.BannerAdManager;
import app.wordgame.CrashLog;

import java.lang.ref.WeakReference;

public class WGCApplication extends Application {
	private final AppSettings settings = new AppSettings();
	private ActivityHooks activityHooks;

	private static WeakReference instance;

	private void deleteAllDatabases() {
		for (Language lang : settings.getLanguages().getAll()) {
			// One word database per language, named from the lowercased code, so a code EN gives
			// words_en.db. The languages database is deleted last, and then the cleanup flag is
			// reset.
			deleteDatabase("words_" + lang.getCode().toLowerCase() + ".db");
		}
		deleteDatabase("languages.db");
		settings.setMustCleanup(false);
	}

	public static WGCApplication getInstance() {
		// Null before onCreate has set the reference.
		return instance!=null ? (WGCApplication)instance.get():null;
	}

	public void registerActivity(BaseActivity activity) {
		if (activityHooks!=null) activityHooks.onAttach(activity);
	}

    public AppSettings getSettings() {
			return settings;
	}

	public void applyDarkModePreference() {
		// A stored 1 forces night mode, 2 forces day mode, and any other value follows the system.
		int mode = settings.getDarkMode();
		AppCompatDelegate.setDefaultNightMode(
				mode == 1 ? AppCompatDelegate.MODE_NIGHT_YES :
						mode == 2 ? AppCompatDelegate.MODE_NIGHT_NO :
								AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
	}


	public void onActivityPaused(Activity activity) {
		if (activityHooks!=null) activityHooks.onActivityPaused(activity);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		activityHooks = null;
	}

	public void onActivityCreated(Activity activity) {
		if (activityHooks!=null) activityHooks.onActivityCreated(activity);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		instance = new WeakReference(this);
		Analytics.initAnalytics(this);
		ProgressStore.prepare();
		try {
			settings.init(this);
		} catch (Throwable t) {
			CrashLog.logException(t);
			// Rethrown after logging, because the code that follows reads settings.
			throw new RuntimeException(t);
		}
		try {
			// If this constructor throws, activityHooks stays null and every forwarding method
			// does nothing.
			activityHooks = new BannerAdManager();
			if (settings.shouldCleanup())
				deleteAllDatabases();
		} catch(Throwable e) {
			CrashLog.logException(e);
		}

		Analytics.setUserProperties(settings.getSessionCount());
		applyDarkModePreference();
	}
}
