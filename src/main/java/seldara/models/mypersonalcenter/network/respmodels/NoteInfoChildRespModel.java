/*
 * One note from the server reply. It holds account, account-item and service ids as longs, the
 * knowledge point's id and name, and creation and update times as strings; every field is read
 * only through getters.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 一条笔记：所属课程与知识点
 */
public class NoteInfoChildRespModel extends ResponseModel {
    private long accountId;
    private long accountItemId;
    private long serviceId;
    private long knowledgeId;
    private String knowledgeName;
    private String createTime;
    private String updateTime;

    public long getAccountId() {
        return accountId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public long getServiceId() {
        return serviceId;
    }

    /**
     * Pairs with getKnowledgeName to name the knowledge point the note belongs to.
     */
    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
