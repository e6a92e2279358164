/*
 * View contract for choosing a course type: the presenter adds or removes three kinds of course by
 * label, then calls showCourseType to display them.
 */
package seldara.models.choosecourse.mvp.view;

import seldara.bases.mvp.view.BaseView;

/**
 * descripe：选课类型界面
 */
public interface IChooseCourseTypeView extends BaseView{


    void removeOuterCourse(String OuterCourse);

    void removeInnerCourse(String InnerCourse);

    void removeHeadQuartCourse(String HeadQuartCourse);

    void addOuterCourse(String OuterCourse);

    void addInnerCourse(String InnerCourse);

    void addHeadQuartCourse(String HeadQuartCourse);

    void showCourseType();

}
