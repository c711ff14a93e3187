/*
 * Binds each setting item to a row holding its name, a seek bar and an "n of max" label. The bar's
 * maximum and secondary progress come from the item, and its progress is read through the
 * application context. A fresh SettingsSeekListener on each bind writes user changes back to the
 * item.
 */
package com.nortanor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nortanor.graphics.LayoutIds;
import com.nortanor.graphics.ViewIds;

public class SettingsAdapter extends ArrayAdapter
{
	RewardItem[] items;

    View views[];
    

	public SettingsAdapter(Context context, int textViewResourceId, RewardItem[] items)
	{
		super(context, textViewResourceId, items);
		this.items = items;
		views = new View[this.items.length];
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    android.view.View rowView = convertView;
	    
	    if( rowView == null )
	    {
		    LayoutInflater inflater = LayoutInflater.from(getContext());
		    rowView = inflater.inflate(LayoutIds.settingsrow, null);
		    // Only rows inflated here are recorded; a recycled convertView is not stored under its
		    // new position.
		    views[position] = rowView;	    	
	    }
	    
	   	RewardItem setting = items[position];
	   	if( setting != null )
	   	{
 			TextView name = (TextView) rowView.findViewById(ViewIds.name);
 			name.setText(setting.getName());
 			
 			TextView value = (TextView) rowView.findViewById(ViewIds.value);
 			SeekBar seekBar = (SeekBar) rowView.findViewById(ViewIds.seekbar);

 			seekBar.setMax(setting.getMax());
 			seekBar.setSecondaryProgress(setting.getSecondaryProgress());
 			int progress = setting.getProgress(getContext().getApplicationContext());
 			seekBar.setProgress(progress);
 			// Shown one-based: stored progress 0 with a maximum of 5 reads "1 of 5".
 			value.setText(String.valueOf((progress + 1)) + " of " + setting.getMax());
 			// Replacing the listener on every bind stops a recycled bar from writing to the item
 			// it showed before.
 			seekBar.setOnSeekBarChangeListener(new SettingsSeekListener(this, seekBar, setting, value));
	    }
      		    
		return rowView;
	}

   
}
