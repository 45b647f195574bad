/*
 * Lists past searches stored through SearchHistoryDbHelper, narrows them as the user types, and
 * hands a tapped entry to a listener. doSearch saves a keyword as a history record.
 * doSuggestionSearch refills the adapter with either the whole history or the entries matching the
 * typed text. Suggestions can only show after onViewCreated has created the adapter; until then
 * doSuggestionSearch does nothing. The full history is loaded the first time the view appears.
 */
package com.i.jianzhao.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.data.SearchHistoryDbHelper;
import com.i.jianzhao.model.SearchHistory;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;

public class FragmentSearchHistory extends BaseFragment{
    @Bind(R.id.list_view)
    AutoLoadListView listView;
    /**
     * Created in onViewCreated and null before it, which doSuggestionSearch uses as its guard.
     */
    AdapterSearchHistory historyAdapter;
    SearchHistoryDbHelper historyDbHelper;

    SearchHistorySelectedListener selectHistoryListener;

    public void doSearch(String keyWords) {
        // This can run before onViewCreated has created the helper, so the helper is built here on
        // demand.
        if (historyDbHelper == null) {
            historyDbHelper = new SearchHistoryDbHelper(getActivity());
        }
        SearchHistory searchHistory = new SearchHistory();
        // The keyword serves as both id and display name; the same 0 is passed to the history
        // queries in doSuggestionSearch.
        searchHistory.setSearchType(0);
        searchHistory.setSearchId(keyWords);
        searchHistory.setSearchName(keyWords);
        historyDbHelper.record(searchHistory);
    }

    public void doSuggestionSearch(String keyWords) {
        if (historyAdapter != null) {
            // Empty text shows the whole history; any other text shows only the entries matching
            // it.
            if (StringUtil.isEmpty(keyWords)) {
                historyAdapter.setItems(historyDbHelper.getHistory(0));
            } else {
                historyAdapter.setItems(historyDbHelper.getSuggestionHistory(keyWords, 0));
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_search_history, container, false);
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        doSuggestionSearch("");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Replaces any helper that doSearch created earlier.
        historyDbHelper = new SearchHistoryDbHelper(getActivity());
        historyAdapter = new AdapterSearchHistory(getActivity());

        TextView headerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_history_header, null);
        listView.addHeaderView(headerView);
        listView.setAdapter(historyAdapter);
        // doSuggestionSearch fills the list in one go, so the auto-load footer is switched off.
        listView.setDisableFooterLoading();
        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(false);

        // One-dip divider line below the history list
        LinearLayout footerView = new LinearLayout(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getActivity(), 1.0f));
        footerView.setLayoutParams(layoutParams);
        footerView.setBackgroundResource(R.drawable.shape_divider_decor);
        listView.addFooterView(footerView);
        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public NoticeFootView getEmptyContentFooter() {
                NoticeFootView noticeFootView = new NoticeFootView(getActivity());
                // Supplies the footer that the list asks for as its empty-content view; the
                // button's click handler is empty.
                noticeFootView.setActionBtnText("no search content", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return noticeFootView;
            }

            @Override
            public void footViewVisible() {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored unless a listener has been set; the tapped entry is looked up
                // in the adapter by position.
                if (selectHistoryListener != null) {
                    SearchHistory searchHistory = historyAdapter.getItem(position);
                    selectHistoryListener.selectHistory(searchHistory);
                }
            }
        });
    }

    /**
     * Receives the history entry tapped in the list.
     */
    public interface SearchHistorySelectedListener {
        void selectHistory(SearchHistory searchHistory);
    }
}
