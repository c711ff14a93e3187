/*
 * Builds the app's toasts once and hands out the same Toast objects on each request. init creates
 * a single instance, decodes four bitmap sets (stars, fires, flowers, fireworks) at 50 units times
 * the screen scale, and inflates four toasts centred on screen. getRandomEffectToast gives one
 * randomly chosen set to the happy toast's image view before returning that toast, and
 * getRewardToast swaps the badge shown on the reward toast. getInstance returns null until init
 * has run, so init must come first.
 */
package com.nortanor.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.nortanor.adapters.RewardsAdapter;
import com.nortanor.view.HappyToastImageView;

import java.util.Random;

public class ToastManager
{
	/**
	 * The single shared instance; getInstance returns it as is, so it is null before init.
	 */
	public static ToastManager instance = null; 
	
	private Bitmap[] starBitmaps;
	private Bitmap[] fireBitmaps;
	private Bitmap[] flowerBitmaps;
	private Bitmap[] fireworkBitmaps;
	
	public static ToastManager getInstance()
	{
		return instance;
	}
	
	public static void init(Context context)
	{
		// Makes init idempotent: later calls, even with another Context, keep the first instance
		// and its toasts.
		if( instance == null )
		{
			instance = new ToastManager();
			instance.loadBitmaps(context);
			
			// Each toast is built against the Context given to the first init call.
			instance.createHappyToast(context);
			instance.createHappyToastAlt(context);
			instance.createSadToast(context);
			instance.createRewardToast(context);
		}
	}
	
	/**
	 * rewardImage belongs to rewardToast's view, and getRewardToast changes it in place.
	 */
	private Toast rewardToast;
	private ImageView rewardImage;
	
	private Toast happyToast;
	private HappyToastImageView happyImage;
	
	private Toast happyToastAlt;
	private Toast sadToast;
	/**
	 * One Random per instance drives the effect choice in getRandomEffectToast.
	 */
	private Random random = new Random();
	
    private void loadBitmaps(Context context)
    {
    	// On a 1080x1920 portrait screen the scale is 3.375, so each effect bitmap is round(50 *
    	// 3.375) = 169 pixels square.
    	float screenScale = DisplayUtils.computeScale(context.getResources().getDisplayMetrics());
	    loadStars(context.getResources(), 50, screenScale);
	    loadFires(context.getResources(), 50, screenScale);
	    loadFlowers(context.getResources(), 50, screenScale);
	    // All four sets use the same base size of 50, so every effect bitmap has the same square
	    // size.
	    loadFireworks(context.getResources(), 50, screenScale);
    }
    
    private void loadStars(Resources res, int scaleSize, float screenScale)
    {
    	// Seven slots, one per star colour, in the same index order as fireBitmaps.
    	starBitmaps = new Bitmap[ 7 ];

    	int scaled = Math.round(scaleSize * screenScale);
		starBitmaps[0] = BitmapLoader.decodeScaled(res, DrawableIds.star_blue, scaled, scaled);
		starBitmaps[1] = BitmapLoader.decodeScaled(res, DrawableIds.star_green, scaled, scaled);
		starBitmaps[2] = BitmapLoader.decodeScaled(res, DrawableIds.star_orange, scaled, scaled);
		starBitmaps[3] = BitmapLoader.decodeScaled(res, DrawableIds.star_pink, scaled, scaled);
		starBitmaps[4] = BitmapLoader.decodeScaled(res, DrawableIds.star_purple, scaled, scaled);
		starBitmaps[5] = BitmapLoader.decodeScaled(res, DrawableIds.star_red, scaled, scaled);
		starBitmaps[6] = BitmapLoader.decodeScaled(res, DrawableIds.star_yellow, scaled, scaled);
    }
   
    private void loadFires(Resources res, int scaleSize, float screenScale)
    {
    	fireBitmaps = new Bitmap[ 7 ];


    	int scaled = Math.round(scaleSize * screenScale);
		fireBitmaps[0] = BitmapLoader.decodeScaled(res, DrawableIds.fire_blue, scaled, scaled);
		fireBitmaps[1] = BitmapLoader.decodeScaled(res, DrawableIds.fire_green, scaled, scaled);
		fireBitmaps[2] = BitmapLoader.decodeScaled(res, DrawableIds.fire_orange, scaled, scaled);
		fireBitmaps[3] = BitmapLoader.decodeScaled(res, DrawableIds.fire_pink, scaled, scaled);
		fireBitmaps[4] = BitmapLoader.decodeScaled(res, DrawableIds.fire_purple, scaled, scaled);
		fireBitmaps[5] = BitmapLoader.decodeScaled(res, DrawableIds.fire_red, scaled, scaled);
		fireBitmaps[6] = BitmapLoader.decodeScaled(res, DrawableIds.fire_yellow, scaled, scaled);
    }
    
