/*
 * Forwards the view's certificate actions to a CertifyModelImpl that it creates itself, showing
 * the view's loading dialog before each request is sent. Results go to the Responsive passed in by
 * the caller, not to this presenter. Every request-lifecycle and cache callback inherited through
 * CertifyPresenter has an empty body, so nothing in this class hides the loading dialog.
 */
package seldara.models.mypersonalcenter.mvp.presenter.certify;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import seldara.models.mypersonalcenter.mvp.model.certify.CertifyModel;
import seldara.models.mypersonalcenter.mvp.model.certify.CertifyModelImpl;
import seldara.models.mypersonalcenter.mvp.view.certify.ICertifyView;

/**
 * Holds the view and the model; the constructor sets both.
 */
public class CertifyPresenterImpl implements CertifyPresenter {
    ICertifyView view;
    CertifyModel model;

    public CertifyPresenterImpl(ICertifyView view) {
        this.view =view;
        // The model is fixed to CertifyModelImpl; no constructor accepts another CertifyModel.
        this.model = new CertifyModelImpl();
    }

    /**
     * Left empty, like the five callbacks that follow, so these lifecycle and cache events have no
     * effect in this class.
     */
    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean b) {

    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {

    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void reqCertificateList(String url,Responsive responsive) {
        // The dialog is shown before dispatch in all three actions; closing it falls to whoever
        // handles the Responsive.
        view.showLoadingDialog();
        model.requestCertificateList(url,responsive);
    }

    @Override
    public void reqCertificateOpinion(String url, long certificateNudrId, Responsive responsive) {
        view.showLoadingDialog();
        // certificateNudrId is passed on unchanged and becomes the request's certificateUserId.
        model.requestCertificateOpinion(url,certificateNudrId,responsive);
    }

    @Override
    public void deleteCertificate(String url, long certificateNudrId, Responsive responsive) {
        view.showLoadingDialog();
        model.deleteCertificateId(url,certificateNudrId,responsive);
    }
}
