/*
 * Sets up the crypto help pages: four images, four matching texts and the shared help page layout.
 */
package org.melrira.wordgamecollection.games.crypto;

import game.ConfigBase;
import res.StringRes;
import res.DrawableRes;
import res.LayoutResources;

class CryptoSettings extends ConfigBase{
	CryptoSettings()
	{
		imageIds = new int[] { DrawableRes.cryptoHelpImage1,
				DrawableRes.cryptoHelpImage2, DrawableRes.cryptoHelpImage3,
				DrawableRes.cryptoHelpImage4 };
		textIds = new int[] { StringRes.cryptoHelpText1,
				StringRes.cryptoHelpText2, StringRes.cryptoHelpText3,
				StringRes.cryptoHelpText4 };
		layoutId = LayoutResources.help_page;
	}

}
