/*
 * Holds one matching round: the given words in two shuffled orders, left and right, and a
 * four-entry slot array where -1 means empty. The constructor shuffles one copied list for each
 * side and reshuffles when both sides come out the same. Call clearSlots before setSlot, hasSlot,
 * containsValue or isFull are relied on.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MatchGrid {

    static Random random = new Random();

    public Word[] leftOrder;
    public Word[] rightOrder;
    /**
     * Fixed at four entries whatever the word count. A fresh array holds 0 everywhere, which
     * hasSlot and isFull treat as filled until clearSlots runs.
     */
    private int[] slots = new int[4];

    public MatchGrid(Word[] words) {

        // a temporary placeholder just to do the random shuffling
        List<Word> shuffled = new ArrayList<Word>();
        for (int i = 0; i < words.length; i++) {
            shuffled.add(words[i]);
        }

        Collections.shuffle(shuffled, random);
        leftOrder = shuffled.toArray(new Word[words.length]);
        Collections.shuffle(shuffled, random);
        rightOrder = shuffled.toArray(new Word[words.length]);

        // At most two retries follow, first for the right side and then for the left. With a
        // single word the orders match regardless.
        if (isIdentical(leftOrder, rightOrder)) {
            Collections.shuffle(shuffled, random);
            // The list size equals the array length, so toArray fills the existing rightOrder
            // array in place.
            rightOrder = shuffled.toArray(rightOrder);
        }

        if (isIdentical(leftOrder, rightOrder)) {
            Collections.shuffle(shuffled, random);
            leftOrder = shuffled.toArray(leftOrder);
        }
    }

    /**
     * Compares position by position with equals; an empty array counts as identical.
     */
    private boolean isIdentical(Word[] w1, Word[] w2) {
        for (int i = 0; i < w1.length; i++) {
            if (!w1[i].equals(w2[i]))
                return false;
        }
        return true;
    }

    public int getSlot(int i) {
        return slots[i];
    }

    public void clearSlots() {
        for (int i = 0; i < slots.length; i++)
            slots[i] = -1;
    }

    public void setSlot(int slot, int i) {
        slots[slot] = i;
    }

    public boolean isFull() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] < 0)
                return false;
        }
        return true;
    }

    public boolean hasSlot(int i) {
        return (slots[i] >= 0);
    }

    public boolean containsValue(int i) {
        boolean contains = false;
        for (int j = 0; j < slots.length; j++) {
            if (slots[j] == i) {
                contains = true;
                break;
            }
        }
        return contains;
    }
}
