/*
 * Rotates a view in 3D around a fixed pivot, about the Y axis by default or the X axis when asked,
 * while moving it along the viewing axis. The Camera is created in initialize, so the framework
 * must call initialize before applyTransformation. Each frame builds a matrix from the camera and
 * then shifts it so the turn happens about the pivot rather than the top-left corner.
 */
package com.nortanor.kindergarten.wordplay.lite.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation
{
    private final float fromDegrees;

    private final float pivotX;

    private final float pivotY;

    private final float depth;

    private final boolean reverse;

    private Camera camera;

    private final float toDegrees;

    private boolean rotateX = false;

    public FlipAnimation(final float fromDegrees, final float toDegrees, final float pivotX, final float pivotY,
                         final float depth, final boolean reverse)
    {
        this(fromDegrees, toDegrees, pivotX, pivotY, depth, reverse, false);
    }//FlipAnimation

    public FlipAnimation(final float fromDegrees, final float toDegrees, final float pivotX, final float pivotY,
                         final float depth, final boolean reverse, final boolean rotateX)
    {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
        this.rotateX = rotateX;
    }//FlipAnimation

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transformation)
    {
        // Linear angle: from -90 to 0 at time 0.5 gives -45 degrees.
        final float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float centerX = pivotX;
        final float centerY = pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = transformation.getMatrix();

        camera.save();

        // With reverse set the view recedes from 0 to depth; otherwise it starts at depth and
        // comes forward to 0, e.g. depth 400 at time 0.25 gives 300.
        if(reverse)
        {
            camera.translate(0.0f, 0.0f, (depth * interpolatedTime));
        }
        else
        {
            camera.translate(0.0f, 0.0f, (depth * (1.0f - interpolatedTime)));
        }//if

        if(rotateX)
        {
            camera.rotateX(degrees);
        }
        else
        {
            camera.rotateY(degrees);
        }//if

        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before and back after centres the camera's rotation on
        // (pivotX, pivotY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }//applyTransformation

    @Override
    public void initialize(final int width, final int height, final int parentWidth, final int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }//initialize
}//FlipAnimation
