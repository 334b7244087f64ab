/*
 * Overrides the four GameEntry getters so the slider entry returns sliderName, sliderDescription
 * and sliderIcon and starts SliderActivity. Title and icon stay protected, while the description
 * and activity class are public for outside callers.
 */
package slider;

import config.GameEntry;

import org.melrira.wordgamecollection.games.slider.SliderActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * The main-screen entry of the slider game: its name, icon and description, and the activity it
 * launches.
 */
public class SliderGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.sliderName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.sliderDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.sliderIcon;
    }

    @Override
    public Class getActivityClass() {
        return SliderActivity.class;
    }
}
