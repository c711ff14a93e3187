/*
 * Provides an ImageView whose measured size is its layout-param width and height scaled by
 * DisplayUtils.computeScale, regardless of the measure specs the parent passes.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.nortanor.graphics.DisplayUtils;

public class ScaledImageView extends ImageView {
	
	protected final float displayScale;

	public ScaledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		displayScale = DisplayUtils.computeScale(metrics);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// The layout params must hold concrete pixel sizes. MATCH_PARENT and WRAP_CONTENT are the
		// negative constants -1 and -2, and would reach scaleValue as those numbers.
		int width = getLayoutParams().width;
		int height = getLayoutParams().height;
		int scaledWidth = DisplayUtils.scaleValue(width, displayScale );
		int scaledHeight = DisplayUtils.scaleValue(height, displayScale );
		setMeasuredDimension(scaledWidth, scaledHeight);		
	}
}
