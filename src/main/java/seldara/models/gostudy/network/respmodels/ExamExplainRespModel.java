/*
 * Carries an exam's description text together with a String flag; both are stored as received and
 * are null until set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class ExamExplainRespModel extends ResponseModel {
	private String flag;
	private String testdescribe;
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getTestdescribe() {
		return testdescribe;
	}
	public void setTestdescribe(String testdescribe) {
		this.testdescribe = testdescribe;
	}
}
