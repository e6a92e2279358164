/*
 * Drives a course learning-detail screen. It reads the launch Intent, builds each network request
 * as a RequestWrapper/ResponseWrapper pair and hands it to the view's onSendNetRequest, and the
 * view routes replies back into onResponseSucceed or onResponseFailed, which dispatch on the
 * request model's class. A load starts with onReqResumeJudgeData, and both of its outcomes
 * continue with onReqCourseDetailData, which picks the tree or list request by mAccountType.
 * Replies are flattened, tagged with resume state and pushed to the view; onToPackageToTreeNode
 * can later nest such a list into TreeNode objects. Resume ids, mAlreadyFindOut and the progress
 * counters are shared across these steps.
 */
package seldara.models.gotostudyv6.uiv6.presenterv6;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.ExamExplainReqModel;
import seldara.models.gostudy.network.respmodels.ExamExplainRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailEndRecordReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailExamAccessbilityReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailExamOtherAccessReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailPdfAccessReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailQAReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailQueryEvaluateInfoReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailResDownloadUrlReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailResumeStudyReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailStartRecordReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnDetailSubmitEvaluateReqModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel.LearnProgressReqModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailCourseServerRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailEndRecordRespModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailExamAccessbilityRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailExamOtherAccessRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailExamServerRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailListItemRespModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailListRespModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailPdfAccessRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQARespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailQueryEvaluateInfoRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailResDownloadUrlRespModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailResumeStudyRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailStartRecordRespModelV6;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailStructureRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailSubmitEvaluateRespModel;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailTreeRespModelV6;
import seldara.models.gotostudyv6.datav6.simulate.coursedetail.TreeDir;
import seldara.models.gotostudyv6.uiv6.viewv6.ILearnDetailViewV6;
import seldara.models.mypersonalcenter.network.reqmodels.UpdateRemindStateReqModel;
import seldara.models.mypersonalcenter.network.respmodels.UpdateCertificateRespModel;

import tellh.com.recyclertreeview_lib.TreeNode;

public class LearnDetailPresenterV6 {

    private String TAG = "LearnDetailPresenterV6";

    /**
     * Intent extra keys read by initIntentParams: account, task, product and account item are read
     * as long, account type as int, and name and cover as strings.
     */
    public static final String INTENT_KEY_ACCOUNT_ID = "accountId";//关联表id参数
    public static final String INTENT_KEY_TASK_ID = "taskId";//任务id
    public static final String INTENT_KEY_PRODUCT_ID = "productId";//对应关联表的ProductId
    public static final String INTENT_KEY_ACCOUNT_ITEM_ID = "accountItemId";//此参数是树风格时需要
    public static final String INTENT_KEY_NAME = "name";//课程名称
    public static final String INTENT_KEY_ACCOUNT_TYPE = "accountType";//Account学习类型
    public static final String INTENT_KEY_COVER_PATH = "coverPath";//课程封面

    /**
     * Certificate extra keys exposed for other screens; nothing in this class reads or writes
     * them.
     */
    public static final String INTENT_CERTIFY_CERTIFICATE_NAME = "INTENT_CERTIFY_CERTIFICATE_NAME";
    public static final String INTENT_CERTIFY_CERTIFICATE_RATE = "INTENT_CERTIFY_CERTIFICATE_RATE";
    public static final String INTENT_CERTIFY_CERTIFICATE_REMINDNAME = "INTENT_CERTIFY_CERTIFICATE_REMINDNAME";
    public static final String INTENT_CERTIFY_CERTIFICATE_REMINDSTR = "INTENT_CERTIFY_CERTIFICATE_REMINDSTR";
    public static final String INTENT_CERTIFY_IS_CERTIFICATE_REMIND = "INTENT_CERTIFY_IS_CERTIFICATE_REMIND";
    public static final String INTENT_CERTIFY_IS_RELATED_CERTIFICATE = "INTENT_CERTIFY_IS_RELATED_CERTIFICATE";

    /**
     * These values are both the initial field values and the defaults passed to the Intent
     * getters, so a missing extra and an untouched presenter hold the same values.
     */
    public static final int DEFAULT_ACCOUNT_ID = 0;//默认AccountId
    public static final int DEFAULT_TASK_ID = 0;
    public static final int DEFAULT_PRODUCT_ID = 0;
    public static final int DEFAULT_ACCOUNT_ITEM_ID = 0;
    public static final int DEFAULT_IS_INNER = 0;
    public static final String DEFAULT_NAME = null;//默认课程名称
    public static final int DEFAULT_ACCOUNT_TYPE = 1;//默认Account类型：(1,树风格，其他为列表风格)
    public static final String DEFAULT_COVER_PATH = null;//默认封面地址
    public static final boolean DEFAULT_IS_FROM_LIST_STYLE_COURSE_PAGE = false;

    /**
     * Values meant for mTargetExamAtyPage; this class only stores whatever value is set.
     */
    public static final int EXAM_ATY_EXAM_REVIEW_LIST_PAGE = 0;//回顾列表页面
    public static final int EXAM_ATY_EXAM_PAGE = 1;//考试页面

    private long mAccountId = DEFAULT_ACCOUNT_ID;//Account关联表Id
    private long mTaskId = DEFAULT_TASK_ID;//学习任务id
    private long mProductId = DEFAULT_PRODUCT_ID;//ProductId
    private long mAccountItemId = DEFAULT_ACCOUNT_ITEM_ID;//树风格请求使用的AccountItemId
    /**
     * Like mIsFromCourseListPage below, this changes only through its setter, and no request built
     * here sends it.
     */
    private int mIsInner = DEFAULT_IS_INNER;
    private String mName = DEFAULT_NAME;//课程名称
    private int mAccountType = DEFAULT_ACCOUNT_TYPE;//accountType,列表/树风格标记 （1，树风格，其他为列表风格）
    private String mCoverPath = DEFAULT_COVER_PATH;//课程封面
    private boolean mIsFromCourseListPage = false;//是否来自Course列表页面

    private Context mContext;
    private static final int DEFAULT_COURSE_TREE_PARENT_STRUCTURE_ID = 0;//默认的ParentStructureId
    private long mCourseTreeParentStructureId = DEFAULT_COURSE_TREE_PARENT_STRUCTURE_ID;
    private List<BaseResponseModelV6> mTreeViewDataList = null;//TreeView数据集
    /**
     * These three are filled only by onProcessCourseDetailTreeResp. A list-style load leaves them
     * at 0, or at the values from an earlier tree load, and onShowCourseLearnProgress shows
     * whatever they hold.
     */
    private int mCourseTotalKnowledgeCount = 0;//课程知识点总数
    private int mCourseFinishKnowledgeCount = 0;//已完成学习的知识点数目
    private int mCourseProgressValue = 0;//课程学习进度值（0）

    /**
     * Resume point from the resume request, or filled from the first structure after a tree load;
     * both 0 means none is known. onGetResumeStatus and onProcessCourseDetailListResp compare
     * items against these two values.
     */
    private long mResumeServiceId = 0;//继续学习的ServiceId
    private long mResumeKnowledgeId = 0;//继续学习的知识点Id
    /**
     * Sticky flag: onToPackageToTreeNode only ORs true into it, so once any build finds the resume
     * item it stays true until setIsExistResumeStatusItem(false) is called.
     */
    private boolean mIsExistResumeStatusItem = false;//当前学习详情列表是否存在处于继续学习状态的Item

