/*
 * Java front end to a native word database. It loads the worddb library, declares native open,
 * close and query methods, and holds the context only weakly for getAssetManager.
 */
package org.melrira.worddblib;

import android.content.Context;
import android.content.res.AssetManager;

import java.lang.ref.WeakReference;

public class WordsDB {

    static {
        // Runs once when the class is initialized, before any native method can be called.
        System.loadLibrary("worddb");
    }

    // used by the native code
    private long nativeHandler = 0;

    public WordsDB(Context context) {
        this.context = new WeakReference<Context>(context);
    }
    public native int open(String path);
    public native void close();

    public native int getMaxLength();

    public native int getNumWords(int length, int wordLevel, int objectLevel);
    public synchronized native int wordExists(String word, int wordLevel);
    public synchronized native String[] collectRandomJavaWordListByPart(String part, int wordLevel, int objectLevel, int limit);

    public synchronized native String getRandomWord(int length, int level);

    public synchronized native String getStringByMask(String mask, int wordLevel, int[] excludeWordPart);

    public synchronized native String getStringByMaskNoLength(String mask, int wordLevel);

    private final WeakReference<Context> context;

    public AssetManager getAssetManager()
    {
        Context ctx = context.get();
        // Returns null once the context has been garbage collected.
        return ctx!=null ? ctx.getAssets() : null;
    }


}
