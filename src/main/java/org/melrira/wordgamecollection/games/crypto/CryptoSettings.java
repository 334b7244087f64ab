package org.melrira.wordgamecollection.games.crypto;

import game.ConfigBase;
import res.CellDrawableIds;
import res.ColorRes2;
import res.StringRes;

/**
 * Help pages: the four images and four texts are paired by index.
 */
class CryptoSettings extends ConfigBase{
	CryptoSettings()
	{
		imageIds = new int[] { CellDrawableIds.cryptoHelpImage1,
				CellDrawableIds.cryptoHelpImage2, CellDrawableIds.cryptoHelpImage3,
				CellDrawableIds.cryptoHelpImage4 };
		textIds = new int[] { StringRes.cryptoHelpText1,
				StringRes.cryptoHelpText2, StringRes.cryptoHelpText3,
				StringRes.cryptoHelpText4 };
		layoutId = ColorRes2.cryptoHelp;
	}

}
