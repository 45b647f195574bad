/*
 * Opens a pop-up window with a tag entry view, optionally prefilled, and hands non-empty tag text
 * to a listener on confirm. Builder stores the activity, listener and default tag, and its show
 * builds the dialog and opens it at once.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

public class TagCreateDialog {

	Builder builder;

	@SuppressLint("InflateParams")
	protected TagCreateDialog(Builder builder) {
		this.builder = builder;
	}

	public void showDialog() {

		final TagCreateView view = (TagCreateView) LayoutInflater.from(builder.context)
				.inflate(R.layout.tag_create_view, null);

		// Null and empty defaults are both skipped, which leaves the view's own initial text.
		if (!TextUtils.isEmpty(builder.defaultTag)) {
			view.setDefaultTag(builder.defaultTag);
		}

		final PresentActionbar actionbar = (PresentActionbar) view.findViewById(R.id.action_bar);
		actionbar.setTitle(builder.context.getString(R.string.tag_edit_title));

		// The window height is eight ninths of the screen height, truncated; a 1920 px screen
		// gives 1706 px.
		final PresentUpWindow window = new PresentUpWindow.Builder(builder.context).contentView(
				view, (int) (DensityUtil.getScreenHeight(builder.context) * 8/9f)).show();

		actionbar.setActionListener(new PresentActionbar.ActionListener() {
			@Override public void onCancel() {
				window.dismiss();
			}

			@Override public void onConfirm() {
				// An empty tag only shows a toast and keeps the window open.
				if (TextUtils.isEmpty(view.getTagText())) {
					UIManager.getInstance().showNoticeToastId(R.string.tag_empty_tip);
				} else {
					if (builder.listener != null) {
						// Confirm never dismisses the window itself; the listener receives the
						// window so it can close it. Without a listener the window stays open.
						builder.listener.tagCreate(window, view.getTagText());
					}
				}
			}
		});
	}

	public static class Builder {

		protected Activity context;

		protected TagCreateListener listener;

		protected String defaultTag;

		public Builder(Activity context) {
			this.context = context;
		}

		public Builder defaultTag(String tag) {
			this.defaultTag = tag;
			return this;
		}

		public Builder listener(TagCreateListener listener) {
			this.listener = listener;
			return this;
		}

		public TagCreateDialog show() {
			TagCreateDialog tagCreateDialog = new TagCreateDialog(this);
			tagCreateDialog.showDialog();

			return tagCreateDialog;
		}
	}

	public interface TagCreateListener {

		void tagCreate(PresentUpWindow window, String content);

	}
}
