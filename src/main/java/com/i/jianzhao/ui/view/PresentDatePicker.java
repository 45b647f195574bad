/*
 * Wraps an inflated DatePicker in a RelativeLayout, reading and setting its date through the
 * picker's CalendarView. The fields are bound in onFinishInflate, so getDate and the setters work
 * only after inflation has finished. setDefaultDate clamps the date into the current range, and
 * each bound setter moves the shown date onto the new bound before applying that bound.
 */
package com.i.jianzhao.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

import java.util.Date;

public class PresentDatePicker extends RelativeLayout {
    @Bind(R.id.picker)
    DatePicker picker;
    @Bind(R.id.to_now_view)
    TextView toNowView;

    public PresentDatePicker(Context context) {
        super(context);
    }

    public PresentDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresentDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PresentDatePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public Date getDate() {
        return new Date(picker.getCalendarView().getDate());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Clamps into the current range. Example: with the minimum at day 1 and the maximum at day 10,
     * day 15 shows as day 10. A null date throws.
     */
    public void setDefaultDate(Date date) {
        if (date.getTime() > picker.getMaxDate()) {
            picker.getCalendarView().setDate(picker.getMaxDate());
        } else if (date.getTime() < picker.getMinDate()) {
            picker.getCalendarView().setDate(picker.getMinDate());
        } else {
            picker.getCalendarView().setDate(date.getTime());
        }
    }

    public void setMaxDate(Date date) {
        // When the shown date is at or past the new maximum, it is pulled back to the maximum
        // first, so the date stays inside the range.
        if (picker.getCalendarView().getDate() >= date.getTime()) {
            picker.getCalendarView().setDate(date.getTime());
        }
        picker.setMaxDate(date.getTime());
    }

    public void setMinDate(Date date) {
        // When the shown date is at or before the new minimum, it is pushed up to the minimum
        // first.
        if (picker.getCalendarView().getDate() <= date.getTime()) {
            picker.getCalendarView().setDate(date.getTime());
        }
        picker.setMinDate(date.getTime());
    }
}
