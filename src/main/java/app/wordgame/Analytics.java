/*
 * Sends app events and user properties to Firebase Analytics through static methods that share one
 * instance. initAnalytics must run first, because it stores that instance and turns collection on.
 * Every other method calls through the stored field, so calling any of them earlier throws
 * NullPointerException. Most methods log one named event, with a Bundle when there are parameters.
 * setUserProperties and logGameFinished also set user properties.
 */
package app.wordgame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class Analytics {
    private static FirebaseAnalytics firebaseAnalytics;

    public static void logClickFacebook() {
        firebaseAnalytics.logEvent("facebook", null);
    }

    public static void logRandom() {
        firebaseAnalytics.logEvent("random", null);
    }

    /**
     * gamesPlayed is not put in the bundle; it only feeds the user properties.
     */
    public static void logGameFinished(Activity activity, int numHints, int difficulty, boolean success, int loadNum, boolean isRandom, boolean nightMode, boolean portrait, int gamesPlayed) {
        Bundle bundle = new Bundle();
        // The activity's simple class name serves as the game parameter and also forms the second
        // event name, so an activity named Foo produces the event finish_Foo.
        String name = activity.getClass().getSimpleName();
        bundle.putString("game", name);
        bundle.putInt("numHints", numHints);
        // Success is sent as the int 1 or 0, not as a boolean.
        bundle.putInt("success", success ? 1 : 0);
        // Difficulty is prefixed with the activity name, so Foo at difficulty 3 reports "Foo-3".
        bundle.putString("difficulty", activity.getClass().getSimpleName() + "-" + difficulty);
        bundle.putBoolean("isRandom", isRandom);
        bundle.putInt("loadNum", loadNum);
        bundle.putBoolean("nightMode", nightMode);
        bundle.putBoolean("portrait", portrait);
        firebaseAnalytics.logEvent("gameFinished", bundle);
        // The same bundle is logged again, this time under the per-activity event name.
        firebaseAnalytics.logEvent("finish_" + name, bundle);
        // The games-played count is stored as text: 51 becomes "51".
        firebaseAnalytics.setUserProperty("gameFinished", String.valueOf(gamesPlayed));
        // Only more than 50 games played set "Y"; 50 or fewer pass null, which clears the
        // property.
        firebaseAnalytics.setUserProperty("isSuper", gamesPlayed > 50 ? "Y" : null);
    }

    public static void logClickMail() {
        firebaseAnalytics.logEvent("clickMail", null);
    }

    public static void logGameLoaded(String game) {
        Bundle bundle = new Bundle();
        bundle.putString("game", game);
        firebaseAnalytics.logEvent("gameLoaded", bundle);
    }

    public static void logDifficultyFormOpen() {
        firebaseAnalytics.logEvent("difficultyFormOpen", null);
    }

    public static void logHtmlPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("page", url);
        firebaseAnalytics.logEvent("html", bundle);
    }

    /**
     * This method is package-private; UpgradeBannerView calls it just before opening the store.
     */
    static void logClickPaidAd() {
        firebaseAnalytics.logEvent("clickPaidAd", null);

    }

    public static void initAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Collection is switched on explicitly whenever the instance is obtained.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static void logHintPushed() {
        firebaseAnalytics.logEvent("hintPushed", null);
    }

    public static void logRestart() {
        firebaseAnalytics.logEvent("restart", null);
    }

    public static void logSetLanguage(String language, boolean afterRun) {
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        bundle.putBoolean("afterRun", afterRun);
        firebaseAnalytics.logEvent("setLanguage", bundle);
    }

    public static void logSetLanguageFailed(String error) {
        Bundle bundle = new Bundle();
        bundle.putString("error", error);
        firebaseAnalytics.logEvent("setLanguageFailed", bundle);
    }

    public static void logEmailFailed() {
        firebaseAnalytics.logEvent("emailFailed", null);
    }

    public static void setUserProperties(int visitNum) {
        // The session count is stored as a string property.
        firebaseAnalytics.setUserProperty("sessions", String.valueOf(visitNum));
        // Version and variant are the same fixed strings on every call.
        firebaseAnalytics.setUserProperty("version", "7.6.195-free");
        firebaseAnalytics.setUserProperty("variant", "free");
    }

    public static void logGameSaved(String game) {
        Bundle bundle = new Bundle();
        bundle.putString("game", game);
        firebaseAnalytics.logEvent("gameSaved", bundle);
    }

    public static void logClickRate() {
        firebaseAnalytics.logEvent("clickRate", null);
    }

    public static void logCloseRate() {
        firebaseAnalytics.logEvent("closeRate", null);
    }

    public static void logDataMakeFailed(String gameName, String error) {
        Bundle bundle = new Bundle();
        bundle.putString("makeName", gameName);
        // When error is null, the event carries only makeName.
        if (error != null) {
            bundle.putString("error", error);
        }
        firebaseAnalytics.logEvent("dataMakeFailed", bundle);
    }


}
