/*
 * Static quiz data in two groups of five Spelling entries. Each entry is built from a Word, one
 * boolean per position with exactly one true, a same-length int array filled with -1, and four
 * candidate sounds. countEntries totals the entries across all groups.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

public class WordTable {

    /**
     * Each flag array is as long as the Word constant's name, three or four, while every entry
     * lists four sounds. cat and fox appear in both groups with different flagged positions: cat
     * at index 0 and then 1, fox at index 2 and then 1.
     */
    public static Spelling[][] entries = {
            {
                    new Spelling(Word.cat,
                            new boolean[] { true, false, false },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.K_C, Phoneme.V, Phoneme.S, Phoneme.RR }),

                    new Spelling(Word.ball,
                            new boolean[] { true, false, false, false },
                            new int[] { -1, -1, -1, -1 },
                            new Sound[] { Phoneme.K_C, Phoneme.B, Phoneme.T, Phoneme.D }),

                    new Spelling(Word.car,
                            new boolean[] { false, false, true },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.K_C, Phoneme.RR, Phoneme.Z, Phoneme.M }),

                    new Spelling(Word.duck,
                            new boolean[] { true, false, false, false },
                            new int[] { -1, -1, -1, -1 },
                            new Sound[] { Phoneme.RR, Phoneme.Z, Phoneme.D, Phoneme.HH }),

                    new Spelling(Word.fox,
                            new boolean[] { false, false, true },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.X, Phoneme.S, Phoneme.T, Phoneme.P }),
            },
            {
                    new Spelling(Word.fish,
                            new boolean[] { true, false, false, false },
                            new int[] { -1, -1, -1, -1 },
                            new Sound[] { Phoneme.F, Phoneme.X, Phoneme.K_C, Phoneme.P }),

                    new Spelling(Word.cat,
                            new boolean[] { false, true, false },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.AE_A, Phoneme.EH, Phoneme.IH, Phoneme.AH_U }),

                    new Spelling(Word.fox,
                            new boolean[] { false, true, false },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.AO_O, Phoneme.IH, Phoneme.EH, Phoneme.AE_A }),

                    new Spelling(Word.cup,
                            new boolean[] { false, true, false },
                            new int[] { -1, -1, -1 },
                            new Sound[] { Phoneme.AH_U, Phoneme.AE_A, Phoneme.IH, Phoneme.AO_O }),

                    new Spelling(Word.book,
                            new boolean[] { false, false, false, true },
                            new int[] { -1, -1, -1, -1 },
                            new Sound[] { Phoneme.G, Phoneme.N, Phoneme.T, Phoneme.K }),
            },
    };

    /**
     * Counts by stepping through each inner array instead of summing their lengths. With the
     * groups as shown, 5 + 5 gives 10, and an empty group would add nothing.
     */
    public static int countEntries() {
        int i = 0;
        for (int j = 0; j < entries.length; j++) {
            for (int k = 0; k < entries[j].length; k++) {
                i += 1;
            }
        }
        return i;
    }
}
