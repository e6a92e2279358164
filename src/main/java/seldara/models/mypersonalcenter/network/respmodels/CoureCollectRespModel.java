/*
 * Holds a course collection response: four group counts and the list of CoureCollectInfoRespModel
 * items. Two getter and setter pairs, getList/setList and getmList/setmList, read and write the
 * same list field. A list set through either pair is returned by both getters.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 类名：我的课程收藏
 * 响应头: 包含各分组的数量
 */

public class CoureCollectRespModel extends ResponseModel {

    private int messagesGroupCount;
    private int productCount;
    private int topicAskCount;
    /**
     * totleCount is stored as sent. Nothing here checks it against the other three counts or
     * against the list size.
     */
    private int totleCount;


    private List<CoureCollectInfoRespModel> list;


    //setter and getter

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

    public List<CoureCollectInfoRespModel> getList() {
        return list;
    }

    public void setList(List<CoureCollectInfoRespModel> list) {
        this.list = list;
    }

    public List<CoureCollectInfoRespModel>  getmList() {
        return list;
    }

    public void setmList(List<CoureCollectInfoRespModel>  list) {
        this.list = list;
    }
}
