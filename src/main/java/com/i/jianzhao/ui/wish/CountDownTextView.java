/*
 * Shows a countdown to a given time that is refreshed by a shared ticker. Each view registers an
 * observer with the single CountDownWatcher while it is attached to a window and removes it when
 * detached. Whenever updateCount is called, every registered view recomputes its text in
 * updateDate. bindTime stores the target and sets the text at once; once the time has passed, the
 * view switches to an ended message and hides the secondary text.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DateUtil;
import com.i.jianzhao.R;

import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class CountDownTextView extends LinearLayout {
  @Bind(R.id.countTextView) TextView countTextView;
  @Bind(R.id.subTextView) TextView subTextView;

  public CountDownTextView(Context context) {
    super(context);
  }

  public CountDownTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }


  private Date date;
  private Observer observer;

  /**
   * The bound views exist only after onFinishInflate, so this must not be called earlier.
   */
  public void bindTime(Date time) {
    this.date = time;
    countTextView.setText(DateUtil.getDateSub(time));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A new observer is created on each attach, and onDetachedFromWindow removes that same
    // instance.
    observer = new Observer() {
      @Override
      public void update(Observable observable, Object data) {
        updateDate();
      }
    };
    CountDownWatcher.getInstance().addObserver(observer);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Only this view's observer is removed; other attached instances keep updating.
    CountDownWatcher.getInstance().deleteObserver(observer);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void updateDate() {
    // Until bindTime has been called, notifications change nothing.
    if (date == null) {
      return;
    }
    // A target equal to the current time already counts as ended.
    if (date.getTime() <= System.currentTimeMillis()  ) {
      countTextView.setText("活动已结束");
      subTextView.setVisibility(GONE);
    } else {
      countTextView.setText(DateUtil.getDateSub(date));
      subTextView.setVisibility(VISIBLE);
    }
  }


  public static class CountDownWatcher extends Observable{
    private static CountDownWatcher instance;

    public static CountDownWatcher getInstance(){
      if (instance == null){
        instance = new CountDownWatcher();
      }
      return instance;
    }

    private CountDownWatcher(){
    }

    public void updateCount(){
      // Observable.notifyObservers does nothing unless the changed flag is set, and it clears the
      // flag afterwards, so each call must set it again.
      setChanged();
      notifyObservers();
    }

  }
}
