/*
 * Builds a single-choice dialog from any list of objects, taking each row's label by reflectively
 * calling a no-argument method on the item whose name starts with a given prefix. The Builder
 * computes all labels up front and finds the default row by comparing labels with a given title.
 * show() then passes the Builder to a new dialog object, which hands the label array to the
 * library dialog. On a tap, the listener receives the original list element at that index, so
 * items and strings must keep the same order.
 */
package com.i.jianzhao.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据列表 list<T>生成单选框
 */
public class SingleItemChooseDialog<T> {

    Builder builder;
    /** 单选框点击监听 */
    public interface SingleChoiceListener<T>{
        void onSelection(T items,int which);
    }

    @SuppressLint("InflateParams")
    protected SingleItemChooseDialog(Builder<T> builder) {
        this.builder = builder;
    }

    public void showDialog(){
        new MaterialDialog.Builder(builder.context)
                .title(builder.title)
                .items(builder.strings)
                .itemsCallbackSingleChoice(builder.defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (builder.listener != null){
                            // The listener field is a raw type, so the element is passed on as a
                            // plain Object.
                            Object selected = builder.items.get(which);
                            builder.listener.onSelection(selected,which);
                        }
                        // Returning true accepts the tapped row as the selection.
                        return true;
                    }
                })
                .show();

    }

    public static class Builder<T> {
        protected Context context;
        protected String title;
        protected SingleChoiceListener listener;
        protected List<T> items;
        protected String[] strings;
        protected int defaultIndex;
        protected String methodName;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Scans all public methods, inherited ones included, and invokes each whose name begins
         * with methodName, so a prefix "getName" would also hit "getNameEn". The last match in the
         * unordered getMethods array decides the title. Any match that needs arguments, throws, or
         * returns a non-String sends the result back to "", even when an earlier match had
         * produced a title.
         */
        public String getItemTitle(T item){
            Method[] methods = item.getClass().getMethods();

            String title = "";
            try {
                for (int i=0;i<methods.length;i++){
                    Method method = methods[i];
                    if (method.getName().startsWith(methodName)){
                        String myTitle = (String) method.invoke(item);
                        title = myTitle;
                    }
                }
            } catch (IllegalAccessException e) {
                title = "";
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                title = "";

                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                title = "";
                e.printStackTrace();
            } catch (ClassCastException e) {
                title = "";
                e.printStackTrace();
            }
            return title;

        }

        /**
         * Must run before show(), since it fills items, strings and defaultIndex; methodName has
         * to be set here before getItemTitle is called.
         */
        public Builder itemsAndDefaultTitle(List<T>它items, String defaultItemTitle, String 标题,String 方法名) {

            this.title = 标题;
            // Turns a null default title into "" so the equals call below cannot fail on null.
            if (TextUtils.isEmpty(defaultItemTitle)){
                defaultItemTitle="";
            }
            this.items = 它items;
            this.methodName = 方法名;
            // Stays -1 when no label equals the default title; the library dialog receives it as
            // the preselected index.
            defaultIndex = -1;
            List<String> strings = new ArrayList<>();

            int i=0;
            for(T object : 它items){
                String title = getItemTitle(object);

                // If several items share the default title, the last of them becomes the default
                // row.
                if (defaultItemTitle.equals(getItemTitle(object) )){
                    defaultIndex = i;
                }
                strings.add( title );
                i++;
            }
            // Copies the labels into an array in list order, so strings[i] is always the label of
            // items.get(i).
            String[] temp = new String[strings.size()];
            strings.toArray(temp);
            this.strings = temp;
            return this;
        }

        public Builder listener(SingleChoiceListener singleChoiceListener) {
            this.listener = singleChoiceListener;
            return this;
        }

        public SingleItemChooseDialog show() {
            SingleItemChooseDialog singleChooseDialog = new SingleItemChooseDialog(this);
            singleChooseDialog.showDialog();
            return singleChooseDialog;
        }

    }

}
