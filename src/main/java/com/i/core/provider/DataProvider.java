package com.i.core.provider;

import android.content.Context;

import com.i.core.provider.DataConsumer.LoadingType;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page for one consumer. loadNew fetches the first page and replaces the
 * items; loadMore appends the next page. The consumer is always handed the whole list loaded so
 * far (the same list object, which it may edit in place).
 *
 * Subclasses fetch a page in load(type, ...) and answer with pageLoaded or pageFailed, passing back
 * the load id they were given. Answers of loads that a later loadNew has replaced are dropped.
 */
public abstract class DataProvider<T> {

    /**
     * True once a page said that nothing follows it; loadMore does nothing then.
     */
    public boolean isNoMoreData;

    protected Context context;
    private DataConsumer<List<T>> consumer;
    private final List<T> items = new ArrayList<>();

    private int loadId;
    private boolean loading;

    public DataProvider(Context context, DataConsumer<List<T>> consumer) {
        this.context = context;
        this.consumer = consumer;
    }

    /**
     * Fetches one page. type says which: LOAD_NEW the first, LOAD_MORE the one after the items
     * loaded so far.
     */
    protected abstract void load(LoadingType type, int loadId);

    /**
     * Starts over from the first page; a load still running is superseded.
     */
    public void loadNew() {
        loading = true;
        load(LoadingType.LOAD_NEW, ++loadId);
    }

    /**
     * Asks for the next page, unless a load is running or there is no more data.
     */
    public void loadMore() {
        if (loading || isNoMoreData) {
            return;
        }
        loading = true;
        load(LoadingType.LOAD_MORE, ++loadId);
    }

    /**
     * Called by the subclass with a fetched page; noMoreData when nothing follows it.
     */
    protected void pageLoaded(int loadId, LoadingType type, List<T> page, boolean noMoreData) {
        if (loadId != this.loadId) {
            return;
        }
        loading = false;
        if (type == LoadingType.LOAD_NEW) {
            items.clear();
        }
        if (page != null) {
            items.addAll(page);
        }
        isNoMoreData = noMoreData;
        if (consumer != null) {
            consumer.didFinishedLoadingData(this, items, type);
        }
    }

    protected void pageFailed(int loadId, LoadingType type, String errorMessage) {
        if (loadId != this.loadId) {
            return;
        }
        loading = false;
        if (consumer != null) {
            consumer.didLoadDataFail(this, errorMessage, type);
        }
    }

    /**
     * Detaches the consumer (when its screen goes away); later answers reach no one.
     */
    public void clearConsumer() {
        consumer = null;
    }
}
