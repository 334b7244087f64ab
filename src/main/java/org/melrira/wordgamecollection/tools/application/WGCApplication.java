/*
 * Prepares process-wide state at start-up. It publishes itself through a weak static reference,
 * initialises utilities, runs start-up tasks, and loads settings. It then creates the activity
 * tracker and deletes the cached databases if the settings ask for it. Finally it applies the
 * utility config and night mode. The lifecycle methods forward to the tracker, which exists only
 * after onCreate creates it.
 */
package org.melrira.wordgamecollection.tools.application;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import settings.AppSettings;

import startup.StartupTasks;

import tracking.ActivityTracker;

import java.lang.ref.WeakReference;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;

import support.AppUtil;
import support.DefaultActivityTracker;
import support.ErrorReporter;

import model.Language;

public class WGCApplication extends Application {
  private static WeakReference<WGCApplication> instanceRef;

  private ActivityTracker activityTracker;
  /*
   * Local methods
   */

  private void clearCachedDatabases() {
    // Deletes one word database per language, named from its lowercased code (code EN gives
    // words_en.db), then the language database. It then resets the flag so the deletion does not
    // repeat on the next start.
    for (Language language : AppSettings.getLanguageSource().getLanguages())
      deleteDatabase("words_"+language.getCode().toLowerCase()+".db");

    deleteDatabase("languages.db");

    AppSettings.setClearDatabases(false);
  }
  public static WGCApplication getInstance() {
    return instanceRef == null ? null : instanceRef.get();
  }
  public static void applyDefaultNightMode() {
    int uiMode;
    // Setting 1 forces dark mode, 2 forces light mode, and any other value follows the system.
    switch (AppSettings.getNightMode()) {
      case 1 :
        uiMode = AppCompatDelegate.MODE_NIGHT_YES;
        break;
      case 2 :
        uiMode = AppCompatDelegate.MODE_NIGHT_NO;
        break;
      default :
        uiMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
    AppCompatDelegate.setDefaultNightMode(uiMode);
  }

  /*
   * Public methods
   */

  public void trackActivity(BaseActivity<?> activity) {
    activityTracker.track(activity);
  }
  /*
   * Lifecycle
   */

  public void onActivityCreated(Activity activity) {
    activityTracker.onCreated(activity);
  }
  public void onActivityDestroyed(Activity activity) {
    activityTracker.onDestroyed(activity);
  }
  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    instanceRef = null;
    activityTracker = null;
  }
  public void onActivityResumed(Activity activity) {
    activityTracker.onResumed(activity);
  }


  @Override
  public void onCreate() {
    super.onCreate();

    instanceRef = new WeakReference<>(this);

    AppUtil.init(this);

    StartupTasks.run();

    // A failure while loading settings or clearing databases is reported and then rethrown, which
    // stops the start-up.
    try {
      AppSettings.init(this);

      activityTracker = new DefaultActivityTracker();

      // clear the database cache when the settings ask for it
      if (AppSettings.shouldClearDatabases())
        clearCachedDatabases();
    } catch (Exception e) {
      ErrorReporter.report(e);
      throw new RuntimeException(e);
    }
    AppUtil.configure(AppSettings.getUtilConfig());
    applyDefaultNightMode();
  }
}
