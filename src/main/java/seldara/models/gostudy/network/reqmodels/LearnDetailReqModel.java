/*
 * Carries a task id and a session token; each accessor pair only stores or returns its value.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class LearnDetailReqModel extends RequestModel {

    /**
     * An int here, while StudyRecordStartReqModel and StudyRecordEndReqModel hold taskId as a
     * long.
     */
    private int taskId;//课程 id
    private String tokenStr;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
