/*
 * Keeps five fixed lists of four sight words and turns each list into a shuffled WordDeck;
 * deckCount reads the word table directly, so it does not need buildDecks to run first.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import java.util.ArrayList;
import java.util.List;

public class DeckLibrary {

	static SightWord[][] deckWords = new SightWord[][] {
			new SightWord[] {
				SightWord.at,
				SightWord.w_do,
				SightWord.the,
				SightWord.I
			},
			new SightWord[] {
				SightWord.w_for,
				SightWord.go,
				SightWord.he,
				SightWord.at
			},
			new SightWord[] {
				SightWord.me,
				SightWord.to,
				SightWord.the,
				SightWord.I
			},
			new SightWord[] {
				SightWord.w_do,
				SightWord.go,
				SightWord.to,
				SightWord.w_for
			},
			new SightWord[] {
				SightWord.he,
				SightWord.she,
				SightWord.the,
				SightWord.me
			}
	};

	public static List decks = new ArrayList();
	public static List buildDecks() {
		// Each call replaces the shared list, so callers get freshly shuffled decks, and the list
		// returned is the same one now stored in decks.
		decks = new ArrayList();
		for (int i = 0; i < deckWords.length; i++) {
			decks.add(new WordDeck(deckWords[i]));
		}
		return decks;
	}

	public static int deckCount() {
		return deckWords.length;
	}
}
