/*
 * Describes one learning item in a learning-detail response. LearnDetailListRespModel lists these
 * in childrenProductList, and each item lists its course services in courseServerList. Besides
 * identity and tree position (parentId, childIndex), it carries display and progress data such as
 * credits, hours, cover URL, learned, audition and favourite flags, and optional test data. All
 * accessors are plain reads and writes with no checks, so values stay 0, false or null until set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习详情响应的list多重嵌套（childrenProductList）
 *
 */
public class LearnDetailGroupChildRespModel extends ResponseModel {
    //任务ID
    private long productId; //任务ID
    //任务名称
    private String productName; //任务名称
    private long parentId;//父节点
    /**
     * Ordering by this String compares text, so "10" comes before "2" unless the values are parsed
     * to numbers first.
     */
    private String childIndex;//同父节点下的顺序号
    private long categoryId;
    private long courseId;
    private String courseType;//课程类型
    private String introduction;//专题孙子集简介
    private String sysCode;//编码
    private double courseCredit;//课程学分
    private double classHour;//课时
    private long collectCount;//累计收藏次数
    private String coverUrl;//封面路径
    /**
     * The accessors isLearn() and setLearn() give the bean property name learn, while field-based
     * mapping uses isLearn. The same split applies to isAllowAudition and its accessors.
     */
    private boolean isLearn;//是否为已学课程
    private boolean isAllowAudition;//是否可以试听
    private String electiveOrRequired;//课程属性（选修/必修）
    /**
     * Progress is stored as given and nothing here clamps it, so 1.2 or -1 are kept unchanged.
     * This class also does not fix whether the scale is 0 to 1 or 0 to 100.
     */
    private double jindu;//课程学习进度
    private boolean collect;//是否收藏
    private boolean mulu;//控制是否显示目录
    //测试题对应的id（校外）
    private long testId;
    //测试题数量
    private Integer testCount;
    //测试成绩
    private Integer userTestCount;
    //测试题描述
    private String testdescribe;
    //判断是否为综合测试：Y代表是，N代表否
    private String comprehensiveFlag;
    /**
     * An int here, while the course-service model keeps typeId as a String. Values crossing
     * between the two levels need conversion, for example Integer.parseInt("3").
     */
    private int typeId;

    /**
     * Null until setCourseServerList is called. getCourseServerList returns this same reference,
     * so code iterating it has to handle null first.
     */
    private List<LearnDetailGroupChildInfoRespModel> courseServerList;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(String childIndex) {
        this.childIndex = childIndex;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public double getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(double courseCredit) {
        this.courseCredit = courseCredit;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    public long getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(long collectCount) {
        this.collectCount = collectCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isLearn() {
        return isLearn;
    }

    public void setLearn(boolean learn) {
        isLearn = learn;
    }

    public boolean isAllowAudition() {
        return isAllowAudition;
    }

    public void setAllowAudition(boolean allowAudition) {
        isAllowAudition = allowAudition;
    }

    public String getElectiveOrRequired() {
        return electiveOrRequired;
    }

    public void setElectiveOrRequired(String electiveOrRequired) {
        this.electiveOrRequired = electiveOrRequired;
    }

    public boolean isMulu() {
        return mulu;
    }

    public void setMulu(boolean mulu) {
        this.mulu = mulu;
    }

    public double getJindu() {
        return jindu;
    }

    public void setJindu(double jindu) {
        this.jindu = jindu;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public List<LearnDetailGroupChildInfoRespModel> getCourseServerList() {
        return courseServerList;
    }

    public void setCourseServerList(List<LearnDetailGroupChildInfoRespModel> courseServerList) {
        this.courseServerList = courseServerList;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    /**
     * This is a boxed Integer and is null when unset. Unboxing a null into an int throws
     * NullPointerException, so check it before any arithmetic.
     */
    public Integer getTestCount() {
        return testCount;
    }

    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    /**
     * userTestCount is likewise nullable, and nothing here ties it to testCount.
     */
    public Integer getUserTestCount() {
        return userTestCount;
    }

    public void setUserTestCount(Integer userTestCount) {
        this.userTestCount = userTestCount;
    }

    public String getTestdescribe() {
        return testdescribe;
    }

    public void setTestdescribe(String testdescribe) {
        this.testdescribe = testdescribe;
    }

    /**
     * The value is not restricted to Y or N here. "Y".equals(getComprehensiveFlag()) gives false
     * rather than throwing when the flag is null.
     */
    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }
}
