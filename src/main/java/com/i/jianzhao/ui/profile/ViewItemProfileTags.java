/*
 * Shows a titled group of tags. bindWithArray hides the whole row when the list is null or empty.
 * Otherwise it shows the row, passes the strings to the AutoWrapTagLayout and sets the title. The
 * fields are bound in onFinishInflate, so bindWithArray needs an inflated instance.
 */
package com.i.jianzhao.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.AutoWrapTagLayout;

import java.util.List;

public class ViewItemProfileTags extends LinearLayout {

    @Bind(R.id.title)
    TextView textView;
    @Bind(R.id.tagLayout)
    AutoWrapTagLayout tagLayout;

    public ViewItemProfileTags(Context context) {
        super(context);
    }

    public ViewItemProfileTags(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewItemProfileTags(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewItemProfileTags(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void bindWithArray(List<String> array, String title) {
        if (array == null || array.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Visibility is reset here because a row hidden by an earlier empty call would otherwise
        // stay gone.
        setVisibility(View.VISIBLE);
        tagLayout.addTagTitles(array);
        textView.setText(title);
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
