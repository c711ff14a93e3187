package com.nortanor.adapters;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Saves user moves of one seek bar to its item and keeps them within the secondary progress.
 */
class SettingsSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final SettingsAdapter adapter;
	SeekBar seekBar;
	RewardItem item;
	TextView valueView;

	public SettingsSeekListener(SettingsAdapter adapter, SeekBar seekBar, RewardItem item, TextView valueView)
	{
		this.adapter = adapter;
		this.seekBar = seekBar;
		this.item = item;
		this.valueView = valueView;

	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar2)
	{

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar2)
	{

	}

	@Override
	public void onProgressChanged(SeekBar otherSeekBar, int progress, boolean fromUser)
	{
		// Ignores callbacks from any bar other than the one this listener was built for.
		if( otherSeekBar != seekBar ) return;
		
			// Callbacks for changes made in code, such as the push-back below, save nothing.
			if( fromUser )
			{
				// progress beyond the unlocked (secondary) level is pushed back to that level and saved
				int maxProgress = seekBar.getSecondaryProgress();
				if( progress > maxProgress )
				{
					progress = maxProgress;
					seekBar.setProgress(maxProgress);
				}
				if( item.getProgress(adapter.getContext().getApplicationContext()) != progress )
				{
					valueView.setText(String.valueOf( (progress+1) ) + " of " + item.getMax());
					item.setProgress(adapter.getContext().getApplicationContext(), progress);
				}
			}
	}

}
