/*
 * Shows one wish from a home feed as a card. bindItem copies the wish's text, photos, up to three
 * deliveries, counters and a city background image into the @Bind views. It relies on
 * onFinishInflate having already created the image adapter. Taps on the card, the counters and the
 * photos open other screens through UrlMap, but the very first card tap shows a one-time tip popup
 * instead and records that in global preferences. The nested adapter chooses, per feed item,
 * between this card and a job-with-progress card, using the item's numeric type string.
 */
package com.i.jianzhao.ui.wish.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.ImageWrap;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.utils.ImagePathUtil;
import com.i.core.ui.BindableAdapter;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.DateUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.system.preferences.AppPreferences;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.ActivityWishDetail;
import com.i.jianzhao.ui.wish.AdapterSelectedImages;
import com.i.jianzhao.ui.wish.ItemPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CardWishView extends BaseItemView<HomeItemWrap> {

    /**
     * Set by bindItem and read by the click handlers to build detail URLs, so it stays null until
     * the first bind.
     */
    HomeItemWrap item;

    /**
     * Global preference flag that defaults to true: the first card tap shows the tip and clears
     * it, and every later tap navigates instead.
     */
    private static final String HAS_POP_OUT_TIPS = "HAS_POP_OUT_TIPS";

    @Bind(R.id.cell_content)
    View contentView;

    @Bind(R.id.bottom_view)
    LinearLayout bottomView;

    @Bind(R.id.time_pulish)
    TextView timePublishView;

    @Bind(R.id.info_content)
    TextView infoContentView;

    @Bind(R.id.job_intent)
    TextView jobIntentView;

    @Bind(R.id.wish_content)
    TextView wishContentView;

    @Bind(R.id.image_listView)
    HorizontalListView imageListView;

    @Bind(R.id.city_bg_view)
    ImageView cityBgView;

    @Bind(R.id.btn_more)
    ImageView btnMore;

    @Bind(R.id.apply_count)
    TextView applyCountView;

    @Bind(R.id.view_count)
    TextView viewCountView;

    @Bind(R.id.invite_count)
    TextView inviteCountView;

    @Bind(R.id.card_job_view_1)
    CardJobView cardJobView1;

    @Bind(R.id.card_job_view_2)
    CardJobView cardJobView2;

    @Bind(R.id.card_job_view_3)
    CardJobView cardJobView3;

    /**
     * Created in onFinishInflate, so bindItem must not run before inflation has finished.
     */
    private AdapterSelectedImages adapterImages;

    /**
     * The image click listener reads this at click time, so photo taps always use the most
     * recently bound wish.
     */
    Wish wish;

    public CardWishView(Context context) {
        super(context);
    }

    public CardWishView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardWishView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardWishView(Context context, AttributeSet attrs,
                        int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void bindItem(HomeItemWrap item) {
        this.item = item;
        wish = item.getWish();
        // The creation Date is turned into epoch milliseconds for the relative "time ago" text.
        timePublishView.setText(DateUtil.timeAgo(getContext(), wish.getCreateAt().getTime()));
        infoContentView.setText(wish.getInfoContent());
        // Industry "IT" with job wish "Engineer" shows "IT-Engineer"; a null part is printed as
        // "null" by string concatenation.
        jobIntentView.setText(wish.getIndustry() + "-" + wish.getJobWish());
        wishContentView.setText(wish.getContent());

        // Each photo URL is wrapped in an ImageContent bean. When there are no photos the list is
        // only hidden, and the adapter keeps its previous items out of sight.
        if (wish.getPhotos() != null && wish.getPhotos().size() > 0) {
            List<ImageContent> beans = new ArrayList<>();
            ImageContent imageContent;
            for (String url : wish.getPhotos()) {
                imageContent = new ImageContent();
                imageContent.setRemoteUrl(url);
                beans.add(imageContent);
            }
            adapterImages.setItems(beans);
            adapterImages.notifyDataSetChanged();
            imageListView.setVisibility(VISIBLE);
        } else {
            imageListView.setVisibility(GONE);
        }

        // All three job cards are hidden first, so a recycled view shows only as many as this
        // wish has, none when it has no list. Deliveries past index 2 are never shown.
        cardJobView1.setVisibility(GONE);
        cardJobView2.setVisibility(GONE);
        cardJobView3.setVisibility(GONE);
        if (wish.getDeliveries() != null) {
            if (wish.getDeliveries().size() > 0) {
                cardJobView1.bindItem(wish.getDeliveries().get(0));
                cardJobView1.setVisibility(VISIBLE);
            }
            if (wish.getDeliveries().size() > 1) {
                cardJobView2.bindItem(wish.getDeliveries().get(1));
                cardJobView2.setVisibility(VISIBLE);
            }
            if (wish.getDeliveries().size() > 2) {
                cardJobView3.bindItem(wish.getDeliveries().get(2));
                cardJobView3.setVisibility(VISIBLE);
            }
        }

        // Each counter is the label from resources with the number appended directly; no separator
        // is added here.
        viewCountView.setText(getResources().getString(R.string.wish_item_view_count) + wish.getViewCnt());
        applyCountView.setText(getResources().getString(R.string.wish_item_apply_count) + wish.getDeliveredCnt());
        inviteCountView.setText(getResources().getString(R.string.wish_item_invite_count) + wish.getInviteCnt());

        // The width passed is the view's current width, which is zero if the card has not yet been
        // laid out.
        Ion.with(cityBgView).load(ImagePathUtil.getMaxSizePath(ConfigFileStore.getInstance().cityImageUrl(wish.getWorkCity()), cityBgView.getWidth()));
    }

    @OnClick(R.id.cell_content)
    public void clickTap() {

        // On the first tap the flag is true, so the tip appears and the flag is set false with no
        // navigation. Later taps open the detail screen with the same "applied" argument as
        // applyCountTap.
        if (AppPreferences.getInstance().mGlobal.getBoolValue(HAS_POP_OUT_TIPS, true)) {
            popTip();
            AppPreferences.getInstance().mGlobal.setBoolValue(HAS_POP_OUT_TIPS, false);
        } else
            UrlMap.startActivityWithUrl(
                    UrlMap.getUrlWishDetailByWish(item, "applied"),
                    ActivityWishDetail.class
            );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built here, after the children are inflated, so imageListView exists and bindItem has an
        // adapter to fill.
        adapterImages = new AdapterSelectedImages(getContext());
        imageListView.setAdapter(adapterImages);
        imageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> ad, View v, int position, long id) {
                // Rebuilds the ImageWrap list from the wish's photos in the same order bindItem
                // gave the adapter, so the clicked position points at the same image in the
                // viewer.
                ArrayList<ImageWrap> imageBeans = new ArrayList<>();
                ImageWrap image;
                for (String s : wish.getPhotos()) {
                    image = new ImageWrap();
                    image.setFileUrl(s);
                    imageBeans.add(image);
                }
                UrlMap.startActivityWithUrl(
                        UrlMap.getUrlImages(imageBeans, position),
                        Transaction.GROW_FADE);
            }
        });
    }

    @OnClick(R.id.btn_more)
    public void showMore() {
        // The popup is anchored to the more button and gets this card and the current item for its
        // actions.
        new ItemPopupWindow(btnMore, this).showWithHomeItem(item);
    }

    @OnClick(R.id.apply_count)
    public void applyCountTap() {
        UrlMap.startActivityWithUrl(
                UrlMap.getUrlWishDetailByWish(item, "applied"),
                ActivityWishDetail.class
        );
    }

    @OnClick(R.id.view_count)
    public void viewCountTap() {
        UrlMap.startActivityWithUrl(
                UrlMap.getUrlWishDetailByWish(item, "viewed"),
                ActivityWishDetail.class
        );
    }

    @OnClick(R.id.invite_count)
    public void inviteCountViewTap() {
        UrlMap.startActivityWithUrl(
                UrlMap.getUrlWishDetailByWish(item, "invited"),
                ActivityWishDetail.class
        );
    }

    public void popTip() {
        // Inflated with a null root, so the popup's size comes only from the WRAP_CONTENT width
        // and height set below.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_wish_card_tip,
                null
        );
        PopupWindow mPopupWindow = new PopupWindow();

        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.TopInOutAnimation);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回键，必须的语句。
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Appears just below the more button.
        mPopupWindow.showAsDropDown(btnMore);
    }

    /**
     * Hides the counters and the more button, and disables the card so clickTap no longer fires,
     * leaving a display-only card.
     */
    public void setBottomViewHidden() {
        bottomView.setVisibility(GONE);
        btnMore.setVisibility(GONE);
        contentView.setEnabled(false);
    }

    /**
     * Feed adapter that mixes two kinds of rows, keyed by each HomeItemWrap's type string.
     */
    public static class AdapterHomeItem extends BindableAdapter<HomeItemWrap> {

        public AdapterHomeItem(Context context) {
            super(context);
        }

        public AdapterHomeItem(Context context, List<HomeItemWrap> list) {
            super(context, list);
        }

        @Override
        public View newView(LayoutInflater inflater, int position, ViewGroup container) {
            // Type 1 inflates the wish card and every other type inflates the job-with-progress
            // layout. The casts in bindView depend on each layout's root being the matching class.
            return getItemViewType(position) == 1 ?
                    inflater.inflate(R.layout.card_wish_view, container, false) :
                    inflater.inflate(R.layout.card_job_with_process_view, container,
                        false);
        }

        @Override
        public void bindView(HomeItemWrap item, int position, View childView) {
            if (getItemViewType(position) == 1)
                ((CardWishView) childView).bindItem(item);
            else
                ((CardJobWithProgress) childView).bindItem(item);
        }

        @Override
        public int getItemViewType(int position) {
            // The type string is parsed on every call; a non-numeric value throws
            // NumberFormatException.
            return Integer.parseInt(getItem(position).getType());
        }

        @Override
        public int getViewTypeCount() {
            // Adapter views must report types from 0 to this count minus one, so only the type
            // strings "0", "1" and "2" fit.
            return 3;
        }
    }
}
