/*
 * An Animation that applies no transformation of its own; on each frame it hands the interpolated
 * time to a ProgressListener, which uses that value to drive what is drawn.
 */
package com.cydevo.alldealership.customviews.spinnerloading.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SpinnerAnimation extends Animation
{

    private ProgressListener listener;

    public SpinnerAnimation(ProgressListener l)
    {
        listener = l;
        if(listener == null)
        {
            listener = l;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Called once per frame with no null check, so the listener passed to the constructor must
        // be non-null.
        listener.onProgress(interpolatedTime);
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
