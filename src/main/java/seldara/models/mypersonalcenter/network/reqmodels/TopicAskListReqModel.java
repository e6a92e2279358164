/*
 * Carries a token and topic_id for a topic-ask group request through plain getters and setters.
 * Until set, topic_id is 0 and the token is null.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程收藏中的话题提问分组的网络请求
 */

public class TopicAskListReqModel extends RequestModel {

    /** token */
    private String tokenStr;
    /** 话题提问分组id */
    private int topic_id;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }
}
