/*
 * Request model that carries five numeric ids as longs and a token string, with plain getters and
 * setters. The ids start at 0, so an id that was never set cannot be told apart from an explicit
 * 0. OnlineExamScoreReqModel carries the same ids as Strings, so values must be converted when
 * moving between the two.
 */
package seldara.models.gostudy.data.onlineexamv2.model;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class ExamReviewListReqModel extends RequestModel {
    private long accountId;
    private long accountItemId;
    private long serviceId;
    private long knowledgeId;
    private long testId;
    /**
     * The only reference field here, so it is the only one that can be null, and it stays null
     * until setTokenStr is called.
     */
    private String tokenStr;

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
}
