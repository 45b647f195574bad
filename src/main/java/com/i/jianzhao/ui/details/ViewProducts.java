/*
 * Shows a titled section that lays out one product item per list entry in a flow container, or
 * hides itself when there are none. Its child views are looked up only once inflation finishes, so
 * bindProducts must be called only after the view has been inflated from its layout.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.job.Product;
import com.i.core.ui.flow.FlowLayout;
import com.i.jianzhao.R;

import java.util.List;

public class ViewProducts extends LinearLayout {
    List<Product> productLists;
    @Bind(R.id.view_products) FlowLayout productsView;
    @Bind(R.id.tv_edit_title) TextView titleTextView;


    public ViewProducts(Context context) {
        super(context);
    }

    public ViewProducts(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ViewProducts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewProducts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here rather than in a constructor waits until the layout's children exist;
        // before this point productsView and titleTextView are null.
        ButterKnife.bind(this);
    }

    public void bindProducts(List<Product> lists,LayoutInflater inflater){
        // Null and empty lists both collapse the section with GONE, so it takes no space, and the
        // children already shown are left in place.
        if (lists==null||lists.size()==0){
            setVisibility(View.GONE);

            return;
        }
        setVisibility(View.VISIBLE);

        // Clearing first makes repeated calls replace rather than append: binding three products
        // and then two leaves exactly two items.
        productsView.removeAllViews();
        for (Product product:lists){
            ItemViewProduct view = (ItemViewProduct) inflater.inflate(R.layout.id_item_view_product,null);
            view.bindItem(product);
            productsView.addView(view);
        }
    }
}
