/*
 * A CountDownTimer that disables a TextView or a MenuItem, shows the whole seconds left as its
 * text on each one-second tick, and then restores the original text, re-enables the target and
 * notifies the listener. The constructors capture the original text, and startCount uses onCount
 * to ignore starts while a count is running.
 */
package com.i.jianzhao.ui.view;

import android.os.CountDownTimer;
import android.view.MenuItem;
import android.widget.TextView;

public class CountDownController extends CountDownTimer {
    private static final String PROCESS_STRING = "%d";
    public finishedCountListener listener;
    private TextView textView;
    /**
     * Captured at construction and written back on finish, so later changes to the target's text
     * are overwritten.
     */
    private String originString;
    private boolean onCount;
    private MenuItem menuItem;

    public CountDownController(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
        originString = textView.getText().toString();
    }

    public CountDownController(long millisInFuture, MenuItem menuItem) {
        super(millisInFuture, 1000);
        this.menuItem = menuItem;
        originString = menuItem.getTitle().toString();
    }

    public boolean isOnCount() {
        return onCount;
    }

    @Override
    public void onFinish() {
        onCount = false;
        // Only one target is set by each constructor; a TextView is checked first.
        if (textView != null) {
            textView.setText(originString);
            textView.setEnabled(true);
        } else if (menuItem != null) {
            menuItem.setTitle(originString);
            menuItem.setEnabled(true);
        }

        if (listener != null) {
            listener.finishedCount();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            // Integer division rounds down: 4999 ms left shows 4.
            textView.setText(String.format(PROCESS_STRING, millisUntilFinished / 1000L));
        } else if (menuItem != null) {
            menuItem.setTitle(String.format(PROCESS_STRING, millisUntilFinished / 1000L));
        }

    }

    public void startCount() {
        // Ignored while a count is running, so repeated taps do not restart it. The target is
        // disabled before the timer starts.
        if (!onCount) {
            if (textView != null) {
                textView.setEnabled(false);
            } else if (menuItem != null) {
                menuItem.setEnabled(false);
            }
            onCount = true;
            start();
        }
    }

    public interface finishedCountListener {

        void finishedCount();
    }
}
