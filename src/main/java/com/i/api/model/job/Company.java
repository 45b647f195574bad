/*
 * Gson model of a company profile that builds a localized summary and an HTML introduction on
 * demand. decorate(Context) must run before getMultiIntroductionString or companyInfoString are
 * read. It rebuilds both from the deserialized industries, category, size, slogan, status,
 * products, competitor products and address. Product lists are joined with "、" by
 * getStringByProducts, and getLineString produces the labelled HTML lines. Province, city and area
 * carry no JSON key annotation, and getCompanyDetailAddress joins them with the street address.
 */
package com.i.api.model.job;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.BenefitGroup;
import com.i.api.utils.ImagePathUtil;
import com.i.core.model.BaseType;
import com.i.core.utils.ResUtil;
import com.i.core.utils.StringUtil;

import java.util.List;
import java.util.regex.Pattern;

public class Company extends BaseType {
	@SerializedName("id")
	private String id;
	@SerializedName("address")
	private String address;
	@SerializedName("bg_url")
	private String bg_url;
	@SerializedName("category")
	private String category;
	@SerializedName("environments")
	private List<ImageWrap> images;
	@SerializedName("jobs")
	private JobsWrapper jobs;
	@SerializedName("logo_url")
	private String logoUrl;
	/**
	 * The JSON "name" key fills fullName, while "short_name" fills name; getName prefers the short
	 * one.
	 */
	@SerializedName("name")
	private String fullName;
	@SerializedName("short_name")
	private String name;
	@SerializedName("size")
	private String size;
	@SerializedName("initial")
	private String initial;
	@SerializedName("stage")
	private String stage;
	@SerializedName("slogan")
	private String slogan;
	@SerializedName("products")
	private List<Product> products;
	@SerializedName("comp_products")
	private List<Product> competitionProducts;
	/**
	 * Filled from the JSON "status" key; decorate reads this field, not stage.
	 */
	@SerializedName("status")
	private String state;
	@SerializedName("site_url")
	private String webSite;
	/**
	 * Summary text built by decorate; it is null until decorate runs.
	 */
	public String companyInfoString;
	/**
	 * HTML built by decorate from labelled lines; it is null until decorate or the setter runs.
	 */
	private String multiIntroductionString;
	@SerializedName("introduction")
	private String introduction;
	@SerializedName("telephone")
	private String mobileNumber;
	@SerializedName("following")
	private boolean isFollowing;
	@SerializedName("labels")
	private List<Tag> tags;
	@SerializedName("industry")
	private List<String> industries;
	@SerializedName("u_at")
	private String updateTime;
	@SerializedName("comments")
	private JobCommentWrapper jobCommentWrapper;
	@SerializedName("benefits")
	private BenefitGroup benefits;

	private String province;
	private String city;
	private String area;

	/**
	 * Joins product names with "、": for names A and B the loop gives "、A、B", and removing the
	 * first separator leaves "A、B". A null or empty list gives an empty string.
	 */
	private String getStringByProducts(List<Product> products) {
		String productsString = "";
		if (products == null)
			productsString = "";
		else {
			for (Product product : products) {
				productsString += "、" + product.getName();
			}
			productsString = productsString.replaceFirst("、", "");
		}
		return productsString;
	}

	@Override
	public void decorate(Context context) {
		// Reset first, so calling decorate again rebuilds the text instead of appending to the old
		// one.
		companyInfoString = "";
		if ((getIndustries() != null) && (getIndustries().size() > 0)) {
			for (String industry : getIndustries()) {
				// An industry is kept only when its localized text under the "industry_" prefix
				// differs from the raw code; each kept one adds a leading "，" and a trailing
				// space.
				if (!ResUtil.localizedStringWithPrefix(
						"industry_", industry, context)
						.equals(industry))
					companyInfoString += "，"
							+ ResUtil.localizedStringWithPrefix(
									"industry_", industry,
									context) + " ";
			}
		}
		// Category and size are localized with their own prefixes and appended after " / ", so
		// when no industry is kept the text starts with " / ".
		if (!StringUtil.isEmpty(getCategory()))
			companyInfoString += " / "
					+ ResUtil.localizedStringWithPrefix(
							"category_", getCategory(),
							context);
		if (!StringUtil.isEmpty(getSize()))
			companyInfoString += " / "
					+ ResUtil.localizedStringWithPrefix(
							"scale_", getSize(), context);
		// Drops the first "，", which is the separator before the first industry. Example:
		// industries localized to X and Y plus category C give "，X ，Y  / C", which becomes "X ，Y
		// / C".
		if (companyInfoString.length() > 0)
			companyInfoString = companyInfoString.replaceFirst("，", "");

		multiIntroductionString = "";
		// Slogan and status are added only when non-empty, while the later lines are checked only
		// for null. Each line is an HTML paragraph from getLineString.
		if (!StringUtil.isEmpty(getSlogan()))
			multiIntroductionString += getLineString("一句话简介", getSlogan());
		if (!StringUtil.isEmpty(getState()))
			multiIntroductionString += getLineString("阶段", getState());
		if (getProducts() != null)
			multiIntroductionString += getLineString("产品", getProductString());
		if (getCompetitionSting() != null)
			multiIntroductionString += getLineString("竞品", getCompetitionSting());
		if (getLocationAddress() != null)
			multiIntroductionString += getLineString("地址", getLocationAddress());
	}

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public BenefitGroup getBenefits() {
		return benefits;
	}

