/*
 * Shows a company's benefit data as a list of sections and lets the user ask HR to fill in more.
 * setCompanyBenefit rebuilds the row models through initItems and hands them to the adapter.
 * onViewCreated builds the list, loads the ids already pushed from the cache and installs an
 * empty-state footer. Both the empty-state button and the push footer mark the current benefit id
 * as pushed and call pushHR, which sends the request and, on success, saves the id list back under
 * the cache key onViewCreated reads.
 */
package com.i.jianzhao.ui.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.CompanyBenefit;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.PushHRKuisiRequest;
import com.i.api.request.base.BaseCallback;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseFragment;
import com.i.jianzhao.data.WADataCache;
import com.i.jianzhao.ui.details.kuisi.AdapterLayoutView;
import com.i.jianzhao.ui.details.kuisi.BaseItemModel;
import com.i.jianzhao.ui.details.kuisi.SectionTitle;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.NoticeFootView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情的亏不亏tab页面
 */
public class FragmentCompanyKuisi extends BaseFragment {

    @Bind(R.id.listView)
    AutoLoadListView listView;

    public int scrollIndex = 0;

    /**
     * Row models in display order; each initItems call replaces the whole list, so the adapter
     * must be given the new list after every rebuild.
     */
    List<BaseItemModel> itemList;
    /**
     * Source for every content row; while it is null, initItems yields an empty list.
     */
    CompanyBenefit companyBenefit;

