package com.i.core.provider;

/**
 * Receives what a DataProvider loads. D is what one delivery holds, e.g. List<Job>: all items
 * loaded so far.
 */
public interface DataConsumer<D> {

    enum LoadingType {
        /**
         * The first page, loaded anew (first load and pull to refresh): it replaces the items.
         */
        LOAD_NEW,
        /**
         * The next page, added after the items loaded so far.
         */
        LOAD_MORE,
    }

    void didFinishedLoadingData(DataProvider provider, D data, LoadingType type);

    void didLoadDataFail(DataProvider provider, String errorMessage, LoadingType type);
}
