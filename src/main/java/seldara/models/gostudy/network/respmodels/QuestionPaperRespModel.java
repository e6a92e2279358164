/*
 * Holds the metadata of one test paper: identity, name and description, timing, scores, and a set
 * of integer flags and codes. Every field has a plain getter and setter with no validation, so any
 * value, including an out-of-range flag number, is stored as received. Time and score values are
 * floats, ids are longs and flags are ints.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class QuestionPaperRespModel extends ResponseModel {
	private long id;
	private String testnumber;
	private String testname;
	private String testdescribe;
	/**
	 * testtime, testscore and passgrade are floats, so fractional values such as 59.5 fit, but
	 * equality checks against them are subject to float rounding.
	 */
	private float testtime;
	private float testscore;
	private float passgrade;
	private int isreleasescore;
	private int isanonymous;
	/**
	 * ismultiple is an int rather than a boolean, so a value other than the two listed ones is
	 * stored unchanged, and callers decide how to treat it.
	 */
	private int ismultiple;//1 多页 2单页
	private int releasemode;
	private String creationtime;
	/**
	 * create_userid and orgid are longs like id, while paperid is a String, so the paper reference
	 * can't be matched against the numeric ids directly.
	 */
	private long create_userid;
	private String founder;
	private int status;
	private String paperid;
	private long orgid;
	private String syscode;
	private int istrue;
	private int testcategory;
	/**
	 * overplusTime is an int while testtime is a float, so arithmetic that mixes them promotes the
	 * result to float.
	 */
	private int overplusTime;


	public int getOverplusTime() {
		return overplusTime;
	}

	public void setOverplusTime(int overplusTime) {
		this.overplusTime = overplusTime;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTestnumber() {
		return testnumber;
	}
	public void setTestnumber(String testnumber) {
		this.testnumber = testnumber;
	}
	public String getTestname() {
		return testname;
	}
	public void setTestname(String testname) {
		this.testname = testname;
	}
	public String getTestdescribe() {
		return testdescribe;
	}
	public void setTestdescribe(String testdescribe) {
		this.testdescribe = testdescribe;
	}
	public float getTesttime() {
		return testtime;
	}
	public void setTesttime(float testtime) {
		this.testtime = testtime;
	}
	public float getTestscore() {
		return testscore;
	}
	public void setTestscore(float testscore) {
		this.testscore = testscore;
	}
	public float getPassgrade() {
		return passgrade;
	}
	public void setPassgrade(float passgrade) {
		this.passgrade = passgrade;
	}
	public int getIsreleasescore() {
		return isreleasescore;
	}
	public void setIsreleasescore(int isreleasescore) {
		this.isreleasescore = isreleasescore;
	}
	public int getIsanonymous() {
		return isanonymous;
	}
	public void setIsanonymous(int isanonymous) {
		this.isanonymous = isanonymous;
	}
	public int getIsmultiple() {
		return ismultiple;
	}
	public void setIsmultiple(int ismultiple) {
		this.ismultiple = ismultiple;
	}
	public int getReleasemode() {
		return releasemode;
	}
	public void setReleasemode(int releasemode) {
		this.releasemode = releasemode;
	}
	public String getCreationtime() {
		return creationtime;
	}
	public void setCreationtime(String creationtime) {
		this.creationtime = creationtime;
	}
	public long getCreate_userid() {
		return create_userid;
	}
	public void setCreate_userid(long create_userid) {
		this.create_userid = create_userid;
	}
	public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getPaperid() {
		return paperid;
	}
	public void setPaperid(String paperid) {
		this.paperid = paperid;
	}
	public long getOrgid() {
		return orgid;
	}
	public void setOrgid(long orgid) {
		this.orgid = orgid;
	}
	public String getSyscode() {
		return syscode;
	}
	public void setSyscode(String syscode) {
		this.syscode = syscode;
	}
	public int getIstrue() {
		return istrue;
	}
	public void setIstrue(int istrue) {
		this.istrue = istrue;
	}

	public int getTestcategory() {
		return testcategory;
	}

	public void setTestcategory(int testcategory) {
		this.testcategory = testcategory;
	}


}
