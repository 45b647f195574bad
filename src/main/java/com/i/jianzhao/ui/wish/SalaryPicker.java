/*
 * A relative layout that exposes its salary_info text view through the salaryInfo field once
 * inflation has finished.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class SalaryPicker extends RelativeLayout {

  @Bind(R.id.salary_info) TextView salaryInfo;

  public SalaryPicker(Context context) {
    super(context);
  }

  public SalaryPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SalaryPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public SalaryPicker(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Binding waits until inflation finishes because the child views exist only then; the
   * constructors do no binding, so salaryInfo is null before this call.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }
}
