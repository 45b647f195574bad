/*
 * Models one job wish as Gson reads it. Alongside the mapped fields it keeps local state, such as
 * the open and expand flags, a title and image contents, that carries no SerializedName. Most of
 * the logic builds display strings. getSalaryInfo turns salary bounds into thousands,
 * getDurationString formats the start and end months, and getSalaryOrTimeInfo picks one of these
 * based on isFullTime. getInfoContent and getWishBaseInfoString then join the result with the work
 * city. Count getters read the nested Counter, and getDeliveryByType filters the applications by
 * step.
 */
package com.i.api.model.wish;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;
import com.i.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Wish extends BaseType {

    public final static String ENUM_TYPE_FULL = "full";
    public final static String ENUM_TYPE_PART = "part";
    /**
     * A full-width vertical bar, the same character the display strings below write inline.
     */
    public final static String LINE_SEP = "｜";
    /**
     * A salaryMin equal to this value is shown as "15k+/月" whatever salaryMax holds.
     */
    public final static int SALARY_MAX = 15000;
    public final static int MAX_IMAGE_COUNT = 6;
    public final static int MAX_TEXT_COUNT = 164;
    @SerializedName("content")
    private String content;

    @SerializedName("counter")
    private Counter counter;

    @SerializedName("c_at")
    private Date createAt;

    @SerializedName("practice_start")
    private Date startTime;

    @SerializedName("practice_end")
    private Date endTime;

    @SerializedName("frequency")
    private String frequency;

    @SerializedName("id")
    private String id;

    @SerializedName("industry_job_code")
    private String industryJobCode;

    @SerializedName("industry_job")
    private String jobWish;

    @SerializedName("industry_type")
    private String industryType;

    @SerializedName("industry_code")
    private String industryCode;

    @SerializedName("industry")
    private String industry;

    @SerializedName("location_city")
    private String localCity;

    @SerializedName("my_location")
    private SearchLocation selfLocation;

    @SerializedName("salary_high")
    private int salaryMax;

    @SerializedName("salary_low")
    private int salaryMin;

    @SerializedName("type")
    private String type;

    @SerializedName("u_at")
    private Date updateAt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("applications")
    private List<Delivery> deliveries;

    @SerializedName("individuation_text")
    private String individuationStrings;

    @SerializedName("individuation")
    private List<String> individuationCodes;

    /**
     * This field and the four after it have no SerializedName annotation, unlike the mapped
     * fields.
     */
    private boolean isItemOpen;

    private String localTitle;

    private String durationString;

    private boolean isExpand;

    private List<ImageContent> imageContents;

    @SerializedName("photos")
    private List<String> photos;

    @SerializedName("work_city")
    private String workCity;

    @SerializedName("work_province")
    private String workProvince;

    @SerializedName("labels")
    private List<String> labels;

    public String getContent() {
        return content;
    }

    public Counter getCounter() {
        return counter;
    }

    public Date getCreateAt() {
        return createAt;
    }

    /**
     * Returns zero when no counter was supplied; getInviteCnt and getViewCnt follow the same rule.
     */
    public int getDeliveredCnt() {
        return counter == null ? 0 : counter.getAppliedCount();
    }

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    /**
     * For STEP_APPLIED, the method returns the deliveries list itself, not a copy. For any other
     * type, it joins each delivery's states with "|" and keeps the deliveries whose joined text
     * contains type. For example, "applied|viewed" matches "viewed". The match is on substrings,
     * not whole entries.
     */
    public List<Delivery> getDeliveryByType(String type) {
        if (type.equals(Delivery.STEP_APPLIED)) {
            return getDeliveries();
        } else {
            List<Delivery> deliveries = new ArrayList<>();
            for (Delivery delivery : getDeliveries()) {
                if (StringUtil.join(delivery.getStates(), "|").contains(type)) {
                    deliveries.add(delivery);
                }
            }
            return deliveries;
        }
    }

    /**
     * Requires both startTime and endTime to be set. Date.getMonth is zero-based, hence the +1.
     * Within one year, March to June gives "3月~6月". Across years, each date goes through
     * DateUtil.getSimpleMonthDate and the two are joined by "～ " with a full-width tilde.
     */
    public String getDurationString() {
        if (getStartTime().getYear() == getEndTime().getYear()) {
            return (getStartTime().getMonth() + 1) + "月" + "~" + (getEndTime().getMonth() + 1) + "月";
        } else {
            return DateUtil.getSimpleMonthDate(getStartTime()) + "～ " + DateUtil.getSimpleMonthDate(getEndTime());
        }
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public List<ImageContent> getImageContents() {
        return imageContents;
    }

    public List<String> getIndividuationCodes() {
        return individuationCodes;
    }

    public String getIndividuationStrings() {
        return individuationStrings;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryJobCode() {
        return industryJobCode;
    }

    public String getIndustryType() {
        return industryType;
    }

    /**
     * The city is added only when non-empty. For example, city X with salary 5000 to 8000, full
     * time, gives "X ｜ 全职 ｜ 5k~8k/月". With no city the result starts with a space.
     */
    public String getInfoContent() {
        String result = TextUtils.isEmpty(getWorkCity()) ? "" : getWorkCity() + " ｜";
        if (isFullTime()) {
            result += " 全职 ｜ " + getSalaryOrTimeInfo();
        } else {
            result += " 实习 ｜ " + getSalaryOrTimeInfo();
        }
        return result;
    }

    public int getInviteCnt() {
        return counter == null ? 0 : counter.getInvitedCount();
    }

    public String getJobWish() {
        return jobWish;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLocalCity() {
        return localCity;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * If both bounds are zero, the result is the empty string. Otherwise the values are divided by
     * 1000 with integer division, which truncates. For example, min 4000 and max 6500 give
     * "4k~6k/月". A max below 1000 becomes 0 and switches to the open form, so min 3500 with max 0
     * gives ">3k/月".
     */
    public String getSalaryInfo() {
        String result = "";
        if (salaryMax != 0 || salaryMin != 0) {
            if (salaryMin == SALARY_MAX) {
                result = SALARY_MAX / 1000 + "k+/月";
            } else {
                int salaryMinK = salaryMin / 1000;
                int salaryMaxK = salaryMax / 1000;
                if (salaryMaxK == 0) {
                    result = ">" + salaryMinK + "k/月";
                } else {
                    result = salaryMinK + "k~" + salaryMaxK + "k/月";
                }
            }
        }
        return result;
    }

    public int getSalaryMax() {
        return salaryMax;
    }

    public int getSalaryMin() {
        return salaryMin;
    }

    /**
     * A part-time wish shows duration and frequency, for example "3月~6月｜4天/周". A null frequency
     * prints as null.
     */
    public String getSalaryOrTimeInfo() {
        return isFullTime() ? getSalaryInfo() : getDurationString() + "｜" + getFrequency() + "天/周";
    }

    public SearchLocation getSelfLocation() {
        return selfLocation;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Prefixes each label with # and joins them with three spaces, so [a, b] gives "#a   #b".
     */
    public String getTagsString() {
        List<String> result = new ArrayList<>();
        if (getLabels() != null) {
            for (String label : getLabels()) {
                result.add("#" + label);
            }
        }
        return StringUtil.join(result, "   ");
    }

    public String getType() {
        return type;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public String getUserId() {
        return userId;
    }

    public int getViewCnt() {
        return counter == null ? 0 : counter.getViewedCount();
    }

    /**
     * Uses the same salary and duration parts as getInfoContent, but with space separators, the
     * city at the end and no 全职 or 实习 word.
     */
    public String getWishBaseInfoString() {
        if (isFullTime()) {
            return getSalaryInfo() + "   " + getWorkCity();
        } else {
            return getDurationString() + "  " + getFrequency() + "天/周" + "   " + getWorkCity();
        }
    }

    /**
     * If only the industry is set, the result starts with " / "; if neither is set, it is empty.
     */
    public String getWishGroupString() {
        String group = "";
        if (!TextUtils.isEmpty(getJobWish())) {
            group += getJobWish();
        }
        if (!TextUtils.isEmpty(getIndustry())) {
            group += " / " + getIndustry();
        }
        return group;
    }

    public String getWorkCity() {
        return workCity;
    }

    public String getWorkProvince() {
        return workProvince;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Only the exact value "full" counts. Null, empty, "part" or any other type is treated as not
     * full time.
     */
    public boolean isFullTime() {
        return TextUtils.isEmpty(type) ? false : type.equals(ENUM_TYPE_FULL);
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setCounter(Counter counter) {
        this.counter = counter;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageContents(List<ImageContent> imageContents) {
        this.imageContents = imageContents;
    }

    public void setIndividuationCodes(List<String> individuationCodes) {
        this.individuationCodes = individuationCodes;
    }

    public void setIndividuationStrings(String individuationStrings) {
        this.individuationStrings = individuationStrings;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryJobCode(String industryJobCode) {
        this.industryJobCode = industryJobCode;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setIsItemOpen(boolean isItemOpen) {
        this.isItemOpen = isItemOpen;
    }

    public void setJobWish(String jobWish) {
        this.jobWish = jobWish;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setSalaryMax(int salaryMax) {
        this.salaryMax = salaryMax;
    }

    public void setSalaryMin(int salaryMin) {
        this.salaryMin = salaryMin;
    }

    public void setSelfLocation(SearchLocation selfLocation) {
        this.selfLocation = selfLocation;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public void setWorkProvince(String workProvince) {
        this.workProvince = workProvince;
    }
}
