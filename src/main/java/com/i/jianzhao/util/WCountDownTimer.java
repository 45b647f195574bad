/*
 * CountDownTimer whose every tick asks the shared CountDownWatcher to update its count. Finishing
 * does nothing, and the duration and interval come from the caller.
 */
package com.i.jianzhao.util;

import android.os.CountDownTimer;

import com.i.jianzhao.ui.wish.CountDownTextView.CountDownWatcher;

public class WCountDownTimer extends CountDownTimer {

    public WCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountDownWatcher.getInstance().updateCount();
    }
}
