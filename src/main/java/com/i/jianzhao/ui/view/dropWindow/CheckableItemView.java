/*
 * Provides a list row that shows a text and marks its checked state by showing or hiding an image.
 * Because it implements Checkable, a ListView in single-choice mode can drive the check mark
 * through setChecked when it checks rows. The two child views are bound by id through the
 * annotations.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;

public class CheckableItemView extends BaseItemView<String> implements Checkable {


    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.checkBox)
    ImageView checkBox;
    /**
     * Kept separately from the image visibility so isChecked does not depend on the view state.
     */
    private boolean mChecked;

    public CheckableItemView(Context context) {
        super(context);
    }

    public CheckableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(String string) {
        titleView.setText(string);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        if(checked){
            checkBox.setVisibility(VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so an unchecked row also gives up the space of the check
            // mark.
            checkBox.setVisibility(GONE);
        }

    }

    @Override
    public void toggle() {
        // Goes through setChecked so the image visibility stays in step with the flag.
        setChecked(!mChecked);
    }
}
