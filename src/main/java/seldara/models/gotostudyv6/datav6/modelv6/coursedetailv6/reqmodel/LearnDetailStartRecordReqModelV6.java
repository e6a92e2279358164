/*
 * Request payload sent when study of a knowledge point starts being reported. It holds the same
 * ids and report source as the PDF query, plus the exam mode field that the test-entry request
 * also carries. All fields are plain getters and setters with no validation. Unset numeric fields
 * therefore go out as 0, which lies outside both documented code sets.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 开始上报
 */
public class LearnDetailStartRecordReqModelV6 extends RequestModel{
    /**
     * tokenStr	登录票据	False	String
     knowledgeId	知识点id	True	String
     accountId	考试账号id	True	String
     accountItemId	考试账号详情id	True	String
     serviceId	服务id	True	String
     recordSource	上报来源	True	int	1：android，2：ios
     examType	考试模式	True	int	1：阶段测试，2：年度测试
     */

    private String tokenStr;

    /**
     * The knowledge id names the point that study starts on; the account, account detail and
     * service ids scope it.
     */
    private long knowledgeId;

    private long accountId;

    private long accountItemId;

    private long serviceId;

    /**
     * 上报来源 1：android，2：ios
     */
    private int recordSource;

    /**
     * 考试模式 1：阶段测试，2：年度测试
     */
    private int examType;

    /**
     * Returns the login token, which the table marks as optional and which may be null.
     */
    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }


    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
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

    /**
     * Returns the report source, expected to be 1 or 2 as noted on the field.
     */
    public int getRecordSource() {
        return recordSource;
    }

    public void setRecordSource(int recordSource) {
        this.recordSource = recordSource;
    }

    /**
     * Returns the exam mode as set, with no conversion or check applied.
     */
    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }
}
