package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.HelpDialogBinding;

/**
 * Dialog that shows a help text, optionally under a title.
 * It is closed when the user presses the button. Create it with [newInstance].
 */
public class HelpDialogFragment extends DialogFragment {

    private String helpText;
    /**
     * String id of the title; -1 means no title. It stays -1 unless the arguments carry the key.
     */
    private int titleId =-1;

    private void onCloseClicked(View v) {
        dismiss();
    }

    public static HelpDialogFragment newInstance(String text, int titleId) {
        HelpDialogFragment help = new HelpDialogFragment();

        Bundle args = new Bundle();
        args.putString("help_text", text);
        // A passed -1 is left out of the arguments, so no title is shown.
        if (titleId != -1) args.putInt("titleId", titleId);
        help.setArguments(args);
        return help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            helpText = getArguments().getString("help_text");
            // Overwrite only when present; otherwise the -1 default stays.
            if (getArguments().containsKey("titleId")) {
                titleId = getArguments().getInt("titleId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        var dialog = getDialog();
        if (dialog != null) {
            var window = dialog.getWindow();
            if (window != null) {
                // Remove title from the dialog
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        HelpDialogBinding binding = HelpDialogBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        if (titleId != -1)
            binding.titleTextView.setText(titleId);
        else
            binding.titleTextView.setVisibility(View.GONE);
        binding.helpTextView.setText(helpText);
        return binding.getRoot();
    }

}
