/*
 * Shows a paged list of courses for the status passed to newInstance, with pull-to-refresh, a
 * loading overlay and an empty-state message. onCreate reads the arguments and creates a
 * CourseListPresenterImpl with this fragment as its view. onCreateView then binds the views and
 * requests page 1. Network results arrive in onResponseSucceed or onResponseFailed, which stop the
 * refresh spinner and hand the result to the presenter; the list itself is filled through
 * showCourseList. Tapping the footer text loads the next page, and tapping a course opens one of
 * two detail screens, chosen by its account type.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListItemRespModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListReqModelV2;
import seldara.models.gostudy.data.coursestudyv2.CourseStudyListRespModelV2;
import seldara.models.gostudy.mvp.presenter.CourseListPresenter;
import seldara.models.gostudy.mvp.presenter.CourseListPresenterImpl;
import seldara.models.gostudy.mvp.view.ICourseListView;
import seldara.models.gostudy.ui.adapter.CourseListAdapter;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailListStyleAtyV6;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;

public class CourseListFragment extends BaseFragment implements ICourseListView, CourseListAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String COURSE_STATUS = "course_status";
    @BindView(R.id.rvCourseList)
    RecyclerView mRvCourseList;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;

    @BindView(R.id.loading)
    RelativeLayout loading;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoCourse)
    TextView tvNoCourse;
    Unbinder unbinder;

    private int mCourseStatus = 1;//1=继续学习 2=已结课 3=已失效
    private CourseListPresenter mPresenter = null;
    /**
     * The page last requested. It starts at 1, goes up on each footer tap and goes back down if
     * that request fails.
     */
    private int mCurrentPageNo = 1;
    private CourseListAdapter mAdapter = null;
    /**
     * The footer view from the last load-more tap. It is null until the first tap, then used to
     * block repeated taps while a page loads.
     */
    private TextView footer = null;
    /**
     * Together with status 1, this picks the empty-list text in showEmptyView; it is true unless
     * newInstance passes false.
     */
    private boolean isAlreadySelected = true;
    /**
     * The arguments travel in a Bundle so onCreate can read them back when the fragment is
     * recreated.
     */
    public static CourseListFragment newInstance(int courseStatus, boolean isAlreadySelected) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_STATUS, courseStatus);
        bundle.putBoolean("is_already_selected",isAlreadySelected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay in place: status 1 and isAlreadySelected true.
        if (getArguments() != null) {
            mCourseStatus = getArguments().getInt(COURSE_STATUS);
            isAlreadySelected = getArguments().getBoolean("is_already_selected");
        }

        mPresenter = new CourseListPresenterImpl(CourseListFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_list, container, false);
        // Fills the @BindView fields; they are null before this call and again after unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new CourseListAdapter(getActivity(), mCourseStatus);
        mAdapter.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        // Each new view starts again from page 1. The adapter is attached to the RecyclerView only
        // when the page-1 result reaches showCourseList.
        mCurrentPageNo = 1;
        mPresenter.reqCourseList(mCurrentPageNo, mCourseStatus, this);

        LinearLayoutManager manger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvCourseList.setLayoutManager(manger);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showLoadingDialog() {
        // Making the overlay clickable lets it take the touches, so the list below can't be tapped
        // while loading; hideLoadingDialog undoes both steps.
        loading.setVisibility(View.VISIBLE);
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
        loading.setClickable(true);
    }

    @Override
    public void hideLoadingDialog() {
        loading.setClickable(false);
        loading.setVisibility(View.GONE);
    }

    @Override
    public <T extends ResponseModel, U extends RequestModel> void showCourseList(T response, U request) {
        // Response or request models of any other type are ignored.
        if (response instanceof CourseStudyListRespModelV2 && request instanceof CourseStudyListReqModelV2) {
            CourseStudyListReqModelV2 req = (CourseStudyListReqModelV2) request;
            CourseStudyListRespModelV2 resp = (CourseStudyListRespModelV2) response;
            // Page 1 attaches the adapter, which also redraws it; later pages keep the attached
            // adapter and only notify it that the data changed.
            if (mCurrentPageNo == 1) {
                mAdapter.updateData(req, resp);
                mRvCourseList.setAdapter(mAdapter);
            } else {
                mAdapter.updateData(req, resp);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showEmptyView() {
        ivNoData.setVisibility(View.VISIBLE);
        tvNoCourse.setVisibility(View.VISIBLE);
        // The prompt to choose a course only appears for status 1 when isAlreadySelected is false;
        // every other case shows the generic no-data text.
        if (!isAlreadySelected && mCourseStatus == 1){
            tvNoCourse.setText(String.format("%s","您还没有课程,快去选课吧~"));
        }else {
            tvNoCourse.setText("暂无数据");
        }
    }

    @Override
    public void hideEmptyView() {
        ivNoData.setVisibility(View.GONE);
        tvNoCourse.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(AccessResult errorResult) {

    }

    @Override
    public void hideNetworkError() {

    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isMock) {
        super.onResponseSucceed(request, response, isMock);

        // The null check covers a response that arrives after unbind has cleared the bound views.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        mPresenter.onResponseSucceed(request, response, isMock);

        // Re-enables the footer that onItemClick disabled, so the next page can be requested.
        if (footer != null) {
            footer.setClickable(true);
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult errorResult) {
        super.onResponseFailed(request, errorResult);
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // A disabled footer means a load-more request was in flight, so the page number rolls back
        // and the next tap asks for the same page again. Example: page 3 fails, mCurrentPageNo
        // goes from 3 to 2, and the next tap requests 3 again. The check for more than 1 keeps the
        // number from dropping below 1.
        if (footer != null && !footer.isClickable()) {
            footer.setClickable(true);
            if (mCurrentPageNo > 1) {
                mCurrentPageNo--;
            }
        }
        mPresenter.onResponseFailed(request, errorResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(int pos, View view, CourseStudyListItemRespModelV2 item) {
        // A TextView is taken to be the load-more footer; any other view is treated as a course
        // row.
        if (view instanceof TextView) {
            footer = (TextView) view;
            // The footer stays disabled until a response arrives, so repeated taps can't request
            // several pages at once.
            footer.setClickable(false);
            mCurrentPageNo++;
            mPresenter.reqCourseList(mCurrentPageNo, mCourseStatus, this);
        } else {
            //跳转到不同的结构层级的课程中去
            if (mCourseStatus == 3) {
                // Courses with status 3 only show a toast and are never opened.
                ToastManager.show(getActivity(), getActivity().getResources().getString(R.string.txt_old_course_not_invalid));
                return;
            }
            // Records an analytics event named event_study before opening the course.
            MobclickAgent.onEvent(getActivity(), "event_study");
            goToDetails(getActivity(), item);
        }

    }


    /**
     * Chooses the screen by accountType: 1 opens the tree-style detail keyed by productId, and any
     * other value opens the list-style detail keyed by taskId. context must be an Activity,
     * because it is cast to one for the slide transition.
     */
    public static void goToDetails(Context context, CourseStudyListItemRespModelV2 item) {
        if (item.getAccountType() == 1) {
            Intent intent = new Intent(context, LearnDetailTreeStyleAtyV6.class); //树状
            intent.putExtra("accountId", item.getAccountId()); //y用户所选科目id
            intent.putExtra("productId", item.getProductId());
            // accountItemId is put more than once under the same key, and the last put wins; in
            // this branch every put stores productId.
            intent.putExtra("accountItemId", item.getProductId());
            if (item.accountItemId != 0) {
                intent.putExtra("accountItemId", item.getProductId());
            }
            intent.putExtra("name", item.getName());
            intent.putExtra("accountType", item.getAccountType());
            intent.putExtra("coverPath", item.getCoverPath());
            // Certificate extras are added only when a certificate exists and is marked as related
            // (value 1).
            if (item.getCertificate() != null && item.getCertificate().getIsRelateCertificate() == 1) {
                intent.putExtra("INTENT_CERTIFY_CERTIFICATE_NAME", item.getCertificate().getCertificateName());
                intent.putExtra("INTENT_CERTIFY_CERTIFICATE_REMINDNAME", item.getCertificate().getCertificateRemindName());
                intent.putExtra("INTENT_CERTIFY_CERTIFICATE_REMINDSTR", item.getCertificate().getCertificateRmindidStr());
                intent.putExtra("INTENT_CERTIFY_IS_CERTIFICATE_REMIND", item.getCertificate().getIsCertificateRemind());
                intent.putExtra("INTENT_CERTIFY_CERTIFICATE_RATE", item.getCertificate().getCertificateRate());
                intent.putExtra("INTENT_CERTIFY_IS_RELATED_CERTIFICATE", item.getCertificate().getIsRelateCertificate());
            }
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } else {// 直接拿accountId去进入课堂
            Intent intent = new Intent(context, LearnDetailListStyleAtyV6.class);
            intent.putExtra("accountId", item.getAccountId()); //y用户所选科目id
            intent.putExtra("taskId", item.getTaskId());
            // Starts as taskId and is overwritten with productId when item.accountItemId is
            // nonzero.
            intent.putExtra("accountItemId", item.getTaskId());
            if (item.accountItemId != 0) {
                intent.putExtra("accountItemId", item.getProductId());
            }
            intent.putExtra("name", item.getName());
            intent.putExtra("accountType", item.getAccountType());
            intent.putExtra("coverPath", item.getCoverPath());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onRefresh() {
        // Requests mCurrentPageNo as it stands rather than page 1, so after a load-more the result
        // goes through the later-page branch of showCourseList.
        mPresenter.reqCourseList(mCurrentPageNo, mCourseStatus, this);
    }

}
