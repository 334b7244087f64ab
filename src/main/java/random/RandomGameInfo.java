/*
 * Maps the Guess Word entry to its title, description and icon ids from StringRes and DrawableRes,
 * and returns GuessWordActivity as the screen to start. The title and icon getters are protected;
 * the description and activity getters are public.
 */
package random;

import config.GameEntry;

import org.melrira.wordgamecollection.games.guessword.GuessWordActivity;

import res.StringRes;
import res.DrawableRes;

/**
 * The main-screen entry of Guess Word, the game of the word in random letters.
 */
public class RandomGameInfo extends GameEntry {
    @Override
    protected int getTitleRes() {
        return StringRes.guessWordName;
    }

    @Override
    public int getDescriptionRes() {
        return StringRes.guessWordDescription;
    }

    @Override
    protected int getIconRes() {
        return DrawableRes.guessWordIcon;
    }

    @Override
    public Class getActivityClass() {
        return GuessWordActivity.class;
    }
}
