/*
 * A single-line, centred, white TextView that can carry a Tag and report the pixel width its text
 * needs, either by measureText or by Layout.getDesiredWidth.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

import com.i.api.model.job.Tag;
import com.i.core.utils.StringUtil;

public class CustomTextView extends TextView {

    /**
     * Separate from View's own tag; read back through getCustomTag.
     */
    private Tag tag = null;

    private int viewWidth = 0;

    public CustomTextView(Context context) {
        super(context);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Padding values are raw pixels, not dp.
        setPadding(10, 5, 5, 10);
    }

    public Tag getCustomTag() {
        return tag;
    }

    /**
     * Empty text returns 0 and leaves the current text unchanged; otherwise sets the text and
     * returns its measured width, cut to an int.
     */
    public int getCustomTextWidth(String text) {
        if (StringUtil.isEmpty(text)) {
            return 0;
        } else {
            this.setText(text);
            viewWidth =
                    (int) getPaint().measureText(
                            text);
            return this.viewWidth;
        }
    }

    public void setCustomTag(Tag tag) {

        this.tag = tag;
    }

    /**
     * Always sets the text, even when empty, unlike getCustomTextWidth. getDesiredWidth measures
     * the widest line.
     */
    public int setCustomText(CharSequence text) {
        // 按绘制所需宽度测量文字
        if (text == null || text.length() <= 0) {
            viewWidth = 0;
        } else {
            viewWidth = (int) Layout.getDesiredWidth(text, getPaint());
        }
        setText(text);
        return viewWidth;
    }
}
