/*
 * Holds certificate settings: a name, a rate, a reminder flag with its id string and name, and a
 * relate flag. The two flags are plain ints that read 0 until set, and nothing restricts them to
 * particular values. The string fields are null until set. Each field is read and written only
 * through its getter and setter, with no checks.
 */
package seldara.models.mypersonalcenter.network.respmodels.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class CertificationBean extends ResponseModel {
	private String certificateName;
	/**
	 * Reads 0 until set; no range is enforced.
	 */
	private int certificateRate;
	/**
	 * Read as a flag, but any int may be stored here.
	 */
	private int isCertificateRemind;
	

	/**
	 * Null until set; kept as a string rather than a parsed number.
	 */
	private String certificateRmindidStr;
	private String certificateRemindName;
	/**
	 * Reads 0 until set; no other field here depends on it.
	 */
	private int isRelateCertificate;
	/**
	 * Returns the stored int unchanged.
	 */
	public int getIsRelateCertificate() {
		return isRelateCertificate;
	}
	public void setIsRelateCertificate(int isRelateCertificate) {
		this.isRelateCertificate = isRelateCertificate;
	}
	public String getCertificateName() {
		return certificateName;
	}
	public void setCertificateName(String certificateName) {
		this.certificateName = certificateName;
	}
	public int getCertificateRate() {
		return certificateRate;
	}
	public void setCertificateRate(int certificateRate) {
		this.certificateRate = certificateRate;
	}
	public int getIsCertificateRemind() {
		return isCertificateRemind;
	}
	public void setIsCertificateRemind(int isCertificateRemind) {
		this.isCertificateRemind = isCertificateRemind;
	}
	public String getCertificateRmindidStr() {
		return certificateRmindidStr;
	}
	public void setCertificateRmindidStr(String certificateRmindidStr) {
		this.certificateRmindidStr = certificateRmindidStr;
	}
	public String getCertificateRemindName() {
		return certificateRemindName;
	}
	public void setCertificateRemindName(String certificateRemindName) {
		this.certificateRemindName = certificateRemindName;
	}
}
