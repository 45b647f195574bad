/*
 * Base layout for the intro pages. Subclasses override the three empty hooks to animate when
 * shown, selected or hidden, and reuse bumIn and bumOut to scale a child view with a spring. Each
 * bum call builds its own SpringSystem and Spring, so calls share no state. Two overlapping calls
 * on one view both write its scale on every update.
 */
package com.i.jianzhao.ui.author.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

/**
 * 动画基类
 */

public class ViewAnimationView extends LinearLayout {
	public ViewAnimationView(Context context) {
		super(context);
	}

	public ViewAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public ViewAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Default hooks do nothing, so a page that overrides none of them stays still.
	 */
	public void startAnimation() {
	}

	public void pageSelectAnimation() {
	}

	public void hiddenSelectAnimation() {
	}

	public void bumIn(final View view) {
		// The new spring starts at rest at 0. Setting the end value to 1 below is what starts it
		// moving, and each update rewrites the view's scale.
		SpringSystem springSystem = SpringSystem.create();
		Spring spring = springSystem.createSpring();
		spring.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				// shrinks the view from full size as the spring runs from 0 to 1
				float mappedValue = 1.0f - (float) spring.getCurrentValue() * 1.0f;
				view.setScaleX(mappedValue);
				view.setScaleY(mappedValue);
			}
		});
		spring.setEndValue(1.0);
	}

	public void bumOut(final View view) {
		SpringSystem springSystem = SpringSystem.create();
		Spring spring = springSystem.createSpring();
		spring.addListener(new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				// grows the view to full size as the spring runs from 0 to 1
				float mappedValue = (float) spring.getCurrentValue() * 1.0f;
				view.setScaleX(mappedValue);
				view.setScaleY(mappedValue);
			}
		});
		spring.setEndValue(1.0);
	}
}
