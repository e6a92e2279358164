/*
 * Sits at the top of the learning-detail response. It carries a list of stage headers (stageList)
 * and a list of learning items (childrenProductList), along with id, paw and an image URL. Each
 * learning item nests course services, which in turn nest knowledge points. Getters return the
 * stored lists directly and return null when nothing was set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习详情响应model（全）
 *
 */
public class LearnDetailListRespModel extends ResponseModel {
    private int id;
    private String paw;
    //学习任务头部List
    private List<LearnDetailGroupRespModel> stageList;
    //学习任务详情List(childrenProductList)
    private List<LearnDetailGroupChildRespModel> childrenProductList;
    private String imgUrl;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaw() {
        return paw;
    }

    public void setPaw(String paw) {
        this.paw = paw;
    }

    public List<LearnDetailGroupRespModel> getStageList() {
        return stageList;
    }

    public void setStageList(List<LearnDetailGroupRespModel> stageList) {
        this.stageList = stageList;
    }

    /**
     * Returns the held reference, so edits made through it change this model.
     */
    public List<LearnDetailGroupChildRespModel> getChildrenProductList() {
        return childrenProductList;
    }

    public void setChildrenProductList(List<LearnDetailGroupChildRespModel> childrenProductList) {
        this.childrenProductList = childrenProductList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
