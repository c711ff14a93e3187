/*
 * Draws a horizontal row of reward icons: earned ones below a target index taken from a
 * RewardItem, locked ones from there on. Each icon is shifted right by 50 px times a display
 * scale. setup must run before drawing; only its first call stores the bitmaps, while every call
 * replaces the RewardItem.
 */
package com.nortanor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortanor.adapters.RewardItem;
import com.nortanor.graphics.DisplayUtils;

public class RewardsView extends ImageView {

	Bitmap connectorBitmap;
	Bitmap lockedBitmaps[];
	Bitmap earnedBitmaps[];
	RewardItem rewards;
	
	boolean ready = false;
	Matrix matrix;
	protected final float scale;

	public RewardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		matrix = new Matrix();
		scale = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
	}

	public void setup(RewardItem rewards, Bitmap [] earnedBitmaps, Bitmap [] lockedBitmaps, Bitmap connectorBitmap ) {
		this.rewards = rewards;
		if (!ready){
			this.earnedBitmaps = earnedBitmaps;
			this.lockedBitmaps = lockedBitmaps;
			this.connectorBitmap = connectorBitmap;
			ready = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (ready) {
			// Indices below this target draw the earned bitmap, so lockedBitmaps needs at least as
			// many entries as earnedBitmaps.
			int currentReward = rewards.getTarget(getContext().getApplicationContext());
			matrix.reset();

			for (int i = 0; i < earnedBitmaps.length; i++) {
				if (i < currentReward) {
					canvas.drawBitmap(earnedBitmaps[i], matrix, null);
				} else {
					canvas.drawBitmap(lockedBitmaps[i], matrix, null);
					// The connector shares the locked icon's offset and is skipped for the first
					// icon and whenever secondary progress equals the maximum.
					if (rewards.getSecondaryProgress() != rewards.getMax() && i > 0) {
						
						canvas.drawBitmap(connectorBitmap,matrix,null);
					}
				}
				// With scale 1.5, icon 2 lands at x = 150 after two 75 px steps.
				matrix.postTranslate(50 * scale, 0.0f);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ImageView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getLayoutParams().width;
		int height = getLayoutParams().height;
		setMeasuredDimension(DisplayUtils.scaleValue(width, scale), DisplayUtils.scaleValue(height, scale));
	}
	
	
	
}
