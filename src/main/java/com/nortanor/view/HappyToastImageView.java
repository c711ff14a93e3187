/*
 * Scatters 30 randomly chosen, scaled, placed and rotated copies of the supplied bitmaps over a
 * view measured to the full display size. The constructor caches the display size, a scale and a
 * filtering Paint. setBitmaps must be called before anything is drawn, and every onDraw call picks
 * a fresh random layout.
 */
package com.nortanor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortanor.graphics.DisplayUtils;

import java.util.Random;

public class HappyToastImageView extends ImageView {

	int screenHeight;
	int screenWidth;
	Random random;
	Matrix matrix;
	Bitmap bitmaps[];
	Paint paint;
	float scale;
	
	public HappyToastImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		matrix = new Matrix();
		random = new Random();
		scale = DisplayUtils.computeScale(context.getResources().getDisplayMetrics());
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}

	/* (non-Javadoc)
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until setBitmaps has supplied a non-null array.
		if(bitmaps != null){
			for(int i = 0; i < 30; i++){
				Bitmap bmp = bitmaps[ random.nextInt(bitmaps.length)];
				int size = bmp.getHeight();
				// The factor lies in [0.5, 1): nextFloat 0.6 gives 0.8, so a bitmap 100 px tall
				// becomes size 80 after the int truncation below.
				float factor = (random.nextFloat() + 1.0f) / 2;
				size *= factor; 
				// Both screen dimensions must exceed size, because nextInt needs a positive bound.
				float x = random.nextInt(screenWidth - size);
				float y = random.nextInt(screenHeight - size);
				int angle = random.nextInt(360);
				
	            // Rotate around the center.
	            float px = size / 2 + x;
	            float py = size / 2 + y;
	            // Scale is applied first in bitmap space, then the translation, and the rotation
	            // runs last around the centre of the scaled copy.
	            matrix.setTranslate(x, y);
	            matrix.preScale(factor, factor);
	            matrix.postRotate(angle, px, py);
				canvas.drawBitmap(bmp, matrix, paint);
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.ImageView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(screenWidth, screenHeight);
	}

	public void setBitmaps(Bitmap[] bitmaps) {
		this.bitmaps = bitmaps;
	}
}
