/*
 * Offers a horizontal row of search conditions and reports the one tapped. newInstance inflates
 * the layout. onFinishInflate binds the list and fills an AdapterSearchCondition with
 * SearchConditionItem's default items. It also installs a click handler that marks the tapped row
 * checked and passes its item to selectConditionListener. Callers set that public listener and
 * call reloadDate to redraw the rows after the items change.
 */
package com.i.jianzhao.ui.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.request.base.RequestParams;
import com.i.core.ui.HorizontalListView;
import com.i.jianzhao.R;
import com.i.jianzhao.model.SearchConditionItem;

/**
 * @className ViewSearchConditionsSelect
 */
public class ViewSearchConditionsSelect extends RelativeLayout {

    public static ViewSearchConditionsSelect newInstance(Context context) {
        // With a null root, inflate returns the layout's root view itself, so the cast holds only
        // if that root is this class.
        return (ViewSearchConditionsSelect) inflate(context, R.layout.view_search_conditions_select, null);
    }

    @Bind(R.id.listView)
    HorizontalListView listView;
    AdapterSearchCondition adapter;
    RequestParams conditionParams = new RequestParams();

    public ViewSearchConditionsSelect(Context context) {
        super(context);
    }

    public ViewSearchConditionsSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewSearchConditionsSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewSearchConditionsSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        adapter = new AdapterSearchCondition(getContext());
        adapter.setItems(SearchConditionItem.getDefaultItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ItemViewSearchCondition) view).setChecked(true);
                SearchConditionItem item = (SearchConditionItem) adapter.getItem(position);
                // With no listener set, a tap still changes the row's look but reports nothing.
                if (selectConditionListener != null) {
                    selectConditionListener.onConditionSelect(item);
                }
            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Does nothing before onFinishInflate has created the adapter.
     */
    public void reloadDate() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public SelectConditionListener selectConditionListener;

    public interface SelectConditionListener {
        void onConditionSelect(SearchConditionItem item);
    }
}
