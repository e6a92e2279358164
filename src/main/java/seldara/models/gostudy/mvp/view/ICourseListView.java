/*
 * Declares a view that receives a course reply together with the request that produced it, both
 * kept generic.
 */
package seldara.models.gostudy.mvp.view;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import seldara.bases.mvp.view.BaseView;

public interface ICourseListView extends BaseView {
    <T extends ResponseModel, U extends RequestModel> void showCourseList(T response, U request);
}
