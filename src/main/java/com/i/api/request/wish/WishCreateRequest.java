/*
 * Builds the form parameters for creating a wish with a POST, reading every value from the given
 * Wish at the moment getRequestParams is called. Optional parts such as photos, location, industry
 * codes, frequency, individuation and the practice period are added only when present, while the
 * remaining fields are always sent.
 */
package com.i.api.request.wish;

import android.text.TextUtils;

import com.i.api.model.wish.ImageContent;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class WishCreateRequest extends BaseRequest<Wish> {

    private Wish wish;

    public WishCreateRequest(Wish wish) {
        this.wish = wish;
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.add("type", wish.getType());
        if (wish.getImageContents() != null && wish.getImageContents().size () > 0) {
            List<String> list = new ArrayList<>();
            for(ImageContent content : wish.getImageContents()) {
                // Only images whose sync state is 1 contribute their remote URL; if none match,
                // photos is sent as an empty list.
                if (content.getSyncState() == 1) {
                    list.add(content.getRemoteUrl());
                }
            }
            params.add("photos", NullToArrayString(list));
        }
        // my_location is left out entirely, rather than sent empty, when no location is set.
        if (wish.getSelfLocation() != null) {
            params.add("my_location", NullToDicJson(wish.getSelfLocation()));
        }
        params.add("content", NullToString(wish.getContent()));
        params.add("work_province", NullToString(wish.getWorkProvince()));
        params.add("work_city", NullToString(wish.getWorkCity()));
        List<String> labels = wish.getLabels();
        if (labels != null) {
            // 去掉标签开头的 #
            List<String> los = new ArrayList<>();
            for(String str : labels) {
                // replaceFirst removes only a leading "#", e.g. "a#b" stays "a#b".
                // Labels must not contain null.
                los.add(str.replaceFirst("^#", ""));
            }
            labels = los;
        }
        params.add("labels", NullToArrayString(labels));
        // industry_type is always the fixed value Default, whatever the wish holds.
        params.add("industry_type", "Default");
        params.add("industry", NullToString(wish.getIndustry()));
        if(!TextUtils.isEmpty(wish.getIndustryCode())) {
            params.add("industry_code", NullToString(wish.getIndustryCode()));
        }
        if(!TextUtils.isEmpty(wish.getIndustryJobCode())) {
            params.add("industry_job_code", NullToString(wish.getIndustryJobCode()));
        }
        // String concatenation turns the number into text, e.g. 8000 becomes "8000", so the value
        // passed here is never null.
        params.add("salary_low", NullToString(""+wish.getSalaryMin()));
        // 上下限均为 15000 时上限传 0
        if (wish.getSalaryMax() == 15000 && wish.getSalaryMin() == 15000) {
            // For example min 15000 and max 15000 send salary_high "0", while min 10000 and max
            // 15000 send "15000".
            params.add("salary_high", "0");
        } else {
            params.add("salary_high", NullToString("" + wish.getSalaryMax()));
        }
        // frequency is sent only when the wish is not full time.
        if (!wish.isFullTime()) {
            params.add("frequency", NullToString(""+wish.getFrequency()));
        }
        if (wish.getIndividuationCodes() != null && wish.getIndividuationCodes().size() > 0)
        params.add("individuation", NullToArrayString(wish.getIndividuationCodes()));
        params.add("industry_job", NullToString(wish.getJobWish()));
        // The period is sent only when a start time is set, and then the end time must be set too
        // or the getTime call on it throws a NullPointerException.
        if (wish.getStartTime() != null) {
            params.add("practice_start", NullToString("" + wish.getStartTime().getTime()));
            params.add("practice_end", NullToString("" + wish.getEndTime().getTime()));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return "/api/v2/wishes/create";
    }
}
