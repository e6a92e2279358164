/*
 * Describes one top-level question: stem, standard answer, analysis texts, media path,
 * identifiers, answer rows, answer options, subject files and a list of child questions.
 * childQuesList holds QuestionChildRespModel items, and that type has no child list, so the tree
 * here is at most two levels deep. Getters return the stored references, so lists are null until
 * assigned and are shared with whoever set them.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class QuestionRespModel extends ResponseModel {

	/**
	 * analysis and analyzeCon are two separate text fields; setting one doesn't fill the other.
	 */
	private String analysis;
	private String analyzeCon;
	/**
	 * ansCount is held as text, so counting logic must parse it and decide what to do with a null
	 * or non-numeric value.
	 */
	private String ansCount;
	private String avPath;
	/**
	 * childIndex and parentId default to 0 when unset, which can't be told apart from an actual 0
	 * in the data.
	 */
	private int childIndex;
	private String createTime;
	/**
	 * Walking every question means iterating this list and then each child's own answer and option
	 * lists; a null here means no children were set.
	 */
	private List<QuestionChildRespModel> childQuesList;
	private List<QuestionAnswerRespModel> pagequestionanswerList;
	private int parentId;
	private int quesId;
	private int referenceId;
	private String serialNum;
	private String standardAns;
	private String statusId;
	private String stemCon;
	private String typeId;
	private String usedId;
	private String userId;
	
	/**
	 * Unlike QuestionChildRespModel, this type has no score, subjectGroupFile, fileUrl or
	 * primordialUrl fields, so those values exist only on children.
	 */
	private List<AnsOptionRespModel> ansOptionList;
	private List<QuestionSubjectFileModel> subjectFile;

	public String getAnalysis() {
		return analysis;
	}
	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}
	public String getAnalyzeCon() {
		return analyzeCon;
	}
	public void setAnalyzeCon(String analyzeCon) {
		this.analyzeCon = analyzeCon;
	}
	public String getAnsCount() {
		return ansCount;
	}
	public void setAnsCount(String ansCount) {
		this.ansCount = ansCount;
	}
	public String getAvPath() {
		return avPath;
	}
	public void setAvPath(String avPath) {
		this.avPath = avPath;
	}
	public int getChildIndex() {
		return childIndex;
	}
	public void setChildIndex(int childIndex) {
		this.childIndex = childIndex;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public List<QuestionChildRespModel> getChildQuesList() {
		return childQuesList;
	}
	public void setChildQuesList(List<QuestionChildRespModel> childQuesList) {
		this.childQuesList = childQuesList;
	}
	public List<QuestionAnswerRespModel> getPagequestionanswerList() {
		return pagequestionanswerList;
	}
	public void setPagequestionanswerList(
			List<QuestionAnswerRespModel> pagequestionanswerList) {
		this.pagequestionanswerList = pagequestionanswerList;
	}
	public int getParentId() {
		return parentId;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public int getQuesId() {
		return quesId;
	}
	public void setQuesId(int quesId) {
		this.quesId = quesId;
	}
	public int getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(int referenceId) {
		this.referenceId = referenceId;
	}
	public String getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	public String getStandardAns() {
		return standardAns;
	}
	public void setStandardAns(String standardAns) {
		this.standardAns = standardAns;
	}
	public String getStatusId() {
		return statusId;
	}
	public void setStatusId(String statusId) {
		this.statusId = statusId;
	}
	public String getStemCon() {
		return stemCon;
	}
	public void setStemCon(String stemCon) {
		this.stemCon = stemCon;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getUsedId() {
		return usedId;
	}
	public void setUsedId(String usedId) {
		this.usedId = usedId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	
	public List<AnsOptionRespModel> getAnsOptionList() {
		return ansOptionList;
	}
	public void setAnsOptionList(List<AnsOptionRespModel> ansOptionList) {
		this.ansOptionList = ansOptionList;
	}


	public List<QuestionSubjectFileModel> getSubjectFile() {
		return subjectFile;
	}
	public void setSubjectFile(List<QuestionSubjectFileModel> subjectFile) {
		this.subjectFile = subjectFile;
	}
	
	
}
