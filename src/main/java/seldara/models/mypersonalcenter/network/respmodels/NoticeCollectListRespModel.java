/*
 * Holds a collected-items list together with per-kind counts and a total. totleCount is stored on
 * its own; no code here sums the other three counts into it.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class NoticeCollectListRespModel extends ResponseModel{

	private int messagesGroupCount;
	private int productCount;
	private int topicAskCount;
	/**
	 * Reads 0 until set, the same value as a real empty total.
	 */
	private int totleCount;
	/**
	 * Null until setList is called.
	 */
	private List<NoticeCollectRespModel> list;

	public int getMessagesGroupCount() {
		return messagesGroupCount;
	}
	public void setMessagesGroupCount(int messagesGroupCount) {
		this.messagesGroupCount = messagesGroupCount;
	}
	public int getProductCount() {
		return productCount;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	public int getTopicAskCount() {
		return topicAskCount;
	}
	public void setTopicAskCount(int topicAskCount) {
		this.topicAskCount = topicAskCount;
	}
	public int getTotleCount() {
		return totleCount;
	}
	public void setTotleCount(int totleCount) {
		this.totleCount = totleCount;
	}

	public List<NoticeCollectRespModel> getList() {
		return list;
	}
	public void setList(List<NoticeCollectRespModel> list) {
		this.list = list;
	}

}
