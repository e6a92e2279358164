/*
 * Holds a notice-loading response: a message total, a notice total and a page of notice entries.
 * Both counts are ints that read 0 until set.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class LoadMyNoticeRespBean extends ResponseModel{
	private int messageNum;// 消息总数
	private int noticeNum;// 通知总数
	/**
	 * Unlike the counts, this field has no initializer and stays null until setPage is called.
	 */
	private List<LoadMyNoticeInfoRespBean> page;
	
	public int getMessageNum() {
		return messageNum;
	}
	public void setMessageNum(int messageNum) {
		this.messageNum = messageNum;
	}
	public int getNoticeNum() {
		return noticeNum;
	}
	public void setNoticeNum(int noticeNum) {
		this.noticeNum = noticeNum;
	}
	public List<LoadMyNoticeInfoRespBean> getPage() {
		return page;
	}
	public void setPage(List<LoadMyNoticeInfoRespBean> page) {
		this.page = page;
	}
	

}
