/*
 * Displays a plain string as a checkable list item, showing the checked state only through the
 * text view's selected state. toggle flips the stored flag through setChecked, so isChecked and
 * the text's appearance stay in step.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import butterknife.Bind;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class ItemViewSingleChoice extends BaseItemView<String> implements Checkable {
  @Bind(R.id.tv_text) TextView textView;

  public ItemViewSingleChoice(Context context) {
    super(context);
  }

  public ItemViewSingleChoice(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemViewSingleChoice(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ItemViewSingleChoice(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void bindItem(String item) {
    textView.setText(item);
  }

  private boolean mChecked;

  @Override public boolean isChecked() {
    return mChecked;
  }

  /**
   * Only the text is marked selected; the row itself is left unchanged, and there is no icon or
   * animation.
   */
  @Override public void setChecked(boolean checked) {
    mChecked = checked;
    textView.setSelected(checked);
  }

  @Override public void toggle() {
    setChecked(!mChecked);
  }
}
