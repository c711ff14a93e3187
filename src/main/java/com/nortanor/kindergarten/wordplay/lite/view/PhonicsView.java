/*
 * Runs one round of a phonics drag game as a custom View. startRound picks a Spelling, either the
 * head of the queue or an entry from a per-list copy of WordTable, then lays out letter boxes and
 * shuffled clue tiles and loads the picture. Touches go through onTouchDown, onTouchMove and
 * onTouchUp: a tile is grabbed, dragged through touchX/touchY plus the grab offsets, and on
 * release tryPlaceTile clears blanks in the current spelling. Once no blank remains, isComplete
 * sets complete, the word's sound plays and advanceTask is posted after 800 ms. onDraw reads the
 * same rect arrays and flags, so layoutTiles must run after setSpelling and before drawing.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.nortanor.kindergarten.wordplay.lite.model.SpellingLevels;
import com.nortanor.kindergarten.wordplay.lite.model.Sound;
import com.nortanor.kindergarten.wordplay.lite.model.Spelling;
import com.nortanor.kindergarten.wordplay.lite.model.WordTable;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.SoundPlayer;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Phonics drag game. A picture sits on the left, the word's letters along the top right and clue
 * tiles underneath. Dropping a tile onto the letters it spells reveals them.
 */
public class PhonicsView extends View {
	

	Random random = new Random();
	private Bitmap picture;
	/**
	 * Raw list of Spelling objects. When itemIndex is 0 and the list is not empty, startRound
	 * plays its head, and onTouchUp removes that head once the word is finished.
	 */
	private ArrayList queue = new ArrayList();
	/**
	 * Id of the one finger being tracked, or -1 for none; it is set only when a touch-down grabs a
	 * tile.
	 */
	private int pointerId = -1;
	int round = 0;
	int pictureWidth = 150;
	int pictureHeight = 150;
	int padding = 50;
	
	public float touchX = 0;
	public float touchY = 0;
	private int itemIndex = 0;
	private int currentList = 0;
	/**
	 * Index into tileRects of the tile being dragged, or -1 when no tile is held.
	 */
	private int activeTile = -1;
	private int totalDone = 0;
	/**
	 * Offset from the finger to the enlarged tile's top-left corner, so the tile stays at the same
	 * grip point while dragged.
	 */
	private int grabOffsetX = 0;
	private int grabOffsetY = 0;
	Spelling spelling = null;
	/**
	 * Static, so it is shared by every instance; it holds the index of the blank letter last
	 * tapped, which markCorrect and markGroupFound read.
	 */
	static int selectedIndex = -1;
	private Spelling[] spellings;
	/**
	 * Filled from getPhonemes. Row 0 holds a sound resource id per letter; row 1 links each letter
	 * to the next one in its group, with -1 for none.
	 */
	private int[][] matches = null;
	/**
	 * Reset to 0 for each round; above 1 at completion, the word's blank mask is refilled from
	 * WordTable.
	 */
	private int attempts = 0;
	boolean complete = false;
	final Handler handler = new Handler();
	 final Runnable advanceTask = new PhonicsFinishRunnable(this);
	SoundPlayer sound;
	float scale;
	int screenWidth, screenHeight, halfHeight;
	private Rect pictureRect;
	int separatorX, screenRight, wordTop, wordBottom, tileBottom, tileTop;
	private Rect wordArea;
	private Rect tileArea;
    private Paint letterPaint;
    private Paint textPaint;
	public ShapeDrawable tileOutline;
	public ShapeDrawable tileFill;
	private Rect[] tileRects;
	private Rect[] letterRects;
	private Rect savedTile;
	private Sound[] clues;
	private char[] letters;
	private boolean[] found;
	int textSize;
	int hintTextSize;
	int tileWidth;
	
	public PhonicsView(Context context) {
		this(context, null);
	}
	
	public PhonicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		sound = new SoundPlayer(context);
		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// These map a 470x320 reference layout onto the screen; on a 940x640 display both are 2,
		// so the picture box starts at (30,170).
		float xScale = (float)metrics.widthPixels / 470;
		float yScale = (float)metrics.heightPixels / 320;
		
