/*
 * Shows a pick-up sheet for choosing an industry and a job, optionally preselected from a Wish.
 * The Builder gathers the context, listener and defaults, and show() builds and displays the
 * dialog at once. showDialog hands the defaults to an IndustryPickerView and hides the action
 * bar's cancel button. When the view reports a pick, it passes the view's current selection to the
 * listener, if any, and closes the window.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.i.api.model.wish.Wish;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;
import com.i.jianzhao.ui.wish.model.IndustryItem;
import com.i.jianzhao.ui.wish.model.IndustryJob;

public class IndustryPickerDialog {
    Builder builder;

    @SuppressLint("InflateParams")
    protected IndustryPickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void showDialog() {
        final IndustryPickerView view = (IndustryPickerView) LayoutInflater.from(builder.context).inflate(R.layout.pick_industry_dialog, null);
        view.setDefaultValue(builder.selectIndustry, builder.selectJob);
        final PresentActionbar actionbar = (PresentActionbar) view.findViewById(R.id.actionbar);
        actionbar.setTitle(builder.context.getString(R.string.edit_job));
        // With the cancel button hidden, the sheet closes through the view's pick callback.
        actionbar.findViewById(R.id.action_cancel_view).setVisibility(View.GONE);
        // The product is computed in int, divided as a float, then truncated. For example, 1281 *
        // 3 = 3843, and 3843 / 4.0 = 960.75, giving 960 pixels.
        int height = (int) (DensityUtil.getScreenHeight(builder.context) * 3 / 4.0f);
        final PresentUpWindow presentUpWindow = new PresentUpWindow.Builder(builder.context).
                contentView(view, height).show();
        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                presentUpWindow.dismiss();
            }
        });

        view.setPickerIndustryListener(new PickerIndustryListener() {
            @Override
            public void onIndustryPicker(IndustryItem selectIndustry, IndustryJob selectJob) {
                if (null != builder.listener) {
                    // Reads the selection from the view's own fields, not from the callback
                    // arguments.
                    builder.listener.onIndustryPicker(view.selectIndustry, view.selectJob);
                }
                presentUpWindow.dismiss();
            }
        });
    }


    public static class Builder {
        protected Activity context;
        protected IndustryItem selectIndustry;
        protected IndustryJob selectJob;
        protected PickerIndustryListener listener;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * The wish must be non-null. An item is made only when the industry or job title is
         * non-empty, and its id is set only when the matching code is also non-empty; otherwise
         * the earlier value, null unless set before, is kept.
         */
        public Builder defaultValue(Wish wish) {
            if (!TextUtils.isEmpty(wish.getIndustry())) {
                IndustryItem item = new IndustryItem();
                item.setTitle(wish.getIndustry());
                if (!TextUtils.isEmpty(wish.getIndustryCode())) {
                    item.setTitle(wish.getIndustry());
                    item.setId(wish.getIndustryCode());
                }
                this.selectIndustry = item;
            }
            if (!TextUtils.isEmpty(wish.getJobWish())) {
                IndustryJob job = new IndustryJob();
                job.setTitle(wish.getJobWish());
                if (!TextUtils.isEmpty(wish.getIndustryJobCode())) {
                    job.setTitle(wish.getJobWish());
                    job.setId(wish.getIndustryJobCode());
                }
                this.selectJob = job;
            }
            return this;
        }

        public Builder listener(PickerIndustryListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Every builder setter must be called before this, because the dialog is shown
         * immediately.
         */
        public IndustryPickerDialog show() {
            IndustryPickerDialog dialog = new IndustryPickerDialog(this);
            dialog.showDialog();
            return dialog;
        }

    }


    public interface PickerIndustryListener {
        void onIndustryPicker(IndustryItem industryItem, IndustryJob job);
    }
}
