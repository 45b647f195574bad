/*
 * A footer panel that shows either a spinning progress indicator or a notice made of an icon, up
 * to two message lines and an action button. newInstance inflates it from layout_disclaimer, and
 * onFinishInflate binds the children and starts the progress drawable on the loading image.
 * reset() returns to the loading-only state. Each content setter shows its child and hides the
 * loading indicator, and the text setters hide their child on an empty value, so any setter call
 * ends the loading state.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.loading.MaterialProgressDrawable;

public class NoticeFootView extends RelativeLayout {
     @Bind(R.id.foot_image)
     ImageView mImageView;
     @Bind(R.id.foot_text_line_1)
     TextView mMsgLine1;
     @Bind(R.id.foot_text_line_2)
     TextView mMsgLine2;

     @Bind(R.id.foot_loading)
     ImageView mLoadingBar;

     @Bind(R.id.btn_click)
     TextView mActionButton;

     @Bind(R.id.space_header)
     View mHeaderBlank;
     @Bind(R.id.space_foot)
     View mFootBlank;

     /**
      * Cycles through four swipe colours; nothing in this class stops it once onFinishInflate
      * starts it, even while the loading image is hidden.
      */
     MaterialProgressDrawable mProgress;

     private String stringMsg1;
     private String stringMsg2;
     private String stringBtn;
     private View.OnClickListener btnListener;
     private int iconSourceId = 0;

     public NoticeFootView(Context context) {
          super(context);
     }

     public NoticeFootView(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     public NoticeFootView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
     }

     public static NoticeFootView newInstance(Context context) {
          // The layout's root must be a NoticeFootView, otherwise the cast fails.
          NoticeFootView footView = (NoticeFootView) inflate(context, R.layout.layout_disclaimer, null);
          return footView;
     }

     @Override
     protected void onFinishInflate() {
          super.onFinishInflate();
          // Binding must come first, because the next lines use mLoadingBar.
          ButterKnife.bind(this);

          mProgress = new MaterialProgressDrawable(getContext(), this);
          mProgress.setColorSchemeColors(getResources().getColor(R.color.custom_swipe_color_1), getResources()
                  .getColor(R.color.custom_swipe_color_2), getResources().getColor(R.color
                  .custom_swipe_color_3), getResources().getColor(R.color.custom_swipe_color_4));
          mLoadingBar.setImageDrawable(mProgress);

          mProgress.setAlpha(255);
          mProgress.start();
     }

     public void reset() {
          // reset also shows the footer itself, undoing any earlier GONE or INVISIBLE on this
          // view.
          setVisibility(VISIBLE);
          mLoadingBar.setVisibility(VISIBLE);
          mHeaderBlank.setVisibility(GONE);
          mFootBlank.setVisibility(GONE);
          mImageView.setVisibility(GONE);
          mMsgLine1.setVisibility(GONE);
          mMsgLine2.setVisibility(GONE);
          mActionButton.setVisibility(GONE);
     }

     public void setActionBtnText(int resourceId, OnClickListener listener) {
          // An id of 0 means no button: it is hidden and its text cleared, but the listener is
          // still replaced, so passing null removes an old one.
          if (resourceId == 0) {
               mActionButton.setVisibility(View.GONE);
          } else {
               mActionButton.setVisibility(View.VISIBLE);
          }
          mActionButton.setText(resourceId == 0 ? "" : getResources().getString(resourceId));
          mActionButton.setOnClickListener(listener);
          mLoadingBar.setVisibility(GONE);
     }

     public void setActionBtnText(String string, OnClickListener listener) {
          // Same rule as the resource overload, with emptiness decided by StringUtil.isEmpty; the
          // text is set as given.
          if (StringUtil.isEmpty(string)) {
               mActionButton.setVisibility(View.GONE);
          } else {
               mActionButton.setVisibility(View.VISIBLE);
          }
          mActionButton.setText(string);
          mActionButton.setOnClickListener(listener);
          mLoadingBar.setVisibility(GONE);
     }

     public void setIcon(int resourceId) {
          // Unlike the text setters, there is no value that hides the icon.
          mImageView.setVisibility(VISIBLE);
          mImageView.setImageDrawable(getResources().getDrawable(resourceId));
          mLoadingBar.setVisibility(GONE);
     }

     public void setIcon(Drawable drawable) {
          mImageView.setVisibility(VISIBLE);
          mImageView.setImageDrawable(drawable);
          mLoadingBar.setVisibility(GONE);
     }


     public void setMsgLine1Text(int resourceId) {
          if (resourceId == 0) {
               mMsgLine1.setVisibility(View.GONE);
          } else {
               mMsgLine1.setVisibility(View.VISIBLE);
          }
          mMsgLine1.setText(resourceId == 0 ? "" : getResources().getString(resourceId));
          mLoadingBar.setVisibility(GONE);
     }

     public void setMsgLine1Text(String withHtml) {
          // The only setter that also makes the whole footer visible.
          setVisibility(VISIBLE);
          if (StringUtil.isEmpty(withHtml)) {
               mMsgLine1.setVisibility(View.GONE);
          } else {
               mMsgLine1.setVisibility(View.VISIBLE);
          }
          // The text is parsed as HTML, so markup such as <b> is rendered; null becomes empty text
          // instead of reaching Html.fromHtml.
          mMsgLine1.setText(withHtml == null ? "" : Html.fromHtml(withHtml));
          mLoadingBar.setVisibility(GONE);
     }


     public void setMsgLine2Text(int resourceId) {
          if (resourceId == 0) {
               mMsgLine2.setVisibility(View.GONE);
          } else {
               mMsgLine2.setVisibility(View.VISIBLE);
          }
          mMsgLine2.setText(resourceId == 0 ? "" : getResources().getString(resourceId));
          mLoadingBar.setVisibility(GONE);
     }

     public void setMsgLine2Text(String str) {
          if (StringUtil.isEmpty(str)) {
               mMsgLine2.setVisibility(View.GONE);
          } else {
               mMsgLine2.setVisibility(View.VISIBLE);
          }
          // Plain text, not parsed as HTML, unlike the String overload of setMsgLine1Text.
          mMsgLine2.setText(str);
          mLoadingBar.setVisibility(GONE);
     }

     public void stopLoading(){
          // Hides only the indicator and leaves every other child as it was.
          mLoadingBar.setVisibility(GONE);
     }
}
