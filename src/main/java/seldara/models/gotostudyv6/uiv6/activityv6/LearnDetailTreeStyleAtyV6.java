/*
 * Shows a course's structure as an expandable tree and lays three slide-in panels over it: a notes
 * page in a WebView, a paged question-and-answer list with a detail view, and a rating form with
 * five criteria. The presenter hands structure data to notifyViewToUpdateCourseDetailView, which
 * stores it and posts a message so that handleMessage rebuilds the tree adapter on the main
 * thread. Taps on tree rows reach the group and child callbacks, which reset the player area and
 * then start media playback, a PDF access check or an exam check. The presenter's access answers
 * then open the PDF viewer, the exam list, the exam instructions or the exam page.
 * Question-and-answer requests go out through sendRequest, and onResponseSucceed tells the two
 * reply types apart by the class of their request model. The exam pages report remaining attempts
 * back through onActivityResult under request codes 100 and 101.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.ui.AnimationUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.taltaren.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.EndlessRecyclerOnScrollListener;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.bases.utils.ToastUtil;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamInstructionAty;
import seldara.models.gotostudyv6.adapterv6.coursedetailv6.QAAdapter;
import seldara.models.gotostudyv6.adapterv6.coursedetailv6.QADetailAnswerAdapter;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailNoteInfoReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailQADetailReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailQAReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailExamServerRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQADetailRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQARespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailStructureRespModel;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseChildViewBinderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseChildViewHolderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseGroupViewBinderV6;
import seldara.models.gotostudyv6.uiv6.holderv6.coursedetailv6.treev6.CourseGroupViewHolderV6;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

/**
 * Implements Handler.Callback so that mTreeHandler, which initViews builds with this activity as
 * its callback, sends tree refresh messages to handleMessage. Most of the player, presenter and
 * dialog behaviour comes from LearnDetailAtyV6. This class adds the panels and the tree wiring on
 * top of it.
 */
public class LearnDetailTreeStyleAtyV6 extends LearnDetailAtyV6 implements Handler.Callback {
    /**
     * 栏目目录树适配器
     */
    protected TreeViewAdapter mTreeViewAdapter;
    /**
     * 悬浮图标所在面板
     */
    protected RelativeLayout mFloatMenuXmlRlt;
    /**
     * 悬浮菜单面板
     */
    protected RelativeLayout mFloatMenuBarRlt;
    /**
     * 悬浮图标
     */
    protected ImageView mFloatMenuImgView;
    /**
     * 做笔记
     */
    protected ImageView mTakeNotesImgView;
    /**
     * 问答
     */
    protected ImageView mQuesAndAnsImgVew;
    /**
     * 评价
     */
    protected ImageView mEvaluateImgView;
    /**
     * 笔记所在面板
     */
    protected RelativeLayout mNoteInfoRlt;
    /**
     * 笔记标题栏下拉箭头
     */
    protected ImageView mNoteInfoTitleBarArrowImgView;
    /**
     * 笔记展示容器
     */
    protected WebView mNoteInfoWebView;
    /**
     * 添加笔记
     */
    protected ImageView mAddNoteImageView;
    /**
     * 问答所在面板
     */
    protected SwipeRefreshLayout mSRLQA;
    /**
     * 问答标题栏下拉箭头
     */
    protected ImageView mQATitleArrowImgView;
    /**
     * 问答展示容器
     */
    protected RecyclerView mQAInfoListView;
    /**
     * 提问
     */
    protected ImageView mAddQAImgView;
    /**
     * 发表评价根容器
     */
    protected RelativeLayout mEvaluateInfoRootRlt;
    /**
     * 评价标题栏
     */
    protected RelativeLayout mEvaluateTitleBarRlt;
    /**
     * 评价标题栏提示文本
     */
    protected TextView mEvaluateTitleBarTxtView;
    /**
     * 发表评论标题栏图标
     */
    protected ImageView mEvaluateTitleBarDownImgView;
    /**
     * Five image views for each rating criterion. initViews adds them in order One to Five to the
     * matching level list, so list index i stands for rating level i + 1.
     */
    protected ImageView mEvaluateContentLevelOneImgView;
    protected ImageView mEvaluateContentLevelTwoImgView;
    protected ImageView mEvaluateContentLevelThreeImgView;
    protected ImageView mEvaluateContentLevelFourImgView;
    protected ImageView mEvaluateContentLevelFiveImgView;
    protected ImageView mEvaluateLogicLevelOneImgView;
    protected ImageView mEvaluateLogicLevelTwoImgView;
    protected ImageView mEvaluateLogicLevelThreeImgView;
    protected ImageView mEvaluateLogicLevelFourImgView;
    protected ImageView mEvaluateLogicLevelFiveImgView;
    protected ImageView mEvaluateTimeLevelOneImgView;
    protected ImageView mEvaluateTimeLevelTwoImgView;
    protected ImageView mEvaluateTimeLevelThreeImgView;
    protected ImageView mEvaluateTimeLevelFourImgView;
    protected ImageView mEvaluateTimeLevelFiveImgView;
    protected ImageView mEvaluateDesignLevelOneImgView;
    protected ImageView mEvaluateDesignLevelTwoImgView;
    protected ImageView mEvaluateDesignLevelThreeImgView;
    protected ImageView mEvaluateDesignLevelFourImgView;
    protected ImageView mEvaluateDesignLevelFiveImgView;
    protected ImageView mEvaluateMakeLevelOneImgView;
    protected ImageView mEvaluateMakeLevelTwoImgView;
    protected ImageView mEvaluateMakeLevelThreeImgView;
    protected ImageView mEvaluateMakeLevelFourImgView;
    protected ImageView mEvaluateMakeLevelFiveImgView;
    /**
     * 评价文本输入框
     */
    protected EditText mEvaluateEditText;
    /**
     * 提交评价按钮
     */
    protected LinearLayout mCommitEvaluateLlt;
    /**
     * The two callback objects are created in initViews and passed to every tree binder.
     * handleMessage builds new binders on each rebuild but reuses these same instances.
     */
    private OnGroupEventCallback mOnGroupEventCallback;
    private OnChildEventCallback mOnChildEventCallback;
    /**
     * Built in initViews with this activity as its Handler.Callback, so its messages run through
     * handleMessage on the thread that created it.
     */
    private Handler mTreeHandler;
    /**
     * The latest structure list, set by notifyViewToUpdateCourseDetailView and read by
     * handleMessage. When it is null, the rebuild produces an empty tree.
     */
    private List<BaseResponseModelV6> mPageDataList;
    private final int HANDLER_CODE_NOTIFY_TREE_VIEW = 100;
    /**
     * The tree item model from the last exam tap. onActivityResult writes the remaining attempt
     * count returned by the exam pages into it, and onOpenExamPage lowers that count by one before
     * it starts an exam.
     */
    private BaseResponseModelV6 mClickedExamModel;

    /**
     * Ids sent with every notes request and passed to the add-note page. The group callbacks, the
     * presenter callbacks and onOpenExamReviewListPage set them. They stay 0 until one of these
     * runs.
     */
    public long mKnowledgeId;
    public long mServiceId;
    //问答
    private int mCurPageNo=1;
    private int pageSize=10;
    /**
     * Created on the first non-empty question reply. Later replies go to updateDataset together
     * with the page number.
     */
    private QAAdapter mQAdapter;
    private QADetailAnswerAdapter mDetailAnswerAdapter;
    private LinearLayoutManager mLinearLayoutManager=null;

    /**
     * Container that the shared emptyView goes into. Its tag is "hasEmptyView" while the view is
     * attached, so the view is added at most once and removed only when present.
     */
    private RelativeLayout mRlQAInfo =null;
    private RelativeLayout emptyView=null;
    /**
     * Layout params that fill the container and place the empty view below the question title bar.
     * They are built once in initViews and used on every add.
     */
    private RelativeLayout.LayoutParams params = null;
    /**
     * Endless-scroll listener on the question list. Every path that reloads page 1 calls resetData
     * on it first, so paging starts over.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = null;
    /**
     * Current rating for each criterion: 0 means not rated, and 1 to 5 is the chosen level.
     * onRecordEvaluteInfo updates them and onSubmitCourseEvaluateResult checks them.
     */
    private int mEvaluateContentLevelResult = 0;
    private int mEvaluateLogicLevelResult = 0;
    private int mEvaluateTimeLevelResult = 0;
    private int mEvaluateDesignLevelResult = 0;
    private int mEvaluateMakeLevelResult = 0;

    /**
     * Named media states. isMediaStopedBeforeJump starts at MEDIA_STATUS_CODE_NONE and is read and
     * written only through the public getter and setter below.
     */
    private final int MEDIA_STATUS_CODE_VIDEO_PLAYING = 0;
    private final int MEDIA_STATUS_CODE_AUDIO_PLAYING = 1;
    private final int MEDIA_STATUS_CODE_VIDEO_PAUSED = 2;
    private final int MEDIA_STATUS_CODE_AUDIO_PAUSED = 3;
    private final int MEDIA_STATUS_CODE_NONE = 4;
    private int isMediaStopedBeforeJump = MEDIA_STATUS_CODE_NONE;

    private List<ImageView> mEvaluateContentLevelList, mEvaluateLogicLevelList, mEvaluateTimeLevelList, mEvaluateDesignLevelList,
            mEvaluateMakeLevelList;

    private ImageView mIvBackToQa;
    /**
     * 问答主界面--》问答详细信息的一些控件
     */
    private LinearLayout mRlQADetails;
    private RecyclerView mRvAnswers;
    private LinearLayout llNoData;
    private ImageView ivAvatar;
    private TextView tvUserName;
    private TextView tvQuestionContent;
    private TextView tvAnsCount;
    private TextView tvAskTime;
    /**
     * Icon tables shared by all five criteria: entry i is the icon for level i + 1. The pressed
     * table marks the chosen level and the normal table restores the others.
     */
    private int[] mEvaluateSelectedDrawableResArray = {R.drawable.num1_bg_press, R.drawable.num2_bg_press,
            R.drawable.num3_bg_press, R.drawable.num4_bg_press, R.drawable.num5_bg_press};
    private int[] mEvaluateUnSelectedDrawableResArray = {R.drawable.num1_bg_normal, R.drawable.num2_bg_normal,
            R.drawable.num3_bg_normal, R.drawable.num4_bg_normal, R.drawable.num5_bg_normal};

