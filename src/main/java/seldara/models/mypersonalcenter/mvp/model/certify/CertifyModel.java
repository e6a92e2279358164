/*
 * Declares three certificate network calls: the list, the audit opinion and deletion by
 * certificate user id, each reporting through a Responsive. A default sendRequest hands the
 * prepared request and response wrappers to BaseApplication.sendRequest.
 */
package seldara.models.mypersonalcenter.mvp.model.certify;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface CertifyModel {
    void requestCertificateList(String url, Responsive responsive);

    void requestCertificateOpinion(String url, long certificateUserId, Responsive responsive);

    void deleteCertificateId(String url, long certificateUserId, Responsive responsive);

    //网络请求
    default void sendRequest(Responsive responsive, RequestWrapper wrapper, ResponseWrapper rWrapper) {
        BaseApplication.sendRequest(responsive, wrapper, rWrapper);
    }
}
