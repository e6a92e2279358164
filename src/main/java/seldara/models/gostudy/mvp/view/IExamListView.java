/*
 * Declares a view that renders an exam list reply on top of the shared BaseView contract.
 */
package seldara.models.gostudy.mvp.view;

import seldara.bases.mvp.view.BaseView;
import seldara.models.gostudy.network.respmodels.ExListRespModel;

public interface IExamListView extends BaseView {
    void showExamList(ExListRespModel exListRespModel);
}
