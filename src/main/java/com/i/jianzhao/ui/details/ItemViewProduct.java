/*
 * Shows one product as an optional small round icon followed by its name. This is a plain
 * LinearLayout, so it binds its own views in onFinishInflate, and bindItem is only usable after
 * inflation. The icon view is hidden when the product has no icon address.
 */
package com.i.jianzhao.ui.details;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.i.api.model.job.Product;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.util.CircleTransformation;

public class ItemViewProduct extends LinearLayout {
    @Bind(R.id.logo_image)
    ImageView logoImageView;

    @Bind(R.id.nameTextView)
    TextView textView;

    @TargetApi(21)
    public ItemViewProduct(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ItemViewProduct(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemViewProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewProduct(Context context) {
        super(context);
    }

    /**
     * item must be non-null, because getIcon is called on it without a check.
     */
    public void bindItem(Product item) {

        // TextUtils.isEmpty treats null and "" alike, so either value hides the icon instead of
        // showing the placeholder.
        if (TextUtils.isEmpty(item.getIcon())) {
            logoImageView.setVisibility(GONE);
        } else {
            // The icon is made visible again on every bind, so a view hidden by an earlier product
            // without an icon shows correctly.
            logoImageView.setVisibility(VISIBLE);
            // The same drawable covers both loading and failure. The icon is drawn as a 16dp
            // circle.
            Ion.with(logoImageView)
                    .placeholder(R.drawable.ic_color_zone)
                    .error(R.drawable.ic_color_zone)
                    .resize(DensityUtil.dip2px(getContext(), 16), DensityUtil.dip2px(getContext(), 16))
                    .transform(new CircleTransformation(1000))
                    .load(item.getIcon());
        }

        textView.setText(item.getName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding here fills logoImageView and textView, which bindItem dereferences.
        ButterKnife.bind(this);
    }
}
