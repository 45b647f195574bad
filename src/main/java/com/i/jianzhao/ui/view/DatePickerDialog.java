/*
 * Shows a MaterialDialog with a date picker as its custom view and reports the confirmed day to a
 * listener. Callers chain Builder setters and end with Builder.show(), which creates the dialog
 * and calls showPickerDialog. That method inflates the full or the month-only layout, opens the
 * dialog, sets the picker from defaultDate and applies the optional bounds. The positive button
 * turns the picker's zero-based month into a one-based one and passes the resulting Date to the
 * listener.
 */
package com.i.jianzhao.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.core.utils.DateUtil;
import com.i.jianzhao.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 对日期选择对话框
 */
public class DatePickerDialog {

     /**
      * Protected so instances come from Builder.show(); the builder is kept because
      * showPickerDialog and the button callback read its fields later.
      */
     @SuppressLint("InflateParams")
     protected DatePickerDialog(final Builder builder) {
          this.builder = builder;
     }

     Builder builder;
     DatePicker picker;

     public interface DatePickerListener {
          public void datePicker(Date date);
     }

     public static class Builder {
          protected Context context;
          protected Date minDate;
          protected Date maxDate;
          protected Date defaultDate;
          protected String title;
          /**
           * When true, showPickerDialog inflates the month picker layout instead of the full date
           * layout.
           */
          protected boolean monthOnly;

          protected DatePickerDialog.DatePickerListener listener;

          public Builder(Context context) {
               this.context = context;
          }

          public Builder title(String title) {
               this.title = title;
               return this;
          }

          public Builder monthOnly(boolean monthOnly) {
               this.monthOnly = monthOnly;
               return this;
          }

          public Builder defaultDate(Date defaultDate) {
               this.defaultDate = defaultDate;
               return this;
          }

          public Builder maxDate(Date maxDate) {
               this.maxDate = maxDate;
               return this;
          }

          public Builder minDate(Date minDate) {
               this.minDate = minDate;
               return this;
          }

          public Builder pickerListener(DatePickerListener listener) {
               this.listener = listener;
               return this;
          }

          public DatePickerDialog show() {
               DatePickerDialog pickerDialog = new DatePickerDialog(this);
               pickerDialog.showPickerDialog();
               return pickerDialog;
          }
     }

     /**
      * Formats the parts as year_month_day and parses the text with yyyy_MM_dd, so month must be
      * one-based: 2015, 3, 9 becomes the text 2015_3_9, the ninth of March.
      */
     public Date getDayBy(int year, int month, int day) {
          return DateUtil.str2date(year+"_"+month+"_"+day,"yyyy_MM_dd");
     }

     public void showPickerDialog() {
          int resourceId = builder.monthOnly ? R.layout.layout_date_month_picker : R.layout.layout_date_picker;

          // The custom layout's root view is the DatePicker itself
          picker = (DatePicker) new MaterialDialog.Builder(builder.context).title((builder.title != null) ? builder.title : builder.context.getString
                  (R.string.custom_date_picker_label)).customView(resourceId, false).positiveText(R.string.sure).callback(new MaterialDialog.ButtonCallback() {
               @Override
               public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
               }

               @Override
               public void onNeutral(MaterialDialog dialog) {
                    super.onNeutral(dialog);
               }

               @Override
               public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    if (picker != null && builder.listener != null) {
                         // DatePicker months run 0 to 11, hence the +1: picking December passes 12
                         // to getDayBy.
                         builder.listener.datePicker(getDayBy(picker.getYear(),picker.getMonth() + 1,picker.getDayOfMonth()));
                    }
               }
          }).show().getCustomView();

          Calendar calendar = Calendar.getInstance();
          // With no default the picker opens on today, and the builder keeps that date for any
          // later read.
          if (builder.defaultDate == null) {
               builder.defaultDate = new Date();
          }
          calendar.setTime(builder.defaultDate);
          // The change listener is empty; the chosen value is read only when the positive button
          // is pressed.
          picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
               @Override
               public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

               }
          });

          // Bounds are epoch milliseconds, applied after init and only when set.
          if (builder.minDate != null) {
               picker.setMinDate(builder.minDate.getTime());
          }

          if (builder.maxDate != null) {
               picker.setMaxDate(builder.maxDate.getTime());
          }

     }
}
