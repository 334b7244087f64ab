/*
 * Keeps the time of the last allowed call in lastTime, and a blocked call leaves it unchanged. The
 * start value of minus one interval lets the first call pass: now 0 gives 1000, which is not below
 * 1000.
 */
package util;

import android.os.SystemClock;

/** Reports blocked for a second after each unblocked call, so a double tap acts once. */
public class ClickGuard {
    private static final long INTERVAL_MS = 1000;
    private long lastTime = -INTERVAL_MS;

    public boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime < INTERVAL_MS) return true;
        lastTime = now;
        return false;
    }
}
