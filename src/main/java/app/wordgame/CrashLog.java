package app.wordgame;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashLog {

    public static void logMessage(String msg) {		
        FirebaseCrashlytics.getInstance().log(msg);
    }

	public static void logException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
	}
	
	/**
	 * The key with its value is set before the exception is recorded, so that
	 * report carries it.
	 */
	public static void logError(String key, String value, Throwable exception) {
        CustomKeysAndValues rpt = new CustomKeysAndValues.Builder().putString(key, value).build();
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKeys(rpt);
		logException(exception);
	}
	
}
