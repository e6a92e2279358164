/*
 * Builds a recent-activity screen with course, exam and training sections from one model request.
 * reqData resets the view to loading. onResponseSucceed then walks the RecentRespModel's declared
 * fields by reflection, sending each to a section by whether its name contains "course", "exam" or
 * "train". A section counts as empty when its field is null or every field inside it still holds a
 * sentinel (-1 for int or double, null for objects); otherwise its data is shown. The course
 * section also reads a haveCourse flag to choose between selected-with-recent,
 * selected-without-recent and not-selected states.
 */
package seldara.models.gostudy.mvp.presenter;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import java.lang.reflect.Field;

import seldara.bases.network.reqmodels.ReqTokenModel;
import seldara.models.gostudy.mvp.model.RecentModel;
import seldara.models.gostudy.mvp.model.RecentModelImpl;
import seldara.models.gostudy.mvp.view.IRecentView;
import seldara.models.gostudy.network.respmodels.RecentRespModel;

public class RecentPresenterImpl implements RecentPresenter {

    private RecentModel model;
    private IRecentView view;

    public RecentPresenterImpl(IRecentView view) {
        this.view = view;
        model= new RecentModelImpl();
    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    @Override
    public void reqData(Responsive responsive) {
        // Clears the error and empty views before showing the loading dialog, so each request
        // starts from a plain loading state.
        view.hideNetworkError();
        view.hideEmptyView();
        view.showLoadingDialog();
        model.reqData(responsive);
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isCache) {
        view.hideLoadingDialog();
        view.hideNetworkError();
        // Only a ReqTokenModel request is handled; its response is then cast to RecentRespModel.
        if (request instanceof ReqTokenModel) {
            RecentRespModel respModel = (RecentRespModel) response;
            // A null response marks all three sections as empty.
            if (respModel == null) {
                view.showNoRecentCourse();
                view.showNoRecentExam();
                view.showNoRecentTraining();
            } else {
                // Fields are matched by name substring, tested in the order course, exam, train; a
                // field whose name contains none of them leads to no view call.
                for (Field field : respModel.getClass().getDeclaredFields()) {
                    // Private fields are opened so field.get does not throw
                    // IllegalAccessException.
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    try {
                        if (field.get(respModel) == null) {
                            if (field.getName().contains("course")) {
                                view.showNoRecentCourse();
                            } else if (field.getName().contains("exam")) {
                                view.showNoRecentExam();
                            } else if (field.getName().contains("train")) {
                                view.showNoRecentTraining();
                            }
                            continue;
                        }

                        Object tempModel = field.get(respModel);
                        // Starts true and turns false at the first inner field holding a
                        // non-sentinel value. For example, an int of 5 or a non-null String gets
                        // the section shown, while all -1 and null keeps it empty. Primitives
                        // other than int and double, such as long, never turn it false.
                        boolean isPrimitiveNull = true;
                        // 判断字段的值是否均为初始值（int/double 为 -1，对象为 null）
                        for (Field tempField : tempModel.getClass().getDeclaredFields()) {
                            tempField.setAccessible(true);
                            if (tempField.getType().isPrimitive()) {
                                if (tempField.getType().getSimpleName().equals("int") && (int) tempField.get(tempModel) != -1) {
                                    isPrimitiveNull = false;
                                    break;
                                } else if (tempField.getType().getSimpleName().equals("double") && (double) tempField.get(tempModel) != -1) {
                                    isPrimitiveNull = false;
                                    break;
                                }
                            } else {
                                if (tempField.get(tempModel) != null) {
                                    isPrimitiveNull = false;
                                    break;
                                }
                            }
                        }

                        if (isPrimitiveNull) {
                            if (field.getName().contains("course")) {
                                view.showNoRecentCourse();
                            } else if (field.getName().contains("exam")) {
                                view.showNoRecentExam();
                            } else if (field.getName().contains("train")) {
                                view.showNoRecentTraining();
                            }
                        } else {
                            // A second pass over the course model follows: a field named with
                            // haveCourse gives isSelected. Any other long (besides
                            // serialVersionUID), int or String field holding a non-sentinel value
                            // sets haveRecent.
                            if (field.getName().contains("course")) {
                                int isSelected = -1;
                                boolean haveRecent = false;
                                // 判断是否已选课以及是否有近期课程
                                for (Field tempField : tempModel.getClass().getDeclaredFields()) {
                                    tempField.setAccessible(true);
                                    if (tempField.getName().contains("haveCourse")) {
                                        isSelected = (int) tempField.get(tempModel);
                                    } else {
                                        if (tempField.getType().getName().equals("long")) {
                                            if (!tempField.getName().equals("serialVersionUID")
                                                    && tempField.getLong(tempModel) != -1) {
                                                haveRecent = true;
                                                continue;
                                            }
                                        } else if (tempField.getType().getName().equals("int")) {
                                            if (tempField.getInt(tempModel) != -1) {
                                                haveRecent = true;
                                                continue;
                                            }
                                        } else if (tempField.getGenericType() == String.class) {
                                            if (tempField.get(tempModel) != null) {
                                                haveRecent = true;
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // haveCourse 1 with any non-sentinel field shows the recent
                                // course, and 1 with all sentinels shows the
                                // selected-but-no-recent state. 0 shows the not-selected state.
                                // Any other value, including the -1 left when no haveCourse field
                                // exists, changes nothing.
                                if (isSelected == 1) {
                                    // 已选课用户显示近期内容
                                    if (!haveRecent) {
                                        view.hideRecentCourse();
                                        view.showSelectedCourseNoRecent();
                                    } else {
                                        view.showRecentCourse(respModel.getCourse());
                                        view.hideNoSelectedCourse();
                                    }
                                } else if (isSelected == 0) {
                                    view.showNoSelectedCourse();
                                    view.hideRecentCourse();
                                }
                            } else if (field.getName().contains("exam")) {
                                // Exam and training sections need no second pass; they are shown
                                // as soon as one inner field is set.
                                view.showRecentExam(respModel.getExam());
                            } else if (field.getName().contains("train")) {
                                view.showRecentTraining(respModel.getTrain());
                            }
                        }
                    } catch (IllegalAccessException e) {
                        // An access failure on one field is logged and the loop moves on to the
                        // next section.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        // Failure clears the loading and empty views and shows the network error with the
        // framework's AccessResult.
        view.hideLoadingDialog();
        view.hideEmptyView();
        view.showNetworkError(accessResult);
    }
}
