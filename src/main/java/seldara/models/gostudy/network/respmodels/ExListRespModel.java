/*
 * Wraps the exam list, one ExListItemRespModel per exam; the list reference stays null until the
 * response sets it.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 考试列表信息总recordModel
 * 
 */
public class ExListRespModel extends ResponseModel {

	private List<ExListItemRespModel> testList;

	public List<ExListItemRespModel> getTestList() {
		return testList;
	}

	public void setTestList(List<ExListItemRespModel> testList) {
		this.testList = testList;
	}


}
