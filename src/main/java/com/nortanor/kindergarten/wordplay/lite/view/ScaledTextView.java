/*
 * Provides a TextView that is measured like ScaledImageView, from its layout params scaled by
 * DisplayUtils.computeScale, and is drawn with a text size tied to the display density.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nortanor.graphics.DisplayUtils;

public class ScaledTextView extends TextView {
	
	protected final float displayScale;
	protected final float textScale;
	
	public ScaledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		displayScale = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
		textScale = DisplayUtils.getDensityScale(getContext().getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The one-argument setTextSize works in scaled pixels. Calling it on every draw replaces
		// any size set in XML or code with 40 times the density scale.
		super.setTextSize(40 * textScale);
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// The layout params need concrete sizes here as well, because their raw values are scaled
		// and the parent's measure specs are ignored.
		int width = getLayoutParams().width;
		int height = getLayoutParams().height;
		int scaledWidth = DisplayUtils.scaleValue(width, displayScale );
		int scaledHeight = DisplayUtils.scaleValue(height, displayScale );
		setMeasuredDimension(scaledWidth, scaledHeight);		
	}
}
