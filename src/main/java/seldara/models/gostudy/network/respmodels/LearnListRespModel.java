/*
 * Wraps a list of learning tasks: taskList holds LearnInfoRespModel entries. taskTotal is a String
 * count kept separate from the list, so its value need not equal taskList.size().
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习列表响应model
 */
public class LearnListRespModel extends ResponseModel {
    private int id;
    private String taskTotal;
    private List<LearnInfoRespModel> taskList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(String taskTotal) {
        this.taskTotal = taskTotal;
    }

    /**
     * Null until setTaskList is called.
     */
    public List<LearnInfoRespModel> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<LearnInfoRespModel> taskList) {
        this.taskList = taskList;
    }
}
