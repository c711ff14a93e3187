/*
 * Fills each reward list row with the item's name and hands a RewardsView the shared badge, shadow
 * and lock bitmaps. The bitmaps are decoded once in the constructor, sized to 50 units times a
 * screen scale, so every row reuses one set instead of decoding per row. getView reuses a recycled
 * row when the list supplies one and inflates a new row otherwise. A null entry in the rewards
 * array leaves that row's views as they were.
 */
package com.nortanor.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortanor.graphics.BitmapLoader;
import com.nortanor.graphics.DisplayUtils;
import com.nortanor.graphics.DrawableIds;
import com.nortanor.graphics.LayoutIds;
import com.nortanor.graphics.ViewIds;
import com.nortanor.view.RewardsView;

public class RewardsAdapter extends ArrayAdapter
{
	/**
	 * Six badges paired by index with badgeShadowIds; ToastManager also reads this array with
	 * level - 1, so the order and length of both arrays must stay in step.
	 */
	public static final int[] badgeIds = new int[] { DrawableIds.badge1, DrawableIds.badge2, DrawableIds.badge3, DrawableIds.badge4, DrawableIds.badge5, DrawableIds.badge6 };
	public static final int[] badgeShadowIds = new int[] { DrawableIds.badge1shadow, DrawableIds.badge2shadow, DrawableIds.badge3shadow, DrawableIds.badge4shadow, DrawableIds.badge5shadow, DrawableIds.badge6shadow };
	RewardItem[] rewards;
	/**
	 * Derived by DisplayUtils.computeScale: a 720x1280 portrait screen gives min(720/320,
	 * 1280/480) = min(2.25, 2.67) = 2.25.
	 */
	protected final float scale; // screen size scale
	  
    Bitmap[] badges;
    Bitmap[] badgeShadows;
    Bitmap lockBitmap;
    
	public RewardsAdapter(Context context, int textViewResourceId, RewardItem[] rewards)
	{
		super(context, textViewResourceId, rewards);
		this.rewards = rewards;
	    scale = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());

		// Must run after scale is assigned, because every decoded size is computed from it.
		loadBitmaps();
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}
	
    private void loadBitmaps()
    {
    	badges = new Bitmap[ badgeIds.length ];
    	badgeShadows = new Bitmap[ badgeIds.length ];

	    Resources res = getContext().getResources();
	    
	    // With scale 2.25 this is round(112.5) = 113, so each badge, shadow and the lock is 113
	    // pixels square.
	    int scaleBadge = Math.round(50 * scale);
    	
	    for(int i = 0; i < badgeIds.length; i++ )
	    {
	    	badges[i] = BitmapLoader.decodeScaled(res, badgeIds[i], scaleBadge, scaleBadge);
	    	badgeShadows[i] = BitmapLoader.decodeScaled(res, badgeShadowIds[i], scaleBadge, scaleBadge);
	    }
	    
	    lockBitmap = BitmapLoader.decodeScaled(res, DrawableIds.lock, scaleBadge, scaleBadge);
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    android.view.View rowView = convertView;
	    
	    if( rowView == null )
	    {
	      LayoutInflater inflater = LayoutInflater.from(getContext());
	      rowView = inflater.inflate(LayoutIds.rewardsrow, null);
	    }
	    
	   	// position indexes the same array given to super, so it stays within the adapter's count.
	   	RewardItem reward = rewards[position];
	   	if( reward != null )
	   	{
 			TextView name = (TextView) rowView.findViewById(ViewIds.name);
 			name.setText(reward.getName());
 			
 			RewardsView rewardsView = (RewardsView) rowView.findViewById(ViewIds.rewards);
 			// Passes the adapter's own arrays, so every row receives the same bitmap objects.
 			rewardsView.setup(reward, badges, badgeShadows, lockBitmap);
	   	}
      		    
		return rowView;
	}

   
}
