/*
 * Holds the token, course id cid and type for a favourite request, plus postion. Only postion has
 * a getter, so a caller can read back which list row the request was for.
 */
package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 收藏课程请求；postion 是列表中的行号，随请求带回
 */
public class ReqAddCollectModel extends RequestModel {
    private String tokenStr;
    private int cid;
    private int type;
    private int postion;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
