/*
 * Shows a progress bar in a non-cancellable full-screen dialog while a DataMakerTask builds game
 * data from the hosting activity's GameProvider. onCreateView inflates the binding and then starts
 * the task, which reports back through the TaskListener methods. onProgress moves the bar, push
 * hands the result to the activity's GameListener, and onAborted reports failure; both of the
 * latter then dismiss the dialog. Every dismissal cancels a running task, and isCancelled answers
 * true once the activity is gone or finishing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.ProgressDialogBinding;

import app.wordgame.CrashLog;

import app.data.DataMakerTask;
import app.data.TaskListener;
import game.GameModel;
import game.GameProvider;

import java.io.IOException;

import org.melrira.wordgamecollection.db.WordDbException;

import listeners.GameListener;

/**
 * Shows a progress bar until the game data could be retrieved. This fragment checks if
 * the parent Activity implements the GameListener interface and finds its provider.
 */
public class ProgressDialogFragment<T extends GameModel> extends DialogFragment implements TaskListener {

    private DataMakerTask dataTask;
    private ProgressDialogBinding binding;

    /**
     * Returns the provider only when the activity implements GameListener. Otherwise it logs
     * whether the activity was missing or of the wrong type and returns null.
     */
    private GameProvider getDataMaker() throws WordDbException {
        final var parent = getActivity();
        if (parent instanceof GameListener listener) {
            Log.d("wgc", "z1 :" + parent.getLocalClassName());
            return listener.getDataMaker();
        }
        Log.e("wgc", "Can't make data maker "
                + ((parent == null)? "Activity is null" : (
                        "Invalid type :" + parent.getLocalClassName())));
        return null;
    }


    private void startDataTask() throws WordDbException, IOException {

        // A null provider starts nothing, so dataTask stays null and no task callback will close
        // the dialog.
        var dataMaker = getDataMaker();
        if (dataMaker != null) {
            dataTask = new DataMakerTask(dataMaker);
            // The listener is set before start so the task has somewhere to report from its first
            // callback.
            dataTask.setListener(this);
            dataTask.start();
        }
    }

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because setCancelable(false) blocks the usual cancel, pressing back finishes the whole
        // activity instead of closing just the dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back finishes the hosting activity.
                var ctx = getActivity();
                if (ctx != null)
                    ctx.finish();
            }
        };
    }

    @Override
    public void onProgress(int percentage) {
        // The binding this uses is assigned in onCreateView before the task is started.
        binding.progressBar.setProgress(percentage);
    }

    @Override
    public void onAborted() {
        var parent = getActivity();
        if (parent instanceof GameListener listener) {
            listener.onAborted();
        }
        // The guard skips dismiss when the fragment is not attached or is already being removed.
        if (isAdded() && !isDetached() && !isRemoving())
            dismiss();
    }

    @Override
    public boolean isCancelled() {
        var activity = getActivity();
        if (activity != null) {
            // While the activity is finishing, a result would have no receiver, so the task is
            // told it is cancelled.
            return activity.isFinishing();
        }
        return true; // No activity left to deliver to
    }

    public void onResultReceived(GameModel result) {
        var parent = getActivity();
        if (parent instanceof GameListener listener) {
            listener.onGameDataReady(result);
        }
        if (isAdded() && !isDetached() && !isRemoving())
            dismiss();
    }

    @Override
    public void push(Object result) {
        onResultReceived((GameModel) result); // Doen de opdracht
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dataTask != null) {
            // This also runs when the dialog closes after a result or an abort, so the task
            // reference is always released here.
            dataTask.cancel(true); // Stop the task, it won't be used anyway
            dataTask = null; // Avoid unnesseccary cancel calls
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCancelable(false); // Make sure this fragment cannot be cancelled
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        binding = ProgressDialogBinding.inflate(inflater, container, false);
        // Failures are logged and end the dialog as a failed task does.
        try {
            // The task is started only after the binding exists, so progress updates can reach the
            // bar.
            startDataTask();
        } catch (IOException | WordDbException ex) {
            app.wordgame.CrashLog.logException(ex);
            Log.e("wgc error (maker)", ex.getMessage(), ex);
            // A setup failure takes the same path as an aborted task: the activity is notified and
            // the dialog is dismissed.
            onAborted();
        }

        var dialog = getDialog();
        if (dialog != null) {
            var window = dialog.getWindow();
            if (window != null) {
                // Resources.getSystem() gives the full display size in pixels. The window and the
                // layout's minimum size both take it, so the content fills the screen.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                // This will make the dialog fullscreen
                window.setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                binding.progressLayout.setMinimumHeight(displayMetrics.heightPixels);
                binding.progressLayout.setMinimumWidth(displayMetrics.widthPixels);
            }
        }

        return binding.getRoot();
    }
}
