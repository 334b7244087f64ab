package org.melrira.wordgamecollection.games.wordmess;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

/**
 * Laedt aus der Wortdatenbank zwoelf Woerter und baut daraus einen
 * neuen Spielzustand.
 * <p>
 * Die Wortlaenge wird ueber {@code screenHeight} angepasst, der Schwierigkeitsgrad
 * bestimmt, wie viele Teile vorab gesetzt werden.
 * </p>
 */
public class WordMessLoader extends GameProvider
{
    private final int screenHeight;
    private final int difficulty;
    WordMessLoader(LazyWordLookup wordLookup, int screenHeight, int difficulty)
    {
        super(wordLookup);
        this.screenHeight = screenHeight;
        this.difficulty = difficulty;
    }
    /**
     * Always requests 12 words; a screen height below 960 passes the bounds 5 and 15 instead of 6
     * and 18.
     */
    @Override
    public WordMessState createGameData() throws WordDbException
    {
        String[] words = getWordLookup().randomWordsOfType(12,
                screenHeight<960?5:6, screenHeight<960?15:18);
        // Fuer kleine Bildschirmhoehen werden kuerzere Woerter gewaehlt,
        // damit das Spiel noch gut darstellbar ist.
        return new WordMessState(words, difficulty);
    }
}
