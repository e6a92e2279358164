/*
 * Paged request for the user's notes, with the login token, the page number and the page size;
 * only the page number has a getter, for reading back the current page.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 我的笔记请求，分页
 */
public class NoteListReqModel extends RequestModel {
    private String tokenStr;
    private int pageNo;
    private int pageSize;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
