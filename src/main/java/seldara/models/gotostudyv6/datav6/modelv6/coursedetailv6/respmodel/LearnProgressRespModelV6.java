/*
 * Carries the server's learning progress reply on top of ResponseModel: the progress, the learned
 * node count and the not-learned node count, all as strings. Each getter returns the stored string
 * unchanged, so callers that need numbers must parse it themselves and handle null or non-numeric
 * text.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 学习服务器响应实体类
 */

public class LearnProgressRespModelV6 extends ResponseModel {

    //学习进度
    private String learnedProgress;

    //已学课程节点个数
    private String learnedKnowledgeCount;

    //未学课程节点个数
    private String notLearnedKnowledgeCount;

    public String getLearnedProgress() {
        return learnedProgress;
    }

    public void setLearnedProgress(String learnedProgress) {
        this.learnedProgress = learnedProgress;
    }

    public String getLearnedKnowledgeCount() {
        return learnedKnowledgeCount;
    }

    public void setLearnedKnowledgeCount(String learnedKnowledgeCount) {
        this.learnedKnowledgeCount = learnedKnowledgeCount;
    }

    public String getNotLearnedKnowledgeCount() {
        return notLearnedKnowledgeCount;
    }

    public void setNotLearnedKnowledgeCount(String notLearnedKnowledgeCount) {
        this.notLearnedKnowledgeCount = notLearnedKnowledgeCount;
    }
}
