package org.melrira.wordgamecollection.games.wordmess;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

/**
 * Laedt aus der Wortdatenbank fuenf oder sechs lange Woerter und baut
 * daraus einen neuen Spielzustand.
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
     * Requests words of at least 12 letters: a screen height below 960 asks for 5 words of at most
     * 15 letters, otherwise 6 words of at most 18.
     */
    @Override
    public WordMessState generate() throws WordDbException
    {
        String[] words = getLookup().randomWordsOfType(12,
                screenHeight<960?5:6, screenHeight<960?15:18);
        // Fuer kleine Bildschirmhoehen werden kuerzere Woerter gewaehlt,
        // damit das Spiel noch gut darstellbar ist.
        return new WordMessState(words, difficulty);
    }
}
