/*
 * First intro page. Once inflated, it binds its child views, makes the animated frame as tall as
 * the screen is wide, and slides the two side images in from opposite sides. When the page is
 * selected or hidden, the frame is scaled up or down through the base class spring helpers.
 */
package com.i.jianzhao.ui.author.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.animation.ZKInterpolator;
import com.i.jianzhao.R;

public class ViewIntroFirst extends ViewAnimationView {
	@Bind(R.id.animate_frame)
	RelativeLayout animateFrame;

	@Bind(R.id.left_view)
	ImageView    leftView;
	@Bind(R.id.right_view)
	ImageView    rightView;

	public ViewIntroFirst(Context context) {
		super(context);
	}

	public ViewIntroFirst(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewIntroFirst(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public ViewIntroFirst(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding has to come before any field use below; without it animateFrame is null.
		ButterKnife.bind(this);
		int screenWidth = DensityUtil.getScreenWidth(getContext());
		// The params are changed before the first layout pass, so a 1080 px wide screen gives a
		// 1080 px tall frame.
		animateFrame.getLayoutParams().height = screenWidth;
		startAnimation();
	}

	@Override
	public void startAnimation() {
		super.startAnimation();
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.from_right_far);
		// One interpolator instance is shared by both animations.
		ZKInterpolator zkInterpolator = new ZKInterpolator("SineEaseInOut");
		animation.setInterpolator(zkInterpolator);
		leftView.startAnimation(animation);
		Animation animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.from_left_far);
		animation1.setInterpolator(zkInterpolator);
		rightView.startAnimation(animation1);
	}

	@Override
	public void pageSelectAnimation() {
		bumOut(animateFrame);
	}

	@Override
	public void hiddenSelectAnimation() {
		bumIn(animateFrame);
	}

}
