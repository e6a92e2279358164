/*
 * Carries a single unread-message count, which is 0 until setNoReadMessageCount is called; nothing
 * here rejects negative values.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 站内信接口响应model
 */
public class MessageRespModel extends ResponseModel {
    private int noReadMessageCount;

    public int getNoReadMessageCount() {
        return noReadMessageCount;
    }

    public void setNoReadMessageCount(int noReadMessageCount) {
        this.noReadMessageCount = noReadMessageCount;
    }
}
