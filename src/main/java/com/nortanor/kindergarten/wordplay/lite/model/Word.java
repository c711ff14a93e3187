/*
 * Ties each of ten picture words to its drawable image, its spoken-word recording and a phoneme
 * table, each looked up by a switch on the constant. The image and sound lookups are plain
 * one-to-one maps. getPhonemes builds a fresh two-row array on every call, pairing phoneme sound
 * resources with a second row of the same length.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import com.nortanor.kindergarten.wordplay.lite.R;

/**
 * Constant names are lower case and match the resource names they map to, for example apple to
 * R.drawable.apple and R.raw.apple.
 */
public enum Word {
	apple, ball, bear, book, car, cat, cup, duck, fish, fox;


	public int getImageRes() {
		switch (this) {
		case apple:
			return R.drawable.apple;
		case ball:
			return R.drawable.ball;
		case bear:
			return R.drawable.bear;
		case book:
			return R.drawable.book;
		case car:
			return R.drawable.car;
		case cat:
			return R.drawable.cat;
		case cup:
			return R.drawable.cup;
		case duck:
			return R.drawable.duck;
		case fish:
			return R.drawable.fish;
		case fox:
			return R.drawable.fox;
		}
		// Reached only if a constant is added without a matching case here; the same holds for the
		// throws in getSoundRes and getPhonemes.
		throw new RuntimeException();
	}

	public int getSoundRes() {
		switch (this) {
		case apple:
			return R.raw.apple;
		case ball:
			return R.raw.ball;
		case bear:
			return R.raw.bear;
		case book:
			return R.raw.book;
		case car:
			return R.raw.car;
		case cat:
			return R.raw.cat;
		case cup:
			return R.raw.cup;
		case duck:
			return R.raw.duck;
		case fish:
			return R.raw.fish;
		case fox:
			return R.raw.fox;
		}
		throw new RuntimeException();
	}

	/**
	 * Row 0 lists phoneme sound resource ids in spoken order. Row 1 holds, for each position,
	 * either -1 or the index of a partner position with the same phoneme, and the partner points
	 * back. For apple, positions 1 and 2 are both P and hold 2 and 1.
	 */
	public int[][] getPhonemes() {
		switch (this) {
		case apple:
			return new int[][] {
					{ Phoneme.AE.rawResourceId(), Phoneme.P.rawResourceId(),
							Phoneme.P.rawResourceId(), Phoneme.L.rawResourceId(),
							Phoneme.SILENT.rawResourceId() }, { -1, 2, 1, -1, -1 } };
		case ball:
			return new int[][] {
					{ Phoneme.B.rawResourceId(), Phoneme.AO.rawResourceId(),
							Phoneme.L.rawResourceId(), Phoneme.L.rawResourceId() },
					{ -1, -1, 3, 2 } };
		case bear:
			return new int[][] {
					{ Phoneme.B.rawResourceId(), Phoneme.EY.rawResourceId(),
							Phoneme.EY.rawResourceId(), Phoneme.RR.rawResourceId() },
					{ -1, 2, 1, -1 } };
		case book:
			return new int[][] {
					{ Phoneme.B.rawResourceId(), Phoneme.UH.rawResourceId(),
							Phoneme.UH.rawResourceId(), Phoneme.K.rawResourceId() },
					{ -1, 2, 1, -1 } };
		case car:
			return new int[][] {
					{ Phoneme.K.rawResourceId(), Phoneme.AO.rawResourceId(),
							Phoneme.RR.rawResourceId() }, { -1, -1, -1 } };
		case cat:
			return new int[][] {
					{ Phoneme.K.rawResourceId(), Phoneme.AE.rawResourceId(),
							Phoneme.T.rawResourceId() }, { -1, -1, -1 } };
		case cup:
			return new int[][] {
					{ Phoneme.K.rawResourceId(), Phoneme.AH.rawResourceId(),
							Phoneme.P.rawResourceId() }, { -1, -1, -1 } };
		case duck:
			return new int[][] {
					{ Phoneme.D.rawResourceId(), Phoneme.AH.rawResourceId(),
							Phoneme.K.rawResourceId(), Phoneme.K.rawResourceId() },
					{ -1, -1, 3, 2 } };
		case fish:
			return new int[][] {
					{ Phoneme.F.rawResourceId(), Phoneme.IH.rawResourceId(),
							Phoneme.SH.rawResourceId(), Phoneme.SH.rawResourceId() },
					{ -1, -1, 3, 2 } };
		case fox:
			return new int[][] {
					{ Phoneme.F.rawResourceId(), Phoneme.AO.rawResourceId(),
							Phoneme.X.rawResourceId() }, { -1, -1, -1 } };
		}
		throw new RuntimeException("No such sound");
	}

}
