/*
 * Declares callbacks for showing the most recent course, exam and training, each with a shown
 * state and a no-recent state.
 */
package seldara.models.gostudy.mvp.view;

import seldara.bases.mvp.view.BaseView;
import seldara.models.gostudy.network.respmodels.bean.CourseBean;
import seldara.models.gostudy.network.respmodels.bean.ExamBean;
import seldara.models.gostudy.network.respmodels.bean.TrainBean;

/**
 * 最近的课程、考试、培训
 */
public interface IRecentView extends BaseView {
    // 课程
    void showRecentCourse(CourseBean courseBean);
    /**
     * Courses have extra states beyond shown and none, which separate having no selected course
     * from having no recent one.
     */
    void hideRecentCourse();
    void showNoRecentCourse();
    void showSelectedCourseNoRecent();
    void showNoSelectedCourse();
    void hideNoSelectedCourse();
    // 考试
    void showRecentExam(ExamBean examBean);
    void showNoRecentExam();
    // 培训
    void showRecentTraining(TrainBean trainBean);
    void showNoRecentTraining();
}
