/*
 * A ListView that asks a FooterStateListener to load more rows when scrolling comes to rest with
 * the end of the list in view, and manages a footer that holds a NoticeFootView. init registers
 * the view as its own scroll listener. A listener set by a caller is kept in mScrollListener and
 * gets every scroll event after the view's own handling. onScroll records whether the end is
 * visible in mLastItemVisible, and onScrollStateChanged reads that flag when scrolling stops.
 * changeFooterView switches between an empty-content footer supplied by the listener and the reset
 * loading footer. disableFooterLoading and isNoDateError block further load requests.
 */
package com.i.jianzhao.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.ResUtil;
import com.i.jianzhao.WApplication;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * When this is null, changeFooterView does nothing and onScrollStateChanged never asks for
     * more rows.
     */
    public FooterStateListener mFooterListener;
    /**
     * Written by onScroll and read by onScrollStateChanged when scrolling becomes idle.
     */
    boolean mLastItemVisible;
    private NoticeFootView mNoticeFootView;
    private OnScrollListener mScrollListener;
    /**
     * Wrapper added once as a non-selectable list footer; NoticeFootView instances are added to it
     * and removed from it, so the list's footer count never changes.
     */
    private LinearLayout footerView;
    private FrameLayout headerMarginView1;
    private boolean disableFooterLoading = false;
    /**
     * Becomes true once the content is found to be taller than the list; setAdapter clears it so
     * the check runs again for new data.
     */
    private boolean couldScroll = false;
    /**
     * True while the empty-content footer is shown; until a non-empty result clears it,
     * onScrollStateChanged makes no load request.
     */
    private boolean isNoDateError = false;

    public AutoLoadListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * A total of zero counts as empty.
     */
    public void changeFooterView(int total) {
        changeFooterView(total == 0);
    }

    public void changeFooterView(boolean isEmpty) {
        if (mFooterListener != null) {
            // Empty result: the current footer is stopped, hidden and detached, then replaced by
            // the listener's empty footer, which may be null.
            if (isEmpty) {
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setAlpha(0);
                    mNoticeFootView.setVisibility(View.GONE);
                    footerView.removeView(mNoticeFootView);
                    mNoticeFootView = null;
                }
                mNoticeFootView = mFooterListener.getEmptyContentFooter();
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setVisibility(View.VISIBLE);
                    footerView.addView(mNoticeFootView);
                    footerView.setVisibility(View.VISIBLE);
                }
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                }
                // Set even if the listener returned no footer, so loading stays blocked either
                // way.
                isNoDateError = true;
            } else {
                if (disableFooterLoading) {//如果禁用自动加载footer了就让footer不再显示
                    if (mNoticeFootView != null) {
                        mNoticeFootView.stopLoading();
                        mNoticeFootView.setVisibility(View.GONE);
                        footerView.removeView(mNoticeFootView);
                    }
                } else {
                    if (isNoDateError) {
                        isNoDateError = false;
                    }
                    // Non-empty result with loading enabled: clear the empty flag and put the
                    // footer back in its reset state.
                    resetFooterView();
                }
            }
        }
    }

    /**
     * True only if the content is taller than the visible area by more than 44dp (88 px in the
     * layout editor). Example: scroll range 1000, extent 900, 44dp = 88 px at density 2, 1000 -
     * 900 - 88 = 12 > 0 gives true.
     */
    public boolean couldLargeToScroll() {
        boolean result = true;
        int childTotalHeight = this.computeVerticalScrollRange();
        int listHeight = this.computeVerticalScrollExtent();
        if (this.isInEditMode()) {
            if (childTotalHeight - listHeight - 88 <= 0) {
                result = false;
            }
        } else if (childTotalHeight - listHeight - DensityUtil.dip2px(getContext(), 44) <= 0) {
            result = false;
        }
        return result;
    }

    /**
     * 清除所有分割线
     */
    public void disableSepLine() {
        setDividerHeight(0);
        setDivider(null);
    }

    /**
     * 启用自动加载
     */
    public void enableFooterLoading() {
        // Only shows the footer again; isNoDateError is left as it is.
        disableFooterLoading = false;
        if (mNoticeFootView != null) {
            mNoticeFootView.setVisibility(View.VISIBLE);
        }
    }

    public FooterStateListener getFooterListener() {
        return mFooterListener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // For auto loading.
        if (firstVisibleItem == 0 && !couldScroll) {
            // While the list sits at the top and is not yet known to scroll, check again. Content
            // that is too short stops the footer animation. The end check in the else branch runs
            // only once couldScroll is true or the first visible item is past 0.
            couldScroll = couldLargeToScroll();
            if (!couldScroll) {
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                }
            } else {
                if (mNoticeFootView != null) {
                    if (!disableFooterLoading) {
                        mNoticeFootView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (mFooterListener != null) {
                // Raw item count minus the one wrapper footer. Example: 2 headers, 20 rows and
                // the footer give totalItemCount 23 and actual 22. With firstVisibleItem 16 and 6
                // visible, 22 >= 22 marks the end as visible.
                int actual = totalItemCount - 1;
                mLastItemVisible = ((totalItemCount > 0) && (firstVisibleItem
                        + visibleItemCount >= actual));
            }
        }

        // For onScrollListener adapter
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A load is requested only when scrolling comes to rest with the end visible, not on each
        // scroll event. It is skipped while loading is disabled or the empty footer is shown.
        if (scrollState == SCROLL_STATE_IDLE && mFooterListener != null
                && mLastItemVisible) {
            if (!disableFooterLoading && !isNoDateError) {
                mFooterListener.footViewVisible();
                resetFooterView();
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 移除footer的加载
     */
    public void removeFooterLoadingView() {
        // Detaches the footer but keeps the reference, so resetFooterView and the visibility
        // setters still act on the detached view.
        if (mNoticeFootView != null) {
            footerView.removeView(mNoticeFootView);
        }
    }

    public void resetFooterView() {
        if (mNoticeFootView != null) {
            mNoticeFootView.reset();
        }
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Reset flag.
        couldScroll = false;
        super.setAdapter(adapter);
    }

    /**
     * Builds the footer wrapper and a fresh NoticeFootView on the first call only; later calls do
     * nothing.
     */
    public void setBottomMargin(int px) {
        if (footerView == null) {
            if (footerView == null) {
                footerView = new LinearLayout(getContext());
            }
            footerView.setOrientation(LinearLayout.VERTICAL);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            footerView.setLayoutParams(lp);
            // Passing false makes the footer unselectable. The wrapper must exist before any
            // method adds NoticeFootView children to it.
            this.addFooterView(footerView, null, false);

            mNoticeFootView = NoticeFootView.newInstance(getContext());
            footerView.addView(mNoticeFootView);
            mNoticeFootView.reset();
        }
    }

    /**
     * Hides the footer and blocks load requests; a later non-empty changeFooterView also detaches
     * it.
     */
    public void setDisableFooterLoading() {
        disableFooterLoading = true;
        if (mNoticeFootView != null) {
            mNoticeFootView.setVisibility(View.GONE);
        }
    }

    public void setFooterListener(FooterStateListener mFooterListener) {
        this.mFooterListener = mFooterListener;
    }

    /**
     * Always replaces the current footer with a new one built from resource ids.
     */
    public void setNoticeFooter(int mMsgLine1ResId, int mMsgLine2ResId,
            int mIconResId, int mActionBtnTextResId,
            OnClickListener mActionBtnListener
    ) {
        if (mNoticeFootView != null) {
            footerView.removeView(mNoticeFootView);
        }
        mNoticeFootView = NoticeFootView.newInstance(getContext());
        footerView.addView(mNoticeFootView);

        mNoticeFootView.setMsgLine1Text(mMsgLine1ResId);
        mNoticeFootView.setMsgLine2Text(mMsgLine2ResId);
        mNoticeFootView.setIcon(mIconResId);
        mNoticeFootView
                .setActionBtnText(mActionBtnTextResId, mActionBtnListener);
    }

    /**
     * Unlike the resource overload, this keeps the existing footer and creates one only if there
     * is none. Each string goes through ResUtil.localizedString with the application context.
     */
    public void setNoticeFooter(String mMsgLine1, String mMsgLine2,
            Drawable mIconResId, String mActionBtnText,
            OnClickListener mActionBtnListener
    ) {
        if (mNoticeFootView == null) {
            mNoticeFootView = NoticeFootView.newInstance(getContext());
            footerView.addView(mNoticeFootView);
        }
        mNoticeFootView
                .setMsgLine1Text(ResUtil.localizedString(mMsgLine1, WApplication.getContext()));
        mNoticeFootView
                .setMsgLine2Text(ResUtil.localizedString(mMsgLine2, WApplication.getContext()));
        mNoticeFootView.setIcon(mIconResId);
        mNoticeFootView.setActionBtnText(ResUtil.localizedString(mActionBtnText,
                WApplication.getContext()), mActionBtnListener);
    }

    /**
     * Wraps the listener so positions count rows of the wrapped adapter only. Example: 2 headers
     * and 10 rows: raw 5 is passed as 3, raw 1 becomes -1 and is dropped as a header, and raw 12
     * becomes 10 and is dropped as the footer.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter hvadapter;
                    hvadapter = (HeaderViewListAdapter) adapter;
                    position -= hvadapter.getHeadersCount();
                    // 如果点击的footerView
                    if (position >= hvadapter.getWrappedAdapter().getCount()) {
                        return;
                    }
                    // position < 0 headerView
                    if (position < 0) {
                        return;
                    }
                }
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    /**
     * Stores the listener without registering it, so the view stays the registered listener and
     * passes events on itself.
     */
    @Override
    public void setOnScrollListener(OnScrollListener nScrollListener) {
        mScrollListener = nScrollListener;
    }

    private void init() {
        // Goes through super because the override only stores the listener.
        super.setOnScrollListener(AutoLoadListView.this);
        // Creates the footer wrapper and the default NoticeFootView during construction, so
        // footerView is not null afterwards.
        setBottomMargin(0);
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    public interface FooterStateListener {
        /**
         * 滑动到底部停止时回调
         */
        void footViewVisible();

        /**
         * 数据为空时显示的footer
         */
        NoticeFootView getEmptyContentFooter();

    }
}
