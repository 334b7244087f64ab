/*
 * Dialog that lists the entries of a string-array resource as radio buttons and reports the chosen
 * index to the hosting activity. newInstance stores the array id and the current index as
 * arguments, and onCreateView reads them back. OK stays disabled until an option other than the
 * current one is picked.
 */
package settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import listeners.OptionSelectListener;

import ui.ViewUtils;

import app.wordgame.Analytics;

import app.binding.ChoiceDialogBinding;

public class ChoiceDialogFragment extends DialogFragment {
    /**
     * Index of the last clicked option, read from the button's tag; it stays 0 until a click.
     */
    private int selectedIndex;

    public static ChoiceDialogFragment newInstance(int optsId, int current) {
        ChoiceDialogFragment fragment = new ChoiceDialogFragment();

        Bundle args = new Bundle();
        args.putInt("selection", optsId);
        args.putInt("current", current);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialogWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Analytics.logDifficultyFormOpen();
        ChoiceDialogBinding binding = ChoiceDialogBinding.inflate(inflater, container, false);

        String[] difficulties = getResources().getStringArray(getArguments().getInt("selection"));
        int current = getArguments().getInt("current");

        // Each button's click updates selectedIndex and checks OK again against the starting
        // index.
        ViewUtils.inflateRadioButtons(difficulties, binding.radioGroup, current, view -> onItemClicked(binding, current, view));

        binding.okButton.setOnClickListener(this::onOkClicked);
        binding.okButton.setEnabled(false);

        binding.cancelButton.setOnClickListener(this::onCancelClicked);

        Window window = getDialogWindow();
        // A window feature must be requested before the dialog's content is set, so the title is
        // removed here rather than in onStart.
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);

        return binding.getRoot();
    }

    private Window getDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) return dialog.getWindow();
        return null;
    }

    private void onOkClicked(View view) {
        androidx.fragment.app.FragmentActivity act = getActivity();
        // If the activity doesn't implement OptionSelectListener, OK does nothing and the dialog
        // stays open.
        if (act instanceof OptionSelectListener) {
            ((OptionSelectListener) act).onOptionSelected(selectedIndex);
            dismiss();
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onItemClicked(ChoiceDialogBinding binding,int current, View v) {
        selectedIndex = (int) v.getTag();
        // Picking the current option again, e.g. index 2 when current is 2, disables OK, so an
        // unchanged choice is never sent.
        binding.okButton.setEnabled(selectedIndex != current);
    }

}
