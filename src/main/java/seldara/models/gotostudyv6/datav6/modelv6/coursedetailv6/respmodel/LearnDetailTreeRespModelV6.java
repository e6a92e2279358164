/*
 * Holds the knowledge tree reply for the learning page: the total and finished node counts, a
 * float progress value, the course name, the cover path, optional product info and a certificate.
 * Each field has a plain getter and setter.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 *  学习页面返回的知识树实体类
 */
public class LearnDetailTreeRespModelV6 extends BaseResponseModelV6 {

    //课程总节点数
    private int totalKnowledgeCount;

    //课程已完成的节点数
    private int finishKnowledgeCount;

    //学习进度
    private float progressValue;

    //当前课程名称
    private String name;

    //当前课程对应的图片资源
    private String coverPath;

    //当前课程对应的产品信息，使用时判空
    private LearnDetailProductMapRespModel productMap;

    /**
     * Set only through setCertificate, so it is null until a caller fills it, like productMap.
     */
    private CertificationBean certificate;

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public CertificationBean getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificationBean certificate) {
        this.certificate = certificate;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public int getFinishKnowledgeCount() {
        return finishKnowledgeCount;
    }

    public void setFinishKnowledgeCount(int finishKnowledgeCount) {
        this.finishKnowledgeCount = finishKnowledgeCount;
    }

    /**
     * Stored apart from the two counts; nothing here derives it from them, so whoever fills the
     * model keeps them consistent.
     */
    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public LearnDetailProductMapRespModel getProductMap() {
        return productMap;
    }

    public void setProductMap(LearnDetailProductMapRespModel productMap) {
        this.productMap = productMap;
    }

    /**
     * Returns a fresh empty list on every call, so this model reports no children, and anything
     * added to the returned list is lost.
     */
    @Override
    public List<BaseResponseModelV6> getChildList() {
        return new ArrayList<>();
    }

}
