/*
 * Runs a provider's generate once on a new background thread, timing it with a performance trace
 * and logging failures. Every callback, whether progress, result or abort, is posted to the main
 * looper. It runs only if, at delivery, neither this task nor the listener is cancelled and a
 * listener is set.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;

import game.GameModel;
import game.GameProvider;

import org.melrira.wordgamecollection.db.WordDbException;

import app.wordgame.Analytics;
import app.wordgame.CrashLog;
import app.wordgame.PerformanceTraces;

/**
 * Runs a provider's generate off the UI thread. Progress, the result, or an abort when generate
 * fails or makes nothing, reach the listener on the UI thread unless the task was cancelled.
 */
public class DataMakerTask {
    private final GameProvider provider;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TaskListener listener;
    private Thread thread;
    private volatile boolean cancelled;

    public DataMakerTask(GameProvider provider) {
        this.provider = provider;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void start() {
        // generate reports progress on the worker thread. Posting moves onProgress onto the UI
        // thread.
        provider.setProgressListener(percent -> post(() -> listener.onProgress(percent)));
        thread = new Thread(this::run, "DataMakerTask");
        thread.start();
    }

    public void cancel(boolean interrupt) {
        // The flag alone suppresses callbacks already posted. The interrupt reaches generate only
        // if it checks for interruption.
        cancelled = true;
        if (interrupt && thread != null) thread.interrupt();
    }

    private void run() {
        String name = provider.getClass().getSimpleName();
        GameModel result = null;
        PerformanceTraces.startMakeDataTrace(name);
        try {
            result = provider.generate();
            // A null result counts as a failure and is logged with no message; delivery then calls
            // onAborted.
            if (result == null) Analytics.logDataMakeFailed(name, null);
        } catch (WordDbException | RuntimeException e) {
            CrashLog.logException(e);
            Analytics.logDataMakeFailed(name, e.getMessage());
        } finally {
            // The trace stops even when generate throws.
            PerformanceTraces.stopMakeDataTrace();
        }
        // Copied to a final local so the posted lambda can capture it.
        final GameModel game = result;
        post(() -> {
            if (game != null) listener.push(game);
            else listener.onAborted();
        });
    }

    private void post(Runnable action) {
        handler.post(() -> {
            // Checked when the callback runs, not when it is posted, so a cancel made after
            // posting still drops it.
            if (!cancelled && listener != null && !listener.isCancelled()) action.run();
        });
    }
}
