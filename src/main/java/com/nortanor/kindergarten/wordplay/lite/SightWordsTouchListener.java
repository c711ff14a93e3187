/*
 * Touch handler that returns true, consuming the event, only when the action is ACTION_MOVE. Drags
 * therefore stop here, while down, up and other actions pass on to the view's own handling.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.MotionEvent;
import android.view.View;

class SightWordsTouchListener implements View.OnTouchListener {

	final SightWordsActivity activity;

	SightWordsTouchListener(SightWordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_MOVE;
	}

}
