/*
 * Paged request for the favourites of one type, holding the token, the type, the page number and
 * the page size; only pageNo has a getter, so the current page can be read back before the next
 * page is requested.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 收藏列表请求，按类型分页
 */
public class CoureCollectReqModel extends RequestModel {
    private String tokenStr;
    private int type;
    private int pageNo;
    private int pageSize;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setType(int type) {
        this.type = type;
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
