/*
 * Wraps the list of course rating records; the list is stored and returned as the same reference
 * and stays null until set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 课程评分总recordModel
 * 
 */
public class EvaluateRespModel extends ResponseModel {

	private List<EvaluateInfoRespModel> list;

	public List<EvaluateInfoRespModel> getList() {
		return list;
	}

	public void setList(List<EvaluateInfoRespModel> list) {
		this.list = list;
	}

}
