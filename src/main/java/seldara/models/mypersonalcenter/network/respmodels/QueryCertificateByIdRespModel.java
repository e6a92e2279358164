/*
 * Returns one user certificate looked up by id: the certificate record plus an attachment image
 * list. Both fields are null until set.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateAttachmentBean;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;

/**
 * 根据用户证书id获取用户证书详情对象 返回Model
 */
public class QueryCertificateByIdRespModel extends ResponseModel{
	/**
	 * The CertificateBean stored here also has its own attachment list; nothing links it to the
	 * list in this class.
	 */
	private CertificateBean offLinecertificate;
	/**
	 * 附件信息列表（图片列表）
	 */
	private List<CertificateAttachmentBean> certificateAttachmentList;

	public CertificateBean getOffLinecertificate() {
		return offLinecertificate;
	}

	public void setOffLinecertificate(CertificateBean offLinecertificate) {
		this.offLinecertificate = offLinecertificate;
	}

	/**
	 * Returns the stored reference, not a copy.
	 */
	public List<CertificateAttachmentBean> getCertificateAttachmentList() {
		return certificateAttachmentList;
	}

	public void setCertificateAttachmentList(List<CertificateAttachmentBean> certificateAttachmentList) {
		this.certificateAttachmentList = certificateAttachmentList;
	}
}
