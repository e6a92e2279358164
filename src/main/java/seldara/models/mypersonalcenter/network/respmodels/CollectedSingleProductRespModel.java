/*
 * Holds one collected product as returned in a response: ids, names, codes, times, flags and
 * counts, each with a plain getter and setter and no checks or conversions. Times such as
 * createTime, updateTime and enableTime are kept as strings, and nothing here parses them. Until
 * set, numeric fields read 0, boolean fields read false and string fields read null.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/*单条收藏的商品对应的响应信息 */

public class CollectedSingleProductRespModel extends ResponseModel {

    private boolean allowAudition;
    private String createTime;
    /**
     * The ids for the creating user, product, category and org are long, while versionId below is
     * an int.
     */
    private long createUserId;
    /**
     * status, productType, shared, showProduct, isInner and isAuth are stored as raw ints. Nothing
     * in this class maps their values.
     */
    private int status;
    private int productType;
    private long productId;
    private String productName;
    private long productCategoryId;
    private String productCode;
    /**
     * classHour and credit are floats, so a value such as 1.5 keeps its fraction.
     */
    private float classHour;
    private String coverPath;
    /**
     * collect and learn are booleans, read through isCollect and isLearn rather than get-prefixed
     * getters.
     */
    private boolean collect;
    private float credit;
    private int versionId;
    private long orgId;
    private int shared;
    private int showProduct;
    private String introduction;
    private int isInner;
    private String updateTime;
    private String courseIntroduce;
    private String enableTime;
    /**
     * collectCount is stored as sent, and setCollect never changes it, so the flag and the count
     * can disagree unless both are set.
     */
    private int collectCount;
    private int isAuth;
    private String frontShowName;
    /**
     * sysCode, frontShowName and productCode are strings passed through unchanged.
     */
    private String sysCode;

    private boolean learn;


  //setter and  getter

    public boolean isAllowAudition() {
        return allowAudition;
    }

    public void setAllowAudition(boolean allowAudition) {
        this.allowAudition = allowAudition;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Returns the float as stored, with no rounding for display.
     */
    public float getClassHour() {
        return classHour;
    }

    public void setClassHour(float classHour) {
        this.classHour = classHour;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public int getShowProduct() {
        return showProduct;
    }

    public void setShowProduct(int showProduct) {
        this.showProduct = showProduct;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsInner() {
        return isInner;
    }

    public void setIsInner(int isInner) {
        this.isInner = isInner;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getFrontShowName() {
        return frontShowName;
    }

    public void setFrontShowName(String frontShowName) {
        this.frontShowName = frontShowName;
    }

    public boolean isLearn() {
        return learn;
    }

    public void setLearn(boolean learn) {
        this.learn = learn;
    }
}
