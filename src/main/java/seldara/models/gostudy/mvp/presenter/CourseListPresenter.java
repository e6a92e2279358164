/*
 * Presenter contract for requesting one page of courses for a major and the unread-message dot
 * status, each answered through a Responsive.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

public interface CourseListPresenter extends BasePresenter {

    /**
     * 点课程请求
     */
    void reqCourseList(int majorId, int pageNo, Responsive responsive);

    /**
     * 请求未读信息小红点状态
     */
    void reqMsgStatus(Responsive responsive);
}
