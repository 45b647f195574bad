/*
 * Shows a DurationPicker in a slide-up window and hands the chosen start and end months to a
 * listener. Builder collects the activity and the listener, and its show method builds the dialog
 * and opens the window at once. Cancel only closes the window, while confirm first reports the
 * dates and then closes it.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;

import java.util.Date;

public class DurationPickerDialog {
    private Boolean isEdit = false;
    Builder builder;

    @SuppressLint("InflateParams")
    protected DurationPickerDialog(Builder builder) {
        this.builder = builder;
    }

    private DurationPicker pickerView;


    public void showDialog() {
        // A new picker is inflated on every call with no parent, so no earlier selection carries
        // over.
        final DurationPicker picker = (DurationPicker) LayoutInflater.from(builder.context)
                .inflate(R.layout.modal_duration_picker, null);
        PresentActionbar actionbar = (PresentActionbar) picker.findViewById(R.id.action_bar);
        actionbar.setTitle(builder.context.getString(R.string.title_dialog_duration));
        // The window height is fixed at 244 dp, converted to pixels for the current screen.
        final PresentUpWindow window = new PresentUpWindow.Builder(builder.context).contentView(
                picker, DensityUtil.dip2px(builder.context, 244)).show();
        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onCancel() {
                window.dismiss();
            }

            @Override
            public void onConfirm() {
                // With no listener set, confirming only closes the window.
                if (builder.listener != null)
                    builder.listener.onDurationPick(picker.getStartDate(), picker.getEndDate());
                window.dismiss();
            }
        });
    }

    public interface PickerDurationListener {
        void onDurationPick(Date start, Date end);
    }

    /**
     * The dialog's constructor is protected, so outside callers create it through this builder.
     */
    public static class Builder {
        protected PickerDurationListener listener;
        protected Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder listener(PickerDurationListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and opens its window in one step, then returns the dialog.
         */
        public DurationPickerDialog show() {
            DurationPickerDialog dialog = new DurationPickerDialog(this);
            dialog.showDialog();
            return dialog;
        }
    }
}
