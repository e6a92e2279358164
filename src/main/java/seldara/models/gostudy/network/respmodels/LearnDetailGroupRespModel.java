/*
 * Read-only group record holding its own id, the id of the task it belongs to, a name, and its
 * products as LearnDetailChildRespModel items.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 学习任务中的一个阶段及其课程
 */
public class LearnDetailGroupRespModel extends ResponseModel {
    private int id;
    private int taskId;
    private String name;
    private List<LearnDetailChildRespModel> productList;

    public int getId() {
        return id;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public List<LearnDetailChildRespModel> getProductList() {
        return productList;
    }
}
