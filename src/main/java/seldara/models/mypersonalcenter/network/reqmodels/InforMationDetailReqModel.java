/*
 * Carries a group id, an isSend int and a token for an information detail request. The two ints
 * start at 0 and the token at null until they are set.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 信息发布-详情
 */
public class InforMationDetailReqModel extends RequestModel {
   private int groupId;
   private int isSend;
   private String tokenStr;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }
}
