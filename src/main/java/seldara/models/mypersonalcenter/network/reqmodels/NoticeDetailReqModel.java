/*
 * Token and int notice id for the notice detail page; the token can be read back through a getter,
 * while the id is set only.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 公告详情页（WebView 地址中 ?data= 后的 JSON）
 */
public class NoticeDetailReqModel extends RequestModel {
    private String tokenStr;
    private int noticeId;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }
}
