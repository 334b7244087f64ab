/*
 * Spinner adapter that disables rows whose Language id is negative, such as LanguageSelector's -1
 * placeholder; null items stay enabled.
 */
package org.melrira.wordgamecollection.settings;

import android.content.Context;
import android.widget.ArrayAdapter;

import org.melrira.wordgamecollection.db.Language;

class LanguageAdapter extends ArrayAdapter {
	public LanguageAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public boolean isEnabled(int position) {
		Language l = (Language)getItem(position);
		if (l != null) {
			return l.getId()>=0;
		}
		return true;
	}
}
