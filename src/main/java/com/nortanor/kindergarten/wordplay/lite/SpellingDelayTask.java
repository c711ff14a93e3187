/*
 * Runnable that calls refreshView on the held spelling activity each time it runs; it adds no
 * delay itself.
 */
package com.nortanor.kindergarten.wordplay.lite;

class SpellingDelayTask implements Runnable {

	final SpellingActivity activity;

	SpellingDelayTask(SpellingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshView();
	}
	
}
