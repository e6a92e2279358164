/*
 * Holds the content text of the feedback reply, the only value read from it.
 */
package seldara.models.setting.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 意见反馈结果：content 为 "添加成功" 时成功
 */
public class FeedBackRespModel extends ResponseModel {

    private String content;

    public String getContent() {
        return content;
    }
}
