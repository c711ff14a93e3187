/*
 * Shows an icon at a fixed square size with a two-layer progress bar drawn over its lower part.
 * The bar is a LayerDrawable whose progress and secondaryProgress layers are ClipDrawables;
 * setProgress converts counts into clip levels, and onDraw paints the bar only once a level has
 * been set.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.R;

public class ProgressImageView extends ImageView {
	LayerDrawable progressDrawable;
	ClipDrawable primaryClip;
	ClipDrawable secondaryClip;
	protected final float density;
	/**
	 * Stays -1 until setProgress runs; onDraw skips the bar while it is negative.
	 */
	int progressLevel =-1;
	int size;
	
	public ProgressImageView(Context context, int buttonSize){
		super(context);
		progressDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.mathprogress);
		primaryClip = (ClipDrawable) progressDrawable.findDrawableByLayerId(R.id.progress);
		secondaryClip =(ClipDrawable) progressDrawable.findDrawableByLayerId(R.id.secondaryProgress);
		density = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
		progressLevel =  -1;
		this.size = buttonSize;
	}
	public void setProgress(int level, int totalProgress, int finalLimit){
		// ClipDrawable levels run from 0 to 10000: level 3 of finalLimit 10 gives 3000, a 30% bar;
		// a finalLimit of 0 throws ArithmeticException.
		this.progressLevel = level * 10000 / finalLimit;
		primaryClip.setLevel( this.progressLevel);
		int lvl2 = totalProgress * 10000 / finalLimit;
		secondaryClip.setLevel( lvl2);
		postInvalidate();
	}
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if( progressLevel  >=0) {
	        // For size 210 the bar spans x 30 to 180 and y 154 to 175.
	        int left = size / 7;
	        int top = size * 11/15;
	        int right =  size * 6/7;
	        int bottom = size * 5 / 6;
	        progressDrawable.setBounds(left, top, right, bottom);
	        progressDrawable.draw(canvas);
        }

    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    	// Ignores the parent's constraints and always measures size by size.
    	setMeasuredDimension(this.size, this.size);
    }

}
