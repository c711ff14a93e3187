/*
 * Runs one spelling round: a picture of the word, a row of target slots beside it and a tray of
 * shuffled letter tiles below, which the child drags into the slots in order. loadNextWord picks
 * the word from totalDone or from the head of spellingQueue and builds the flags, rectangles,
 * shuffle and picture, so it must run before any touch. One pointer is tracked: a down lifts a
 * tile or asks for a hint, moves store the finger position that onDraw uses to place the tile, and
 * the release tries the drop and calls SpellingActivity.finishRound once every slot is filled.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.nortanor.graphics.BitmapLoader;
import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.SpellingActivity;
import com.nortanor.kindergarten.wordplay.lite.model.SpellingLevels;
import com.nortanor.kindergarten.wordplay.lite.model.Sound;
import com.nortanor.kindergarten.wordplay.lite.model.WordEntry;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.SoundPlayer;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class SpellingView extends View {
	
	/**
	 * index of the target slot tapped for a hint, -1 if none
	 */
	static int revealIndex = -1;
	
	Random random = new Random();
	
	private Bitmap picture = null;
	
	private WordEntry[] currentWords = null;
	
	/**
	 * Words waiting to be redone; when wordIndex is 0 and the queue is not empty, its head is
	 * spelled instead of the level word and is removed on completion without advancing totalDone.
	 */
	private ArrayList spellingQueue = new ArrayList();
	
	/**
	 * Id of the pointer dragging a tile, or -1; only that pointer's moves and release are handled.
	 */
	private int activePointerId = -1;
	
	/**
	 * Letters of the current word in spelling order: tile i carries letterItems[i] and fits slot
	 * i; the array is the word entry's own phonemes array.
	 */
	public Sound[] letterItems = null;
	
	/**
	 * Incremented per word and taken modulo the length of ToastHelper.colorPairs to choose the
	 * round's colours.
	 */
	int colorIndex = 0;
	
	float scale;
	
	int pictureWidth = 150; 
	int pictureHeight = 150;
	int screenWidth;
	int unitGap = 50;
	/*
	 * stats info 
	 */
	public int totalDone = 0;
	
	/*
	 * event tracking info
	 */
	public float touchX = 0;
	public float touchY = 0;

	private int wordIndex = 0;
	private int currentList = 0;
	private int dragIndex = -1;
	/**
	 * Index of the next slot to fill; slots before it already hold tiles, and it reaches
	 * letterItems.length when the word is done.
	 */
	private int nextTarget = 0;

	private int dragOffsetX = 0;
	private int dragOffsetY = 0;

	WordEntry currentSpelling = null;

	/**
	 * One flag per slot, set by hints; flagged slots are drawn with a white overlay.
	 */
	private boolean[] solved;
	
	/**
	 * The word's phoneme table: row 0 holds the sound id for each slot, row 1 the next linked slot
	 * or -1.
	 */
	private int[][] linkTable = null;
	SoundPlayer speaker;
	private int stepCount = 0;

	/**
	 * paint used for the picture and the letters
	 */
	Paint textPaint;
	
	private Rect pictureRect;
	int leftEdge;
	int rightEdge;
	int topEdge;
	int bottomEdge;
	int bottomLimit;
	int trayTop;
	private Rect topArea;
	private Rect trayArea;
	int slotSize;
	int letterTextSize;
	public ShapeDrawable shadowShape;
	public ShapeDrawable outlineShape;
	public ShapeDrawable fillShape;
	
	private Rect targetRects[];
	
	private Rect letterRects[];
	
	/**
	 * Copy of the lifted tile's rect taken before the lift, restored when a drop misses.
	 */
	private Rect originalRect;

	public SpellingView(Context context) {
		this(context, null);
	}

	public SpellingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.speaker = new SoundPlayer(context);
		DisplayMetrics windowSize = context.getResources().getDisplayMetrics();
		// Edges are laid out on a 470 by 320 reference grid: on a 940 by 640 screen both factors
		// are 2, giving topEdge 32, bottomEdge 288, bottomLimit 608 and trayTop 352.
		float scaleW = windowSize.widthPixels / 470.0f;
		float scaleH = windowSize.heightPixels / 320.0f;
		this.scale = DisplayUtils.computeScale(windowSize);
		// Compound assignment truncates back to int: 150 times a scale of 1.5 gives 225.
		pictureWidth *= scale;
		pictureHeight *= scale;
		screenWidth = windowSize.widthPixels;
		unitGap *= scale;
		// The picture is a square of side pictureHeight with its top-left at (15, 85) on the
		// reference grid; the slot band starts at its right edge.
		pictureRect  = new Rect(Math.round(15 * scaleW), Math.round(85 * scaleH), Math.round(15 * scaleW + pictureHeight), Math.round(85 * scaleH + pictureHeight));
		leftEdge = pictureRect.right;
		rightEdge = windowSize.widthPixels;
		topEdge = Math.round(16 * scaleH);
		bottomEdge = Math.round(160*scaleH - 16*scaleH );
		bottomLimit =  Math.round(windowSize.heightPixels - 16*scaleH );
		trayTop =  Math.round(bottomLimit - 128*scaleH );
		topArea  = new Rect(leftEdge, topEdge, rightEdge, bottomEdge);
		trayArea  = new Rect(leftEdge, trayTop, rightEdge, bottomLimit);
		// text paint with the app font
		this.textPaint = new Paint();
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ComicRelief.ttf");
		this.textPaint.setTypeface(typeface);
		this.textPaint.setAntiAlias(true);
		
		// create the rough shadow
		float arcSize = 6*scale;
		float margin = 3.5f*scale;
		float outerRadii[] = {arcSize, arcSize, arcSize, arcSize, arcSize, arcSize, arcSize, arcSize };
		// The inset makes shadowShape a ring: the outer round rect minus one shrunk by margin on
		// every side.
		RectF inset = new RectF(margin, margin, margin, margin);
		float innerRadii[] = {arcSize, arcSize, arcSize, arcSize, arcSize, arcSize, arcSize, arcSize };
		shadowShape = new ShapeDrawable(new RoundRectShape(outerRadii, inset, innerRadii));
		// dashed outline and plain fill for the slots
		outlineShape = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
		outlineShape.getPaint().setStyle(Paint.Style.STROKE);
		outlineShape.getPaint().setStrokeWidth(2*scale);
		outlineShape.getPaint().setStrokeCap(Paint.Cap.ROUND);
		outlineShape.getPaint().setPathEffect( new DashPathEffect(new float [] {8*scale, 5*scale}, 0));
		
		fillShape = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
			}
	
	private void handleDown(final float x, final float y) {
			// Tiles can be lifted only while a slot is still empty; a slot tap shows a hint only
			// if no tile was lifted and revealIndex is still -1.
			if( nextTarget < targetRects.length)
				pickLetter(Math.round(x), Math.round(y));
			if( dragIndex == -1 &&  revealIndex == -1 && findTargetAt(Math.round(x), Math.round(y))) 
			{
				showAnswer();
			}

	}

	private void handleMove(final float x, final float y) {
		if (dragIndex > -1) {
			setTouchPosition(x, y);
		
		}
	}

	private void handleRelease(final float x, final float y ) {
		if (dragIndex > -1) {
			// Completion can only follow the drop that filled the last slot, since no tile can be
			// lifted once all slots are filled; otherwise, releasing over the tile's rect, which
			// is its tray spot again after a miss, replays that letter.
			this.tryDropLetter(); 
			// see if completed this word
			if (nextTarget == letterItems.length) {
				// A queued word leaves the queue instead of counting toward totalDone, so the
				// position in the level stays the same.
				if( wordIndex==0 && !spellingQueue.isEmpty() ) {
					spellingQueue.remove(0);
				}else if( wordIndex < this.currentWords.length ){
					this.totalDone++;
				}
				// The context must be a SpellingActivity; any other context throws
				// ClassCastException here.
				SpellingActivity activity = (SpellingActivity) this.getContext();
				activity.finishRound();
			} else
			// still working
			if(letterRects[dragIndex].contains(Math.round(x), Math.round(y)))
				  this.speaker.play( letterItems[dragIndex].rawResourceId());
			dragIndex = -1;
		}
	}

	final void clearSolved(){
		for(int i=0; i < solved.length; i++)
			solved[i] = false;
	}
	private void initSolved(){
		solved = new boolean[letterItems.length];
		for(int i=0; i < solved.length; i++)
			this.solved[i] = false;
	}

	public void loadNextWord() {
		
		this.colorIndex++;
		
		this.resetState();
		//determine next word
		currentList = this.totalDone / SpellingLevels.levels[0].length;
		wordIndex = this.totalDone %  SpellingLevels.levels[0].length;
		if(wordIndex==0 && !spellingQueue.isEmpty()) {
			this.setSpelling((WordEntry) spellingQueue.get(0));
		}else {
			// Level words are loaded when none are loaded yet or at the start of a list, but only
			// when no queued word is pending.
			if((this.currentWords == null || this.wordIndex == 0 || this.wordIndex == SpellingLevels.levels[currentList].length) && spellingQueue.isEmpty())
				this.loadWords();
			this.setSpelling(currentWords[wordIndex]);
		}

		// reset and load
		this.initSolved();
		this.layoutRects();
		this.shuffleLetters();
		this.loadPicture();
		linkTable =  this.currentSpelling.word.getPhonemes();
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread; the word is spoken 600 ms later.
		Handler speakDelay = new Handler();
		speakDelay.postDelayed( new SpellingSpeakRunnable(this), 600);
	}

	public void setTouchPosition(final float x, final float y) {
		touchX = x;
		touchY = y;
	}
	public void playSound(int soundId){
		this.speaker.play(soundId);
	}

	/**
	 * Lifting grows the tile 10% upward and leftward, e.g. a 60 px tile's top and left move 6 px;
	 * the offsets keep the grab point under the finger. With overlapping tiles the last match
	 * wins. A tile placed in a slot holds that slot's Rect and cannot be picked up again.
	 */
	public void pickLetter(final int x, final int y) {
		for (int i = 0; i < this.letterRects.length; i++) {
			// List contains uses Rect.equals, so a tile is skipped when its rect has the same
			// coordinates as any slot.
			if (this.letterRects[i].contains(x, y) && !Arrays.asList(this.targetRects).contains(this.letterRects[i])) {
				originalRect =  new Rect(this.letterRects[i]);
				this.letterRects[i].top -= this.letterRects[i].height() * .10;
				this.letterRects[i].left -= this.letterRects[i].width() * .10;
				this.dragOffsetX = this.letterRects[i].left - x;
				this.dragOffsetY = this.letterRects[i].top - y;
				touchX = x;
				touchY = y;
				dragIndex = i;
			}
		}
	}

	public boolean tryDropLetter() {
		boolean hit = false;
		if (dragIndex > -1 && nextTarget < targetRects.length) {
			// Only the current slot accepts a drop, and only from a tile whose rect overlaps it.
			if(Rect.intersects(this.targetRects[nextTarget], this.letterRects[dragIndex])){
				// Letters are compared by reference, so if two letters of the word are the same
				// Sound instance, either tile fits either slot.
				if(letterItems[dragIndex] == letterItems[nextTarget]) {
					playSound(linkTable[0][nextTarget]);
					// The tile takes the slot's own Rect object, which keeps it fixed in the slot
					// and stops pickLetter from lifting it again; nextTarget then moves on.
					this.letterRects[dragIndex] = this.targetRects[nextTarget++];
					SoundEffects.getInstance().playDing();
					hit = true;
				}else{
					SoundEffects.getInstance().playErase();
				}
			}
		}
		
		// put the letter back where it was picked up
		if (!hit) {
			// Restoring the copy also undoes the 10% lift.
			letterRects[dragIndex] = originalRect;
		}
		return hit;
	}

	public boolean findTargetAt(final int x, final int y) {
		boolean hit = false;
		for (int i = 0; i < targetRects.length; i++) {
			if (targetRects[i].contains(x, y)){
				// Filled slots are ignored; the first unfilled slot under the point is stored in
				// the static revealIndex for showAnswer.
				if(i>=  nextTarget) {
					revealIndex = i;
					hit = true;
					break;	
				}
			}
		}
		return hit;
	}

	/**
	 * shuffles the letter tray, repeating until at least one letter moved
	 */
	protected void shuffleLetters(){
		boolean shuffled = false;
		int permutation[] = new int[letterRects.length];
		// init with -1's
		for( int i=0; i < letterRects.length; i++)
			permutation[i] = -1;
		int j =0;
		for( int i=0; i < letterRects.length; i++){
			do {
				// Draws again until it hits a position not yet assigned, so every position gets
				// exactly one tile.
				j = random.nextInt(letterRects.length);
			}while (permutation[j] != -1);
			permutation[j] = i;
			// Tile j takes the tray spot that held tile i; this counts as a move only if the two
			// letters differ by reference, so trading identical letters does not count.
			if( letterItems[j] != letterItems[i])
				shuffled = true;
		}
		Rect shuffledRects[] = new Rect[letterRects.length];
		for( int i=0; i < letterRects.length; i++)
			shuffledRects[i] = letterRects[permutation[i]];
		letterRects = shuffledRects;
		if( !shuffled)
			this.shuffleLetters();
	}

	/**
	 * Lays out the target slots and the letter tray.
	 */
	public void layoutRects() {
		// Words under 5 letters get 70% of the top band's width for slots and 30% for gaps, longer
		// words 90% and 10%. For a 300 px band and 4 letters: gapTotal 90, slotSize 53, gap 15.
		this.targetRects = new Rect[letterItems.length];
		this.letterRects = new Rect[letterItems.length];
		
		final int gapTotal ;
		if(this.letterItems.length < 5 ){
			gapTotal = Math.round( 0.300f  * (topArea.right - topArea.left));
			slotSize = Math.round( 0.70f* (topArea.right - topArea.left) / this.targetRects.length);
		}else {
			gapTotal = Math.round( 0.100f  * (topArea.right - topArea.left));
			slotSize = Math.round( 0.90f* (topArea.right - topArea.left) / this.targetRects.length);
		}
		// gapTotal / (length + 2) is integer division, so the gap is truncated.
		final int gap = gapTotal / (targetRects.length +2);
		// The slot row ends a quarter slot above bottomEdge: with bottomEdge 288 and slotSize 53,
		// the slots span y 222 to 275.
		final int top = Math.round((bottomEdge  - (slotSize + slotSize*0.25f)));
		final int bottom = top + slotSize;
		int left = leftEdge + gap;
		int right =  left + slotSize;
		// Letter size is 30% of the slot height, 16 for a 53 px slot; onDraw draws the text at
		// 2.25 times this.
		this.letterTextSize = Math.round( 0.30f *(bottom - top));

		for (int i = 0; i < targetRects.length; i++) {
			Rect rect = new Rect(left, top, right, bottom);
			this.targetRects[i] = rect;
			left = right+gap;
			right = left + slotSize;
		}
		
		left = leftEdge + gap;
		right =  left + slotSize;
		// Tiles start a quarter slot below the tray top, at the same x positions as the slots, so
		// before shuffling tile i sits under slot i.
		final int tileTop = Math.round(trayArea.top + slotSize*0.25f);
		final int tileBottom = tileTop + slotSize;
		for (int i = 0; i < letterRects.length; i++) {
			Rect rect = new Rect(left, tileTop, right, tileBottom);
			this.letterRects[i] = rect;
			left = right+gap;
			right = left + slotSize;
		}
		
	}

	public void resetState(){
		this.stepCount = 0;
		nextTarget = 0;
		dragIndex = -1;
		// Nulling currentSpelling makes onDraw draw nothing until loadNextWord sets the next word.
		currentSpelling = null;
		solved = null;
	    this.linkTable  = null;
	}

	
	public void showAnswer() {
		this.markSolvedChain();
		// Plays the revealed slot's sound from row 0 of the table; SpellingResetRunnable runs 400
		// ms later.
		playSound(linkTable[0][revealIndex]);
		Handler speakDelay = new Handler();
		speakDelay.postDelayed( new SpellingResetRunnable(this), 400);
	}
	/**
	 * marks the revealed target and the targets linked to it as solved
	 */
	public void markSolvedChain(){
		// Reloads the table from the current word if it has been cleared.
		if( linkTable ==null){
			linkTable =  this.currentSpelling.word.getPhonemes();
		}
		
		solved[revealIndex] = true;
		int t = linkTable[1][revealIndex];
		// Follows row 1 from the revealed slot until it reaches -1 or returns to the start: with
		// row 1 {-1, 2, 1} and revealIndex 1, slots 1 and 2 are marked.
		while( t != -1 && t != revealIndex ){
			solved[t] = true;
			t = linkTable[1][t];
		}
		invalidate();
	}

	public int getCurrentListNum() {
		return currentList;
	}

	public int getTotalDone() {
		return totalDone;
	}

	protected void loadPicture()  {
		picture = BitmapLoader.decodeScaled( this.getResources(), this.currentSpelling.word.getImageRes(), pictureHeight, pictureWidth);
	}

	public void loadWords() {
		// Holds a reference to the level's own array, not a copy.
		currentWords =  SpellingLevels.levels[currentList];
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		textPaint.setTextSize(2.25f * letterTextSize);

		if (this.currentSpelling != null) {
			if (dragIndex > -1) {
				// The dragged tile is moved here, at draw time, from the last touch point plus the
				// grab offsets; handleMove only records the point.
				letterRects[dragIndex].offsetTo(Math.round(this.touchX + dragOffsetX), Math.round(this.touchY  + dragOffsetY));
			}
			// draw the picture 
			textPaint.setStrokeWidth(4f);
			textPaint.setAlpha(255);
			canvas.drawBitmap(picture, null, pictureRect, textPaint); 
			
			// draw the backing targets
			for (int i = nextTarget; i < targetRects.length; i++) {
				// Empty slots without a hint get a faint fill and a dashed outline in the pair's
				// first colour.
				if( !this.solved[i] ){
					this.fillShape.setBounds(targetRects[i]);
					this.fillShape.getPaint().setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][0]);
					this.fillShape.setAlpha(100);
					this.fillShape.draw(canvas);
					this.outlineShape.setBounds(targetRects[i]);
					this.outlineShape.getPaint().setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][0]);
					this.outlineShape.setAlpha(255);
					this.outlineShape.draw(canvas);
				}
			}
			
			// draw the active target
			if (nextTarget < targetRects.length) {
				// The slot to fill next is drawn again at alpha 200 so it stands out.
				this.fillShape.setBounds(targetRects[nextTarget]);
				this.fillShape.getPaint().setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][0]);
				this.fillShape.setAlpha(200);
				this.fillShape.draw(canvas);

			}
			// draw solved helpers
			for( int i = 0; i < solved.length; i++) {
				if( solved[i]) {
					this.fillShape.setBounds(targetRects[i]);
					this.fillShape.getPaint().setColor( Color.WHITE);
					this.fillShape.setAlpha(100);
					this.fillShape.draw(canvas);
				}
			}
			
			// bottom letters
			for (int i=0; i < letterRects.length; i++) {
				// Every tile is drawn, including placed ones whose rect is a slot's, and the tiles
				// come after the slots so they cover them.
				this.fillShape.setBounds(letterRects[i]);
				this.fillShape.getPaint().setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][1]);
				this.fillShape.setAlpha(100);
				this.fillShape.draw(canvas);
				this.shadowShape.setBounds(letterRects[i]);
				this.shadowShape.setAlpha(80);
				shadowShape.getPaint().setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][1]);
				this.shadowShape.draw(canvas);
			}
			
			// draw the letters themselves
			textPaint.setColor( ToastHelper.colorPairs[colorIndex%ToastHelper.colorPairs.length][2]);
			textPaint.setTextAlign(Paint.Align.CENTER);
			for (int i=0; i < letterRects.length; i++){
				// The baseline sits a quarter slot below the tile's centre.
				canvas.drawText(letterItems[i].spelling(), this.letterRects[i].centerX(), this.letterRects[i].centerY() + slotSize * 0.25f, this.textPaint);			
			}
		} 
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Masking removes the pointer index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP
		// match these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Further fingers are ignored while a tile is being dragged.
			if (activePointerId == -1) {
				// first touch
				final int i = event.getActionIndex();
				final float x = event.getX(i);
				final float y = event.getY(i);
				this.handleDown(x, y);	
				// Touching the picture replays the sound of the whole word.
				if (pictureRect.contains(Math.round(x), Math.round(y))) {
					this.speaker.play(this.currentSpelling.word.getSoundRes());
				}
				// The pointer is kept only if it lifted a tile; hint taps and picture taps leave
				// activePointerId at -1.
				if(dragIndex > -1) {
					activePointerId = event.getPointerId(i);
					break;
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (activePointerId > -1) {
				// a pointer was moved
				final int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex >= 0) {
					final float x = event.getX(pointerIndex);
					final float y = event.getY(pointerIndex);
					handleMove(x, y);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		// A cancel is handled like a release, so the tile is still dropped or returned.
		case MotionEvent.ACTION_CANCEL:
			if (activePointerId > -1) {
				final int pointerIndex = event.getActionIndex();
				final int pointerId = event.getPointerId(pointerIndex);

				if (pointerId == activePointerId) {
					// this was our active pointer going up
					final float x = event.getX(pointerIndex);
					final float y = event.getY(pointerIndex);
					handleRelease(x, y);
					
					activePointerId = -1;
					invalidate();
				}
			}
			break;
		}

		// Every event is consumed so the view keeps receiving the rest of the gesture.
		return true;
	}

	/**
	 * loadNextWord recomputes currentList from totalDone, so this value lasts only until the next
	 * word loads.
	 */
	public void setCurrentList( final int l ){
		this.currentList = l;
	}

	protected void setSpelling( final WordEntry s) {
		currentSpelling = s;
		this.letterItems = s.phonemes;
	}

	/**
	 * The next loadNextWord derives the list and the word position from this count.
	 */
	public void setTotalDone(final int total) {
		this.totalDone = total;
	}

}
