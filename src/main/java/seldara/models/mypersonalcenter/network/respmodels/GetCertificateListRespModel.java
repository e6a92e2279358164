/*
 * Carries the result of a certificate-list request as three lists: online certification records,
 * offline certification records and all certificate names. Each list starts as an empty ArrayList,
 * so a getter returns a non-null list unless a setter has stored null.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateNameBean;

/**
 * 获取所有证书名称列表 返回Model
 */
public class GetCertificateListRespModel extends ResponseModel{
	/**
	 * 互联网认证记录 列表
	 */
	List<CertificateBean> onLinecertificateList=new ArrayList<>();
	/**
	 * 线下认证记录 列表
	 */
	List<CertificateBean> offLinecertificateList =new ArrayList<>();
	/**
	 * 所有证书名称列表
	 */
	List<CertificateNameBean> certificateNameList=new ArrayList<>();

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
	 * model.
	 */
	public List<CertificateBean> getOnLinecertificateList() {
		return onLinecertificateList;
	}

	/**
	 * Replaces the list reference exactly as given; passing null makes the matching getter return
	 * null.
	 */
	public void setOnLinecertificateList(List<CertificateBean> onLinecertificateList) {
		this.onLinecertificateList = onLinecertificateList;
	}

	public List<CertificateBean> getOffLinecertificateList() {
		return offLinecertificateList;
	}

	public void setOffLinecertificateList(List<CertificateBean> offLinecertificateList) {
		this.offLinecertificateList = offLinecertificateList;
	}

	public List<CertificateNameBean> getCertificateNameList() {
		return certificateNameList;
	}

	public void setCertificateNameList(List<CertificateNameBean> certificateNameList) {
		this.certificateNameList = certificateNameList;
	}
}
