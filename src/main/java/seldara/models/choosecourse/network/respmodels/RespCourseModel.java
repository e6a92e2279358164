/*
 * Holds the data of one course as a ResponseModel subclass: identity and grouping ids, credit and
 * hour text, cover address, collect state and count, learned flag, page number, certificate and a
 * front-end display name. It has no logic beyond field access. Every getter returns the stored
 * value as is, and every setter overwrites it.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

public class RespCourseModel extends ResponseModel {
	/**
	 * The multi-argument constructor does not fill this field; it stays 0 until setId is called.
	 */
	private int id;
	private boolean allowAudition;
	private int categoryId;
	private String courseId;
	/**
	 * Credit and class hours are kept as text here, alongside the separate courseCreditString and
	 * classHourString fields.
	 */
	private String courseCredit;
	private String classHour;
	private String collectCount;
	private String coverUrl;
	private int parentId;
	private int productId;
	private String productName;
	private String sysCode;
	/**
	 * collect is the boolean state behind isCollect and setCollect, kept apart from the textual
	 * collectCount.
	 */
	private boolean collect;
	/**
	 * 是否学过
	 */
	private boolean isLearn;
	/**
	 * 页码
	 */
	private int pageNo;

	/**
	 * 课程学分
	 */
	private String courseCreditString;

	/**
	 * 课程学时
	 */
	private String classHourString;

	/**
	 * 课程证书
	 */
	private CertificationBean certificate;
	//课程前端展示名称
	private String frontShowName;


	/**
	 * Leaves every field at its Java default: 0 for ints, false for booleans, and null for strings
	 * and the certificate.
	 */
	public RespCourseModel() {
		super();
	}

	/**
	 * Fills twelve fields. id, isLearn, pageNo, courseCreditString, classHourString, certificate
	 * and frontShowName keep their defaults and need their setters if they are used.
	 */
	public RespCourseModel(boolean allowAudition, int categoryId, String courseId, String courseCredit, String classHour,
			String collectCount, String coverUrl, int parentId, int productId, String productName, String sysCode,
			boolean collect) {
		super();
		this.allowAudition = allowAudition;
		this.categoryId = categoryId;
		this.courseId = courseId;
		this.courseCredit = courseCredit;
		this.classHour = classHour;
		this.collectCount = collectCount;
		this.coverUrl = coverUrl;
		this.parentId = parentId;
		this.productId = productId;
		this.productName = productName;
		this.sysCode = sysCode;
		this.collect = collect;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isAllowAudition() {
		return allowAudition;
	}

	public void setAllowAudition(boolean allowAudition) {
		this.allowAudition = allowAudition;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseCredit() {
		return courseCredit;
	}

	public void setCourseCredit(String courseCredit) {
		this.courseCredit = courseCredit;
	}

	public String getClassHour() {
		return classHour;
	}

	public void setClassHour(String classHour) {
		this.classHour = classHour;
	}

	public String getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	/**
	 * The learned flag uses the isLearn and setLearn accessor pair, so its bean property name is
	 * learn rather than isLearn.
	 */
	public boolean isLearn() {
		return isLearn;
	}

	public void setLearn(boolean learn) {
		isLearn = learn;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getCourseCreditString() {
		return courseCreditString;
	}

	public void setCourseCreditString(String courseCreditString) {
		this.courseCreditString = courseCreditString;
	}

	public String getClassHourString() {
		return classHourString;
	}

	public void setClassHourString(String classHourString) {
		this.classHourString = classHourString;
	}

	/**
	 * Null unless set, since neither constructor assigns it.
	 */
	public CertificationBean getCertificate() {
		return certificate;
	}

	public void setCertificate(CertificationBean certificate) {
		this.certificate = certificate;
	}

	public String getFrontShowName() {
		return frontShowName;
	}

	public void setFrontShowName(String frontShowName) {
		this.frontShowName = frontShowName;
	}
}
