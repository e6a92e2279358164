/*
 * Response model for one answer to a question: the tagged answer text, its author, a formatted
 * creation time and a URL field. It has getters only, so no code in this class sets its fields.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 问题的一条回答；contentTag 为带标签的回答内容
 */
public class QADetailsItemBean extends ResponseModel {
    private String contentTag;
    private String createUserName;
    private String createTimeStr;
    private String parameterUrlS;

    public String getContentTag() {
        return contentTag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getParameterUrlS() {
        return parameterUrlS;
    }
}
