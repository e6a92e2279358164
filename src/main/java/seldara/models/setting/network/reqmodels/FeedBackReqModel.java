/*
 * Carries the token, the message text and the reply email address of a feedback submission. The
 * fields have setters only.
 */
package seldara.models.setting.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 提交意见反馈
 */
public class FeedBackReqModel extends RequestModel {

    private String tokenStr;
    private String content;
    private String emailAddress;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
