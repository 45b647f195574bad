/*
 * Each setProgress replaces any running animation with a new 500 ms decelerating slide that starts
 * from the value shown now. setProgressNoAnimation cancels it and sets the value at once.
 */
package com.i.jianzhao.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that slides to each new value (setProgress, incrementProgressBy);
 * setProgressNoAnimation jumps straight there.
 */
public class AnimatingProgressBar extends ProgressBar {
    private ValueAnimator animator;

    public AnimatingProgressBar(Context context) {
        super(context);
    }

    public AnimatingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Cancelling first stops two animators from writing alternate values. The new slide starts
        // where the cancelled one stopped, because getProgress returns the last value it set.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Calls the superclass directly. Calling this.setProgress here would start a fresh
                // animator on every frame.
                AnimatingProgressBar.super.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setProgressNoAnimation(int progress) {
        if (animator != null) {
            // Cleared so no finished animator is kept. The next setProgress makes a new one.
            animator.cancel();
            animator = null;
        }
        super.setProgress(progress);
    }
}
