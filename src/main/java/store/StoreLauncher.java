package store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.wordgame.CrashLog;

/** Opens the app store's page of a package. */
public final class StoreLauncher {
    public static void open(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Lets the call start an activity even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles market links, the failure is only logged, so the
            // caller gets no signal that nothing opened.
            CrashLog.logException(e);
        }
    }
}
