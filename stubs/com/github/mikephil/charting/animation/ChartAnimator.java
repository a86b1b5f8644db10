// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Holds the animation phases (0..1) of x and y; the renderers scale what they draw by them. */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator() { this(null); }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ValueAnimator animator(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        if (easing != null) a.setInterpolator(easing);
        return a;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = animator(durationMillis, easing);
        mPhaseX = 0f;
        a.addUpdateListener(anim -> {
            mPhaseX = (float) anim.getAnimatedValue();
            if (mListener != null) mListener.onAnimationUpdate(anim);
        });
        a.start();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = animator(durationMillis, easing);
        mPhaseY = 0f;
        a.addUpdateListener(anim -> {
            mPhaseY = (float) anim.getAnimatedValue();
            if (mListener != null) mListener.onAnimationUpdate(anim);
        });
        a.start();
    }

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void setPhaseX(float phase) { mPhaseX = phase; }

    public void setPhaseY(float phase) { mPhaseY = phase; }
}
