/*
 * A header view inflated from header_location_search that binds its title TextView once inflation
 * is done. setLocationTitle then writes text into it.
 */
package com.i.jianzhao.ui.wish.location;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;

public class HeaderLocationSearch extends RelativeLayout{
    @Bind(R.id.txt_bar_content)
    TextView locationTitle;
    public HeaderLocationSearch(Context context) {
        super(context);
    }

    public HeaderLocationSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderLocationSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderLocationSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public static HeaderLocationSearch newInstance(Context context){
        // With a null parent, the returned view is the layout's root, so that root must be this
        // class for the cast to work.
        return (HeaderLocationSearch)inflate(context, R.layout.header_location_search, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the children do not exist in the constructors.
        ButterKnife.bind(this);
    }

    /**
     * Only works on an instance inflated from the layout. A header built directly through a
     * constructor never binds locationTitle.
     */
    public void setLocationTitle(String title){
        locationTitle.setText(title);
    }
}
