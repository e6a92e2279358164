/*
 * Holds one answer row of a question as plain typed values: three text fields and four integer
 * ids, each reached only through its setter and getter pair. Nothing is checked or converted on
 * the way in, so the integers read 0 and the strings read null until they are set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class QuestionAnswerRespModel extends ResponseModel {

	private String ansContent;
	private String delFlag;
	/**
	 * optionId is an int while optionOrderId is a String, so the two can't be compared or sorted
	 * together without converting one of them.
	 */
	private int optionId;
	private String optionOrderId;
	private int pageid;
	private int parentid;
	private int quesId;
	
	public void setAnsContent(String ansContent) {
		this.ansContent = ansContent;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}
	public void setOptionOrderId(String optionOrderId) {
		this.optionOrderId = optionOrderId;
	}
	public void setPageid(int pageid) {
		this.pageid = pageid;
	}
	public void setParentid(int parentid) {
		this.parentid = parentid;
	}
	public void setQuesId(int quesId) {
		this.quesId = quesId;
	}
	public String getAnsContent() {
		return ansContent;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public int getOptionId() {
		return optionId;
	}
	public String getOptionOrderId() {
		return optionOrderId;
	}
	public int getPageid() {
		return pageid;
	}
	public int getParentid() {
		return parentid;
	}
	public int getQuesId() {
		return quesId;
	}


}
