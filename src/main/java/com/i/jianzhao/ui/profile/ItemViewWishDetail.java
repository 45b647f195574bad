/*
 * Shows one Wish in detail: a date, the base info, the content, a horizontal strip of photos and a
 * job-wish / industry line. onFinishInflate creates the image adapter and the click handler, and
 * must run before bindItem, which fills that adapter. The bound wish is kept so the click handler
 * can rebuild the photo list when an image is tapped.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.DateUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.AdapterSelectedImages;

import java.util.ArrayList;
import java.util.List;

public class ItemViewWishDetail extends BaseItemView<Wish> {
    @Bind(R.id.tv_time)
    TextView timeTextView;
    @Bind(R.id.tv_wish)
    TextView wishTextView;
    @Bind(R.id.tv_info_content)
    TextView infoContentView;
    @Bind(R.id.lv_images)
    HorizontalListView imageListView;
    @Bind(R.id.tv_industry)
    TextView industryView;


    private AdapterSelectedImages adapterImages;
    /**
     * Package-visible so the image click listener can read the photos of the last bound wish.
     */
    Wish wish;

    public ItemViewWishDetail(Context context) {
        super(context);
    }

    public ItemViewWishDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewWishDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewWishDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(Wish item) {
        this.wish=item;
        // A null updateAt clears the date text.
        if (item.getUpdateAt() != null) {
            // Only the day is shown, in year-month-day order, with no time of day.
            timeTextView.setText(DateUtil.date2str(item.getUpdateAt(), "yyyy-MM-dd"));
        } else {
            timeTextView.setText("");
        }
        wishTextView.setText(item.getWishBaseInfoString());
        infoContentView.setText(item.getContent());

        if (item.getPhotos()!=null&&item.getPhotos().size()>0) {
            List<ImageContent> images = new ArrayList<>();
            for (String photo : item.getPhotos()) {
                ImageContent imageContent=new ImageContent();
                imageContent.setRemoteUrl(photo);
                images.add(imageContent);
            }
            adapterImages.setItems(images);
            // When the photos are null or empty, the adapter keeps its previous items. Only the
            // list's visibility hides them.
            adapterImages.notifyDataSetChanged();
            imageListView.setVisibility(VISIBLE);
        } else {
            imageListView.setVisibility(GONE);
        }
        String industry="";
        if (!TextUtils.isEmpty(item.getJobWish())){
            industry+=item.getJobWish();
        }
        if (!TextUtils.isEmpty(item.getIndustry())){
            // Example: job wish A and industry B give "A / B". With only an industry the text
            // starts with " / ", and with neither the text is empty.
            industry+=" / "+item.getIndustry();
        }
        industryView.setText(industry);


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapterImages = new AdapterSelectedImages(getContext());
        imageListView.setAdapter(adapterImages);
        imageListView.setOnItemClickListener(new ItemViewWishDetail$1(this));
    }
}
