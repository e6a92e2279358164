/*
 * Shows one exam list in a pull-to-refresh RecyclerView and turns a tapped exam into either a
 * toast or a move to the exam detail screen. The list type comes from the fragment arguments.
 * onCreateView binds the views, creates the presenter and fires the first request, and each swipe
 * refresh fires it again with the same type. The response callbacks stop the refresh spinner and
 * hand the result to the presenter, which drives the view methods here for loading, empty state
 * and list display. The adapter is built on the first list delivery and reused for later ones
 * until the view is destroyed.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.mvp.presenter.ExamListPresenter;
import seldara.models.gostudy.mvp.presenter.ExamListPresenterImpl;
import seldara.models.gostudy.mvp.view.IExamListView;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import seldara.models.gostudy.network.respmodels.ExListRespModel;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gostudy.ui.adapter.ExamListAdapter;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog3;

/**
 * Use the {@link ExamListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExamListFragment extends BaseFragment implements IExamListView, SwipeRefreshLayout.OnRefreshListener, ExamListAdapter.OnItemClickListener {

    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static final int TYPE_TO_JOIN = 1;
    public static final int TYPE_FINISHED = 2;
    /**
     * Exam list type sent with every list request; stays 0 when the fragment was created without
     * arguments.
     */
    private int mType;
    private String mParam2;

    Unbinder unbinder;
    @BindView(R.id.rvExamList)
    RecyclerView rvExamList;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.loadingBg)
    View loadingBg;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private ExamListPresenter mPresenter;
    /**
     * Null until the first showExamList after each view creation; cleared in onDestroyView so that
     * the next view gets a new adapter attached to its new RecyclerView.
     */
    private ExamListAdapter mAdapter;

    public ExamListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ExamListFragment.
     */
    public static ExamListFragment newInstance(int param1, String param2) {
        ExamListFragment fragment = new ExamListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_exam_list, container, false);
        // Binding has to come first, because rvExamList and swipeLayout stay null until it runs.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = new ExamListPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvExamList.setLayoutManager(layoutManager);
        // The fragment itself is passed along with the list type, and the first load starts as
        // soon as the view exists, without waiting for a swipe.
        mPresenter.reqExamList(mType, this);
        swipeLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
        mAdapter = null;
    }

    @Override
    public void showLoadingDialog() {
        loadingBg.setVisibility(View.VISIBLE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        gvCenterLoading.setVisibility(View.GONE);
        loadingBg.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        ivNoData.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        ivNoData.setVisibility(View.GONE);
        tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void showExamList(ExListRespModel respModel) {
        if (mAdapter == null) {
            mAdapter = new ExamListAdapter(getActivity(), respModel.getTestList());
            mAdapter.setOnItemClickListener(this);
            rvExamList.setAdapter(mAdapter);
        } else {
            // Later deliveries swap the new data into the existing adapter and redraw the whole
            // list.
            mAdapter.updateDataSet(respModel.getTestList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseSucceed(final RequestModel request, ResponseModel response, boolean isCache) {
        super.onResponseSucceed(request, response, isCache);
        // The spinner is stopped on success and on failure alike, so a swipe refresh never keeps
        // spinning once an answer arrives; the presenter then decides what the view shows.
        swipeLayout.setRefreshing(false);
        mPresenter.onResponseSucceed(request, response, isCache);
    }

    @Override
    public void onResponseFailed(final RequestModel request, final AccessResult result) {
        super.onResponseFailed(request, result);
        swipeLayout.setRefreshing(false);
        mPresenter.onResponseFailed(request, result);
    }

    @Override
    public void showNetworkError(AccessResult result) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void onRefresh() {
        // Repeats the initial request with the same type; the spinner is stopped in the response
        // callbacks.
        mPresenter.reqExamList(mType, this);
    }

    @Override
    public void onItemClick(ExListItemRespModel item, View view) {
        // List taps always ask for the time check.
        goToExamDetail(item, getActivity(), true);
    }

    /**
     * Decides, from the exam's start time, status and category, whether to show a toast or open
     * ExaminationListDetailAty. With checkTime false it returns at once and does nothing. The
     * context must be an Activity whenever the detail screen opens, because it is cast for the
     * slide transition. Status values outside 1 to 6 fall through the switch with no feedback.
     */
    public static void goToExamDetail(final ExListItemRespModel data, final Context context, boolean checkTime) {
        if (!checkTime) return;
        // A negative difference from the current time is treated as the start time not yet
        // reached, so every status is stopped by this toast until then.
        long dif = TimeFormatUtil.diff2Current(data.getStarttime(), "yyyy-MM-dd HH:mm:ss");
        if (dif < 0) {
            ToastManager.show(context, "考试时间未到");
            return;
        }
        switch (data.getStatus()) {
            case 1:
                ToastManager.show(context, "该考试为新建状态,等待管理员操作");
                break;
            case 2:
                ToastManager.show(context, "该考试还未开始,请等待");
                break;
            // Status 3 and 4 follow the same path and differ only in the last flag passed to the
            // detail screen, false for 3 and true for 4. Only category 3 opens the screen; any
            // other category gets a toast telling the user to attend the offline exam on time.
            case 3:
                if (data.getTestcategory() == 3) {
                    ExaminationListDetailAty.startExaminationListDetailActivity(context, data, 0L, 0L, 0L, 0L, data.getTestid(), false);
                    ((Activity) context).overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
                } else {
                    ToastManager.show(context, "请按时参加线下考试");
                }
                break;
            case 4:
                if (data.getTestcategory() == 3) {
                    ExaminationListDetailAty.startExaminationListDetailActivity(context, data, 0L, 0L, 0L, 0L, data.getTestid(), true);
                    ((Activity) context).overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
                } else {
                    ToastManager.show(context, "请按时参加线下考试");
                }
                break;
            case 5:
                ToastManager.show(context, "该考试已经删除，等待管理员更新");
                break;
            case 6:
                ToastManager.show(context, "该考试为待启用状态，等待管理员操作");
                break;
        }
    }

    private static void showDoNotSupportComprehensiveQuesDialog(final Context context) {
        try {
            Dialog3 dialog = new Dialog3();
            dialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            dialog.setTitleContent("提示");
            dialog.setMsgContent("暂不支持含有综合题的考试");
            dialog.setBtnListener(view -> dialog.dismiss());
            dialog.show(((Activity) context).getFragmentManager(), "Dialog3-DoNotSupportComprehensive");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
