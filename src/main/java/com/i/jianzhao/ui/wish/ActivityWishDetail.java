package com.i.jianzhao.ui.wish;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.core.utils.JsonUtil;
import com.i.jianzhao.base.BaseSimpleActivity;
import com.i.jianzhao.system.UrlMap.UrlParamKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one wish (URL wish_detail): the wish header with its applied / viewed / invited tabs
 * above the list of its applications. The wish comes as JSON in the "wish" or "home_item_wrap"
 * query parameter; "wish_count_type" picks the tab shown first.
 */
public class ActivityWishDetail extends BaseSimpleActivity {
    Wish wish;
    String countType;
    FragmentWishDeliverList fragmentDeliverList;
    HeaderWishDetail headerWishDetail;

    @Override
    public void initDate() {
        super.initDate();
        Uri data = getIntent().getData();
        if (data != null) {
            String wishJson = data.getQueryParameter(UrlParamKey.KEY_WISH);
            String wrapJson = data.getQueryParameter(UrlParamKey.KEY_HOME_ITEM_WRAP);
            if (!TextUtils.isEmpty(wishJson)) {
                wish = JsonUtil.getInstance().fromJson(wishJson, Wish.class);
            } else if (!TextUtils.isEmpty(wrapJson)) {
                wish = JsonUtil.getInstance().fromJson(wrapJson, HomeItemWrap.class).getWish();
            }
            countType = data.getQueryParameter(UrlParamKey.KEY_WISH_COUNT_TYPE);
        }
        if (TextUtils.isEmpty(countType)) {
            countType = Delivery.STEP_APPLIED;
        }
        if (wish == null) {
            finish();
        } else if (wish.getDeliveries() == null) {
            wish.setDeliveries(new ArrayList<Delivery>());
        }
    }

    @Override
    public Fragment getContentFragment() {
        List<Wish> wishes = new ArrayList<>();
        if (wish != null) {
            wishes.add(wish);
        }
        fragmentDeliverList = FragmentWishDeliverList.newInstanceWith(wishes);
        return fragmentDeliverList;
    }

    /**
     * The fragment's list exists once its view is made (during the first onStart); the header goes
     * on top of it then.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (wish != null && headerWishDetail == null && fragmentDeliverList != null && fragmentDeliverList.autoLoadListView != null) {
            headerWishDetail = HeaderWishDetail.newInstance(this, wish, fragmentDeliverList.adapterDeliveries, fragmentDeliverList.autoLoadListView);
            fragmentDeliverList.autoLoadListView.addHeaderView(headerWishDetail);
            headerWishDetail.setWish(wish);
            headerWishDetail.setAppliedType(countType);
        }
    }
}
