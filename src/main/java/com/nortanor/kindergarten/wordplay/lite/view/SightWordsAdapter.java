package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.SightWordsActivity;
import com.nortanor.kindergarten.wordplay.lite.model.SightWord;
import com.nortanor.kindergarten.wordplay.lite.model.WordDeck;
import com.nortanor.kindergarten.wordplay.lite.util.SoundEffects;
import com.nortanor.kindergarten.wordplay.lite.util.SoundPlayer;
import com.nortanor.kindergarten.wordplay.lite.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter that keeps one FlipCardView per position in cells and runs the pairing game over
 * them.
 */
public class SightWordsAdapter extends BaseAdapter
{
    protected final float density;

    SoundPlayer soundPlayer;

    WordDeck data;

    boolean finished;

    int[] palette;

    Map<Integer, FlipCardView> cells;

    private Context context;

    public SightWordsAdapter(Context c)
    {
        context = c;
        soundPlayer = new SoundPlayer(context);
        density = DisplayUtils.computeScale(context.getResources().getDisplayMetrics());
        cells = new HashMap<Integer, FlipCardView>();
    }//SightWordsAdapter

    /**
     * Finishes the round only when every cached card reports isAnimating(); an empty cells map
     * also passes.
     */
    public synchronized void checkCompletion()
    {
        // Stop unless every card reports isAnimating().
        for(Map.Entry<Integer, FlipCardView> entry : cells.entrySet())
        {
            if(!entry.getValue().isAnimating())
            {
                return;
            }//if
        }//for

        // Finish the round only once.
        if(!finished)
        {
            finished = true;
            ((SightWordsActivity)context).finishRound();
        }//if
    }//checkCompletion

    /**
     * Process a click on the cell at the given index.
     *
     * @param index the selected cell index.
     */
    public synchronized void selectCell(final int index)
    {
        // Requires getView to have cached a card at this index, or view is null.
        final FlipCardView view = cells.get(index);
        toggleCell(view);
    }//selectCell

    public void showWord(final SightWord word)
    {
        soundPlayer.play(word.getAudioResId());
    }//showWord

    public void setData(final WordDeck data)
    {
        this.data = data;
        // Each setData draws a new palette and rebinds cached cards; the deck must hold a card for
        // every cached position.
        palette = ToastHelper.randomPalette();

        for(final Map.Entry<Integer, FlipCardView> entry : cells.entrySet())
        {
            entry.getValue().bind(palette, data.cards.get(entry.getKey()));
        }//for
    }//setData

    /**
     * Attempt to match a matching pair of currently visible cards.
     *
     * @param tappedView the card that was just tapped
     * @return true if exactly two cards are flipped and they show the same word
     */
    public synchronized boolean tryMatch(final FlipCardView tappedView)
    {
        // A match needs exactly two flipped cards; three or more, or one, gives false.
        final List<FlipCardView> pair = new ArrayList<FlipCardView>();

        for(final Map.Entry<Integer, FlipCardView> entry : cells.entrySet())
        {
            if(entry.getValue().isFlipped())
            {
                pair.add(entry.getValue());
            }//if
        }//for

        if(pair.size() == 2)
        {
            final FlipCardView a = pair.get(0);
            final FlipCardView b = pair.get(1);

            if(a.word.equals(b.word))
            {
                SoundEffects.getInstance().playWarp();
                a.reveal(false);
                b.reveal(true);
                return true;
            }//if
        }//if

        return false;
    }//tryMatch

    /**
     * Handle a tap on a card: flips back other flipped cards once two are out,
     * then flips the card or replays its word.
     *
     * @param view The view to toggle
     */
    public synchronized void toggleCell(final FlipCardView view)
    {
        // Count includes the tapped card if it is face up, but pair never holds it.
        int count = 0;
        final List<FlipCardView> pair = new ArrayList<FlipCardView>();

        for(final Map.Entry<Integer, FlipCardView> entry : cells.entrySet())
        {
            final FlipCardView other =    entry.getValue();

            if(other.isFlipped())
            {
                if(other != view)
                {
                    pair.add(entry.getValue());
                }//if

                ++count;
            }//if
        }//for

        // Turns back every other face-up card, e.g. two others up: count 2 drops to 0.
        if(count >= 2)
        {
            for(final FlipCardView other : pair)
            {
                other.flip(-1);
                --count;
            }//for
        }//if

        if(!view.isAnimating() && !view.isFlipped())
        {
            // Step is count + 1: 1 when no other card stays up, 2 when one does.
            view.flip(count + 1);
        }
        else
        {
            // A face-up card replays its word; an animating face-down card ignores the tap.
            if(view.isFlipped())
            {
                showWord(view.word);
            }//if
        }//if
    }//toggleCell

    @Override
    public int getCount()
    {
        // Data must be set before the grid asks for a count.
        return data.cards.size();
    }//getCount

    @Override
    public Object getItem(int position)
    {
        return null;
    }//getItem

    @Override
    public long getItemId(int position)
    {
        return 0;
    }//getItemId

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        FlipCardView result = null;

        if(convertView == null || convertView != cells.get(position))
        {
            // Each position keeps its own cached card; a recycled view from another position is
            // not reused.
            result = cells.get(position);

            if(result == null)
            {
                result = new FlipCardView(this, context, palette, data.cards.get(position));
            }//if

            // Square cells of 100 scaled units, e.g. 200 px at a scale of 2.
            final int size = Math.round(100f * density);
            result.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cells.put(position, result);
        }
        else
        {
            result = (FlipCardView)convertView;
            cells.put(position, result);
        }//if

        return result;
    }//getView
}//SightWordsAdapter
