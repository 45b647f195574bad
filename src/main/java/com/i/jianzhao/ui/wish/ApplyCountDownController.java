/*
 * Drives the delivery animation of a ViewWishJobsApply on a countdown. Each tick inserts the next
 * prepared line at the top of the view's send list and advances its circle progress. The finish
 * shrinks and fades the view's parts, then reports completion to the listener. It reads the view's
 * package-private fields directly, so those views must be bound and arrays filled before start().
 */
package com.i.jianzhao.ui.wish;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UIManager;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

class ApplyCountDownController extends CountDownTimer {
	/**
	 * Index of the next line in apply.arrays to insert; once it reaches the size, later ticks do
	 * nothing.
	 */
	private int onCount = 0;
	final ViewWishJobsApply apply;

	public ApplyCountDownController(ViewWishJobsApply apply, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.apply = apply;
	}

	@Override
	public void onFinish() {
		// With no listener set, the view is left as it is when the timer ends.
		if (apply.listener != null) {
			if (apply.activity != null && apply.activity instanceof ActivityWishCompose) {
				((BaseSwipeBackActivity) apply.activity).hiddenActivity();
			}

			apply.setBackgroundColor(Color.alpha(0));
			ViewPropertyAnimator.animate(apply.planeView).scaleX(0).scaleY(0).alpha(0);
			ViewPropertyAnimator.animate(apply.circleProgress).scaleX(0).scaleY(0).alpha(0);
			ViewPropertyAnimator.animate(apply.fadeContentView).setDuration(300).alpha(0);
			ViewPropertyAnimator.animate(apply.groupView).setDuration(300).translationYBy(apply.getResources().getDimension(R.dimen.special_vote_height)).setListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					UIManager.getInstance().showNoticeToastStr("投递完成");
					apply.listener.sendFinished();
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if(onCount < apply.arrays.size()){
			// Progress grows by 10 per inserted line, so the third line (onCount 2) sets both
			// values to 30.
			apply.circleProgress.setSubProgress((onCount + 1) * 10);
			apply.circleProgress.setMainProgress((onCount + 1) * 10);
			DynamicListView sendList = apply.sendList;
			// 插入到列表顶部
			sendList.insert(0, apply.arrays.get(onCount));
			onCount++;
		}
	}
}
