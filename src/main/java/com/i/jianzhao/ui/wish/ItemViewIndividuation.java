/*
 * Shows a titled, checkable list item whose icon appears with a bump animation when checked and
 * disappears when unchecked. bindItem fills only the title from the item. setChecked drives the
 * selected state of both the row and its text. The private flag remembers the last state so the
 * animation plays only on a change from unchecked to checked. Once inflation finishes, the row
 * height is fixed at 90 dp.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.model.IndividuationItem;

public class ItemViewIndividuation extends BaseItemView<IndividuationItem> implements Checkable {

  @Bind(R.id.iv_icon) ImageView iconView;

  @Bind(R.id.tv_text) TextView textView;

  public ItemViewIndividuation(Context context) {
    super(context);
  }

  public ItemViewIndividuation(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemViewIndividuation(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ItemViewIndividuation(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void bindItem(IndividuationItem item) {
    textView.setText(item.getTitle());
  }

  private boolean mChecked;

  @Override public boolean isChecked() {
    return mChecked;
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // setup view
    int width = DensityUtil.getScreenWidth(getContext());
    int height = DensityUtil.dip2px(getContext(), 50f);

    // Forces the row height to 90 dp converted to pixels, whatever height the layout declared.
    getLayoutParams().height = DensityUtil.dip2px(getContext(), 90f);
  }

  @Override public void setChecked(boolean checked) {
    setSelected(checked);
    textView.setSelected(checked);

    if (checked) {
      iconView.setVisibility(VISIBLE);

      // mChecked still holds the previous state here, so checking an already checked item keeps
      // the icon visible without replaying the animation.
      if (!mChecked) {
        AnimationUtil.bumpOutView(iconView);
      }
    } else {
      // Clearing the animation first stops a running bump so the icon can be hidden at once.
      iconView.clearAnimation();
      iconView.setVisibility(GONE);
    }
    mChecked = checked;
  }

  @Override public void toggle() {
    setChecked(!mChecked);
  }
}
