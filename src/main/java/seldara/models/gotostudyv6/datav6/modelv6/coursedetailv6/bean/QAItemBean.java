/*
 * Read-only response model for one question in a course's Q&A list. It carries the question's id
 * and text, who asked it and when, a URL field, how many answers it has and which course it
 * belongs to.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 课程问答中的一个问题
 */
public class QAItemBean extends ResponseModel {
    private int id;
    private String content;
    private String createUserName;
    private String createTimeStr;
    private String parameterUrlS;
    /**
     * A plain count; this class holds no answer list of its own.
     */
    private int answerNum;
    private String productName;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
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

    public int getAnswerNum() {
        return answerNum;
    }

    public String getProductName() {
        return productName;
    }
}
