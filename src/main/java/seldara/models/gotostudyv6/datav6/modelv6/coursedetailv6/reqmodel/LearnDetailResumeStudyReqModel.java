/*
 * Request payload for the continue-study lookup. It carries only the optional token and the
 * account and account detail ids, so the request is scoped to the account rather than to a
 * knowledge point.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 继续学习
 */
public class LearnDetailResumeStudyReqModel extends RequestModel{
    /**
     tokenStr	登录票据	False	String
     accountId	考试账号id	True	String
     accountItemId	考试账号详情id	True	String
     */

    private String tokenStr;

    private long accountId;

    /**
     * Both ids are marked required in the table; when unset they read 0.
     */
    private long accountItemId;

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
}
