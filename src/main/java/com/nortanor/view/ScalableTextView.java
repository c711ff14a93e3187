/*
 * Text view that reads its XML textSize in pixels and reapplies it, multiplied by a
 * density-derived factor, before every draw. It measures itself from its layout-parameter width
 * and height, scaled by the display scale.
 */
package com.nortanor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nortanor.graphics.DisplayUtils;

public class ScalableTextView extends TextView {

	protected final float scale;
	protected final float fontScale;
	int textSize;
	
	public ScalableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scale = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
		fontScale = DisplayUtils.getDensityScale(getContext().getResources().getDisplayMetrics());
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.textSize });
		// Falls back to 14 px when the attribute is absent.
		textSize = styledAttributes.getDimensionPixelSize(0, 14);
		styledAttributes.recycle();
		
	}

	/* (non-Javadoc)
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// A textSize of 20 with a fontScale of 1.5 yields 30, which the float overload of
		// setTextSize reads as scaled-pixel units.
		super.setTextSize(textSize * fontScale);
		super.onDraw(canvas);
	}

	/* (non-Javadoc)
	 * @see android.widget.TextView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getLayoutParams().width;
		int height = getLayoutParams().height;
		setMeasuredDimension(DisplayUtils.scaleValue(width, scale), DisplayUtils.scaleValue(height, scale));
	}

}
