/*
 * Holds one exam attempt record for an exam or a retake. It keeps the per-question-type scores,
 * the total score, timing values, and the ids that link the attempt to its user, paper, product
 * and test. Every per-type score and every time value is a String with no parsing or checking,
 * while the total is a float. So nothing here makes the per-type scores add up to testTotalScore;
 * any numeric work is left to the code that reads them.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 考试详情信息（考试、补考）
 * 
 */
public class ExListDetailItemRespModel extends ResponseModel {
	/**
	 * 剩余时间
	 */
	private String overplusTime;
	/**
	 * id is a long, while testId further down is an int; the two are separate values with no
	 * relation enforced here.
	 */
	private long id;
	private String userId;
	private String testName;// 考试名称
	private String checktime;// 登分时间
	private String testResult;// 计分状态
	/**
	 * checkStatus is a String kept apart from testResult and from the int status, and none of the
	 * three is derived from the others.
	 */
	private String checkStatus;
	private String testnumber;// 考试次数
	private int status;
	private float testTotalScore;// 考试总分
	private String syscode;
	/**
	 * The per-type scores from here down to abstractQueScore are Strings. A reader that needs
	 * numbers must parse them itself and handle null or non-numeric text, since an unset score is
	 * null here, not zero.
	 */
	private String compQueScore;
	private String videoQueScore;
	private String singleQueScore;
	private String judgeQueScore;
	private String mutiQueScore;
	private String blankQueScore;
	private String abstractQueScore;// 问答

	/**
	 * taketime, overtime and createTime are raw Strings; their units and formats come from the
	 * response unchanged.
	 */
	private String taketime;//答卷时长
	private String overtime;
	private String createTime;
	/**
	 * orgid is an int here, while ExListItemRespModel holds orgid as a long.
	 */
	private int orgid;
	/**
	 * paperid is a String here, while ExListItemRespModel holds paperid as an int, so moving it
	 * between the two needs a conversion.
	 */
	private String paperid;// 试卷
	private String productId;// 产品
	/**
	 * testId is an int, while ExListItemRespModel keeps its testid as a long.
	 */
	private int testId;
	private String courseType;

	public String getOverplusTime() {
		return overplusTime;
	}

	public void setOverplusTime(String overplusTime) {
		this.overplusTime = overplusTime;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getChecktime() {
		return checktime;
	}

	public void setChecktime(String checktime) {
		this.checktime = checktime;
	}

	public String getTestResult() {
		return testResult;
	}

	public void setTestResult(String testResult) {
		this.testResult = testResult;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getTestnumber() {
		return testnumber;
	}

	public void setTestnumber(String testnumber) {
		this.testnumber = testnumber;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSyscode() {
		return syscode;
	}

	public void setSyscode(String syscode) {
		this.syscode = syscode;
	}

	public String getCompQueScore() {
		return compQueScore;
	}

	public void setCompQueScore(String compQueScore) {
		this.compQueScore = compQueScore;
	}

	public String getVideoQueScore() {
		return videoQueScore;
	}

	public void setVideoQueScore(String videoQueScore) {
		this.videoQueScore = videoQueScore;
	}

	public String getSingleQueScore() {
		return singleQueScore;
	}

	public void setSingleQueScore(String singleQueScore) {
		this.singleQueScore = singleQueScore;
	}

	public String getJudgeQueScore() {
		return judgeQueScore;
	}

	public void setJudgeQueScore(String judgeQueScore) {
		this.judgeQueScore = judgeQueScore;
	}

	public String getMutiQueScore() {
		return mutiQueScore;
	}

	public void setMutiQueScore(String mutiQueScore) {
		this.mutiQueScore = mutiQueScore;
	}

	public String getBlankQueScore() {
		return blankQueScore;
	}

	public void setBlankQueScore(String blankQueScore) {
		this.blankQueScore = blankQueScore;
	}

	public String getAbstractQueScore() {
		return abstractQueScore;
	}

	public void setAbstractQueScore(String abstractQueScore) {
		this.abstractQueScore = abstractQueScore;
	}

	/**
	 * The total is a float, unlike the String per-type scores, so it can be compared with
	 * passgrade in ExListItemRespModel without parsing.
	 */
	public float getTestTotalScore() {
		return testTotalScore;
	}

	public void setTestTotalScore(float testTotalScore) {
		this.testTotalScore = testTotalScore;
	}

	public String getTaketime() {
		return taketime;
	}

	public void setTaketime(String taketime) {
		this.taketime = taketime;
	}

	public String getOvertime() {
		return overtime;
	}

	public void setOvertime(String overtime) {
		this.overtime = overtime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getOrgid() {
		return orgid;
	}

	public void setOrgid(int orgid) {
		this.orgid = orgid;
	}

	public String getPaperid() {
		return paperid;
	}

	public void setPaperid(String paperid) {
		this.paperid = paperid;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getTestId() {
		return testId;
	}

	public void setTestId(int testId) {
		this.testId = testId;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
}
