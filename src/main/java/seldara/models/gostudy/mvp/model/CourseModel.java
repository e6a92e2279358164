/*
 * Declares one paged, status-filtered course list request answered through a Responsive callback.
 */
package seldara.models.gostudy.mvp.model;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

public interface CourseModel {

    void reqCourseList(int pageIndex, int statusCode, Responsive callBack);

}
