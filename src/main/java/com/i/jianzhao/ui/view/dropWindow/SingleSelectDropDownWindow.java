/*
 * Shows a string list as a single-choice drop-down under a given point, with one row marked as
 * selected. Builder.show stores the parent view, copies the context into a new instance and calls
 * show(). That builds the list, wraps it in a DropDownWindow and wires the click handling. Tapping
 * a row closes the drop-down and forwards the tap to the caller's listener, and tapping the area
 * around the list only closes it.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.i.core.utils.DensityUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 单选下拉框
 */
public class SingleSelectDropDownWindow {
    /**
     * Set by Builder.show before show() runs; show() uses it for the adapter and for sizes.
     */
    Context context;
    ListView listView;
    private CheckListAdapter adapter;
    DropDownWindow dropDownWindow ;

    Builder builder;

    @SuppressLint("InflateParams")
    protected SingleSelectDropDownWindow(Builder builder) {
        this.builder = builder;
    }


    /**
     * 下拉列表，指定anchor view
     */
    public void show() {
        // Inflated with a null parent because the layout becomes the popup's content view rather
        // than part of an existing hierarchy.
        LinearLayout popDropList = (LinearLayout) LayoutInflater.from(builder.context).inflate(R.layout.pop_down_list_view,null);

        listView = (ListView) popDropList.findViewById(R.id.listView);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // The list is 50 dp-based units per row, capped at the 300 unit value. Three items give 3
        // × dip2px(50), below the cap, while eight give 8 × dip2px(50), which is cut to
        // dip2px(300).
        layoutParams.height = Math.min(DensityUtil.dip2px(context,50) * builder.arrayList.size(), DensityUtil.dip2px(context,300));

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new CheckListAdapter(context);
        adapter.setItems(builder.arrayList);
        listView.setAdapter(adapter);
        // In single-choice mode the ListView passes this check to its Checkable rows, which is
        // what shows the mark on the preselected row.
        listView.setItemChecked(builder.selectIndex, true);

        dropDownWindow = new DropDownWindow
                .Builder(context)
                .contentView(popDropList)
                .dropFromView(builder.dropParentView)
                .onDismissListener(builder.dismissListener)
                .positionY(builder.positionY,
                            Math.min(builder.arrayList.size() * DensityUtil.dip2px(builder.context, 50), DensityUtil.getScreenWidth(builder.context)))
                .show();
        // Clicks on the container that land outside the list rows dismiss the drop-down.
        popDropList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownWindow.dismissWindow();
            }
        });
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Closes the drop-down first; the listener below fires only while a window exists.
                if (dropDownWindow!=null){
                    dropDownWindow.dismissWindow();
                }
                if (builder.onItemClickListener != null && dropDownWindow!=null ){
                    // Moves the check mark to the tapped row before the caller is told of the new
                    // choice.
                    listView.setItemChecked(position,true);
                    builder.onItemClickListener.onItemClick(adapterView, view, position, id);
                }
            }
        });
    }

    public static class Builder {
        protected Context context;
        List<String> arrayList;
        AdapterView.OnItemClickListener onItemClickListener;
        PopupWindow.OnDismissListener dismissListener;
        int selectIndex;
        ViewGroup dropParentView;
        int positionY;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses screen coordinates, unlike DropDownWindow.belowView, which uses window coordinates.
         * A view at screen Y 300 that is 60 tall yields positionY 360.
         */
        public Builder belowView(View dropParentView) {
            int[] windowPos = new int[2];
            dropParentView.getLocationOnScreen(windowPos);
            this.positionY = windowPos[1] + dropParentView.getHeight();
            LogUtil.d("this.positionY:"+positionY);
            return this;
        }


        public Builder itemClickListener( AdapterView.OnItemClickListener onItemClickListener){
            this.onItemClickListener = onItemClickListener;
            return this;
        }


        /**
         * Requires a non-null list. The index is capped at the list size, so with three items an
         * index of 7 becomes 3.
         */
        public Builder items(ArrayList<String> arrayList,int selectIndex) {
            this.arrayList = arrayList;
            this.selectIndex = Math.min(selectIndex, arrayList.size());
            return this;
        }
        public Builder onDismissListener(PopupWindow.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        /**
         * items() must have been called first, because show() reads the list size and contents.
         */
        public SingleSelectDropDownWindow show(ViewGroup anchorView) {
            this.dropParentView = anchorView;
            SingleSelectDropDownWindow singleSelectDropDownWindow = new SingleSelectDropDownWindow(this);
            singleSelectDropDownWindow.context = context;
            singleSelectDropDownWindow.show();
            return singleSelectDropDownWindow;
        }

    }

}
