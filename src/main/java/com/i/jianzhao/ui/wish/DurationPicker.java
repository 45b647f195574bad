/*
 * A two-wheel month range picker: the start wheel lists twelve months beginning with the current
 * one, and the end wheel lists the twelve months that follow whichever start month is selected.
 * Both wheels use MonthAdapter, which asks the picker to turn an index pair into a year-month
 * label through getCalendarByIndex. getStartDate and getEndDate run the same calculation on the
 * wheels' current positions. Wheels and adapters are wired only in onFinishInflate, so the view
 * has to come from XML inflation before its dates are read.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.wheel.OnWheelChangedListener;
import com.i.jianzhao.ui.view.wheel.WheelView;
import com.i.jianzhao.ui.view.wheel.adapter.AbstractWheelTextAdapter;

import java.util.Calendar;
import java.util.Date;

public class DurationPicker extends RelativeLayout {
    @Bind(R.id.product_wheel_start)
    WheelView startView;

    @Bind(R.id.product_wheel_end)
    WheelView endView;
    /**
     * Both adapters are created in onFinishInflate, and endAdapter is set on the end wheel again
     * whenever the start wheel moves.
     */
    MonthAdapter startAdapter;
    MonthAdapter endAdapter;

    public DurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DurationPicker(Context context, AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DurationPicker(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DurationPicker(Context context) {
        super(context);
    }

    /**
     * Supplies twelve year-month labels for one wheel; which wheel it serves decides whether a
     * label also depends on the start wheel's position.
     */
    class MonthAdapter extends AbstractWheelTextAdapter {
        private WheelView wheelView;
        private final DurationPicker picker;

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        protected MonthAdapter(DurationPicker picker, Context context, WheelView wheelView) {
            super(context, R.layout.item_year_month, 0);
            this.picker = picker;
            // Labels are written into the view with id name inside each item_year_month row.
            setItemTextResource(R.id.name);
            this.wheelView = wheelView;
        }

        @Override
        public int getItemsCount() {
            return 12;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // For the start wheel, endIndex -1 makes the offset from the current month equal to
            // the index itself, so index 0 is the current month.
            if (wheelView == startView)
                return picker.getContentByIndex(index, -1, wheelView);
            else {
                // End labels depend on the start wheel's current item, so they only change when
                // the start wheel's listener sets this adapter again.
                return picker.getContentByIndex(startView.getCurrentItem(), index, wheelView);
            }
        }

    }

    /**
     * Returns the first day of the month that lies startIndex + endIndex + 1 months after the
     * current month, carrying whole years by hand. Example in June (month 5) with start 3 and end
     * 2: the offset is 3 + 3 = 6, the sum 11 is not above 12, so month becomes 11, which is
     * December of this year.
     */
    private Calendar getCalendarByIndex(int startIndex, int endIndex, WheelView wheelView) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // Adding one makes -1 from the start wheel add nothing, and makes end index 0 mean one
        // month after the start month.
        int i = endIndex + 1;
        // The largest sum is 11 + 12 + 11 = 34, so at most two years are carried. A sum of exactly
        // 12 or 24 leaves month at 12, which the default lenient Calendar rolls into January of
        // the following year.
        if (startIndex + i + month > 24) {
            month += startIndex + i - 24;
            year += 2;
        } else if (startIndex + i + month > 12) {
            month += startIndex + i - 12;
            year += 1;
        } else {
            month += startIndex + i;
        }
        // The day is fixed at 1 so the result names a month, while the time-of-day fields keep
        // their current values.
        cal.set(year, month, 1);
        return cal;
    }


    /**
     * Builds the label as the year, then 年, then the month plus one, then 月, because Calendar
     * months start at 0.
     */
    final String getContentByIndex(int startIndex, int endIndex, WheelView wheelView) {
        Calendar calendar = getCalendarByIndex(startIndex, endIndex, wheelView);
        String year = (calendar.get(Calendar.YEAR) + "年");
        String monthStr = (calendar.get(Calendar.MONTH) + 1 + "月");
        return year + monthStr;
    }

    private Date getDateByIndex(int startIndex, int endIndex, WheelView wheelView) {
        return getCalendarByIndex(startIndex, endIndex, wheelView).getTime();
    }

    private int getMaxDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();// 获取当前日期
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 结束时间(月份)
     */
    public Date getEndDate() {
        // The end date needs both wheels because the end wheel counts forward from the chosen
        // start month.
        return getDateByIndex(startView.getCurrentItem(), endView.getCurrentItem(), endView);
    }

    /**
     * 开始时间(月份)
     */
    public Date getStartDate() {
        // Passing -1 leaves the end offset out, which gives the start month alone.
        return getDateByIndex(startView.getCurrentItem(), -1, startView);
    }

    private String[] beginDate;

    private String[] endDate;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first: the adapters compare their wheel against startView, and the
        // lines below use both wheels.
        ButterKnife.bind(this);
        startAdapter = new MonthAdapter(this, getContext(), startView);
        endAdapter = new MonthAdapter(this, getContext(), endView);
        startView.setViewAdapter(startAdapter);
        endView.setViewAdapter(endAdapter);

        startView.setWheelBackground(R.color.transparent);
        startView.setWheelForeground(R.color.transparent);
        startView.setShadowColor(0x2e2e2e, 0x2e2e2e, 0x2e2e2e);
        startView.setVisibleItems(3);
        endView.setWheelBackground(R.color.transparent);
        endView.setWheelForeground(R.color.transparent);
        endView.setShadowColor(0x2e2e2e, 0x2e2e2e, 0x2e2e2e);
        endView.setVisibleItems(3);
        // When the start month changes, setting the same adapter again makes the end wheel rebuild
        // its labels from the new start position.
        startView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                endView.setViewAdapter(endAdapter);
            }
        });
        endView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
    }
}
