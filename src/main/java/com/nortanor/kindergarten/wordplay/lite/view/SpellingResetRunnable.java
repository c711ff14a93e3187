/*
 * Returns a SpellingView to its starting state by clearing solved marks, setting revealIndex to -1
 * and requesting a redraw.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class SpellingResetRunnable implements Runnable
{
    final SpellingView view;

    SpellingResetRunnable(final SpellingView view)
    {
        this.view = view;
    }//SpellingResetRunnable

    public void run()
    {
        this.view.clearSolved();
        this.view.revealIndex = -1;
        this.view.invalidate();
    }//run
}//SpellingResetRunnable
