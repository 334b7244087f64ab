/*
 * Main-list entry with its own title, description and icon but no activity class. MainActivity
 * builds it with action 3, which onGameAction turns into the next rotation game.
 */
package org.melrira.wordgamecollection.main;

import config.GameEntry;

import res.StringRes;
import res.DrawableRes;

class ExtraEntry extends GameEntry {

	ExtraEntry(int action) {
		super(action);
	}

	@Override
	protected int getTitleRes()       { return StringRes.extraTitle; }
	@Override public int getDescriptionRes()  { return StringRes.extraDescription; }
	@Override protected int getIconRes()                    { return DrawableRes.extraIcon; }
	@Override public Class getActivityClass()     { return null; }
}
