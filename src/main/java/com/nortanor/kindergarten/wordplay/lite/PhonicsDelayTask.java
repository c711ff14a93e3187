/*
 * Runnable that calls refreshView on the held phonics activity whenever it runs; it adds no delay
 * itself.
 */
package com.nortanor.kindergarten.wordplay.lite;

class PhonicsDelayTask implements Runnable {

	final PhonicsActivity activity;

	PhonicsDelayTask(PhonicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshView();
	}
	
}
