/*
 * Grid of individuation items the user can check, capped at three. setType loads the items for a
 * type from ConfigFileStore into a new adapter and installs the click rule. setDefaultCheckItems
 * pre-checks items by code, and getCheckItems maps checked positions back to adapter items.
 * setType must come before setDefaultCheckItems, since the matching uses the loaded list.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.jianzhao.R;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.wish.model.IndividuationItem;

import java.util.ArrayList;
import java.util.List;

public class IndividuationPickerView extends LinearLayout {
    @Bind(R.id.edit_job_view)
    GridView gridView;
    AdapterIndividuationChoose adapterIndividuationChoose;
    /**
     * defaultItems is the list loaded for the current type; defaultCheckItems is the last
     * preselection passed in.
     */
    List<IndividuationItem> defaultItems, defaultCheckItems;
    private String type;

    public IndividuationPickerView(Context context) {
        super(context);
    }

    public IndividuationPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndividuationPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndividuationPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The array can hold false entries for positions that were unchecked, so only true values are
     * kept. For example, entries {1:true, 4:false, 6:true} yield the adapter items at 1 and 6.
     */
    public List<IndividuationItem> getCheckItems() {
        List<IndividuationItem> individuationItems = new ArrayList<>();
        SparseBooleanArray sparseBooleanArray = gridView.getCheckedItemPositions();
        int count = sparseBooleanArray.size();
        for (int i = 0; i < count; i++) {
            int key = sparseBooleanArray.keyAt(i);
            boolean state = sparseBooleanArray.valueAt(i);
            sparseBooleanArray.get(i);
            if (state) {
                individuationItems.add(adapterIndividuationChoose.getItem(key));
            }
        }
        return individuationItems;
    }


    public List<IndividuationItem> getDefaultCheckItems() {
        return defaultCheckItems;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Looks up each preselected code in defaultItems and checks the first position with the same
     * code; codes with no match are skipped. Checking here bypasses the click listener, so the
     * count check runs only on user taps.
     */
    public void setDefaultCheckItems(List<IndividuationItem> defaultCheckItems) {
        this.defaultCheckItems = defaultCheckItems;
        for (IndividuationItem item : defaultCheckItems) {
            int index = 0;
            for (IndividuationItem individuationItem : defaultItems) {
                if (item.getCode().equals(individuationItem.getCode())) {
                    gridView.setItemChecked(index, true);
                    break;
                }
                index++;
            }
        }
    }

    public void setType(String type) {
        this.type = type;
        defaultItems = ConfigFileStore.getInstance().getIndividuationItems(type);
        adapterIndividuationChoose = new AdapterIndividuationChoose(getContext());
        adapterIndividuationChoose.setItems(defaultItems);
        gridView.setAdapter(adapterIndividuationChoose);
        adapterIndividuationChoose.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At most three items may be checked
                int count = gridView.getCheckedItemCount();
                // The tap has already checked the item when this runs, so a fourth check is undone
                // at once and a notice shown. For example, with three checked, tapping a fourth
                // makes the count 4, which reverts it.
                if (count > 3) {
                    gridView.setItemChecked(position, false);
                    UIManager.getInstance().showNoticeToastId(R.string.individuation_max_notice);
                }
            }
        });
    }
}
