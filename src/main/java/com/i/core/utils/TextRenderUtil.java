/*
 * Helpers for styled text: one restyles a range of a TextView's current text in place, and the
 * other builds an HTML font-color snippet.
 */
package com.i.core.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextRenderUtil {
    /**
     * The size span uses pixels, and both spans cover characters start to end-1 of the current
     * text. A range past the text length makes setSpan throw.
     */
    public static void setTextViewSpan(TextView textView, int size, int start, int end, int color) {
        Spannable spannable = new SpannableString(textView.getText());

        spannable.setSpan(
                new AbsoluteSizeSpan(size),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
    }

    public static String stringWithColor(String string, String color) {
        return "<font color='"+color+"'>"+string+"</font>";
    }

}
