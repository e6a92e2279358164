/*
 * Declares the presenter's three certificate actions on top of BasePresenter: the list, the audit
 * opinion and deletion by id. Each takes a URL and a Responsive for the result.
 */
package seldara.models.mypersonalcenter.mvp.presenter.certify;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

public interface CertifyPresenter extends BasePresenter {
    void reqCertificateList(String url, Responsive responsive);

    void reqCertificateOpinion(String url, long certificateNudrId, Responsive responsive);

    void deleteCertificate(String url, long certificateNudrId, Responsive responsive);
}
