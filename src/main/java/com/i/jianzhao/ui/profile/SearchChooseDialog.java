/*
 * Shows a searchable tag picker in a PresentUpWindow. Builder collects an optional title, default
 * tag and listener, then show(array) builds the dialog and calls showDialog at once. showDialog
 * inflates SearchChooseView, fills it from the builder, and sizes the window to 8/9 of the screen
 * height with the keyboard raised. Cancel hides the keyboard and closes the window. A pick in the
 * view goes to the builder's listener, and the window then closes.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.i.core.utils.AppUtil;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

public class SearchChooseDialog {

    /**
     * All configuration is read from here when showDialog runs, so builder setters called after
     * show have no effect.
     */
    Builder builder;


    @SuppressLint("InflateParams")
    protected SearchChooseDialog(Builder builder) {
        this.builder = builder;

    }

    public void showDialog() {
        SearchChooseView searchChooseView = (SearchChooseView) LayoutInflater.from(builder.context).inflate(R.layout.view_search_choose, null);
        // A null or empty default leaves the input blank; the title below falls back to a string
        // resource in the same way.
        if (!TextUtils.isEmpty(builder.defaultTag)) {
            searchChooseView.setDefaultTag(builder.defaultTag);
        }
        final PresentActionbar actionbar = (PresentActionbar) searchChooseView.findViewById(R.id.searchActionBar);

        if (!TextUtils.isEmpty(builder.title)) {
            actionbar.setTitle(builder.title);
        } else {
            actionbar.setTitle(builder.context.getString(R.string.search_choose_title));

        }

        //标签输入框弹出键盘
        KeyBoardUtil.showSoftKeyboard(AppUtil.getTopActivity(), searchChooseView.findViewById(R.id.tagTextView));

        actionbar.findViewById(R.id.leftNavi).setVisibility(View.GONE);
        // This is safe only after inflation, because tagTextView is bound in the view's
        // onFinishInflate.
        searchChooseView.setArray(builder.suggestionArray);
        // On a 1920 px tall screen, 8 * 1920 / 9f = 1706.67, which the cast truncates to 1706 px.
        final PresentUpWindow window = new PresentUpWindow.Builder(builder.context).contentView(searchChooseView,
                (int) (8 * DensityUtil.getScreenHeight(builder.context) / 9f)).show();
        window.showKeyBoard();

        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onCancel() {
                window.hiddenKeyBoard();
                window.dismiss();

            }

            // Confirm is wired but does nothing, so a selection only comes from picking a
            // suggestion.
            @Override
            public void onConfirm() {

            }
        });

        searchChooseView.setListener(new SearchChooseListener() {
            @Override
            public void searchCreate(String defaultTag, String tagId) {
                // With no listener the keyboard is left as is, but the window is still dismissed
                // below.
                if (builder.listener != null) {
                    window.hiddenKeyBoard();

                    builder.listener.searchCreate(defaultTag, tagId);

                }
                window.dismiss();

            }
        });
    }


    /**
     * The setters return this for chaining, and show must be the last call because it builds and
     * displays the dialog right away.
     */
    public static class Builder {
        protected String title;
        protected String defaultTag;
        protected SearchChooseListener listener;
        protected String[] suggestionArray;

        protected Activity context;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder defaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }


        public Builder listener(SearchChooseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call stores v as the suggestion source and opens a new dialog and window.
         */
        public SearchChooseDialog show(String[] v) {
            this.suggestionArray = v;
            SearchChooseDialog dialog = new SearchChooseDialog(this);
            dialog.showDialog();

            return dialog;
        }

        public Builder title(String t) {
            this.title = t;
            return this;
        }
    }


    /**
     * The callback receives the chosen display name and its id, or the name again when the entry
     * has no id.
     */
    public interface SearchChooseListener {
        void searchCreate(String defaultTag, String tagId);
    }
}
