/*
 * Shows the questionnaires of one training as a list, and sends a tap on a row either to filling
 * in a questionnaire or to reviewing it. onCreate reads the training id and name from the
 * launching intent and builds a TrainingPresenterImpl. onResume asks that presenter for the list
 * every time the screen comes back, and replies arriving at onResponseSucceed or onResponseFailed
 * are passed on to it. The view callbacks here switch between the loading overlay, the empty view,
 * the error view and the list, and showQuestionnaireList binds each row. A tap on a row stores the
 * item in mTargetItem before the content or review request, so the later show callbacks know which
 * questionnaire to open.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.util.List;

import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.QuestionnaireContentRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireListRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireReviewRespModel;
import seldara.models.gostudy.network.respmodels.QuestionnaireSubmitRespModel;

/**
 * @Description:问卷列表页面
 */

public class QuestionnaireListActivity extends BaseAnimCompatActivity implements ITrainingView.IQuestionnaireListView, ITrainingView.IQuestionnaireContentView {

    /**
     * Lets the empty and network-error views appear only for the first result after start or after
     * a retry tap. showEmptyView and showNetworkError both clear it, and their retry listeners set
     * it back before requesting again.
     */
    private boolean isFirstLoading = true;

    /**
     * 头布局
     */
    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;


    @BindView(com.xx.base.R.id.tvTitle)

    TextView tvTitle;


    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;

    /**
     * 标题右侧文字按钮
     */
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * 头布局
     */
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;

    /**
     * 问卷列表
     */
    @BindView(R.id.rvQuestionnaireList)
    RecyclerView rvQuestionnaireList;

    /**
     * 缺省
     */
    @BindView(R.id.no_data)
    ConstraintLayout noDataView;

    /**
     * 网络加载失败
     */
    @BindView(R.id.btn_unknow_reload)
    Button btnUnknowReload;

    @BindView(R.id.rLyt_unknown)
    RelativeLayout netWorkUnknownView;

    /**
     * 圆形加载动画
     */
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;

    /**
     * 加载动画遮罩
     */
    @BindView(R.id.loading)
    RelativeLayout loading;

    /**
     * Read from the launching intent in onCreate and forwarded, together with mTrainId, to every
     * presenter request and to every screen started from here.
     */
    private String mTrainName;

    private long mTrainId;

    /**
     * 跳转到填写问卷页面的参数
     */
    public static final String ARG_QUESTIONNAIRE_ID = "questionnaire_id";
    /**
     * Keys of the extras put on the intents built below for the filling and description screens.
     */
    public static final String ARG_OPERATION_TYPE = "operation_type";
    public static final String ARG_TRAIN_ID = "train_id";
    public static final String ARG_TRAIN_NAME = "train_name";
    public static final String ARG_QUESTIONNAIRE_NAME = "questionnaire_name";
    public static final String ARG_QUESTIONNAIRE = "questionnaire_bean";
    public static final String ARG_REVIEW_OR_VIEW = "review_or_view";

    /**
     * 填写问卷页面-填写新问卷操作
     */
    public static final int TYPE_FILLING = 1;
    /**
     * 填写问卷页面-回顾已填问卷操作
     */
    public static final int TYPE_REVIEW = 2;

    /**
     * Built in onCreate, which runs before the first list request in onResume.
     */
    private TrainingPresenter mPresenter;

    /**
     * The row whose icon or body was tapped last. It is set before each review or content request,
     * and goToFillingQuestionnaire and the two show callbacks dereference it, so it must be set
     * before they run.
     */
    private QuestionnaireListRespModel.ListBean mTargetItem;

