package org.melrira.wordgamecollection.games.memory;

import java.util.Collections;
import java.util.HashSet;

import h8.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

import s7.ArrayHelper;

class MemoryPuzzleGenerator extends GameProvider {

    MemoryPuzzleGenerator(LazyWordLookup wordLookup) {
        super(wordLookup);
    }

    /**
     * Retries until the lookup yields a word, with no limit on attempts. The word becomes the
     * prompt.
     */
    @Override
    public MemoryPuzzle generatePuzzle() throws WordDbException {
        String word = null;
        while(word == null) {
            word  = getWordLookup().randomWord(6, 1000);
        }
        String[] answerWords = getWordLookup().randomWords(6, 6);
        // Mode is 0 or 1. Only mode 1 builds cards: the six answers plus dummies that exclude
        // them. If answerWords is null, cards stay null.
        int mode = random.nextInt(2);
        String[] cards = null;
        if(mode == 1 && answerWords != null){
            HashSet<String> answerSet = new HashSet<>();
            Collections.addAll(answerSet, answerWords);
            String[] dummies = getWordLookup().randomWordsExcluding(6, 4, answerSet);
            cards = (String[]) ArrayHelper.concat(answerWords, dummies);
        }

        return new MemoryPuzzle(mode, word, answerWords, cards);
    }
}
