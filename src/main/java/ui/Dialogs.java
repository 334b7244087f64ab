/*
 * Static helpers that build AlertDialogs from resource ids and strings and then show them. Public
 * methods either configure a builder directly or get one from createDialog, which sets a title, a
 * single action button and an optional finish-on-dismiss hook. The builder is then passed to
 * showDialog. showDialog does nothing when the activity is finishing, and otherwise stops taps
 * outside the dialog from cancelling it.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import res.StringRes;

/**
 *
 * 简化对话框创建
 */
public abstract class Dialogs {
	//region alert
	public static void showAlert(Activity activity, int title, String message, DialogInterface.OnClickListener positiveListener) {
		// Title is a resource id and message a string. The cancel button gets no listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(StringRes.ok, positiveListener);
		builder.setNegativeButton(StringRes.cancel, null);
		showDialog(activity, builder);
	}

	/**
	 * Finishes the activity that hosted the dismissed dialog.
	 */
	private static void finishActivity(Activity activity, DialogInterface dialog) {
		activity.finish();
	}

	private static AlertDialog.Builder createDialog(Activity activity,
										int title,
										int action,
										DialogInterface.OnClickListener onActionListener,
										boolean finishActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setPositiveButton(action, onActionListener);
		// With the flag set, every dismissal finishes the activity, and that includes a tap on the
		// action button, since AlertDialog buttons dismiss by default.
		if (finishActivity)
			builder.setOnDismissListener(dialog -> finishActivity(activity, dialog));
		return builder;
	}

	private static void showDialog(Activity activity, AlertDialog.Builder builder) {
		// A finishing activity's window is going away, so the builder is dropped and nothing
		// appears.
		if (!activity.isFinishing()) {
			Dialog dialog = builder.create();
			// Back can still cancel, because setCancelable is left at its default.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	/**
	 * Unlike showMessageWithButton, the message here is a resource id.
	 */
	public static void showMessage(Activity activity, int title,
								   int message,
								   int actionTitle,
								   DialogInterface.OnClickListener onActionListener) {
		AlertDialog.Builder builder = createDialog(activity, title, actionTitle, onActionListener, false);
		// The message goes in as a string resource id here, while showDialogOnDismiss takes
		// literal text.
		builder.setMessage(message);
		showDialog(activity, builder);
	}

	public static void showMessageWithButton(Activity activity, int title,
											 String message,
											 int actionTitle,
											 DialogInterface.OnClickListener onActionListener) {
		// Passing false means dismissing this dialog leaves the activity open.
		Dialogs.showDialogOnDismiss(activity, title, message, actionTitle, onActionListener, false);
	}

	public static void showDialogOnDismiss(Activity activity,
										   int title,
										   String message,
										   int action,
										   DialogInterface.OnClickListener onActionListener,
										   boolean finishActivity) {
		AlertDialog.Builder builder = createDialog(activity, title, action, onActionListener, finishActivity);
		builder.setMessage(message);
		showDialog(activity, builder);
	}


	//endregion

}
