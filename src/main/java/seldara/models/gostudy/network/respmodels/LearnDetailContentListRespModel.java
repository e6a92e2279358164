/*
 * Wraps one LearnDetailListRespModel in its contentList field; getContentList returns null until
 * that field is set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 学习详情（旧课程页）
 */
public class LearnDetailContentListRespModel extends ResponseModel {
    private LearnDetailListRespModel contentList;

    public LearnDetailListRespModel getContentList() {
        return contentList;
    }

    public void setContentList(LearnDetailListRespModel contentList) {
        this.contentList = contentList;
    }
}
