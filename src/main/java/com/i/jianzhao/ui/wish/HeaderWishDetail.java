/*
 * Header above a list of deliveries for one Wish, showing its counts, title, description and city
 * image, with the three count views acting as tabs. Each tab handler records its type in
 * appliedType, loads the matching deliveries into the shared adapter and highlights only its own
 * view. It then passes the new count to listView.changeFooterView and lets setSearchFooter add or
 * drop a feedback footer. The wish, adapter and list come from newInstance and must be set before
 * any tab is selected.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.api.model.wish.Wish;
import com.i.api.utils.ImagePathUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.AutoLoadListView;

public class HeaderWishDetail extends RelativeLayout {
    @Bind(R.id.city_bg_view)
    ImageView cityBgView;
    @Bind(R.id.apply_count_view)
    TextView applyCountView;
    @Bind(R.id.view_count_view)
    TextView viewCountView;
    @Bind(R.id.invite_count_view)
    TextView inviteCountView;
    @Bind(R.id.job_title)
    TextView jobTitleView;
    @Bind(R.id.job_content)
    TextView jobContentView;
    Wish wish;
    AdapterDeliveries adapter;
    AutoLoadListView listView;
    /**
     * Holds "applied", "viewed" or "invited" once a tab handler has run; setSearchFooter reads it
     * to decide on the footer.
     */
    public String appliedType;

    public HeaderWishDetail(Context context) {
        super(context);
    }

    public HeaderWishDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderWishDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderWishDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates with no parent, so the layout's root must be a HeaderWishDetail. onFinishInflate
     * has already bound the child views when inflate returns.
     */
    public static HeaderWishDetail newInstance(Context context, Wish wish, AdapterDeliveries adapter, AutoLoadListView listView) {
        HeaderWishDetail headerWishDetail = (HeaderWishDetail) LayoutInflater.from(context).inflate(R.layout.headerwish_detail_view, null);
        headerWishDetail.wish = wish;
        headerWishDetail.adapter = adapter;
        headerWishDetail.listView = listView;
        return headerWishDetail;
    }

    private void resetCountView() {
        applyCountView.setSelected(false);
        viewCountView.setSelected(false);
        inviteCountView.setSelected(false);
    }

    @OnClick(R.id.apply_count_view)
    public void changeApplyCount() {
        resetCountView();
        appliedType = "applied";
        applyCountView.setSelected(true);
        // Uses every delivery of the wish; the other two tabs filter by type.
        adapter.setItems(wish.getDeliveries());
        adapter.notifyDataSetChanged();
        listView.changeFooterView(adapter.getCount());
        setSearchFooter();
    }

    @OnClick(R.id.invite_count_view)
    public void changeInviteCount() {
        appliedType = "invited";
        adapter.setItems(wish.getDeliveryByType("invited"));
        adapter.notifyDataSetChanged();
        resetCountView();
        inviteCountView.setSelected(true);
        listView.changeFooterView(adapter.getCount());
        setSearchFooter();
    }

    @OnClick(R.id.view_count_view)
    public void changeViewCount() {
        appliedType = "viewed";
        adapter.setItems(wish.getDeliveryByType("viewed"));
        adapter.notifyDataSetChanged();
        resetCountView();
        viewCountView.setSelected(true);
        listView.changeFooterView(adapter.getCount());
        setSearchFooter();
    }

    /**
     * Created lazily, and non-null exactly while it is attached to listView.
     */
    RelativeLayout footerSearch;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Dispatches to the matching tab handler, which overwrites appliedType with its own literal.
     * Any other string is stored but switches nothing, and null fails at equals.
     */
    public void setAppliedType(String appliedType) {
        this.appliedType = appliedType;
        if (appliedType.equals("applied")) {
            changeApplyCount();
        } else if (appliedType.equals("viewed")) {
            changeViewCount();
        } else if (appliedType.equals("invited")) {
            changeInviteCount();
        }
    }

    // Shows a feedback footer while few applied deliveries are listed
    public void setSearchFooter() {
        // For example, the applied tab with 2 deliveries adds the footer; switching to viewed, or
        // reaching 4 applied deliveries, removes it. The null check stops repeated calls from
        // adding a second footer.
        if (appliedType == "applied" && adapter.getCount() <= 3) {
            if (null == footerSearch) {
                footerSearch = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.footer_no_more_job_view, null);
                listView.addFooterView(footerSearch);
                footerSearch.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlMap.startActivityWithUrl("com.want.you://feedback_conversation", TransactionUtil.Transaction.PRESENT_UP);
                    }
                });
            }
        } else {
            if (null != footerSearch) {
                listView.removeFooterView(footerSearch);
                footerSearch = null;
            }
        }
    }

    /**
     * Only refreshes the shown text and image; the tab handlers keep using the Wish given to
     * newInstance. Each count is a string resource followed by the number, and the title joins
     * industry and job, e.g. "IT" and "Engineer" give "IT-Engineer".
     */
    public void setWish(Wish wish) {
        viewCountView.setText(getResources().getString(R.string.text_view) + wish.getViewCnt());
        applyCountView.setText(getResources().getString(R.string.text_applied) + wish.getDeliveredCnt());
        inviteCountView.setText(getResources().getString(R.string.text_invited) + wish.getInviteCnt());
        jobTitleView.setText(wish.getIndustry() + "-" + wish.getJobWish());
        jobContentView.setText(wish.getInfoContent());

        // The image path is sized to the view's current width, which is 0 if the view has not been
        // laid out yet.
        Ion.with(cityBgView).load(ImagePathUtil.getMaxSizePath(ConfigFileStore.getInstance().cityImageUrl(wish.getWorkCity()), cityBgView.getWidth()));
    }
}
