/*
 * Describes one child question: its stem, standard answer, analysis texts, media path,
 * identifiers, score and two attachment URLs, plus lists of answer rows, answer options and
 * subject files. The lists are held by reference, so a getter hands back the very list that was
 * set, and later changes to that list show up here. It mirrors most of QuestionRespModel's fields
 * but has no child list of its own, which keeps nesting to one level below a parent question.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class QuestionChildRespModel extends ResponseModel{

	private String analyzeCon;
	/**
	 * ansCount is text, not a number, so any count arithmetic needs parsing first, and the caller
	 * has to handle a null or non-numeric value.
	 */
	private String ansCount;
	private String avPath;
	private int childIndex;
	private String createTime;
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

	private List<AnsOptionRespModel> ansOptionList;
	/**
	 * score is a float, so sums over many children can carry rounding error and shouldn't be
	 * compared with == against an expected total.
	 */
	private float score;
	/**
	 * subjectFile and subjectGroupFile share an element type but are separate lists; setting one
	 * leaves the other null.
	 */
	private List<QuestionSubjectFileModel> subjectFile;
	private String analysis;
	private List<QuestionSubjectFileModel> subjectGroupFile;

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

	/**
	 * Returns the stored list reference, which is null if it was never set, so callers that
	 * iterate it must check for null first.
	 */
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
	public float getScore() {
		return score;
	}
	public void setScore(float score) {
		this.score = score;
	}
	public List<QuestionSubjectFileModel> getSubjectFile() {
		return subjectFile;
	}
	public void setSubjectFile(List<QuestionSubjectFileModel> subjectFile) {
		this.subjectFile = subjectFile;
	}
	public String getAnalysis() {
		return analysis;
	}
	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public List<QuestionSubjectFileModel> getSubjectGroupFile() {
		return subjectGroupFile;
	}

	public void setSubjectGroupFile(List<QuestionSubjectFileModel> subjectGroupFile) {
		this.subjectGroupFile = subjectGroupFile;
	}

	private String fileUrl;//批注附件

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getPrimordialUrl() {
		return primordialUrl;
	}

	public void setPrimordialUrl(String primordialUrl) {
		this.primordialUrl = primordialUrl;
	}

	/**
	 * Declared after its accessors; Java fields are visible throughout the class, so this order
	 * has no effect on getPrimordialUrl or setPrimordialUrl.
	 */
	private String primordialUrl;//答案批注附件
}
