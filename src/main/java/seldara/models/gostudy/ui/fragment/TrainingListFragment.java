/*
 * Shows one status's trainings as a paged list that the user can pull to refresh, extend by
 * scrolling (load-more) or reload after an error. onCreateView creates the presenter and requests
 * page 1, and the show/hide view callbacks switch between the list, the loading, empty and error
 * layouts. mCurPageNo, isFirstLoading and isSuccess are shared by all of these paths. They decide
 * whether a result rebuilds the adapter or is appended, and whether load-more moves to the next
 * page. The response callbacks stop the refresh spinner and post the adapter's load-more end,
 * complete or fail state after DELAY_MILLIS, which onDestroyView clears.
 */
package seldara.models.gostudy.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.lang.ref.WeakReference;

import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.TimeFormatUtil;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.TrainingListRespModel;
import seldara.models.gostudy.ui.activity.QuestionnaireListActivity;
import seldara.models.gostudy.ui.activity.TrainingDetailActivity;

public class TrainingListFragment extends BaseFragment implements ITrainingView.ITrainingListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvTrainingList)
    RecyclerView rvTrainingList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    Unbinder unbinder;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.loadingView)
    ConstraintLayout loadingView;
    @BindView(R.id.img_unknow_icon)
    ImageView imgUnknowIcon;
    @BindView(R.id.txt_unknow_txt)
    TextView txtUnknowTxt;
    @BindView(R.id.btn_unknow_reload)
    Button btnUnknowReload;
    @BindView(R.id.rLyt_unknown)
    RelativeLayout errorView;
    @BindView(R.id.noDataImageView)
    ImageView noDataImageView;
    @BindView(R.id.noDataTextView)
    TextView noDataTextView;
    @BindView(R.id.noDatasRelativeLayout)
    RelativeLayout emptyVIew;
    private TrainingPresenter mPresenter;
    private BaseQuickAdapter<TrainingListRespModel.ListBean, BaseViewHolder> mAdapter;
    private static final String ARG_STATUS = "param1";
    private static final String ARG_PAGE_SIZE = "param2";
    public static final String ARG_QUESTIONNAIRE_ID = "questionnaire_id";
    public static final String ARG_TRAIN_NAME = "train_name";
    public static final String ARG_TRAIN_ID = "train_id";
    /**
     * Filled from the fragment arguments in onCreate; both stay 0 if no arguments were set.
     */
    private int mStatus;
    private int mPageSize;
    /**
     * 当前页数
     */
    private int mCurPageNo = 1;

    /**
     * 延迟时间
     */
    private static final int DELAY_MILLIS = 1500;

    /**
     * Handler
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * 加载是否成功
     */
    private boolean isSuccess = true;

    /**
     * 是否是第一次加载
     */
    private boolean isFirstLoading = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status   Parameter 1.
     * @param pageSize Parameter 2.
     * @return A new instance of fragment TrainingListFragment.
     */
    public static TrainingListFragment newInstance(int status, int pageSize) {
        // The values go into the arguments bundle rather than fields, so they are still available
        // in onCreate when the system recreates the fragment.
        TrainingListFragment fragment = new TrainingListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        args.putInt(ARG_PAGE_SIZE, pageSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getInt(ARG_STATUS);
            mPageSize = getArguments().getInt(ARG_PAGE_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        swipeLayout.setOnRefreshListener(this);
        // A new presenter is built each time the view is created. mCurPageNo is a fragment field, so
        // it is reset here and this first request builds a new adapter from page 1.
        mPresenter = new TrainingPresenterImpl(this);
        mCurPageNo = 1;
        mPresenter.reqTrainingList(mStatus, mCurPageNo, mPageSize, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any load-more state updates still queued for up to DELAY_MILLIS so they do not
        // touch the adapter after the views are gone; unbind then clears the bound views.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        loadingView.setVisibility(View.VISIBLE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        loadingView.setVisibility(View.GONE);
        gvCenterLoading.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Only a first load swaps the list for the empty layout; a later empty result leaves the
        // rows already shown. Either way the first-load flag is cleared.
        if (isFirstLoading) {
            rvTrainingList.setVisibility(View.GONE);
            emptyVIew.setVisibility(View.VISIBLE);
            noDataImageView.setImageResource(R.drawable.ic_no_data);
        }
        isFirstLoading = false;
    }

    @Override
    public void hideEmptyView() {
        // Makes the swipe container visible again, since showNetworkError may have hidden it.
        swipeLayout.setVisibility(View.VISIBLE);
        emptyVIew.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(AccessResult errorResult) {
        // The list is hidden and the error layout shown only for a first load.
        if (isFirstLoading) {
            swipeLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
        isFirstLoading = false;
    }

    @Override
    public void hideNetworkError() {
        // Mirrors showNetworkError, restoring the swipe container it hid.
        swipeLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showTrainingList(TrainingListRespModel respModel) {
        rvTrainingList.setVisibility(View.VISIBLE);
        // Clears the pull-to-refresh spinner here as well as in the response callbacks, whichever
        // runs first.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Page 1 always gets a new adapter built on the returned list, which replaces any old rows
        // after a refresh or reload; later pages append to the existing adapter.
        if (mCurPageNo == 1) {
            mAdapter = new BaseQuickAdapter<TrainingListRespModel.ListBean, BaseViewHolder>(respModel.getList(), R.layout.item_training_list) {
                @Override
                protected void convert(BaseViewHolder helper, TrainingListRespModel.ListBean item) {
                    helper.setText(R.id.tvTrainingName, item.getTrainName());
                    String startTime = TimeFormatUtil.formatTime(item.getTrainStartTimeStr(), "MM-dd HH:mm");
                    String endTime = TimeFormatUtil.formatTime(item.getTrainEndTimeStr(), "MM-dd HH:mm");
                    // The address and name views below are capped at three quarters of the screen
                    // width, multiplied before dividing, so a 1080 px screen gives 810 px.
                    helper.setText(R.id.tvTrainingAddress, item.getTrainAddress());
                    ((TextView)helper.getView(R.id.tvTrainingAddress)).setMaxWidth(ScreenUtils.getScreenWidth()*3/4);
                    ((TextView)helper.getView(R.id.tvTrainingName)).setMaxWidth(ScreenUtils.getScreenWidth()*3/4);
                    helper.setText(R.id.tvTrainingTime, String.format("%s ~ %s", startTime, endTime));
                    // Only the value 1 counts as signed in; every other value shows the not-signed
                    // text.
                    helper.setText(R.id.tvTrainingSignIn, item.getIsSign() == 1 ? "已签到" : "未签到");
                    TextView tvTrainingScoreSave = (TextView) helper.getView(R.id.tvTrainingScore);
                    // A pass shows the grade with the passed icon and any other value the grade
                    // with the failed icon, both drawn to the left of the text.
                    if (item.getIsThrough() == 1) {
                        tvTrainingScoreSave.setText(String.format("已通过 %s分", item.getGrade()));
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_passed_2x);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTrainingScoreSave.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        tvTrainingScoreSave.setText(String.format("未通过 %s分", item.getGrade()));
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.certify_unpassed_2x);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvTrainingScoreSave.setCompoundDrawables(drawable, null, null, null);
                    }
                    // INVISIBLE rather than GONE keeps the row layout the same when there is no
                    // questionnaire.
                    if (item.getQuestionnaireSize() == 0) {
                        helper.getView(R.id.tvTrainingQuestion).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.tvTrainingQuestion).setVisibility(View.VISIBLE);
                        TextView tvTrainingQuestionSave = (TextView) helper.getView(R.id.tvTrainingQuestion);
                        SpannableStringBuilder ssb = new SpannableStringBuilder("问卷");
                        // The colour span covers only the two leading characters, and its
                        // exclusive end keeps the appended count out of it, so a count of 3 reads
                        // as the coloured label followed by a plain "3".
                        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_5e5c9e)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.append(String.format("%s", item.getQuestionnaireSize()));
                        tvTrainingQuestionSave.setText(ssb);
                        helper.getView(R.id.tvTrainingQuestion).setOnClickListener(view -> {
                            Intent intent = new Intent(getActivity(), QuestionnaireListActivity.class);
                            // The row's item is looked up by its adapter position at click time,
                            // not captured at bind time, so the clicked row's current data is
                            // used.
                            intent.putExtra(TrainingListFragment.ARG_TRAIN_NAME, getItem(helper.getAdapterPosition()).getTrainName());
                            intent.putExtra(TrainingListFragment.ARG_TRAIN_ID, getItem(helper.getAdapterPosition()).getId());
                            startActivity(intent);
                        });
                    }
                    // 设置点击监听事件
                    helper.setOnClickListener(R.id.itemView, view -> {
                        Intent intent = new Intent(getActivity(), TrainingDetailActivity.class);
                        intent.putExtra(ARG_TRAIN_ID, getItem(helper.getAdapterPosition()).getId());
                        intent.putExtra(ARG_QUESTIONNAIRE_ID, getItem(helper.getAdapterPosition()).getId());
                        startActivity(intent);
                    });
                }
            };
            // The page number goes up only after a successful non-first load; after a failure the
            // same mCurPageNo is sent again, so a failed page 3 is retried as page 3.
            mAdapter.setOnLoadMoreListener(() -> {
                if (isSuccess && !isFirstLoading) {
                    mCurPageNo++;
                }
                mPresenter.reqTrainingList(mStatus, mCurPageNo, mPageSize, this);
            });
            // The load animation and load-more type are set only when page 1 is rebuilt while the
            // first-load flag is already false; the first build just clears the flag.
            if (isFirstLoading) {
                isFirstLoading = false;
            } else {
                mAdapter.openLoadAnimation(4);
                mAdapter.setLoadMoreType(3);
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvTrainingList.setLayoutManager(mLayoutManager);
            rvTrainingList.setAdapter(mAdapter);
        } else {
            // Appends the next page's items to the adapter's existing data.
            mAdapter.addData(respModel.getList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and first-load mode so the result rebuilds the adapter and an empty or
        // failed result can show the full-screen layouts again.
        isFirstLoading = true;
        mCurPageNo = 1;
        mPresenter.reqTrainingList(mStatus, mCurPageNo, mPageSize, this);
    }

    @OnClick(R.id.btn_unknow_reload)
    public void reload() {
        // Wired to the error layout's button through the generated binding; it restarts from page
        // 1 in the same way as a refresh.
        isFirstLoading = true;
        mCurPageNo = 1;
        mPresenter.reqTrainingList(mStatus, mCurPageNo, mPageSize, this);
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean flag) {
        super.onResponseSucceed(request, response, flag);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        isSuccess = true;
        TrainingListRespModel accessResult = (TrainingListRespModel) response;
        // With mPageSize 10, a page of 7 items schedules loadMoreEnd and a page of exactly 10
        // schedules loadMoreComplete; a larger page matches neither branch. No adapter exists yet
        // on the first response, so nothing is scheduled then.
        if (accessResult.getList().size() < mPageSize) {
            if (mAdapter != null) {
                mHandler.postDelayed(() -> mAdapter.loadMoreEnd(), DELAY_MILLIS);
            }
        } else if (accessResult.getList().size() == mPageSize) {
            if (mAdapter != null) {
                mHandler.postDelayed(() -> mAdapter.loadMoreComplete(), DELAY_MILLIS);
            }
        }
        // The spinner and load-more state are settled before the response is handed to the
        // presenter.
        mPresenter.onResponseSucceed(request, response, flag);
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        super.onResponseFailed(request, result);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        isSuccess = false;
        // The page counter is kept on failure, and loadMoreFail is only scheduled for pages above
        // 1. Because isSuccess is now false, the next load-more requests the same page again
        // without advancing it.
        if (mCurPageNo > 1) {
            if (mAdapter != null) {
                mHandler.postDelayed(() -> mAdapter.loadMoreFail(), DELAY_MILLIS);
            }
        }
        mPresenter.onResponseFailed(request, result);
    }

    /**
     * 避免handler引发的内存泄漏，自定义handler
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so that queued messages do not keep the fragment reachable once it is gone.
         */
        private WeakReference<TrainingListFragment> fragment;

        public MyHandler(TrainingListFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TrainingListFragment mFragment = fragment.get();
            // get() returns null once the fragment has been collected, and the message is then
            // dropped.
            if (null == mFragment) {
                return;
            }
        }
    }
}
