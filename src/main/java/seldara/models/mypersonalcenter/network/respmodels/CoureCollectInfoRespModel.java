/*
 * Holds one item of a course collection list as returned in a response, plus one extra display
 * flag. Every field has a plain getter and setter with no checks. Ids and counts are ints, while
 * classHour, courseCredit, jindu and the time string stay as text. Until set, ints read 0,
 * booleans read false, and strings and the array read null.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 类名：我的课程收藏列表中的单项
 */

public class CoureCollectInfoRespModel extends ResponseModel {


    private boolean allowAudition;
    private int categoryId;
    private String childIndex;
    /**
     * classHour and courseCredit are strings here. A caller that needs a number must parse them,
     * and parsing fails on non-numeric text.
     */
    private String classHour;
    private boolean collect;
    private int collectCount;
    private String courseCredit;
    private int courseId;
    /**
     * courseServerList is an int array that is stored and returned by reference, so editing the
     * returned array changes this item.
     */
    private int[] courseServerList;
    private String courseType;
    private String coverUrl;
    private String electiveOrRequired;
    private String introduction;
    /**
     * jindu is kept as text, and nothing here converts it.
     */
    private String jindu;
    /**
     * learn and mulu are booleans, read through isLearn and isMulu.
     */
    private boolean learn;
    private boolean mulu;
    private int parentId;
    private int productId;
    private String productName;
    private int referenceId;
    private String sysCode;
    /**
     * testCount, testId and userTestCount are independent ints. Nothing here ties userTestCount to
     * testCount.
     */
    private int testCount;
    private int testId;
    private int typeId;
    /**
     * The uc_ fields keep their underscore names in their accessors, for example getUc_cid and
     * setUc_cid.
     */
    private int uc_cid;
    /**
     * uc_createTime is a string and is not parsed here.
     */
    private String uc_createTime;
    private int uc_id;
    private int uc_type;
    private String uc_url;
    private int uc_userid;
    private int userTestCount;


    /******额外属性*****/
    /** 控制 ll展示的标志默认是隐藏的 */
    private boolean llIsShow = false;

    //setter and getter


    public boolean isAllowAudition() {
        return allowAudition;
    }

    public void setAllowAudition(boolean allowAudition) {
        this.allowAudition = allowAudition;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(String childIndex) {
        this.childIndex = childIndex;
    }

    public String getClassHour() {
        return classHour;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(String courseCredit) {
        this.courseCredit = courseCredit;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns the stored array itself, or null if none was set.
     */
    public int[] getCourseServerList() {
        return courseServerList;
    }

    public void setCourseServerList(int[] courseServerList) {
        this.courseServerList = courseServerList;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getElectiveOrRequired() {
        return electiveOrRequired;
    }

    public void setElectiveOrRequired(String electiveOrRequired) {
        this.electiveOrRequired = electiveOrRequired;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getJindu() {
        return jindu;
    }

    public void setJindu(String jindu) {
        this.jindu = jindu;
    }

    public boolean isLearn() {
        return learn;
    }

    public void setLearn(boolean learn) {
        this.learn = learn;
    }

    public boolean isMulu() {
        return mulu;
    }

    public void setMulu(boolean mulu) {
        this.mulu = mulu;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getUc_cid() {
        return uc_cid;
    }

    public void setUc_cid(int uc_cid) {
        this.uc_cid = uc_cid;
    }

    public String getUc_createTime() {
        return uc_createTime;
    }

    public void setUc_createTime(String uc_createTime) {
        this.uc_createTime = uc_createTime;
    }

    public int getUc_id() {
        return uc_id;
    }

    public void setUc_id(int uc_id) {
        this.uc_id = uc_id;
    }

    public int getUc_type() {
        return uc_type;
    }

    public void setUc_type(int uc_type) {
        this.uc_type = uc_type;
    }

    public String getUc_url() {
        return uc_url;
    }

    public void setUc_url(String uc_url) {
        this.uc_url = uc_url;
    }

    public int getUc_userid() {
        return uc_userid;
    }

    public void setUc_userid(int uc_userid) {
        this.uc_userid = uc_userid;
    }

    public int getUserTestCount() {
        return userTestCount;
    }

    public void setUserTestCount(int userTestCount) {
        this.userTestCount = userTestCount;
    }

    public boolean isLlIsShow() {
        return llIsShow;
    }

    /**
     * Changes only this item's flag, so other items in the same list keep their own values.
     */
    public void setLlIsShow(boolean llIsShow) {
        this.llIsShow = llIsShow;
    }
}
