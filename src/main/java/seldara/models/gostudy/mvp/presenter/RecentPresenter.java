/*
 * Presenter contract for one request of the user's recent course, exam and training data.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

public interface RecentPresenter extends BasePresenter {
    /**
     * 请求近期
     * @param responsive
     */
    void reqData(Responsive responsive);
}
