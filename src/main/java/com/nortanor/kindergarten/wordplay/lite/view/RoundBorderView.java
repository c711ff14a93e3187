/*
 * Draws a rounded rectangle with two caller-supplied paints in place of an image, sized from its
 * layout params, with inset and corner radius scaled by cornerScale; super.onDraw is not called,
 * so no image content appears.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

public class RoundBorderView extends ImageView {
	Paint strokePaint;
	Paint fillPaint;
	float cornerScale;

	public RoundBorderView(final Context context, final Paint fill, final Paint stroke, final float scale) {
		super(context);
		this.fillPaint = fill;
		this.strokePaint = stroke;
		this.cornerScale = scale;
	}
	
	/**
	 * Takes the stroke paint first, the reverse of the constructor's order.
	 */
	public void setPaints(Paint stroke, Paint fill) {
		this.strokePaint = stroke;
		this.fillPaint = fill;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		RectF rect = new RectF();
		rect.top = 1*cornerScale;
		rect.left = 1*cornerScale;
		rect.right = this.getLayoutParams().width - 2*cornerScale;
		rect.bottom = this.getLayoutParams().height - 2*cornerScale;
		// The second drawRoundRect lands on top of the first.
		canvas.drawRoundRect(rect, 10 *cornerScale, 10*cornerScale, this.strokePaint);
		canvas.drawRoundRect(rect, 10 *cornerScale, 10*cornerScale, this.fillPaint);
	}

}
