/*
 * Abstract list fragment that shows data from a DataProvider through a BindableAdapter, with
 * swipe-to-refresh at the top and loading of further pages when the list footer scrolls into view.
 * onViewCreated binds views, creates the provider and adapter only if they are still null, and
 * wires the refresh, footer and click listeners. On first appearance it registers with EventBus,
 * shows cached items when a cache key is given, and then starts a fresh load. Results arrive
 * through didFinishedLoadingData or didLoadDataFail, which replace the items, set the footer state
 * and cache first-page data. EventBus events replace or animate-delete rows matched by an id read
 * through reflection, and onDestroy unregisters and detaches the provider.
 */
package com.i.jianzhao.base;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.BaseTypeChangedEvent;
import com.i.jianzhao.base.event.ItemDeleteEvent;
import com.i.jianzhao.data.WADataCache;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * 带有下拉刷新和底部自动加载更多的功能的listfragment
 */
public abstract class PagedListFragment<T> extends BaseFragment implements DataConsumer<List<T>> {


    /**
     * Set by ButterKnife in onViewCreated; its footer triggers loadNext and shows the empty or
     * error notices.
     */
    @Bind(R.id.list)
    public AutoLoadListView listView;

    @Bind(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout ptrLayout;

    /**
     * Kept across view recreation, because onViewCreated only calls getProvider while this is
     * null; onDestroy clears its consumer.
     */
    DataProvider<T> provider;
    /**
     * Also kept across view recreation; onViewCreated treats a non-null adapter as reused and
     * recomputes the footer from its current count.
     */
    BindableAdapter<T> adapter;

    public int scrollIndex = 0;
    /**
     * One-way switch: once set, every finished load disables footer loading, whatever the provider
     * reports.
     */
    private boolean disableLoadMore;

    private int lastVisibleItem;

    /**
     * Stored so that a listener set before the view exists can be applied in onViewCreated.
     */
    private AbsListView.OnScrollListener onScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_main_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before ptrLayout and listView are used below, since both stay null until bound.
        ButterKnife.bind(this, view);
        if (provider == null) {
            provider = getProvider();
        }

        ptrLayout.setColorSchemeResources(R.color.bar_color, R.color.bar_color_yellow, R.color.bar_color_green, R.color.bar_color_purple);
        ptrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture already shows the spinner; it is stopped in
                // didFinishedLoadingData or didLoadDataFail.
                provider.loadNew();
            }
        });
        // 复用已有的adapter时，需要刷新footer
        boolean reusedAdapter = false;
        if (adapter == null) {
            adapter = getAdapter();
        }

        else {
            reusedAdapter = true;
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnClickListener);
        listView.setOnItemLongClickListener(mOnItemLongClickListener);
        // The footer coming into view requests the next page; for an empty list the footer shows
        // getEmptyFooter.
        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {

            @Override
            public void footViewVisible() {
                loadNext();
            }

            @Override
            public NoticeFootView getEmptyContentFooter() {
                return getEmptyFooter();
            }
        });

        if (onScrollListener != null) {
            listView.setOnScrollListener(onScrollListener);
        }
        // A reused adapter already holds items and no load callback will arrive yet, so the footer
        // is set from the existing count.
        if (reusedAdapter) {
            listView.changeFooterView(adapter.getCount());
        }
    }

    /**
     * Builds a new footer on each call with a single "no data" line; subclasses may override it.
     */
    public NoticeFootView getEmptyFooter() {
        NoticeFootView noticeFootView = NoticeFootView.newInstance(getActivity());
        noticeFootView.setMsgLine1Text("没有数据");
        return noticeFootView;
    }

    /**
     * 单个item点击
     * 
     * @param l
     *            listview
     * @param v
     *            item view
     * @param position
     *            item position
     * @param data
     *            data
     */
    protected void onListItemClick(ListView l, View v, int position, T data) {
    }

    /**
     * 单个item长按
     */
    protected boolean onListItemLongClick(ListView l, View v, int position, T data) {
        // Returning true consumes the long press by default.
        return true;
    }

    /**
     * @return the provider to load next page
     */
    public abstract DataProvider<T> getProvider();

    /**
     * @return the listview data adapter
     */
    public abstract BindableAdapter<T> getAdapter();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the spinner so it is not left showing while the fragment is stopped.
        ptrLayout.setRefreshing(false);
    }

    /**
     * 删除单条赏况
     */
    private void deleteCell(final View v, final int position) {
        collapse(v, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list hands the collapsed view to the next row, so it is shown whole again.
                v.clearAnimation();
                v.setVisibility(View.VISIBLE);
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setTranslationX(0);
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
                // Recomputes the footer so that a list emptied by this removal shows its empty
                // footer.
                listView.changeFooterView(adapter.getCount());
            }
        });
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // 如果有缓存，先显示缓存内容
        if (!TextUtils.isEmpty(getCacheKey()) && getCacheType() != null) {
            // Runs only when a subclass returns a non-empty getCacheKey; the unchecked cast relies
            // on getCacheType matching the data stored by didFinishedLoadingData.
            List<T> cacheVal = (List<T>) WADataCache.getInstance().getDataByKey(getCacheKey(), getCacheType());
            if (cacheVal != null && cacheVal.size() > 0) {
                adapter.setItems(cacheVal);
                adapter.notifyDataSetChanged();
            }
        }

        // Cached items stay visible until the load result replaces them; the spinner and the
        // loadNew call run 100 ms later on a Handler bound to this thread's looper.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrLayout.setRefreshing(true);
                provider.loadNew();
            }
        }, 100);
    }

    /**
     * Replaces the listed item that shares the event object's id; nothing happens if the event
     * object's id is empty.
     */
    public void onEventMainThread(BaseTypeChangedEvent<T> event) {
        // 假如在当前的list中找到同一id的item，就替换
        String dataId = getItemId(event.object);
        if (!TextUtils.isEmpty(dataId)) {
            T currentInListItem = null;
            for (T item : adapter.getItems()) {
                String itemId = getItemId(item);
                // An item with an empty id ends the search, so items after it are never compared.
                if (TextUtils.isEmpty(itemId)) {
                    break;
                }
                // There is no break, so when several items share the id, the last one wins.
                if (itemId.equals(dataId)) {
                    currentInListItem = item;
                }
            }

            if (currentInListItem != null) {
                // If the same instance is already in the list, it was changed in place and only
                // needs a redraw; otherwise replaceAll swaps every occurrence of the old instance.
                if (currentInListItem != event.object) {
                    Collections.replaceAll(adapter.getItems(), currentInListItem, event.object);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Position counts from 0 over the adapter items, and only the first item with a matching id is
     * deleted; two empty ids count as equal.
     */
    public void onEventMainThread(ItemDeleteEvent<T> event) {
        int position = 0;
        for (T item : adapter.getItems()) {
            if (getItemId(item).equals(getItemId((T) event.getItem()))) {
                deleteCell(event.getView(), position);
                break;
            }
            position++;
        }
    }

    /**
     * Invokes, with no arguments, each public method whose name starts with getId and casts the
     * result to String, so the last one returned by getMethods wins; returns "" when no such
     * method exists or the call throws IllegalAccessException or InvocationTargetException.
     */
    public String getItemId(T item) {
        String id = "";
        try {
            for (Method method : item.getClass().getMethods()) {
                if (method.getName().startsWith("getId")) {
                    id = (String) method.invoke(item);
                }
            }
        } catch (IllegalAccessException e) {
            id = "";
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            id = "";
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRequestFocus);
        }
        // Removes any sticky events of both types so they are not delivered to a later subscriber.
        EventBus.getDefault().removeStickyEvent(ItemDeleteEvent.class);
        EventBus.getDefault().removeStickyEvent(BaseTypeChangedEvent.class);
        EventBus.getDefault().unregister(this);
        if (provider != null) {
            // Stops the provider from reporting results to this destroyed fragment.
            provider.clearConsumer();
        }
    }

    /**
     * 滚动到底端加载更多
     */
    public void loadNext() {
        // Called when the list footer becomes visible.
        provider.loadMore();
    }

    /**
     * 当再次下拉刷新
     */
    public void refresh() {
        // Also used by the tap handlers of the empty and error views.
        ptrLayout.setRefreshing(true);
        provider.loadNew();
    }

    /**
     * data replaces the adapter's items for both loading types, so each result must carry the
     * whole list, not just one page; the footer is then sized from data.size().
     */
    @Override
    public void didFinishedLoadingData(DataProvider provider, List<T> data, LoadingType type) {

        // 关闭refresh动画
        ptrLayout.setRefreshing(false);

        adapter.setItems(data);
        // The provider's no-more-data flag sets footer loading first; disableLoadMore can still
        // override it just below.
        if (provider.isNoMoreData) {
            listView.setDisableFooterLoading();
        }
        else {
            listView.enableFooterLoading();
        }

        if (disableLoadMore) {
            listView.setDisableFooterLoading();
        }

        listView.changeFooterView(data.size());
        adapter.notifyDataSetChanged();

        // Only LOAD_NEW results are cached, so a later visit starts from the first page and not
        // from pages loaded afterwards.
        if (type == LoadingType.LOAD_NEW) {
            onLoadNewFinished();

            //假如存在缓存的key指，把下载到的数据缓存
            if (!TextUtils.isEmpty(getCacheKey())) {
                // Saved under the same key that onViewAppearedFirstTime reads back on the next
                // first appearance.
                WADataCache.getInstance().saveObjectToCacheByKey(data, getCacheKey());
            }

        }
        else {
            onLoadMoreFinished();
        }

    }

    /**
     * load next时，成功后执行
     */
    public void onLoadMoreFinished() {
    }

    /**
     * load new时，成功后执行
     */
    public void onLoadNewFinished() {
    }

    /**
     * The error message goes into the footer only when the list is empty; with rows present, a
     * failure just stops the spinner and the rows stay.
     */
    @Override
    public void didLoadDataFail(DataProvider provider, String errorMessage, LoadingType type) {
        ptrLayout.setRefreshing(false);
        if (adapter.getCount() == 0) {
            listView.setNoticeFooter(errorMessage, null, null, null, null);
        }
    }

    private final Handler mHandler = new Handler();
    private final Runnable mRequestFocus = new Runnable() {
        public void run() {
            listView.focusableViewAvailable(listView);
        }
    };

    /**
     * Uses the raw list position as the adapter index; positions at or beyond the item count, such
     * as the footer, are ignored.
     */
    private final AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int headerViewCount = listView.getHeaderViewsCount();
            if (adapter != null && position < adapter.getCount()) {
                T data = adapter.getItem(position);
                onListItemClick((ListView) parent, view, position, data);
            }

        }
    };

    /**
     * Subtracts the header count to get the adapter index; taps past the items return false, so
     * the long press is not consumed.
     */
    private final AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            int headerViewCount = listView.getHeaderViewsCount();
            boolean isConsume = false;
            if (adapter != null && position - headerViewCount < adapter.getCount()) {
                T data = adapter.getItem(position - headerViewCount);
                return onListItemLongClick((ListView) parent, view, position - headerViewCount, data);
            }

            return isConsume;
        }
    };

    /**
     * 刷新listview
     */
    public void reloadWithAnimation() {
        if (provider != null) {
            ptrLayout.setRefreshing(true);
            provider.loadNew();
        }

    }

    /**
     * Over 300 ms, shrinks v's height from its measured height toward 0 while sliding it left by
     * the same fraction of its width. For example, at interpolatedTime 0.5 a 120 px row is 60 px
     * tall and sits at x = -width/2.
     */
    private void collapse(final View v, final Animation.AnimationListener listener) {
        final int initialHeight = v.getMeasuredHeight();
        final int initialWidth = v.getMeasuredWidth();

        // 高度收起的同时向左移出
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view instead of setting its height to 0; deleteCell's
                // end listener then restores height, visibility and translation.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                }
                else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);

                    v.setX(-(int) (initialWidth * interpolatedTime));

                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that the animation changes the view's bounds, since it
                // resizes the height.
                return true;
            }
        };

        if (listener != null) {
            anim.setAnimationListener(listener);
        }

        anim.setDuration(300);
        v.startAnimation(anim);
    }

    /**
     * Builds a full-width panel as tall as the list that reruns refresh on tap; before layout,
     * listView.getHeight() is 0.
     */
    private View createDefaultEmptyView() {
        RelativeLayout noDataLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_list_load_empty, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listView.getHeight());
        noDataLayout.setLayoutParams(params);
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        return noDataLayout;
    }

    /**
     * Same panel as the empty view, but inflated from the error layout and showing errorMsg in its
     * text line.
     */
    private View createDefaultErrorView(String errorMsg) {

        RelativeLayout noDataLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_list_load_error, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listView.getHeight());
        noDataLayout.setLayoutParams(params);
        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });
        TextView msgLine = (TextView) noDataLayout.findViewById(R.id.loadFailTextView);
        msgLine.setText(errorMsg);
        return noDataLayout;
    }

    private View createLoadingLayout() {
        RelativeLayout noDataLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_list_loading, null);
        return noDataLayout;
    }

    private View createErrorFooterLayout(String erroMessage) {
        return (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_list_loading_more, null);
    }

    /**
     * Hook for subclasses; the default builds the tap-to-refresh empty panel.
     */
    protected View createEmptyView() {
        return createDefaultEmptyView();
    }

    protected View createErrorView(String message) {
        return createDefaultErrorView(message);
    }

    /**
     * Applied at once if the view exists; otherwise onViewCreated applies the stored listener.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;

        if (listView != null) {
            listView.setOnScrollListener(onScrollListener);
        }
    }

    /**
     * A null or empty key turns off both reading and writing the cache; override it to enable
     * caching.
     */
    public String getCacheKey() {
        return null;
    }

    /**
     * Type passed to the cache on read; override it together with getCacheKey so it describes the
     * cached list.
     */
    public Type getCacheType() {
        return String.class;
    }

    /**
     * Takes effect at the next didFinishedLoadingData and cannot be undone.
     */
    public void setDisableLoadMore() {
        disableLoadMore = true;
    }
}
