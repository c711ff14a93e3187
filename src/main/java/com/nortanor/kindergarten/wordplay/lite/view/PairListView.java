/*
 * Runs a touch matching round with four pictures in a left column and four words in a right
 * column, where the player drags a line from a card on one side to its partner on the other.
 * setGame must be called first: it resets the MatchGrid's slots, loads the pictures and picks
 * colours. A pointer that lands on an unmatched card becomes a PairListEntry in activeTouches.
 * Moving it updates its end point and hovered target, and lifting it either records a slot in the
 * grid or discards the drag. onDraw repaints from the grid's slots and the live entries after each
 * event, and once game.isFull() reports true the round is handed to PairMatchActivity.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nortanor.graphics.BitmapLoader;
import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.PairMatchActivity;
import com.nortanor.kindergarten.wordplay.lite.model.MatchGrid;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.SoundPlayer;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PairListView extends View {

    /**
     * Shared by every instance and used only to pick the colour offset.
     */
    static Random random = new Random();
    protected Bitmap[] bitmaps;
    /**
     * cardSize, cardWidth and rightWidth start unscaled and are multiplied by density in the
     * constructor. cardSize is both the card height and the side of the square picture.
     */
    public int cardSize = 80;
    private int cardWidth = 100;
    private int rightWidth = 100;
    protected final float density;
    public MatchGrid game;

    Paint textPaint;
    Paint linePaint;
    Paint fillPaint;

    /**
     * Both arrays are indexed [side][row], with side 0 the picture column and side 1 the word
     * column. cardRects holds what gets drawn, and hitRects holds the larger areas that touches
     * are tested against.
     */
    public Rect[][] cardRects;
    public Rect[][] hitRects;
    protected float columnGap;
    protected float centerGap;
    protected float rowGap;
    protected float topMargin;

    /**
     * Start index into ToastHelper.colors, changed by shuffleColors so each game paints its rows
     * in different colours.
     */
    protected int colorOffset = 0;
    protected Typeface typeface;

    Matrix matrix;
    SoundPlayer sounds;


    public PairListView(Context context) {
        this(context, null);
    }

    public PairListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sounds = new SoundPlayer(context);
        density = DisplayUtils.computeScale(getContext().getResources().getDisplayMetrics());
        cardWidth = Math.round(cardWidth * density);
        rightWidth = Math.round(rightWidth * density);
        cardSize = Math.round(cardSize * density);


        // Layout uses the whole screen's display metrics, not the view's measured size, so it
        // assumes the view fills the screen.
        float width = getContext().getResources().getDisplayMetrics().widthPixels;
        float height = getContext().getResources().getDisplayMetrics().heightPixels;

        // With density 1 on an 800 by 480 screen, extraWidth is 600, giving columnGap 120 and
        // centerGap 360. extraHeight is 160, giving topMargin 16 and rowGap 36.
        float extraWidth = width - (cardWidth + rightWidth);
        float extraHeight = height - (4 * cardSize);
        columnGap = extraWidth / 5;
        // The floor of 55 density units keeps the outer margins usable on narrow screens.
        // centerGap then takes whatever width is left and shrinks to match.
        if (columnGap < density * 55) columnGap = density * 55;
        centerGap = (extraWidth - (columnGap * 2));
        topMargin = extraHeight / 10;
        rowGap = (extraHeight - topMargin) / 4;

        bitmaps = new Bitmap[4];

        typeface = Typeface.createFromAsset(context.getAssets(), "ComicRelief.ttf");
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30 * density);
        textPaint.setAlpha(255);
        textPaint.setColor(Color.YELLOW);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setAlpha(150);
        linePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStrokeWidth(3 * density);
        fillPaint.setAlpha(100);
        fillPaint.setAntiAlias(true);

        matrix = new Matrix();
        // Both layouts read the gaps computed above, so they must run after them.
        layoutCardRects();
        layoutHitRects();
    }

    /**
     * Holds one PairListEntry per pointer that is currently dragging from a card. It is replaced
     * by a fresh list whenever all drags are dropped.
     */
    List activeTouches = new ArrayList();

    private PairListEntry findTouchByPointer(int pointerId) {
        Iterator it = activeTouches.iterator();
        while (it.hasNext()) {
            PairListEntry entry = (PairListEntry) it.next();
            if (entry.pointerId == pointerId) {
                return entry;
            }
        }
        return null;
    }

    private void onPointerUp(MotionEvent event) {
        // extract the index of the pointer that left the touch sensor
        final int pointerIndex = (event.getAction() &
                MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        // For ACTION_UP the index bits are zero, so the single remaining pointer is read.
        final int pointerId = event.getPointerId(pointerIndex);
        final float xPos = event.getX(pointerIndex);
        final float yPos = event.getY(pointerIndex);

        PairListEntry entry = findTouchByPointer(pointerId);
        if (entry != null) {
            // position becomes the row under the finger in the column the drag aims at, or -1 if
            // the finger was released over no card.
            entry.position = findHitIndex(xPos, yPos, entry.opposite);

            boolean matched = false;
            if (entry.position > -1) {
                if (entry.opposite == 1) {
                    // entry.group indexes the column the drag started from. A drag aimed at the
                    // word column compares the picture at group with the word at position. A drag
                    // aimed at the picture column swaps the roles. Either way, setSlot receives
                    // the picture row first and the word row second.
                    if (game.leftOrder[entry.group].equals(game.rightOrder[entry.position])) {
                        game.setSlot(entry.group, entry.position);
                        matched = true;
                    }
                } else if (entry.opposite == 0) {
                    if (game.leftOrder[entry.position].equals(game.rightOrder[entry.group])) {
                        game.setSlot(entry.position, entry.group);
                        matched = true;
                    }
                }
            }

            if (matched) {
                SoundEffects.getInstance().playDing();
            } else {
                // A drop onto a card that is not a match plays the erase sound, while a drop into
                // empty space plays nothing.
                if (entry.position > -1 && entry.group > -1)
                    SoundEffects.getInstance().playErase();
            }

            // The drag ends whether or not it matched, which frees the card for another try.
            activeTouches.remove(entry);
        }
    }

    /**
     * True when another drag already holds this card, or when this pointer already owns a drag.
     * The pointer check matters because onPointerDown walks every pointer in the event, including
     * ones that went down earlier.
     */
    private boolean isAlreadyTouched(int side, int group, int pointerId) {
        Iterator it = activeTouches.iterator();
        while (it.hasNext()) {
            PairListEntry entry = (PairListEntry) it.next();
            if (entry.side == side && entry.group == group) {
                return true;
            }
            if (pointerId == entry.pointerId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates each tracked pointer's end point and hovered target for onDraw. Pointers without an
     * entry are ignored.
     */
    private void onPointerMove(MotionEvent event) {
        for (int i = 0; i < event.getPointerCount(); i++) {

            final float xPos = event.getX(i);
            final float yPos = event.getY(i);

            PairListEntry entry = findTouchByPointer(event.getPointerId(i));

            if (entry != null) {
                entry.touchX = xPos;
                entry.touchY = yPos;
                entry.position = findHitIndex(xPos, yPos, entry.opposite);
            }
        }
    }

    /**
     * Scans every pointer in the event, not only the one that just went down, and relies on
     * isAlreadyTouched to skip pointers that are already dragging.
     */
    private void onPointerDown(MotionEvent event) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            final float xPos = event.getX(i);
            final float yPos = event.getY(i);
            final int pointerId = event.getPointerId(i);

            int index;
            PairListEntry touch = null;

            index = findHitIndex(xPos, yPos, 0);
            // A picture can start a drag only while it has no slot. Touching it also plays its
            // sound, cutting off any sound still playing.
            if (index > -1 && game.hasSlot(index) == false && !isAlreadyTouched(0, index, pointerId)) {
                touch = new PairListEntry(this, 0, pointerId, index, xPos, yPos);
                sounds.stop();
                sounds.play(game.leftOrder[index].getSoundRes());
            }

            index = findHitIndex(xPos, yPos, 1);
            // A word can start a drag only while no slot points to it. If a point were inside both
            // columns' hit areas, the word drag would replace the picture one, so a pointer gets
            // at most one entry.
            if (index > -1 && game.containsValue(index) == false && !isAlreadyTouched(1, index, pointerId)) {
                touch = new PairListEntry(this, 1, pointerId, index, xPos, yPos);
            }

            if (touch != null) {
                activeTouches.add(touch);
            }
        }
    }

    /**
     * Tests against the enlarged hit areas, not the drawn cards. Expects side to be 0 or 1 and
     * returns -1 on a miss.
     */
    protected int findHitIndex(float x, float y, int side) {
        if (side < 0) return -1;
        for (int i = 0; i < 4; i++) {
            // Rows are tested from top to bottom, and the first rectangle containing the rounded
            // point wins.
            if (hitRects[side][i].contains(Math.round(x), Math.round(y))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * In the 800 by 480 example, the left cards are 100 by 80 at x 120 to 220, with tops 16, 132,
     * 248 and 364.
     */
    protected void layoutCardRects() {
        cardRects = new Rect[2][4];

        int right;
        int bottom;
        Rect startRect = new Rect();
        startRect.top = Math.round(topMargin);
        startRect.left = Math.round(columnGap);
        startRect.right = startRect.left + cardWidth;
        startRect.bottom = startRect.top + cardSize;

        for (int i = 0; i < 4; i++) {
            // Each row stores the current rectangle and then builds a new one, so no two rows
            // share a Rect. After the loop, startRect is a spare fifth row that is used only for
            // its right edge.
            cardRects[0][i] = startRect;
            right = startRect.left;
            bottom = startRect.top + cardSize + Math.round(rowGap);
            startRect = new Rect(right, bottom, right + cardWidth, bottom + cardSize);
        }

        // The word column starts centerGap past the picture column's right edge. That puts it at x
        // 580 to 680 in the example, leaving columnGap of space at the screen's right edge.
        startRect = new Rect(startRect.right + Math.round(centerGap),
                Math.round(topMargin),
                startRect.right + Math.round(centerGap) + Math.round(rightWidth),
                Math.round(topMargin) + cardSize);

        for (int i = 0; i < 4; i++) {
            cardRects[1][i] = startRect;
            right = startRect.left;
            bottom = startRect.top + cardSize + Math.round(rowGap);
            startRect = new Rect(right, bottom, startRect.right, bottom + cardSize);
        }
    }

    /**
     * onDraw, onTouchEvent and loadBitmaps all dereference game, so this must run before the view
     * is drawn or touched. postInvalidate lets it be called from outside the UI thread.
     */
    public void setGame(MatchGrid game) {
        this.game = game;
        this.game.clearSlots();
        recycleBitmaps();
        loadBitmaps();
        shuffleColors();
        activeTouches = new ArrayList();
        postInvalidate();
    }

    /**
     * Compared with the cards, hit areas are widened by columnGap on each side and heightened by
     * topMargin above and below. In the 800 by 480 example, the left areas span x 0 to 340 and are
     * 112 tall, with tops 0, 116, 232 and 348, leaving 4 pixels between rows.
     */
    protected void layoutHitRects() {
        hitRects = new Rect[2][4];

        int right;
        int bottom;
        Rect startRect = new Rect();
        startRect.top = 0;
        startRect.left = 0;
        startRect.right = startRect.left + cardWidth + Math.round(columnGap * 2);
        startRect.bottom = startRect.top + cardSize + Math.round(topMargin * 2);
        for (int i = 0; i < 4; i++) {
            hitRects[0][i] = startRect;
            right = startRect.left;
            bottom = startRect.top + cardSize + Math.round(rowGap);
            startRect = new Rect(right, bottom, right + cardWidth + Math.round(columnGap * 2), bottom + cardSize + Math.round(topMargin * 2));
        }

        // In that example the word areas run from x 460 to 920, reaching past the screen edge.
        // They leave a 120 pixel strip between the two columns where a touch hits nothing.
        startRect = new Rect(cardWidth + Math.round(centerGap),
                0,
                startRect.right + Math.round(centerGap) + Math.round(rightWidth) + Math.round(columnGap),
                Math.round(topMargin * 2) + cardSize);

        for (int i = 0; i < 4; i++) {
            hitRects[1][i] = startRect;
            right = startRect.left;
            bottom = startRect.top + cardSize + Math.round(rowGap);
            startRect = new Rect(right, bottom, startRect.right, bottom + cardSize + Math.round(topMargin * 2));
        }
    }

    public void shuffleColors() {
        // Yields an offset from 0 to colors.length - 1. onDraw adds the row index and wraps the
        // sum with modulo.
        colorOffset = random.nextInt(ToastHelper.colors.length);
    }

    public void recycleBitmaps() {
        for (int i = 0; i < bitmaps.length; i++) {
            // setGame calls loadBitmaps straight after this, which replaces every entry.
            if (bitmaps[i] != null) bitmaps[i].recycle();
        }
    }

    public void loadBitmaps() {
        Resources res = getResources();
        for (int i = 0; i < 4; i++) {
            // bitmaps[i] pairs with leftOrder[i] and is drawn in picture row i. Each picture is
            // decoded to fit a cardSize square.
            bitmaps[i] = BitmapLoader.decodeScaled(res, game.leftOrder[i].getImageRes(), cardSize, cardSize);
        }
    }


    /**
     * Draws in three passes: the picture column with matched links, then the word column, then the
     * live drag lines on top so nothing covers them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int c = ToastHelper.colors.length;
        RectF rect = new RectF();
        for (int col = 0; col < 4; col++) {
            rect.left = cardRects[0][col].left;
            rect.top = cardRects[0][col].top;
            rect.right = cardRects[0][col].right;
            rect.bottom = cardRects[0][col].bottom;

            Iterator it = activeTouches.iterator();
            while (it.hasNext()) {
                PairListEntry entry = (PairListEntry) it.next();
                // A card is shaded once for each drag that starts on it or hovers over it, so
                // overlapping drags shade it darker.
                if ((entry.side == 0 && entry.group == col) || (entry.opposite == 0 && entry.position == col)) {
                    canvas.drawRoundRect(rect, 5 * density, 5 * density, fillPaint);
                }
            }

            if (game.hasSlot(col)) {
                // A matched link uses the colour four places after the word colour of the same row
                // index. With 8 colours and offset 3, word row 0 gets colour 3 and the link from
                // picture row 0 gets colour 7.
                linePaint.setColor(ToastHelper.colors[(colorOffset + col + 4) % c]);
                linePaint.setAlpha(150);
                canvas.drawRoundRect(rect, 5 * density, 5 * density, linePaint);

                // The link runs from the picture's right edge to the matched word's left edge,
                // both at half card height.
                float startX = cardRects[0][col].right;
                float startY = cardRects[0][col].top + (cardSize * 0.5f);
                float endX = cardRects[1][game.getSlot(col)].left;
                float endY = cardRects[1][game.getSlot(col)].top + (cardSize * 0.5f);

                canvas.drawLine(startX, startY, endX, endY, linePaint);

                // rect is reused here for the word outline. It is refilled at the start of the
                // next row, and the picture below is placed from cardRects directly.
                rect.left = cardRects[1][game.getSlot(col)].left;
                rect.top = cardRects[1][game.getSlot(col)].top;
                rect.right = cardRects[1][game.getSlot(col)].right;
                rect.bottom = cardRects[1][game.getSlot(col)].bottom;
                canvas.drawRoundRect(rect, 5 * density, 5 * density, linePaint);

            }

            // Centres the picture horizontally in its card and sets it flush with the top. With a
            // 100 wide card and an 80 wide picture, it is shifted 10 pixels in from the left.
            matrix.reset();
            matrix.preTranslate(cardRects[0][col].left + ((cardRects[0][col].right -
                                    cardRects[0][col].left - cardSize) / 2),
                            cardRects[0][col].top);
            canvas.drawBitmap(bitmaps[col], matrix, null);
        }

        matrix.reset();

        for (int col = 0; col < cardRects[1].length; col++) {

            rect.left = cardRects[1][col].left;
            rect.top = cardRects[1][col].top;
            rect.right = cardRects[1][col].right;
            rect.bottom = cardRects[1][col].bottom;

            Iterator it = activeTouches.iterator();
            while (it.hasNext()) {
                PairListEntry entry = (PairListEntry) it.next();
                if ((entry.side == 1 && entry.group == col) || (entry.opposite == 1 && entry.position == col)) {
                    canvas.drawRoundRect(rect, 5 * density, 5 * density, fillPaint);
                }
            }


            // Each word's colour depends on its row index and the current colorOffset.
            textPaint.setColor(ToastHelper.colors[(colorOffset + col) % c]);
            String word = String.valueOf(game.rightOrder[col]);
            // Longer words get smaller text. Words of 8 letters or more get 22.
            if (word.length() >= 8) textPaint.setTextSize(22 * density);
            else if (word.length() == 7) textPaint.setTextSize(26 * density);
            else if (word.length() == 6) textPaint.setTextSize(28 * density);
            else textPaint.setTextSize(30 * density);

            // The baseline is set 10 density units below the card's centre so the text sits near
            // the card's middle.
            canvas.drawText(String.valueOf(game.rightOrder[col]),
                    cardRects[1][col].centerX(),
                    cardRects[1][col].centerY() + (10 * density),
                    textPaint);
        }


        // Each drag line runs in translucent white from the card edge facing the other column to
        // the finger.
        linePaint.setColor(Color.WHITE);
        linePaint.setAlpha(100);
        for (Iterator it = activeTouches.iterator(); it.hasNext(); ) {
            PairListEntry entry = (PairListEntry) it.next();
            if (entry.side == 0) {
                canvas.drawLine(cardRects[0][entry.group].right, cardRects[0][entry.group].top + (cardSize * 0.5f), entry.touchX, entry.touchY, linePaint);
            } else if (entry.side == 1) {
                canvas.drawLine(cardRects[1][entry.group].left, cardRects[1][entry.group].top + (cardSize * 0.5f), entry.touchX, entry.touchY, linePaint);
            }
        }

    }


    /**
     * All input is ignored once the grid is full. Returning true in every case keeps this view
     * receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (game.isFull() == false) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    onPointerDown(event);
                    invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:
                    onPointerMove(event);
                    invalidate();
                    break;

                // A cancelled gesture drops every drag without resolving any.
                case MotionEvent.ACTION_CANCEL:
                    activeTouches = new ArrayList();
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // invalidate runs before the full check so the final match is redrawn as the
                    // round ends.
                    onPointerUp(event);
                    invalidate();
                    // When this drop filled the grid, drags from other fingers are dropped and the
                    // round is finished. The context must be a PairMatchActivity, or the cast
                    // throws ClassCastException.
                    if (game.isFull()) {
                        activeTouches = new ArrayList();
                        invalidate();
                        ((PairMatchActivity) getContext()).finishRound();
                    }
                    break;
            }
        }
        return true;
    }
}
