/*
 * Feeds a grid of four game icons, each cell a square ProgressImageView a quarter of the screen
 * width wide. Position i shows iconIds[i] and the progress of GameType.fromIndex(i); a recycled
 * view gets this position's progress before its image is set.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nortanor.graphics.DisplayUtils;
import com.nortanor.kindergarten.wordplay.lite.R;
import com.nortanor.kindergarten.wordplay.lite.util.GameType;

public class IconAdapter extends BaseAdapter {
	
    private Context context;
    protected final float density;
    protected final int cellSize ;

    public IconAdapter(Context c)   {
        context = c;
        density = DisplayUtils.computeScale(context.getResources().getDisplayMetrics());
        // Integer division: a 1080 px wide screen gives 270 px cells.
        cellSize = context.getResources().getDisplayMetrics().widthPixels / 4;
    }
    
    public int getCount() {
        return iconIds.length;
    }

    public Object getItem(int position) {
        // No item objects or ids are exposed; callers work from the position alone.
        return null;
    }
    
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	final GameType type = GameType.fromIndex( position);
		ProgressImageView view = null;
        if (convertView == null) {
        	view = new ProgressImageView(context, cellSize);
            view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(0, 0, 0, 0);
            // Progress is set in both branches so a recycled cell shows this position's values,
            // not those of the game it showed before.
            view.setProgress(type.getProgress(context), type.getSecondaryProgress(), type.getMax());
        } else {
        	view = (ProgressImageView) convertView;
        	view.setProgress(type.getProgress(context), type.getSecondaryProgress(), type.getMax());
        }
        // The order of iconIds must follow GameType indices, since this pairs the two by position.
        view.setImageResource( this.iconIds[position]);
        return view;
    }

    // references to our images
    private Integer[] iconIds = {
            R.drawable.connect, R.drawable.learn,
            R.drawable.phonics, R.drawable.spell,
            };
}
