/*
 * Activity that lets the user pick a word language from a spinner and stores it in the session.
 * onBeforeInflate reads the intent extras and the current language before the layout exists.
 * onAfterInflate then sorts the languages, fills the spinner, preselects the current one and wires
 * the buttons. Saving a different language stores it, returns RESULT_OK with the beforeRun and
 * isRandom flags passed back, and finishes. Saving the same language, Cancel and Back all finish
 * without storing anything.
 */
package org.melrira.wordgamecollection.settings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;

import app.binding.SpinnerFormBinding;
import org.melrira.wordgamecollection.db.Language;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import res.StringRes;
import app.wordgame.Analytics;
import app.wordgame.CrashLog;

import java.util.Arrays;
import java.util.Locale;

public class LanguageSelector extends BaseActivity {
	private boolean beforeRun;
	private boolean isRandom;
	private Language currentLanguage;
	private String gameId;

	private void saveLanguage(Language lang) {
		// Compared with the language that was active when the screen opened.
		if  (!lang.equals(currentLanguage)) {
			CrashLog.logMessage("Set language");
			getSession().setLanguage(getApplication(), lang);
			Intent it = new Intent();
			it.putExtra("beforeRun", beforeRun);
			it.putExtra("isRandom", isRandom);
			setResult(RESULT_OK, it);
			Analytics.logSetLanguage(lang.getCode(), beforeRun);
			finish();
		} else {
			CrashLog.logMessage("Cancel: Selected same");
			setResult(RESULT_CANCELED);
			finish();
		}
	}


	private static int indexOfLanguage(Language candidates[], Language current) {
		int idx = 0;
		for (Language l : candidates) {
			// Compares by reference, not equals. It returns -1 when the language is not found, and
			// the caller then leaves the spinner's default selection.
			if (l == current) return idx;
			idx++;
		}
		return -1;
	}

	private static int mismatchScore(String localeCode, Language lang) {
		// 0 when the code starts with the device language, 1 otherwise. For example, with a German
		// locale localeCode is DE, so a code DE scores 0 and EN scores 1.
		return !lang.getCode().startsWith(localeCode) ? 1 : 0;
	}

	private int compareLanguages(String localeCode, Language a, Language b) {
		// Sort order: the current language first, then languages that match the locale, then the
		// rest, each group sorted by code.
		if (currentLanguage==a) return -1;
		if (currentLanguage==b)  return 1;
		int sa = mismatchScore(localeCode, a);
		int sb = mismatchScore(localeCode, b);
		if (sa == sb) return a.getCode().compareTo(b.getCode());
		return sa-sb;
	}

	private void updateSaveButton() {
		Object obj = ((SpinnerFormBinding) binding).spinner.getSelectedItem();
		boolean enabled = false;
		if (obj instanceof Language) {
			Language l = (Language)obj;
			// Only when a gameID extra was passed: the hint is shown when that game is available
			// in the selected language.
			if (gameId!=null) {
				boolean gameAvailableForSelectedLanguage =
						getSession().getAppDatabase().isGameAvailable(gameId, l.getId());
				((SpinnerFormBinding) binding).hint.setVisibility(gameAvailableForSelectedLanguage ? View.VISIBLE : View.GONE);
			}
			// The placeholder has id -1, so Save stays disabled until a real language is selected.
			enabled = l.getId()>=0;
		}
		((SpinnerFormBinding) binding).save.setEnabled(enabled);
	}

	@Override
	public String getAdUnitId() { return "ca-app-pub-0000000000000000/0000000000"; }

	@Override
	protected int getMenuResId() {
		return -1;
	}

	@Override
	protected void onBeforeInflate() {
		super.onBeforeInflate();
		gameId  = getIntent().getStringExtra("gameID");
		beforeRun  =  getIntent().getBooleanExtra("beforeRun", false);
		isRandom  =  getIntent().getBooleanExtra("isRandom", false);
		currentLanguage = getSession().getLanguage();
		// Back only finishes, without setting a result.
		OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				CrashLog.logMessage("On back pressed");
				finish();
			}
		};
		getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Override
	protected void onAfterInflate(){
		super.onAfterInflate();
		// Cloned, so sorting does not reorder the session's own array.
		Language[] languages = getSession().getLanguages().getAll().clone();
		String localeCode = Locale.getDefault().getLanguage().toUpperCase();

		Arrays.sort(languages, (a, b) -> this.compareLanguages(localeCode, a, b));
		ArrayAdapter<Language> adapter = new LanguageAdapter(this, android.R.layout.simple_spinner_dropdown_item);

		// The placeholder row is added only when no language is set, and it takes position 0.
		if (currentLanguage==null) adapter.add(new Language(-1,"", "","", getString(StringRes.chooseLanguage)));
		adapter.addAll(languages);
		((SpinnerFormBinding) binding).spinner.setAdapter(adapter);
		if (currentLanguage!=null) {
			// No placeholder exists in this branch, so the index in the sorted array equals the
			// spinner position.
			int idx = indexOfLanguage(languages, currentLanguage);
			if (idx>=0)
				((SpinnerFormBinding) binding).spinner.setSelection(idx);
		}
		((SpinnerFormBinding) binding).spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Runs on every selection, including the first one the spinner makes after
				// setAdapter.
				updateSaveButton();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		((SpinnerFormBinding) binding).save.setOnClickListener(this::onClickSaveLanguage);
		// Changes only the button text; the result extras already carry beforeRun.
		if (beforeRun) {
			// Vor dem Start eines Spiels: eigener Text für den Speichern-Button
			((SpinnerFormBinding) binding).save.setText(StringRes.buttonSaveAndStart);
		}
		((SpinnerFormBinding) binding).save.setOnClickListener(this::onClickSaveLanguage);
		((SpinnerFormBinding) binding).cancel.setOnClickListener(this::onClickCancel);
	}

	public void onClickCancel(View view) {
		CrashLog.logMessage("Press cancel");
		setResult(RESULT_CANCELED);
		finish();
	}
	public void onClickSaveLanguage(View view) {
		Object obj = ((SpinnerFormBinding) binding).spinner.getSelectedItem();
		if (obj instanceof Language) {
			Language l = (Language)obj;
			// Both buttons are hidden before saving, so no further tap reaches them while the
			// activity finishes.
			if (l.getId()>=0) {
				((SpinnerFormBinding) binding).cancel.setVisibility(View.GONE);
				((SpinnerFormBinding) binding).save.setVisibility(View.GONE);
				saveLanguage(l);
			}
		}
	}

	@Override
	protected SpinnerFormBinding inflateBinding(LayoutInflater inflater) {
		return SpinnerFormBinding.inflate(inflater);
	}
}
