package com.i.jianzhao.provider;

import android.content.Context;
import android.text.TextUtils;

import com.i.api.NoWishCreateException;
import com.i.api.model.PageModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.PageRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.model.BaseType;
import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataProvider;
import com.i.jianzhao.system.UIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a PageRequest page by page. The first page is the request given here; each later page is
 * request.getNextRequest(next_page_id of the page before). A page whose paginator has no next
 * page id is the last one.
 */
public class PagedProvider<T extends BaseType> extends DataProvider<T> {

    private final PageRequest<PageModel<T>> request;
    private String nextPageId;
    private int lastLoadId;

    public PagedProvider(Context context, DataConsumer<List<T>> consumer, PageRequest<PageModel<T>> request) {
        super(context, consumer);
        this.request = request;
    }

    @Override
    protected void load(final DataConsumer.LoadingType type, final int loadId) {
        lastLoadId = loadId;
        PageRequest<PageModel<T>> pageRequest = type == DataConsumer.LoadingType.LOAD_NEW ? request : request.getNextRequest(nextPageId);
        pageRequest.run(context, new BaseCallback<PageModel<T>>() {
            @Override
            public void onCompleted(Exception e, PageModel<T> result, BaseStatus status) {
                if (loadId != lastLoadId) {
                    return;
                }
                if (e instanceof NoWishCreateException) {
                    // "No wish yet": the list is empty, and the screen shows its empty notice.
                    pageLoaded(loadId, type, new ArrayList<T>(), true);
                } else if (e != null) {
                    pageFailed(loadId, type, UIManager.errorMsgByEx(e));
                } else {
                    if (result != null && result.getDataList() != null) {
                        // The rows show the derived text (a job's salary...), filled in by decorate.
                        for (T item : result.getDataList()) {
                            item.decorate(context);
                        }
                    }
                    nextPageId = result == null || result.getPaginator() == null ? null : result.getPaginator().getNextPageId();
                    pageLoaded(loadId, type, result == null ? null : result.getDataList(), TextUtils.isEmpty(nextPageId));
                }
            }
        });
    }
}
