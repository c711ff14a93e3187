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

    private final int step;

    /**
     * Constructor.
     *
     * @param view  the view the animation is being processed for
     * @param step the flip step: -1 shows the front face, anything above -1 shows the label
     */
    FlipEndPoster(final FlipCardView view, final int step)
    {
        this.view = view;
        this.step = step;
    }//FlipEndPoster

    public void onAnimationEnd(Animation animation)
    {
        // Posting queues the next flip on the view's message queue, so it starts after this
        // animation's end callback has returned.
        view.post(new FlipStartRunnable(view, step));
    }//onAnimationEnd

    public void onAnimationRepeat(Animation animation)
    {
    }//onAnimationRepeat

    public void onAnimationStart(Animation animation)
    {
    }//onAnimationStart
}//FlipEndPoster
