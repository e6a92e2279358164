/*
 * Holds a list of note groups and one string field. getDate and setDate read and write the field
 * named names.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class NoteListRespModel extends ResponseModel {

	private String names;
	private List<NoteInfoGroupRespModel> list;
	/**
	 * Returns the names field, which is null until setDate is called.
	 */
	public String getDate() {
		return names;
	}
	public void setDate(String names) {
		this.names = names;
	}
	public List<NoteInfoGroupRespModel> getList() {
		return list;
	}
	public void setList(List<NoteInfoGroupRespModel> list) {
		this.list = list;
	}
	
   
}
