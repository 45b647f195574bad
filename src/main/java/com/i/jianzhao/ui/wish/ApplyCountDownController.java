package com.i.jianzhao.ui.wish;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Pair;

import com.d.a.a_2;
import com.d.c.b_2;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UIManager;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.util.Arrays;

/**
 * Each tick inserts the next line and advances the ring. At finish it plays the exit animation and
 * notifies the listener.
 */
class ApplyCountDownController extends CountDownTimer {
	private int onCount = 0;
	final ViewWishJobsApply apply;

	public ApplyCountDownController(ViewWishJobsApply apply, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.apply = apply;
	}

	@Override
	public void onFinish() {
		// With no listener nothing happens at finish, and the view stays on screen.
		if (apply.listener != null) {
			if (apply.activity != null && apply.activity instanceof ActivityWishCompose) {
				((BaseSwipeBackActivity) apply.activity).hiddenActivity();
			}

			apply.setBackgroundColor(Color.alpha(0));
			b_2.a(apply.planeView).d(0).e(0).f(0);
			b_2.a(apply.circleProgress).d(0).e(0).f(0);
			b_2.a(apply.fadeContentView).a(300).f(0);
			b_2.a(apply.groupView).a(300).c(apply.getResources().getDimension(R.dimen.special_vote_height)).a(new com.d.a.b_2() {
				@Override
				public void onAnimationStart(a_2 animation) {

				}

				@Override
				public void onAnimationEnd(a_2 animation) {
					UIManager.getInstance().showNoticeToastStr("投递完成");
					// Fires only after the group view's animation ends, not when the timer
					// finishes.
					apply.listener.sendFinished();
				}

				@Override
				public void onAnimationCancel(a_2 animation) {

				}

				@Override
				public void onAnimationRepeat(a_2 animation) {

				}
			});
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Ticks beyond the line count are ignored; onCount indexes apply.arrays.
		if(onCount < apply.arrays.size()){
			// 10 per line: after the third line both progress values are 30.
			apply.circleProgress.setSubProgress((onCount + 1) * 10);
			apply.circleProgress.setMainProgress((onCount + 1) * 10);
			DynamicListView sendList = apply.sendList;
			if (sendList.a == null) {
				throw new IllegalStateException("Adapter should implement Insertable!");
			}
			// 插入到列表顶部
			sendList.a.a(Arrays.asList(new Pair(0, apply.arrays.get(onCount))));
			onCount++;
		}
	}
}
