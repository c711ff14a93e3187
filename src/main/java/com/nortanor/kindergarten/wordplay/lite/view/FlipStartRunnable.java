/*
 * Starts the second half of a card flip: it swaps which face is visible, then runs a 300 ms
 * FlipAnimation about the card's centre with a FlipSettleListener carrying the same step.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FlipStartRunnable implements Runnable
{
    final FlipCardView view;

    private final int step;

    public FlipStartRunnable(final FlipCardView view, final int step)
    {
        this.view = view;
        this.step = step;
    }//FlipStartRunnable

    public void run()
    {
        FlipAnimation flipAnimation = null;
        // The pivot is the card's centre, e.g. a 200-pixel-wide card pivots at x = 100.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;

        // Step -1 turns the card face down; 0 and above show the label, and only step 1 also plays
        // the word.
        if(step > -1)
        {
            if (step == 1)
            {
                view.owner.showWord(view.word);
            }//if

            view.frontFace.setVisibility(View.GONE);
            view.label.setVisibility(View.VISIBLE);
            view.label.requestFocus();

            // Turns from edge-on (-90) to flat (0) while coming forward from a depth of 200 scaled
            // by screen density.
            flipAnimation = new FlipAnimation(-90f, 0f, centerX, centerY, (200 * view.density), false);
        }
        else
        {
            view.label.setVisibility(View.GONE);
            view.frontFace.setVisibility(View.VISIBLE);
            view.frontFace.requestFocus();

            // From 90 to 180 the card finishes turning over from edge-on.
            flipAnimation = new FlipAnimation(90f, 180f, centerX, centerY, (200 * view.density), false);
        }//if

        flipAnimation.setDuration(300L);
        flipAnimation.setFillAfter(false);
        flipAnimation.setInterpolator(new DecelerateInterpolator());
        flipAnimation.setAnimationListener(new FlipSettleListener(view, step));

        view.startAnimation(flipAnimation);
    }//run
}//FlipStartRunnable
