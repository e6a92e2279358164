/*
 * Carries the result of a question list request in one of two shapes. The practice shape has a
 * paper, typed question groups, a history id and account and test ids. The exam shape has an exam
 * record, the answered topics and right and total counts. Both groups of fields live on the same
 * object, so a reader picks the group it needs, and the other group stays null or 0.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class QuestionListRespModel extends ResponseModel {

	//练习
	private QuestionPaperRespModel test;
	private List<QuestionTypeRespModel> question;
	/**
	 * his_id keeps its underscore, so its accessors are getHis_id and setHis_id.
	 */
	private String his_id;
	

	private String accountId;
	private String accountItemId;
	private String testId;
	
	public QuestionPaperRespModel getTest() {
		return test;
	}
	public void setTest(QuestionPaperRespModel test) {
		this.test = test;
	}
	public List<QuestionTypeRespModel> getQuestion() {
		return question;
	}
	public void setQuestion(List<QuestionTypeRespModel> question) {
		this.question = question;
	}
	public String getHis_id() {
		return his_id;
	}
	public void setHis_id(String his_id) {
		this.his_id = his_id;
	}
	
	

	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getAccountItemId() {
		return accountItemId;
	}
	public void setAccountItemId(String accountItemId) {
		this.accountItemId = accountItemId;
	}
	public String getTestId() {
		return testId;
	}
	public void setTestId(String testId) {
		this.testId = testId;
	}




	///////////////考试的时候用的是下面的
	private QuestRecordRespModel examTestRecord;
	private List<QuestionMyAnswerRespModel> topicList;
	/**
	 * rightNum and totalNum are stored as given; nothing here derives them from topicList, so they
	 * can disagree with its size.
	 */
	private int rightNum;
	private int totalNum;
	
	public QuestRecordRespModel getExamTestRecord() {
		return examTestRecord;
	}
	public void setExamTestRecord(QuestRecordRespModel examTestRecord) {
		this.examTestRecord = examTestRecord;
	}
	public List<QuestionMyAnswerRespModel> getTopicList() {
		return topicList;
	}
	public void setTopicList(List<QuestionMyAnswerRespModel> topicList) {
		this.topicList = topicList;
	}
	public int getRightNum() {
		return rightNum;
	}
	public void setRightNum(int rightNum) {
		this.rightNum = rightNum;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
}
