/*
 * A RelativeLayout footer whose content comes entirely from footer_location_search. The activity
 * adds it under the results only when the remote config names that location server.
 */
package com.i.jianzhao.ui.wish.location;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.i.jianzhao.R;

public class FooterLocationSearch extends RelativeLayout{
    public FooterLocationSearch(Context context) {
        super(context);
    }

    public FooterLocationSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterLocationSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor exists only from Lollipop on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FooterLocationSearch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public static FooterLocationSearch newInstance(Context context){
        // With a null parent, the inflated root itself is returned. The cast therefore requires
        // the layout's root element to be this class.
        return (FooterLocationSearch) inflate(context, R.layout.footer_location_search, null);
    }
}