    AdapterLayoutView adapterLayoutView;
    /**
     * Ids of benefits the user has already pushed; both push buttons share this list, and it
     * persists under the key used in pushHR and onViewCreated.
     */
    ArrayList<String> pushedIdList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_kuisi, container, false);
    }

    /**
     * Footer shown under short lists; it is inflated in onViewCreated, and setCompanyBenefit uses
     * it without a null check.
     */
    LinearLayout pushFooterView;
    TextView pushFooterTextView;

    /**
     * Builds a section title row that pairs the header layout with a SectionTitle carrying the
     * given text.
     */
    private BaseItemModel getHeaderModel(String title){
        BaseItemModel model = new BaseItemModel();
        model.setLayoutId(R.layout.item_view_comp_header);
        SectionTitle sectionTitle = new SectionTitle();
        sectionTitle.setTitle(title);
        model.setTypeObject(sectionTitle);
        return model;
    }

    /**
     * Builds a content row; the layout id decides which part of the benefit is shown, while every
     * content row refers to the same companyBenefit object.
     */
    private BaseItemModel getKuisiModel(int layoutId){
        BaseItemModel model = new BaseItemModel();
        model.setLayoutId(layoutId);
        model.setTypeObject(companyBenefit);
        return model;
    }

    /**
     * Does nothing while no benefit is set. Inside the callback the id is read again from the
     * field, so it reflects whatever benefit is current when the reply arrives.
     */
    final void pushHR(){
        if (companyBenefit != null){
            new PushHRKuisiRequest(companyBenefit.getId()).run(getActivity(), new BaseCallback<BaseStatus>() {
                @Override
                public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus statusData) {
                    // Only a reply without an error and with a non-empty id is recorded; otherwise
                    // the list is left as it is and nothing is saved.
                    if (e == null && !TextUtils.isEmpty(companyBenefit.getId())) {
                        if (pushedIdList == null) {
                            pushedIdList = new ArrayList<String>();
                        }
                        pushedIdList.add(companyBenefit.getId());
                        // Saves the whole list, not just the new id, under the key that
                        // onViewCreated reads back.
                        WADataCache.getInstance().saveObjectToCacheByKey(pushedIdList, "CACHE_KEY_PUSH_BENEFIT_LIST");
                    }
                }
            });
        }
    }

    /**
     * Scroll listener supplied from outside; stored so it can be attached once the list exists and
     * so the empty footer can call it.
     */
    AbsListView.OnScrollListener onScrollListener;
    public AbsListView.OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /**
     * Always starts from a fresh list. The summary row comes first and has no title; each later
     * section adds a title row and then a content row. Example: if getDailies is non-null,
     * isProbation is true and every other check fails, the list has four rows (title, day, title,
     * probation). With every section present it holds fifteen rows.
     */
    public void initItems(){
        itemList = new ArrayList<>();

        if (companyBenefit != null){
            // The summary row appears if there is a monthly salary item, any benefit or any leave
            // day.
            if (companyBenefit.getMonthSalaryItem()!= null || (companyBenefit.getBenefitCount() > 0 || companyBenefit.allLeaveDayCount()>0)) {
                itemList.add(getKuisiModel(R.layout.item_view_comp_kuisi));
            }
            if (companyBenefit.getDailies() != null){
                itemList.add(getHeaderModel("你在这里的一天"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_day));
            }
            // One bonus section covers monthly, seasonal and yearly bonuses; any one of them is
            // enough to show it.
            if (companyBenefit.getMonthBonusItem() != null || companyBenefit.getYearBonusItem() != null || companyBenefit.getSeasonBonusItem() != null) {
                itemList.add(getHeaderModel("奖金"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_bonus));
            }
            if (companyBenefit.isProbation()) {
                itemList.add(getHeaderModel("试用期"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_probation));
            }
            if (companyBenefit.getHouseBonus() > 0) {
                itemList.add(getHeaderModel("应届生住房补助"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_house));
            }
            if (companyBenefit.getHolidayBonus() > 0) {
                itemList.add(getHeaderModel("过节费"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_holiday));
            }
            if (companyBenefit.showLeaveDay()) {
                itemList.add(getHeaderModel("带薪假期"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_leaves));
            }
            // A positive benefit count also adds the summary row at the top, so this section never
            // appears without it.
            if (companyBenefit.getBenefitCount() > 0) {
                itemList.add(getHeaderModel("福利"));
                itemList.add(getKuisiModel(R.layout.item_view_comp_bonus_item));
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initItems();

        // Loads the ids pushHR saved under the same key; a null result is replaced below so later
        // contains checks always have a list.
        pushedIdList = (ArrayList<String>) WADataCache.getInstance().getDataByKey("CACHE_KEY_PUSH_BENEFIT_LIST",
            new TypeToken<List<String>>() {
            }.getType());
        if (pushedIdList == null) {
            pushedIdList = new ArrayList<String>();
        }
        // Inflated without a parent; setCompanyBenefit attaches it to the list or detaches it.
        pushFooterView = (LinearLayout) getLayoutInflater(savedInstanceState).inflate(R.layout.item_view_krs_push, null);

        //header placeholder
        LinearLayout placeholderView = new LinearLayout(getActivity());
        // A one-pixel-high header row. It is added before setAdapter, which older ListView
        // versions require for header views.
        placeholderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView.addHeaderView(placeholderView);

        //items
        if (adapterLayoutView == null) {
            // The adapter lives in a field, so an adapter from an earlier view of this fragment is
            // reused.
            adapterLayoutView = new AdapterLayoutView(getActivity());
        }

        adapterLayoutView.setItems(itemList);
        listView.setAdapter(adapterLayoutView);
        adapterLayoutView.notifyDataSetChanged();
        // Passes the row count so the list can choose its footer state.
        listView.changeFooterView(adapterLayoutView.getCount());

        pushFooterTextView = (TextView) pushFooterView.findViewById(R.id.txtSubmit);
        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public NoticeFootView getEmptyContentFooter() {
                NoticeFootView emptyBottom = NoticeFootView.newInstance(getActivity());
                emptyBottom.setMsgLine1Text("暂无福利待遇信息");
                emptyBottom.setIcon(R.drawable.bg_empty_3);
                // When the empty footer is built, reports a scroll with all counts zero to the
                // outside listener, as if the list sat at the top.
                if (onScrollListener != null){
                    onScrollListener.onScroll(listView, 0, 0, 0);
                }

                final TextView pushBtn = (TextView) emptyBottom.findViewById(R.id.m_action_button);
                pushBtn.setBackgroundResource(R.drawable.btn_empty_2);

                // With no benefit set, the button gets no further setup here.
                if (companyBenefit != null) {
                    // An id pushed earlier, in this session or a past one, shows a disabled button
                    // straight away.
                    if (pushedIdList.contains(companyBenefit.getId())) {
                        pushBtn.setEnabled(false);
                        pushBtn.setText("催过了");
                        pushBtn.setTextColor(getResources().getColor(R.color.font_color_2));
                        pushBtn.setVisibility(View.VISIBLE);
                    } else {
                        pushBtn.setTextColor(getResources().getColor(R.color.Text2));
                        emptyBottom.setActionBtnText("催HR完善信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Marks the id before the request runs, so the button stays
                                // disabled for this view even if the request fails and nothing is
                                // saved.
                                pushedIdList.add(companyBenefit.getId());
                                pushBtn.setEnabled(false);
                                pushBtn.setText("催过了");
                                pushBtn.setTextColor(getResources().getColor(R.color.font_color_2));
                                pushHR();
                            }
                        });
                    }
                }
                return emptyBottom;
            }

            @Override
            public void footViewVisible() {

            }
        });

        // Attaches a listener that was set before the view existed; setOnScrollListener covers
        // listeners set later.
        if (onScrollListener != null){
            listView.setOnScrollListener(onScrollListener);
        }

        // Turns off footer-driven loading, since all rows come from one benefit object.
        listView.setDisableFooterLoading();
    }

    /**
     * Rebuilds the rows for the new benefit and sets up the push footer. It uses listView,
     * pushFooterView and pushFooterTextView, so it expects onViewCreated to have run first.
     */
    public void setCompanyBenefit(CompanyBenefit companyBenefit) {
        this.companyBenefit = companyBenefit;

        initItems();
        if (adapterLayoutView != null) {
            adapterLayoutView.setItems(itemList);
            adapterLayoutView.notifyDataSetChanged();
            listView.changeFooterView(adapterLayoutView.getCount());
        }

        // The push footer shows only when there are 1 to 6 rows. Example: the four-row list above
        // shows it, while an empty list or a fifteen-row list removes it.
        if (itemList.size() <= 0 || itemList.size() > 6){
            listView.removeFooterView(pushFooterView);
            pushFooterView.setVisibility(View.GONE);
        }else {
            pushFooterView.setVisibility(View.VISIBLE);
            listView.addFooterView(pushFooterView);
        }

        // Same pushed check as the empty-state button, so both buttons reflect one shared id list.
        if (this.companyBenefit!=null && pushedIdList.contains(this.companyBenefit.getId())) {
            pushFooterTextView.setEnabled(false);
            pushFooterTextView.setText("催过了");
            pushFooterTextView.setTextColor(getResources().getColor(R.color.gray_white));
        } else {
            pushFooterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pushedIdList.add(companyBenefit.getId());
                    pushFooterTextView.setEnabled(false);
                    pushFooterTextView.setText("催过了");
                    pushFooterTextView.setTextColor(getResources().getColor(R.color.gray_white));
                    pushHR();
                }
            });
            pushFooterTextView.setTextColor(getResources().getColor(R.color.Text2));
        }

    }

    /**
     * Takes effect at once if the list exists; otherwise onViewCreated attaches the stored
     * listener.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        if (listView != null){
            listView.setOnScrollListener(onScrollListener);
        }
    }
}
