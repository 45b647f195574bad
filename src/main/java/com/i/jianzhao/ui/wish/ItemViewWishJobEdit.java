/*
 * Shows one entry of a wish form as an icon and a text whose placeholder comes from the bound
 * item. The actual value is read and written separately through getContent and setContent.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.model.ItemWishJobEdit;

public class ItemViewWishJobEdit extends BaseItemView<ItemWishJobEdit> {

  @Bind(R.id.iv_icon)
  ImageView iconView;

  @Bind(R.id.tv_content)
  TextView textView;

  public ItemViewWishJobEdit(Context context) {
    super(context);
  }

  public ItemViewWishJobEdit(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ItemViewWishJobEdit(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ItemViewWishJobEdit(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void bindItem(ItemWishJobEdit item) {
    iconView.setImageResource(item.getIconId());
    // The item's content becomes the hint, not the text, so getContent returns only what was set
    // or typed, never this placeholder.
    textView.setHint(item.getContent());
  }

  /**
   * Falls back to an empty string while the text view is not bound; setContent likewise does
   * nothing then.
   */
  public String getContent() {
    return textView != null ? textView.getText().toString() : "";
  }

  public void setContent(String content) {
    if (textView != null) {
      textView.setText(content);
    }
  }
}
