package com.nortanor.kindergarten.wordplay.lite.view;

import android.view.animation.Animation;

/**
 * Animation listener that posts a FlipStartRunnable once the animation has ended.
 */
final class FlipEndPoster implements Animation.AnimationListener
{
    /**
     * Package-visible so it can be passed on to the posted FlipStartRunnable.
     */
    final FlipCardView view;

    private final int index;

    /**
     * Constructor.
     *
     * @param view  the view the animation is being processed for
     * @param index the flip step: -1 shows the front face, anything above -1 shows the label
     */
    FlipEndPoster(final FlipCardView view, final int index)
    {
        this.view = view;
        this.index = index;
    }//FlipEndPoster

    public void onAnimationEnd(Animation animation)
    {
        // Posting queues the next flip on the view's message queue, so it starts after this
        // animation's end callback has returned.
        view.post(new FlipStartRunnable(view, index));
    }//onAnimationEnd

    public void onAnimationRepeat(Animation animation)
    {
    }//onAnimationRepeat

    public void onAnimationStart(Animation animation)
    {
    }//onAnimationStart
}//FlipEndPoster
