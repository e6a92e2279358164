/*
 * Model contract with one call that requests course types and reports results to the given
 * Responsive.
 */
package seldara.models.choosecourse.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

/**
 * descripe：选课中心M层接口
 */
public interface ChooseCourseModel {

    void reqCourseModelType(Responsive responsive);

}
