/*
 * Declares the Spelling Game's word entries as rows of a static table, each entry a Word with its
 * letter sounds in order. countEntries() counts them once into a package-visible cache.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

/**
 * The list of levels for the Spelling Game.
 * It's a two-dimensional array where each row is an advancement.
 */
public class SpellingLevels {

	/**
	 * -1 means the count has not been computed yet.
	 */
	static int cachedCount = -1;
	/**
	 * Each sound array has one sound per letter, so ball lists L twice and gets four sounds for
	 * four letters.
	 */
	public static WordEntry[][] levels = new WordEntry[][] {
			new WordEntry[] {
				new WordEntry(Word.cat, new Sound[] {Phoneme.K_C, Phoneme.AE_A, Phoneme.T}),
				new WordEntry(Word.cup, new Sound[] {Phoneme.K_C, Phoneme.AH_U, Phoneme.P}),
				new WordEntry(Word.fox, new Sound[] {Phoneme.F, Phoneme.AO_O, Phoneme.X}),
				new WordEntry(Word.car, new Sound[] {Phoneme.K_C, Phoneme.AO_A, Phoneme.RR}),
				new WordEntry(Word.ball, new Sound[] {Phoneme.B, Phoneme.AO_A, Phoneme.L, Phoneme.L})
			}
	};

	public static int countEntries() {
		// Counted once and then cached, so later changes to levels are not reflected; the single
		// row of five gives 5.
		if (cachedCount < 0) {
			// Reset to 0 before summing, so the -1 marker does not end up in the total.
			cachedCount = 0;
			for (int i = 0; i < levels.length; i++) {
				for (int k = 0; k < levels[i].length; k++) {
					cachedCount += 1;
				}
			}
		}
		return cachedCount;
	}
}
