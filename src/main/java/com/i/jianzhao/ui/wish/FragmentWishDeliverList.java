package com.i.jianzhao.ui.wish;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.PageModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.wish.WishDeliveryListRequest;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.base.event.ItemDeleteEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.AutoLoadListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the deliveries of a set of wishes as one list, newest update first, and keeps that list in
 * step with the wishes. After the wishes change, getDeliverysWithWish rebuilds the flat
 * deliveryLists from wishList. An ItemDeleteEvent finds the delivery by identity and collapses its
 * row, then drops it from its wish, and drops the wish too if it is left empty. Pull-to-refresh
 * refetches the timeline and copies each wish's deliveries and counter in. Both paths end by
 * refreshing the adapter and the ActivityWishDetail header, so this fragment must be hosted by
 * that activity.
 */
public class FragmentWishDeliverList extends BaseFragment {

    //收起视图高度后隐藏
    private void collapse(final View view, Animation.AnimationListener animationListener) {
        // Captures the height before the animation shrinks it. Each frame sets the height to that
        // value times (1 - progress), so 300px at progress 0.5 gives 150; the last frame hides the
        // view instead.
        final int measuredHeight = view.getMeasuredHeight();
        final int measuredWidth = view.getMeasuredWidth();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
                    view.setAlpha(1f * (300f - interpolatedTime));
                    view.requestLayout();
                    LogUtil.d("applyTransformation");
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Reports that the animation changes the view's bounds.
                return true;
            }
        };
        if (animationListener != null) {
            anim.setAnimationListener(animationListener);
        }
        // Runs for 300ms; the listener's onAnimationEnd then removes the data.
        anim.setDuration(300);
        view.startAnimation(anim);
    }

    //删除
    private void deleteJob(final View view, final int i, final int j) {

        // Delivery j of wish i is removed only once the collapse ends, so the row shrinks before
        // the list changes under it.
        collapse(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                // The list hands the collapsed view to the next row, so it is shown whole again.
                view.setVisibility(View.VISIBLE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                Wish wish = wishList.get(i);
                // Removes the delivery at j from its wish, and removes the wish too when that
                // leaves it empty; the flat list is then rebuilt and redrawn.
                if (wish.getDeliveries() != null && wish.getDeliveries().size() >= j) {
                    wish.getDeliveries().remove(j);
                    if (wish.getDeliveries().size() == 0) {
                        wishList.remove(wish);
                    }
                }
                getDeliverysWithWish();
                adapterDeliveries.notifyDataSetChanged();
                // The header's selected tab lists anew, since a viewed or invited tab shows a
                // filtered copy that still holds the deleted delivery.
                HeaderWishDetail header = ((ActivityWishDetail) getActivity()).headerWishDetail;
                header.setAppliedType(header.appliedType);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Builds the fragment with the wishes' deliveries merged and sorted newest first. Every wish's
     * getDeliveries must be non-null, since ArrayList.addAll throws on null.
     */
    public static FragmentWishDeliverList newInstanceWith(List<Wish> wishList) {
        FragmentWishDeliverList fragmentSetList = new FragmentWishDeliverList();
        fragmentSetList.setWishList(wishList);

        List<Delivery> deliveries = new ArrayList<>();
        for (Wish wish : wishList) {
            deliveries.addAll(wish.getDeliveries());
        }
        Collections.sort(deliveries, new DeliveryComparator());
        fragmentSetList.deliveryLists = deliveries;

        return fragmentSetList;
    }

    // 按更新时间倒序
    public static class DeliveryComparator implements Comparator<Delivery> {
        @Override
        public int compare(Delivery delivery1, Delivery delivery2) {
            // Compares in reverse: with update times 5 and 9, comparing the 5 against the 9 gives
            // a positive result, so 9 sorts first.
            return delivery2.getUpdateTime().compareTo(delivery1.getUpdateTime());
        }
    }

    @Bind(R.id.ptrLayout)
    SwipeRefreshLayout ptrLayout;

    @Bind(R.id.autoLoadListView)
    AutoLoadListView autoLoadListView;

    /**
     * Flat, sorted list of all deliveries in wishList; getDeliverysWithWish replaces it with a new
     * list.
     */
    private List<Delivery> deliveryLists;

    AdapterDeliveries adapterDeliveries;

    /**
     * The wishes as the caller gave them; deletions and refreshes change these objects and this
     * list directly.
     */
    public List<Wish> wishList;

    public boolean isRemoveFromView = false;

    /**
     * Rebuilds deliveryLists from the current wishes the same way newInstanceWith does, assigning
     * a new list to the field.
     */
    public void getDeliverysWithWish() {
        List<Delivery> deliveries = new ArrayList<>();
        for (Wish wish : wishList) {
            deliveries.addAll(wish.getDeliveries());
        }
        Collections.sort(deliveries, new DeliveryComparator());
        deliveryLists = deliveries;
    }

    public FragmentWishDeliverList() {

    }

    public List<Wish> getWishList() {
        return wishList;
    }

    public void setWishList(List<Wish> wishList) {
        this.wishList = wishList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, both passing this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wishdeliverylist, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, as the method name asks. The event's item is
     * matched by reference against each delivery, with i counting wishes and j counting within a
     * wish. break leaves only the inner loop, so the scan goes on over the remaining wishes.
     */
    public void onEventMainThread(ItemDeleteEvent event) {
        int i = 0;
        for (Wish wish : wishList) {

            int j = 0;
            for (Delivery delivery : wish.getDeliveries()) {
                if (event.getItem() == delivery) {
                    deleteJob(event.getView(), i, j);
                    break;
                }
                j++;
            }
            i++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onViewCreated; before that there is nothing to redraw.
        if (adapterDeliveries != null) {
            adapterDeliveries.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (deliveryLists == null) {
            deliveryLists = new ArrayList<>();
        }
        // The adapter outlives view recreation while the fragment lives, so a new list view
        // reattaches to the same adapter and data.
        if (adapterDeliveries == null) {
            adapterDeliveries = new AdapterDeliveries(getActivity());
            adapterDeliveries.setItems(deliveryLists);

        }
        autoLoadListView.setAdapter(adapterDeliveries);
        // The list does no paging here; the footer loader is turned off.
        autoLoadListView.setDisableFooterLoading();

        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until the callback in reloadDate turns it off, whatever the
                // outcome.
                ptrLayout.setRefreshing(true);
                reloadDate();
            }
        });
        ptrLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3, R.color.refresh_progress_4);
    }

    /**
     * Refetches the timeline with a null request argument. On success it copies each matching
     * wish's deliveries and counter into the shown wishes, matched by id, and wishes without a
     * match keep their old data. An error only shows a toast.
     */
    public void reloadDate() {
        WishDeliveryListRequest wishDeliveryListRequest = new WishDeliveryListRequest(null);
        BaseCallback<PageModel<HomeItemWrap>> loadCallback =
                new BaseCallback<PageModel<HomeItemWrap>>() {
                    @Override
                    public void onCompleted(Exception e, PageModel<HomeItemWrap> result, BaseStatus baseStatus) {
                        ptrLayout.setRefreshing(false);
                        if (e != null) {
                            UIManager.getInstance().showNoticeWithEx(e);
                        } else if (result != null && result.getDataList() != null) {
                            // The shown wishes take the applications the timeline now gives them,
                            // in place, so the lists the header handed the adapter change too.
                            for (HomeItemWrap item : result.getDataList()) {
                                for (Wish wish : wishList) {
                                    if (item.getWish() != null && item.getWish().getDeliveries() != null && wish.getId().equals(item.getWish().getId())) {
                                        wish.getDeliveries().clear();
                                        wish.getDeliveries().addAll(item.getWish().getDeliveries());
                                        wish.setCounter(item.getWish().getCounter());
                                    }
                                }
                            }
                            getDeliverysWithWish();
                            adapterDeliveries.notifyDataSetChanged();
                            // The header shows the new counts, and its selected tab lists anew.
                            HeaderWishDetail header = ((ActivityWishDetail) getActivity()).headerWishDetail;
                            header.setWish(header.wish);
                            header.setAppliedType(header.appliedType);
                        }
                    }
                };
        wishDeliveryListRequest.run(ptrLayout.getContext(), loadCallback);
    }

}
