/*
 * Describes one certificate record, either online or offline, along with its attachment image
 * list. The numeric fields (id, certificateUserId, certificateNameId, conditionType, status,
 * requireRate) start at -100 instead of Java's default 0. Because 0 is one of the listed
 * conditionType values, a field that was never filled reads -100 rather than a valid code.
 * getStatusStr turns the numeric status into a display label. String fields stay null until set.
 * The attachment list starts as an empty ArrayList.
 */
package seldara.models.mypersonalcenter.network.respmodels.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求证书信息Bean
 */

public class CertificateBean extends ResponseModel {
    /**
     * 附件信息列表（图片列表）
     */
    private List<CertificateAttachmentBean> certificateAttachmentList = new ArrayList<>();
    /**
     * 证书图片名称
     */
    private String certificateImgName;

    //===========================互联网证书信息字段======================另外可参考上面的字段
    /**
     * 证书id
     */
    private long id = -100;
    /**
     * 证书编号
     */
    private String certificateCode;
    /**
     * 证书用户id
     */
    private long certificateUserId = -100;
    /**
     * 证书图片url
     */
    private String certificateImgUrl;
    /**
     * 证书名称id
     */
    private long certificateNameId = -100;
    /**
     * 认证条件类型；0：指定考试,1：指定课程,2：指定考试，指定课程
     */
    private int conditionType = -100;
    /**
     * 认证状态；1：待审核，2：审核通过，3审核未通过
     */
    private int status = -100;
    /**
     * 认证合格率
     */
    private int requireRate = -100;
    /**
     * 证书名称str
     */
    private String certificateNameStr;
    /**
     * 提交时间str
     */
    private String createTimeStr;

    /**
     * 证书图片
     */
    public String getCertificateImgName() {
        // Null until setCertificateImgName is called.
        return certificateImgName;
    }

    public void setCertificateImgName(String certificateImgName) {
        this.certificateImgName = certificateImgName;
    }

    /**
     * Returns -100 if no value was ever set.
     */
    public long getCertificateUserId() {
        return certificateUserId;
    }

    public void setCertificateUserId(long certificateUserId) {
        this.certificateUserId = certificateUserId;
    }

    public long getCertificateNameId() {
        return certificateNameId;
    }

    public void setCertificateNameId(long certificateNameId) {
        this.certificateNameId = certificateNameId;
    }

    /**
     * Returns -100 if no value was ever set, so callers can tell an unset record from a real id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getCertificateImgUrl() {
        return certificateImgUrl;
    }

    public void setCertificateImgUrl(String certificateImgUrl) {
        this.certificateImgUrl = certificateImgUrl;
    }

    /**
     * Returns -100 if unset; otherwise whatever value was stored, since the setter accepts any
     * int.
     */
    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    /**
     * Returns -100 if unset; getStatusStr maps that to an empty label.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns -100 if unset; no range is enforced on stored values.
     */
    public int getRequireRate() {
        return requireRate;
    }

    public void setRequireRate(int requireRate) {
        this.requireRate = requireRate;
    }

    public String getCertificateNameStr() {
        return certificateNameStr;
    }

    public void setCertificateNameStr(String certificateNameStr) {
        this.certificateNameStr = certificateNameStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Returns the live list, which is empty rather than null until a setter replaces it.
     */
    public List<CertificateAttachmentBean> getCertificateAttachmentList() {
        return certificateAttachmentList;
    }

    /**
     * Replaces the reference as given; passing null makes the getter above return null.
     */
    public void setCertificateAttachmentList(List<CertificateAttachmentBean> certificateAttachmentList) {
        this.certificateAttachmentList = certificateAttachmentList;
    }

    /**
     * Maps status to a label: 1 gives pending review, 2 gives approved, 3 gives rejected. Any
     * other value returns an empty string, including the initial -100. For example, status 2
     * yields "审核通过".
     */
    public String getStatusStr() {
        // Starts empty so that a status with no matching case falls through to an empty label
        // rather than null.
        String status_str = "";
        // Has no default branch, so unmatched values keep the empty string set above.
        switch (status) {
            case 1:
                status_str = "待审核";
                break;
            case 2:
                status_str = "审核通过";
                break;
            case 3:
                status_str = "审核未通过";
                break;
        }

        return status_str;
    }
}
