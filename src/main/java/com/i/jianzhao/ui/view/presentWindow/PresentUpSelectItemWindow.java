/*
 * Shows a panel that slides up from the bottom with a title bar and a single-choice list of items,
 * with the current one checked. Builder collects the items and their titles, the start index, a
 * title and listeners. Builder.show builds the window, copies the Activity into it and then calls
 * show(), which inflates the layout, sets the title, sizes the content and opens a
 * PresentUpWindow. Choosing a row, tapping cancel or tapping the area around the list dismisses
 * the panel, and a chosen row is also passed to the caller's listener.
 */
package com.i.jianzhao.ui.view.presentWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.dropWindow.CheckListAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 上拉单选
 */
public class PresentUpSelectItemWindow<T> {
    /**
     * Settings from Builder, read by show().
     */
    Builder builder;
    PresentUpWindow dropDownWindow;
    ListView listView;
    private CheckListAdapter adapter;
    /**
     * Set by Builder.show before show() runs; the size and adapter calls need it.
     */
    Context context;

    @SuppressLint("InflateParams")
    protected PresentUpSelectItemWindow(Builder<T> builder) {
        this.builder = builder;
    }


    public void show() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(builder.context).inflate(R.layout.checklist_present_up_window, null);
        PresentActionbar actionbar = (PresentActionbar) layout.findViewById(R.id.title);
        // A missing title is passed on as "", which makes the action bar hide its text.
        if (TextUtils.isEmpty(builder.titile)) {
            actionbar.setTitle("");
        } else {
            actionbar.setTitle(builder.titile);
        }
        // Only cancel is offered: a pick in the list itself ends the choice, so onConfirm below
        // has nothing to do.
        actionbar.findViewById(R.id.confirm).setVisibility(View.GONE);
        listView = (ListView) layout.findViewById(R.id.listview);
        // Height passed with the content: 50dp per item plus one extra row, plus 44dp for the bar,
        // capped at two thirds of the screen height. Where dip2px(x) is x, 3 items give 50*4 + 44
        // = 244px; on a 1920px-high screen the cap is 1280px, so 20 items (1094px) fit but 30
        // items (1594px) are cut to 1280px.
        int listViewHeight = (int) Math.min(DensityUtil.dip2px(context, 50) * (builder.arrayList.size() + 1) + DensityUtil.dip2px(context, 44), DensityUtil.getScreenHeight(builder.context)*2/3d);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new CheckListAdapter(context);
        adapter.setItems(builder.stringList);
        listView.setAdapter(adapter);
        // Checks the start row from items(), which is -1 when nothing matched.
        listView.setItemChecked(builder.selectIndex, true);
        dropDownWindow = new PresentUpWindow.Builder(builder.context).contentView(layout, listViewHeight).onDismissListener(builder.dismissListener).show();
        // A tap on the layout around the list closes the panel.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownWindow.dismiss();
            }
        });
        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onCancel() {
                dropDownWindow.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });

        adapter.notifyDataSetChanged();
        // Dismisses first, then checks the tapped row and forwards the click to the caller's
        // listener with unchanged arguments.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹窗还存在时才继续处理
                if (dropDownWindow != null) {
                    dropDownWindow.dismiss();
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
        /**
         * The items as given; show() only reads their count.
         */
        List<? extends T> arrayList;
        AdapterView.OnItemClickListener onItemClickListener;
        PopupWindow.OnDismissListener dismissListener;
        private String methodName;
        /**
         * The panel is built from this Activity; Builder.show copies it into the window's context
         * field.
         */
        protected Activity context;
        private int positionY = 0;
        /**
         * Title for the action bar; set by title().
         */
        String titile;


        public Builder(Activity context) {
            this.context = context;
        }


        /**
         * A String item is its own title. Otherwise, every public no-argument method whose name
         * starts with methodName is called and the last String or null result is kept, in the
         * order getMethods returns them, which Java does not fix. Non-String results are skipped,
         * no match gives "", and a failed invoke gives "".
         */
        public String getItemTitle(T item) {
            //字符串直接作标题，否则通过反射调用以methodName开头的方法取标题
            String value = "";
            if (item instanceof String) {
                value = (String) item;
            } else {
                Method[] method = item.getClass().getMethods();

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
            }
            return value;
        }

        public Builder itemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Builds titles in item order and sets selectIndex to the last item whose title equals
         * initKey, or -1 if none does. A null or empty initKey is compared as "", so it matches
         * empty titles only. For String items "Red", "Blue" and key "Blue" the index is 1.
         */
        public Builder items(List<? extends T> arrayList, String initKey, String methodName) {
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
         * Opens the panel immediately with the settings gathered so far, so call it after the
         * other builder methods; it returns the shown window.
         */
        public PresentUpSelectItemWindow show() {
            PresentUpSelectItemWindow dropDownWindow = new PresentUpSelectItemWindow(this);
            dropDownWindow.context = context;
            dropDownWindow.show();
            return dropDownWindow;
        }

        public Builder title(String title) {
            this.titile = title;
            return this;
        }


        /**
         * Index of the row checked when the panel opens, or -1; set by items().
         */
        int selectIndex;
    }
}
