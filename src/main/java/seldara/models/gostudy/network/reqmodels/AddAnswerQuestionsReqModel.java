/*
 * Collects the fields of a question submission through setters only; nothing here reads them back.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 提问（旧课程页）请求
 */
public class AddAnswerQuestionsReqModel extends RequestModel {
    private String tokenStr;
    private int tid;
    /**
     * opened is an int flag and reads 0 if setOpened is never called.
     */
    private int opened;
    private String content;
    private int knowledgeId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
