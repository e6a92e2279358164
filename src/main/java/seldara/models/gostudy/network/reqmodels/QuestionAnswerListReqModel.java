/*
 * Carries the ids for an answer-list request: test, account, account item, product, course and
 * mock-exam record ids as longs, plus a question-type string and a session token. Its fields match
 * QuestionListReqModel except that it has no crouseType. Each accessor only stores or returns its
 * field.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class QuestionAnswerListReqModel extends RequestModel {

    private long testId;//试题id
    private String type;//试题类型
    /**
     * accountId and accountItemId carry no comment; like every long here, they read back as 0 when
     * never set.
     */
    private long accountId;
    private long accountItemId;
    private long serviceId;//产品id
    private long knowledgeId;//课程id
    private String tokenStr;

    /**
     * Set through setExamTestRecordId apart from the other ids; it is 0 when never set, and a
     * caller cannot tell that apart from a real id of 0.
     */
    private long examTestRecordId;//模拟试题记录id

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public long getExamTestRecordId() {
        return examTestRecordId;
    }

    public void setExamTestRecordId(long examTestRecordId) {
        this.examTestRecordId = examTestRecordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(long accountItemId) {
        this.accountItemId = accountItemId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
