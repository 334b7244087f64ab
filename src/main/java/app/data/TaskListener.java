/*
 * Callback contract for a background game build: progress, result, abort, and a cancelled check
 * that stops delivery.
 */
package app.data;

/** Receives a DataMakerTask's progress, result and abort on the UI thread. */
public interface TaskListener {
    void onProgress(int percentage);

    void push(Object result);

    void onAborted();

    /** True when nobody waits for the result any more. */
    boolean isCancelled();
}