    private LinearLayout mLlCertifyInfo = null;
    private TextView mTvCertifyInfo = null;


    /**
     * The lifecycle overrides below only log their stage around the base-class call, except
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "--onCreate--");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "--onRestart--");
    }

    @Override
    protected void onStart() {
        Log.d(TAG, "--onStart--");
        super.onStart();
    }

    /**
     * While the question panel is on screen, coming back to the activity reloads the list from
     * page 1. The endless-scroll state is reset first so that later load-more calls count from the
     * start again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "--onResume--");
        if (mSRLQA.isShown()) {
            mCurPageNo = 1;
            mOnScrollListener.resetData();
            requestQAList(mCurPageNo, pageSize);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "--onPause--");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "--onStop--");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "--onDestroy--");
    }

    /**
     * Request code 100 comes from the exam list page and 101 from the exam instruction page. Both
     * hand back "exam_left_times", and the current count is the default when the extra is missing.
     * If data is null, getIntExtra throws, the empty catch swallows the error and the model keeps
     * its old count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 100) {
                if (mClickedExamModel instanceof LearnDetailStructureRespModel) {
                    LearnDetailStructureRespModel model = (LearnDetailStructureRespModel) mClickedExamModel;
                    model.setExamIsmultipleOther(data.getIntExtra("exam_left_times", model.getExamIsmultipleOther()));
                } else if (mClickedExamModel instanceof LearnDetailExamServerRespModel) {
                    LearnDetailExamServerRespModel model = (LearnDetailExamServerRespModel) mClickedExamModel;
                    model.setExamIsmultipleOther(data.getIntExtra("exam_left_times", model.getExamIsmultipleOther()));
                }
            }else if(requestCode == 101){
                if (mClickedExamModel instanceof LearnDetailStructureRespModel) {
                    LearnDetailStructureRespModel model = (LearnDetailStructureRespModel) mClickedExamModel;
                    model.setExamIsmultipleOther(data.getIntExtra("exam_left_times", model.getExamIsmultipleOther()));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The base class handles its own views first. Each later branch compares by identity against
     * one panel control, and a view that matches none of them does nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mFloatMenuImgView) {
            this.onTonggleFloatMenu();
        } else if (v == mTakeNotesImgView) {
            this.onScheduleTakeNoteClickEvent();
        } else if (v == mNoteInfoTitleBarArrowImgView) {
            // The arrow in a panel's title bar closes that panel with a 400 ms slide down.
            AnimationUtil.slideBottomOut(mNoteInfoRlt, 400, 0);
        } else if (v == mAddNoteImageView) {
            this.onProcessAddNoteClickEvent();
        } else if (v == mQuesAndAnsImgVew) {
            this.onProcessQAClickEvent();
        } else if (v == mQATitleArrowImgView) {
            AnimationUtil.slideBottomOut(mSRLQA, 400, 0);
        } else if (v == mAddQAImgView) {
            this.onScheduleAddingQA();
        } else if (v == mEvaluateImgView) {
            this.onProcessEveluateClickEvent();
        } else if (v == mEvaluateTitleBarDownImgView) {
            this.onHideEvaluateLayout();
        }
        else if (v == mCommitEvaluateLlt) {
            this.onSubmitCourseEvaluateResult();
        }else if(v == mIvBackToQa){
            AnimationUtil.slideRightOut(mRlQADetails, 400, 0);
        }
    }

    /**
     * 发布一个问题
     */
    private void onScheduleAddingQA(){
        // Opens the question composer for the current product. The question list is reloaded from
        // page 1 by onResume if the panel is still showing when the user comes back.
        Intent intent = new Intent(this, AskActivity.class);
        intent.putExtra("productId", mPresenter.getProductId());
        startActivity(intent);
    }

    /**
     * 响应问答根容器按钮点击事件
     */
    protected void onProcessQAClickEvent() {
        try {
            // Shows the question panel, flips the floating menu, resets paging and then asks for
            // page 1 after 200 ms. The delay lets the slide-in animation start before the request
            // goes out.
            this.mSRLQA.setVisibility(View.VISIBLE);
            AnimationUtil.slideBottomIn(this.mSRLQA, 400, 0);
            this.onTonggleFloatMenu();
            mOnScrollListener.resetData();
            new Handler().postDelayed(() ->
                    requestQAList(1, pageSize), 200);

        } catch (Exception e) {
        }
    }

    /**
     * Builds a form-mode request that reads its payload from the "data" key and uses the same
     * security and timeout options as retrieveQADetails. Setting mCurPageNo here, before the reply
     * arrives, is what lets onResponseSucceed judge the reply. For example, onLoadMore(3) sets it
     * to 3, so an empty third page is passed to showQA instead of replacing the list with the
     * empty view.
     */
    private void requestQAList(int pageNo, int pageSize) {
        this.setHideRequestDialog(false);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setTimeoutValues(new int[]{-1, 8000});
        LearnDetailQAReqModel mReqmodel = new LearnDetailQAReqModel();
        mReqmodel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        mReqmodel.setPageNo(pageNo);
        mReqmodel.setPageSize(pageSize);
        mReqmodel.setProductId(mPresenter.getProductId());
        this.mCurPageNo = pageNo;
        // The endpoint is the server base string resource joined with the question-list path
        // resource.
        String studyQAurl = getResources().getString(R.string.Url_Server) + getResources().getString(R.string.URL_GET_QA_LIST);
        this.sendRequest(RequestWrapper.newInstance(studyQAurl, mReqmodel, optionalParams)
                , ResponseWrapper.newInstance(LearnDetailQARespModel.class, null, null));
    }

    /**
     * Replies are told apart by the class of their request model. Both branches stop the
     * pull-to-refresh spinner first, so a refresh started by a swipe ends whichever request
     * answers.
     */
    @Override
    public void onResponseSucceed(RequestModel req, ResponseModel resp, boolean isCache) {
        super.onResponseSucceed(req, resp, isCache);
        if(req instanceof LearnDetailQAReqModel) {
            LearnDetailQARespModel model = (LearnDetailQARespModel) resp;
            if (mSRLQA.isRefreshing()) {
                mSRLQA.setRefreshing(false);
            }
            // Only an empty first page counts as "no questions". The list is hidden and the shared
            // empty view is added at index 0 unless the tag shows it is already attached. For
            // example, an empty page 1 adds the view; a later refresh that returns four items
            // removes it, clears the tag and shows the list again.
            if(model.getList().size() == 0 && mCurPageNo == 1){
                mQAInfoListView.setVisibility(View.GONE);
                if(!(mRlQAInfo.getTag() != null && mRlQAInfo.getTag().equals("hasEmptyView"))) {
                    mRlQAInfo.addView(emptyView, 0, params);
                    mRlQAInfo.setTag("hasEmptyView");
                }
            }else{
                if(mRlQAInfo.getTag() != null && mRlQAInfo.getTag().equals("hasEmptyView")) {
                    mRlQAInfo.removeView(emptyView);
                    mRlQAInfo.setTag("");
                }
                mQAInfoListView.setVisibility(View.VISIBLE);
                showQA(model);
            }
        }else if(req instanceof LearnDetailQADetailReqModel){
            LearnDetailQADetailRespModel model = (LearnDetailQADetailRespModel) resp;
            if (mSRLQA.isRefreshing()) {
                mSRLQA.setRefreshing(false);
            }
            // An answer list with no items shows the question header with a zero-answer text.
            // Otherwise a fresh answer adapter is built.
            if(model.getList().size() == 0){
                showNoAnswerView(model);
            }else{
                loadAnswers(model);
            }
        }
    }

    /**
     * The item listener is set again on every reply, so it always refers to the current adapter.
     * Tapping a question slides the detail panel in from the left and fetches that question's
     * answers 200 ms later, keyed by the item's id.
     */
    private void showQA(LearnDetailQARespModel model) {
        if(mQAdapter == null){
            mQAdapter = new QAAdapter(this, model);
            mQAInfoListView.setAdapter(mQAdapter);
        }else{
            mQAdapter.updateDataset(model, mCurPageNo);
        }
        mQAdapter.setOnItemListener(bean -> {
            mRlQADetails.setVisibility(View.VISIBLE);
            AnimationUtil.slideLeftIn(mRlQADetails, 400, 0);
            setHideRequestDialog(false);
            new Handler().postDelayed(() ->retrieveQADetails(bean.getId()), 200);

        });
    }

