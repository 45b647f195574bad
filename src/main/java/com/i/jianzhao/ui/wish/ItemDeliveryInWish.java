/*
 * List item that renders one Delivery: company logo and name, job title with salary, an optional
 * recommendation reason, the apply progress and how long ago it was updated. bindItem keeps the
 * delivery in a field that both click handlers read later: tapping the row opens the job's detail
 * page, and the more button opens a popup for this delivery. A delivery without a job hides the
 * whole item.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.api.model.wish.Delivery;
import com.i.core.utils.DateUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

public class ItemDeliveryInWish extends BaseItemView<Delivery> {

    @Bind(R.id.btn_more)
    ImageView btnMore;

    @Bind(R.id.avatar_image_view)
    ImageView avatarView;
    @Bind(R.id.apply_progress)
    ViewApplyProgress applyProgress;
    @Bind(R.id.company_name_text_view)
    TextView companyNameTextView;
    @Bind(R.id.update_time_text_view)
    TextView updateTimeTextView;
    @Bind(R.id.job_title_text_view)
    TextView jobTitleTextView;

    @Bind(R.id.tags_text_view)
    TextView tagsTextView;

    /**
     * Set by bindItem; openJob and showMore read it, so neither may run before the first bind.
     */
    Delivery delivery;

    public ItemDeliveryInWish(Context context) {
        super(context);
    }

    public ItemDeliveryInWish(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDeliveryInWish(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemDeliveryInWish(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Delivery item) {
        this.delivery = item;

        // Hidden when there is no job; VISIBLE is set explicitly below so a view hidden by an
        // earlier bind shows again when bound to a delivery that has a job.
        if (delivery.getJob() == null){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            applyProgress.setDelivery(item);
            // The reason is shown after a fixed prefix from the string resources, and the tag view
            // is hidden when the reason is null or empty.
            if (!TextUtils.isEmpty(item.getRcmdReason())) {
                tagsTextView.setText(getResources().getString(R.string.text_discover_rcmdreason) + item.getRcmdReason());
                tagsTextView.setVisibility(VISIBLE);
            } else {
                tagsTextView.setVisibility(GONE);
            }

            if (item.getJob() != null){
                if (item.getJob().getCompany() != null) {
                    // The logo is requested at width 60, shown resized to 30 by 30 and cut to a
                    // circle, with a placeholder while it loads.
                    Ion.with(avatarView).placeholder(R.drawable.bg_placeholder).resize(30, 30).transform(new CircleTransformation(1000))
                            .load(item.getJob().getCompany().getLogoUrlByWidth(60));
                    companyNameTextView.setText(item.getJob().getCompany().getName());
                }

                if (item.getJob().getTitle() != null) {
                    // The title and salary are joined by two spaces into one string, so that a
                    // single span can style the salary part.
                    String snippet = item.getJob().getTitle() + "  " + item.getJob().getDecoratedSalary();
                    jobTitleTextView.setText(snippet);
                    // The span runs from the title's length to the snippet's end. For title
                    // "Designer" (8 chars) and salary "5k", the snippet "Designer  5k" has length
                    // 12, so characters 8 to 12, the spaces and salary, get 80% text size in gray.
                    TextRenderUtil.setTextViewSpan(jobTitleTextView, (int) (jobTitleTextView.getTextSize() * 0.8),
                            item.getJob().getTitle().length(), snippet.length(), getResources().getColor(R.color.text_gray0));
                } else {
                    jobTitleTextView.setText("");
                }
            }

            // Shown as relative time, such as minutes or days ago; left unchanged when the
            // delivery has no update time.
            if (item.getUpdateTime() != null) {
                updateTimeTextView.setText(DateUtil.timeAgo(item.getUpdateTime(), getContext()));
            }
        }
    }

    /**
     * The position is ignored; this overload only forwards to bindItem.
     */
    public void bindItem(Delivery item, int position) {
        bindItem(item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @OnClick(R.id.delivery_layout)
    public void openJob(){
        // The job is decorated with the context before its detail URL is built, and the row does
        // nothing when the delivery has no job.
        if (delivery.getJob() != null) {
            delivery.getJob().decorate(getContext());
            UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(delivery.getJob()));
        }
    }

    @OnClick(R.id.btn_more)
    public void showMore(){
        // The popup is anchored to the more button and given this item along with the current
        // delivery.
        ItemPopupWindow itemPopupWindow = new ItemPopupWindow(btnMore, this);
        itemPopupWindow.show(delivery);
    }

}
