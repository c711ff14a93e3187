/*
 * Ends the round by casting the PhonicsView's context to PhonicsActivity, so the view must live in
 * that activity or the cast throws.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import com.nortanor.kindergarten.wordplay.lite.PhonicsActivity;

class PhonicsFinishRunnable implements Runnable
{
    final PhonicsView view;

    PhonicsFinishRunnable(final PhonicsView view)
    {
        this.view = view;
    }//PhonicsFinishRunnable

    public void run()
    {
        ((PhonicsActivity)view.getContext()).finishRound();
    }//run
}//PhonicsFinishRunnable
