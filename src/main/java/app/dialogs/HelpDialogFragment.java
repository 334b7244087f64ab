package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.HelpDialogBinding;

import app.res.StringRes;

/**
 * Dialog that shows a help text, optionally followed by a line naming the difficulty level.
 * It is closed when the user presses the button. Create it with [newInstance].
 */
public class HelpDialogFragment extends DialogFragment {

    private String helpText;
    /**
     * -1 means no difficulty line; it stays -1 unless the arguments carry the key.
     */
    private int difficultyLevel =-1;

    private void onCloseClicked(View v) {
        O1();
    }

    public static HelpDialogFragment newInstance(String text, int inLevel) {
        HelpDialogFragment help = new HelpDialogFragment();

        Bundle args = new Bundle();
        args.putString("help_text", text);
        // A passed -1 is left out of the arguments, so no level line is shown.
        if (inLevel != -1) args.putInt("difficultyLevel", inLevel);
        help.B1(args);
        return help;
    }

    @Override
    public void t0(Bundle savedInstanceState) {
        super.t0(savedInstanceState);

        if (v() != null) {
            helpText = v().getString("help_text");
            // Overwrite only when present; otherwise the -1 default stays.
            if (v().containsKey("difficultyLevel")) {
                difficultyLevel = v().getInt("difficultyLevel");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        var dialog = Q1();
        if (dialog != null) {
            var window = dialog.getWindow();
            if (window != null) {
                // Remove title from the dialog
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        HelpDialogBinding binding = HelpDialogBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        String stx = helpText;
        // difficultyLevel is a string resource id, resolved and then formatted into
        // StringRes.difficultyLevelFormat on its own line.
        if (difficultyLevel != -1)
            stx += "\n" + getResources().getString(
                    StringRes.difficultyLevelFormat,
                    getResources().getString(difficultyLevel));
        binding.helpTextView.setText(stx);
        return binding.getRoot();
    }

}
