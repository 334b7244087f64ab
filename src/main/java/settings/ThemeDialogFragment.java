/*
 * Dialog for choosing the colour theme from three radio options. onCreateView preselects the
 * option that matches the stored dark-mode value. On apply, the choice is saved as 1, 2 or 0 and
 * passed to AppCompatDelegate, then the activity is finished and MainActivity is started again
 * with the extra initDarkMode set.
 */
package settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import org.melrira.wordgamecollection.main.MainActivity;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;

import app.binding.RadioGroupBinding;

public class ThemeDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and read by onApplyClicked to see which radio is checked.
     */
    private RadioGroupBinding binding;

    public static ThemeDialogFragment newInstance() {
        return new ThemeDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Full width, and height that fits the content.
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onApplyClicked(View view) {
        // 0 stands for the third option, used when neither of the first two is checked.
        int mode = 0;
        if (binding.firstRadio.isChecked()) {
            mode = 1;
        } else if (binding.secondRadio.isChecked()) {
            mode = 2;
        }
        Activity act = getActivity();
        // When the host is anything but a BaseActivity, nothing is saved or applied and the dialog
        // only closes.
        if (act instanceof BaseActivity) {
            BaseActivity.getSession().setDarkMode(mode);
            applyNightMode(mode);
            // Finishing and starting MainActivity anew rebuilds the screen under the new night
            // mode.
            act.finish();
            Intent intent = new Intent(act, MainActivity.class);
            intent.putExtra("initDarkMode", true);
            act.startActivity(intent);
        }
        dismiss();
    }

    // Maps the stored setting (1, 2, other) to night mode on, off and following the system
    private static void applyNightMode(int mode) {
        int appMode = switch (mode) {
            case 1 -> AppCompatDelegate.MODE_NIGHT_YES;
            case 2 -> AppCompatDelegate.MODE_NIGHT_NO;
            default -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        };
        AppCompatDelegate.setDefaultNightMode(appMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RadioGroupBinding.inflate(inflater, container, false);
        binding.secondButton.setOnClickListener(this::onApplyClicked);
        binding.firstButton.setOnClickListener(this::onCancelClicked);
        Activity a = getActivity();
        if (a instanceof BaseActivity) {
            // Stored 1 and 2 check the first and second radios; 0 or any other value checks the
            // third, matching the follow-system default in applyNightMode.
            switch (BaseActivity.getSession().getDarkMode()) {
                case 1 -> binding.firstRadio.setChecked(true);
                case 2 -> binding.secondRadio.setChecked(true);
                default -> binding.thirdRadio.setChecked(true);
            }
        }
        return binding.getRoot();
    }
}