    private int mReviewOrView = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPresenter = new TrainingPresenterImpl(this);
        // The literal key has the same value as ARG_TRAIN_ID, and -111 is the fallback when the
        // extra is missing.
        mTrainId = getIntent().getLongExtra("train_id", -111);
        mTrainName= getIntent().getStringExtra("train_name");
        // Runs after ButterKnife.bind and after the extras are read, because it uses both the
        // bound views and mTrainName.
        configureTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次进入页面 刷新问卷列表
        mPresenter.reqQuestionnaireList(mTrainId,this);
    }

    //设置标题
    private void configureTitle() {
        // Both right-side title controls are hidden; the title shows the training name, which is
        // null if the extra was absent.
        tvRight.setVisibility(View.GONE);
        ibtnRight.setVisibility(View.GONE);
        tvTitle.setText(mTrainName);
    }

    @OnClick({R.id.ibtnLeft})
    public void onBtnClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void showLoadingDialog() {
        loading.setVisibility(View.VISIBLE);
        // Tapping the overlay while it is visible hides it 200 ms later, without waiting for
        // hideLoadingDialog; a new listener is set on each show.
        loading.setOnClickListener(v -> {
            if (loading.isShown()) {
                new Handler().postDelayed(() -> loading.setVisibility(View.GONE), 200);
            }
        });
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // Only the first empty result swaps the list for the placeholder. Later empty results,
        // such as one from a later onResume refresh, leave the views as they are. Tapping the
        // placeholder sets the flag back and requests again, so the next result can show it.
        if (isFirstLoading) {
            rvQuestionnaireList.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setOnClickListener(
                    view -> {
                        isFirstLoading = true;
                        mPresenter.reqQuestionnaireList(mTrainId,this);
                    });
        }
        isFirstLoading = false;
    }

    @Override
    public void hideEmptyView() {
        rvQuestionnaireList.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(AccessResult result) {
        // Follows the same first-load rule as showEmptyView, with the retry button resetting the
        // flag; the AccessResult is not used here.
        if (isFirstLoading) {
            rvQuestionnaireList.setVisibility(View.GONE);
            netWorkUnknownView.setVisibility(View.VISIBLE);
            btnUnknowReload.setOnClickListener(
                    view -> {
                        isFirstLoading = true;
                        mPresenter.reqQuestionnaireList(mTrainId,this);
                    });
        }
        isFirstLoading = false;
    }

    @Override
    public void hideNetworkError() {
        rvQuestionnaireList.setVisibility(View.VISIBLE);
        netWorkUnknownView.setVisibility(View.GONE);
    }

    //显示问卷列表
    @Override
    public void showQuestionnaireList(QuestionnaireListRespModel questionnaireListRespModel) {
        // A new adapter is built on every call and replaces the previous one, so each refresh
        // rebuilds the whole list.
        List<QuestionnaireListRespModel.ListBean> questionnaireList=questionnaireListRespModel.getList();
        BaseQuickAdapter<QuestionnaireListRespModel.ListBean, BaseViewHolder> mAdapter =new BaseQuickAdapter<QuestionnaireListRespModel.ListBean,  BaseViewHolder>(R.layout.item_questionnaire,questionnaireList){

            @Override
            protected void convert(BaseViewHolder helper, QuestionnaireListRespModel.ListBean item) {
                helper.setText(R.id.tvQuestionnaireName, String.format("%s",item.getQuestionnanreName()));
                // getPeriodDate is shown as the number of valid days left; for example, 5 gives
                // "有效期:剩余5天".
                helper.setText(R.id.tvTime, String.format("有效期:剩余%s天",item.getPeriodDate()));

                // Limit 0 clears the count text, -1 shows "不限", and any other value shows the number,
                // e.g. 3 shows "3 次".
                if(item.getLimit()== 0) {
                    //答题次数为0时 次数文字置空
                    helper.setText(R.id.tvCount, "");
                }else if(item.getLimit()== -1){
                    //答题次数-1时 不限次数
                    helper.setText(R.id.tvCount, "不限");
                }else {
                    helper.setText(R.id.tvCount, String.format("%s 次",item.getLimit()));
                }

                //根据isOverdue是否逾期
                helper.getView(R.id.itemView).setOnClickListener(null);
                // The row listener was cleared just above because a recycled holder keeps the
                // listener of the item it showed before. It is set again only when isOverdue is 1
                // and review is not 1; then the state icon shows and tapping the row requests the
                // review. Every other combination leaves the state icon invisible and the row
                // doing nothing on tap.
                if(item.getIsOverdue()==1){
                    //根据review 是否需要隐藏状态图标
                    if(item.getReview()==1) {
                        helper.getView(R.id.ivState).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.ivState).setVisibility(View.VISIBLE);
                        helper.getView(R.id.itemView).setOnClickListener(view -> {
                            mTargetItem = item;
                            mPresenter.reqQuestionnaireReview(mTrainId, item.getQuestionnaireId(),QuestionnaireListActivity.this);
                        });
                    }

                } else {
                    helper.getView(R.id.ivState).setVisibility(View.INVISIBLE);
                }

                // When review is 1, the view icon appears, and tapping it stores the item and
                // requests the review, the same request as the overdue row tap.
                if(item.getReview()==1){
                    helper.getView(R.id.ivView).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.ivView,R.drawable.ic_ques_view)
                            .setOnClickListener(R.id.ivView, view -> {
                                mTargetItem=item;
                                mPresenter.reqQuestionnaireReview(mTrainId, item.getQuestionnaireId(), QuestionnaireListActivity.this);
                            });
                }else{
                    //关闭回顾图标
                    helper.getView(R.id.ivView).setVisibility(View.GONE);
                }

                // When canAnswer is 1, the edit icon requests the questionnaire content instead of
                // the review. A row can show the view icon and the edit icon at once.
                if(item.getCanAnswer()==1){
                    helper.getView(R.id.ivEdit).setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.ivEdit,R.drawable.ic_ques_filling)
                            .setOnClickListener(R.id.ivEdit, view -> {
                                mTargetItem=item;
                                mPresenter.reqQuestionnaireContent(mTrainId, item.getQuestionnaireId(), QuestionnaireListActivity.this);
                            });
                }else{
                    //关闭填写问卷图标
                    helper.getView(R.id.ivEdit).setVisibility(View.GONE);
                }

            }
        };
        // The layout manager is also replaced on each call, together with the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionnaireList.setLayoutManager(layoutManager);
        mAdapter.openLoadAnimation(4);
        rvQuestionnaireList.setAdapter(mAdapter);
    }

    /**
     * 跳转到填写问卷页面
     */
    private void goToFillingQuestionnaire(int operationType) {
        // Requires mTargetItem to be set. operationType is TYPE_FILLING or TYPE_REVIEW and is
        // passed on as ARG_OPERATION_TYPE.
        Intent intent = new Intent(this, FillingQuestionnaireActivity.class);
        intent.putExtra(ARG_TRAIN_NAME, mTrainName);
        intent.putExtra(ARG_TRAIN_ID, mTrainId);
        intent.putExtra(ARG_QUESTIONNAIRE_ID, mTargetItem.getQuestionnaireId());
        intent.putExtra(ARG_OPERATION_TYPE, operationType);
        intent.putExtra(ARG_QUESTIONNAIRE_NAME,  mTargetItem.getQuestionnanreName());
        startActivity(intent);
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isRefreshing) {
        super.onResponseSucceed(requestModel, responseModel, isRefreshing);
        // The base class handles the reply first, and then the presenter receives the same request
        // and response.
        mPresenter.onResponseSucceed(requestModel, responseModel, isRefreshing);
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
        // Failures take the same route: first the base class, then the presenter.
        mPresenter.onResponseFailed(requestModel, accessResult);
    }

    /**
     * 显示问卷内容，进入填写问卷
     */
    @Override
    public void showQuestionnaireContent(QuestionnaireContentRespModel questionnaireContent) {
        // A null or empty description goes straight to the filling screen. Otherwise the
        // description screen opens first, with the questionnaire object attached and
        // ARG_REVIEW_OR_VIEW set to -1 instead of an item's review value.
        if (TextUtils.isEmpty(questionnaireContent.getQuestionnaire().getDescription())) { //无描述进入填写答卷页面 新建问卷
            goToFillingQuestionnaire(TYPE_FILLING);
        } else { //有描述先进入介绍页 再填写问卷 新建问卷
            Intent intent = new Intent(this, QuestionnaireDescriptionActivity.class);
            intent.putExtra(ARG_TRAIN_NAME, mTrainName);
            intent.putExtra(ARG_TRAIN_ID, mTrainId);
            intent.putExtra(ARG_QUESTIONNAIRE_ID, mTargetItem.getQuestionnaireId());
            intent.putExtra(ARG_OPERATION_TYPE,TYPE_FILLING);
            intent.putExtra(ARG_QUESTIONNAIRE_NAME, mTargetItem.getQuestionnanreName());
            intent.putExtra(ARG_QUESTIONNAIRE, questionnaireContent.getQuestionnaire());
            //问卷详情页的显示和问卷列表页的回顾图标关系
            intent.putExtra(ARG_REVIEW_OR_VIEW,-1);
            startActivity(intent);
        }
    }

    /**
     * 显示问卷回顾
     */
    @Override
    public void showQuestionnaireReview(QuestionnaireReviewRespModel questionnaireContent) {
        // Splits the same way as showQuestionnaireContent, but with TYPE_REVIEW. The description
        // screen gets the tapped item's review value, which is 1 when the list showed its view
        // icon, instead of -1.
        if (TextUtils.isEmpty(questionnaireContent.getQuestionnaire().getDescription())) { //无描述进入填写答卷页面回顾
            goToFillingQuestionnaire(TYPE_REVIEW);
        } else { //有描述先进入介绍页 再回顾问卷
            Intent intent = new Intent(this, QuestionnaireDescriptionActivity.class);
            intent.putExtra(ARG_TRAIN_NAME, mTrainName);
            intent.putExtra(ARG_TRAIN_ID, mTrainId);
            intent.putExtra(ARG_QUESTIONNAIRE_ID, mTargetItem.getQuestionnaireId());
            intent.putExtra(ARG_OPERATION_TYPE, TYPE_REVIEW);
            intent.putExtra(ARG_QUESTIONNAIRE_NAME, mTargetItem.getQuestionnanreName());
            intent.putExtra(ARG_QUESTIONNAIRE, questionnaireContent.getQuestionnaire());
            //问卷详情页的显示和问卷列表页的回顾图标关系
            intent.putExtra(ARG_REVIEW_OR_VIEW,mTargetItem.getReview());
            startActivity(intent);
        }
    }

    /**
     * 问卷列表页面没有提交操作
     * @param responseModel
     */
    @Override
    public void onSubmitFeedBack(QuestionnaireSubmitRespModel responseModel) {

    }

}
