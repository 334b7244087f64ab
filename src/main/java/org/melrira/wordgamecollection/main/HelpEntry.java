/*
 * Main-list entry that uses the platform help icon and has no activity class. MainActivity builds
 * it with action 4, which onGameAction sends to HelpOpener.
 */
package org.melrira.wordgamecollection.main;

import config.GameEntry;

import res.StringRes;

class HelpEntry extends GameEntry {

	HelpEntry(int action) {
		super(action);
	}

	@Override
	protected int getTitleRes()       { return StringRes.helpTitle; }
	@Override public int getDescriptionRes()  { return StringRes.helpDescription; }
	@Override protected int getIconRes()                    { return android.R.drawable.ic_menu_help; }
	@Override public Class getActivityClass()     { return null; }
}
