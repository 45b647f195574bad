/*
 * Shows one interview entry. bindItem fills the company name, job title, salary, a round company
 * logo and the interview place from the job, then styles the interview time by whether it is past,
 * today or later. The job block and the time block are independent, so a missing job still lets
 * the time show. Every path writes each text view it owns, so binding the view again leaves no
 * text from the earlier item.
 */
package com.i.jianzhao.ui.profile;

import android.content.Context;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.koushikdutta.ion.Ion;
import com.i.api.model.InterView;
import com.i.core.utils.DateUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.util.CircleTransformation;

import java.util.Date;

public class ItemViewInterView extends BaseItemView<InterView> {
    @Bind(R.id.iv_company_logo)
    ImageView companyLogoView;
    @Bind(R.id.tv_company_name)
    TextView companyNameView;
    @Bind(R.id.tv_job_title)
    TextView jobTitleView;
    @Bind(R.id.tv_job_salary)
    TextView jobSalaryView;

    @Bind(R.id.tv_interview_time)
    TextView interViewTimeView;
    @Bind(R.id.tv_interview_location)
    TextView interviewLocationView;

    public ItemViewInterView(Context context) {
        super(context);
    }

    public ItemViewInterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewInterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewInterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindItem(InterView item) {
        // The company, title, salary, logo and location views are set only when both the job and
        // its company are non-null. Otherwise they are cleared.
        if(item.getJob()!=null&&item.getJob().getCompany()!=null){
            companyNameView.setText(item.getJob().getCompany().getName());
            jobTitleView.setText(item.getJob().getTitle());
            jobSalaryView.setText(item.getJob().getSalaryDescString());

            // Logs the URL requested at width 100, which is the same URL that the Ion call below
            // loads.
            LogUtil.d("logoUrl"+item.getJob().getCompany().getLogoUrlByWidth(100));

            // round company logo with a placeholder while loading
            Ion.with(companyLogoView).placeholder(R.drawable.ic_default_company)
                    .transform(new CircleTransformation(1000))
                    .load(item.getJob().getCompany().getLogoUrlByWidth(100));
            // The text is the localized interview_address string followed directly by the place,
            // with no separator. A null place appends the text "null", because that is how Java
            // string concatenation works.
            interviewLocationView.setText(getResources().getString(R.string.interview_address)+item.getInterViewPlace());
        }else{
            companyNameView.setText(null);
            jobTitleView.setText(null);
            jobSalaryView.setText(null);
            // Shows the same drawable that the load above uses as its placeholder, so a row
            // without a company still has a logo.
            companyLogoView.setImageResource(R.drawable.ic_default_company);
            interviewLocationView.setText(null);
        }


        // When the interview time is null, the time text and strike-through are cleared.
        if (item.getInterViewTime()!=null){
            // Only the strike-through flag is changed. A past time gets the strike-through, and any
            // other time has it removed.
            if (item.getInterViewTime().getTime()
                    <new Date().getTime()){
                // OR sets only the strike-through bit and keeps any other paint flags the view
                // already has. The AND with the complement in the else branch removes just that
                // bit.
                interViewTimeView.setPaintFlags(interViewTimeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                interViewTimeView.setPaintFlags(interViewTimeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Color is chosen in two passes. Today gets font_color_1 and other days get
            // font_color_2, then the past-time check below forces font_color_2. Example: an
            // interview earlier today is both today and past, so it ends with font_color_2 and
            // struck through.
            if (DateUtils.isToday(item.getInterViewTime().getTime())){
                interViewTimeView.setTextColor(getResources().getColor(R.color.font_color_1));
            }else{
                interViewTimeView.setTextColor(getResources().getColor(R.color.font_color_2));
            }
            if (item.getInterViewTime().getTime()
                    <new Date().getTime()){
                interViewTimeView.setTextColor(getResources().getColor(R.color.font_color_2));
            }
            interViewTimeView.setText(DateUtil.relativeFormat(item.getInterViewTime(), getContext()));

        }else{
            interViewTimeView.setPaintFlags(interViewTimeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            interViewTimeView.setText(null);
        }


    }
}
