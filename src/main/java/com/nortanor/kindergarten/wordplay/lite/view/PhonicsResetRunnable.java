/*
 * Resets a PhonicsView to no selection: clears found marks, sets selectedIndex to -1 and asks for
 * a redraw.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class PhonicsResetRunnable implements Runnable
{
    final PhonicsView view;

    PhonicsResetRunnable(final PhonicsView view)
    {
        this.view = view;
    }//PhonicsResetRunnable

    public void run()
    {
        this.view.clearFound();
        this.view.selectedIndex = -1;
        this.view.invalidate();
    }//run
}//PhonicsResetRunnable
