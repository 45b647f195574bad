/*
 * Shows a pick-up sheet for choosing individuation items. The Builder collects the context,
 * listener, item type and preselected items, and show() builds the dialog and displays it at once.
 * showDialog inflates an IndividuationPickerView, sets its type (defaulting to "part") before
 * applying the preselection, and places it in a PresentUpWindow. Confirm hands the checked items
 * to the listener, if any, and closes the window; cancel just closes it.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.presentWindow.PresentActionbar;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;
import com.i.jianzhao.ui.wish.model.IndividuationItem;

import java.util.List;

public class IndividuationPickerDialog {
    Builder builder;

    @SuppressLint("InflateParams")
    protected IndividuationPickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void showDialog() {
        final IndividuationPickerView view = (IndividuationPickerView) LayoutInflater.from(builder.context).inflate(R.layout.pick_individuation_dialog, null);
        // setType must run first, because it loads the item list that setDefaultCheckItems matches
        // codes against.
        if (!TextUtils.isEmpty(builder.type)) {
            view.setType(builder.type);
        } else {
            view.setType("part");
        }
        if (null != builder.defaultItems) {
            view.setDefaultCheckItems(builder.defaultItems);
        }
        final PresentActionbar actionbar = (PresentActionbar) view.findViewById(R.id.actionbar);
        actionbar.setTitle(builder.context.getString(R.string.individuation_town_title));
        int screenWidth = DensityUtil.getScreenWidth(builder.context);
        int photoWidth = DensityUtil.dip2px(builder.context, 50);
        int itemHeight = DensityUtil.dip2px(builder.context, 109);
        int screenHeight = DensityUtil.getScreenHeight(builder.context);
        int actionbarHeight = DensityUtil.dip2px(builder.context, 30);
        // Three quarters of the screen height, minus a 30dp margin
        int height = DensityUtil.getScreenHeight(builder.context) * 3 / 4 - DensityUtil.dip2px(builder.context, 30);

        // On a 1920-pixel-high screen the sheet is 1920 * 3 / 4 = 1440 pixels, less the 30dp
        // margin.
        final PresentUpWindow presentUpWindow = new PresentUpWindow.Builder(builder.context).
                contentView(view, height).show();
        actionbar.setActionListener(new PresentActionbar.ActionListener() {
            @Override
            public void onConfirm() {
                // A null listener is allowed; confirm then only dismisses the window.
                if (null != builder.listener) {
                    builder.listener.onIndividuationPicker(view.getCheckItems());
                }
                presentUpWindow.dismiss();
            }

            @Override
            public void onCancel() {
                presentUpWindow.dismiss();
            }
        });
    }


    /**
     * Fields stay null until set. An empty or null type falls back to "part", and a null default
     * list skips preselection.
     */
    public static class Builder {

        protected Activity context;
        protected PickerIndividuationListener listener;
        protected String type;
        protected List<IndividuationItem> defaultItems;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder defaultItems(List<IndividuationItem> defaultItems) {
            this.defaultItems = defaultItems;
            return this;
        }

        public Builder listener(PickerIndividuationListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Creates and shows in one step, so every setter must be called before this.
         */
        public IndividuationPickerDialog show() {
            IndividuationPickerDialog dialog = new IndividuationPickerDialog(this);
            dialog.showDialog();
            return dialog;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }
    }


    public interface PickerIndividuationListener {
        /**
         * Receives the items checked at confirm time, in ascending grid position; the list is
         * empty when none are checked.
         */
        void onIndividuationPicker(List<IndividuationItem> individuationItems);
    }
}
