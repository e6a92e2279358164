/*
 * Read-only response naming where study resumes: a root structure id and a knowledge point id,
 * both longs that stay 0 until set.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 继续学习的位置：根结构 serviceId 与知识点 knowledgeId
 */
public class LearnDetailResumeStudyRespModel extends ResponseModel {
    private long serviceId;
    private long knowledgeId;

    public long getServiceId() {
        return serviceId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }
}
