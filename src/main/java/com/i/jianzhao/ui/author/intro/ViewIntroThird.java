/*
 * Third intro page: after inflation it only binds its frame and circle views. It has no start
 * animation, and selecting or hiding the page scales the frame up or down with the base class
 * springs.
 */
package com.i.jianzhao.ui.author.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

import java.util.List;

public class ViewIntroThird extends ViewAnimationView {

	List<ImageView> waveViews;

	@Bind(R.id.circle_view)
	ImageView circleView;

	@Bind(R.id.animate_frame)
	RelativeLayout animateFrame;

	public ViewIntroThird(Context context) {
		super(context);
	}

	public ViewIntroThird(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewIntroThird(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public ViewIntroThird(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Unlike the first two pages, this one keeps the frame's layout height rather than setting
		// it to the screen width.
		ButterKnife.bind(this);

	}

	@Override
	public void startAnimation() {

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
