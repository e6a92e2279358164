/*
 * General node of the course content tree. Learning items use the knowledge id, file type,
 * resource ids, PDF and resource paths, order, study status and progress-forward flag. Exam
 * holders use the comprehensive flag, the repeat rules and the exam status. Children come from
 * whichever of three lists is filled first, and getChildList exposes that list to traversal
 * through BaseResponseModelV6. The lists nest LearnDetailCourseServerRespModel nodes, further
 * structures, or LearnDetailExamServerRespModel nodes.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;

/**
 * Fields keep the values they are set to; the class computes nothing from them except the choice
 * of child list in getChildList.
 */
public class LearnDetailStructureRespModel extends BaseResponseModelV6 {

    /**
     * 缓存的结构ID,组成部分
     */
    private long structureId;
    /**
     * 结构名称
     */
    private String structureName;
    /**
     * 下一级库ID
     */
    private long parentId;

    private long courseServiceId;

    /**
     * 下一级业务ID
     */
    private long sturctureId;

    /**
     * 课程内容下一级
     */
    private List<LearnDetailCourseServerRespModel> courseServer;
    /**
     * 课件-文件夹-学习内容
     */
    private List<LearnDetailStructureRespModel> structures;
    /**
     * 考试的下一级
     */
    private List<LearnDetailExamServerRespModel> examServer;

    /**
     * 学习的ID，缓存时使用
     */
    private long knowledgeId;
    /**
     * 学习类型，视频，PDF或者是文字等
     * 1：视频，2：PDF，3：测试题，4：课件，5：直播，6：图文
     */
    private String knowledgeFileType;

    /**
     * 课程结构ID
     */
    private String resourceId;

    /**
     * A long id kept beside the String resourceId; the two are stored separately, and nothing
     * keeps them in step.
     */
    private long recourseId;

    /**
     * pdf路径代码
     */
    private String pdfPath;
    /**
     * 当前结构类型，视频，课件等
     */
    private String resourcePath;

    /**
     * 学习顺序
     */
    private int orderNum;

    /**
     * 学习状态
     * 0:未学习；1:开始学习 2:学习完成
     */
    private int studyStatus;

    /**
     * ExamSturctureListRespModelV6业务ID，用于切换结构后都是从考试入口考试
     */
    private long examOnlyServiceId;


    //综合考试。
    private String comprehensiveFlag;//综合考试标识
    /**
     * Repeat rules and exam status are raw ints with no range check; a value outside the listed
     * codes is stored as it is.
     */
    private int examIsmultiple;//正式考试是否可多次考试 1.一次 2.多次
    private int examIsmultipleOther;//辅助考试是否可多次考试 1.一次 2.多次
    private int examStatus;//考试状态 1. 已完成 2. 待开始 3. 进行中

    //视频学习时前进条
    private int progressForward;//0:不可拖动 1:可拖动

    /**
     * Returns progressForward unchanged; nothing in this class enforces the drag rule.
     */
    public int getProgressForward() {
        return progressForward;
    }

    public void setProgressForward(int progressForward) {
        this.progressForward = progressForward;
    }

    public long getSturctureId() {
        return sturctureId;
    }

    /**
     * sturctureId and structureId are two distinct fields with nearly identical names. This setter
     * writes only sturctureId, and setStructureId writes only structureId.
     */
    public void setSturctureId(long sturctureId) {
        this.sturctureId = sturctureId;
    }

    public long getStructureId() {
        return structureId;
    }

    public void setStructureId(long structureId) {
        this.structureId = structureId;
    }

    public String getStructureName() {
        return structureName;
    }

    public void setStructureName(String structureName) {
        this.structureName = structureName;
    }

    public long getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(long courseServiceId) {
        this.courseServiceId = courseServiceId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public List<LearnDetailCourseServerRespModel> getCourseServer() {
        return courseServer;
    }

    /**
     * If more than one of the three child lists is set, getChildList reads courseServer first,
     * then structures, then examServer, so the later lists are hidden.
     */
    public void setCourseServer(List<LearnDetailCourseServerRespModel> courseServer) {
        this.courseServer = courseServer;
    }

    public List<LearnDetailStructureRespModel> getStructures() {
        return structures;
    }

    public void setStructures(List<LearnDetailStructureRespModel> structures) {
        this.structures = structures;
    }

    public List<LearnDetailExamServerRespModel> getExamServer() {
        return examServer;
    }

    public void setExamServer(List<LearnDetailExamServerRespModel> examServer) {
        this.examServer = examServer;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeFileType() {
        return knowledgeFileType;
    }

    public void setKnowledgeFileType(String knowledgeFileType) {
        this.knowledgeFileType = knowledgeFileType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getRecourseId() {
        return recourseId;
    }

    public void setRecourseId(long recourseId) {
        this.recourseId = recourseId;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public long getExamOnlyServiceId() {
        return examOnlyServiceId;
    }

    public void setExamOnlyServiceId(long examOnlyServiceId) {
        this.examOnlyServiceId = examOnlyServiceId;
    }

    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }

    public int getExamIsmultiple() {
        return examIsmultiple;
    }

    public void setExamIsmultiple(int examIsmultiple) {
        this.examIsmultiple = examIsmultiple;
    }

    public int getExamIsmultipleOther() {
        return examIsmultipleOther;
    }

    public void setExamIsmultipleOther(int examIsmultipleOther) {
        this.examIsmultipleOther = examIsmultipleOther;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Picks the first non-null list in the order courseServer, structures, examServer and returns
     * it as is, so edits to the result change the model. A non-null empty list still wins. For
     * example, with courseServer empty and structures holding three nodes, the result is the empty
     * courseServer, and the three nodes are not reached. With all three lists null, each call
     * returns a new empty list.
     */
    @Override
    public List getChildList() {
        return (courseServer != null) ? courseServer : ((structures != null) ? structures :
                ((examServer != null) ? examServer : new ArrayList<LearnDetailExamServerRespModel>()));
    }
}
