// Stand-in for the Firebase Performance SDK (not available here): a named trace that logs its duration.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime;

    public Trace(String name) {
        this.name = name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // Only logs the elapsed time; the real trace uploads to Firebase Performance.
        Log.d("Performance", name + " " + attributes + " " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
