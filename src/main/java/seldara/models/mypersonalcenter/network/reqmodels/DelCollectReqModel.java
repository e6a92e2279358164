package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 取消收藏
 */
public class DelCollectReqModel extends RequestModel {
    private long cid;// 收藏的内容id
    private int type;// 1 课程、3 公告、4 交流
    private String tokenStr;

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