    private void loadFlowers(Resources res, int scaleSize, float screenScale)
    {
    	flowerBitmaps = new Bitmap[ 5 ];

    	int scaled = Math.round(scaleSize * screenScale);
		flowerBitmaps[0] = BitmapLoader.decodeScaled(res, DrawableIds.flower1, scaled, scaled);
		flowerBitmaps[1] = BitmapLoader.decodeScaled(res, DrawableIds.flower2, scaled, scaled);
		flowerBitmaps[2] = BitmapLoader.decodeScaled(res, DrawableIds.flower3, scaled, scaled);
		flowerBitmaps[3] = BitmapLoader.decodeScaled(res, DrawableIds.flower4, scaled, scaled);
		flowerBitmaps[4] = BitmapLoader.decodeScaled(res, DrawableIds.flower5, scaled, scaled);
    }
    
    private void loadFireworks(Resources res, int scaleSize, float screenScale)
    {
    	fireworkBitmaps = new Bitmap[ 4 ];

    	int scaled = Math.round(scaleSize * screenScale);
		
		fireworkBitmaps[0] = BitmapLoader.decodeScaled(res, DrawableIds.firework1, scaled, scaled);
		fireworkBitmaps[1] = BitmapLoader.decodeScaled(res, DrawableIds.firework2, scaled, scaled);
		fireworkBitmaps[2] = BitmapLoader.decodeScaled(res, DrawableIds.firework3, scaled, scaled);
		fireworkBitmaps[3] = BitmapLoader.decodeScaled(res, DrawableIds.firework4, scaled, scaled);
    }
    
	private void createHappyToast(Context context)
	{
		happyToast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View happyLayout = inflater.inflate(LayoutIds.happytoast, null);
		
		// Kept so that getRandomEffectToast can swap the bitmap set before each show.
		happyImage = (HappyToastImageView) happyLayout.findViewById(ViewIds.image);
		
		happyToast.setView(happyLayout);
		happyToast.setDuration(Toast.LENGTH_SHORT);
		happyToast.setGravity(Gravity.CENTER, 0, 0);
	}
	
	private void createHappyToastAlt(Context context)
	{
		happyToastAlt = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Reuses the sad layout with the happy drawable, so both face toasts share one design and
		// differ only in their image.
		final View happyLayout = inflater.inflate(LayoutIds.sadtoast, null);
		
		// This local shadows the happyImage field, which keeps pointing at the main happy toast's
		// view.
		ImageView happyImage = (ImageView) happyLayout.findViewById(ViewIds.image);
		
		happyImage.setImageResource(DrawableIds.happy);
		
		happyToastAlt.setView(happyLayout);
		happyToastAlt.setDuration(Toast.LENGTH_SHORT);
		happyToastAlt.setGravity(Gravity.CENTER, 0, 0);
	}
	
	private void createSadToast(Context context)
	{
		sadToast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View sadLayout = inflater.inflate(LayoutIds.sadtoast, null);
		
		ImageView sadImage = (ImageView) sadLayout.findViewById(ViewIds.image);
		
		sadImage.setImageResource(DrawableIds.sad);
		
		sadToast.setView(sadLayout);
		sadToast.setDuration(Toast.LENGTH_SHORT);
		sadToast.setGravity(Gravity.CENTER, 0, 0);
	}
	
	private void createRewardToast(Context context)
	{
		rewardToast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View rewardLayout = inflater.inflate(LayoutIds.rewardtoast, null);
		
		rewardImage = (ImageView) rewardLayout.findViewById(ViewIds.image);
		
		rewardToast.setView(rewardLayout);
		// LENGTH_LONG, unlike the other toasts, so the badge stays on screen longer.
		rewardToast.setDuration(Toast.LENGTH_LONG);
		rewardToast.setGravity(Gravity.CENTER, 0, 0);
	}

	/**
	 * level is one-based: 1 picks badge1 and 6 picks badge6. Any value outside 1..6
	 * throws ArrayIndexOutOfBoundsException. The image is set on the single shared toast view.
	 */
	public Toast getRewardToast(int level)
	{
		// The toast and image view are shared, so a second call before the first toast shows
		// replaces its badge.
		rewardImage.setImageResource(RewardsAdapter.badgeIds[level-1]);
	    return rewardToast;
	}
	
	public Toast getRandomEffectToast()
	{
		// nextInt(4) yields 0 to 3, so exactly one case runs on each call; for example, 2 selects
		// the flowers.
		int effect = random.nextInt(4);
		switch(effect)
		{
			case 0:
				happyImage.setBitmaps(starBitmaps);
				break;
			case 1:
				happyImage.setBitmaps(fireBitmaps);
				break;
			case 2:
				happyImage.setBitmaps(flowerBitmaps);
				break;
			case 3:
				happyImage.setBitmaps(fireworkBitmaps);
				break;
		}
		
		// Returns the one shared happyToast with the chosen set already applied.
		return happyToast;
	}
}
