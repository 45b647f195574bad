/*
 * Holds a user profile parsed by Gson, including identity, contact, education, activity counters
 * and an optional Resume. Most fields are private with paired getters and setters. applyCount,
 * applyFavCount, companyFollowCount and resume are public, so they can also be read or written
 * without the accessors. A few getters combine fields into display text, such as school with major
 * and mobile with email. getAvatarUrlByWidth passes the avatar path through ImagePathUtil.
 */
package com.i.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.resume.Resume;
import com.i.api.utils.ImagePathUtil;
import com.i.core.model.BaseType;

import java.util.Date;
import java.util.List;

public class User extends BaseType implements Cloneable {

    /**
     * Upper bound of 140 for userIntro. setUserIntro stores text of any length, so the length
     * check belongs to whoever calls it.
     */
    public static final int USER_INTRO_MAX_SIZE = 140;

    @SerializedName("id")
    private String id;

    @SerializedName("c_at")
    private Date createAt;

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("user_content")
    private String userIntro;

    @SerializedName("school")
    private String school;

    @SerializedName("schoolId")
    private String schoolId;

    @SerializedName("major")
    private String major;

    @SerializedName("real_name")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("education")
    private String education;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    /**
     * Read from the email_valid key and reported by isEmailVerified.
     */
    @SerializedName("email_valid")
    private boolean emailVerified;

    @SerializedName("birthday")
    private Date birthday;

    @SerializedName("age")
    private String age;

    @SerializedName("user_held_count")
    private int userHeldCount;

    @SerializedName("user_refused_count")
    private int userRefusedCount;

    @SerializedName("user_viewed_count")
    private int userViewedCount;

    @SerializedName("type")
    private String type;

    /**
     * Label strings from user_labels. getTags returns this same list reference, and the list may
     * be null when the key is absent.
     */
    @SerializedName("user_labels")
    private List<String> tags;

    @SerializedName("want_count")
    private int wishCount;

    /**
     * Experience entries read from the experiences key. UserExp's compareTo can order them newest
     * first, provided every entry has a start date.
     */
    @SerializedName("experiences")
    private List<UserExp> exps;

    /**
     * These counters are public, so code can change them directly as well as through the setters.
     */
    @SerializedName("apply_cnt")
    public int applyCount;

    @SerializedName("apply_fav_cnt")
    public int applyFavCount;

    @SerializedName("company_follow_cnt")
    public int companyFollowCount;

    public Resume resume;

    @SerializedName("interview_count")
    private int interViewCount;

    @SerializedName("invited_count")
    private int invitedCount;

    @SerializedName("application_count")
    private int deliveryCount;

    @SerializedName("invited_refuse_count")
    private int invitedRefuseCount;

    @SerializedName("graduate_time")
    private Date graduateTime;

    @Override
    public User clone() {
        // Relies on super.clone for the copy, and declaring Cloneable is what lets that call
        // succeed for Object's implementation. If it throws anyway, the stack trace is printed and
        // null is returned, so callers must handle a null result.
        User u = null;
        try {
            u = (User) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return u;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getApplyFavCount() {
        return applyFavCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarUrlByWidth(int elementPixel) {
        // Passes the stored URL and the requested pixel size to ImagePathUtil.getSquarePath, so
        // the result depends entirely on that helper.
        return ImagePathUtil.getSquarePath(avatarUrl, elementPixel);
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getCompanyFollowCount() {
        return companyFollowCount;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public String getEducation() {
        return education;
    }

    public String getEducationInfo() {
        // " / " is appended only when school is present. School "S" alone gives "S / ", major "M"
        // alone gives "M", and both give "S / M".
        String eduInfo = "";
        if (!TextUtils.isEmpty(school)) {
            eduInfo += school + " / ";
        }

        if (!TextUtils.isEmpty(major)) {
            eduInfo += major;
        }
        return eduInfo;
    }

    public String getEmail() {
        return email;
    }

    public List<UserExp> getExps() {
        return exps;
    }

    public String getGender() {
        return gender;
    }

    public Date getGraduateTime() {
        return graduateTime;
    }

    public String getId() {
        return id;
    }

    public int getInterViewCount() {
        return interViewCount;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public int getInvitedRefuseCount() {
        return invitedRefuseCount;
    }

    public String getMajor() {
        return major;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileEmail() {
        // The "/" is inserted only when both values are present. Mobile "m" with email "e" gives
        // "m/e", either one alone appears bare, and neither gives an empty string.
        String mobileEmail = "";
        if (!TextUtils.isEmpty(mobile)) {
            mobileEmail += mobile;
        }

        if (!TextUtils.isEmpty(email)) {
            mobileEmail += (mobileEmail.isEmpty() ? "" : "/") + email;
        }
        return mobileEmail;
    }

    public String getName() {
        return name;
    }

    public Resume getResume() {
        return resume;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public int getUserHeldCount() {
        return userHeldCount;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public int getUserRefusedCount() {
        return userRefusedCount;
    }

    public int getUserViewedCount() {
        return userViewedCount;
    }

    public int getWishCount() {
        return wishCount;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setApplyFavCount(int applyFavCount) {
        this.applyFavCount = applyFavCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCompanyFollowCount(int companyFollowCount) {
        this.companyFollowCount = companyFollowCount;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExps(List<UserExp> exps) {
        this.exps = exps;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGraduateTime(Date graduateTime) {
        this.graduateTime = graduateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterViewCount(int interViewCount) {
        this.interViewCount = interViewCount;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setInvitedRefuseCount(int invitedRefuseCount) {
        this.invitedRefuseCount = invitedRefuseCount;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResume(Resume resume) {
        this.resume = resume;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserHeldCount(int userHeldCount) {
        this.userHeldCount = userHeldCount;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public void setUserRefusedCount(int userRefusedCount) {
        this.userRefusedCount = userRefusedCount;
    }

    public void setUserViewedCount(int userViewedCount) {
        this.userViewedCount = userViewedCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }

}
