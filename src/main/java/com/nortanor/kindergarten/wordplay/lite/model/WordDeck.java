package com.nortanor.kindergarten.wordplay.lite.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Represents a deck of cards, shuffled and ready to play with.
 */
public class WordDeck {
	private Map revealed;
	public List<SightWord> cards;
	static Random shuffler;
	static {
		shuffler = new Random();
	}

	/**
	 * Puts each word into the deck twice and shuffles the deck.
	 */
	public WordDeck(SightWord[] cards) {
		revealed = new HashMap();
		this.cards = new ArrayList();
		for (int i = 0; i < cards.length; i++) {
			this.cards.add(cards[i]);
			// Each word goes in twice; inserting at the front is harmless because the shuffle
			// below reorders everything.
			this.cards.add(0, cards[i]);
			// A word repeated in the input gets one revealed entry but four cards.
			revealed.put(cards[i], Boolean.FALSE);
		}
		Collections.shuffle(this.cards, shuffler);
	}

}
