/*
 * Converts display metrics into a scale relative to a 320x480 baseline, using portrait or
 * landscape orientation depending on which side is longer.
 */
package com.nortanor.graphics;

public class DisplayUtils
{
    public static float computeScale(android.util.DisplayMetrics metrics)
    {
      // Square screens take the landscape branch; 1080x1920 portrait gives min(3.375, 4.0) =
      // 3.375.
      if( metrics.widthPixels < metrics.heightPixels )
      {
  	    return Math.min( (((float)metrics.widthPixels) / 320f) , (((float)metrics.heightPixels) / 480f) );
      }
      return Math.min( (((float)metrics.widthPixels) / 480f) , (((float)metrics.heightPixels) / 320f) );	
    }
    
    public static int scaleValue(int value, float scale)
    {
    	return Math.round(value * scale);
    }
    
    public static float getDensityScale(android.util.DisplayMetrics metrics)
    {
    	float screenScale = computeScale(metrics);
    	return screenScale / metrics.density;
    }
}
