/*
 * Bundles one exam with its attempts: test holds the exam's list entry and list_examTestRecord
 * holds the attempt records for it.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 考试详情信息总recordModel
 * 
 */
public class ExListDetailRespModel extends ResponseModel {

	private List<ExListDetailItemRespModel> list_examTestRecord;

	/**
	 * Either reference stays null until the response fills it, and both getters return the stored
	 * references.
	 */
	private ExListItemRespModel test;

	public List<ExListDetailItemRespModel> getList_examTestRecord() {
		return list_examTestRecord;
	}

	public void setList_examTestRecord(
			List<ExListDetailItemRespModel> list_examTestRecord) {
		this.list_examTestRecord = list_examTestRecord;
	}

	public ExListItemRespModel getTest() {
		return test;
	}

	public void setTest(ExListItemRespModel test) {
		this.test = test;
	}


}