	public String getBg_url() {
		return bg_url;
	}

	public String getCategory() {
		return category;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Concatenates province, city, area and street address with no separators, skipping empty
	 * parts. Example: province P, city Q, area A and address "QRoad" give "PQA" plus "Road".
	 */
	public String getCompanyDetailAddress() {
		String address = "";
		if (!TextUtils.isEmpty(getProvince()))
			address += getProvince();
		// City is skipped when it equals the province, so a province and city that are both "P"
		// yield "P" once.
		if (!TextUtils.isEmpty(getCity()) && !getCity().equals(getProvince())) {
			address += getCity();
		}

		if (!TextUtils.isEmpty(getArea()))
			address += getArea();
		if (!TextUtils.isEmpty(getAddress())) {
			String detailAddress = getAddress();
			// avoid repeating the city when the street address already starts with it
			if (getCity() != null) {
				// Pattern.quote makes the city match literally; the first occurrence is removed
				// wherever it appears in the string, not only at its start.
				detailAddress = detailAddress.replaceFirst(Pattern.quote(getCity()), "");
			}
			address += detailAddress;
		}
		return address;
	}

	public List<Product> getCompetitionProducts() {
		return competitionProducts;
	}

	public String getCompetitionSting() {
		return getStringByProducts(getCompetitionProducts());
	}

	public String getFullName() {
		return fullName;
	}

	public String getId() {
		return id;
	}

	public List<ImageWrap> getImages() {
		return images;
	}

	public List<String> getIndustries() {
		return industries;
	}

	public String getInitial() {
		return initial;
	}

	public String getIntroduction() {
		return introduction;
	}

	public JobCommentWrapper getJobCommentWrapper() {
		return jobCommentWrapper;
	}

	public JobsWrapper getJobs() {
		return jobs;
	}

	// HTML paragraph with a grey label followed by its content
	public String getLineString(String prefix, String content) {
		// For prefix "L" and content "v" this returns "<p><font color='#bebebe'>L:</font>v</p>".
		return "<p><font color='#bebebe'>" + prefix + ":</font>" + content
				+ "</p>";
	}

	/**
	 * Returns the raw address field, not the assembled getCompanyDetailAddress result.
	 */
	public String getLocationAddress() {
		return getAddress();
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	/**
	 * Returns an empty string when logoUrl is null or empty; otherwise ImagePathUtil builds the
	 * path from the logo and the width.
	 */
	public String getLogoUrlByWidth(int imageWidth) {
		String url = "";
		if (!TextUtils.isEmpty(logoUrl))
			url = ImagePathUtil.getSquarePath(logoUrl, imageWidth);
		return url;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getMultiIntroductionString() {
		return multiIntroductionString;
	}

	/**
	 * Falls back to fullName when the short name is null or empty.
	 */
	public String getName() {
		if (TextUtils.isEmpty(name))
			return fullName;
		return name;
	}

	public String getProductString() {
		return getStringByProducts(getProducts());
	}

	public List<Product> getProducts() {
		return products;
	}

	public String getProvince() {
		return province;
	}

	public String getSize() {
		return size;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getStage() {
		return stage;
	}

	public String getState() {
		return state;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getWebSite() {
		return webSite;
	}

	public boolean isFollowing() {
		return isFollowing;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBenefits(BenefitGroup benefits) {
		this.benefits = benefits;
	}

	public void setBg_url(String bg_url) {
		this.bg_url = bg_url;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCompetitionProducts(List<Product> competitionProducts) {
		this.competitionProducts = competitionProducts;
	}

	public void setFollowing(boolean isFollowing) {
		this.isFollowing = isFollowing;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImages(List<ImageWrap> images) {
		this.images = images;
	}

	public void setIndustries(List<String> industries) {
		this.industries = industries;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setJobCommentWrapper(JobCommentWrapper jobCommentWrapper) {
		this.jobCommentWrapper = jobCommentWrapper;
	}

	public void setJobs(JobsWrapper jobs) {
		this.jobs = jobs;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMultiIntroductionString(String multiIntroductionString) {
		this.multiIntroductionString = multiIntroductionString;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
}
