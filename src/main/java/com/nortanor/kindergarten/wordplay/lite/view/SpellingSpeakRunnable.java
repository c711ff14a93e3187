/*
 * Plays the current spelling word's sound resource through the view's speaker when run.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

class SpellingSpeakRunnable implements Runnable
{
    final SpellingView view;

    SpellingSpeakRunnable(final SpellingView view)
    {
        this.view = view;
    }//SpellingSpeakRunnable

    public void run()
    {
        view.speaker.play(view.currentSpelling.word.getSoundRes());
    }//run
}//SpellingSpeakRunnable
