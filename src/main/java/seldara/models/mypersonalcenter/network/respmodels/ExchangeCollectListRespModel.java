/*
 * Holds a points-exchange collection response: the same four group counts as the course collection
 * response, and a list of ExchangeCollectRespModel items, all through plain getters and setters.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 积分兑换中的响应头
 */

public class ExchangeCollectListRespModel extends ResponseModel {



    private int messagesGroupCount;
    private int productCount;
    private int topicAskCount;
    /**
     * totleCount is not computed from the other counts; it holds whatever value is set.
     */
    private int totleCount;

    public int getMessagesGroupCount() {
        return messagesGroupCount;
    }

    public void setMessagesGroupCount(int messagesGroupCount) {
        this.messagesGroupCount = messagesGroupCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getTopicAskCount() {
        return topicAskCount;
    }

    public void setTopicAskCount(int topicAskCount) {
        this.topicAskCount = topicAskCount;
    }

    public int getTotleCount() {
        return totleCount;
    }

    public void setTotleCount(int totleCount) {
        this.totleCount = totleCount;
    }

    /** 响应体*/
    private List<ExchangeCollectRespModel> list;

    /**
     * Returns the list as set, or null if setList was never called.
     */
    public List<ExchangeCollectRespModel> getList() {
        return list;
    }

    public void setList(List<ExchangeCollectRespModel> list) {
        this.list = list;
    }




}
