package com.nortanor.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader
{
    /**
     * Returns a bitmap of exactly reqWidth x reqHeight, without keeping the source aspect ratio.
     * Subsampling first keeps the full decode near the target size before the filtered resize.
     */
    public static Bitmap decodeScaled(Resources res, int resourceId,
        int reqWidth, int reqHeight) {

        Bitmap initial = decodeSampled(res, resourceId, reqWidth, reqHeight);
        
        return Bitmap.createScaledBitmap(
    		      initial,
        		   reqWidth, reqHeight, true);
    }
    
    private static Bitmap decodeSampled(Resources res, int resourceId,
            int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resourceId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resourceId, options);
    }

    /**
     * Both ratios are truncated and the smaller one wins. For example, a 120x150 source requested
     * at 50x50 gives ratios 2 and 3, so it samples by 2 and decodes 60x75. Sources no larger than
     * requested keep 1.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = (int) ((float)height / (float)reqHeight);
            final int widthRatio = (int) ((float)width / (float)reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

}
