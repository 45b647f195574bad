/*
 * Shows a single-choice list dialog whose rows are the localized labels of a string-array
 * resource, while callers deal in the raw array values. The Builder loads both arrays and finds
 * the preselected row from a raw value. Its show() then passes the Builder to a new dialog object,
 * which builds the library dialog from those fields. On a tap, the listener gets the raw value at
 * that index, the shown label and the index, so both arrays must line up by position.
 */
package com.i.jianzhao.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.core.utils.LogUtil;
import com.i.core.utils.ResUtil;

/**
 * 选择单选框dialog
 */
public class SingleChooseDialog{

    /**
     * Holds every setting of the dialog; showDialog reads it and nothing else changes it
     * afterwards.
     */
    Builder builder;

    /** 单选框点击监听 */
    public interface SingleChoiceListener{
        void onSelection(String oValue,String dValue,int index);
    }

    @SuppressLint("InflateParams")
    protected SingleChooseDialog(Builder builder) {
        this.builder = builder;
    }

    public void showDialog(){
        new MaterialDialog.Builder(builder.context)
                .title(builder.title)
                .items(builder.localizedEnums)
                .itemsCallbackSingleChoice(builder.defaultIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (builder.listener!= null){
                            // The tapped index is mapped back through the raw array, so
                            // enums[which] is the value that sits at the same position as the
                            // label the user saw.
                            builder.listener.onSelection(builder.enums[which], String.valueOf(text),which);
                        }
                        // Returning true accepts the tapped row as the selection in the library's
                        // single-choice callback.
                        return true;
                    }
                })
                .show();
    }

    public static class Builder {
        protected Context context;
        protected String title;
        protected SingleChoiceListener listener;
        protected String[] enums;
        protected String[] localizedEnums;
        protected int defaultIndex;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must run before show(), or both arrays stay null. The first array holds the raw values,
         * and the localized labels are derived from the same resource id plus the localized array
         * id.
         */
        public Builder arrayAndPreEnum(String title, int dimArrayId, String localizedArrayId,String defaultDim) {
            LogUtil.d("inputIn :" + defaultDim);
            enums= context.getResources().getStringArray(dimArrayId);
            LogUtil.d("inputIn enum :" + enums);
            localizedEnums = ResUtil.localizedArrayString(dimArrayId, localizedArrayId,context);
            this.title = title;
            // Reset to 0 so that a default value matching no element leaves the first row
            // preselected.
            defaultIndex = 0;
            int index=0;
            // With enums {"a","b","c"} and defaultDim "b", defaultIndex ends at 1; no early break,
            // so if values repeat the last match wins.
            for (String elem : enums){
                if (elem.equals(defaultDim)){
                    defaultIndex = index;
                }
                index++;
            }
            return this;
        }

        public Builder listener(SingleChoiceListener singleChoiceListener) {
            this.listener = singleChoiceListener;
            return this;
        }

        public SingleChooseDialog show() {
            SingleChooseDialog singleChooseDialog = new SingleChooseDialog(this);
            singleChooseDialog.showDialog();
            return singleChooseDialog;
        }

    }

}
