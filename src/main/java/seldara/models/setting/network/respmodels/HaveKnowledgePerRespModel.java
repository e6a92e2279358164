/*
 * Response model that carries one int, the percentage of knowledge points learned, through a plain
 * getter and setter.
 */
package seldara.models.setting.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 所学知识点百分比
 */
public class HaveKnowledgePerRespModel extends ResponseModel {
    private int haveKnowledgePer;

    public int getHaveKnowledgePer() {
        return haveKnowledgePer;
    }

    public void setHaveKnowledgePer(int haveKnowledgePer) {
        this.haveKnowledgePer = haveKnowledgePer;
    }
}
