/*
 * Builds and shows a date-choosing popup. Builder collects the settings, and show creates the
 * dialog and calls showDialog. showDialog inflates the picker layout, sets the title and date
 * limits, opens it in a PresentUpWindow with a 300 dp size converted to pixels, and wires the
 * buttons. Results go to the DateSelectListener along with the window. Only cancel dismisses the
 * window itself, so on confirm or to-now the listener must close it.
 */
package com.i.jianzhao.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

import java.util.Date;

public class PresentDatePickerDialog {

    Builder builder;

    @SuppressLint("InflateParams")
    protected PresentDatePickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void showDialog() {
        final PresentDatePicker picker = (PresentDatePicker) LayoutInflater.from(builder.context)
                .inflate(R.layout.view_dialog_date_picker, null);

        final PresentActionbar actionbar = (PresentActionbar) picker.findViewById(R.id.action_bar);
        TextView toNowView = (TextView) picker.findViewById(R.id.to_now_view);
        // An empty or null title falls back to the time string resource.
        if (!TextUtils.isEmpty(builder.title)) {
            actionbar.setTitle(builder.title);
        } else {
            actionbar.setTitle(builder.context.getString(R.string.time));
        }

        if (builder.defaultDate != null) {
            picker.setDefaultDate(builder.defaultDate);
        }

        // Limits are applied after the default date. A default outside the new limits is therefore
        // moved onto the bound it breaks, since setDefaultDate only clamped it to the picker's
        // earlier range.
        if (builder.maxDate != null) {
            picker.setMaxDate(builder.maxDate);
        }
        if (builder.minDate != null) {
            picker.setMinDate(builder.minDate);
        }
        final PresentUpWindow window = new PresentUpWindow.Builder(builder.context)
                .contentView(picker, DensityUtil.dip2px(builder.context, 300))
                .show();
        // When enabled, tapping the to-now label reports a null date instead of the picked one.
        if (builder.showToNow) {
            toNowView.setVisibility(View.VISIBLE);
            toNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != builder.listener) {
                        builder.listener.selectDate(null, window);
                    }
                }
            });
        }
        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onCancel() {
                window.dismiss();
            }

            @Override
            public void onConfirm() {
                if (null != builder.listener) {
                    builder.listener.selectDate(picker.getDate(), window);
                }
            }
        });
    }

    public static class Builder {
        protected Activity context;
        protected Date minDate;
        protected Date maxDate;
        protected Date defaultDate;
        /**
         * Defaults to false, so the to-now label keeps its layout visibility unless
         * toNowShow(true) is called.
         */
        protected boolean showToNow = false;
        protected DateSelectListener listener;
        protected String title;

        /**
         * The Activity is used to inflate the layout, resolve the fallback title and build the
         * window.
         */
        public Builder(Activity context) {
            this.context = context;
        }

        public Builder defaultDate(Date date) {
            this.defaultDate = date;
            return this;
        }

        public Builder listener(DateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder maxDate(Date date) {
            this.maxDate = date;
            return this;
        }

        public Builder minDate(Date date) {
            this.minDate = date;
            return this;
        }

        public PresentDatePickerDialog show() {
            PresentDatePickerDialog dialog = new PresentDatePickerDialog(this);
            dialog.showDialog();
            return dialog;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder toNowShow(boolean show) {
            this.showToNow = show;
            return this;
        }

    }

    /**
     * date is null when the to-now label was tapped. The window is passed so the receiver can
     * dismiss it.
     */
    public interface DateSelectListener {
        void selectDate(Date date, PresentUpWindow window);
    }
}
