/*
 * Static helpers that animate Android views in three ways: Rebound springs that set scale from a
 * listener, an ObjectAnimator on translationX, and view Animation objects, including a custom
 * frame-by-frame collapse. Some methods start the animation themselves, while bumpOutAnimation,
 * translateXAnimation, translateYAnimation and twinklingAnimation only return one for the caller
 * to start. Interpolators are chosen by passing a name string to ZKInterpolator.
 */
package com.i.core.utils.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.animation.Transformation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

public class AnimationUtil {

    /**
     * Shrinks the view with a new spring that moves from its start value 0 toward end value 1.
     * Each update sets both scales to 1 minus the current value, so a value of 0.25 gives scale
     * 0.75.
     */
    public static void bumpInView(final View view) {
        Spring spring = SpringSystem.create().createSpring();

        spring.addListener(new SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(Spring spring) {
                // You can observe the updates in the spring
                // state by asking its current value in onSpringUpdate.

                float value = (float) spring.getCurrentValue();
                float scale = 1f - (value * 1f);

                view.setScaleX(scale);
                view.setScaleY(scale);
            }

        });
        spring.setEndValue(1);
    }

    /**
     * Mirror of the spring bumpInView: the scale equals the spring value, so the view grows from
     * zero to full size.
     */
    public static void bumpOutView(final View view) {
        Spring spring = SpringSystem.create().createSpring();

        spring.addListener(new SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(Spring spring) {
                // You can observe the updates in the spring
                // state by asking its current value in onSpringUpdate.

                float value = (float) spring.getCurrentValue();
                float scale = value * 1f;

                view.setScaleX(scale);
                view.setScaleY(scale);
            }

        });
        spring.setEndValue(1);
    }

    public static void shakeView(View view, float magnify) {
        // Keyframes swing right and left with amplitudes of 25, 25, 15 and 6 pixels times magnify,
        // then return to 0, all within 500 ms. For example, magnify 2 makes the first swing 50
        // pixels.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0, 25*magnify, -25*magnify, 25*magnify, -25*magnify,15*magnify, -15*magnify, 6*magnify, -6*magnify, 0);
        anim.setDuration(500);
        anim.start();
    }

    public static void shakeView(View view) {
        shakeView(view, 1);
    }

    /**
     * Returns an unstarted 300 ms scale from 0 to 1 about the view's centre, which stays at full
     * size after it ends.
     */
    public static Animation bumpOutAnimation() {
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillAfter(true);
        scale.setInterpolator(new ZKInterpolator("BackEaseOut"));

        return scale;
    }

    /**
     * Fades the view to transparent over 300 ms and holds that through fillAfter. Its visibility
     * flag is not changed.
     */
    public static void hiddenAlphaAnimation(View view) {
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(300);
        alpha.setStartTime(300);
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }

    public static void showAlphaAnimation(View view) {
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        alpha.setStartTime(300);
        alpha.setFillAfter(true);
        view.startAnimation(alpha);
    }

    /**
     * The four-argument TranslateAnimation constructor uses absolute pixels, so from and to are X
     * offsets in pixels and Y stays 0. The result holds its end position.
     */
    public static Animation translateXAnimation(int from, int to, int duration, String interpolateString) {
        TranslateAnimation anim = new TranslateAnimation(from, to, 0, 0);


        anim.setDuration(duration);
        anim.setFillAfter(true);
        anim.setInterpolator(new ZKInterpolator(interpolateString));

        return anim;
    }

    public static Animation translateYAnimation(int from, int to, int duration, String interpolateString) {
        TranslateAnimation anim = new TranslateAnimation(0, 0, from, to);


        anim.setDuration(duration);
        anim.setFillAfter(true);
        anim.setInterpolator(new ZKInterpolator(interpolateString));


        return anim;
    }

    /**
     * Builds a set that fades from 0 to 1 during the first 300 ms, then, because of the 300 ms
     * start offset, from 1 back to 0.
     */
    public static Animation twinklingAnimation(String interpolateString) {
        AlphaAnimation fromAlpha = new AlphaAnimation(0f, 1f);
        fromAlpha.setDuration(300);
        fromAlpha.setFillAfter(true);
        fromAlpha.setInterpolator(new ZKInterpolator(interpolateString));

        AlphaAnimation toAlpha = new AlphaAnimation(1f,0f);
        toAlpha.setDuration(300);
        toAlpha.setStartOffset(300);
        toAlpha.setFillAfter(true);
        toAlpha.setInterpolator(new ZKInterpolator(interpolateString));

        ScaleAnimation scale = new ScaleAnimation(1, 2f, 1, 2f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);

        // The two 300 ms halves make one 600 ms cycle, and the infinite repeat applies to the whole
        // set. The caller must clear the animation to stop it.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fromAlpha);
        set.addAnimation(toAlpha);
        set.setRepeatCount(Animation.INFINITE);
        set.setFillAfter(true);
        set.setFillEnabled(true);

        return set;
    }

    /**
     * Grows the view upward from its bottom edge. X scales from 0.8 to 1 and Y from 0 to 1, around
     * a pivot at 80% of the width and the full height, over 300 ms.
     */
    public static void jellyView(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.8f, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 1f);

        anim.setDuration(300);
        anim.setFillAfter(true);
        anim.setInterpolator(new ZKInterpolator("HalfBounceEaseOut"));
        view.startAnimation(anim);
    }

    public static void collapse(final View view, Animation.AnimationListener animationListener) {
        // Both sizes are read once before the animation starts, so the view must already be
        // measured; otherwise both are 0 and nothing visibly shrinks.
        final int initialHeight = view.getMeasuredHeight();
        final int initialWidth = view.getMeasuredWidth();

        Animation anim = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is set to GONE instead of height 0. Its layout
                // height and X keep their last intermediate values.
                if(interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                }else{
                    // Height shrinks and X slides left in proportion to interpolatedTime. For
                    // example, height 200 and width 400 at 0.25 give height 150 and X -100.
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.setX(-(int)(initialWidth*interpolatedTime));
                    view.requestLayout();
                }
            }

            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };

        if (animationListener != null) {
            anim.setAnimationListener(animationListener);
        }

        anim.setDuration((int)(300));
        view.startAnimation(anim);
    }

    public static void bumpInView(View view, Animation.AnimationListener animationListener, String interpolateString) {
        // Shrinks about the centre while fading out, and the set's 200 ms duration is passed to
        // both children. Because the set does not fill after, the view returns to full size and
        // opacity when it ends.
        ScaleAnimation scale = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alpha=new AlphaAnimation(1, 0);

        scale.setFillAfter(true);
        scale.setInterpolator(new ZKInterpolator(interpolateString));

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setDuration(200);
        set.setFillAfter(false);
        set.setAnimationListener(animationListener);

        view.startAnimation(set);
    }

    /**
     * Grows and fades in from 0 to 330 ms, holds at full size, then shrinks and fades out from 630
     * to 960 ms. The view is back to normal once the set ends.
     */
    public static void bumpOutAndIn(View view, Animation.AnimationListener animationListener) {
        ScaleAnimation scale1 =new ScaleAnimation(0, 1,0, 1, Animation.RELATIVE_TO_SELF, .5f,Animation.RELATIVE_TO_SELF, .5f);
        AlphaAnimation alpha1 =new AlphaAnimation(0, 1);

        scale1.setInterpolator(new ZKInterpolator("BackEaseOut"));
        alpha1.setInterpolator(new ZKInterpolator("BackEaseOut"));

        scale1.setStartTime(0);
        scale1.setDuration(330);

        alpha1.setStartTime(0);
        alpha1.setDuration(330);


        ScaleAnimation scale=new ScaleAnimation(1,0,1,0,Animation.RELATIVE_TO_SELF,.5f, Animation.RELATIVE_TO_SELF,.5f);
        AlphaAnimation alpha=new AlphaAnimation(1,0);

        // 630 ms is the 330 ms entry plus a 300 ms hold at full size.
        scale.setStartOffset(630);
        scale.setDuration(330);

        alpha.setStartOffset(630);
        alpha.setDuration(330);

        // The set shares one interpolator; each child keeps its own duration and offset.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale1);
        set.addAnimation(scale);
        set.addAnimation(alpha1);
        set.addAnimation(alpha);
        set.setFillAfter(false);
        set.setAnimationListener(animationListener);
        view.startAnimation(set);
    }
}
