/*
 * Maps one job posting from the API's JSON through Gson and adds display text derived from it.
 * decorate(Context) turns the raw salary, city, attracts or extends fields, benefit group and
 * counters into ready-made strings, then decorates the nested company in the same pass. The
 * display getters such as getSalaryDescString and getJobTagString only hold values after decorate
 * has run or a matching setter was called, so callers decorate after parsing and before showing
 * the job. getDecoratedSalary and getJobBasicList compute their results fresh on each call and can
 * also be used directly. Plain getters and setters cover every other field, including UI flags
 * kept on the same object.
 */
package com.i.api.model.job;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.BenefitGroup;
import com.i.api.model.Geo;
import com.i.core.model.BaseType;
import com.i.core.utils.DateUtil;
import com.i.core.utils.ResUtil;
import com.i.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Job extends BaseType {

    @SerializedName("id")
    private String id;
    @SerializedName("enterprise")
    private Company company;
    @SerializedName("status")
    private int status;
    @SerializedName("nature")
    private String type; //工作类型
    @SerializedName("title")
    private String title;
    @SerializedName("category")
    private String category;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("location")
    private String location;
    @SerializedName("delivered_cnt")
    private int applyCount; // 投递简历数
    @SerializedName("recruit_cnt")
    private int needsCount;// 需要招聘人数
    @SerializedName("c_at")
    private Date createAt;
    @SerializedName("u_at")
    private Date updateAt;
    @SerializedName("expire_at")
    private Date expireTime;
    /**
     * Integer salary bounds: getDecoratedSalary divides them by 1000 for K text or by 10000 for 万
     * text, and prints them unchanged for the per-day and per-hour types; a salaryMax of 0 marks
     * an open upper bound in most branches.
     */
    @SerializedName("salary_low")
    private int salaryMin;
    @SerializedName("salary_high")
    private int salaryMax;
    /**
     * Chooses the format in getDecoratedSalary: a negative value gives monthly K text, 1 gives
     * yearly 万, 2 gives monthly K, 3 gives per day and 4 gives per hour; 0 and any other value
     * keep the monthly K range.
     */
    @SerializedName("salary_type")
    private int salaryType;
    @SerializedName("education")
    private String education;
    /**
     * Boxed, so it stays null when the JSON has no is_deleted key, and getIsDeleted can then
     * return null; unboxing that result directly would throw.
     */
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    @SerializedName("experience_low")
    private int experienceMin;
    @SerializedName("experience_high")
    private int experienceMax;

    /**
     * When non-null and non-empty, decorate joins these into jobTagString and the extends-based
     * list is not used at all.
     */
    @SerializedName("attracts")
    private List<String> attractsLists;

    @SerializedName("requirements")
    private List<String> requirementLists;

    /**
     * Primitive, so a missing applied key reads as false.
     */
    @SerializedName("applied")
    private boolean isApplied;

    @SerializedName("labels")
    private List<Tag> jobTags;

    @SerializedName("department")
    private String department;

    @SerializedName("work_addr")
    private String address;
    @SerializedName("interview_province")
    private String interViewProvince;
    @SerializedName("interview_city")
    private String interViewCity;
    @SerializedName("interview_area")
    private String interviewArea;
    @SerializedName("interview_addr")
    private String interviewAddr;

    @SerializedName("gis")
    private Geo geo;

    @SerializedName("description")
    private String jobDesc;

    @SerializedName("work_city")
    private String city;

    /**
     * Source for getJobBasicList; when null, that method returns an empty list.
     */
    @SerializedName("extends")
    private JobExtends basicExtends;

    //企业介绍 bg_url
    @SerializedName("bg_url")
    private String companyBg;

    @SerializedName("mobile")
    private String contactMobile;

    @SerializedName("contact")
    private String contactUser;

    /**
     * decorate reads only this group for the benefit count and summary; the five per-category
     * lists below are mapped separately and are not consulted there.
     */
    @SerializedName("benefits")
    private BenefitGroup benefits;


    @SerializedName("job_benefits_normal")
    private List<Benefit> normalBenefits;
    @SerializedName("job_benefits_holiday")
    private List<Benefit> holidayBenefits;
    @SerializedName("job_benefits_salary")
    private List<Benefit> salaryBenefits;
    @SerializedName("job_benefits_house")
    private List<Benefit> houseBenefits;
    @SerializedName("job_benefits_individuation")
    private List<Benefit> individuationBenefits;

    private String salaryDescString;
    private String salaryLocationDescString;
    private String jobApplyInfoString;
    private String jobTagString;

    //是否点击过
    private boolean isItemOpen;
    /**
     * Set by decorate only when benefits is non-null, e.g. a count of 5 gives "福利X5"; otherwise it
     * keeps its earlier value.
     */
    private String benefitCountString; //福利个数String

    /**
     * After decorate, holds the summary of the last non-empty benefit category, or the empty
     * string when no category matches.
     */
    private String benefitDesString;

    //多种介绍
    private String multiIntroductionString;

    //评论区
    @SerializedName("comments")
    private JobCommentWrapper jobCommentWrapper;
    @SerializedName("question")
    private Question question; //招聘提问

    //是否显示企业头像
    private boolean hiddenAvatar;

    /**
     * Order matters: salaryDescString must be built before salaryLocationDescString copies it, and
     * the company is decorated last. Each call recomputes the strings from the current fields, so
     * after changing salary, city, counts or attracts through setters, call it again to refresh
     * the text.
     */
    @Override
    public void decorate(Context context) {

        salaryDescString = getDecoratedSalary();
        salaryLocationDescString = salaryDescString;
        // Three spaces separate salary and city, e.g. "面议" and city C give "面议   C"; when
        // StringUtil.isEmpty reports the city empty, the copy stays equal to the salary text.
        if (!StringUtil.isEmpty(city))
            salaryLocationDescString += "   " + city;

        // Attracts take priority. getJobBasicList never returns null, so whenever attracts is null
        // or empty the tag string is joined from the job basic list with " / ".
        if (getAttractsLists() != null && getAttractsLists().size() > 0)
            jobTagString = StringUtil.join(getAttractsLists(), " / ");
        else if (getJobBasicList(context) != null)
            jobTagString = StringUtil.join(getJobBasicList(context), " / ");

        // 只保留最后一个非空的福利分类描述
        String benefitString = "";
        // When benefits is null this block is skipped: benefitDesString becomes the empty string
        // and benefitCountString is left untouched.
        if (benefits != null) {
            benefitCountString = "福利X" + benefits.getBenefitCount();
            // Categories are checked in the order house, salary, benefit, holidays, personal, and
            // each match overwrites benefitString; e.g. 2 house items and 1 holiday item give
            // "假期相关(1项)".
            if (benefits.getBenefitHouse() != null && benefits.getBenefitHouse().size() > 0)
                benefitString = "住房相关(" + benefits.getBenefitHouse().size() + "项)";

            if (benefits.getBenefitSalary() != null && benefits.getBenefitSalary().size() > 0)
                benefitString = "工资相关(" + benefits.getBenefitSalary().size() + "项)";

            if (benefits.getBenefitBenefit() != null && benefits.getBenefitBenefit().size() > 0)
                benefitString = "福利相关(" + benefits.getBenefitBenefit().size() + "项)";

            if (benefits.getBenefitHolidays() != null && benefits.getBenefitHolidays().size() > 0)
                benefitString = "假期相关(" + benefits.getBenefitHolidays().size() + "项)";

            // Checked last, so a non-empty personal list wins over every other category.
            if (benefits.getPersonalBenefit() != null && benefits.getPersonalBenefit().size() > 0)
                benefitString = "个性化相关(" + benefits.getPersonalBenefit().size() + "项)";

        }

        // Replaces the existing value, so calling decorate() more than once rebuilds the same
        // text.
        benefitDesString = benefitString;

        // Counts are concatenated as-is, e.g. needsCount 3 and applyCount 12 give "需要:3 投递:12".
        jobApplyInfoString = "需要:" + needsCount + " " + "投递:" + applyCount;

        // Cascades decoration so the nested company's own derived fields are built in the same
        // pass; a job without enterprise data skips this step.
        if (getCompany() != null)
            getCompany().decorate(context);
    }


    public String getAddress() {
        return address;
    }


    public int getApplyCount() {
        return applyCount;
    }

    public List<String> getAttractsLists() {
        return attractsLists;
    }

    public JobExtends getBasicExtends() {
        return basicExtends;
    }

    public String getBenefitCountString() {
        return benefitCountString;
    }

    public String getBenefitDesString() {
        return benefitDesString;
    }

    public BenefitGroup getBenefits() {
        return benefits;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public Company getCompany() {
        return company;
    }

    public String getCompanyBg() {
        return companyBg;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactUser() {
        return contactUser;
    }

    public Date getCreateAt() {
        return createAt;
    }
    
    /**
     * Formats the salary range by salaryType. Both bounds 0 always gives "面议", whatever the type.
     * formatScore keeps one decimal, so 4500 shows as 4.5K.
     */
    public String getDecoratedSalary() {
        String salary;
        if (salaryMax == salaryMin && salaryMax == 0) {
            salary = "面议";
        } else if (salaryType < 0) {
            // With a negative type the switch is bypassed and the text is always monthly K: max 0
            // gives an open-ended form, e.g. min 4500 gives 4.5K+/月, while equal non-zero bounds
            // still print as a range.
            if (salaryMax == 0)
            salary = StringUtil.formatScore(salaryMin / 1000.0) + "K+/月";
            else
                salary = StringUtil.formatScore(salaryMin / 1000.0) + "K ~ " + StringUtil.formatScore(salaryMax / 1000.0) + "K/月";
        } else {
            // Default text for type 0 and for any type outside 1 to 4, which pass through the
            // switch unchanged; type 0 prints a range even when salaryMax is 0.
            salary = StringUtil.formatScore(salaryMin / 1000.0) + "K ~ " + StringUtil.formatScore(salaryMax / 1000.0) + "K/月";
            switch (salaryType) {
                case 0:
                    break;
                case 1:
                    // Types 1 and 2 collapse an open upper bound or equal bounds into a single
                    // "from" value, e.g. type 1 with min 85000 and max 0 divides by 10000 to give
                    // 8.5万+/年.
                    if (salaryMax == 0 || salaryMax == salaryMin)
                        salary = StringUtil.formatScore(salaryMin / 10000.0) + "万+/年";
                    else
                        salary = StringUtil.formatScore(salaryMin / 10000.0) + "万 ~ " + StringUtil.formatScore(salaryMax / 10000.0) + "万/年";
                    break;
                case 2:
                    if (salaryMax == 0 || salaryMax == salaryMin)
                        salary = StringUtil.formatScore(salaryMin / 1000.0) + "K+/月";
                    else
                        salary = StringUtil.formatScore(salaryMin / 1000.0) + "K ~ " + StringUtil.formatScore(salaryMax / 1000.0) + "K/月";
                    break;
                case 3:
                    // Day and hour rates are printed as raw integers with no division, e.g. min
                    // 200 and max 300 give "200~300元/天".
                    if (salaryMax == 0 || salaryMax == salaryMin)
                        salary = salaryMin + "+元/天";
                    else
                        salary = salaryMin + "~"+ salaryMax + "元/天";
                    break;
                case 4:
                    // Unlike the day rate, a single hourly value carries no "+", e.g. min 50 and
                    // max 0 give "50元/小时".
                    if (salaryMax == 0 || salaryMax == salaryMin)
                        salary = salaryMin + "元/小时";
                    else
                        salary = salaryMin + "~"+ salaryMax + "元/小时";
                    break;
            }
        }
        return salary;
    }

    public String getDepartment() {
        return department;
    }

    public String getEducation() {
        return education;
    }


    public int getExperienceMax() {
        return experienceMax;
    }

    public int getExperienceMin() {
        return experienceMin;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public Geo getGeo() {
        return geo;
    }

    public List<Benefit> getHolidayBenefits() {
        return holidayBenefits;
    }

    public List<Benefit> getHouseBenefits() {
        return houseBenefits;
    }

    public String getId() {
        return id;
    }

    public List<Benefit> getIndividuationBenefits() {
        return individuationBenefits;
    }

    public String getInterViewCity() {
        return interViewCity;
    }

    public String getInterViewProvince() {
        return interViewProvince;
    }

    public String getInterviewAddr() {
        return interviewAddr;
    }

    public String getInterviewArea() {
        return interviewArea;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getJobApplyInfoString() {
        return jobApplyInfoString;
    }

    /**
     * Builds a new list on every call and never returns null. Education and school type are looked
     * up as localized resources under the education_ and school_ prefixes, and the graduate value
     * gets a 届 suffix. Entries are added in that fixed order and empty fields are skipped, so the
     * result has zero to three items.
     */
    public List<String> getJobBasicList(Context context) {
        List<String> jobBasicList = new ArrayList<>();
        if (getBasicExtends() != null) {
            if (!TextUtils.isEmpty(basicExtends.getEducation()))
                jobBasicList.add(ResUtil.localizedStringWithPrefix("education_", basicExtends.getEducation(), context));
            if (!TextUtils.isEmpty(basicExtends.getSchoolType()))
                jobBasicList.add(ResUtil.localizedStringWithPrefix("school_", basicExtends.getSchoolType(), context));
            if (!TextUtils.isEmpty(basicExtends.getGraduate()))
                jobBasicList.add(basicExtends.getGraduate() + "届");
        }
        return jobBasicList;
    }

    public JobCommentWrapper getJobCommentWrapper() {
        return jobCommentWrapper;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public String getJobTagString() {
        return jobTagString;
    }

    public List<Tag> getJobTags() {
        return jobTags;
    }

    public String getLocation() {
        return getCity();
    }

    public String getMultiIntroductionString() {
        return multiIntroductionString;
    }

    public int getNeedsCount() {
        return needsCount;
    }


    public List<Benefit> getNormalBenefits() {
        return normalBenefits;
    }

    public Question getQuestion() {
        return question;
    }

    public List<String> getRequirementLists() {
        return requirementLists;
    }

    public List<Benefit> getSalaryBenefits() {
        return salaryBenefits;
    }

    public String getSalaryDescString() {
        return salaryDescString;
    }

    public String getSalaryLocationDescString() {
        return salaryLocationDescString;
    }

    public int getSalaryMax() {
        return salaryMax;
    }

    public int getSalaryMin() {
        return salaryMin;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    /**
     * Returns relative time text from DateUtil for the update time, or the empty string when
     * updateAt is null.
     */
    public String getUpdateString(Context context) {
        return updateAt != null ? DateUtil.getSimpleTimeAgo(updateAt, context) : "";
    }

    public boolean isApplied() {
        return isApplied;
    }

    public boolean isHiddenAvatar() {
        return hiddenAvatar;
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setAttractsLists(List<String> attractsLists) {
        this.attractsLists = attractsLists;
    }

    public void setBasicExtends(JobExtends basicExtends) {
        this.basicExtends = basicExtends;
    }

    public void setBenefitCountString(String benefitCountString) {
        this.benefitCountString = benefitCountString;
    }

    public void setBenefitDesString(String benefitDesString) {
        this.benefitDesString = benefitDesString;
    }

    public void setBenefits(BenefitGroup benefits) {
        this.benefits = benefits;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setCompanyBg(String companyBg) {
        this.companyBg = companyBg;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExperienceMax(int experienceMax) {
        this.experienceMax = experienceMax;
    }

    public void setExperienceMin(int experienceMin) {
        this.experienceMin = experienceMin;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public void setHiddenAvatar(boolean hiddenAvatar) {
        this.hiddenAvatar = hiddenAvatar;
    }

    public void setHolidayBenefits(List<Benefit> holidayBenefits) {
        this.holidayBenefits = holidayBenefits;
    }

    public void setHouseBenefits(List<Benefit> houseBenefits) {
        this.houseBenefits = houseBenefits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndividuationBenefits(List<Benefit> individuationBenefits) {
        this.individuationBenefits = individuationBenefits;
    }

    public void setInterViewCity(String interViewCity) {
        this.interViewCity = interViewCity;
    }

    public void setInterViewProvince(String interViewProvince) {
        this.interViewProvince = interViewProvince;
    }

    public void setInterviewAddr(String interviewAddr) {
        this.interviewAddr = interviewAddr;
    }

    public void setInterviewArea(String interviewArea) {
        this.interviewArea = interviewArea;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsItemOpen(boolean isItemOpen) {
        this.isItemOpen = isItemOpen;
    }

    public void setJobApplyInfoString(String jobApplyInfoString) {
        this.jobApplyInfoString = jobApplyInfoString;
    }

    public void setJobCommentWrapper(JobCommentWrapper jobCommentWrapper) {
        this.jobCommentWrapper = jobCommentWrapper;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobTagString(String jobTagString) {
        this.jobTagString = jobTagString;
    }

    public void setJobTags(List<Tag> jobTags) {
        this.jobTags = jobTags;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMultiIntroductionString(String multiIntroductionString) {
        this.multiIntroductionString = multiIntroductionString;
    }

    public void setNeedsCount(int needsCount) {
        this.needsCount = needsCount;
    }

    public void setNormalBenefits(List<Benefit> normalBenefits) {
        this.normalBenefits = normalBenefits;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setRequirementLists(List<String> requirementLists) {
        this.requirementLists = requirementLists;
    }

    public void setSalaryBenefits(List<Benefit> salaryBenefits) {
        this.salaryBenefits = salaryBenefits;
    }

    public void setSalaryDescString(String salaryDescString) {
        this.salaryDescString = salaryDescString;
    }

    public void setSalaryLocationDescString(String salaryLocationDescString) {
        this.salaryLocationDescString = salaryLocationDescString;
    }

    public void setSalaryMax(int salaryMax) {
        this.salaryMax = salaryMax;
    }

    public void setSalaryMin(int salaryMin) {
        this.salaryMin = salaryMin;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }
}
