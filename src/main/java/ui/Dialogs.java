package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import resources.StringRes;

/**
 *
 * 简化对话框创建
 */
public abstract class Dialogs {
	//region alert
	public static void showAlert(Activity activity, int message, String title, DialogInterface.OnClickListener positiveListener) {
		// Title is a string and message a resource id. The cancel button gets no listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.m(message);
		builder.g(title);
		builder.k(StringRes.ok, positiveListener);
		builder.h(StringRes.cancel, null);
		showDialog(activity, builder);
	}

	private static void finishActivity(Activity activity, DialogInterface dialog) {
		activity.finish();
	}

	private static AlertDialog.Builder createDialog(Activity activity,
										int message,
										int action,
										DialogInterface.OnClickListener onActionListener,
										boolean finishActivity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.m(message);
		builder.k(action, onActionListener);
		// When finishActivity is true, a listener that calls activity.finish() is registered on
		// the builder.
		if (finishActivity)
			builder.i(dialog -> finishActivity(activity, dialog));
		return builder;
	}

	private static void showDialog(Activity activity, AlertDialog.Builder builder) {
		// Nothing is shown for an activity that is already finishing.
		if (!activity.isFinishing()) {
			Dialog dialog = builder.a();
			// The dialog can then only be closed from its buttons or by other cancel means, not by
			// a touch outside.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	/**
	 * Unlike showMessageWithButton, the title here is a resource id.
	 */
	public static void showMessage(Activity activity, int message,
								   int title,
								   int actionTitle,
								   DialogInterface.OnClickListener onActionListener) {
		AlertDialog.Builder builder = createDialog(activity, message, actionTitle, onActionListener, false);
		builder.f(title);
		showDialog(activity, builder);
	}

	public static void showMessageWithButton(Activity activity, int message,
											 String title,
											 int actionTitle,
											 DialogInterface.OnClickListener onActionListener) {
		// Always passes false, so this dialog never finishes the activity.
		Dialogs.showDialogOnDismiss(activity, message, title, actionTitle, onActionListener, false);
	}

	public static void showDialogOnDismiss(Activity activity,
										   int message,
										   String title,
										   int action,
										   DialogInterface.OnClickListener onActionListener,
										   boolean finishActivity) {
		// finishActivity decides whether closing this dialog also finishes the activity.
		AlertDialog.Builder builder = createDialog(activity, message, action, onActionListener, finishActivity);
		builder.g(title);
		showDialog(activity, builder);
	}


	//endregion

}
