/*
 * Image view that ignores parent measure specs and sizes itself from its layout-parameter width
 * and height, each passed through DisplayUtils.scaleValue with a scale fixed at construction.
 */
package com.nortanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortanor.graphics.DisplayUtils;

public class ScaledImageView extends ImageView {

	protected final float scale;
	
	public ScaledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scale = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
	}

	/* (non-Javadoc)
	 * @see android.widget.ImageView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Layout parameters must be attached before measuring.
		int width = getLayoutParams().width;
		int height = getLayoutParams().height;
		setMeasuredDimension(DisplayUtils.scaleValue(width, scale), DisplayUtils.scaleValue(height, scale));
	}
}
