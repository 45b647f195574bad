/*
 * Shows the discovery list of web ads as a paged, cached list whose rows link to app screens or
 * web pages. The base PagedListFragment takes the adapter, provider, cache key and cache type from
 * the overrides here. Tapping a row logs its title and opens its URL.
 */
package com.i.jianzhao.ui.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.WebAd;
import com.i.api.request.WebAdRequest;
import com.i.core.provider.DataProvider;
import com.i.core.ui.BindableAdapter;
import com.i.jianzhao.base.PagedListFragment;
import com.i.jianzhao.provider.PagedProvider;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;

import java.lang.reflect.Type;
import java.util.List;

public class FragmentRcdAdList extends PagedListFragment<WebAd> {
    @Override
    public BindableAdapter<WebAd> getAdapter() {
        return new AdapterWebAd(getActivity());
    }

    @Override
    public String getCacheKey() {
        // The class's toString gives one fixed cache key that every instance of this list shares.
        return this.getClass().toString();
    }

    @Override
    public Type getCacheType() {
        // A list of WebAd, so cached data can be read back in that form.
        return new TypeToken<List<WebAd>>(){}.getType();
    }

    @Override
    public DataProvider<WebAd> getProvider() {
        return new PagedProvider<>(getActivity(), this, new WebAdRequest(null));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, WebAd item) {
        UMengKey.addEvent(getActivity(), "discovery_item_tap", "url_title", item.getTitle());
        if (!TextUtils.isEmpty(item.getUrl())) {
            // URLs in the app's own scheme are routed directly; any other non-empty URL is wrapped
            // into an in-app web view route. An empty or null URL opens nothing, though the tap is
            // still logged.
            if (item.getUrl().startsWith("com.want.you")) {
                UrlMap.startActivityWithUrl(item.getUrl());
            } else {
                UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl(item.getUrl()));
            }
        }
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        listView.setDivider(null);

        // The header is added only when the remote config enables it, and only on first
        // appearance.
        if (ConfigFileStore.getInstance().getRemoteConfig().getShowWechatHeader()) {
            View headerView = HeaderDiscovery.newInstance(getActivity());
            listView.addHeaderView(headerView);
        }
        listView.setBackgroundColor(Color.WHITE);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
    }
}
