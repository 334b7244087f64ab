/*
 * Times four kinds of work with Firebase Performance traces: ad setup, screen setup, game loading
 * and data making. Each kind keeps one static trace field. A start call creates the trace, tags it
 * with one attribute and starts it; the matching stop call ends it and clears the field. If the
 * trace cannot be created, the field stays null and both start and stop skip it.
 */
package app.wordgame;

import com.google.firebase.perf.metrics.Trace;

import com.google.firebase.perf.FirebasePerformance;

public abstract class PerformanceTraces {
    /**
     * Each field holds the running trace of its kind, or null when none is running.
     */
    private static Trace adTrace;
    private static Trace screenTrace;
    private static Trace loadGameTrace;
    private static Trace makeDataTrace;

    private static Trace createTrace(String name) {
        try {
            FirebasePerformance firebasePerformance = FirebasePerformance.getInstance();
            return firebasePerformance.newTrace(name);
        } catch (IllegalArgumentException | IllegalStateException ex) {
            return null;
        }
    }

    public static void startAdTrace(String activityName) {
        adTrace = createTrace("setupAd");
        if (adTrace != null) {
            adTrace.putAttribute("activity", activityName);
            adTrace.start();
        }
    }

    public static synchronized void stopAdTrace() {
        // Because stop clears the field, a second stop without a new start does nothing.
        if (adTrace != null) {
            adTrace.stop();
            adTrace = null;
        }
    }

    public static void startScreenTrace(String activityName) {
        screenTrace = createTrace("setupScreen");
        if (screenTrace != null) {
            screenTrace.putAttribute("activity", activityName);
            screenTrace.start();
        }
    }

    public static synchronized  void stopScreenTrace() {
        if (screenTrace != null) {
            screenTrace.stop();
            screenTrace = null;
        }
    }

    public static void startLoadGameTrace(String gameName) {
        loadGameTrace = createTrace("loadGame");
        if (loadGameTrace != null) {
            loadGameTrace.putAttribute("game", gameName);
            loadGameTrace.start();
        }
    }

    public static synchronized  void stopLoadGameTrace() {
        if (loadGameTrace != null) {
            loadGameTrace.stop();
            loadGameTrace = null;
        }
    }

    public static void startMakeDataTrace(String makerName) {
        makeDataTrace = createTrace("makeData");
        if (makeDataTrace != null) {
            makeDataTrace.putAttribute("makeClass", makerName);
            makeDataTrace.start();
        }
    }

    public static synchronized  void stopMakeDataTrace() {
        if (makeDataTrace != null) {
            makeDataTrace.stop();
            makeDataTrace = null;
        }
    }

}
