/*
 * Builds a Memory puzzle from a prompt word, answer words that exclude it, and a random mode of 0
 * or 1. Only mode 1 gets cards: the answers followed by extra words that exclude every answer,
 * which MemoryPuzzle then shuffles.
 */
package org.melrira.wordgamecollection.games.memory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import game.GameProvider;

import org.melrira.wordgamecollection.db.LazyWordLookup;
import org.melrira.wordgamecollection.db.WordDbException;

class MemoryPuzzleGenerator extends GameProvider {

    MemoryPuzzleGenerator(LazyWordLookup wordLookup) {
        super(wordLookup);
    }

    @Override
    public MemoryPuzzle generate() throws WordDbException {
        String word = null;
        // Retries until the lookup returns a word.
        while(word == null) {
            word  = getLookup().randomWord(6, 1000);
        }
        String[] answerWords = getLookup().randomWordsExcluding(6, 6, Collections.singleton(word));
        int mode = random.nextInt(2);
        String[] cards = null;
        // cards stays null in mode 0, or when no answers came back.
        if(mode == 1 && answerWords != null){
            HashSet<String> answerSet = new HashSet<>();
            Collections.addAll(answerSet, answerWords);
            String[] dummies = getLookup().randomWordsExcluding(6, 4, answerSet);
            cards = Arrays.copyOf(answerWords, answerWords.length + dummies.length);
            System.arraycopy(dummies, 0, cards, answerWords.length, dummies.length);
        }

        return new MemoryPuzzle(mode, word, answerWords, cards);
    }
}
