/*
 * Turns a User into profile-update parameters and puts the user's id into the URL path. Each field
 * is added only when it has a value, so the request carries just the fields that are filled in.
 * Tags are cleaned of a leading "#" before they are sent.
 */
package com.i.api.request;

import android.text.TextUtils;

import com.i.api.model.User;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.base.RequestParams;

public class UserUpdateRequest extends BaseRequest<BaseStatus> {

    final private String URL = "/api/v1/users/%s/update";
    User user;

    public UserUpdateRequest(User user) {
        this.user = user;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams requestParams = new RequestParams();

        if (!TextUtils.isEmpty(user.getName())) {
            requestParams.add("real_name", user.getName());
        }
        if (!TextUtils.isEmpty(user.getUserIntro())) {
            requestParams.add("user_content", user.getUserIntro());
        }

        // Strips one leading "#" from each tag in place, which changes the User's own list:
        // "#java" becomes "java" and "##go" becomes "#go".
        if (user.getTags() != null) {
            for (int i = 0; i < user.getTags().size(); i++) {
                user.getTags().set(i, user.getTags().get(i).replaceFirst("^#", ""));
            }
        }
        // An empty tag list sends no user_labels at all.
        if (user.getTags() != null && user.getTags().size() > 0) {
            requestParams.add("user_labels", NullToArrayString(user.getTags()));
        }
        // Unlike tags, experiences are sent even when the list is empty, as long as it is not
        // null.
        if (user.getExps() != null) {
            requestParams.add("experiences", NullToArrayString(user.getExps()));
        }
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            requestParams.add("avatar_url", user.getAvatarUrl());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            requestParams.add("email", user.getEmail());
        }

        if (!TextUtils.isEmpty(user.getGender())) {
            requestParams.add("gender", user.getGender());
        }
        // Dates are sent as the value of getTime(), not as text; graduate_time below follows the
        // same rule.
        if (user.getBirthday() != null) {
            requestParams.add("birthday", user.getBirthday().getTime());
        }
        if (!TextUtils.isEmpty(user.getSchool())) {
            requestParams.add("school", user.getSchool());
        }
        if (!TextUtils.isEmpty(user.getSchoolId())) {
            requestParams.add("school_id", user.getSchoolId());
        }
        if (!TextUtils.isEmpty(user.getMajor())) {
            requestParams.add("major", user.getMajor());
        }
        if (!TextUtils.isEmpty(user.getEducation())) {
            requestParams.add("education", user.getEducation());
        }
        if (user.getGraduateTime() != null) {
            requestParams.add("graduate_time", user.getGraduateTime().getTime());
        }

        return requestParams;
    }

    @Override
    public String getUrl() {
        // The %s is filled with the user's id, so an id of "42" gives /api/v1/users/42/update.
        return String.format(URL, user.getId());
    }
}