    private long mToPlayCourseServiceId = 0;//即将播放课程的CourseServiceId
    private long mToPlayKnowledgeId = 0;//即将播放课程的KnowledgeId
    private String mToPlayType = null;//即将播放(打开)的类型
    /**
     * Record ids from the start-record response, kept so a later end-record report can name the
     * same record.
     */
    private long mToPlayVideoRecordId = 0L;
    private long mToPlayVideoRecordHisId = 0L;

    /**
     * Start position from the start-record response; the same value is passed to
     * onSeekToPlayMedia.
     */
    private long startTime=0;

    private String mediaType;
    private String mediaUrl;
    private String thumbUrl;
    private String mediaName;

    /**
     * Taken from the first first-level structure on each tree parse and forced to 1 when a
     * start-record reply has study status 2. It is then sent to onSeekToPlayMedia together with
     * the start time.
     */
    private int progressForward;
    /**
     * Set true by onSetResumeRelationServiceId when it meets an mp4, m3u8 or mp3 knowledge item;
     * only the setter can set it back to false.
     */
    private boolean mIsHasKnowledgeToTakeNote = false;//课程是否存在可记笔记的音视频知识点
    /**
     * Both start at -1, and only their setters write them in this class.
     */
    private long mToTakeNoteServiceId = -1;//即将记笔记的服务器Id
    private long mToTakeNoteKnowledgeId = -1;//即将记笔记的知识点Id

    private long mTargetExamRootServerStructureId = 0;//默认的课程考试根ServerStructureId
    private String mTargetExamName = null;
    private long mTargetExamStructureId = 0;//正在对应/操作的考试StructureId
    private long mTargetExamId = 0;//正在对应/操作的考试ExamId
    private long mTargetExamKnowledgeId = 0;
    private long mTargetExamOnlyServciceId = 0;
    private long mTargetExamRecourseId =0;
    private int mTargetExamAtyPage = 0;//0:回顾列表页面；1：考试页面
    /**
     * Total starts at -1 and remaining at 0; both change only through setters here.
     */
    private int mTargetExamLeftTimes = 0;//考试剩余次数
    private int mTargetExamTotalTimes = -1;//考试总次数

    private long mTargetPdfRootServerStructureId = 0;//目标PDF的根ServerStructureId
    private long mTargetPdfCourseServiceId = 0;
    private long mTargetPdfKnowledgeId = 0;
    private String mTargetPdfResourcePath = null;
    private String mTargetPdfStructureName = null;

    private ILearnDetailViewV6 mMVPView;
    /**
     * Gates the first-knowledge search. It becomes true once a resume point arrives or
     * findFirstKnowledgeId reports a leaf, and a tree reply with no resume ids resets it to false
     * before parsing so that the search runs.
     */
    private boolean mAlreadyFindOut = false;

    /**
     * With this constructor mMVPView stays null. Any method that calls the view then throws: the
     * request builders catch this and toast or log, while updateRemindState has no catch.
     */
    public LearnDetailPresenterV6(Context context) {
        mContext = context;
    }

    public LearnDetailPresenterV6(Context context, ILearnDetailViewV6 iLearnDetailView) {
        mContext = context;
        mMVPView = iLearnDetailView;
    }

