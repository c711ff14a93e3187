/*
 * Shows one sight word as a tappable card: a FrameLayout holding a rounded front face and an
 * outlined text label, with only one of the two visible at a time. The constructor creates four
 * density-scaled paints, builds both faces and then calls bind, which recolours the paints, sets
 * the word and returns the card to face-down with no animation. flip runs a 300 ms rotation whose
 * end listener is handed the step. reveal swaps to the label and runs a 1000 ms spin; it is
 * ignored while animating is set, and in this class only bind clears that flag.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.nortanor.kindergarten.wordplay.lite.model.SightWord;

public class FlipCardView extends FrameLayout {

	public SightWord word;

	/**
	 * Set by flip, true only for a positive step, and cleared by bind.
	 */
	protected boolean flipped = false;
	/**
	 * Set when reveal starts; while it is true, further reveal calls do nothing and isFlipped
	 * reports false.
	 */
	protected boolean animating = false;

	final SightWordsAdapter owner; 

	RoundBorderView frontFace;
	OutlinedTextView label;

	protected float density;
	/**
	 * These paint objects are handed to the label and the front face, so bind's setColor calls
	 * change what both children draw.
	 */
	Paint strokePaint;
	Paint fillPaint;
	Paint accentStrokePaint;
	Paint accentFillPaint;
	
	public FlipCardView(SightWordsAdapter owner, Context context, int[] colors,SightWord word) {
		super(context);
		this.owner = owner;
		density = com.nortanor.graphics.DisplayUtils.computeScale(super.getContext().getResources().getDisplayMetrics());
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(4.0f * density);
		strokePaint.setAlpha(255);
		strokePaint.setAntiAlias(true);

		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(4.0f * density);
		fillPaint.setAlpha(255);
		fillPaint.setAntiAlias(true);

		accentStrokePaint = new Paint();
		accentStrokePaint.setStyle(Paint.Style.STROKE);
		accentStrokePaint.setStrokeWidth(6.0f * density);
		accentStrokePaint.setAlpha(255);
		accentStrokePaint.setAntiAlias(true);

		accentFillPaint = new Paint();
		accentFillPaint.setStyle(Paint.Style.FILL);
		accentFillPaint.setStrokeWidth(6.0f * density);
		accentFillPaint.setAlpha(255);
		accentFillPaint.setAntiAlias(true);
		// buildFaces must come first because bind dereferences label and frontFace.
		buildFaces(context);
		bind( colors, word);
		setPadding(0,0,0,0);
		setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
	}

	/**
	 * Rotates about the centre for 300 ms; fill-after is off, so the card ends untransformed.
	 * FlipEndPoster receives step when the animation ends.
	 */
	private void animateFlip( final int step, final float startingDegrees, final float finalDegrees) {
		// The pivot is the card's current centre; before the first layout, width and height are 0,
		// so the rotation would pivot on the top-left corner.
		final float centerX = getWidth() / 2.0f;
		final float centerY = getHeight() / 2.0f;

		final FlipAnimation rotation = new FlipAnimation(startingDegrees, finalDegrees, centerX, centerY, 200.0f * density, true);
		rotation.setDuration(300);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener( new FlipEndPoster(this, step));
		// apply direct to button
		startAnimation(rotation);

	}

	private void buildFaces(final Context context) {
		// build the two faces
		label = new OutlinedTextView(context, this.fillPaint, this.strokePaint);
		// Both faces are 100 density units square; the label is centred, the front face keeps the
		// default top-left placement, and the label is added last so it draws above the face.
		label.setLayoutParams( new FrameLayout.LayoutParams(Math.round(100*density), Math.round(100*density), Gravity.CENTER));
		label.setPadding(0,0,0,0);
		label.setTextSize(32);
		label.setGravity(Gravity.CENTER);
		frontFace = new RoundBorderView(context, this.accentStrokePaint, this.accentFillPaint,  density);
		frontFace.setLayoutParams( new FrameLayout.LayoutParams(Math.round(100*density), Math.round(100*density)));
		frontFace.setPadding(0,0,0,0);

		addView(frontFace);
		addView(label);
	}

	public void flip(final int step) {
		// A positive step turns from 0 to -90 degrees and passes the step to the end listener;
		// zero or a negative step turns the other way and always passes -1.
		if (step > 0)
			flipped = true;
		else flipped = false;

		if (flipped) {
			animateFlip(step, 0.0f, -90.0f);
		} else if (!flipped) {
			animateFlip(-1, 0.0f, 90.0f);
		}
	}
	
	public void reveal(final boolean checkCompletion) {
		if( animating == false) {
			animating = true;
			// Drops any flip still running so the spin starts from an untransformed card.
			this.clearAnimation();
			// show the word face
		    frontFace.setVisibility(View.GONE);
		    label.setVisibility(View.VISIBLE);
		    label.requestFocus();
		    frontFace.invalidate();
		    label.invalidate();
		    invalidate();

		   // start spinning
			final float centerX = getWidth() / 2.0f;
			final float centerY = getHeight() / 2.0f;
			final SpinAnimation rotation = new SpinAnimation( centerX, centerY, 300.0f * density);
			rotation.setDuration(1000);
			rotation.setFillAfter(false);
			rotation.setInterpolator(new AccelerateInterpolator());
			// after spinning...
			rotation.setAnimationListener( new FlipHideListener(this, checkCompletion));
			startAnimation(rotation);
		}
	}


	/**
	 * colors needs at least three entries: {A, B, C} gives the label fill A, outline B and text C,
	 * and the front face stroke A and fill B, so the two faces swap the first two colours.
	 */
	public void bind(final int[] colors, SightWord word) {
		this.word = word;
		flipped  = false;
		animating = false;
		strokePaint.setColor(  colors[1] );
		fillPaint.setColor( colors[0]);
		accentStrokePaint.setColor(  colors[0] );
		accentFillPaint.setColor( colors[1]);

		label.setPaints(  this.fillPaint, this.strokePaint,  colors[2]);
		frontFace.setPaints(this.accentFillPaint, this.accentStrokePaint);
		label.setText( word.getSpelling() );
		label.setClickable(true);
		label.setFocusable(true);
		frontFace.setClickable(true);
		frontFace.setFocusable(true);
		
		label.setVisibility(View.GONE);
		frontFace.setVisibility( View.VISIBLE );
		frontFace.requestFocus();
		
		// Cancels any running flip or spin when bind is called again on an existing card, so that
		// card starts face-down and still.
		clearAnimation();
		label.invalidate();
		frontFace.invalidate();
		invalidate();

		}
	/**
	 * True only after a positive-step flip and while no reveal is running.
	 */
	public boolean isFlipped(){
		return flipped && !this.animating;
	}
	public boolean isAnimating() {
		return animating;
	}
}
