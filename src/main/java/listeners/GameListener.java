/*
 * Callback contract in which getDataMaker can fail with WordDbException, and the outcome comes
 * back either as a GameModel or as onAborted.
 */
package listeners;

import game.GameModel;
import game.GameProvider;

import org.melrira.wordgamecollection.db.WordDbException;

/** What the progress dialog asks of its activity: the provider, then its result or abort. */
public interface GameListener {
    GameProvider getDataMaker() throws WordDbException;

    void onGameDataReady(GameModel game);

    void onAborted();
}
