/*
 * Draws text in the bundled ComicRelief.ttf font over a rounded badge, a filled then stroked round
 * rectangle painted with caller-supplied paints, which setPaints can replace together with the
 * text colour.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.TextView;

import com.nortanor.graphics.DisplayUtils;

public class OutlinedTextView extends TextView {
	
	Paint strokePaint;
	Paint fillPaint;
	protected final float density;
	protected final float scaledDensity;
	protected float textScale =30.0f;
	public OutlinedTextView(Context context, Paint fill, Paint stroke) {
		super(context);
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ComicRelief.ttf");
		super.getPaint().setTypeface( typeface);
		density = DisplayUtils.computeScale(context.getResources().getDisplayMetrics());
		scaledDensity = DisplayUtils.getDensityScale(context.getResources().getDisplayMetrics());
		this.fillPaint = fill;
		this.strokePaint = stroke;
	}
	
	
	
	public void setPaints(Paint fill, Paint stroke, int color) {
		this.fillPaint = fill;
		this.strokePaint = stroke;
		this.setTextColor(color);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The text size is re-applied on every draw from textScale, so a size set from outside is
		// replaced at the next draw.
		super.setTextSize(this.textScale * scaledDensity);
		RectF r = new RectF();
		r.top = 1*density;
		r.left = 1*density;
		// The badge is sized from the layout params, not the measured size, so they must hold
		// pixel dimensions; with density 1, a 100 px square gives a badge spanning 1 to 98.
		r.right = this.getLayoutParams().width - 2*density;
		r.bottom = this.getLayoutParams().height - 2*density;
		canvas.drawRoundRect(r, 10 *density, 10*density, this.fillPaint);
		canvas.drawRoundRect(r, 10 *density, 10*density, this.strokePaint);
		// Text is drawn last so it sits on top of the badge.
		super.onDraw(canvas);
	}
}
