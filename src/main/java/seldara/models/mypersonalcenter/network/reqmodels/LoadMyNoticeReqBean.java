/*
 * Paged request for the notice list, holding the page number, the page size and the login token,
 * each with a getter and a setter so the page can be read back and moved on between loads.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 公告列表（分页）
 */
public class LoadMyNoticeReqBean extends RequestModel {
    private int pageNo;
    private int pageSize;
    private String tokenStr;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
