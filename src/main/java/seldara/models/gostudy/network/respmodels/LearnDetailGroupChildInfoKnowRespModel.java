/*
 * Holds one knowledge point, the innermost level of the learning-detail tree.
 * LearnDetailGroupChildInfoRespModel keeps a list of these in knowledgeList. Each field has a
 * plain getter and setter with no checks, so a field holds whatever was last set. Unset fields
 * keep Java defaults: 0 for the int and long fields, false for the boolean, and null for the
 * Strings and the two Integer counts.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 知识点
 *
 */
public class LearnDetailGroupChildInfoKnowRespModel extends ResponseModel {
    private int id;
    private String code;
    private String name;
    private String introduce;
    private int type;
    /**
     * state and hasAttach are plain ints, and nothing here limits them to particular values.
     */
    private int state;
    private int hasAttach;
    private int courseResourceId;
    private String courseResourceName;//视频名称
    private String courseResourceSort;
    private String courseResourceType;
    private String courseResourcePath;//视频地址
    /**
     * The accessors for this field are isListening() and setListening(). Bean-style tools
     * therefore derive the property name listening, while anything that maps fields by name sees
     * isListening.
     */
    private boolean isListening;
    /**
     * Stored as a long here, whereas LearnDetailGroupChildInfoRespModel keeps its parentId as a
     * String. Comparing the two needs a conversion on one side, for example Long.parseLong("12")
     * == 12L.
     */
    private long parentId;//父节点
    //课件地址.pdf文件
    private String courseresourcepathPdf;
    //课件地址.swf文件
    private String courseresourcepathSwf;
    //课程类型
    private String courseType;
    //已学
    private int learned;
    //判断是否为综合测试：Y代表是，N代表否
    private String comprehensiveFlag;
    //回显判断
    private int typeId;

    //校外试题需要用到属性
    private long testId;
    /**
     * This is a boxed Integer, so it stays null until set. Unboxing a null into an int, as in int
     * n = getTestCount(), throws NullPointerException.
     */
    private Integer testCount;
    /**
     * Also boxed and nullable. Nothing here relates it to testCount, so a value above testCount is
     * stored as given.
     */
    private Integer userTestCount;

    /**
     * Stored independently of testId; setting one never changes the other.
     */
    private int examresourceid;//试题资源ID

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(int hasAttach) {
        this.hasAttach = hasAttach;
    }

    public int getCourseResourceId() {
        return courseResourceId;
    }

    public void setCourseResourceId(int courseResourceId) {
        this.courseResourceId = courseResourceId;
    }

    public String getCourseResourceName() {
        return courseResourceName;
    }

    public void setCourseResourceName(String courseResourceName) {
        this.courseResourceName = courseResourceName;
    }

    public String getCourseResourceSort() {
        return courseResourceSort;
    }

    public void setCourseResourceSort(String courseResourceSort) {
        this.courseResourceSort = courseResourceSort;
    }

    public String getCourseResourceType() {
        return courseResourceType;
    }

    public void setCourseResourceType(String courseResourceType) {
        this.courseResourceType = courseResourceType;
    }

    public String getCourseResourcePath() {
        return courseResourcePath;
    }

    public void setCourseResourcePath(String courseResourcePath) {
        this.courseResourcePath = courseResourcePath;
    }

    public boolean isListening() {
        return isListening;
    }

    public void setListening(boolean listening) {
        isListening = listening;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getCourseresourcepathPdf() {
        return courseresourcepathPdf;
    }

    public void setCourseresourcepathPdf(String courseresourcepathPdf) {
        this.courseresourcepathPdf = courseresourcepathPdf;
    }

    public String getCourseresourcepathSwf() {
        return courseresourcepathSwf;
    }

    public void setCourseresourcepathSwf(String courseresourcepathSwf) {
        this.courseresourcepathSwf = courseresourcepathSwf;
    }

    public int getLearned() {
        return learned;
    }

    /**
     * learned is an int rather than a boolean, and any int value is accepted.
     */
    public void setLearned(int learned) {
        this.learned = learned;
    }

    /**
     * typeId is an int here but a String in LearnDetailGroupChildInfoRespModel, so a value moved
     * between the two levels needs Integer.parseInt or String.valueOf.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public long getTestId() {
        return testId;
    }

    /**
     * Accepts null, which returns the count to its unset state.
     */
    public void setTestCount(Integer testCount) {
        this.testCount = testCount;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public void setUserTestCount(Integer userTestCount) {
        this.userTestCount = userTestCount;
    }

    public Integer getUserTestCount() {
        return userTestCount;
    }

    public void setExamresourceid(int examresourceid) {
        this.examresourceid = examresourceid;
    }

    public int getExamresourceid() {
        return examresourceid;
    }

    /**
     * Returns the raw String without checking the Y/N rule. "Y".equals(getComprehensiveFlag())
     * gives false for a null flag instead of throwing NullPointerException.
     */
    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }
}
