/*
 * Request payload that asks whether an offline PDF is available for a knowledge point. It has the
 * same identifying ids as the note and test-entry requests, plus the report source, and it has no
 * exam mode. Callers fill every field through plain setters. A long left unset is sent as 0, and
 * an unset token as null.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 离线Pdf查询
 */
public class LearnDetailPdfAccessReqModel extends RequestModel{
    /**
     *  accountId	考试账号id	True	String
     accountItemId	考试账号详情id	True	String
     serviceId	服务id	True	String
     knowledgeId	知识点id	True	String
     recordSource	上报来源	True	int	1：android，2：ios
     */

    private String tokenStr;

    /**
     * The account and account detail ids name which exam account the PDF query is for.
     */
    private long accountId;

    private long accountItemId;

    private long serviceId;

    /**
     * The knowledge id picks the lesson whose PDF is queried.
     */
    private long knowledgeId;

    /**
     * 上报来源 1：android，2：ios
     */
    private int recordSource;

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

    /**
     * Returns the report source exactly as it was set; 0 means the caller never set it.
     */
    public int getRecordSource() {
        return recordSource;
    }

    public void setRecordSource(int recordSource) {
        this.recordSource = recordSource;
    }
}
