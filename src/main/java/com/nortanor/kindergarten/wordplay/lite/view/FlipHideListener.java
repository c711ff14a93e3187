package com.nortanor.kindergarten.wordplay.lite.view;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

/**
 * When a hide animation ends, takes both faces out of layout and stops them taking taps or focus.
 */
final class FlipHideListener implements Animation.AnimationListener
{
    final FlipCardView view;

    final boolean checkCompletion;

    /**
     * Constructor.
     *
     * @param view    the view the animation is being processed for
     * @param checkCompletion Whether to check for round completion once both faces are hidden.
     */
    FlipHideListener(final FlipCardView view, final boolean checkCompletion)
    {
        this.view = view;
        this.checkCompletion = checkCompletion;
    }//FlipHideListener

    public void onAnimationEnd(Animation animation)
    {
        view.frontFace.setClickable(false);
        view.frontFace.setFocusable(false);
        // GONE rather than INVISIBLE also frees the faces' layout space.
        view.frontFace.setVisibility(View.GONE);
        view.frontFace.setBackgroundColor(Color.TRANSPARENT);
        view.frontFace.invalidate();
        view.label.setClickable(false);
        view.label.setFocusable(false);
        view.label.setVisibility(View.GONE);
        view.label.setBackgroundColor(Color.TRANSPARENT);
        view.label.invalidate();
        view.invalidate();

        // Only listeners built with checkCompletion set ask the owner whether the round is complete.
        if(checkCompletion)
        {
            view.owner.checkCompletion();
        }//if
    }//onAnimationEnd

    public void onAnimationRepeat(Animation animation)
    {
    }//onAnimationRepeat

    public void onAnimationStart(Animation animation)
    {
    }//onAnimationStart
}//FlipHideListener
