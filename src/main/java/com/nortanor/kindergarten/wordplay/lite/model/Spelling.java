/*
 * Holds one exercise as public arrays that callers read and change in place; the constructor keeps
 * the given blanks, links and clues arrays as they are, without copying them.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

/**
 * One Phonics exercise: the word, one flag per letter (true: the letter still shows as a blank),
 * one link per letter (-1 or the index of a letter filled with it) and the four clue tiles.
 * @see WordTable
 */
public class Spelling {
	public Word word;
	public boolean[] blanks;
	public int[] links;
	public Sound[] clues;

	public Spelling(Word word, boolean[] blanks, int[] links, Sound[] clues) {
		this.word = word;
		this.blanks = blanks;
		this.links = links;
		this.clues = clues;
	}
}
