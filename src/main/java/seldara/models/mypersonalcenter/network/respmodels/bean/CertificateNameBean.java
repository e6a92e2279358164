/*
 * Pairs a certificate name with its long id; both come from the reply and are read only through
 * getters.
 */
package seldara.models.mypersonalcenter.network.respmodels.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 证书名称（新建/编辑线下证书时选择）
 */
public class CertificateNameBean extends ResponseModel {

    private long id;
    private String certificateName;

    public long getId() {
        return id;
    }

    public String getCertificateName() {
        return certificateName;
    }
}
