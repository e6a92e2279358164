/*
 * Presenter contract for requesting the exam list of one major, answered through the given
 * Responsive.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

public interface ExamListPresenter extends BasePresenter {
    //请求考试列表
    void reqExamList(int majorId, Responsive responsive);
}
