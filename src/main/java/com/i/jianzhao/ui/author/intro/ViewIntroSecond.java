/*
 * Second intro page: the frame is made square to the screen width, and startAnimation orbits each
 * view in animationViews around the frame's center at a constant rate, repeating forever.
 * Selecting the page grows the other-icon with a spring and passes the search icon to
 * AnimationUtil's show helper; hiding does the reverse.
 */
package com.i.jianzhao.ui.author.intro;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;

import java.util.ArrayList;

public class ViewIntroSecond extends ViewAnimationView {
	@Bind(R.id.animate_frame)
	RelativeLayout animateFrame;
	@Bind(R.id.icon_other_view)
	ImageView      iconOtherView;
	@Bind(R.id.icon_search_view)
	ImageView      iconSearchView;

	/**
	 * These are parallel lists: the view at index n uses the Point at index n, whose x is its
	 * orbit radius in dp, so beginPoints must be at least as long.
	 */
	ArrayList<ImageView> animationViews = new ArrayList<>();
	ArrayList<Point>     beginPoints    = new ArrayList<>();

	public ViewIntroSecond(Context context) {
		super(context);
	}

	public ViewIntroSecond(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewIntroSecond(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public ViewIntroSecond(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		int screenWidth = DensityUtil.getScreenWidth(getContext());
		animateFrame.getLayoutParams().height = screenWidth;
	}

	private Point getItemLocation(double radius, double angle) {
		return getItemLocation(radius, angle, 0);
	}

	// position on a circle of the given radius (dp) around the center of a square frame as wide as the screen
	final Point getItemLocation(double radius, double angle, double offsetAngle) {
		// The distance from center works out to half the radius in px, because percent is
		// radius_px / screenWidth / 2. For example, a 1080 px screen with a 540 px radius gives a
		// percent of 0.25 and an offset of 270 px. Angle 0 lands right of center and angle 90
		// below it, since y grows downward.
		double radius_in_px = DensityUtil.dip2px(getContext(), (float) radius);
		double centerAngle = (90f - (angle + offsetAngle)) / 180f * Math.PI;
		double percent = (radius_in_px / DensityUtil.getScreenWidth(getContext()) / 2);
		final int screenWidth = DensityUtil.getScreenWidth(getContext());
		double centerYPx = screenWidth / 2;
		Point coordinate = new Point(0, 0);
		coordinate.x = (int) (centerYPx + percent * screenWidth * Math.sin(centerAngle));
		coordinate.y = (int) (screenWidth - centerYPx + percent * screenWidth * Math.cos(centerAngle));
		return coordinate;
	}

	@Override
	public void startAnimation() {
		int i = 0;
		for (final ImageView view : animationViews) {
			final int index = i;
			i++;
			final Point point = beginPoints.get(i - 1);
			Animation animation = new Animation() {
				@Override
				public boolean willChangeBounds() {
					return false;
				}

				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					// interpolatedTime runs from 0 to 1, giving one full turn; with 4 views the
					// start offsets are 0, 90, 180 and 270 degrees.
					Point currentPoint = getItemLocation(
							point.x,
							360 * interpolatedTime,
							index * 360f / animationViews.size()
					);
					view.setX(currentPoint.x - view.getWidth() / 2);
					view.setY(currentPoint.y - view.getHeight() / 2);
				}
			};
			// Milliseconds per turn, in integer math and proportional to the radius: an x of 270
			// gives 24000 and an x of 135 gives 12000.
			animation.setDuration(24000 * point.x / 270);
			animation.setInterpolator(new LinearInterpolator());
			animation.setRepeatCount(Animation.INFINITE);
			view.startAnimation(animation);

		}
	}

	@Override
	public void pageSelectAnimation() {
		bumOut(iconOtherView);

		AnimationUtil.showAlphaAnimation(iconSearchView);
	}

	@Override
	public void hiddenSelectAnimation() {
		bumIn(iconOtherView);

		AnimationUtil.hiddenAlphaAnimation(iconSearchView);
	}
}
