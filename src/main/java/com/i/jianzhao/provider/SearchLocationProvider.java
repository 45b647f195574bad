package com.i.jianzhao.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.wish.SearchLocation;
import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataConsumer.LoadingType;
import com.i.core.provider.DataProvider;
import com.i.jianzhao.system.ConfigFileStore;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;
import java.util.Locale;

/**
 * Places near a point whose name or address matches a keyword, page by page, from the place-search
 * server the remote config names: location_server holds its base URL, and a page is
 * GET <location_server>/search?keyword=&lat=&lng=&page=&page_size=, answered with a JSON array of
 * {title, address}. A page shorter than PAGE_SIZE is the last.
 */
public class SearchLocationProvider extends DataProvider<SearchLocation> {
    static final int PAGE_SIZE = 20;

    private String keyword;
    private double latitude;
    private double longitude;
    private int page;
    private int generation;

    public SearchLocationProvider(Context context, DataConsumer<List<SearchLocation>> consumer) {
        super(context, consumer);
    }

    /**
     * Starts a new search around the point; an empty keyword matches every place near it.
     */
    public void loadWith(String keyword, double latitude, double longitude) {
        this.keyword = keyword;
        this.latitude = latitude;
        this.longitude = longitude;
        loadNew();
    }

    @Override
    protected void load(final LoadingType type, final int loadId) {
        String server = ConfigFileStore.getInstance().getRemoteConfig().getLocationServer();
        if (TextUtils.isEmpty(server) || !server.startsWith("http")) {
            pageFailed(loadId, type, "no location server");
            return;
        }
        if (type == LoadingType.LOAD_NEW) {
            generation++;
        }
        final int loadGeneration = generation;
        final int nextPage = type == LoadingType.LOAD_NEW ? 1 : page + 1;
        Ion.with(context)
                .load(server.replaceAll("/+$", "") + "/search")
                .addQuery("keyword", keyword == null ? "" : keyword)
                .addQuery("lat", String.format(Locale.US, "%.6f", latitude))
                .addQuery("lng", String.format(Locale.US, "%.6f", longitude))
                .addQuery("page", String.valueOf(nextPage))
                .addQuery("page_size", String.valueOf(PAGE_SIZE))
                .as(new TypeToken<List<SearchLocation>>() {
                })
                .setCallback(new FutureCallback<List<SearchLocation>>() {
                    @Override
                    public void onCompleted(Exception e, List<SearchLocation> result) {
                        if (e != null || result == null) {
                            pageFailed(loadId, type, e != null ? e.getMessage() : "no answer");
                            return;
                        }
                        if (loadGeneration == generation) {
                            page = nextPage;
                        }
                        pageLoaded(loadId, type, result, result.size() < PAGE_SIZE);
                    }
                });
    }
}
