/*
 * Contract for list rows: a name, a maximum, Context-backed progress that can be saved, and a
 * secondary cap.
 */
package com.nortanor.adapters;

import android.content.Context;

public interface RewardItem
{
	public String getName();
	
	public int getMax();
	
	public int getTarget(Context context);
	
	int getProgress(Context context);
	
	void setProgress(Context context, int progress);
	
	int getSecondaryProgress();
	
	public Class getRewardClass();
}
