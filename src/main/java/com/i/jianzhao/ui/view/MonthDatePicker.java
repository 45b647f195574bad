/*
 * A DatePicker that hides its day column so only month and year can be picked. The constructor
 * reads the platform's internal view ids through reflection, finds the day NumberPicker and sets
 * it to GONE. If a lookup throws one of the caught reflection exceptions, it is logged and the
 * full picker stays visible.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class MonthDatePicker extends DatePicker {

     private static final String TAG = "CustomDatePicker";

     public MonthDatePicker(Context context, AttributeSet attrs) {
          super(context, attrs);

          // Ids start at 0 and are replaced only when the reflective lookups succeed.
          int month_id = 0;
          int day_id = 0;
          int year_id = 0;
          try {
             /*
              * Get the real id of each elements in the DatePicker.
              */
               Class<?> someClass = Class.forName("com.android.internal.R$id");
               Field f_month = someClass.getField("month");
               Field f_day = someClass.getField("day");
               Field f_year = someClass.getField("year");

               // The ids are static fields, so getInt is given null instead of an instance.
               month_id = f_month.getInt(null);
               day_id = f_day.getInt(null);
               year_id = f_year.getInt(null);

               this.findViewById(month_id);
               NumberPicker dayView = (NumberPicker) this.findViewById(day_id);
               this.findViewById(year_id);

               Class<?> someClass2 = Class.forName("android.widget.NumberPicker");
               Field f_selector_wheel_paint = someClass2.getDeclaredField("mSelectionDivider");
               f_selector_wheel_paint.setAccessible(true);

               // Hide day view.
               dayView.setVisibility(View.GONE);
          } catch (ClassNotFoundException e) {
               Log.e(TAG, "ClassNotFoundException in CustomDatePicker", e);
          } catch (NoSuchFieldException e) {
               Log.e(TAG, "NoSuchFieldException in CustomDatePicker", e);
          } catch (IllegalAccessException e) {
               Log.e(TAG, "IllegalAccessException in CustomDatePicker", e);
          } catch (IllegalArgumentException e) {
               Log.e(TAG, "IllegalArgumentException in CustomDatePicker", e);
          }
     }
}
