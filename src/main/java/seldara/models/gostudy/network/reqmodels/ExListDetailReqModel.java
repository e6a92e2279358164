/*
 * Carries the ids that select one exercise-list entry: account, account item, product, course and
 * test ids as longs, plus a practice-type string and a session token. Every accessor only stores
 * or returns its field, with no validation.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class ExListDetailReqModel extends RequestModel {

    private  String tokenStr;
    /**
     * Like every long id in this class, it reads back as 0 when its setter is never called.
     */
    private long accountId;//accountId
    private long accountItemId;//accountItemId
    private long serviceId;//产品id
    private long knowledgeId;//课程id
    private long testId;//试题id
    /**
     * Free text that is not checked against the three practice kinds the comment names; null until
     * set.
     */
    private String courseType;//试题类型，章节练习，模考练习，真题练习

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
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

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
