/*
 * Presenter contract for loading course types; it extends BasePresenter and adds one request
 * method that takes the result receiver.
 */
package seldara.models.choosecourse.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

/**
 * descripe：获取课程中心课程类型Presenter
 */
public interface CourseTypePresenter extends BasePresenter{

    void reqCourseType(Responsive responsive);
}
