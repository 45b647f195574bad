/*
 * Shows a drop-down list of items from which one is picked, with the current one checked. Builder
 * collects the items, turns each into a title string by reflection, finds the start index whose
 * title equals a key, and records a screen Y position. Builder.show stores the parent view, builds
 * the window, copies the context into it and only then calls show(), which inflates the list,
 * sizes it and opens a DropDownWindow. Picking a row or tapping outside the list dismisses the
 * window, and a pick is also passed to the caller's listener.
 */
package com.i.jianzhao.ui.view.dropWindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 下拉单选
 */
public class SingleSelectItemDropDownWindow<T> {
    /**
     * Settings collected by Builder; show() reads the items, titles, start index, parent view,
     * listeners and position from it.
     */
    Builder builder;
    DropDownWindow dropDownWindow;
    ListView listView;
    private CheckListAdapter adapter;
    /**
     * Assigned by Builder.show before show() runs; the list height and the adapter use it, so it
     * must be set first.
     */
    Context context;

    @SuppressLint("InflateParams")
    protected SingleSelectItemDropDownWindow(Builder<T> builder) {
        this.builder = builder;
    }

    public void show() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(builder.context).inflate(R.layout.checklist_drop_down_window, null);
        listView = (ListView) layout.findViewById(R.id.listview);


        // Each row counts as 50dp and the list is capped at 300dp: 4 items give 200dp, while 10
        // items would give 500dp and are cut to 300dp, so the list scrolls.
        listView.getLayoutParams().height = Math.min(DensityUtil.dip2px(context, 50) * builder.arrayList.size(), DensityUtil.dip2px(context, 300));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new CheckListAdapter(context);
        adapter.setItems(builder.stringList);
        listView.setAdapter(adapter);
        // Checks the row found by Builder.items; that index is -1 when no title matched the key.
        listView.setItemChecked(builder.selectIndex, true);
        // The second positionY argument is the item count times 50dp, capped at the screen width.
        dropDownWindow = new DropDownWindow.Builder(context).contentView(layout).dropFromView(builder.dropParentView).onDismissListener(builder.dismissListener).positionY(builder.positionY, Math.min(builder.arrayList.size() * DensityUtil.dip2px(builder.context, 50), DensityUtil.getScreenWidth(builder.context))).show();
        // A tap on the layout around the list closes the window.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownWindow.dismissWindow();
            }
        });

        adapter.notifyDataSetChanged();
        // Closes the window first, then marks the tapped row and forwards the same arguments to
        // the caller's listener, so positions follow the order given to items().
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹窗还存在时才继续处理
                if (dropDownWindow != null) {
                    dropDownWindow.dismissWindow();
                }
                if (builder.onItemClickListener != null && dropDownWindow != null) {
                    listView.setItemChecked(position, true);
                    builder.onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }


    public static class Builder<T> {
        List<String> stringList;
        List<T> arrayList;
        ViewGroup dropParentView;
        AdapterView.OnItemClickListener onItemClickListener;
        PopupWindow.OnDismissListener dismissListener;
        private String methodName;
        protected Context context;
        /**
         * Screen Y from which the list is placed; stays 0 unless belowView is called.
         */
        int positionY = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Places the list at the bottom edge of the view on screen: a view whose top is at 200px
         * and which is 96px high gives 296. The view must already be laid out, or its height reads
         * as 0.
         */
        public Builder belowView(View view) {


            final int[] location = new int[2];

            view.getLocationOnScreen(location);
            positionY = location[1] + view.getHeight();

            LogUtil.d("this.positionY:" + positionY);
            return this;
        }

        /**
         * Calls on the item every public method with no parameters whose name starts with
         * methodName, and keeps the result of the last one that returned a String or null; results
         * of other types are skipped. Which one is last follows the order of getMethods, which
         * Java does not fix. With no such method the title is "", a null result gives a null
         * title, and a failed invoke gives "".
         */
        public String getItemTitle(T item) {
            //通过反射调用以methodName开头的方法取标题
            Method[] method = item.getClass().getMethods();
            String value = "";
            try {
                for (int i = 0; i < method.length; i++) {
                    if (method[i].getName().startsWith(methodName) && method[i].getParameterTypes().length == 0) {
                        Object result = method[i].invoke(item);
                        if (result == null || result instanceof String) {
                            value = (String) result;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                value = "";
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                value = "";
            }
            return value;
        }

        public Builder itemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Stores the items, builds one title per item in the same order, and sets selectIndex to
         * the last item whose title equals initKey, or -1 if none does. A null or empty initKey is
         * compared as "", so it matches empty titles only. For titles A, B, A and key A the index
         * is 2.
         */
        public Builder items(List<T> arrayList, String initKey, String methodName) {
            this.arrayList = arrayList;
            this.methodName = methodName;
            stringList = new ArrayList<String>();
            selectIndex = Math.min(selectIndex, arrayList.size());
            String key = "";
            if (TextUtils.isEmpty(initKey)) {
                key = "";
            } else {
                key = initKey;
            }
            this.methodName = methodName;
            // Any earlier value is replaced here, so the index depends only on this call's items
            // and key.
            selectIndex = -1;
            int i = 0;
            for (T item : arrayList) {
                String str = getItemTitle(item);
                if (key.equals(getItemTitle(item))) {
                    selectIndex = i;
                }
                stringList.add(str);
                i++;
            }
            return this;
        }

        public Builder onDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.dismissListener = onDismissListener;
            return this;
        }

        /**
         * Must come last in the chain: it opens the window at once with the settings gathered so
         * far and returns the shown window.
         */
        public SingleSelectItemDropDownWindow show(ViewGroup dropParentView) {
            this.dropParentView = dropParentView;
            SingleSelectItemDropDownWindow dropDownWindow = new SingleSelectItemDropDownWindow(this);
            dropDownWindow.context = context;
            dropDownWindow.show();
            return dropDownWindow;
        }


        /**
         * Index of the row checked when the list opens, or -1; set by items().
         */
        int selectIndex;
    }
}
