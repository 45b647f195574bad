/*
 * Resume model that Gson fills from JSON, holding contact details, a self intro, lists of skills,
 * awards, labels, projects, education, jobs and web addresses, plus an ability radar. Each list
 * getter except getLabels, and also getRadar, stores a new empty value when the field is null, so
 * callers can iterate or add without null checks. The string builders turn these lists into
 * display text, while getLabels and the plain getters return stored values as they are, possibly
 * null.
 */
package com.i.api.model.resume;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Resume extends BaseType implements Cloneable {

    @SerializedName("id")
    private String id;

    public String education;//学历


    @SerializedName("contact_mail")
    public String email;//邮箱


    @SerializedName("c_at")
    public Date createTime;
    private Date birthday;

    public String selfIntro;//自我介绍

    @SerializedName("contact_number")
    public String mobile;


    /**
     * A boxed Boolean, so it can be null when the value is absent, which is distinct from false.
     */
    public Boolean available;

    @SerializedName("skills")
    public List<Skill> skillList;
    @SerializedName("awards")
    public List<String> certificateList; // 证书资格
    @SerializedName("labels")
    public List<String> labels;
    @SerializedName("projects")
    public List<ProjectExp> projectsExpList;
    @SerializedName("educations")
    public List<EducationExp> educationExpList;
    @SerializedName("experiences")
    public List<WorkExp> workExpList;
    @SerializedName("sns")
    public List<String> webUrlList;  //个人网址

    @SerializedName("arrival_time")
    public String entryTime; //到岗时间
    @SerializedName("will")
    public String jobIntention; //求职意向
    @SerializedName("ability")
    public Radar radar;

    /**
     * Copies through super.clone; on CloneNotSupportedException it prints the stack trace and
     * returns null, so callers may receive null.
     */
    @Override
    public Resume clone() {
        Resume clone = null;
        try {
            clone = (Resume) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    public Boolean getAvailable() {
        return available;
    }

    /**
     * Appends each award followed by a space and two newlines, the last one included, so [A, B]
     * gives A, space, two newlines, B, space, two newlines; a null list gives an empty string
     * because the getter creates one.
     */
    public String getAwardsString() {
        String awardsString = "";
        for (String awards : getCertificateList()) {
            awardsString += awards + " \n\n";
        }
        return awardsString;
    }

    public Date getBirthday() {
        return birthday;
    }

    /**
     * Replaces a null list with a new empty ArrayList stored in the field, so items added through
     * the returned list remain in the resume; the other lazy list getters follow the same pattern.
     */
    public List<String> getCertificateList() {
        if (certificateList == null) {
            certificateList = new ArrayList<>();
        }
        return certificateList;
    }

    public String getEducation() {
        return education;
    }

    public List<EducationExp> getEducationExpList() {
        if (educationExpList == null) {
            educationExpList = new ArrayList<>();
        }
        return educationExpList;
    }

    public String getEmail() {
        return email;
    }

    public String getEntryTime() {
        return entryTime;
    }

    /**
     * Takes the degree of the last education entry as the highest, so the result depends on list
     * order; with no entries it returns none.
     */
    public String getHighDegree() {
        return educationExpList != null && educationExpList.size() > 0 ?
                educationExpList.get(educationExpList.size() - 1).getDegree() :
                "none";
    }

    public String getId() {
        return id;
    }

    public String getJobIntention() {
        return jobIntention;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Each label is followed by three spaces, the last one included; null labels give an empty
     * string.
     */
    public String getLabelsContent() {
        String labeContent = "";
        if (labels != null) {
            for (String label : labels) {
                labeContent = labeContent + label + "   ";
            }
        }
        return labeContent;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ProjectExp> getProjectsExpList() {
        if (projectsExpList == null) {
            projectsExpList = new ArrayList<>();
        }
        return projectsExpList;
    }

    /**
     * Stores a new Radar with its 0.1 defaults when none was set, so chart code always receives
     * six values.
     */
    public Radar getRadar() {
        if (radar == null) {
            radar = new Radar();
        }
        return radar;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public List<Skill> getSkillList() {
        if (skillList == null) {
            skillList = new ArrayList<>();
        }
        return skillList;
    }

    public List<String> getWebUrlList() {
        if (webUrlList == null) {
            webUrlList = new ArrayList<>();
        }
        return webUrlList;
    }

    public String getWebUrlsString() {
        String webUrls = "";
        for (String webUrl : getWebUrlList()) {
            if (webUrl.contains("http://") || webUrl.contains("https://")) {
                webUrls += webUrl + " <p>";
            } else {
                webUrls += "http://" + webUrl + " <p>";
            }
        }
        return webUrls;
    }

    public List<WorkExp> getWorkExpList() {
        if (workExpList == null) {
            workExpList = new ArrayList<>();
        }
        return workExpList;
    }

    /**
     * Uses the same last-entry lookup as getHighDegree but reads the degree field directly and
     * returns an empty string when there are no entries.
     */
    public String highDegree() {
        return educationExpList != null && educationExpList.size() > 0 ?
                educationExpList.get(educationExpList.size() - 1).degree :
                "";
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCertificateList(List<String> certificateList) {
        this.certificateList = certificateList;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEducationExpList(List<EducationExp> educationExpList) {
        this.educationExpList = educationExpList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobIntention(String jobIntention) {
        this.jobIntention = jobIntention;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProjectsExpList(List<ProjectExp> projectsExpList) {
        this.projectsExpList = projectsExpList;
    }

    public void setRadar(Radar radar) {
        this.radar = radar;
    }

    public void setSelfIntro(String selfIntro) {
        this.selfIntro = selfIntro;
    }

    public void setSkillList(List<Skill> skillList) {
        this.skillList = skillList;
    }

    public void setWebUrlList(List<String> webUrlList) {
        this.webUrlList = webUrlList;
    }

    public void setWorkExpList(List<WorkExp> workExpList) {
        this.workExpList = workExpList;
    }

}
