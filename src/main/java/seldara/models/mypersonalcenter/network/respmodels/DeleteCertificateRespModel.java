/*
 * Reply to a certificate deletion; its only field, message, is read through the getter to judge
 * the outcome.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 删除证书结果：message 为 "删除成功" 时成功
 */
public class DeleteCertificateRespModel extends ResponseModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
