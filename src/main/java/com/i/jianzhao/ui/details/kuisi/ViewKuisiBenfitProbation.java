/*
 * Shows a CompanyBenefit's probation text, parsed as HTML, in the TextView the binder assigns
 * before bindItem runs.
 */
package com.i.jianzhao.ui.details.kuisi;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.i.api.model.CompanyBenefit;
import com.i.core.model.BaseType;
import com.i.jianzhao.R;

public class ViewKuisiBenfitProbation extends ViewBaseModel {
    public ViewKuisiBenfitProbation(Context context) {
        super(context);
    }

    @Bind(R.id.count_text_view)
    TextView countTextView;

    public ViewKuisiBenfitProbation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKuisiBenfitProbation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewKuisiBenfitProbation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(BaseType item) {
        // The cast throws ClassCastException for any BaseType that is not a CompanyBenefit.
        CompanyBenefit benefit = (CompanyBenefit) item;
        // Html.fromHtml converts the tags in getProbationString() into styled spans, so the
        // TextView shows formatting rather than raw markup.
        countTextView.setText(Html.fromHtml(benefit.getProbationString()));
    }
}
