/*
 * Shows a pull-to-refresh list of exams for one status, which is read from the fragment arguments.
 * The list is requested when the view is created, on pull-down and on repeatRequest.
 * onResponseSucceed replaces or appends adapter items depending on the shared isRefresh flag. A
 * tap on an item checks the comprehensive flag, then the start time, then the status and category
 * before opening the detail activity or showing a toast.
 */
package seldara.models.gostudy.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.ExListReqModel;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import seldara.models.gostudy.network.respmodels.ExListRespModel;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gostudy.ui.adapter.ExaminationListAdapter;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog3;

/**
 * @Description:线上考试table Fragment Page
 */
public class ExaminationListFragment extends BaseListFragment implements PullToRefreshBase.OnRefreshListener2<ListView>,
        AdapterView.OnItemClickListener {

    /**
     * Used only as the log tag for the lifecycle messages.
     */
    private static final String TAG = "ExaminationListFragment";

    /**
     * Argument key read in onCreate; if the key is absent, the fragment falls back to
     * DATA_TYPE_WAIT.
     */
    public static final String DATA_TYPE = "data_type";
    /**待考考试*/
    public static final int DATA_TYPE_WAIT = 1;
    /**已完成考试*/
    public static final int DATA_TYPE_OVER = 2;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_examination_list;
    }

    /**
     * Sent as a string examStatus, so DATA_TYPE_OVER goes out as "2".
     */
    private int currentDataType = DATA_TYPE_WAIT;
    private ExaminationListAdapter adapter;
    /**
     * True on the first load and after pull-down, false after pull-up; onResponseSucceed uses it
     * to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreate");
        // getArguments() must be non-null here or this line throws; it is read before
        // super.onCreate runs.
        currentDataType = getArguments().getInt(DATA_TYPE, DATA_TYPE_WAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreateView");
        // pull_list and noDataView are inherited fields used right after this call, so they must
        // be set up by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        pull_list.setOnRefreshListener(this);
        adapter = new ExaminationListAdapter(getActivity(), R.layout.layout_study_center_exam_list_item);
        pull_list.setAdapter(adapter);
        // The listener is set on the inner ListView, whose positions include the pull-to-refresh
        // header; onItemClick corrects for this.
        pull_list.getRefreshableView().setOnItemClickListener(this);
        // Kept hidden until a response or failure decides whether the list is empty.
        noDataView.setNoDataViewVisibility(View.GONE);
        // isRefresh starts true, so this first result replaces the adapter contents.
        requestData(currentDataType);
        return view;
    }

    @Override
    public void repeatRequest() {
        requestData(currentDataType);
    }

    private void requestData(int dataType) {
        String URL = StringUtil.getUrlByRes(getActivity(), R.string.URL_USER_EXAMITAION_LIST);
        OptionalRequestParams params = new OptionalRequestParams();
        // Form-encoded request whose JSON payload is read from the "data" key of the reply.
        params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        params.setKeyOfJsonData("data");
        ExListReqModel model = new ExListReqModel();
        model.setExamStatus(dataType + "");
        // Assumes a logged-in user; a null loadUserInfo() result would throw here.
        model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // No callbacks are given to the response wrapper; the parsed ExListRespModel arrives
        // through onResponseSucceed or onResponseFailed.
        sendRequest(RequestWrapper.newInstance(URL, model, params),
                ResponseWrapper.newInstance(ExListRespModel.class, null, null));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one for the header row, so tapping position 1 reads adapter item 0.
        ExListItemRespModel item = (ExListItemRespModel) adapter.getItem(position - 1);
        // The match is case-sensitive; a null or empty flag falls through to the time check.
        if (!TextUtils.isEmpty(item.getComprehensiveFlag()) &&
                item.getComprehensiveFlag().equals("Yes")) {
            showDoNotSupportComprehensiveQuesDialog();
        } else {
            // A negative diff2Current result stops here, before the status is looked at.
            if (TimeFormatUtil.diff2Current(item.getStarttime(), "yyyy-MM-dd HH:mm:ss")<0) {
                ToastManager.show(getActivity(), "考试时间未到");
                return;
            }
            // Status values outside 1 to 6 match no case and the tap does nothing.
            switch (item.getStatus()) {
                case 1:
                    ToastManager.show(getActivity(), "该考试为新建状态,等待管理员操作");
                    break;
                case 2:
                    ToastManager.show(getActivity(), "该考试还未开始,请等待");
                    break;

                case 3:
                    // Only testcategory 3 opens the detail screen; every other category gets the
                    // offline-exam toast.
                    if (item.getTestcategory() == 3) {
                        // The last argument is false here and true in the status 4 branch, which
                        // is the only difference between the two calls.
                        ExaminationListDetailAty.startExaminationListDetailActivity(getActivity(), item,
                                0, 0, 0, 0, item.getTestid(), false);
                        // Must come right after starting the activity to apply the slide
                        // animation.
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    } else {
                        ToastManager.show(getActivity(), "请按时参加线下考试");
                    }
                    break;

                case 4:
                    if (item.getTestcategory() == 3) {
                        ExaminationListDetailAty.startExaminationListDetailActivity(getActivity(), item,
                                0, 0, 0, 0, item.getTestid(), true);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    } else {
                        ToastManager.show(getActivity(), "请按时参加线下考试");
                    }
                    break;
                case 5:
                    ToastManager.show(getActivity(), "该考试已经删除，等待管理员更新");
                    break;
                case 6:
                    ToastManager.show(getActivity(), "该考试为待启用状态，等待管理员操作");
                    break;
            }
        }
    }

    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel,
                                  boolean isCache) {
        // Other request types skip the list handling but still reach showNoDataView and the
        // refresh-complete step.
        if (reqModel instanceof ExListReqModel) {
            List<ExListItemRespModel> testList = ((ExListRespModel) respModel).getTestList();
            // On a refresh with an empty or null list, the old adapter items stay and the no-data
            // view is shown over them.
            if (isRefresh) {
                if (testList != null && testList.size() > 0) {
                    adapter.replaceDatas(testList);
                } else {
                    noDataView.setNoDataViewVisibility(View.VISIBLE);
                }
            } else {
                if (testList != null && testList.size() > 0) {
                    adapter.addDatas(testList);
                } else {
                    ToastManager.show(getActivity(), "没有更多数据");
                }
            }
        }
        showNoDataView(getActivity());
        // Only a non-cached response ends the refresh indicator; a cached one leaves it running.
        if (!isCache) {
            pull_list.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult failModel) {
        // Shown on every failure, even when the adapter already holds items.
        noDataView.setNoDataViewVisibility(View.VISIBLE);
        // Failures of type DBAccessResult do not stop the refresh indicator.
        if (reqModel instanceof ExListReqModel && !(failModel instanceof DBAccessResult)) {
            pull_list.onRefreshComplete();
        }
        super.onResponseFailed(reqModel, failModel);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        requestData(currentDataType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only clears isRefresh without sending a request, so a later response, for example from
        // repeatRequest, is appended instead of replacing the list.
        isRefresh = false;
    }

    //展示不支持含有综合题的考试
    private void showDoNotSupportComprehensiveQuesDialog() {
        // Any exception while building or showing the dialog is printed and not rethrown.
        try {
            final Dialog3 mDialog = new Dialog3();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            mDialog.setTitleContent("提示");
            mDialog.setMsgContent("暂不支持含有综合题的考试，请到 PC 端进行考试！");
            mDialog.setBtnListener(new Dialog3.DialogBtnClickListener() {
                @Override
                public void onOkClick(Object... mDataMap) {
                    // The only button just closes the dialog.
                    mDialog.dismiss();
                }
            });
            // Uses the activity's platform FragmentManager; the tag names this dialog instance.
            mDialog.show(getActivity().getFragmentManager(), "Dialog3-DoNotSupportComprehensive");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