    /**
     * A null Intent leaves every field at its default; a missing extra yields the DEFAULT_ value
     * for numbers and null for name and cover. mIsInner and mIsFromCourseListPage are not read
     * from the Intent.
     */
    public void initIntentParams(Intent intent) {
        if (intent != null) {
            try {
                mAccountId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ID, DEFAULT_ACCOUNT_ID);
                mTaskId = intent.getLongExtra(INTENT_KEY_TASK_ID, DEFAULT_TASK_ID);
                mProductId = intent.getLongExtra(INTENT_KEY_PRODUCT_ID, DEFAULT_PRODUCT_ID);
                mAccountItemId = intent.getLongExtra(INTENT_KEY_ACCOUNT_ITEM_ID, DEFAULT_ACCOUNT_ITEM_ID);
                mName = intent.getStringExtra(INTENT_KEY_NAME);
                mAccountType = intent.getIntExtra(INTENT_KEY_ACCOUNT_TYPE, DEFAULT_ACCOUNT_TYPE);
                mCoverPath = intent.getStringExtra(INTENT_KEY_COVER_PATH);
            } catch (Exception e) {
                Log.e(TAG, "------initIntentParams---解析Intent参数失败------");
            }
        }
    }

    /**
     * First call of a load. It shows the loading view and asks the server for the last studied
     * point; both response paths then call onReqCourseDetailData, so the detail request follows
     * this one whether or not the lookup succeeds.
     */
    public void onReqResumeJudgeData() {
        try {
            mMVPView.onShowLoadingView();
            // Every builder below repeats this option set: form access, JSON under the key "data",
            // SecurityConfig 0 and the timeout pair {-1, 8000}. reqestExplainData differs in
            // leaving out the last two.
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailResumeStudyReqModel reqModel = new LearnDetailResumeStudyReqModel();
            reqModel.setAccountId(mAccountId);
            reqModel.setAccountItemId(mTaskId);
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            // The URL is the server base string resource plus the endpoint resource. The response
            // class given to ResponseWrapper is the type onResponseSucceed later casts the reply
            // to.
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.StudyDetail_ResumeStudy), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailResumeStudyRespModel.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            // Any exception while building, such as a failed token lookup, ends here with a toast
            // and no request sent; the loading view shown at the start is not dismissed here.
            ToastManager.show(mContext, "请求列表详情失败,请重试");
        }
    }

    /**
     * Both styles reuse LearnDetailReqModelV6, so onResponseSucceed and onResponseFailed cannot
     * tell them apart by request model alone; success separates them by the response class.
     */
    public void onReqCourseDetailData() {
        try {
            if (mAccountType == 1) {//树风格：根据AccountId和AccountItemId请求数据
                onReqTreeStylePageData();
            } else {//列表风格：根据TaskId和AccountId请求数据
                onReqListStylePageData();
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "请求列表详情失败,请重试");
        }
    }

    /**
     * Expects LearnDetailListRespModelV6, which onResponseSucceed passes to
     * onProcessCourseDetailListResp before it shows the certificate info.
     */
    private void onReqListStylePageData() {
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailReqModelV6 reqModel = new LearnDetailReqModelV6();
            reqModel.setTaskId(mTaskId);
            reqModel.setAccountId(mAccountId);
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.StudyDetail_Task), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailListRespModelV6.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            ToastManager.show(mContext, "请求列表详情失败,请重试");
        }
    }

    /**
     * Expects LearnDetailTreeRespModelV6. Its success path parses the tree, may fill the resume
     * ids from the first structure, and then shows the certificate info.
     */
    private void onReqTreeStylePageData() {
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailReqModelV6 reqModel = new LearnDetailReqModelV6();
            reqModel.setAccountId(mAccountId);
            reqModel.setAccountItemId(mAccountItemId);
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.StudyDetail_Course), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailTreeRespModelV6.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            ToastManager.show(mContext, "请求列表详情失败,请重试");
        }
    }

    /**
     * Shows the counts last stored by a tree parse; before one completes, all three are 0.
     */
    public void onShowCourseLearnProgress() {
        try {
            mMVPView.onShowLearnProgressDialog(mCourseTotalKnowledgeCount, mCourseFinishKnowledgeCount, mCourseProgressValue);
        } catch (Exception e) {
            LogUtil.e(TAG, "------显示学习进度失败------");
        }
    }

    /** 上报开始学习记录 */
    public void onSubmitMultiMediaStartStudy(long courseServiceId, long knowledgeId, long examOnlyServiceId, long recourseId) {
        // Opens a play record for one knowledge item. On success onResponseSucceed stores the
        // start time and record ids and tells the view where to seek; on failure the server
        // message is toasted and the view releases the player.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            LearnDetailStartRecordReqModelV6 reqModel = new LearnDetailStartRecordReqModelV6();
            reqModel.setServiceId(courseServiceId);
            reqModel.setKnowledgeId(knowledgeId);
            reqModel.setAccountId(examOnlyServiceId);
            reqModel.setAccountItemId(recourseId);
            // Record source 3 is also sent by the end, exam and PDF requests. The exam and PDF
            // access requests post to this same endpoint resource, but with their own model
            // classes, so the replies are routed to different branches.
            reqModel.setRecordSource(3);
            reqModel.setExamType(0);
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.URL_RECORD_START), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailStartRecordRespModelV6.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            LogUtil.e(TAG, "上报开始学习记录请求失败");
        }
    }

    /** 上报学习进度 */
    public void onSubmitMultiMediaEndStudy(long videoRecordId, long videoRecordHisId, long maxTime, long totalTime,long learnTime) {
        // Closes a play record. onResponseSucceed keeps the start reply's record ids in
        // mToPlayVideoRecordId and mToPlayVideoRecordHisId, where callers can read them for this
        // call. Both response paths ignore this reply, so a failed report shows nothing to the
        // user.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            LearnDetailEndRecordReqModelV6 reqModelV6 = new LearnDetailEndRecordReqModelV6();
            reqModelV6.setVideoRecordId(videoRecordId);
            reqModelV6.setVideoRecordHisId(videoRecordHisId);
            reqModelV6.setMaxTime(maxTime);
            reqModelV6.setTotalTime(totalTime);
            reqModelV6.setRecordSource(3);
            reqModelV6.setLearnTime(learnTime);
            reqModelV6.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) +mContext.getResources().getString(R.string.URL_RECORD_END), reqModelV6, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailEndRecordRespModelV6.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            LogUtil.e(TAG, "更新学习进度失败");
        }
    }

    /** 构建QA数据请求（请求不会被发送） */
    public void onReqQAData(long productId, int pageNo, int pageSize) {
        // Exceptions while building are swallowed without a log.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            LearnDetailQAReqModel reqModel = new LearnDetailQAReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setPageNo(pageNo);
            reqModel.setPageSize(pageSize);
            reqModel.setProductId(productId);
            RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.URL_GET_QA_LIST), reqModel, options);
            ResponseWrapper.newInstance(LearnDetailQARespModel.class, null, null);
        } catch (Exception e) {
        }
    }

    /** 提交课程评价结果*/
    public void onSubmitCourseEvaluateResult(int contentScore, int qualityScore, int courseDurationScore, int teacherQualityScore, int courseProductionScore, String evaluation) {
        // Sends the five scores and the text for mProductId, which stays 0 unless initIntentParams
        // found the extra. Success toasts, hides the evaluate layout and locks it; failure only
        // toasts.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailSubmitEvaluateReqModel reqModel = new LearnDetailSubmitEvaluateReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setProductId(mProductId);
            reqModel.setContentscore(contentScore);
            reqModel.setQualityscore(qualityScore);
            reqModel.setCoursedurationscore(courseDurationScore);
            reqModel.setTeacherqualityscore(teacherQualityScore);
            reqModel.setCourseproductionscore(courseProductionScore);
            reqModel.setEvaluation(evaluation);
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.CourseStudy_SubmitCourseEvaluate), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailSubmitEvaluateRespModel.class, null, null);
            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 请求课程评价信息 */
    public void onReqCourseEvaluateInfo() {
        // On success the stored scores fill the view and it is locked. On failure status 202
        // unlocks the evaluate view; any other status locks it and toasts the server message.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailQueryEvaluateInfoReqModel reqModel = new LearnDetailQueryEvaluateInfoReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setProductId(mProductId);
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.CourseStudy_QueryCourseEvaluate), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailQueryEvaluateInfoRespModel.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "------请求课程评价信息失败------");
        }
    }

    /** 请求考试访问权限 */
    public void onReqExamAccessbility(int examType,long serviceId,long knowledgeId) {
        // Asks whether an exam may be opened, using the intent-fed account ids. Success ignores
        // the reply body and reports (true, ""); failure reports false with the server message.
        // Both paths go through onProcessExamOperationAccessbilityResp.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailExamAccessbilityReqModel reqModel = new LearnDetailExamAccessbilityReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setAccountId(getAccountId());
            reqModel.setAccountItemId(getAccountItemId());
            reqModel.setServiceId(serviceId);
            reqModel.setKnowledgeId(knowledgeId);
            reqModel.setRecordSource(3);
            reqModel.setExamType(examType);

            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.URL_RECORD_START), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailExamAccessbilityRespModel.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 知识点考试的其它访问权限：主要有：是否存在综合考试，总次数，剩余次数，考试记录状态等信息 */
    public void onReqExamOtherAccessbility() {
        // Keys on mTargetExamId, so setTargetExamId has to be called first. Success passes the
        // counts, status and comprehensive flag to the view; onResponseFailed has no branch for
        // this request model.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailExamOtherAccessReqModel reqModel = new LearnDetailExamOtherAccessReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setExamId(getTargetExamId());
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.CourseStudy_QueryCourseEvaluate), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailExamOtherAccessRespModel.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 请求Pdf的数据访问权限 */
    public void onReqPdfAccessbility(long serviceId,long knowledgeId) {
        // Success reports (true, "") to onProcessPdfAccessResp whatever the body holds; failure
        // passes false and the server message.
        try {
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
            options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

            //---------------插入请求/响应模型--------------
            LearnDetailPdfAccessReqModel reqModel = new LearnDetailPdfAccessReqModel();
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            reqModel.setAccountId(getAccountId());
            reqModel.setAccountItemId(getAccountItemId());
            reqModel.setServiceId(serviceId);
            reqModel.setKnowledgeId(knowledgeId);
            reqModel.setRecordSource(3);
            RequestWrapper requestWrapper = RequestWrapper.newInstance(mContext.getResources().getString(R.string.Url_Server) + mContext.getResources().getString(R.string.URL_RECORD_START), reqModel, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(LearnDetailPdfAccessRespModel.class, null, null);

            //---------------发送网络请求--------------
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 请求考试说明  */
    public void reqestExplainData(long testId) {
        // This builder takes its URL from StringUtil.getUrlByRes and sets no security config or
        // timeout, leaving whatever OptionalRequestParams holds by default. The test id is sent as
        // its decimal string.
        try {
            String url = StringUtil.getUrlByRes(mContext, R.string.URL_USER_ExamExplain);
            OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key

            ExamExplainReqModel entity = new ExamExplainReqModel();
            entity.setTestId(String.valueOf(testId));//考试Id
            entity.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

            RequestWrapper requestWrapper = RequestWrapper.newInstance(url, entity, options);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(ExamExplainRespModel.class, null, null);
            mMVPView.onSendNetRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            ToastManager.show(mContext, "打开考试失败,请联系管理员");
        }
    }

    /**
     * Single entry point for successful replies. The request model's class picks the branch, and
     * the reply is cast to the class that the request's ResponseWrapper named. A cast or parse
     * failure in any branch drops to the catch, which only logs, so the view gets no callback;
     * isLastPackage is not read.
     */
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isLastPackage) {
        try {
            if (reqModel instanceof LearnDetailResumeStudyReqModel) {//继续学习请求成功
                LearnDetailResumeStudyRespModel resumeStudyEntity = (LearnDetailResumeStudyRespModel) respModel;
                // The resume ids are stored before the detail request goes out, so the list parser
                // and the tree packaging compare against them.
                setResumeServiceId(resumeStudyEntity.getServiceId());
                setResumeKnowledgeId(resumeStudyEntity.getKnowledgeId());
                mMVPView.onGetResumeKnowledgeIdAndServiceId(resumeStudyEntity.getServiceId(),resumeStudyEntity.getKnowledgeId());
                // Setting the flag before the detail request stops onProcessCourseDetailTreeResp
                // from searching for a first knowledge item.
                mAlreadyFindOut = true;
                onReqCourseDetailData();
            } else if (reqModel instanceof LearnDetailReqModelV6) {//课程详情列表请求成功
                if (respModel instanceof LearnDetailListRespModelV6) {
                    LearnDetailListRespModelV6 listStyleRespEntity = (LearnDetailListRespModelV6) respModel;
                    onProcessCourseDetailListResp(listStyleRespEntity);
                    // onProcessCourseDetailListResp catches its own errors, so the certificate
                    // info is still shown after a failed parse.
                    mMVPView.onShowCertificationInfo(listStyleRespEntity.getCertificate());
                } else if (respModel instanceof LearnDetailTreeRespModelV6) {
                    // No resume point: clear the flag so the tree parse runs findFirstKnowledgeId
                    // and reports the first leaf to the view.
                    if(getResumeServiceId()==0&& getResumeKnowledgeId()==0){
                        mAlreadyFindOut=false;
                    }
                    LearnDetailTreeRespModelV6 treeStyleRespEntity = (LearnDetailTreeRespModelV6) respModel;
                    onProcessCourseDetailTreeResp(treeStyleRespEntity);
                    // After the tree pass, when no resume point is known, the resume ids are
                    // replaced by the first first-level structure's StructureId and its first exam
                    // server's ExamId. An empty structure or exam-server list throws here. The
                    // catch below logs it, and the certificate info is then not shown.
                    if (getResumeServiceId() == 0 && getResumeKnowledgeId() == 0) {
                        setResumeServiceId(treeStyleRespEntity.getProductMap().getStructures().get(0).getStructureId());
                        setResumeKnowledgeId(treeStyleRespEntity.getProductMap().getStructures().get(0).getExamServer().get(0).getExamId());
                        mMVPView.onGetResumeKnowledgeIdAndServiceId(treeStyleRespEntity.getProductMap().getStructures().get(0).getStructureId(),treeStyleRespEntity.getProductMap().getStructures().get(0).getExamServer().get(0).getExamId());
                    }
                    mMVPView.onShowCertificationInfo(treeStyleRespEntity.getCertificate());
                }

            } else if (reqModel instanceof LearnDetailResDownloadUrlReqModelV6) {//请求下载链接成功
                LearnDetailResDownloadUrlRespModelV6 resourceDownloadEntity = (LearnDetailResDownloadUrlRespModelV6) respModel;
                // Only logs the download URL; nothing is stored or passed to the view.
                Log.e(TAG, "------请求获得的资源下载路径---downloadUrl=" + resourceDownloadEntity.getUrl() + "------");
            } else if (reqModel instanceof LearnDetailStartRecordReqModelV6) {//上报开始学习记录成功
            LearnDetailStartRecordRespModelV6 startRespModel = (LearnDetailStartRecordRespModelV6) respModel;
            // The start time and both record ids are stored before the view is told to seek, so
            // the getters already return them while onSeekToPlayMedia runs.
            setStartTime(startRespModel.getStartTime());
            setToPlayVideoRecordId(startRespModel.getVideoRecordId());
            setToPlayVideoRecordHisId(startRespModel.getVideoRecordHisId());
            // Status 2 forces progressForward to 1; otherwise it keeps what the last tree parse
            // set.
            if(startRespModel.getStudyStatus()==2){
                setProgressForward(1);
            }
            mMVPView.onSeekToPlayMedia(startRespModel.getStartTime(),getProgressForward(),startRespModel.getCcvideoId(),startRespModel.getClientId(),startRespModel.getCcvideoCode());
            } else if (reqModel instanceof LearnDetailEndRecordReqModelV6) {//上报结束学习记录成功，不处理

            } else if (reqModel instanceof LearnDetailSubmitEvaluateReqModel) {//课程评价提交成功
                ToastManager.show(mContext,"提交课程评价成功");
                mMVPView.onHideEvaluateLayoutWithSuccessfulSubmit();
                mMVPView.onLockCourseEvaluateView();
            } else if (reqModel instanceof LearnDetailQueryEvaluateInfoReqModel) {//查询课程评价
                LearnDetailQueryEvaluateInfoRespModel entity = (LearnDetailQueryEvaluateInfoRespModel) respModel;
                onProcessCourseEvaluateResp(entity);
                mMVPView.onLockCourseEvaluateView();
            } else if (reqModel instanceof LearnDetailExamAccessbilityReqModel) {//请求考试权限
                LearnDetailExamAccessbilityRespModel entity = (LearnDetailExamAccessbilityRespModel) respModel;
                // The reply body is not examined; reaching this branch is reported as success.
                onProcessExamOperationAccessbilityResp(true,"");
            } else if (reqModel instanceof LearnDetailExamOtherAccessReqModel) {//请求考试其它权限
                LearnDetailExamOtherAccessRespModel entity = (LearnDetailExamOtherAccessRespModel) respModel;
                onProcessKnowledgeExamOtherAccessResp(entity);
            } else if (reqModel instanceof LearnDetailPdfAccessReqModel) {//请求PDF书籍权限
                mMVPView.onProcessPdfAccessResp(true,"");
            } else if(reqModel instanceof ExamExplainReqModel){
                // The flag and description are passed to the view as received.
                ExamExplainRespModel entity = (ExamExplainRespModel) respModel;
                mMVPView.onProcessExamExplainResp(entity.getFlag(),entity.getTestdescribe());
            } else if (reqModel instanceof UpdateRemindStateReqModel) {
                // This branch answers updateRemindState. onResponseFailed has no matching branch,
                // so a failed update calls nothing on the view.
                mMVPView.onShowCongratulationsDialog();
            }
        } catch (Exception e) {
            Log.e(TAG, "------onResponseSucceed---网络请求成功，服务端返回响应数据，但解析数据失败------");
        }
    }

    /**
     * Failure counterpart of onResponseSucceed, dispatched the same way. Branches that show
     * accessResult.getContent() cast it to String; a non-string content throws, and the catch only
     * logs it.
     */
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        try {
            if (reqModel instanceof LearnDetailResumeStudyReqModel) {//继续学习判断失败
                // Resume lookup failed: the ids drop to 0 and the detail request still goes out,
                // so a tree reply will take the first-structure fallback and search for the first
                // leaf.
                setResumeServiceId(0);
                setResumeKnowledgeId(0);
                onReqCourseDetailData();
            } else if (reqModel instanceof LearnDetailReqModelV6) {
                // This branch covers both the list and the tree detail request, since they share
                // the model.
                mMVPView.onDismissLoadingView();//关闭加载框
                ToastManager.show(mContext, "课程详情数据请求失败");
            } else if (reqModel instanceof LearnProgressReqModelV6) {
            } else if (reqModel instanceof LearnDetailStartRecordReqModelV6) {
                ToastManager.show(mContext, (String) accessResult.getContent());
                mMVPView.onReleaseVideoPlayer();
            } else if (reqModel instanceof LearnDetailEndRecordReqModelV6) {//上报结束学习记录失败，不处理
            } else if (reqModel instanceof LearnDetailSubmitEvaluateReqModel) {
                ToastManager.show(mContext,"提交课程评价失败");
            } else if (reqModel instanceof LearnDetailQueryEvaluateInfoReqModel) {
                if(accessResult.getStatusCode()==202){
                    mMVPView.onUnLockCourseEvaluateView();
                }else {
                    mMVPView.onLockCourseEvaluateView();
                    ToastManager.show(mContext, (String)accessResult.getContent());
                    LogUtil.e(TAG, "请求课程评价信息失败");
                }
            } else if(reqModel instanceof LearnDetailExamAccessbilityReqModel){
                onProcessExamOperationAccessbilityResp(false,(String) accessResult.getContent());
            } else if(reqModel instanceof LearnDetailPdfAccessReqModel){
                mMVPView.onProcessPdfAccessResp(false, (String) accessResult.getContent());
            } else if(reqModel instanceof ExamExplainReqModel){
                // A fixed flag "2" with an empty description is passed to the view in place of
                // server data.
                mMVPView.onProcessExamExplainResp("2","");
            }
        } catch (Exception e) {
            Log.e(TAG, "------onResponseFailed---网络请求失败，解析数据失败------");
        }
    }

    /**
     * 解析课程TreeStyle样式的课程详情数据
     */
    public void onProcessCourseDetailTreeResp(LearnDetailTreeRespModelV6 treeStyleRespEntity) {
        // Flattens a tree reply into the list the view renders. Only the children of each
        // first-level structure are added, not the first-level entries themselves. An empty
        // structures list or a null child list throws before notifyViewToUpdateCourseDetailView,
        // and the catch only logs, so the view keeps its old data.
        try {
            setCoverPath(treeStyleRespEntity.getProductMap().getCoverPath());
            // The mask is shown with the cover path just stored, before the progress fields are
            // read, so it appears even if later parsing fails.
            mMVPView.showPlayerMaskWithUrl(getCoverPath());
            //(1)首先取出学习进度信息
            setCourseTotalKnowledgeCount(treeStyleRespEntity.getTotalKnowledgeCount());
            setCourseFinishKnowledgeCount(treeStyleRespEntity.getFinishKnowledgeCount());
            // If the reply carries a fraction, the int cast drops it; for example, 66.7 is stored
            // as 66.
            setCourseProgressValue((int) treeStyleRespEntity.getProgressValue());

            //(2)取出树的一级详情列表数据：一级详情实体为LearnDetailStructureRespModel
            List<BaseResponseModelV6> treeStyleDetailEntityList = new ArrayList<>();
            List<LearnDetailStructureRespModel> firstLevelTreeList = treeStyleRespEntity.getProductMap().getStructures();
            // progressForward is read from the first entry only; get(0) on an empty list throws
            // here.
            setProgressForward(firstLevelTreeList.get(0).getProgressForward());
            for (int i = 0; i < firstLevelTreeList.size(); i++) {
                LearnDetailStructureRespModel firstLevelDir = firstLevelTreeList.get(i);
                List<BaseResponseModelV6> cateGoryBaseModel = firstLevelDir.getChildList();//获取二级文件夹实体类列表

                //二级目录的RootServerStructureId等于根目录的StructureId
                for (int j = 0; j < cateGoryBaseModel.size(); j++) {
                    //这里主要是确定到底是什么类别的Item，显示什么类别图标（针对course、studyContent的区分）
                    if (cateGoryBaseModel.get(j).getStructureType() <= 0) {
                        // A type of 0 or below is replaced by the parent's type; for example, a
                        // child with type 0 under a parent with type 2 becomes type 2.
                        cateGoryBaseModel.get(j).setStructureType(firstLevelDir.getStructureType());
                    }
                    //尚未确定要打开的知识点时，查找第一个知识点
                    if(!mAlreadyFindOut) {
                        // Only course-server children are searched, and only until
                        // findFirstKnowledgeId sets the flag, so the first leaf under the first
                        // such child is the one reported.
                        if (cateGoryBaseModel.get(j) != null && cateGoryBaseModel.get(j) instanceof LearnDetailCourseServerRespModel) {
                                findFirstKnowledgeId(((LearnDetailCourseServerRespModel) cateGoryBaseModel.get(j)).getStructures());
                        }
                    }
                    // The first-level StructureId becomes each child's root id.
                    // onLoopPackageTreeNode later copies it down the subtree, and
                    // onGetResumeStatus compares it with the resume service id, which the tree
                    // fallback fills with a first-level StructureId.
                    cateGoryBaseModel.get(j).setRootServerStructureId(firstLevelDir.getStructureId());//赋值二级父目录的ServerStructureId
                    cateGoryBaseModel.get(j).setRootGroupItem(true);
                }
                // Children are appended in server order, one first-level group after another.
                treeStyleDetailEntityList.addAll(cateGoryBaseModel);
            }
            // Both parsers pass 0 as the first argument.
            mMVPView.notifyViewToUpdateCourseDetailView(0, treeStyleDetailEntityList);
        } catch (Exception e) {
            Log.e(TAG, "------onProcessCourseDetailTreeResp---解析课程详情数据失败------");
        }
    }

    /** 解析列表风格实体数据 */
    private void onProcessCourseDetailListResp(LearnDetailListRespModelV6 listStyleRespEntity) {
        // A top-level item or child is in resume state when its content service id equals the
        // decimal text of mResumeServiceId; for example, 1024 matches "1024". With no resume point
        // the id is 0, so only items whose id is "0" match.
        try {
            //准备ParentItem信息数据：直接使用LearnDetailListRespModelV6，LearnDetailListItemRespModelV6类型数据
            List<BaseResponseModelV6> modelV6List = listStyleRespEntity.getChildList();
            int modelV6Count = modelV6List.size();
            for (int i = 0; i < modelV6Count; i++) {
                // Every top-level item is flagged as a root group.
                modelV6List.get(i).setRootGroupItem(true);
                // Children may be null; the count then stays 0 and the inner loop is skipped.
                List<BaseResponseModelV6> chileItemList = modelV6List.get(i).getChildList();
                List<BaseResponseModelV6> detailList = listStyleRespEntity.getChildList();
                // Items are cast to LearnDetailListItemRespModelV6 here and below; any other type
                // throws, and the catch skips the view update.
                if (String.valueOf(mResumeServiceId).equals(((LearnDetailListItemRespModelV6) detailList.get(i)).getContentServiceId())) {
                    modelV6List.get(i).setInResumeStudyStatus(true);
                } else {
                    modelV6List.get(i).setInResumeStudyStatus(false);
                }
                int mChildCount = 0;
                if (chileItemList != null) {
                    mChildCount = chileItemList.size();
                }

                for (int j = 0; j < mChildCount; j++) {
                    LearnDetailListItemRespModelV6 childModelV6 = (LearnDetailListItemRespModelV6) chileItemList.get(j);

                    // A child with an empty content id inherits its parent's id, so the children
                    // of a resume parent also show resume state.
                    if (!TextUtils.isEmpty(((LearnDetailListItemRespModelV6) modelV6List.get(i)).getContentServiceId())&&TextUtils.isEmpty(childModelV6.getContentServiceId())) {
                        childModelV6.setContentServiceId(((LearnDetailListItemRespModelV6) modelV6List.get(i)).getContentServiceId());
                    }

                    // If the parent's id is empty too and the child's id is null, this equals call
                    // throws; the catch then logs and the view is not updated.
                    if (childModelV6.getContentServiceId().equals(String.valueOf(getResumeServiceId()))) {
                        childModelV6.setInResumeStudyStatus(true);
                    } else {
                        childModelV6.setInResumeStudyStatus(false);
                    }
                }
            }
            // The reply's own list is passed on, now carrying the root and resume flags.
            mMVPView.notifyViewToUpdateCourseDetailView(0, modelV6List);
        } catch (Exception e) {
            Log.e(TAG, "------onProcessCourseDetailListResp---解析任务详情数据失败------");
        }
    }

    /** 显示课程评价信息*/
    private void onProcessCourseEvaluateResp(LearnDetailQueryEvaluateInfoRespModel entity) {
        try{
            mMVPView.onUpdateCourseEvaluateView(entity.getContentscore(),entity.getQualityscore(),entity.getCoursedurationscore(),entity.getTeacherqualityscore(),entity.getCourseproductionscore(),entity.getEvaluation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These helpers forward to the view and swallow any exception. This one is used by both the
     * success and the failure path of the exam access request.
     */
    private void onProcessExamOperationAccessbilityResp(boolean isSuccess,String errMsg){
        try{
            mMVPView.onProcessExamOperationAccessbilityResp(isSuccess,errMsg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes total count, left count, exam status and the comprehensive-exam flag, in that order.
     */
    private void onProcessKnowledgeExamOtherAccessResp(LearnDetailExamOtherAccessRespModel entity){
        try{
            mMVPView.onProcessExamOtherAccessResp(entity.getExamTotalCount(),entity.getExamLeftCount(),entity.getExamStatus(),entity.getHasComphrensive());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tree风格数据包装成TreeNode。
     */
    public List<TreeNode> onToPackageToTreeNode(List<BaseResponseModelV6> courseDetailBaseModelList, long wholeCourseServiceId) {
        // Builds one TreeNode per top-level item and recurses into its children; a node is
        // expanded when its subtree holds the resume item. Any exception is swallowed and the
        // nodes built so far are returned, so a partial tree can come back.
        List<TreeNode> root = new ArrayList<>();
        try {
            // A null list throws here, and an empty root list is returned.
            int mCourseDetailTreeSize = courseDetailBaseModelList.size();
            boolean hasResumeStatusItem = false;
            for (int i = 0; i < mCourseDetailTreeSize; i++) {//一级目录
                BaseResponseModelV6 CatalogCthreeUnitItemEntity = courseDetailBaseModelList.get(i);
                // Fills a missing course id from wholeCourseServiceId and returns the id this
                // item's children inherit.
                long resumeServiceId=onSetResumeRelationServiceId(CatalogCthreeUnitItemEntity,wholeCourseServiceId);
                TreeNode nodeC1 = new TreeNode<>(new TreeDir(CatalogCthreeUnitItemEntity));
                root.add(nodeC1);
                boolean isExistResumeStatusItem=false;
                boolean resumeStatus=false;
                if(CatalogCthreeUnitItemEntity.getChildList()!=null&&CatalogCthreeUnitItemEntity.getChildList().size()>0){
                    // Children get this item's root id, so when the input came from
                    // onProcessCourseDetailTreeResp the whole subtree shares its first-level
                    // StructureId.
                    isExistResumeStatusItem = onLoopPackageTreeNode(CatalogCthreeUnitItemEntity.getChildList(), nodeC1, resumeServiceId,CatalogCthreeUnitItemEntity.getRootServerStructureId());
                    hasResumeStatusItem |= isExistResumeStatusItem;
                }
                // The item's own match counts toward the sticky flag but does not expand its node;
                // only a match below it does.
                resumeStatus=onGetResumeStatus(CatalogCthreeUnitItemEntity);
                hasResumeStatusItem |= resumeStatus;
                //若遍历到的childItem中存在“继续学习的Item则自动展开树，否则采用默认规则”
                if (isExistResumeStatusItem) {
                    if (!nodeC1.isExpand()) {
                        // toggle flips the state, so the isExpand check keeps an already expanded
                        // node open rather than closing it.
                        nodeC1.toggle();
                    }
                }
            }
            mIsExistResumeStatusItem |= hasResumeStatusItem;//一旦存在，则设置为true:依据是：如果一次遍历存在则其值变为true。
        } catch (Exception e) {
        }
        return root;
    }

    /**
     * Recursive step. It returns true when any item in childItemEntityList, or anywhere below it,
     * is the resume item; isExistKnowledgeToTakeNote is the variable that collects those matches.
     * It has no catch, so an exception propagates to onToPackageToTreeNode.
     */
    public boolean onLoopPackageTreeNode(List<BaseResponseModelV6> childItemEntityList, TreeNode parentTreeNode, long wholeCourseServiceId, long rootServerStructureId) {
        // Both callers check for a null or empty list before calling, so the size call here sees a
        // non-null list.
        int childCount = childItemEntityList.size();
        boolean isExistKnowledgeToTakeNote = false;
        boolean resumeStatus=false;
        for (int j = 0; j < childCount; j++) {//子目录
            BaseResponseModelV6 actorCthreeUnitItemEntity = childItemEntityList.get(j);
            // Any root id the item already had is overwritten with the one passed down.
            actorCthreeUnitItemEntity.setRootServerStructureId(rootServerStructureId);

            long resumeServiceId =onSetResumeRelationServiceId(actorCthreeUnitItemEntity,wholeCourseServiceId);
            TreeNode childTreeItem = new TreeNode<>(new TreeDir(actorCthreeUnitItemEntity));
            parentTreeNode.addChild(childTreeItem);

            boolean isExistResumeStatusItem=false;
            if(actorCthreeUnitItemEntity.getChildList()!=null&&actorCthreeUnitItemEntity.getChildList().size()>0){
                // Each level passes its own relation id down, so a child without a course id
                // inherits the nearest ancestor's. For example, a whole id of 500 and a course
                // with id 7 give that course's descendants 7.
                isExistResumeStatusItem= onLoopPackageTreeNode(actorCthreeUnitItemEntity.getChildList(), childTreeItem, resumeServiceId, rootServerStructureId);
                isExistKnowledgeToTakeNote |= isExistResumeStatusItem;
            }
            resumeStatus=onGetResumeStatus(actorCthreeUnitItemEntity);
            isExistKnowledgeToTakeNote |= resumeStatus;
            if(isExistResumeStatusItem){
                if (!childTreeItem.isExpand()) {
                    childTreeItem.toggle();
                }
            }
        }
        return isExistKnowledgeToTakeNote;
    }

    /**
     * Sets and returns one item's resume flag. A structure matches only when its knowledge id is
     * above 0 and both its root id and knowledge id equal the stored resume ids; for example, root
     * 12 and knowledge 34 match resume ids 12 and 34. An exam server matches its own id against
     * the resume service id alone. Course servers are always cleared, and other types keep their
     * flag and return false.
     */
    private boolean onGetResumeStatus(BaseResponseModelV6 baseResponseModelV6){
        try{
            if (baseResponseModelV6 instanceof LearnDetailCourseServerRespModel) {
                baseResponseModelV6.setInResumeStudyStatus(false);
                return false;
            } else if (baseResponseModelV6 instanceof LearnDetailStructureRespModel) {
                LearnDetailStructureRespModel entity = (LearnDetailStructureRespModel) baseResponseModelV6;
                if(entity.getKnowledgeId()>0){//知识点：判断是否为继续学习项
                    if(entity.getRootServerStructureId()==getResumeServiceId()&&entity.getKnowledgeId()==getResumeKnowledgeId()){
                        entity.setInResumeStudyStatus(true);
                        return true;
                    }else {
                        entity.setInResumeStudyStatus(false);
                        return false;
                    }
                }else {
                    baseResponseModelV6.setInResumeStudyStatus(false);
                    return false;
                }
            } else if (baseResponseModelV6 instanceof LearnDetailExamServerRespModel) {
                LearnDetailExamServerRespModel entity = (LearnDetailExamServerRespModel) baseResponseModelV6;
                if(entity.getId()==getResumeServiceId()){
                    entity.setInResumeStudyStatus(true);
                    return true;
                }else {
                    entity.setInResumeStudyStatus(false);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service id for an item's children: a course server's courseId, a structure's
     * courseServiceId, or the inherited id unchanged for other types. A missing id (0 or below) is
     * filled from the inherited one when that is positive; for example, an inherited 500 turns a
     * courseId of 0 into 500. If both are missing, the non-positive id is returned.
     */
    private long onSetResumeRelationServiceId(BaseResponseModelV6 baseResponseModelV6,long wholeCourseServiceId){
        long relationServiceId=wholeCourseServiceId;
        try{
            if (baseResponseModelV6 instanceof LearnDetailCourseServerRespModel) {
                if(((LearnDetailCourseServerRespModel) baseResponseModelV6).getCourseId()<=0&&wholeCourseServiceId>0){
                    ((LearnDetailCourseServerRespModel) baseResponseModelV6).setCourseId(wholeCourseServiceId);
                }
                relationServiceId= ((LearnDetailCourseServerRespModel) baseResponseModelV6).getCourseId();
            } else if (baseResponseModelV6 instanceof LearnDetailStructureRespModel) {
                if(((LearnDetailStructureRespModel) baseResponseModelV6).getCourseServiceId()<=0&&wholeCourseServiceId>0) {
                    ((LearnDetailStructureRespModel) baseResponseModelV6).setCourseServiceId(wholeCourseServiceId);
                }
                relationServiceId= ((LearnDetailStructureRespModel) baseResponseModelV6).getCourseServiceId();
                if(((LearnDetailStructureRespModel) baseResponseModelV6).getKnowledgeId()>0){
                    String knowledgeFileType=((LearnDetailStructureRespModel) baseResponseModelV6).getKnowledgeFileType();
                    // The comparison is case sensitive, so "MP4" does not raise the note-taking
                    // flag.
                    if(!TextUtils.isEmpty(knowledgeFileType)&&(knowledgeFileType.equals("mp4")||knowledgeFileType.equals("m3u8")||knowledgeFileType.equals("mp3")))
                        setIsHasKnowledgeToTakeNote(true);
                }
            } else if (baseResponseModelV6 instanceof LearnDetailExamServerRespModel) {

            }
        } catch (Exception e) {
        }
       return relationServiceId;
    }

    public void updateRemindState(String certificateUserId) {
        // Unlike the other builders this method has no try/catch, so a missing token or a null
        // view throws to the caller. It shows the loading view before sending.
        String url = mContext.getString(R.string.Url_Server) + mContext.getString(R.string.URL_UPDATE_CERTIFICATE_REMIND);
        mMVPView.onShowLoadingView();
        //---------------基础参数--------------
        OptionalRequestParams options = new OptionalRequestParams();//可选的网络请求参数
        options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        options.setKeyOfJsonData("data");//服务端网关配置的和json参数对应的key
        options.setSecurityConfig(SecurityConfig.newInstance(0));
        options.setTimeoutValues(new int[]{-1, 8000});//设置超时时间

        //---------------插入请求/响应模型--------------
        UpdateRemindStateReqModel reqModel = new UpdateRemindStateReqModel();
        reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        reqModel.setCertificateUserId(certificateUserId);

        RequestWrapper requestWrapper = RequestWrapper.newInstance(url, reqModel, options);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(UpdateCertificateRespModel.class, null, null);

        //---------------发送网络请求--------------
        mMVPView.onSendNetRequest(requestWrapper, responseWrapper);

    }

    /**
     * Read by onReqExamAccessbility and onReqPdfAccessbility when they build their requests.
     */
    public long getAccountId() {
        return mAccountId;
    }

    public void setAccountId(long accountId) {
        mAccountId = accountId;
    }

    public long getAccountItemId() {
        return mAccountItemId;
    }

    /**
     * Also keys the tree-style detail request.
     */
    public void setAccountItemId(long accountItemId) {
        mAccountItemId = accountItemId;
    }

    public int getIsInner() {
        return mIsInner;
    }

    public void setIsInner(int isInner) {
        mIsInner = isInner;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getAccountType() {
        return mAccountType;
    }

    /**
     * Changes which request onReqCourseDetailData sends: 1 selects tree style, and any other value
     * selects list style.
     */
    public void setAccountType(int accountType) {
        mAccountType = accountType;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    /**
     * Overwritten on each tree parse with the reply's cover path.
     */
    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public boolean isIsFromCourseListPage() {
        return mIsFromCourseListPage;
    }

    public void setIsFromCourseListPage(boolean isFromCourseListPage) {
        mIsFromCourseListPage = isFromCourseListPage;
    }

    public int getCourseTotalKnowledgeCount() {
        return mCourseTotalKnowledgeCount;
    }

    public void setCourseTotalKnowledgeCount(int courseTotalKnowledgeCount) {
        mCourseTotalKnowledgeCount = courseTotalKnowledgeCount;
    }

    public int getCourseFinishKnowledgeCount() {
        return mCourseFinishKnowledgeCount;
    }

    public void setCourseFinishKnowledgeCount(int courseFinishKnowledgeCount) {
        mCourseFinishKnowledgeCount = courseFinishKnowledgeCount;
    }

    public int getCourseProgressValue() {
        return mCourseProgressValue;
    }

    /**
     * Receives the int-truncated value from the tree parse.
     */
    public void setCourseProgressValue(int courseProgressValue) {
        mCourseProgressValue = courseProgressValue;
    }

    public long getToPlayKnowledgeId() {
        return mToPlayKnowledgeId;
    }

    public void setToPlayKnowledgeId(long toPlayKnowledgeId) {
        mToPlayKnowledgeId = toPlayKnowledgeId;
    }

    public long getToPlayCourseServiceId() {
        return mToPlayCourseServiceId;
    }

    public void setToPlayCourseServiceId(long toPlayCourseServiceId) {
        mToPlayCourseServiceId = toPlayCourseServiceId;
    }

    public String getToPlayType() {
        return mToPlayType;
    }

    public void setToPlayType(String toPlayType) {
        mToPlayType = toPlayType;
    }

    public long getToPlayVideoRecordHisId() {
        return mToPlayVideoRecordHisId;
    }

    public void setToPlayVideoRecordHisId(long toPlayVideoRecordHisId) {
        mToPlayVideoRecordHisId = toPlayVideoRecordHisId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Written by the start-record success branch before the view seeks.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getProgressForward() {
        return progressForward;
    }

    /**
     * Written by every tree parse, and by a start-record reply with status 2.
     */
    public void setProgressForward(int progressForward) {
        this.progressForward = progressForward;
    }

    public long getToPlayVideoRecordId() {
        return mToPlayVideoRecordId;
    }

    public void setToPlayVideoRecordId(long toPlayVideoRecordId) {
        mToPlayVideoRecordId = toPlayVideoRecordId;
    }

    public long getResumeServiceId() {
        return mResumeServiceId;
    }

    /**
     * Changing the resume ids after a list or tree has been built does not re-mark its items; the
     * flags are set only while parsing or packaging.
     */
    public void setResumeServiceId(long resumeServiceId) {
        mResumeServiceId = resumeServiceId;
    }

    public long getResumeKnowledgeId() {
        return mResumeKnowledgeId;
    }

    public void setResumeKnowledgeId(long resumeKnowledgeId) {
        mResumeKnowledgeId = resumeKnowledgeId;
    }

    public long getToTakeNoteServiceId() {
        return mToTakeNoteServiceId;
    }

    public void setToTakeNoteServiceId(long toTakeNoteServiceId) {
        mToTakeNoteServiceId = toTakeNoteServiceId;
    }

    public long getToTakeNoteKnowledgeId() {
        return mToTakeNoteKnowledgeId;
    }

    public void setToTakeNoteKnowledgeId(long toTakeNoteKnowledgeId) {
        mToTakeNoteKnowledgeId = toTakeNoteKnowledgeId;
    }

    public boolean isHasKnowledgeToTakeNote() {
        return mIsHasKnowledgeToTakeNote;
    }

    /**
     * The only path that returns this flag to false.
     */
    public void setIsHasKnowledgeToTakeNote(boolean isHasKnowledgeToTakeNote) {
        mIsHasKnowledgeToTakeNote = isHasKnowledgeToTakeNote;
    }

    public long getTargetExamRecourseId() {
        return mTargetExamRecourseId;
    }

    public void setTargetExamRecourseId(long targetExamRecourseId) {
        mTargetExamRecourseId = targetExamRecourseId;
    }

    public long getTargetExamOnlyServciceId() {
        return mTargetExamOnlyServciceId;
    }

    public void setTargetExamOnlyServciceId(long targetExamOnlyServciceId) {
        mTargetExamOnlyServciceId = targetExamOnlyServciceId;
    }

    public long getTargetExamKnowledgeId() {
        return mTargetExamKnowledgeId;
    }

    public void setTargetExamKnowledgeId(long targetExamKnowledgeId) {
        mTargetExamKnowledgeId = targetExamKnowledgeId;
    }

    public long getTargetExamId() {
        return mTargetExamId;
    }

    /**
     * Has to be set before onReqExamOtherAccessbility, which sends it.
     */
    public void setTargetExamId(long targetExamId) {
        mTargetExamId = targetExamId;
    }

    public long getTargetExamStructureId() {
        return mTargetExamStructureId;
    }

    public void setTargetExamStructureId(long targetExamStructureId) {
        mTargetExamStructureId = targetExamStructureId;
    }

    public String getTargetExamName() {
        return mTargetExamName;
    }

    public void setTargetExamName(String targetExamName) {
        mTargetExamName = targetExamName;
    }

    public long getTargetExamRootServerStructureId() {
        return mTargetExamRootServerStructureId;
    }

    public void setTargetExamRootServerStructureId(long targetExamRootServerStructureId) {
        mTargetExamRootServerStructureId = targetExamRootServerStructureId;
    }

    public int getTargetExamAtyPage() {
        return mTargetExamAtyPage;
    }

    public void setTargetExamAtyPage(int targetExamAtyPage) {
        mTargetExamAtyPage = targetExamAtyPage;
    }

    public long getTargetPdfRootServerStructureId() {
        return mTargetPdfRootServerStructureId;
    }

    public void setTargetPdfRootServerStructureId(long targetPdfRootServerStructureId) {
        mTargetPdfRootServerStructureId = targetPdfRootServerStructureId;
    }

    public long getTargetPdfCourseServiceId() {
        return mTargetPdfCourseServiceId;
    }

    public void setTargetPdfCourseServiceId(long targetPdfCourseServiceId) {
        mTargetPdfCourseServiceId = targetPdfCourseServiceId;
    }

    public long getTargetPdfKnowledgeId() {
        return mTargetPdfKnowledgeId;
    }

    public void setTargetPdfKnowledgeId(long targetPdfKnowledgeId) {
        mTargetPdfKnowledgeId = targetPdfKnowledgeId;
    }

    public String getTargetPdfResourcePath() {
        return mTargetPdfResourcePath;
    }

    public void setTargetPdfResourcePath(String targetPdfResourcePath) {
        mTargetPdfResourcePath = targetPdfResourcePath;
    }

    public String getTargetPdfStructureName() {
        return mTargetPdfStructureName;
    }

    public void setTargetPdfStructureName(String targetPdfStructureName) {
        mTargetPdfStructureName = targetPdfStructureName;
    }

    public int getTargetExamLeftTimes() {
        return mTargetExamLeftTimes;
    }

    public void setTargetExamLeftTimes(int targetExamLeftTimes) {
        mTargetExamLeftTimes = targetExamLeftTimes;
    }

    public int getTargetExamTotalTimes() {
        return mTargetExamTotalTimes;
    }

    public void setTargetExamTotalTimes(int targetExamTotalTimes) {
        mTargetExamTotalTimes = targetExamTotalTimes;
    }

    public boolean isIsExistResumeStatusItem() {
        return mIsExistResumeStatusItem;
    }

    /**
     * The only way to clear the sticky flag that onToPackageToTreeNode raises.
     */
    public void setIsExistResumeStatusItem(boolean isExistResumeStatusItem) {
        mIsExistResumeStatusItem = isExistResumeStatusItem;
    }

    /**
     * There is no setter, so this value comes only from initIntentParams.
     */
    public long getProductId() {
        return mProductId;
    }

    /**
     * Depth-first search for the first leaf, a structure with no child structures. It reports that
     * leaf's exam-only service id and knowledge id to the view and sets mAlreadyFindOut. For
     * [A{B{}, C}, D] it reports B. It writes to the view, not to the resume fields, so the tree
     * fallback in onResponseSucceed still applies. A null list throws.
     */
    void findFirstKnowledgeId(List<LearnDetailStructureRespModel> mLearnDes){
        if(!mAlreadyFindOut) {
            for (int i = 0; i < mLearnDes.size(); i++) {
                LearnDetailStructureRespModel mLearnDe = mLearnDes.get(i);
                // A null child list and an empty one both count as a leaf.
                if (mLearnDe.getStructures() == null || mLearnDe.getStructures().size() == 0) {
                    mMVPView.onGetKnowledgeIdAndServiceId(mLearnDe.getExamOnlyServiceId(), mLearnDe.getKnowledgeId());
                    mAlreadyFindOut=true;
                    return;
                }
                findFirstKnowledgeId(mLearnDe.getStructures());
                // Without this check an outer level would keep scanning its siblings after a
                // deeper hit, and a later sibling leaf would be reported again.
                if (mAlreadyFindOut) {
                    return;
                }
            }
        }
    }
}
