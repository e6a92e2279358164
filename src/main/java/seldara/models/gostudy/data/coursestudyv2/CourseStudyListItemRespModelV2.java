/*
 * Holds the data for one course-study list item in a response. The fields are: task, product,
 * account and account-item ids; a name and a front-display name; a cover path; credit, class hours
 * and progress as floats; integer flags isInner, isAuth and accountType; and a nested
 * CertificationBean. Every field has a getter and a setter that read or write it directly, with no
 * checks.
 */
package seldara.models.gostudy.data.coursestudyv2;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

public class CourseStudyListItemRespModelV2 extends ResponseModel{

    private long taskId;
    private long productId;
    /**
     * Unlike the other fields this one is public, so it can also be read or written without the
     * accessors.
     */
    public long accountItemId ;
    private String name;
    private int accountType;
    private String coverPath;
    /**
     * The float fields hold fractional values and stay 0 until set.
     */
    private float credit;
    private long accountId;
    /**
     * The integer flags default to 0; their value meanings are not defined in this class.
     */
    private int isInner;
    private float progressValue;
    /**
     * This field is null until it is set, so readers must check it before use.
     */
    private CertificationBean certificate;//资质
    private int isAuth;
    private float classHour;
    private String frontShowName;//前台显示名称
    public float getClassHour() {
        return classHour;
    }

    public void setClassHour(float classHour) {
        this.classHour = classHour;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public CertificationBean getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificationBean certificate) {
        this.certificate = certificate;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getIsInner() {
        return isInner;
    }

    public void setIsInner(int isInner) {
        this.isInner = isInner;
    }

    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(long accountItemId) {
        this.accountItemId = accountItemId;
    }

    public String getFrontShowName() {
        return frontShowName;
    }

    public void setFrontShowName(String frontShowName) {
        this.frontShowName = frontShowName;
    }
}
