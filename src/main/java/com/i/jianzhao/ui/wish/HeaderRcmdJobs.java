/*
 * Header view that shows the user's latest wish as industry, job and city, plus a full-time or
 * internship label. Once inflated it binds its text views and shows any wish cached under
 * CACHE_KEY_WISH_1_RCMD, then requests the newest wish. A returned wish updates the text, replaces
 * the cache and shows the header, while an error or empty list hides it. newInstance inflates the
 * view from header_rcmd_jobs.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.PageModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.wish.WishBaseListRequest;
import com.i.jianzhao.R;
import com.i.jianzhao.data.WADataCache;

public class HeaderRcmdJobs extends LinearLayout {
    @Bind(R.id.wish_content) TextView wishContent;
    @Bind(R.id.wish_type) TextView wishType;

    public HeaderRcmdJobs(Context context) {
        super(context);
    }

    public HeaderRcmdJobs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRcmdJobs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderRcmdJobs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static HeaderRcmdJobs newInstance(Context context) {
        return (HeaderRcmdJobs)LayoutInflater.from(context).inflate(R.layout.header_rcmd_jobs, null);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so binding happens here, before the
        // texts are set.
        ButterKnife.bind(this);

        Wish cachedItem = WADataCache.getInstance().getDataByKey("CACHE_KEY_WISH_1_RCMD", Wish.class);

        // With no cached wish, both texts stay blank until the request returns.
        if (cachedItem == null) {
            wishContent.setText("");
            wishType.setText("");
        } else {
            setWish(cachedItem);
        }
        reloadData();
    }

    /**
        从网络拉，最新的一个意向，显示在这里
     */
    public void reloadData() {
        WishBaseListRequest request = new WishBaseListRequest(null, 1);
        request.run(this.getContext(), new BaseCallback<PageModel<Wish>>() {
            @Override public void onCompleted(Exception e, PageModel<Wish> result, BaseStatus baseStatus) {
                if (e == null && result.getDataList()!=null && result.getDataList().size()>0) {

                    Wish w = result.getDataList().get(0);
                    setWish(w);
                    WADataCache.getInstance().saveObjectToCacheByKey(w, "CACHE_KEY_WISH_1_RCMD");
                    setVisibility(View.VISIBLE);
                } else {
                    // Hides the header even if a cached wish was shown earlier.
                    setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Industry "IT", job "Android" and city "Beijing" give "IT  |  Android  |  Beijing"; the label
     * reads 全职 (full-time) when isFullTime is true and 实习 (internship) otherwise.
     */
    public void setWish(Wish w) {
        wishContent.setText(w.getIndustry() + "  |  " + w.getJobWish() + "  |  " + w.getWorkCity());
        wishType.setText(w.isFullTime() ? "全职" : "实习");
    }
}