    /**
     * Each detail reply gets a new adapter and a new layout manager, so earlier answers never
     * carry over between questions.
     */
    private void loadAnswers(LearnDetailQADetailRespModel model) {
        mRvAnswers.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        mDetailAnswerAdapter = new QADetailAnswerAdapter(this, model);
        // Tapping an answer's image opens DialogActivity with the URL list stored as "urls" inside
        // a bundle under "data". The Serializable cast succeeds only when the list's runtime class
        // is serializable.
        mDetailAnswerAdapter.setListener((position, strings) -> {
            Intent intent = new Intent(this, DialogActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("urls", (Serializable) strings);
            intent.putExtra("data", bundle);
            startActivity(intent);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvAnswers.setLayoutManager(linearLayoutManager);
        mRvAnswers.setAdapter(mDetailAnswerAdapter);
    }

    /**
     * Fills the header from the reply's question: avatar through ImageLoader with the base-class
     * display options, a fixed "0个回答" count, time, text and author. When the question is null, the
     * header keeps whatever it showed before.
     */
    private void showNoAnswerView(LearnDetailQADetailRespModel model){
        mRvAnswers.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        LearnDetailQADetailRespModel.QAContent questionModel = model.getQuestion();
        if(questionModel != null) {
            ImageLoader.getInstance().displayImage(questionModel.getParameterUrlS(),
                    ivAvatar, mOptions);
            tvAnsCount.setText("0个回答");
            tvAskTime.setText(questionModel.getCreateTimeStr());
            tvQuestionContent.setText(questionModel.getContent());
            tvUserName.setText(questionModel.getCreateUserName());
        }
    }

    /**
     * The parameter is the question id taken from the tapped list item. It goes into the detail
     * request, which uses the same options as requestQAList.
     */
    private void retrieveQADetails(int bean) {
        this.setHideRequestDialog(false);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setKeyOfJsonData("data");
        optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalParams.setTimeoutValues(new int[]{-1, 8000});
        LearnDetailQADetailReqModel mReqmodel = new LearnDetailQADetailReqModel();
        mReqmodel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        mReqmodel.setQuestionId(bean);
        String studyQAurl = getResources().getString(R.string.Url_Server) + getResources().getString(R.string.URL_GET_ANSWER_LIST);
        this.sendRequest(RequestWrapper.newInstance(studyQAurl, mReqmodel, optionalParams)
                , ResponseWrapper.newInstance(LearnDetailQADetailRespModel.class, null, null));
    }

    @Override
    public void onResponseFailed(RequestModel req, AccessResult error) {
        super.onResponseFailed(req, error);
    }

    /**
     * 响应做笔记按钮点击事件
     */
    protected void onScheduleTakeNoteClickEvent() {
        // Loads the notes page for the current account and item and for mServiceId and
        // mKnowledgeId, which are the ids of the last media, PDF, exam or presenter update that
        // set them. The request model is turned into JSON, run through StringUtil.getPostUrl and
        // sent as the "data" query parameter of a GET URL in the WebView.
        LearnDetailNoteInfoReqModel mNewModel = new LearnDetailNoteInfoReqModel();
        mNewModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        mNewModel.setAccountId(mPresenter.getAccountId());
        mNewModel.setAccountItemId(mPresenter.getAccountItemId());
        mNewModel.setServiceId(mServiceId);
        mNewModel.setKnowledgeId(mKnowledgeId);
        String reqUrlStr = this.getString(R.string.Url_Server) + this.getString(R.string.NoteInfo_ShowMyNote);
        String presetParamStr = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(mNewModel));
        this.mNoteInfoWebView.loadUrl(reqUrlStr + presetParamStr);
        this.mNoteInfoRlt.setVisibility(View.VISIBLE);
        AnimationUtil.slideBottomIn(mNoteInfoRlt, 400, 0);
        this.onTonggleFloatMenu();
    }

    /**
     * 响应添加笔记事件
     */
    protected void onProcessAddNoteClickEvent() {
        try {
            // Gives the note editor the same four ids the notes page used, so a new note is tied
            // to the same chapter. The notes panel slides away because the editor covers the
            // screen.
            Intent intentAddNote = new Intent(this, LearnDetailNoteEditAty.class);
            intentAddNote.putExtra("accountId", mPresenter.getAccountId());
            intentAddNote.putExtra("accountItemId", mPresenter.getAccountItemId());
            intentAddNote.putExtra("serviceId", mServiceId);
            intentAddNote.putExtra("knowledgeId", mKnowledgeId);
            this.startActivity(intentAddNote);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            //隐藏笔记面板
            AnimationUtil.slideBottomOut(mNoteInfoRlt, 400, 0);
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_browse_course_note);
        }
    }

    /**
     * 响应查看课程评价按钮点击事件
     */
    protected void onProcessEveluateClickEvent() {
        // After showing the rating panel, the presenter's rating request is posted to the
        // base-class mHandler, so it runs after this click returns. Any failure while showing the
        // panel ends in the browse-rating error toast.
        try {
            //显示评价发表根面板
            this.mEvaluateInfoRootRlt.setVisibility(View.VISIBLE);
            AnimationUtil.slideBottomIn(mEvaluateInfoRootRlt, 400, 0);
            //隐藏悬浮面板
            this.onTonggleFloatMenu();
            //请求评价数据
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.onReqCourseEvaluateInfo();
                }
            });
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_browse_course_evaluate);
        }
    }

    /**
     * 隐藏评价发布面板
     */
    protected void onHideEvaluateLayout() {
        // Starts the slide-down and then sets the panel to GONE straight away, so it counts as
        // hidden as soon as this returns.
        try {
            AnimationUtil.slideBottomOut(mEvaluateInfoRootRlt, 400, 0);
            mEvaluateInfoRootRlt.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换悬浮菜单状态
     */
    protected void onTonggleFloatMenu() {
        // The menu state lives in the button's tag as the strings "open" and "close". This method
        // toggles rather than closes, so the panel openers that call it flip the menu from
        // whatever state it is in. A null tag makes the string switch throw, the empty catch
        // swallows it and nothing changes. Any other tag value matches no case.
        try {
            String tagStr = (String) mFloatMenuImgView.getTag();
            switch (tagStr) {
                case "open":
                    mFloatMenuImgView.setImageResource(R.drawable.synthesizeanimbg_normall);
                    AnimationUtil.slideBottomOut(this.mFloatMenuBarRlt, 400, 0);
                    mFloatMenuImgView.setTag("close");
                    break;
                case "close":
                    mFloatMenuBarRlt.setVisibility(View.VISIBLE);
                    mFloatMenuImgView.setImageResource(R.drawable.synthesizeanimbg_press);
                    AnimationUtil.slideBottomIn(mFloatMenuBarRlt, 400, 0);
                    mFloatMenuImgView.setTag("open");
                    break;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds the first, empty tree adapter with a child binder and a group binder. handleMessage
     * replaces it whenever new structure data arrives.
     */
    @Override
    public void initAdapter() {
        ArrayList mInitDataList = new ArrayList();
        List<TreeViewBinder> binders = Arrays.<TreeViewBinder>asList(
                new CourseChildViewBinderV6(this, this.mOnChildEventCallback),
                new CourseGroupViewBinderV6(this, this.mOnGroupEventCallback)
        );
        this.mTreeViewAdapter = new TreeViewAdapter(mInitDataList, binders);
        this.mTreeViewAdapter.setOnTreeNodeClickListener(new OnCourseTreeViewClickListener());
    }


    @Override
    public void initViews() {
        // The base initViews must run first because the base class owns views used here, such as
        // mCourseDetailRecyclerView and the player area.
        super.initViews();
        //悬浮面板根面板初始化并设置显示
        mFloatMenuXmlRlt = (RelativeLayout) findViewById(R.id.floatMenuRlt);
        this.mFloatMenuBarRlt = (RelativeLayout) findViewById(R.id.floatMenuBarRlt);
        this.mFloatMenuBarRlt.setVisibility(View.GONE);
        this.mTakeNotesImgView = (ImageView) findViewById(R.id.takeNotesImgView);
        this.mTakeNotesImgView.setOnClickListener(this);
        this.mQuesAndAnsImgVew = (ImageView) findViewById(R.id.quesAndAnsImgVew);
        this.mQuesAndAnsImgVew.setOnClickListener(this);
        this.mEvaluateImgView = (ImageView) findViewById(R.id.evaluateImgView);
        this.mEvaluateImgView.setOnClickListener(this);
        this.mFloatMenuImgView = (ImageView) findViewById(R.id.floatMenuImgView);
        this.mFloatMenuImgView.setOnClickListener(this);

        /**
         * 设置悬浮按钮的位置
         */
        this.mFloatMenuImgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mFloatMenuImgView.getLeft() > 0) {
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mFloatMenuImgView.getLayoutParams();
                    mParams.bottomMargin = mFloatMenuImgView.getLeft();
                    mFloatMenuImgView.setLayoutParams(mParams);
                    mFloatMenuImgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        //笔记模块
        this.mNoteInfoRlt = (RelativeLayout) findViewById(R.id.noteInfoRlt);
        this.mNoteInfoTitleBarArrowImgView = (ImageView) findViewById(R.id.noteInfoTitleBarArrowImgView);
        this.mNoteInfoTitleBarArrowImgView.setOnClickListener(this);
        this.mNoteInfoWebView = (WebView) findViewById(R.id.noteInfoWebView);
        this.initNoteInfoWebViewSettings();
        this.mAddNoteImageView = (ImageView) findViewById(R.id.addNoteImageView);
        this.mAddNoteImageView.setOnClickListener(this);
        //问答模块
        this.mSRLQA = (SwipeRefreshLayout) findViewById(R.id.slQA);
        this.mSRLQA.setColorSchemeColors(Color.RED, Color.RED);
        mSRLQA.setBackgroundColor(Color.YELLOW);
        mSRLQA.setSize(SwipeRefreshLayout.LARGE);
        mSRLQA.setDistanceToTriggerSync(100);// 在松开刷新时 只有滑动了上述距离才能真的触发上下拉刷新方法
        //设置你下拉或者之后的最终位置
        mSRLQA.setProgressViewEndTarget(false, 200);
        // A pull-down resets paging and the scroll listener, sets the same layout manager on the
        // list again and requests page 1. The spinner is cleared in onResponseSucceed.
        mSRLQA.setOnRefreshListener(() -> {
            mCurPageNo = 1;
            mOnScrollListener.resetData();
            mQAInfoListView.setLayoutManager(mLinearLayoutManager);
            requestQAList(mCurPageNo, pageSize);
        });
        this.mQATitleArrowImgView = (ImageView) findViewById(R.id.QAArrowImgView);
        this.mQATitleArrowImgView.setOnClickListener(this);
        mRlQAInfo = (RelativeLayout)findViewById(R.id.QAInfoRlt);
        // The empty-state view is inflated once and reused. It is attached to and detached from
        // mRlQAInfo as replies come in.
        emptyView = (RelativeLayout) View.inflate(this, R.layout.layout_no_datas, null);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.QATitleBar);
        emptyView.setVisibility(View.VISIBLE);

        this.mQAInfoListView = (RecyclerView) findViewById(R.id.QAInfoListView);
        this.mLinearLayoutManager = new LinearLayoutManager(this);
        this.mQAInfoListView.setLayoutManager(this.mLinearLayoutManager);
        // Load-more requests are posted to a new main-thread Handler, so each one is sent after
        // the scroll callback has returned. The page number comes from the scroll listener.
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this.mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                new Handler().post(() -> {
                    requestQAList(currentPage, pageSize);
                });

            }
        };
        this.mQAInfoListView.addOnScrollListener(mOnScrollListener);
        this.mAddQAImgView = (ImageView) findViewById(R.id.QAAddImgView);
        this.mAddQAImgView.setOnClickListener(this);
        //评价模块
        this.mEvaluateInfoRootRlt = (RelativeLayout) findViewById(R.id.evaluateRootRlt);
        this.mEvaluateTitleBarRlt = (RelativeLayout) findViewById(R.id.evaluateTitleBarRlt);
        this.mEvaluateTitleBarTxtView = (TextView) findViewById(R.id.evaluateTitleTxtView);
        this.mEvaluateTitleBarDownImgView = (ImageView) findViewById(R.id.evaluateTitleDownImgView);
        this.mEvaluateTitleBarDownImgView.setOnClickListener(this);
        mEvaluateContentLevelList = new ArrayList<>();
        mEvaluateLogicLevelList = new ArrayList<>();
        mEvaluateTimeLevelList = new ArrayList<>();
        mEvaluateDesignLevelList = new ArrayList<>();
        mEvaluateMakeLevelList = new ArrayList<>();
        // Each assignment inside add() both fills the named field and appends it, and the
        // One-to-Five order makes list index equal level minus one. The rating, lock and unlock
        // code all depend on that order.
        mEvaluateContentLevelList.add(this.mEvaluateContentLevelOneImgView = (ImageView) findViewById(R.id.contentLevelOne));
        mEvaluateContentLevelList.add(this.mEvaluateContentLevelTwoImgView = (ImageView) findViewById(R.id.contentLevelTwo));
        mEvaluateContentLevelList.add(this.mEvaluateContentLevelThreeImgView = (ImageView) findViewById(R.id.contentLevelThree));
        mEvaluateContentLevelList.add(this.mEvaluateContentLevelFourImgView = (ImageView) findViewById(R.id.contentLevelFour));
        mEvaluateContentLevelList.add(this.mEvaluateContentLevelFiveImgView = (ImageView) findViewById(R.id.contentLevelFive));

        mEvaluateLogicLevelList.add(this.mEvaluateLogicLevelOneImgView = (ImageView) findViewById(R.id.logicLevelOne));
        mEvaluateLogicLevelList.add(this.mEvaluateLogicLevelTwoImgView = (ImageView) findViewById(R.id.logicLevelTwo));
        mEvaluateLogicLevelList.add(this.mEvaluateLogicLevelThreeImgView = (ImageView) findViewById(R.id.logicLevelThree));
        mEvaluateLogicLevelList.add(this.mEvaluateLogicLevelFourImgView = (ImageView) findViewById(R.id.logicLevelFour));
        mEvaluateLogicLevelList.add(this.mEvaluateLogicLevelFiveImgView = (ImageView) findViewById(R.id.logicLevelFive));

        mEvaluateTimeLevelList.add(this.mEvaluateTimeLevelOneImgView = (ImageView) findViewById(R.id.timeLevelOne));
        mEvaluateTimeLevelList.add(this.mEvaluateTimeLevelTwoImgView = (ImageView) findViewById(R.id.timeLevelTwo));
        mEvaluateTimeLevelList.add(this.mEvaluateTimeLevelThreeImgView = (ImageView) findViewById(R.id.timeLevelThree));
        mEvaluateTimeLevelList.add(this.mEvaluateTimeLevelFourImgView = (ImageView) findViewById(R.id.timeLevelFour));
        mEvaluateTimeLevelList.add(this.mEvaluateTimeLevelFiveImgView = (ImageView) findViewById(R.id.timeLevelFive));

        mEvaluateDesignLevelList.add(this.mEvaluateDesignLevelOneImgView = (ImageView) findViewById(R.id.designLevelOne));
        mEvaluateDesignLevelList.add(this.mEvaluateDesignLevelTwoImgView = (ImageView) findViewById(R.id.designLevelTwo));
        mEvaluateDesignLevelList.add(this.mEvaluateDesignLevelThreeImgView = (ImageView) findViewById(R.id.designLevelThree));
        mEvaluateDesignLevelList.add(this.mEvaluateDesignLevelFourImgView = (ImageView) findViewById(R.id.designLevelFour));
        mEvaluateDesignLevelList.add(this.mEvaluateDesignLevelFiveImgView = (ImageView) findViewById(R.id.designLevelFive));

        mEvaluateMakeLevelList.add(this.mEvaluateMakeLevelOneImgView = (ImageView) findViewById(R.id.makeLevelOne));
        mEvaluateMakeLevelList.add(this.mEvaluateMakeLevelTwoImgView = (ImageView) findViewById(R.id.makeLevelTwo));
        mEvaluateMakeLevelList.add(this.mEvaluateMakeLevelThreeImgView = (ImageView) findViewById(R.id.makeLevelThree));
        mEvaluateMakeLevelList.add(this.mEvaluateMakeLevelFourImgView = (ImageView) findViewById(R.id.makeLevelFour));
        mEvaluateMakeLevelList.add(this.mEvaluateMakeLevelFiveImgView = (ImageView) findViewById(R.id.makeLevelFive));
        this.mEvaluateEditText = (EditText) findViewById(R.id.evaluateEditText);
        this.mCommitEvaluateLlt = (LinearLayout) findViewById(R.id.commitEvaluateLlt);
        this.mCommitEvaluateLlt.setOnClickListener(this);

        //显示悬浮按钮根面板
        this.mFloatMenuXmlRlt.setVisibility(View.VISIBLE);
        this.mFloatMenuImgView.setVisibility(View.VISIBLE);
        //回调监听初始化
        this.mOnGroupEventCallback = new OnGroupEventCallback();
        this.mOnChildEventCallback = new OnChildEventCallback();
        this.mTreeHandler = new Handler(this);

        /*** 问答详情部分 ***/
        this.mRlQADetails = findViewById(R.id.QADetailsInfoRlt);
        this.mIvBackToQa = findViewById(R.id.ivBackToQa);
        this.mIvBackToQa.setOnClickListener(this);
        this.mRvAnswers = findViewById(R.id.rvResultsInQADetails);
        this.llNoData = findViewById(R.id.llNoData);
        this.ivAvatar = findViewById(R.id.ivAvatar);
        this.tvUserName = findViewById(R.id.tvUserName);
        this.tvQuestionContent = findViewById(R.id.tvQuestionContent);
        this.tvAnsCount = findViewById(R.id.tvAnsCount);
        this.tvAskTime = findViewById(R.id.tvAskTime);

        this.mLlCertifyInfo = (LinearLayout) findViewById(R.id.ll_certify_info);
        this.mTvCertifyInfo = (TextView) findViewById(R.id.tv_certification_info);
    }

    /**
     * The notes page gets JavaScript, script-opened windows, automatic images, the default cache
     * mode and DOM storage. Setting a plain WebViewClient keeps link navigation inside this
     * WebView instead of handing it to another app.
     */
    private void initNoteInfoWebViewSettings() {
        try {
            this.mNoteInfoWebView.getSettings().setJavaScriptEnabled(true);//支持JS操作
            this.mNoteInfoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
            this.mNoteInfoWebView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
            this.mNoteInfoWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//缓存
            this.mNoteInfoWebView.getSettings().setDomStorageEnabled(true);//是否启用适合将 HTML5 DOM 存储用于 WebView 的本地存储
            this.mNoteInfoWebView.setWebChromeClient(new WebChromeClient());
            this.mNoteInfoWebView.setWebViewClient(new WebViewClient());
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the list and signals the handler. The tree is rebuilt in handleMessage on the
     * handler's thread, which is the main thread when initViews ran there.
     */
    @Override
    public void notifyViewToUpdateCourseDetailView(int what, List<BaseResponseModelV6> structurePageData) {
        try {
            this.mPageDataList = structurePageData;
            this.mTreeHandler.sendEmptyMessage(HANDLER_CODE_NOTIFY_TREE_VIEW);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == HANDLER_CODE_NOTIFY_TREE_VIEW) {
            List<TreeNode> allNodes = new ArrayList<TreeNode>();
            if (mPageDataList == null) {
                mTreeViewAdapter = new TreeViewAdapter(
                        new ArrayList(),
                        Arrays.<TreeViewBinder>asList(
                                new CourseChildViewBinderV6(this, mOnChildEventCallback)
                                , new CourseGroupViewBinderV6(this, mOnGroupEventCallback)
                        )
                );
            } else {
                //打包得到解析好的当前目录树节点
                allNodes = this.mPresenter.onToPackageToTreeNode(mPageDataList, 0L);
                mTreeViewAdapter = new TreeViewAdapter(
                        allNodes,
                        Arrays.<TreeViewBinder>asList(
                                new CourseChildViewBinderV6(this, mOnChildEventCallback)
                                , new CourseGroupViewBinderV6(this, mOnGroupEventCallback)
                        )
                );
            }
            mTreeViewAdapter.setOnTreeNodeClickListener(new OnCourseTreeViewClickListener());
            //你的树形控制器包括他的子孙的展开和关闭
            mTreeViewAdapter.ifCollapseChildWhileCollapseParent(true);
            mCourseDetailRecyclerView.setAdapter(mTreeViewAdapter);
            this.mTreeViewAdapter.notifyDataSetChanged();
            //隐藏加载转圈框
            this.onDismissLoadingView();
        }
        return false;
    }

    /**
     * Walks the tree depth first and expands every non-leaf descendant, calling toggle only on
     * nodes that are still collapsed so that open nodes stay open. For example, for a chapter,
     * then a section, then a leaf, it opens the chapter's child section and recurses into it.
     * Leaves are skipped.
     */
    private void onSetExpandStatusToChildTreeNodes(TreeNode targetPaternalTreeNode) {
        try {
            List<TreeNode> childTreeNodes = targetPaternalTreeNode.getChildList();
            int iChildCount = childTreeNodes.size();
            TreeNode currentChildTreeNode;
            for (int i = 0; i < iChildCount; i++) {
                currentChildTreeNode = childTreeNodes.get(i);
                if (!currentChildTreeNode.isLeaf()) {
                    if (!currentChildTreeNode.isExpand()) {
                        currentChildTreeNode.toggle();
                    }
                    this.onSetExpandStatusToChildTreeNodes(currentChildTreeNode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 测试检验PDF接口访问权限
     */
    private void onReqPdfAccessbility(long targetPdfRootServerStructureId, long targetPdfCourseServiceId
            , long targetPdfKnowledgeId, String targetPdfResourcePath, String targetPdfStructureName) {
        try {
            mPresenter.setTargetPdfRootServerStructureId(targetPdfRootServerStructureId);
            mPresenter.setTargetPdfCourseServiceId(targetPdfCourseServiceId);
            mPresenter.setTargetPdfKnowledgeId(targetPdfKnowledgeId);
            mPresenter.setTargetPdfResourcePath(targetPdfResourcePath);
            mPresenter.setTargetPdfStructureName(targetPdfStructureName);
            mPresenter.onReqPdfAccessbility(targetPdfRootServerStructureId, targetPdfKnowledgeId);
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_open_pdf);
        }
    }

    /**
     * 处理PDF请求检验以后回调信息
     */
    @Override
    public void onProcessPdfAccessResp(boolean pdfAccessAllowed, String msg) {
        // When access is refused, the server's message is shown as it is. When it is allowed, the
        // stored PDF target opens.
        try {
            if (pdfAccessAllowed) {
                this.onOpenPdfBrowsePage();
            } else {
                ToastManager.show(this, msg);
            }
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_open_pdf);
        }
    }

    @Override
    public void onProcessExamOtherAccessResp(int accessResult, int totalTimes, int leftTimes, int testStatus) {

    }

    /**
     * 打开PDF播放页面
     */
    private void onOpenPdfBrowsePage() {
        // Opens the viewer with the path and name saved by onReqPdfAccessbility, using the same
        // push-right transition as the other pages.
        try {
            Intent mNewIntent = new Intent(this, PdfViewActivity.class);
            mNewIntent.putExtra("resourcePath", mPresenter.getTargetPdfResourcePath());
            mNewIntent.putExtra("pdfName", mPresenter.getTargetPdfStructureName());
            startActivity(mNewIntent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_open_pdf);
        }
    }

    /**
     * 播放课程音视频
     */
    private void onStartPlayCourseMedia(String url, long structureId, long courseServiceId, long knowledgeId
            , String name, String type, int progress) {
        // The base-class player checks access before it plays, using the presenter's cover image.
        // The given progress goes into the inherited status field after that call. The note ids on
        // the presenter are set to the course service id and the knowledge id.
        try {
            //检验访问权限之后进行播放处理
            this.onTryToPlayMultiMedia(structureId, knowledgeId, url, name, mPresenter.getCoverPath(), type);
            this.status = progress;
            //设置笔记中关联章节信息（serviceId和knowledgeId）
            mPresenter.setToTakeNoteServiceId(courseServiceId);
            mPresenter.setToTakeNoteKnowledgeId(knowledgeId);
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_play_multimedia);
        }
    }

    /**
     * Handles taps on group rows. Unlike the child version, its media, PDF and start-exam handlers
     * also update mServiceId and mKnowledgeId, which the notes panel uses.
     */
    private class OnGroupEventCallback implements CourseGroupViewBinderV6.IEventCallback {
        @Override
        public void onHighlightClickedItem(int previousHighlightPosition, int curHighlightPosition) {
            try {
                mTreeViewAdapter.notifyItemChanged(previousHighlightPosition);
                mTreeViewAdapter.notifyItemChanged(curHighlightPosition);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPlayMedia(String targetMediaPath, long targetRootServerStructureId, long targetCourseServiceId
                , long targetKnowledgeId, String targetMediaName, String targetMediaType, int progress) {
            // mServiceId takes the root structure id, not the course service id. The notes request
            // therefore uses the structure id, while onStartPlayCourseMedia gives the presenter
            // the course service id.
            mServiceId = 	targetRootServerStructureId;
            mKnowledgeId = 	targetKnowledgeId;
            Logger.e("learn_detail","onPlayMedia:serviceId="+mServiceId);
            Logger.e("learn_detail","onPlayMedia:knowledgeId="+mKnowledgeId);

            onStartPlayCourseMedia(targetMediaPath, targetRootServerStructureId, targetCourseServiceId
                    , targetKnowledgeId, targetMediaName, targetMediaType, progress);
        }

        @Override
        public void onDownloadMedia(String targetMediaPath, long targetRootServerStructureId, long targetCourseServiceId
                , String targetMediaName, String targetMediaType) {
        }

        @Override
        public void onPlayMedia(String targetMediaPath, long targetRootServerStructureId, long targetCourseServiceId
                , long targetKnowledgeId, String targetMediaName, String targetMediaType, int isProgressForward, int progress) {
            // This overload also passes the forward-seek flag to the base class before playback
            // starts.
            LearnDetailTreeStyleAtyV6.this.isProgressForward = isProgressForward;
            mServiceId = 	targetRootServerStructureId;
            mKnowledgeId = 	targetKnowledgeId;
            Logger.e("learn_detail","onPlayMedia:serviceId="+mServiceId);
            Logger.e("learn_detail","onPlayMedia:knowledgeId="+mKnowledgeId);
            onStartPlayCourseMedia(targetMediaPath, targetRootServerStructureId, targetCourseServiceId
                    , targetKnowledgeId, targetMediaName, targetMediaType, progress);
        }


        @Override
        public void onPlayPdf(long targetRootServerStructureId, long targetCourseServiceId, long targetKnowledgeId
                , String targetPdfResourcePath, String targetPdfStructureName) {
            try {
                mServiceId = 	targetRootServerStructureId;
                mKnowledgeId = 	targetKnowledgeId;
                Logger.e("learn_detail","onPlayPdf:serviceId="+mServiceId);
                Logger.e("learn_detail","onPlayPdf:knowledgeId="+mKnowledgeId);
                // Any playing audio or video is released and the cover is shown before the PDF
                // check, so playback does not go on behind the viewer.
                onResetPlayerAreaStatus();
                onReqPdfAccessbility(targetRootServerStructureId, targetCourseServiceId, targetKnowledgeId, targetPdfResourcePath, targetPdfStructureName);
            } catch (Exception e) {
            }
        }

        @Override
        public void onOpenExamListPage(long targetRootServerStructureId, String targetExamName, long targetExamStructureId
                , long targetExamId, long targetKnowledgeId, long targetExamOnlyServciceId, long targetExamRecourseId
                , String describe, int totalTimes, int leftTimes, int testStatus, BaseResponseModelV6 model) {
            try {
                // A list-page tap keeps the model for onActivityResult and checks availability
                // with handlePage 0, which skips the ended and attempts-used-up tests.
                mClickedExamModel = model;
                onResetPlayerAreaStatus();
                onCheckExamAvailability(targetRootServerStructureId, targetExamName, targetExamStructureId
                        , targetExamId, targetKnowledgeId, targetExamOnlyServciceId, targetExamRecourseId, 0, describe
                        , totalTimes, leftTimes, testStatus);
            } catch (Exception e) {
            }
        }

        @Override
        public void onStartExam(long targetRootServerStructureId, String targetExamName, long targetExamStructureId
                , long targetExamId, long targetKnowledgeId, long targetExamOnlyServciceId, long targetExamRecourseId
                , String describe, int totalTimes, int leftTimes, int testStatus, BaseResponseModelV6 model) {
            printLog(TAG, "------OnGroupEventCallback.onStartExam------");
            try {
                mServiceId = 	targetRootServerStructureId;
                mKnowledgeId = 	targetKnowledgeId;
                Logger.e("learn_detail","onStartExam:serviceId="+mServiceId);
                Logger.e("learn_detail","onStartExam:knowledgeId="+mKnowledgeId);
                // A start-exam tap checks with handlePage 1, which adds the ended and
                // attempts-used-up tests before the access request.
                mClickedExamModel = model;
                onResetPlayerAreaStatus();
                onCheckExamAvailability(targetRootServerStructureId, targetExamName, targetExamStructureId
                        , targetExamId, targetKnowledgeId, targetExamOnlyServciceId, targetExamRecourseId, 1, describe
                        , totalTimes, leftTimes, testStatus);
            } catch (Exception e) {
            }
        }

        @Override
        public void onResumeExam() {

        }
    }

    /**
     * Handles taps on child rows. It calls the same helpers as the group callback but leaves
     * mServiceId and mKnowledgeId unchanged, and its PDF path shows a toast when something fails.
     */
    private class OnChildEventCallback implements CourseChildViewBinderV6.IEventCallback {
        @Override
        public void onHighlightClickedItem(int previousHighlightPosition, int curHighlightPosition) {
            try {
                mTreeViewAdapter.notifyItemChanged(previousHighlightPosition);
                mTreeViewAdapter.notifyItemChanged(curHighlightPosition);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPlayMedia(String targetMediaPath, long targetRootServerStructureId, long targetCourseServiceId
                , long targetKnowledgeId, String targetMediaName, String targetMediaType, int isProgressForward, int progress) {
            LearnDetailTreeStyleAtyV6.this.isProgressForward = isProgressForward;
            onStartPlayCourseMedia(targetMediaPath, targetRootServerStructureId, targetCourseServiceId
                    , targetKnowledgeId, targetMediaName, targetMediaType, progress);
        }

        @Override
        public void onPlayMedia(String targetMediaPath, long targetRootServerStructureId
                , long targetCourseServiceId, long targetKnowledgeId, String targetMediaName
                , String targetMediaType, int progress) {
            onStartPlayCourseMedia(targetMediaPath, targetRootServerStructureId, targetCourseServiceId
                    , targetKnowledgeId, targetMediaName, targetMediaType, progress);
        }

        @Override
        public void onDownloadMedia(String targetMediaPath, long targetRootServerStructureId, long targetCourseServiceId
                , String targetMediaName, String targetMediaType) {
        }

        @Override
        public void onPlayPdf(long targetRootServerStructureId, long targetCourseServiceId, long targetKnowledgeId
                , String targetPdfResourcePath, String targetPdfStructureName) {
            try {
                onResetPlayerAreaStatus();
                onReqPdfAccessbility(targetRootServerStructureId, targetCourseServiceId, targetKnowledgeId, targetPdfResourcePath, targetPdfStructureName);
            } catch (Exception e) {
                ToastManager.show(LearnDetailTreeStyleAtyV6.this, R.string.txt_err_open_pdf);
            }
        }

        @Override
        public void onOpenExamListPage(long targetRootServerStructureId, String targetExamName, long targetExamStructureId
                , long targetExamId, long targetKnowledgeId, long targetExamOnlyServciceId, long targetExamRecourseId
                , String describe, int totalTimes, int leftTimes, int testStatus, BaseResponseModelV6 model) {
            try {
                mClickedExamModel = model;
                onResetPlayerAreaStatus();
                onCheckExamAvailability(targetRootServerStructureId, targetExamName, targetExamStructureId
                        , targetExamId, targetKnowledgeId, targetExamOnlyServciceId, targetExamRecourseId, 0, describe
                        , totalTimes, leftTimes, testStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStartExam(long targetRootServerStructureId, String targetExamName, long targetExamStructureId
                , long targetExamId, long targetKnowledgeId, long targetExamOnlyServciceId, long targetExamRecourseId
                , String describe, int totalTimes, int leftTimes, int testStatus, BaseResponseModelV6 model) {
            printLog(TAG, "------OnGroupEventCallback.onStartExam------");
            try {
                mClickedExamModel = model;
                onResetPlayerAreaStatus();
                onCheckExamAvailability(targetRootServerStructureId, targetExamName, targetExamStructureId
                        , targetExamId, targetKnowledgeId, targetExamOnlyServciceId, targetExamRecourseId, 1, describe
                        , totalTimes, leftTimes, testStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onResumeExam() {

        }
    }

    /**
     * Handles taps on tree nodes. Leaves only show a toast. For other nodes the row's view tag
     * holds the time of the last accepted tap, and a second tap within 500 ms returns true at
     * once. For example, taps at 1000, 1300 and 1600 ms: the second is rejected without updating
     * the tag, so the third is 600 ms after 1000 and is accepted.
     */
    private class OnCourseTreeViewClickListener implements TreeViewAdapter.OnTreeNodeClickListener {

        @Override
        public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
            try {
                //直接在该方法中处理树节点的点击事件
                if (node.isLeaf()) {
                    ToastUtil.showShort(LearnDetailTreeStyleAtyV6.this, "没有课程哦");
                } else {
                    //非叶子节点，500毫秒内的重复点击直接拦截
                    try {
                        // The first tap on a row finds no tag, and unboxing null throws. The catch
                        // stores the current time instead, and the line after the try writes it
                        // again.
                        long lastClickedTime = (long) holder.itemView.getTag();
                        if (System.currentTimeMillis() - lastClickedTime < 500) {
                            return true;
                        }
                    } catch (Exception e) {
                        holder.itemView.setTag(System.currentTimeMillis());
                    }
                    holder.itemView.setTag(System.currentTimeMillis());
                    //改变箭头指示图标方向
                    int expandStatus;
                    // The arrow is set to the opposite of the state read here: an expanded node
                    // gets the collapsed icon and a collapsed node the expanded icon. Holders that
                    // are neither group nor child holders keep their icon.
                    if (node.isExpand()) {
                        expandStatus = 0;
                    } else {
                        expandStatus = 1;
                    }
                    ImageView nodeTreeArrowImgView = null;
                    if (holder instanceof CourseGroupViewHolderV6) {
                        nodeTreeArrowImgView = ((CourseGroupViewHolderV6) holder).getNodeArrowImgView();
                    } else if (holder instanceof CourseChildViewHolderV6) {
                        nodeTreeArrowImgView = ((CourseChildViewHolderV6) holder).getNodeArrowImgView();
                    }
                    if (nodeTreeArrowImgView != null) {
                        if (expandStatus != 0) {
                            nodeTreeArrowImgView.setImageResource(R.drawable.course_expanded);
                        } else {
                            nodeTreeArrowImgView.setImageResource(R.drawable.course_collapsed);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }

    }

    /**
     * 对评价星级的单击事件
     */
    private class OnCourseEvaluateClickListener implements View.OnClickListener {
        private String evaluateType;
        private int evaluteLevel;

        public OnCourseEvaluateClickListener(String evaluateType, int evaluteLevel) {
            this.evaluateType = evaluateType;
            this.evaluteLevel = evaluteLevel;
        }

        @Override
        public void onClick(View view) {
            onRecordEvaluteInfo(view, this.evaluateType, this.evaluteLevel);
        }
    }

    /**
     * 记录评价信息
     */
    private void onRecordEvaluteInfo(View clickedImageView, String evaluateType, int targetEvaluateResult) {
        int iStatus = -1;
        switch (evaluateType) {
            case "content":
                iStatus = 0;
                break;
            case "logic":
                iStatus = 1;
                break;
            case "time":
                iStatus = 2;
                break;
            case "design":
                iStatus = 3;
                break;
            case "make":
                iStatus = 4;
                break;
        }
        // Each case first greys the previously chosen icon, then stores the new level and lights
        // its icon, so at most one icon per criterion is highlighted. For example, content at 3
        // followed by a tap on 5 sets index 2 to the normal level-3 icon and index 4 to the
        // pressed level-5 icon. A previous value of 0 skips the greying.
        switch (iStatus) {
            case 0:
                //恢复之前选中的评价图标为灰色
                if ((mEvaluateContentLevelResult - 1) >= 0) {
                    mEvaluateContentLevelList.get(mEvaluateContentLevelResult - 1).setImageResource(this.mEvaluateUnSelectedDrawableResArray[mEvaluateContentLevelResult - 1]);
                }
                mEvaluateContentLevelResult = targetEvaluateResult;
                //将当前选中的评价图标变亮
                if ((mEvaluateContentLevelResult - 1) >= 0) {
                    mEvaluateContentLevelList.get(mEvaluateContentLevelResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[mEvaluateContentLevelResult - 1]);
                }
                break;
            case 1:
                //恢复之前选中的评价图标为灰色
                if ((mEvaluateLogicLevelResult - 1) >= 0) {
                    mEvaluateLogicLevelList.get(mEvaluateLogicLevelResult - 1).setImageResource(this.mEvaluateUnSelectedDrawableResArray[mEvaluateLogicLevelResult - 1]);
                }
                mEvaluateLogicLevelResult = targetEvaluateResult;
                //将当前选中的评价图标变亮
                if ((mEvaluateLogicLevelResult - 1) >= 0) {
                    mEvaluateLogicLevelList.get(mEvaluateLogicLevelResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[mEvaluateLogicLevelResult - 1]);
                }
                break;
            case 2:
                //恢复之前选中的评价图标为灰色
                if ((mEvaluateTimeLevelResult - 1) >= 0) {
                    mEvaluateTimeLevelList.get(mEvaluateTimeLevelResult - 1).setImageResource(this.mEvaluateUnSelectedDrawableResArray[mEvaluateTimeLevelResult - 1]);
                }
                mEvaluateTimeLevelResult = targetEvaluateResult;
                //将当前选中的评价图标变亮
                if ((mEvaluateTimeLevelResult - 1) >= 0) {
                    mEvaluateTimeLevelList.get(mEvaluateTimeLevelResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[mEvaluateTimeLevelResult - 1]);
                }
                break;
            case 3:
                //恢复之前选中的评价图标为灰色
                if ((mEvaluateDesignLevelResult - 1) >= 0) {
                    mEvaluateDesignLevelList.get(mEvaluateDesignLevelResult - 1).setImageResource(this.mEvaluateUnSelectedDrawableResArray[mEvaluateDesignLevelResult - 1]);
                }
                mEvaluateDesignLevelResult = targetEvaluateResult;
                //将当前选中的评价图标变亮
                if ((mEvaluateDesignLevelResult - 1) >= 0) {
                    mEvaluateDesignLevelList.get(mEvaluateDesignLevelResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[mEvaluateDesignLevelResult - 1]);
                }
                break;
            case 4:
                //恢复之前选中的评价图标为灰色
                if ((mEvaluateMakeLevelResult - 1) >= 0) {
                    mEvaluateMakeLevelList.get(mEvaluateMakeLevelResult - 1).setImageResource(this.mEvaluateUnSelectedDrawableResArray[mEvaluateMakeLevelResult - 1]);
                }
                mEvaluateMakeLevelResult = targetEvaluateResult;
                //将当前选中的评价图标变亮
                if ((mEvaluateMakeLevelResult - 1) >= 0) {
                    mEvaluateMakeLevelList.get(mEvaluateMakeLevelResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[mEvaluateMakeLevelResult - 1]);
                }
                break;
        }
    }

    /**
     * 提交评价信息
     */
    private void onSubmitCourseEvaluateResult() {
        // Criteria are checked in the fixed order content, logic, time, design, make, and only the
        // first unrated one gets a toast. When all five are 1 or more, the submit runs on
        // mHandler. Text that is empty is sent as "", and anything else is trimmed, so "  good  "
        // becomes "good" and all-space text becomes "".
        try {
            if (this.mEvaluateContentLevelResult < 1) {
                ToastManager.show(this, R.string.txt_no_course_content_evaluate);
            } else if (this.mEvaluateLogicLevelResult < 1) {
                ToastManager.show(this, R.string.txt_no_course_logic_evaluate);
            } else if (this.mEvaluateTimeLevelResult < 1) {
                ToastManager.show(this, R.string.txt_no_course_time_evaluate);
            } else if (this.mEvaluateDesignLevelResult < 1) {
                ToastManager.show(this, R.string.txt_no_course_design_evaluate);
            } else if (this.mEvaluateMakeLevelResult < 1) {
                ToastManager.show(this, R.string.txt_no_course_make_evaluate);
            } else {
                this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.onSubmitCourseEvaluateResult(mEvaluateContentLevelResult, mEvaluateLogicLevelResult
                                , mEvaluateTimeLevelResult, mEvaluateDesignLevelResult, mEvaluateMakeLevelResult
                                , TextUtils.isEmpty(mEvaluateEditText.getText().toString()) ? "" : mEvaluateEditText.getText().toString().trim());
                    }
                });
            }
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_submit_course_evaluate);
        }
    }

    /**
     * 更新评价发布界面为已评价状态
     */
    @Override
    public void onUpdateCourseEvaluateView(int commitEvaluateContentResult, int commitEvaluateLogicResult, int commitEvaluateTimeResult
            , int commitEvaluateDesignResult, int commitEvaluateMakeResult, String evaluateComment) {
        // Lights the icon of each level above 0, using the pressed table. It changes neither the
        // stored m...Result fields nor the other icons. A level above 5 throws on the list lookup,
        // the catch ends the method, and later criteria and the comment text are skipped.
        try {
            if (commitEvaluateContentResult > 0) {
                this.mEvaluateContentLevelList.get(commitEvaluateContentResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[commitEvaluateContentResult - 1]);
            }
            if (commitEvaluateLogicResult > 0) {
                this.mEvaluateLogicLevelList.get(commitEvaluateLogicResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[commitEvaluateLogicResult - 1]);
            }
            if (commitEvaluateTimeResult > 0) {
                this.mEvaluateTimeLevelList.get(commitEvaluateTimeResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[commitEvaluateTimeResult - 1]);
            }
            if (commitEvaluateDesignResult > 0) {
                this.mEvaluateDesignLevelList.get(commitEvaluateDesignResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[commitEvaluateDesignResult - 1]);
            }
            if (commitEvaluateMakeResult > 0) {
                this.mEvaluateMakeLevelList.get(commitEvaluateMakeResult - 1).setImageResource(this.mEvaluateSelectedDrawableResArray[commitEvaluateMakeResult - 1]);
            }
            this.mEvaluateEditText.setText(evaluateComment);
        } catch (Exception e) {
        }
    }

    /**
     * 解锁全部控件为可编辑状态
     */
    @Override
    public void onUnLockCourseEvaluateView() {
        // Gives icon i of each criterion a listener for level i + 1 and enables the text box. The
        // loop bound of 5 matches the five icons per list.
        try {
            for (int i = 0; i < 5; i++) {
                this.mEvaluateContentLevelList.get(i).setOnClickListener(new OnCourseEvaluateClickListener("content", i + 1));
                this.mEvaluateLogicLevelList.get(i).setOnClickListener(new OnCourseEvaluateClickListener("logic", i + 1));
                this.mEvaluateTimeLevelList.get(i).setOnClickListener(new OnCourseEvaluateClickListener("time", i + 1));
                this.mEvaluateDesignLevelList.get(i).setOnClickListener(new OnCourseEvaluateClickListener("design", i + 1));
                this.mEvaluateMakeLevelList.get(i).setOnClickListener(new OnCourseEvaluateClickListener("make", i + 1));
            }
            this.mEvaluateEditText.setEnabled(true);
        } catch (Exception e) {
        }
    }

    /**
     * 锁定全部星级控件为不可编辑状态
     */
    @Override
    public void onLockCourseEvaluateView() {
        // Removing the icon listeners and disabling the text box freezes the form, and the submit
        // button is hidden. onUnLockCourseEvaluateView does not show that button again.
        try {
            for (int i = 0; i < 5; i++) {
                this.mEvaluateContentLevelList.get(i).setOnClickListener(null);
                this.mEvaluateLogicLevelList.get(i).setOnClickListener(null);
                this.mEvaluateTimeLevelList.get(i).setOnClickListener(null);
                this.mEvaluateDesignLevelList.get(i).setOnClickListener(null);
                this.mEvaluateMakeLevelList.get(i).setOnClickListener(null);
            }
            this.mEvaluateEditText.setEnabled(false);
            this.mCommitEvaluateLlt.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * 提交成功后隐藏评价界面
     */
    @Override
    public void onHideEvaluateLayoutWithSuccessfulSubmit() {
        // Hides the rating panel with the same slide as the title-bar arrow.
        this.onHideEvaluateLayout();
    }

    /**
     * 响应点击事件以前的处理，重置播放区域的样式和状态
     */
    private void onResetPlayerAreaStatus() {
        // Runs before every PDF or exam action: both players are released, then the presenter's
        // cover image is shown over the player area.
        try {
            this.onReleaseVideoPlayer();
            this.onReleaseAudioPlayer();
            showPlayerMaskWithUrl(mPresenter.getCoverPath());
        } catch (Exception e) {
        }
    }

    public int isMediaStopedBeforeJump() {
        return isMediaStopedBeforeJump;
    }

    public void setMediaStopedBeforeJump(int status) {
        this.isMediaStopedBeforeJump = status;
    }

    /**
     * 检查考试是否可进入
     */
    private void onCheckExamAvailability(long testRootServerStructureId, String testName, long testStructureId
            , long testId, long testKnowledgeId, long testOnlyServciceId, long testRecourseId, int handlePage
            , String describe, int totalTimes, int leftTimes, int testStatus) {
        // handlePage 1 means start the exam and 0 means open the exam list. Only starting is
        // refused for ended status 4 or 5, or when attempts are used up; a totalTimes of -1 skips
        // the attempt test. For example, handlePage 1, totalTimes 3, leftTimes 0 shows the used-up
        // toast, while totalTimes -1, leftTimes 0 goes on. Status 2 or 6 stops both page types.
        try {
            if(handlePage==1){
                if(testStatus==4||testStatus==5){//考试已结束
                    ToastManager.show(this, "考试已结束");
                    return;
                }
                if(totalTimes!=-1&&leftTimes<=0){//考试次数已用尽
                    ToastManager.show(this, "考试次数已用尽");
                    return;
                }
            }
            if(testStatus==2||testStatus==6){
                //考试未到
                ToastManager.show(this, "考试时间未到");
                return;
            }
            // The counts are kept on the presenter so the list and instruction pages can be given
            // them once access is granted.
            mPresenter.setTargetExamLeftTimes(leftTimes);
            mPresenter.setTargetExamTotalTimes(totalTimes);
            onReqExamAccessbility(testRootServerStructureId, testName, testStructureId, testId, testKnowledgeId
                    , testOnlyServciceId, testRecourseId, handlePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求考试/练习的权限
     */
    private void onReqExamAccessbility(long testRootServerStructureId, String testName, long testStructureId
            , long testId, long testKnowledgeId, long testOnlyServciceId, long testRecourseId, int handlePage) {
        // All target ids are stored on the presenter so the asynchronous access answer can pick
        // the next page. Starting asks with mode 1 and the knowledge id, listing asks with mode 2
        // and the exam id, and any other handlePage sends no request.
        try {
            mPresenter.setTargetExamRootServerStructureId(testRootServerStructureId);
            mPresenter.setTargetExamName(testName);
            mPresenter.setTargetExamStructureId(testStructureId);
            mPresenter.setTargetExamId(testId);
            mPresenter.setTargetExamKnowledgeId(testKnowledgeId);
            mPresenter.setTargetExamOnlyServciceId(testOnlyServciceId);
            mPresenter.setTargetExamRecourseId(testRecourseId);
            mPresenter.setTargetExamAtyPage(handlePage);
            switch (mPresenter.getTargetExamAtyPage()) {
                case 1://跳转到原有的考试页面
                    mPresenter.onReqExamAccessbility(1, testRootServerStructureId, testKnowledgeId);
                    break;
                case 0://跳转到考试列表页面
                    mPresenter.onReqExamAccessbility(2, testRootServerStructureId, testId);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测考试权限响应回调
     */
    @Override
    public void onProcessExamOperationAccessbilityResp(boolean examAccessAllowed, String msg) {
        // On success, mode 1 asks the presenter for the exam's explanation data by resource id,
        // and mode 0 opens the exam list. onOpenExamReviewListPage receives the structure id as
        // its service id and the exam id as both its knowledge id and its test id. A refusal shows
        // the server's message.
        try {
            if (examAccessAllowed) {
                switch (mPresenter.getTargetExamAtyPage()) {
                    case 1://跳转到原有的考试页面
                        mPresenter.reqestExplainData(mPresenter.getTargetExamRecourseId());
                        break;
                    case 0://跳转到考试列表页面
                        onOpenExamReviewListPage(mPresenter.getAccountItemId(), mPresenter.getTargetExamStructureId(), mPresenter.getTargetExamId(), mPresenter.getTargetExamId());
                        break;
                    default:
                        break;
                }
            } else {
                ToastManager.show(this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProcessExamExplainResp(String testStatus, String testdescribe) {
        // Status "1" opens the instruction page with the description text. Any other value,
        // including null or empty, opens the exam page directly.
        try {
            if (!TextUtils.isEmpty(testStatus)
                    && testStatus.equals("1")) {//考试有说明
                onOpenExamInstructionAtyPage(mPresenter.getTargetExamName(), mPresenter.getTargetExamKnowledgeId(),
                        mPresenter.getTargetExamOnlyServciceId(), mPresenter.getTargetExamRecourseId(), testdescribe);
            } else {
                //打开考试页面
                onOpenExamPage(mPresenter.getTargetExamName(), mPresenter.getTargetExamKnowledgeId(), mPresenter.getTargetExamOnlyServciceId()
                        , mPresenter.getTargetExamRecourseId());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetKnowledgeIdAndServiceId(long targetRootServerStructureId, long targetCourseServiceId) {
        // The first argument is stored as the service id and the second as the knowledge id, the
        // same mapping used by onGetResumeKnowledgeIdAndServiceId.
        this.mServiceId = 	targetRootServerStructureId;
        this.mKnowledgeId = 	targetCourseServiceId;
    }


    @Override
    public void onShowCertificationInfo(CertificationBean mCertifiy) {
        // The hint shows only when the bean is present and its relate flag is 1. In the format
        // string, %% prints a literal percent sign, so a rate of 80 gives "课程完成80%". When the
        // remind flag is 1, the bean is kept in mCertificate and the presenter is asked to update
        // the remind state by its id string.
        if (mCertifiy != null && mCertifiy.getIsRelateCertificate() == 1) {
            mLlCertifyInfo.setVisibility(View.VISIBLE);
            String contentTip = String.format("课程完成%d%%且考试通过,可获得%s认证",
                    mCertifiy.getCertificateRate(), mCertifiy.getCertificateName());
            mTvCertifyInfo.setText(contentTip);
            if (mCertifiy.getIsCertificateRemind() == 1) {
                mCertificate = mCertifiy;
                mPresenter.updateRemindState(mCertifiy.getCertificateRmindidStr());
            }
        } else {
            mLlCertifyInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowCongratulationsDialog() {
        // Reads the certificate name from mCertificate. In this class only onShowCertificationInfo
        // assigns it, when the remind flag is 1.
        View contentView = getLayoutInflater().inflate(R.layout.layout_congratulation, null);
        TextView tvCongratulations = contentView.findViewById(R.id.tvCongratulations);
        String congTxt = String.format("恭喜您，获得【%s】，可去【我的--认证】查看", mCertificate.getCertificateName());
        tvCongratulations.setText(congTxt);
        showDialog(contentView);
    }

    @Override
    public void onGetResumeKnowledgeIdAndServiceId(long targetRootServerStructureId, long targetCourseServiceId) {
        this.mServiceId = 	targetRootServerStructureId;
        this.mKnowledgeId = 	targetCourseServiceId;
    }

    /**
     * 打开考试列表页面
     */
    @Override
    public void onOpenExamReviewListPage(final long accountItemId, final long mServiceId, final long mKnowledgeId, final long testId) {
        // The parameters have the same names as the fields, hence the this. prefix on the
        // assignments. item_data is sent as null, and the presenter's left and total attempt
        // counts go along. Request code 100 is the one onActivityResult uses for this page.
        try {
            this.mServiceId = 	mServiceId;
            this.mKnowledgeId = 	mKnowledgeId;
            Intent mNewIntent = new Intent(this, ExaminationListDetailAty.class);
            Bundle mNewBundle = new Bundle();
            mNewBundle.putSerializable("item_data", null);
            mNewBundle.putLong("testId", testId);
            mNewBundle.putLong("accountId", mPresenter.getAccountId());
            mNewBundle.putLong("accountItemId", mPresenter.getAccountItemId());
            mNewBundle.putLong("serviceId", mServiceId);
            mNewBundle.putLong("knowledgeId", mKnowledgeId);
            mNewBundle.putString("courseType", "");
            mNewBundle.putBoolean("flag_is_out_of_date", false);
            mNewBundle.putInt("exam_left_times", mPresenter.getTargetExamLeftTimes());//考试支持的剩余次数
            mNewBundle.putInt("exam_total_times", mPresenter.getTargetExamTotalTimes());//考试总次数
            mNewIntent.putExtras(mNewBundle);
            startActivityForResult(mNewIntent, 100);
        } catch (Exception e) {
            ToastManager.show(this, R.string.txt_err_open_exam);
        }
    }

    /**
     * 跳转到考试页面
     */
    private void onOpenExamPage(final String testRootServerStructureName, final long mKnowledgeId, final long mtestCourseServiceId, final long testId) {
        // The stored model is cast to the structure type, and one attempt is subtracted before the
        // page opens, for example 3 becomes 2. Another model type makes the cast throw and a null
        // model fails on the call; the catch then shows the open-exam toast and no page opens. The
        // page is started without a request code, so no result comes back here.
        try {
            printLog(TAG, "------准备跳转考试页了呦------");
            LearnDetailStructureRespModel mCurrentClickedExamModel = (LearnDetailStructureRespModel) mClickedExamModel;
            mCurrentClickedExamModel.setExamIsmultipleOther(mCurrentClickedExamModel.getExamIsmultipleOther() - 1);
            //打开考试主页
            Intent mNewIntent = new Intent(this, OnLineExamAtyV2.class);
            Bundle mNewBundle = new Bundle();
            mNewBundle.putLong("testId", testId);
            mNewBundle.putLong("accountId", mPresenter.getAccountId());
            mNewBundle.putLong("accountItemId", mPresenter.getAccountItemId());
            mNewBundle.putLong("serviceId", mtestCourseServiceId);
            mNewBundle.putLong("knowledgeId", mKnowledgeId);
            mNewBundle.putString("exam_test_title", testRootServerStructureName);
            mNewBundle.putLong("exam_record_id", 0L);
            mNewBundle.putString("courseType", "");
            mNewIntent.putExtras(mNewBundle);
            startActivity(mNewIntent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(this, R.string.txt_err_open_exam);
        }
    }

    /**
     * 跳转到考试说明页面
     */
    private void onOpenExamInstructionAtyPage(final String testRootServerStructureName, final long mKnowledgeId, final long mtestCourseServiceId
            , final long testId, String testDescribe) {
        // The title goes in as an intent extra and also in the bundle. putExtras then writes the
        // same key with the same value. Request code 101 routes the returned attempt count to
        // onActivityResult.
        try {
            //打开考试说明页面
            Intent mNewIntent = new Intent(getApplicationContext(), OnLineExamInstructionAty.class);
            Bundle mNewBundle = new Bundle();
            mNewBundle.putLong("testId", testId);
            mNewBundle.putLong("accountId", mPresenter.getAccountId());
            mNewBundle.putLong("accountItemId", mPresenter.getAccountItemId());
            mNewBundle.putLong("serviceId", mtestCourseServiceId);
            mNewBundle.putLong("knowledgeId", mKnowledgeId);
            mNewBundle.putString("testdescribe", testDescribe);
            mNewBundle.putString("exam_test_title", testRootServerStructureName);
            mNewIntent.putExtra("exam_test_title", testRootServerStructureName);
            mNewBundle.putLong("exam_record_id", 0L);
            mNewBundle.putString("courseType", "");
            mNewBundle.putInt("exam_left_times", mPresenter.getTargetExamLeftTimes());//考试支持的剩余次数
            mNewBundle.putInt("exam_total_times", mPresenter.getTargetExamTotalTimes());//考试总次数
            mNewIntent.putExtras(mNewBundle);
            startActivityForResult(mNewIntent, 101);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } catch (Exception e) {
        }
    }

    /**
     * 测试跳转到考试页面
     */
    private void onTestGotoExamingPage(long testRootServerStructureId, String testName, long testStructureId
            , long testId, long testKnowledgeId, long testOnlyServciceId, long testRecourseId) {
        // Opens the exam page straight away with no access check. The knowledge id fills both
        // "testId" and "knowledgeId", and the attempt count is not changed.
        try {
            printLog(TAG, "------准备跳转考试页了呦------");
            Intent mNewIntent = new Intent(this, OnLineExamAtyV2.class);
            Bundle mNewBundle = new Bundle();
            mNewBundle.putLong("testId", testKnowledgeId);
            mNewBundle.putLong("accountId", mPresenter.getAccountId());
            mNewBundle.putLong("accountItemId", mPresenter.getAccountItemId());
            mNewBundle.putLong("serviceId", testOnlyServciceId);
            mNewBundle.putLong("knowledgeId", testKnowledgeId);
            mNewBundle.putString("exam_test_title", testName);
            mNewBundle.putInt("exam_record_id", 0);
            mNewBundle.putString("courseType", "");
            mNewIntent.putExtras(mNewBundle);
            startActivity(mNewIntent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 测试跳转到考试列表页面
     */
    private void onTestGotoExamReviewListPage(long testRootServerStructureId, String testName, long testServiceId
            , long testKnowledgeId, long testId, long testOnlyServciceId, long testRecourseId) {
        // Like onOpenExamReviewListPage, but without attempt counts and without a request code, so
        // onActivityResult receives nothing from this page. The knowledge id again fills "testId".
        try {
            Intent mNewIntent = new Intent(this, ExaminationListDetailAty.class);
            Bundle mNewBundle = new Bundle();
            mNewBundle.putSerializable("item_data", null);
            mNewBundle.putLong("testId", testKnowledgeId);
            mNewBundle.putLong("accountId", mPresenter.getAccountId());
            mNewBundle.putLong("accountItemId", mPresenter.getAccountItemId());
            mNewBundle.putLong("serviceId", testServiceId);
            mNewBundle.putLong("knowledgeId", testKnowledgeId);
            mNewBundle.putString("courseType", "");
            mNewBundle.putBoolean("flag_is_out_of_date", false);
            mNewIntent.putExtras(mNewBundle);
            startActivity(mNewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes trace messages at error level through android.util.Log under the given tag.
     */
    private void printLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    private void onSetMediaPlayStatusWhenJump() {
    }


}
