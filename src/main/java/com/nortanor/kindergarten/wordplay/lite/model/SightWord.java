/*
 * Names each sight word and maps it to its spoken-audio raw resource and the spelling shown for
 * it.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

import com.nortanor.kindergarten.wordplay.lite.R;

public enum SightWord {
	/**
	 * w_do and w_for carry a prefix because do and for are Java keywords; getSpelling turns them
	 * back into "do" and "for".
	 */
	at, w_do, w_for, go, he, I, me, she, the, to;
	public int getAudioResId() {
		switch (this) {
			case at: return R.raw.at;
			case w_do: return R.raw.s_do;
			case w_for: return R.raw.s_for;
			case go: return R.raw.go;
			case he: return R.raw.he;
			case I: return R.raw.i;
			case me: return R.raw.me;
			case she: return R.raw.she;
			case the: return R.raw.the;
			case to: return R.raw.to;
		default:
			throw new RuntimeException("No such sight-word");
		}
	}
	public String getSpelling() {
		String retval;
		switch (this) {
			case w_do: retval = "do"; break;
			case w_for: retval = "for"; break;
			default: retval = String.valueOf(this);
		}
		return retval;
	}
}
