/*
 * Passes a tap on the launch grid to LaunchActivity.openGame(int), so GameType.fromIndex must map
 * grid positions in the same order as the icons.
 */
package com.nortanor.kindergarten.wordplay.lite;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final LaunchActivity activity;
	
	GridItemClickListener(LaunchActivity activityParam) {
		this.activity = activityParam;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openGame(position);
		
	}
}
