/*
 * Shows a ViewWishJobsApply in a full-screen PopupWindow over the activity and tells the caller
 * once its delivery animation completes. The Builder collects the activity, wish and listener.
 * show() creates the dialog and calls showDialog at once. showDialog inflates the view, starts its
 * countdown through setWish, opens the popup and wires both completion paths to the caller's
 * listener.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import com.i.api.model.wish.Wish;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;

public class WishApplyProgressDialog {
	PopupWindow popupWindow;
	Builder builder;

	@SuppressLint("InflateParams")
	protected WishApplyProgressDialog(Builder aBuilder) {
		builder = aBuilder;
	}

	public void showDialog() {
		ViewWishJobsApply view = (ViewWishJobsApply) LayoutInflater.from(builder.context).inflate(R.layout.view_wish_apply, null);

		view.setWish(builder.wish);
		view.setActivity(builder.context);
		// Height is the screen height plus 50 dp, so with top gravity the popup reaches past the
		// bottom edge of the screen.
		popupWindow = new PopupWindow(view, DensityUtil.getScreenWidth(builder.context), DensityUtil.getScreenHeight(builder.context)+DensityUtil.dip2px(builder.context,50));

		if (popupWindow != null && popupWindow.getContentView() != null) {
			ViewParent parent = popupWindow.getContentView().getParent();
			if (parent != null) {
				((ViewGroup) parent).removeAllViews();
				popupWindow = null;
			}
		}

		ColorDrawable backgroundDrawable = new ColorDrawable(Color.argb(0, 0, 0, 0));
		popupWindow.setBackgroundDrawable(backgroundDrawable);
		popupWindow.setOutsideTouchable(false);
		// Not focusable and not outside-touchable, so the popup takes no focus and does not react
		// to touches outside it.
		popupWindow.setFocusable(false);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.showAtLocation(builder.context.getWindow().getDecorView(), Gravity.TOP, 0,0);
		// Covers a dismiss that does not come from the view's own completion, so the caller is
		// still told.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popupWindow.dismiss();
				if(builder.listener != null) {
					builder.listener.sendFinished();
				}
			}
		});

		view.setListener(new ViewWishJobsApply.onSendFinishedListener() {
			@Override
			public void sendFinished() {
				// The caller is told once, here, and not again by the dismiss listener.
				popupWindow.setOnDismissListener(null);
				popupWindow.dismiss();
				if(builder.listener != null) {
					builder.listener.sendFinished();
				}
			}
		});
	}

	public static class Builder {
		/**
		 * Must be a BaseActivity on KitKat and later, because ViewWishJobsApply.setActivity casts
		 * it.
		 */
		protected Activity context;
		protected ViewWishJobsApply.onSendFinishedListener listener;
		protected Wish wish;

		public Builder(Activity aContext) {
			context = aContext;
		}

		public Builder listener(final ViewWishJobsApply.onSendFinishedListener aListener) {
			listener = aListener;
			return this;
		}

		public Builder wish(final Wish aWish) {
			wish = aWish;
			return this;
		}

		public WishApplyProgressDialog show() {
			WishApplyProgressDialog byeDialog = new WishApplyProgressDialog(this);
			byeDialog.showDialog();
			return byeDialog;
		}
	}
}
