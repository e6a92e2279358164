/*
 * Request body for adding a favourite: the login token, the collected item's long id and its type,
 * each set through a setter with nothing read back.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 添加收藏请求（旧收藏页）
 */
public class AddCollectReqModel extends RequestModel {
    private String tokenStr;
    private long cid;
    private int type;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
