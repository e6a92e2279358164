/*
 * Read-only reply in which list is a single String, not a collection, and has no setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提问结果，list 为提示文字
 */
public class AddAnswerRespModel extends ResponseModel {
    private String list;

    public String getList() {
        return list;
    }
}
