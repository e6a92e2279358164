/*
 * Leaf exam node in the course detail tree. It identifies an exam and its structure, and holds the
 * study status, the comprehensive flag, the exam status and whether the formal and auxiliary exams
 * allow repeats. LearnDetailStructureRespModel lists these nodes under examServer. getChildList
 * answers a fresh empty list, so a traversal through BaseResponseModelV6 stops here.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;

/**
 * 考试
 */
public class LearnDetailExamServerRespModel extends BaseResponseModelV6 {


    /**
     * id and examId are separate longs, and nothing in this class ties one to the other.
     */
    private long id;


    private long examId;


    private String examName;


    private long examSturctureId;

    /**
     * Kept as a raw int with no range check.
     */
    private int studyStatus;

    private String comprehensiveFlag;//综合考试标识
    private int examStatus;//考试状态 1. 已完成 2. 待开始 3. 进行中
    private int examIsmultipleOther;//辅助考试是否可多次考试 1.一次 2.多次
    private int examIsmultiple;//正式考试是否可多次考试 1.一次 2.多次

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public long getExamSturctureId() {
        return examSturctureId;
    }

    public void setExamSturctureId(long examSturctureId) {
        this.examSturctureId = examSturctureId;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getComprehensiveFlag() {
        return comprehensiveFlag;
    }

    public void setComprehensiveFlag(String comprehensiveFlag) {
        this.comprehensiveFlag = comprehensiveFlag;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public int getExamIsmultipleOther() {
        return examIsmultipleOther;
    }

    public void setExamIsmultipleOther(int examIsmultipleOther) {
        this.examIsmultipleOther = examIsmultipleOther;
    }

    public int getExamIsmultiple() {
        return examIsmultiple;
    }

    public void setExamIsmultiple(int examIsmultiple) {
        this.examIsmultiple = examIsmultiple;
    }

    /**
     * Always returns a new empty list, so each call allocates, and anything added to the result is
     * lost.
     */
    @Override
    public List getChildList() {
        return new ArrayList<BaseResponseModelV6>();
    }
}
