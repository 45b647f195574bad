/*
 * Profile header built as a RelativeLayout that shows the signed-in user's name, phone, email,
 * education line and round avatar. Once inflation finishes, it binds its views with ButterKnife
 * and fills them right away from the account store's current user; newInstance then applies the
 * given user on top. reloadUser fetches fresh details for the stored user's id and, on success,
 * redraws the header and updates the account store. Both the not-verified badge and the edit view
 * open the same profile edit screen.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.UserDetailRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.util.CircleTransformation;

public class HeaderProfileSimple extends RelativeLayout {

  @Bind(R.id.user_phone_tv) TextView userPhoneTextView;
  @Bind(R.id.header_avatar) ImageView avatarView;
  @Bind(R.id.header_name) TextView nameView;
  @Bind(R.id.header_info_tv) TextView infoTextView;
  @Bind(R.id.img_tv_not_verify) ImageView emailNotVerifyView;
  @Bind(R.id.hint_fullfill_tv) TextView fullFillTextView;
  @Bind(R.id.name_info_v) LinearLayout nameInfoView;
  @Bind(R.id.email_tv) TextView emailTextView;

  public HeaderProfileSimple(Context context) {
    super(context);
  }

  public HeaderProfileSimple(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HeaderProfileSimple(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HeaderProfileSimple(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static HeaderProfileSimple newInstance(User user, Context context) {
    HeaderProfileSimple view = (HeaderProfileSimple) inflate(context, R.layout.header_profile, null);
    view.setUser(user);
    return view;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    // Views are bound just before this call because setUser writes to all of them.
    setUser(AccountStore.getCurrentUser(getContext()));
  }

  @OnClick(R.id.img_tv_not_verify)
  public void openEmail() {
    UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", ActivityProfileEdit.class,
        Transaction.PRESENT_UP);
  }
  @OnClick(R.id.profile_user_edit_v)
  public void openUserEdit() {
    UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", ActivityProfileEdit.class,
        Transaction.PRESENT_UP);
  }

  public void reloadUser() {
    // Uses the id of the user last passed to setUser. The request is asynchronous, and errors are
    // ignored, leaving the header unchanged.
    new UserDetailRequest(user.getId()).run(getContext(), new BaseCallback<AuthorUser>() {
      @Override public void onCompleted(Exception e, AuthorUser result, BaseStatus status) {
        if (e == null) {
          setUser(result);
          AccountStore.getInstance().updateUser(result, getContext());
        }
      }
    });
  }

  /**
   * Each visibility is set in both branches, so a second call fully replaces the previous user's
   * state; for example, a user with no email after one with an email hides the email row again.
   */
  public void setUser(User user) {
    this.user = user;
    nameView.setText(user.getName());
    userPhoneTextView.setText(user.getMobile());
    if (TextUtils.isEmpty(user.getEmail())) {
      emailTextView.setVisibility(View.GONE);
    }else {
      emailTextView.setVisibility(View.VISIBLE);
      emailTextView.setText(user.getEmail());
    }
      // The education line is set with no empty check, so an empty value leaves a blank row
      // visible.
      infoTextView.setText(user.getEducationInfo());
    // placeholder/error image, 60dp size, center crop, circular avatar
    Ion.with(avatarView)
        .placeholder(R.drawable.nav_bar_tab_icon_marked_selected)
        .error(R.drawable.nav_bar_tab_icon_marked_selected)
        .resize(DensityUtil.dip2px(getContext(), 60), DensityUtil.dip2px(getContext(), 60))
        .centerCrop()
        .transform(new CircleTransformation(1000))
        .load(this.user.getAvatarUrl());
    // The not-verified badge shows whenever the email is unverified, even when the email is empty
    // and its row is hidden.
    if (user.isEmailVerified()) {
      emailNotVerifyView.setVisibility(GONE);
    }else {
      emailNotVerifyView.setVisibility(VISIBLE);
    }
    // An empty name shows the fill-in hint. INVISIBLE rather than GONE keeps the name row's space,
    // so the surrounding layout does not shift.
    if (TextUtils.isEmpty(user.getName())) {
      fullFillTextView.setVisibility(View.VISIBLE);
      nameInfoView.setVisibility(View.INVISIBLE);
    }else{
      fullFillTextView.setVisibility(View.GONE);
      nameInfoView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets the selected state on direct children only; for example, a bar with two icons gets both
   * selected or both cleared.
   */
  private void setSubViewSelect(boolean select, ViewGroup rcmdJobHeaderBar) {
    for (int i = 0; i < rcmdJobHeaderBar.getChildCount(); i++) {
      rcmdJobHeaderBar.getChildAt(i).setSelected(select);
    }
  }

  User user;

}
