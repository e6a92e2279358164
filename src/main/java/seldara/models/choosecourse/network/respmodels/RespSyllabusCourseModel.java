/*
 * One syllabus course with its knowledge points; TreeHelper reads the annotated id, parent id and
 * name fields by reflection to make a tree node, and keeps the whole model as that node's data.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.choosecourse.network.annotation.TreeNodeId;
import seldara.models.choosecourse.network.annotation.TreeNodeLabel;
import seldara.models.choosecourse.network.annotation.TreeNodePid;

/**
 * 课程大纲中的一门课及其知识点
 */
public class RespSyllabusCourseModel extends ResponseModel {
    @TreeNodeId
    private int id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    private List<RespSyllabusCourseKnowledge> knowledgeList;

    public int getId() {
        return id;
    }

    /**
     * Changing the parent id moves the course under the model with that id; an id that matches no
     * model makes it a root.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<RespSyllabusCourseKnowledge> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<RespSyllabusCourseKnowledge> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }
}