		scale = DisplayUtils.computeScale(metrics);
	
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		halfHeight = Math.round(screenHeight * 0.5f);
		pictureWidth *= scale;
		pictureHeight *= scale;
		padding *= scale;
		pictureRect = new Rect(Math.round(15 * xScale), Math.round(85 * yScale),
				Math.round(pictureHeight + 15 * xScale), Math.round(pictureHeight + 85 * yScale));
		// The word and tile areas both run from the picture's right edge to the screen's right
		// edge.
		separatorX = pictureRect.right;
		screenRight = metrics.widthPixels;
		// With yScale 2 on a 640-pixel-high screen, wordTop is 32, wordBottom 288, tileBottom 608
		// and tileTop 352.
		wordTop = Math.round(16 * yScale);
		wordBottom = Math.round(160 * yScale - 16 * yScale);
		tileBottom = Math.round(metrics.heightPixels - 16 * yScale);
		tileTop = Math.round(tileBottom - 128 * yScale);
		wordArea = new Rect(separatorX, wordTop, screenRight, wordBottom);
		tileArea = new Rect(separatorX, tileTop, screenRight, tileBottom);
		
		letterPaint = new Paint();
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "ComicRelief.ttf");
	    letterPaint.setTypeface(tf);
	    letterPaint.setAntiAlias(true);  
	    
	    textPaint = new Paint();
	    textPaint.setTypeface(tf);
	    textPaint.setAntiAlias(true);  
	    textPaint.setTextAlign(Paint.Align.CENTER);

	    float rounding = 6 * scale;
	    float inset = 3.5f * scale;	    
	    float[] roundedRectOuterRadii = new float[] { rounding, rounding, rounding, rounding,		    
		      rounding, rounding, rounding, rounding };
	    RectF roundedRectInset = new RectF(inset, inset, inset, inset);
	    float[] roundedRectInnerRadii = new float[] { rounding, rounding, rounding, rounding,
	      rounding, rounding, rounding, rounding };

	    // The outline is a ring inset by 3.5 scaled pixels, drawn over the solid tileFill to give
	    // each tile a darker border.
	    tileOutline = new ShapeDrawable(new RoundRectShape(roundedRectOuterRadii, roundedRectInset,
	      roundedRectInnerRadii));
	    tileFill = new ShapeDrawable(new RoundRectShape(roundedRectOuterRadii, null,
	      null));		
	}

	/**
	 * A tile under the finger takes priority. Only when no tile is grabbed, and no letter is still
	 * selected, does tapping a blank letter mark its phoneme group as found.
	 */
	private void onTouchDown(float x, float y) {
		if (!isComplete()) {
			pickTile(Math.round(x), Math.round(y));
			if (activeTile == -1 && selectedIndex == -1 && findLetterAt(Math.round(x), Math.round(y))) {
				markCorrect();
			}
		}
	}

	

	private void onTouchMove(float x, float y) {
		if (!isComplete() && activeTile > -1)
			setTouch(x, y);
	}
	
	/**
	 * tryPlaceTile must run first, because it may clear the last blanks that isComplete checks.
	 */
	private void onTouchUp(float x, float y) {
		if (!isComplete() && activeTile > -1) {
			tryPlaceTile();
			if (isComplete()) {
				
				// A word taken from the queue is dropped from it. A list word instead advances
				// totalDone, which decides the next list and item in startRound.
				if (itemIndex == 0 && !queue.isEmpty()) {
					queue.remove(0);
				} else if (itemIndex < spellings.length) {
					totalDone++;
					Spelling wordSpelling = spellings[itemIndex];
									
					invalidate();
					// The list copy's mask is restored from WordTable, so this word shows its
					// blanks again when it is replayed.
					if (attempts > 1){
						boolean[] adjustedNewSpelling = new boolean[WordTable.entries[currentList][itemIndex].blanks.length];
						for (int m=0; m<wordSpelling.blanks.length; m++){			
							adjustedNewSpelling[m]=WordTable.entries[currentList][itemIndex].blanks[m];
						}
						wordSpelling.blanks = adjustedNewSpelling;	
					}
				}									
				sound.play(spelling.word.getSoundRes());
				
				handler.postDelayed(advanceTask, 800);				
			} else {
				// tryPlaceTile has put the tile back at savedTile, so releasing inside its
				// original bounds acts as a tap that plays the clue's sound.
				if (tileRects[activeTile] != null && tileRects[activeTile].contains(Math.round(x), Math.round(y)))
					sound.play(clues[activeTile].rawResourceId());
			}
			activeTile = -1;
		}
	}

	
	 final void clearFound() {
		for (int fIndex = 0; fIndex < found.length; fIndex++) {
			found[fIndex] = false;
		}	    
	 }

	private void initFound() {
		found = new boolean[letters.length];
		for (int f = 0; f < found.length; f++) {
			found[f] = false;
		}
	}
	
	/**
	 * True only when every blank flag is false, and true at once for an empty mask. It also sets
	 * complete, which onDraw uses to show every letter and hide the tiles; only reset sets it back
	 * to false.
	 */
	private boolean isComplete() {
		

		for (int w=0; w<spelling.blanks.length; w++){
			if (spelling.blanks[w]){
				return false;	
			}
		}	
		complete = true;

		return true;
	}
	
	
	public void startRound() {
		round++;
		
		reset();
											
		// totalDone is split by the length of the first level. With 10 words per level and
		// totalDone 23, this gives list 2 and item 3.
		currentList = totalDone / SpellingLevels.levels[0].length;
		itemIndex =  totalDone % SpellingLevels.levels[0].length;
		if (itemIndex == 0 && !queue.isEmpty()){			
			setSpelling((Spelling)queue.get(0));
		} else {
			// The per-list copies are rebuilt the first time and at the start of each list, but
			// not while queued words remain.
			if ((spellings == null || itemIndex == 0) && queue.isEmpty())							
				buildSpellings();
			
			setSpelling(spellings[itemIndex]);							
		}						
		
		// These steps need letters and clues from setSpelling, and shuffling must follow layout
		// because it reorders the rects that layoutTiles creates.
		initFound();
		layoutTiles();
		shuffleTiles();
		
		loadPicture();
		matches = spelling.word.getPhonemes();
				
		// The updater runs 800 ms later on a Handler bound to the calling thread's looper.
		new Handler().postDelayed(new PhonicsSelectionUpdater(this), 800);	
		
	}
	
	public void setTouch(float x,float y)
	{
		touchX = x;
		touchY = y;
	}

	public void playSound(int resourceId)
	{
		sound.play(resourceId);
	}

	/**
	 * The loop does not stop at a hit, so where tiles overlap, the last tile containing the point
	 * is grabbed.
	 */
	public void pickTile(int x, int y) {
		
		for (int t=0; t<tileRects.length; t++){
			if (tileRects[t] != null && tileRects[t].contains(x, y)) {
				// An unenlarged copy is kept so that tryPlaceTile can put the tile back.
				savedTile = new Rect(tileRects[t]);
				// enlarge tile for dragging
				tileRects[t].top -= tileRects[t].height() * 0.1;
				tileRects[t].left -= tileRects[t].width() * 0.1;
				// save position of finger in relation to tile
				grabOffsetX = tileRects[t].left - x;
				grabOffsetY = tileRects[t].top - y;
				touchX = x;
				touchY = y;
				activeTile = t; 				
						
			}		
		}
			
	}
	
	protected void revealLetters(String revealed, int pos){
        // Requires pos + revealed.length() to be no more than blanks.length.
        for (int l = pos; l < revealed.length() + pos; l++) {
            	// This writes into the mask of the current spelling, so revealed letters persist
            	// in the list copy or the queued object.
            	spelling.blanks[l] = false;
        }
        invalidate();
	}	
	

	/**
	 * Letters are scanned left to right, and only the first blank letter the tile overlaps is
	 * judged. On a match the letters are revealed and the tile becomes null, which removes it from
	 * drawing and hit testing. On a mismatch, or when no blank letter is overlapped, the tile
	 * returns to savedTile.
	 */
	public boolean tryPlaceTile() {
    
        // check whether the dragged tile was dropped onto the letters it spells
        if (activeTile > -1){			
        	for (int i=0; i < letterRects.length; i++){
        		if (spelling.blanks[i] && tileRects[activeTile] != null && Rect.intersects(letterRects[i], tileRects[activeTile])){
		        	int l = i;
	        		
		        	// step back towards the first letter of a linked group
		        	while (spelling.links[l] > -1 && spelling.links[l] < l) {
	            			l--;
		        	}
		        	String name = String.valueOf(spelling.word);
		        	// The comparison ignores case and runs from the group start; a clue "sh"
		        	// matches a word starting "sh" when l is 0.
		        	if (name.regionMatches(true, l, clues[activeTile].spelling(), 0, clues[activeTile].spelling().length())){
		        	 	
		    			revealLetters(clues[activeTile].spelling(), l);
					
						tileRects[activeTile] = null;		
						SoundEffects.getInstance().playDing();
						return true;
					}
					SoundEffects.getInstance().playErase();
					break;
					
				}
        	}
        }
		tileRects[activeTile] = savedTile;
        	
		return false;		
	}
	
	/**
	 * Returns the first blank letter box containing the point and records its index in the static
	 * selectedIndex.
	 */
	public boolean findLetterAt(int x, int y){
		for (int i=0; i < letterRects.length; i++){
			if (letterRects[i].contains(x, y) && spelling.blanks[i]){
				selectedIndex = i;
				return true;
			}
		}

		return false;
	}

	
	/**
	 * The clues stay in order. Because clue i is drawn in tileRects[i], permuting the rects moves
	 * each clue to a random slot.
	 */
	protected void shuffleTiles() {
		Rect[] shuffled;
		int[] slots = new int[tileRects.length];
		int randomSlot = 0;

		for (int clear = 0; clear < tileRects.length; clear++) {
			slots[clear] = -1;
		}

		// generate randomized map of all tiles
		for (int s = 0; s < tileRects.length; s++) {
			// This draws again until it hits an unused slot; one always exists, because n tiles
			// fill n slots.
			do {
				randomSlot = random.nextInt(tileRects.length);
			} while (slots[randomSlot] != -1);

			slots[randomSlot] = s;
		}
		
		// rearrange tiles based on random map
		shuffled = new Rect[tileRects.length];
		for (int t = 0; t < tileRects.length; t++)
			shuffled[t] = tileRects[slots[t]];

		tileRects = shuffled;

	}

	/**
	 * Builds a letter row centred in the word area, each box as wide as its glyph plus 2*scale,
	 * and a tile row with equal gaps. tileWidth is first used to size the letter row, then
	 * recomputed narrower for the tiles.
	 */
	public void layoutTiles() {
		int left, right, top, bottom;
		
		letterRects = new Rect[letters.length];
		tileRects = new Rect[clues.length];

		float letterAreaWidth = wordArea.right - wordArea.left;
		
		int space = Math.round(40 * scale);
		// For a 600-pixel word area at scale 1: (600-40)/4.2 rounds to 133, so textSize is 33 and
		// the letter glyphs use 132-point text, about the box height.
		tileWidth = Math.round((letterAreaWidth - space) / 4.2f); 
		
		top = Math.round(wordBottom - (tileWidth + (tileWidth * 0.25f)));
		bottom = top + tileWidth; 
		textSize = Math.round((bottom - top) * 0.25f);
		letterPaint.setTextSize(textSize * 3);
		textPaint.setTextSize(textSize * 4);
		
		
		left = Math.round(screenWidth -  pictureRect.width() - (letterRects.length * tileWidth / 2.0f));
				
		hintTextSize = Math.round((bottom - top) * 0.25f);
				
		float textWidth = textPaint.measureText(spelling.word.name()) + 2 * scale * letters.length;
		// Centres the row: half the area width minus half the measured word width, which includes
		// the per-letter padding.
		left = pictureRect.right + (Math.round(letterAreaWidth / 2.0f)) - (Math.round(textWidth / 2.0f));
		for (int i=0; i<letterRects.length; i++){
			right = left + Math.round(textPaint.measureText(letters, i, 1) + 2 * scale);
			Rect letterRect = new Rect(left, top, right, bottom);
			letterRects[i] = letterRect;
			left = right;
		}
		
		tileWidth = Math.round((float)((wordArea.right - wordArea.left) - space) / 4.8f); 
	
		// With 300 pixels of leftover width, the integer division below puts a 50-pixel gap before
		// each tile.
		int extraSpace = Math.round(screenWidth -  pictureRect.width() - (clues.length * tileWidth));
		
		// Tiles start a quarter of a tile below the top of the tile area.
		top = Math.round(tileArea.top + (tileWidth * 0.25f));
		bottom = top + tileWidth;

		
		
		
		left = separatorX + extraSpace / 6;
		right = left + tileWidth;
		
		for (int i=0; i<tileRects.length; i++){
			Rect tileRect = new Rect(left, top, right, bottom);
			tileRects[i] = tileRect;
			left = right + extraSpace / 6;
			right = left + tileWidth;
		}
	}
	

	/**
	 * The recycled bitmap is still referenced by picture, so startRound must call loadPicture
	 * before the next draw.
	 */
	public void reset() {
		attempts = 0;
		complete = false;
		activeTile = -1;
		spelling = null;
		found = null;		
		matches = null;
		if (picture != null)
			picture.recycle();
	}

	/**
	 * The sound comes from row 0 of matches for the tapped letter, and PhonicsResetRunnable runs
	 * 400 ms later.
	 */
	public void markCorrect() {
		markGroupFound();
		playSound(matches[0][selectedIndex]);
		new Handler().postDelayed(new PhonicsResetRunnable(this), 400);
	}

	public void markGroupFound() {
		found[selectedIndex] = true;
		// This follows row 1 from the tapped letter until it reaches -1 or returns to the start.
		// With row 1 {2,-1,0} and letter 0 tapped, it flags letter 2, then stops because 2 links
		// back to 0.
		for (int m=matches[1][selectedIndex]; m != -1 && m != selectedIndex; m = matches[1][m]){
			found[m] = true;		
		}
		
		invalidate();
	}
	
	public int getCurrentListNum() {

		return currentList;
	}
	
	public int getTotalDone() {
		return totalDone;
	}

	protected void loadPicture() {

		picture = BitmapLoader.decodeScaled(getResources(), spelling.word.getImageRes(), pictureHeight, pictureWidth);
		
	}

	/**
	 * currentList must already be set, because it chooses which WordTable list is copied.
	 */
	public void buildSpellings() {
		// Each word gets its own copy of the blank mask because revealLetters writes into it. links
		// and clues stay shared with WordTable.
		spellings = new Spelling[WordTable.entries[currentList].length];
		for (int j=0; j<spellings.length; j++){		
			boolean[] newWord = new boolean[WordTable.entries[currentList][j].blanks.length];
			for (int h=0; h<newWord.length; h++)
				newWord[h] = WordTable.entries[currentList][j].blanks[h];
			Spelling wordSpelling = new Spelling(
					WordTable.entries[currentList][j].word,
					newWord,
					WordTable.entries[currentList][j].links,
					WordTable.entries[currentList][j].clues);
			
			spellings[j] = wordSpelling;
		}
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (spelling != null){
			
			// The dragged tile follows the finger only when a redraw happens, so the touch
			// handlers must invalidate.
			if (activeTile > -1 && tileRects[activeTile] != null)
				tileRects[activeTile].offsetTo(Math.round(touchX + grabOffsetX), Math.round(touchY + grabOffsetY));
			

			textPaint.setStrokeWidth(Math.round(2 * scale));
			
			letterPaint.setStrokeWidth(Math.round(2 * scale));
			letterPaint.setAlpha(255);
			canvas.drawBitmap(picture, null, pictureRect, letterPaint);				
			// Colour pairs rotate with the round: element 0 colours the letters and tile text,
			// element 1 the tile bodies.
			letterPaint.setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][0]);
			textPaint.setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][0]);
	
			// draw letters
			for (int i=0; i<letterRects.length; i++){ 	
				// Revealed letters, or every letter once the word is complete, are drawn centred
				// on the box's bottom edge; blanks are drawn as an underline.
				if (complete || !spelling.blanks[i]){			
					letterPaint.setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][0]);			
					
					letterPaint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(letters, i, 1, letterRects[i].centerX(), letterRects[i].bottom, textPaint);
					
				} else {
					canvas.drawLine(letterRects[i].left, letterRects[i].bottom, letterRects[i].right, letterRects[i].bottom, textPaint);
				}
			}
		
			letterPaint.setColor(Color.WHITE);	
			letterPaint.setAlpha(100);
				
			
			// Found letters get a translucent white band over the lower half of their box.
			for (int f=0; f<found.length; f++){
	
				if (found[f]){
					canvas.drawRect(letterRects[f].left, letterRects[f].centerY(), letterRects[f].right, letterRects[f].bottom, letterPaint);
				}
			}
	
			if (!complete){
				// draw tiles		
				letterPaint.setTextSize(textSize * 3);		
				for (int i=0; i<tileRects.length; i++){ 	
					if (tileRects[i] != null){								
						tileFill.getPaint().setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][1]);
				        tileFill.setBounds(tileRects[i]);
				        tileFill.setAlpha(100);
				        tileFill.draw(canvas);
	
				        tileOutline.getPaint().setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][1]);						
				        tileOutline.setBounds(tileRects[i]);
				        tileOutline.setAlpha(80);
				        tileOutline.draw(canvas);
				        letterPaint.setColor(ToastHelper.colorPairs[round % ToastHelper.colorPairs.length][0]);
							
						letterPaint.setTextAlign(Paint.Align.CENTER);
						
						// The text baseline sits a quarter of a tile below the tile's centre.
						canvas.drawText(clues[i].spelling(), 0, clues[i].spelling().length(), tileRects[i].centerX(), tileRects[i].centerY() + (0.25f * tileWidth), letterPaint);		
					}
				}
			} 
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // get pointer index from the event object
        int pointerIndex;
		
        // get action code of the event occured
        int action = event.getAction();

      
        int actionCode = action & MotionEvent.ACTION_MASK;

      // Only one finger is tracked at a time, and true is always returned so the view keeps
      // receiving the gesture.
      switch (actionCode) {
      
      // a finger went down; track it only if no finger is tracked yet
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
	  
			// find first available pointerId to avoid phantom positions when multi-touch		
		    if (pointerId == -1) {
		    	
			    pointerIndex = event.getActionIndex();
			    float x = event.getX(pointerIndex);
			    float y = event.getY(pointerIndex);
				onTouchDown(x,y);
				if (pictureRect.contains(Math.round(x), Math.round(y))){
					sound.play(spelling.word.getSoundRes());
				}
				
				if (activeTile > -1) {
					pointerId = event.getPointerId(pointerIndex);				
					// This break skips the invalidate below; the grabbed tile redraws on the next
					// move or up event.
					break;
				}			
			
		    }
			
			invalidate();		
			break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
            
            // ignore the event when no finger is being tracked
            if( pointerId <= -1)
                break;
                
            // make sure that the correct finger touch event has been occurred
            pointerIndex = event.getActionIndex();
            int pID = event.getPointerId( pointerIndex );
            // Lifts of fingers other than the tracked one are ignored, so a second finger cannot
            // drop the tile.
            if( pID != pointerId)
            	break;        
            onTouchUp( event.getX( pointerIndex ), event.getY( pointerIndex ) );

            // reset pointer id
            pointerId = -1;
			
			invalidate();		
            break;
            
        case MotionEvent.ACTION_MOVE:
        	
            // ignore the event when no finger is being tracked
         
            if( pointerId <= -1)
                break;
                
            // make sure that the correct finger touch event has been occurred
            pointerIndex = event.findPointerIndex( pointerId );
            
            if( pointerIndex >= 0 )
            	onTouchMove( event.getX( pointerIndex ), event.getY( pointerIndex ) );
			
			invalidate();		
            break;
            
           
      }
      
      return true;
	}

	/**
	 * startRound recomputes currentList from totalDone, so this value holds only until the next
	 * round starts.
	 */
	public void setCurrentList(int currentListNum) {
		this.currentList = currentListNum;
	}

	protected void setSpelling(Spelling spelling) {
		this.spelling = spelling;
		clues = spelling.clues;
		// The letter boxes come from the word's string form, while clues stay shared with the
		// spelling.
		letters = String.valueOf(spelling.word).toCharArray();					
	}

	public void setTotalDone(int totalWordsDone) {
		this.totalDone = totalWordsDone;
	}
}
