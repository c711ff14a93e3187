/*
 * Finishes a card flip: when the flip animation ends it sets which face of the FlipCardView is
 * visible and, for later steps, asks the card's owner to test for a matching pair.
 * FlipStartRunnable attaches it with the same step it was given.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.view.View;
import android.view.animation.Animation;

final class FlipSettleListener implements Animation.AnimationListener
{
    final FlipCardView view;

    int step;

    /**
     * Constructor.
     *
     * @param view  the owning view
     * @param step  the flip step; a value above 1 tries to match the face-up pair when the animation ends
     */
    FlipSettleListener(final FlipCardView view, final int step)
    {
        this.view = view;
        this.step = step;
    }//FlipSettleListener

    public void onAnimationEnd(final Animation animation)
    {
        // Locks on the card so its animating and flipped flags are read together. An animating
        // card keeps both faces hidden; otherwise flipped shows the label and unflipped shows the
        // front face.
        synchronized(view)
        {
            if(view.animating)
            {
                view.frontFace.setVisibility(View.GONE);
                view.label.setVisibility(View.GONE);
                view.label.invalidate();
                view.frontFace.invalidate();
                view.invalidate();
            }
            else if(view.flipped)
            {
                view.frontFace.setVisibility(View.GONE);
                view.label.setVisibility(View.VISIBLE);
                view.label.requestFocus();
                view.label.invalidate();
                view.frontFace.invalidate();
                view.invalidate();
            }
            else
            {
                view.label.setVisibility(View.GONE);
                view.frontFace.setVisibility(View.VISIBLE);
                view.frontFace.requestFocus();
                view.label.invalidate();
                view.frontFace.invalidate();
                view.invalidate();
            }//if
        }//synchronized

        // Only steps above 1 ask the owner to test the face-up pair; steps -1, 0 and 1 end here.
        if(step > 1)
        {
            view.owner.tryMatch(view);
        }//if
    }//onAnimationEnd

    public void onAnimationRepeat(final Animation animation)
    {
    }//onAnimationRepeat

    public void onAnimationStart(final Animation animation)
    {
    }//onAnimationStart
}//FlipSettleListener
