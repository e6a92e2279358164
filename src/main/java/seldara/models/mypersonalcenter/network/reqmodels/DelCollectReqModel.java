/*
 * Request to remove one favourite, named by its long id and its type, together with the login
 * token; only cid can be read back through a getter.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 删除收藏请求；type 1 课程，3 公告，4 交流
 */
public class DelCollectReqModel extends RequestModel {
    private String tokenStr;
    private long cid;
    private int type;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
