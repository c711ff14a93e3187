/*
 * Static catalogue of five four-word sets. buildRounds replaces the shared rounds list with one
 * freshly shuffled MatchGrid per set, and rounds stays empty until then. roundCount reports the
 * set count without building anything.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import java.util.ArrayList;
import java.util.List;

public class MatchRounds {

    public static Word[][] wordSets = {
		{ Word.apple, Word.ball, Word.cat, Word.duck },
		{ Word.bear, Word.car, Word.fox, Word.duck },
		{ Word.apple, Word.book, Word.cup, Word.fish },
		{ Word.ball, Word.bear, Word.car, Word.duck },
		{ Word.fox, Word.fish, Word.cat, Word.car },
    };

	public static List rounds = new ArrayList();

	public static List buildRounds() {
		rounds = new ArrayList();
		for (int i = 0; i < wordSets.length; i++) {
			rounds.add(new MatchGrid(wordSets[i]));
		}
		return rounds;
	}

	public static int roundCount() {
		return wordSets.length;
	}
}
