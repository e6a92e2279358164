/*
 * Read-only reply whose list field is one String, not a collection.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 记笔记结果，list 为提示文字
 */
public class TakesNoteRespModel extends ResponseModel {
    private String list;

    public String getList() {
        return list;
    }
}
