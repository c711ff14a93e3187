/*
 * Spins a view three full turns in its own plane around a fixed pivot while pushing it away from
 * the viewer. The Camera is made in initialize, which must run before applyTransformation. Each
 * frame builds the camera's matrix and shifts it to rotate about the pivot.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SpinAnimation extends Animation
{
    private final float pivotX;

    private final float pivotY;

    private final float depth;

    private Camera camera;

    public SpinAnimation(final float pivotX, final float pivotY, final float depth)
    {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
    }//SpinAnimation

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation)
    {
        // Three turns over the run: at time 0.5 the angle is 540 degrees, at 1.0 it is 1080.
        final float degrees = 3 * 360.0f * interpolatedTime;
        final float centerX = pivotX;
        final float centerY = pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = transformation.getMatrix();

        camera.save();
        camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
        camera.rotateZ(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }//applyTransformation

    @Override
    public void initialize(final int width, final int height, final int parentWidth, final int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }//initialize
}//SpinAnimation
