/*
 * Request payload for fetching the notes of one knowledge point. It carries the optional login
 * token and the account, account detail, service and knowledge ids. The fields are plain getters
 * and setters, and unset ids default to 0.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 笔记
 */
public class LearnDetailNoteInfoReqModel extends RequestModel{
    /**
     tokenStr	登录票据	False	String
     accountId	考试账号id	True	String
     accountItemId	考试账号详情id	True	String
     serviceId	服务id	True	String
     knowledgeId	知识点id	True	String
     */

    private String tokenStr;

    /**
     * The table marks the four ids as required, while the token is optional.
     */
    private long accountId;

    private long accountItemId;

    private long serviceId;

    private long knowledgeId;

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

    /**
     * The knowledge id picks the knowledge point whose notes are requested.
     */
    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    /**
     * The service id sits with the account ids to scope the note lookup.
     */
    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
