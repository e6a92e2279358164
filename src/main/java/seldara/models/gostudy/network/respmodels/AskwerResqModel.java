/*
 * Wraps the list of AskwerResqItemModel questions from a response in one ResponseModel.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 提问问答
 */
public class AskwerResqModel extends ResponseModel{
	private List<AskwerResqItemModel> allList;

    /**
     * Stores the given list by reference; the no-argument form leaves it null.
     */
    public AskwerResqModel(List<AskwerResqItemModel> allList) {
        this.allList = allList;
    }

    public AskwerResqModel() {

    }

    public List<AskwerResqItemModel> getAllList() {
        return allList;
    }

    public void setAllList(List<AskwerResqItemModel> allList) {
        this.allList = allList;
    }
}
