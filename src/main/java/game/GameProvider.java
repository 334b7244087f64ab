/*
 * Base for game generators. It holds the word lookup and a Random and forwards progress to an
 * optional listener. DataMakerTask installs that listener before calling generate on a worker
 * thread.
 */
package game;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

import java.util.Random;
import java.util.function.IntConsumer;

/**
 * Makes a new game from the word lookup. generate runs off the UI thread and may report its
 * progress in percent.
 */
public abstract class GameProvider {
    protected final Random random = new Random();
    private final LazyWordLookup lookup;
    private IntConsumer progressListener;

    protected GameProvider(LazyWordLookup lookup) {
        this.lookup = lookup;
    }

    public LazyWordLookup getLookup() {
        return lookup;
    }

    public void setProgressListener(IntConsumer progressListener) {
        this.progressListener = progressListener;
    }

    protected void reportProgress(int percent) {
        // Without a listener, progress reports are dropped. When set, it runs on the generating
        // thread.
        if (progressListener != null) progressListener.accept(percent);
    }

    /** The new game, or null when none could be made. */
    public abstract GameModel generate() throws WordDbException;
}
