package com.nortanor.kindergarten.wordplay.lite.model;

/**
 * One Phonics exercise: the word, one flag per letter (true: the letter still shows as a blank),
 * one link per letter (-1 or the index of a letter filled with it) and the four clue tiles.
 * @see WordTable
 */
public class Spelling {
	public Word sound;
	public boolean[] visible;
	public int[] links;
	public Sound[] clues;

	public Spelling(Word sound, boolean[] visible, int[] links, Sound[] clues) {
		this.sound = sound;
		this.visible = visible;
		this.links = links;
		this.clues = clues;
	}
}
