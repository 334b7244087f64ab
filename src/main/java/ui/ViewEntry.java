/*
 * Pairs an integer id with a view; hiding uses GONE, so the view frees its layout space.
 */
package ui;

import android.view.View;

class ViewEntry {
	private final int 	id;
	private final View view;

	ViewEntry(int id, View view) {
		this.id = id;
		this.view = view;
	}

	public int getId(){
		return id;
	}

	public void setVisible( boolean visible){
		view.setVisibility(visible? View.VISIBLE: View.GONE);
	}

}
