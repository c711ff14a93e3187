package com.nortanor.kindergarten.wordplay.lite.model;

/**
 * A word broken into pieces for our exercises.
 * @see SpellingLevels
 */
public class WordEntry {
	public Word word;
	public Sound[] phonemes;
	/**
	 * Keeps the caller's phonemes array itself rather than a copy.
	 */
	WordEntry(Word word, Sound[] phonemes) {
		this.word = word;
		this.phonemes = phonemes;
	}
}
