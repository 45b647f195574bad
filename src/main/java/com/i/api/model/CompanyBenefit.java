/*
 * Company benefit details mapped from JSON: probation terms, leave days, house and holiday
 * allowances, bonus timing, daily schedule items and grouped benefit and salary items. Several int
 * amounts come with a separate boolean show flag from the JSON. The string builders turn the
 * numbers into Chinese display text, colouring numbers through TextRenderUtil.stringWithColor.
 * Only getLeaveDayInfo and showLeaveDay consult the show flags; the other builders read the
 * amounts directly.
 */
package com.i.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.kuisi.ItemBenefits;
import com.i.api.model.kuisi.ItemDaily;
import com.i.api.model.kuisi.ItemSalary;
import com.i.core.model.BaseType;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TextRenderUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyBenefit extends BaseType {

    public int getProbationTime() {
        return probationTime;
    }

    public void setProbationTime(int probationTime) {
        this.probationTime = probationTime;
    }

    public int getProbationSalary() {
        return probationSalary;
    }

    public void setProbationSalary(int probationSalary) {
        this.probationSalary = probationSalary;
    }

    public int getAnnualLeaveDay() {
        return annualLeaveDay;
    }

    public void setAnnualLeaveDay(int annualLeaveDay) {
        this.annualLeaveDay = annualLeaveDay;
    }

    public int getSickLeaveDay() {
        return sickLeaveDay;
    }

    public void setSickLeaveDay(int sickLeaveDay) {
        this.sickLeaveDay = sickLeaveDay;
    }

    public int getHouseBonus() {
        return houseBonus;
    }

    public void setHouseBonus(int houseBonus) {
        this.houseBonus = houseBonus;
    }

    public boolean isShowHouseBonus() {
        return showHouseBonus;
    }

    public void setShowHouseBonus(boolean showHouseBonus) {
        this.showHouseBonus = showHouseBonus;
    }

    public boolean isShowHolidayBonus() {
        return showHolidayBonus;
    }

    public void setShowHolidayBonus(boolean showHolidayBonus) {
        this.showHolidayBonus = showHolidayBonus;
    }

    public int getHolidayBonus() {
        return holidayBonus;
    }

    public void setHolidayBonus(int holidayBonus) {
        this.holidayBonus = holidayBonus;
    }

    public boolean isShowYearLeaveDay() {
        return showYearLeaveDay;
    }

    public void setShowYearLeaveDay(boolean showYearLeaveDay) {
        this.showYearLeaveDay = showYearLeaveDay;
    }

    public boolean isShowSickLeaveDay() {
        return showSickLeaveDay;
    }

    public void setShowSickLeaveDay(boolean showSickLeaveDay) {
        this.showSickLeaveDay = showSickLeaveDay;
    }

    public int getAnnualBounsTime() {
        return annualBounsTime;
    }

    public void setAnnualBounsTime(int annualBounsTime) {
        this.annualBounsTime = annualBounsTime;
    }

    public List<ItemDaily> getDailies() {
        return dailies;
    }

    public void setDailies(List<ItemDaily> dailies) {
        this.dailies = dailies;
    }

    public boolean isProbation() {
        return isProbation;
    }

    public void setIsProbation(boolean isProbation) {
        this.isProbation = isProbation;
    }

    public List<ItemBenefits> getItemBenefits() {
        return itemBenefits;
    }

    public void setItemBenefits(List<ItemBenefits> itemBenefits) {
        this.itemBenefits = itemBenefits;
    }

    public ItemSalary getMonthSalaryItem() {
        return monthSalaryItem;
    }

    public void setMonthSalaryItem(ItemSalary monthSalaryItem) {
        this.monthSalaryItem = monthSalaryItem;
    }

    public ItemSalary getMonthBonusItem() {
        return monthBonusItem;
    }

    public void setMonthBonusItem(ItemSalary monthBonusItem) {
        this.monthBonusItem = monthBonusItem;
    }

    public ItemSalary getSeasonBonusItem() {
        return seasonBonusItem;
    }

    public void setSeasonBonusItem(ItemSalary seasonBonusItem) {
        this.seasonBonusItem = seasonBonusItem;
    }

    public ItemSalary getYearBonusItem() {
        return yearBonusItem;
    }

    public void setYearBonusItem(ItemSalary yearBonusItem) {
        this.yearBonusItem = yearBonusItem;
    }

    /**
     * Months of probation, always printed by getProbationString.
     */
    @SerializedName("probation_month")
    int probationTime;
    @SerializedName("probation")
    boolean isProbation;

    /**
     * A percentage; getProbationString prints it with a % sign, and only when positive.
     */
    @SerializedName("probation_rate")
    int probationSalary;
    @SerializedName("annual_leave_days")
    int annualLeaveDay;
    /**
     * Free text that getLeaveDayInfo appends in parentheses whenever it is non-empty, whatever
     * showYearLeaveDay says.
     */
    @SerializedName("annual_leave_info")
    String annualLeaveInfo;

    public String getAnnualLeaveInfo() {
        return annualLeaveInfo;
    }

    public void setAnnualLeaveInfo(String annualLeaveInfo) {
        this.annualLeaveInfo = annualLeaveInfo;
    }

    /**
     * Builds up to two parts and joins them with a full-width comma, leaving out zero or negative
     * values; e.g. 500 and 12 give 500元/月，提供12个月 with both numbers coloured.
     */
    public String getHouseBonusString() {
        List<String> array = new ArrayList<>();
        if( getHouseBonus() > 0 )
        {
            array.add(TextRenderUtil.stringWithColor(getHouseBonus() + "", "#FF142F") + "元/月");
        }
        if( getHouseBonusMonthCount() > 0 )
        {
            array.add("提供" + TextRenderUtil.stringWithColor(getHouseBonusMonthCount() + "", "#FF142F") + "个月");
        }
        return StringUtil.joinWithStr(array, "，");
    }

    public String getHolidayBonusString() {
        // The amount is printed even when it is 0, and no show flag is checked.
        return TextRenderUtil.stringWithColor(getHolidayBonus() + "", "#FF142F") + "元/年";
    }

    public String getProbationString() {
        String ret;
        // The month count always appears; e.g. 3 months at 80 give 3个月，工资比列80% with both numbers
        // coloured.
        ret = TextRenderUtil.stringWithColor(getProbationTime() + "", "#00AE89") + "个月";
        if( getProbationSalary() > 0 )
        {
            ret += "，工资比列" + TextRenderUtil.stringWithColor(getProbationSalary() + "%", "#00AE89");
        }
        return ret;
    }

    // 病假天数
    @SerializedName("sick_leave_days")
    int sickLeaveDay;
    // 住房补贴
    @SerializedName("house_allowance_amount")
    int houseBonus;
    /**
     * Show flag for the allowance amount; getHouseBonusString does not read it.
     */
    @SerializedName("house_allowance")
    boolean showHouseBonus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Comes from enterprise_id and is exposed as getId.
     */
    @SerializedName("enterprise_id")
    String id;
    /**
     * Number of months the house allowance is paid; getHouseBonusString adds it only when
     * positive.
     */
    @SerializedName("house_allowance_month")
    int houseBonusMonthCount;

    public int getHouseBonusMonthCount() {
        return houseBonusMonthCount;
    }

    public void setHouseBonusMonthCount(int houseBonusMonthCount) {
        this.houseBonusMonthCount = houseBonusMonthCount;
    }

    @SerializedName("holiday_bonus")
    boolean showHolidayBonus;
    @SerializedName("holiday_bonus_amount")
    int holidayBonus;
    @SerializedName("annual_leave")
    boolean showYearLeaveDay;
    @SerializedName("sick_leave")
    boolean showSickLeaveDay;

    // 年终奖发放时间
    @SerializedName("annual_bonus_time")
    int annualBounsTime;

    public String getAnnualBonusPublishTimeString() {
        String ret = "";
        if( annualBounsTime == 0 )
        {
        }
        // Codes 1, 2 and 3 map to before, middle and after the year; e.g. 2 gives 年中.
        if( annualBounsTime == 1 )
        {
            ret += "年前";
        }
        if( annualBounsTime == 2 )
        {
            ret += "年中";
        }
        if( annualBounsTime == 3 )
        {
            ret += "年后";
        }
        // Any positive code gets the label prefix, so a code above 3 yields the label with an
        // empty coloured part; 0 or a negative code yields an empty string.
        if( annualBounsTime > 0 )
        {
            ret = "年终奖发放时间：" + TextRenderUtil.stringWithColor(ret, "#FF5050");
        }
        else
        {
            ret = "";
        }
        return ret;
    }

    // 工作日时间
    @SerializedName("day_show_model")
    List<ItemDaily> dailies;
    /**
     * Each ItemBenefits adds its getBenefitsCount() to getBenefitCount.
     */
    @SerializedName("benefits")
    List<ItemBenefits> itemBenefits;// 员工福利
    @SerializedName("salary")
    ItemSalary monthSalaryItem;// 月工资
    @SerializedName("monthly_bonus")
    ItemSalary monthBonusItem; // 月奖金\补贴
    @SerializedName("quarter_bonus")
    ItemSalary seasonBonusItem;// 季度奖金\补贴
    @SerializedName("annual_bonus")
    ItemSalary yearBonusItem;// 年终奖

    public boolean showLeaveDay() {
        // True when either leave type is flagged for display.
        return showSickLeaveDay || showYearLeaveDay;
    }

    /**
     * E.g. both flags set, 5 annual days, info 满一年 and 10 sick days give 年假5天 (满一年)病假10天; with no
     * flags and no info the result is empty.
     */
    public String getLeaveDayInfo() {
        String days = "";
        if( showYearLeaveDay )
            days += "年假" + annualLeaveDay + "天 ";
        if (!TextUtils.isEmpty(annualLeaveInfo))
            days += "(" + annualLeaveInfo + ")";
        if( showSickLeaveDay )
            days += "病假" + sickLeaveDay + "天";
        return days;
    }

    public int allLeaveDayCount() {
        // Adds the raw day counts and ignores the show flags.
        return annualLeaveDay + sickLeaveDay;
    }

    public int getBenefitCount() {
        int count = 0;
        // A null list counts as 0; otherwise each group's own count is added.
        if (itemBenefits != null) {
            for (ItemBenefits item : itemBenefits) {
                count += item.getBenefitsCount();
            }
        }
        return count;
    }
}
