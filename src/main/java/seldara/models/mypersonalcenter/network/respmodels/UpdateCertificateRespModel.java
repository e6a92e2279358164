/*
 * Carries the message returned when a certificate update is submitted.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提交证书更新接口返回
 */
public class UpdateCertificateRespModel extends ResponseModel{
	/**
	 * 提交成功信息
	 */
	String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		// Stored as given; null until set.
		this.message = message;
	}
}
