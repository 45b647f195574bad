/*
 * Profile header built as a LinearLayout whose views ButterKnife binds once inflation finishes.
 * newInstance inflates the header layout and passes the user to setUser. reloadUser fetches the
 * latest details for the stored user's id and, on success, passes them to both setUser and the
 * account store. A tap on the edit view opens the profile edit screen, which slides up. A
 * tab-select listener can be stored through setTabSelectListener.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.i.api.model.User;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.UserDetailRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;

public class HeaderProfile extends LinearLayout {

	@Bind(R.id.user_phone_tv) TextView userPhoneTextView;
	@Bind(R.id.header_avatar) ImageView avatarView;
	@Bind(R.id.header_name) TextView nameView;
	@Bind(R.id.header_info_tv) TextView infoTextView;

	public HeaderProfile(Context context) {
		super(context);
	}

	public HeaderProfile(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HeaderProfile(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The four-argument View constructor exists only from Lollipop on, hence the TargetApi marker.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public HeaderProfile(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public static HeaderProfile newInstance(User user, Context context) {
		HeaderProfile view = (HeaderProfile) inflate(context, R.layout.header_profile, null);
		view.setUser(user);
		return view;
	}

	public void changeSelect(int index, boolean noAnimation) {
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding here means the @Bind fields stay null until inflation of this view completes.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.profile_user_edit_v)
	public void openUserEdit() {
		UrlMap.startActivityWithUrl("com.want.you://profile_info_edit",
				ActivityProfileEdit.class, Transaction.PRESENT_UP);
	}

	public void reloadUser() {
		// The request runs asynchronously. On failure the callback ignores the error and the
		// header keeps its current values.
		new UserDetailRequest(user.getId()).run(getContext(), new BaseCallback<AuthorUser>() {
			@Override public void onCompleted(Exception e, AuthorUser result, BaseStatus status) {
				if (e == null) {
					setUser(result);
					AccountStore.getInstance().updateUser(result, getContext());
				}
			}
		});
	}

	public void setTabSelectListener(TabSelectListener listener) {
		tabSelectListener = listener;
	}

	HeaderProfile.TabSelectListener tabSelectListener;

	public void setUser(User user) {
	}

	/**
	 * Sets the selected state of each direct child of the group; for example, with three children
	 * and select true, all three become selected. Nested children are left untouched.
	 */
	private void setSubViewSelect(boolean select, ViewGroup rcmdJobHeaderBar) {
		for (int i = 0; i < rcmdJobHeaderBar.getChildCount(); i++) {
			rcmdJobHeaderBar.getChildAt(i).setSelected(select);
		}
	}

	User user;

	public interface TabSelectListener {
		void selectTabIndex(int index);
	}

}
