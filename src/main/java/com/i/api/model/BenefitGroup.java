/*
 * Holds a company's benefits as five lists, one per JSON category key, and derives a display
 * summary and a total count from them. Any list may be missing from the JSON and left null, so
 * both derived methods check each list before reading its size. The summary and the count read the
 * same five lists, so a category added here must be added to both.
 */
package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.job.Benefit;
import com.i.core.model.BaseType;

import java.util.List;

/**
 * 公司福利集合数据返回格式
 */
public class BenefitGroup extends BaseType {

    @SerializedName("personal")
    private List<Benefit> personalBenefit;

    @SerializedName("salary")
    private List<Benefit> benefitSalary;

    @SerializedName("house")
    private List<Benefit> benefitHouse;

    @SerializedName("holidays")
    private List<Benefit> benefitHolidays;

    @SerializedName("benefit")
    private List<Benefit> benefitBenefit;

    public List<Benefit> getPersonalBenefit() {
        return personalBenefit;
    }

    public void setPersonalBenefit(List<Benefit> personalBenefit) {
        this.personalBenefit = personalBenefit;
    }

    public List<Benefit> getBenefitSalary() {
        return benefitSalary;
    }

    public void setBenefitSalary(List<Benefit> benefitSalary) {
        this.benefitSalary = benefitSalary;
    }

    public List<Benefit> getBenefitHouse() {
        return benefitHouse;
    }

    public void setBenefitHouse(List<Benefit> benefitHouse) {
        this.benefitHouse = benefitHouse;
    }

    public List<Benefit> getBenefitHolidays() {
        return benefitHolidays;
    }

    public void setBenefitHolidays(List<Benefit> benefitHolidays) {
        this.benefitHolidays = benefitHolidays;
    }

    public List<Benefit> getBenefitBenefit() {
        return benefitBenefit;
    }

    public void setBenefitBenefit(List<Benefit> benefitBenefit) {
        this.benefitBenefit = benefitBenefit;
    }

    /**
     * Appends one label per non-empty list in a fixed order (house, salary, benefit, holidays,
     * personal), each with its size and trailing spaces; e.g. two house items and one holiday item
     * give "住房相关(2项)   假期相关(1项)   ".
     */
    public String getBenefitDesc() {
        String s = "";
        // Null and empty lists are skipped alike, so with no benefits at all the result is an
        // empty string.
        if (getBenefitHouse() != null && getBenefitHouse().size() > 0) {
            s = s + "住房相关(" + getBenefitHouse().size() + "项)   ";
        }
        if (getBenefitSalary() != null && getBenefitSalary().size() > 0) {
            s = s + "工资相关(" + getBenefitSalary().size() + "项)    ";
        }
        if (getBenefitBenefit() != null && getBenefitBenefit().size() > 0) {
            s = s + "福利相关(" + getBenefitBenefit().size() + "项)   ";
        }
        if (getBenefitHolidays() != null && getBenefitHolidays().size() > 0) {
            s = s + "假期相关(" + getBenefitHolidays().size() + "项)   ";
        }
        if (getPersonalBenefit() != null && getPersonalBenefit().size() > 0) {
            s = s + "个性化相关(" + getPersonalBenefit().size() + "项)   ";
        }
        return s;
    }
    
    String benefitCountString;
    
    /**
     * Sums the sizes of all non-null lists; e.g. 2 house items, 1 holiday item and null elsewhere
     * gives 3.
     */
    public int getBenefitCount()
    {
        int count = 0;
        if (this.benefitBenefit != null) {
            count += this.benefitBenefit.size();
        }
        if (this.benefitHolidays != null) {
            count += this.benefitHolidays.size();
        }
        if (this.benefitHouse != null) {
            count += this.benefitHouse.size();
        }
        if (this.benefitSalary != null) {
            count += this.benefitSalary.size();
        }
        if (this.personalBenefit != null) {
            count += this.personalBenefit.size();
        }
        return count;
    }
}
