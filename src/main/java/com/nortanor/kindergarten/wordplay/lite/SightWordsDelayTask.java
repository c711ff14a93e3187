/*
 * Runnable that calls refresh on the held sight words activity each time it runs; it adds no delay
 * itself.
 */
package com.nortanor.kindergarten.wordplay.lite;

class SightWordsDelayTask implements Runnable {

	final SightWordsActivity activity;

	SightWordsDelayTask(SightWordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
	
}
