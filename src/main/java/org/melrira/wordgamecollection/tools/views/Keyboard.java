/*
 * A table of key rows with one listener slot: addRow attaches a new KeyboardRow before filling it
 * with keys, and dispatchKeyPress forwards each character to the listener, dropping it when none
 * is set.
 */
package org.melrira.wordgamecollection.tools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import ui.KeyboardRow;

public class Keyboard extends TableLayout {

	public interface KeyPressListener {
		public void onKeyPress(char ch);
	}

	private KeyPressListener keyPressListener;


	public Keyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardRow addRow(CharSequence chars) {
		final KeyboardRow row = new KeyboardRow(getContext());
		addView(row);
		row.addKeys(chars);
		return row;
	}
	public void dispatchKeyPress(char ch) {
		if (keyPressListener != null)
			keyPressListener.onKeyPress(ch);
	}

	/**
	 * Replaces any earlier listener; null stops forwarding.
	 */
	public void setKeyPressListener(KeyPressListener keyPressListener) {
		this.keyPressListener = keyPressListener;
	}


}
