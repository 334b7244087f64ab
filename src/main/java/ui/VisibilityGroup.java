/*
 * Keeps views by id and switches which ones are shown. hideAll sets every view to GONE. showOnly
 * makes the views with a matching id visible and sets the rest to GONE.
 */
package ui;

import android.view.View;

import java.util.LinkedList;

/**
 * 显示隐藏组
 */
public class VisibilityGroup {
	private final LinkedList<ViewEntry> entries = new LinkedList<>();

	public void add(int id, View view) {
		// Null views are rejected here, so the loops below never meet one.
		if (view == null) throw new NullViewException("View is null");
		entries.add(new ViewEntry(id, view));
	}

	public void hideAll() {
		for (ViewEntry entry : entries) {
			entry.setVisible(false);
		}
	}

	public void showOnly(final int id) {
		for (ViewEntry entry : entries) {
			// Duplicate ids are allowed, and every entry with the matching id is shown.
			entry.setVisible(entry.getId() == id);
		}
	}

	private static class NullViewException extends RuntimeException {
		NullViewException(String message) {
			super(message);
		}
	}
}
