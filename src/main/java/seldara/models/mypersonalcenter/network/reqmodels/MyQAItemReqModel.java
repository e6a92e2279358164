/*
 * Paged request for the current user's own questions and answers: the login token, the page number
 * and the page size, each set through a setter only.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 我的问答请求，分页
 */
public class MyQAItemReqModel extends RequestModel {
    private String tokenStr;
    private int pageNo;
    private int pageSize;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
