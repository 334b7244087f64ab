/*
 * Overrides the four GameEntry getters so this entry returns snakeName, snakeDescription and
 * snakeIcon and starts SnakeActivity. Title and icon stay protected, while the description and
 * activity class are public for outside callers.
 */
package sliding;

import config.GameEntry;

import org.melrira.wordgamecollection.games.snake.SnakeActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * The main-screen entry of the snake game: its name, icon and description, and the activity it
 * launches.
 */
public class SlidingGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.snakeName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.snakeDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.snakeIcon;
    }

    @Override
    public Class getActivityClass() {
        return SnakeActivity.class;
    }
}
