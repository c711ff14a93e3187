/*
 * Contract that pairs a raw audio resource id with the letters shown for it.
 */
package com.nortanor.kindergarten.wordplay.lite.model;

public interface Sound {
	int rawResourceId();
	String spelling();
}
