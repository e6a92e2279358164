/*
 * Holds one exam entry from the exam list: description, total score, pass grade, time limit, start
 * and end times, ids, and a set of int flags for release, anonymity, start type and repetition.
 * Two multiple-attempt flags start at -1 while every other numeric field starts at 0, so an unset
 * multiple-attempt flag can be told apart from a value the server sent as 0. A linked
 * CertificationBean from the personal-center models is held by reference. Nothing here compares
 * testscore with passgrade or checks starttime against endtime; each value is stored as given.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 * 考试列表信息 单次考试信息
 * 
 */
public class ExListItemRespModel extends ResponseModel {

	private String testdescribe;
	private float testscore;
	private int status;
	private String userid;
	/**
	 * testid is a long, while id further down is an int; the class keeps both, and nothing derives
	 * one from the other.
	 */
	private long testid;
	/**
	 * testtime is a float whose unit is not fixed by this class.
	 */
	private float testtime;
	/**
	 * This -1 default, like the one on ismultiple, marks "never set"; a reader that treats any
	 * value other than 1 as false will also count -1 as false.
	 */
	private int testIsmutiple = -1;
	private String syscode;
	private long create_userid;
	/**
	 * creationtime, starttime and endtime are Strings with no parsing here, so any ordering or
	 * countdown logic must parse them first.
	 */
	private String creationtime;
	private int startType;
	/**
	 * istrue, isanonymous, isreleasescore and releasemode are plain ints that default to 0 when
	 * the response leaves them out.
	 */
	private int istrue;
	private long orgid;// 组织id
	/**
	 * passgrade and testscore are both floats, so a pass check compares them directly with no
	 * conversion.
	 */
	private float passgrade;
	private String testnumber;
	private int ismultiple = -1;
	private int isanonymous;
	/**
	 * paperid is an int here, while the attempt model keeps it as a String.
	 */
	private int paperid;
	private long founder;
	private String endtime;
	private int id;
	private int isreleasescore;
	private int releasemode;
	private String starttime;
	private int testcategory;
	private String testname;
	private String courseType;
	/**
	 * The certificate is stored and returned as the same reference and is null when the response
	 * has none.
	 */
	private CertificationBean certificate;
	/**
	 * comprehensiveFlag is a String, the same as in LearnDetailChildRespModel, so both can be
	 * compared as text.
	 */
	private String comprehensiveFlag;
	private int repeatedCount;// 是否重复考试

	public CertificationBean getCertificate() {
		return certificate;
	}

	public void setCertificate(CertificationBean certificate) {
		this.certificate = certificate;
	}

	public String getTestdescribe() {
		return testdescribe;
	}

	public void setTestdescribe(String testdescribe) {
		this.testdescribe = testdescribe;
	}

	public float getTestscore() {
		return testscore;
	}

	public void setTestscore(float testscore) {
		this.testscore = testscore;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public long getTestid() {
		return testid;
	}

	public void setTestid(long testid) {
		this.testid = testid;
	}

	public float getTesttime() {
		return testtime;
	}

	public void setTesttime(float testtime) {
		this.testtime = testtime;
	}


	public int getTestIsmutiple() {
		return testIsmutiple;
	}

	public void setTestIsmutiple(int testIsmutiple) {
		this.testIsmutiple = testIsmutiple;
	}

	public String getSyscode() {
		return syscode;
	}

	public void setSyscode(String syscode) {
		this.syscode = syscode;
	}

	public long getCreate_userid() {
		return create_userid;
	}

	public void setCreate_userid(long create_userid) {
		this.create_userid = create_userid;
	}

	public String getCreationtime() {
		return creationtime;
	}

	public void setCreationtime(String creationtime) {
		this.creationtime = creationtime;
	}

	public int getStartType() {
		return startType;
	}

	public void setStartType(int startType) {
		this.startType = startType;
	}

	public int getIstrue() {
		return istrue;
	}

	public void setIstrue(int istrue) {
		this.istrue = istrue;
	}

	public String getTestname() {
		return testname;
	}

	public void setTestname(String testname) {
		this.testname = testname;
	}

	public long getOrgid() {
		return orgid;
	}

	public void setOrgid(long orgid) {
		this.orgid = orgid;
	}

	public float getPassgrade() {
		return passgrade;
	}

	public void setPassgrade(float passgrade) {
		this.passgrade = passgrade;
	}

	public String getTestnumber() {
		return testnumber;
	}

	public void setTestnumber(String testnumber) {
		this.testnumber = testnumber;
	}

	public int getIsmultiple() {
		return ismultiple;
	}

	public void setIsmultiple(int ismultiple) {
		this.ismultiple = ismultiple;
	}

	public int getIsanonymous() {
		return isanonymous;
	}

	public void setIsanonymous(int isanonymous) {
		this.isanonymous = isanonymous;
	}

	public int getPaperid() {
		return paperid;
	}

	public void setPaperid(int paperid) {
		this.paperid = paperid;
	}

	public long getFounder() {
		return founder;
	}

	public void setFounder(long founder) {
		this.founder = founder;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsreleasescore() {
		return isreleasescore;
	}

	public void setIsreleasescore(int isreleasescore) {
		this.isreleasescore = isreleasescore;
	}

	public int getReleasemode() {
		return releasemode;
	}

	public void setReleasemode(int releasemode) {
		this.releasemode = releasemode;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public int getTestcategory() {
		return testcategory;
	}

	public void setTestcategory(int testcategory) {
		this.testcategory = testcategory;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getComprehensiveFlag() {
		return comprehensiveFlag;
	}

	public void setComprehensiveFlag(String comprehensiveFlag) {
		this.comprehensiveFlag = comprehensiveFlag;
	}

	public int getRepeatedCount() {
		return repeatedCount;
	}

	public void setRepeatedCount(int repeatedCount) {
		this.repeatedCount = repeatedCount;
	}
}
