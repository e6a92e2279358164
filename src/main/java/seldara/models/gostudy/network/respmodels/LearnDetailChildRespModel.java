/*
 * Holds one course entry in the learning detail for elective or required study. It keeps the
 * course ids, its name, cover, progress, credit and class hours, bookmark state, test counts, and
 * a list of child info entries for its server-side content. Most numbers are primitives that
 * default to 0, but testCount and userTestCount are boxed Integers that can stay null. Each value
 * is stored as given by its setter, and nothing here computes progress or compares the test
 * counts.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习详情（选修、必修）
 * 
 */

public class LearnDetailChildRespModel extends ResponseModel {
	private long productId;
	private String productName;
    private long parentId;
	/**
	 * jindu is a double with no range checked here, so its scale is whatever the response
	 * supplies.
	 */
	private double jindu;
	/**
	 * childIndex is a String, not a number, so sorting on it is text order: for example "10" sorts
	 * before "9".
	 */
	private String childIndex;
	private int typeId;
	/**
	 * testCount and userTestCount are Integers and can be null; unboxing either into an int
	 * without a null check throws NullPointerException.
	 */
	private Integer testCount;
	private long categoryId;
	/**
	 * electiveOrRequired is free text; nothing here limits it to a fixed set of values.
	 */
	private String electiveOrRequired;
	private double classHour;
	/**
	 * collect holds the bookmark state and collectCount holds a separate count; toggling collect
	 * does not change collectCount.
	 */
	private boolean collect;
	private long courseId;
	private String courseType;
	/**
	 * Read through isLearn() and written through setIsLearn(), the same pattern isAllowAudition
	 * uses.
	 */
	private boolean isLearn;
	private String coverUrl;
	private double courseCredit;
	private String sysCode;
	private long collectCount;
	private long testId;
	/**
	 * The setter stores the caller's list reference and the getter returns it, so a null list
	 * stays null.
	 */
	private List<LearnDetailGroupChildInfoRespModel> courseServerList;
    private Integer userTestCount;
	private String introduction;
	/**
	 * mulu is a plain boolean with its own getter and setter and no link to the other fields.
	 */
	private boolean mulu;
	private boolean isAllowAudition;
	private String comprehensiveFlag;

	public boolean isMulu() {
		return mulu;
	}

	public void setMulu(boolean mulu) {
		this.mulu = mulu;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public long getParentId() {
		return parentId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public String getChildIndex() {
		return childIndex;
	}

	public void setChildIndex(String childIndex) {
		this.childIndex = childIndex;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public long getCourseId() {
		return courseId;
	}

	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}

	public double getCourseCredit() {
		return courseCredit;
	}

	public void setCourseCredit(double courseCredit) {
		this.courseCredit = courseCredit;
	}

	public double getClassHour() {
		return classHour;
	}

	public void setClassHour(double classHour) {
		this.classHour = classHour;
	}

	public long getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(long collectCount) {
		this.collectCount = collectCount;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public boolean isLearn() {
		return isLearn;
	}

	public void setIsLearn(boolean isLearn) {
		this.isLearn = isLearn;
	}

	public boolean isAllowAudition() {
		return isAllowAudition;
	}

	public void setIsAllowAudition(boolean isAllowAudition) {
		this.isAllowAudition = isAllowAudition;
	}

	public String getElectiveOrRequired() {
		return electiveOrRequired;
	}

	public void setElectiveOrRequired(String electiveOrRequired) {
		this.electiveOrRequired = electiveOrRequired;
	}

	public double getJindu() {
		return jindu;
	}

	public void setJindu(double jindu) {
		this.jindu = jindu;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public List<LearnDetailGroupChildInfoRespModel> getCourseServerList() {
		return courseServerList;
	}

	public void setCourseServerList(
			List<LearnDetailGroupChildInfoRespModel> courseServerList) {
		this.courseServerList = courseServerList;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}


	public long getTestId() {
		return testId;
	}

	public void setTestId(long testId) {
		this.testId = testId;
	}

	public Integer getTestCount() {
		return testCount;
	}

	public void setTestCount(Integer testCount) {
		this.testCount = testCount;
	}

	public Integer getUserTestCount() {
		return userTestCount;
	}

	public void setUserTestCount(Integer userTestCount) {
		this.userTestCount = userTestCount;
	}

	public String getComprehensiveFlag() {
		return comprehensiveFlag;
	}

	public void setComprehensiveFlag(String comprehensiveFlag) {
		this.comprehensiveFlag = comprehensiveFlag;
	}
}
