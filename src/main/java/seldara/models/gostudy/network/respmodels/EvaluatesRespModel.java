/*
 * Read-only reply whose list field is a single String, not a collection.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提交评价结果，list 为提示文字
 */
public class EvaluatesRespModel extends ResponseModel {
    private String list;

    public String getList() {
        return list;
    }
}
