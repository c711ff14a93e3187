/*
 * Runnable that calls showNextPair on the held pair match activity each time it runs; it adds no
 * delay itself.
 */
package com.nortanor.kindergarten.wordplay.lite;

class PairMatchDelayTask implements Runnable {

	final PairMatchActivity activity;

	PairMatchDelayTask(PairMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showNextPair();
	}
}
