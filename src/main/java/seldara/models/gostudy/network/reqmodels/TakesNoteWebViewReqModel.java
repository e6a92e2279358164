/*
 * Write-only holder for the two values a note page needs: the session token and the
 * knowledge-point id, which reads 0 until set.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 笔记页面（WebView）参数；scienceId 为知识点 id
 */
public class TakesNoteWebViewReqModel extends RequestModel {
    private String tokenStr;
    private int scienceId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setScienceId(int scienceId) {
        this.scienceId = scienceId;
    }
}
