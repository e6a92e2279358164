/*
 * Holds one course's summary as a node in the course detail tree: class hours, credit, knowledge
 * counts, id, name and its child structures. It extends BaseResponseModelV6 and answers
 * getChildList with its structures list. Code that walks the tree through getChildList therefore
 * goes from a course down into LearnDetailStructureRespModel nodes, which can in turn list further
 * courses in their courseServer list.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;

/**
 * 课程内容Model
 */
public class LearnDetailCourseServerRespModel extends BaseResponseModelV6 {


    /**
     * Hours and credit are floats, so fractional values fit directly; list items carry the same
     * kind of data as Strings instead.
     */
    private float classHour;

    private int courseKnowledgeCount;

    private int examKnowledgeCount;

    private long courseId;

    private float credit;

    private String courseName;

    private List<LearnDetailStructureRespModel> structures;


    public float getClassHour() {
        return classHour;
    }

    public void setClassHour(float classHour) {
        this.classHour = classHour;
    }

    public int getCourseKnowledgeCount() {
        return courseKnowledgeCount;
    }

    public void setCourseKnowledgeCount(int courseKnowledgeCount) {
        this.courseKnowledgeCount = courseKnowledgeCount;
    }

    public int getExamKnowledgeCount() {
        return examKnowledgeCount;
    }

    public void setExamKnowledgeCount(int examKnowledgeCount) {
        this.examKnowledgeCount = examKnowledgeCount;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public float getCredit() {
        return credit;
    }


    public void setCredit(float credit) {
        this.credit = credit;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public List<LearnDetailStructureRespModel> getStructures() {
        return structures;
    }

    public void setStructures(List<LearnDetailStructureRespModel> structures) {
        this.structures = structures;
    }


    /**
     * Never returns null. When structures is set it returns that list itself, so edits to the
     * result change this model. When structures is null it returns a new empty list on each call,
     * and anything added to that list is not kept.
     */
    @Override
    public List getChildList() {
        return (structures != null) ? structures : new ArrayList<LearnDetailStructureRespModel>();
    }
}
