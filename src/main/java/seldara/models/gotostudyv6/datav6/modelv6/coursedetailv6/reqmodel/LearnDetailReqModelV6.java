/*
 * Request payload for loading the course knowledge-point list. It is keyed by account id, task id
 * and account detail id, plus the login token. The class comment's table describes taskId as the
 * service id.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程知识点
 */
public class LearnDetailReqModelV6 extends RequestModel {
    /**
     * accountId	accountId	Long(19)	账号id
     * taskId	taskId	Long(19)	服务id
     * accountItemId	accountItemId	Long(19)	账号详情id
     */

    private long accountId;
    /**
     * Filled with what the other requests in this package call the service id.
     */
    private long taskId;
    private long accountItemId;

    /**
     * Holds the login token; unlike the other fields, it is not listed in the table.
     */
    private String tokenStr;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(long accountItemId) {
        this.accountItemId = accountItemId;
    }


    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
