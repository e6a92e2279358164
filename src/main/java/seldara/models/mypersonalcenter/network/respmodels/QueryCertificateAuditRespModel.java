/*
 * Reply holding the review opinion text for a certificate, read through its only getter.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 证书审核意见
 */
public class QueryCertificateAuditRespModel extends ResponseModel {

    private String opinion;

    public String getOpinion() {
        return opinion;
    }
}
