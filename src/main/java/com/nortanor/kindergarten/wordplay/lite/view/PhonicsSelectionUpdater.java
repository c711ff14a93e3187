/*
 * Moves a PhonicsView's selection to the first blank in its spelling, then calls markCorrect.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class PhonicsSelectionUpdater implements Runnable
{
    final PhonicsView view;

    PhonicsSelectionUpdater(final PhonicsView view)
    {
        this.view = view;
    }//PhonicsSelectionUpdater

    public void run()
    {
        // Stays -1 when no blank is left; blanks {false, true, true} select index 1.
        view.selectedIndex = -1;

        for(int index = 0;index < this.view.spelling.blanks.length;++index)
        {
            if(this.view.spelling.blanks[index])
            {
                view.selectedIndex = index;
                break;
            }//if
        }//for

        view.markCorrect();
    }//run
}//PhonicsSelectionUpdater
