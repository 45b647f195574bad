/*
 * Hosts the discovery tab: an in-app web page under a header with a search box, an avatar and a
 * new-message dot. After binding, the header is moved below the status bar on KitKat and later,
 * the page is loaded, and the dot takes the visibility of the dot already held by the UIManager
 * singleton. The avatar and dot are then stored in that singleton, and onDestroyView removes them
 * again. Taps on the avatar and the search box open app-scheme routes through UrlMap.
 */
package com.i.jianzhao.ui.search;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UMengKey;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.WebViewInApp;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

public class FragmentDiscovery extends BaseFragment {
    @Bind(R.id.header_view)
    RelativeLayout headerView;

    @Bind(R.id.web_view)
    WebViewInApp webView;

    @Bind(R.id.new_message_view)
    ImageView noticeView;

    /**
     * Stored in UIManager as biaoGeAatar; it is also the tap target for openCousin.
     */
    @Bind(R.id.cousin_avatar)
    ImageView cousinAvatar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs a tab-click event only when the tab becomes visible, not when it is hidden; the
        // class name identifies which tab was shown.
        if (!hidden) {
            UMengKey.addEvent(getActivity(), "home_tabclick", "name", getClass().getName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the @Bind fields below, which stay null until then.
        ButterKnife.bind(this, view);
        // Push the header below the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tint = new SystemBarTintManager(getActivity());
            SystemBarTintManager.SystemBarConfig config = tint.getConfig();
            int titlebarHeight = config.getStatusBarHeight();
            ((RelativeLayout.LayoutParams) headerView.getLayoutParams()).setMargins(0, titlebarHeight, 0, 0);
        }

        webView.setUrl("http://api.app.example/mobile-web-app/");

        // The dot starts in the same visible or gone state as the dot held in UIManager; if none
        // is registered, the layout's default stays.
        if (UIManager.getInstance().messageFeedBackDotView != null) {
            noticeView.setVisibility(UIManager.getInstance().messageFeedBackDotView.getVisibility());
        }

        UIManager.getInstance().biaoGeAatar = cousinAvatar;
        UIManager.getInstance().messageFeedBackDotView2 = noticeView;
    }

    @Override
    public void onDestroyView() {
        // Drop this tab's views from the singleton so the old view tree can be collected.
        if (UIManager.getInstance().biaoGeAatar == cousinAvatar) {
            // Cleared only when the singleton still holds this fragment's own avatar, so a view
            // registered by another instance is left in place.
            UIManager.getInstance().biaoGeAatar = null;
        }
        if (UIManager.getInstance().messageFeedBackDotView2 == noticeView) {
            UIManager.getInstance().messageFeedBackDotView2 = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.cousin_avatar)
    public void openCousin() {
        UrlMap.startActivityWithUrl("com.want.you://feedback_conversation", Transaction.PRESENT_UP);
    }

    @OnClick(R.id.search_view)
    public void openSearch() {
        MobclickAgent.onEvent(getActivity(), "search_searchbox");
        UrlMap.startActivityWithUrl("com.want.you://search", Transaction.GROW_FADE);
    }
}
