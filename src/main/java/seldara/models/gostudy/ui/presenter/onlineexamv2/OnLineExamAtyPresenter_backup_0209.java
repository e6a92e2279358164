/*
 * Runs an online exam screen. It reads exam ids from an Intent and asks the view to send the
 * question-list request. From the response it builds one ViewPager page per question and a
 * six-column answer-sheet grid, grouped by question type, with a title row before each type. Each
 * question fragment reports answers through mOnAnsUpdateListener into mQuesAnsArr, which updates
 * the per-question filled-slot counts and the map of unanswered ids. That map drives the sheet
 * highlighting and the submit prompt. Page changes scroll the grid and sheet clicks move the
 * pager. Submitting sends the answers grouped into five type maps, and the score response opens a
 * result dialog. setExamQuesViewPager, setAnsSheetContentRecyclerView and setAnsSheetHeaderTxtView
 * must be called before the question list arrives, because processing it uses those views.
 */
package seldara.models.gostudy.ui.presenter.onlineexamv2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import seldara.bases.MainApplication;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.data.onlineexamv2.ExamQuesAns;
import seldara.models.gostudy.data.onlineexamv2.anssheet.OnLineAnsSheetItemData;
import seldara.models.gostudy.data.onlineexamv2.model.OnlineExamScoreReqModel;
import seldara.models.gostudy.data.onlineexamv2.model.OnlineExamScoreRespModel;
import seldara.models.gostudy.network.reqmodels.QuestionListReqModel;
import seldara.models.gostudy.network.respmodels.QuestionListRespModel;
import seldara.models.gostudy.network.respmodels.QuestionRespModel;
import seldara.models.gostudy.network.respmodels.QuestionTypeRespModel;
import seldara.models.gostudy.ui.adapter.onlineexamv2.OnLineExamAnsSheetAdapter;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog1;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog2;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog3;
import seldara.models.gostudy.ui.fragment.onlineexamv2.SingleQuesPageFragment;
import seldara.models.gostudy.ui.views.onlineexamv2.OnLineExanAtyView;

/**
 * Presenter kept as plain state; the activity view is reached only through mMVPView, and every
 * dialog and fragment manager is obtained by casting mContext to FragmentActivity.
 */
public class OnLineExamAtyPresenter_backup_0209 {
    private String TAG = "OnLineExamAtyPresenter_backup_0209";
    private Context mContext;
    private OnLineExanAtyView mMVPView;

    private RecyclerView mAnsSheetContentRecyclerView;
    private TextView mAnsSheetHeaderTxtView;
    private GridLayoutManager mGridLayoutManager;
    private OnLineExamAnsSheetAdapter mOnLineExamAnsSheetAdapter;

    /**
     * Fallback ids used when the starting Intent lacks the matching extra; reqExamData sends them
     * as they are.
     */
    private final long DEFAULT_TEST_ID = 0;
    private final long DEFAULT_ACCOUNT_ID = 0;
    private final long DEFAULT_ACCOUNT_ITEM_ID = 0;
    private final long DEFAULT_SERVICE_ID = 0;
    private final long DEFAULT_KNOWLEDGE_ID = 0;
    private final long DEFAULT_RECORD_ID = 0;
    private long mTestId = DEFAULT_TEST_ID;
    private long mAccountId = DEFAULT_ACCOUNT_ID;
    private long mAccountItemId = DEFAULT_ACCOUNT_ITEM_ID;
    private long mServiceId = DEFAULT_SERVICE_ID;
    private long mKnowledgeId = DEFAULT_KNOWLEDGE_ID;
    private long mExamRecordId = DEFAULT_RECORD_ID;
    /**
     * Replaced in reqExamData by the "exam_test_title" extra, or by the default given there when
     * that extra is absent.
     */
    private String mExamName = "未知";

    // 是否初次看到单选 默认true 显示
    private boolean isFirstSingleChoose = true;
    /**
     * Each isFirstX flag with its id caches the id of the first question of one type, found lazily
     * by findDiffTypeFirstQuesId the first time a page of that type is bound. The flags are not
     * reset anywhere here, so the cached ids last for the presenter's lifetime.
     */
    private int mFirstSingleChooseQuesId = -1;
    private boolean isFirstMultiChoose = true;
    private int mFirstMultiChooseQuesId = -1;
    private boolean isFirstJudgment = true;
    private int mFirstJudgmentQuesId = -1;
    private boolean isFirstFillblank = true;
    private int mFirstFillblankQuesId = -1;
    private boolean isFirstShortAns = true;
    private int mFirstShortAnsQuesId = -1;

    private OnLineExamQuesAdapter mAdapter;
    private ViewPager mExamQuesViewPager;
    private NextPageClickListener mNextPageClickListener;
    private QuestionListRespModel mExamQuesRespModel;
    private List<QuestionTypeRespModel> mExamQuesList;
    /**
     * Indexed by pager position; each element holds the answer slots that the fragment at that
     * position reads and writes.
     */
    private ExamQuesAns[] mQuesAnsArr = null;
    /**
     * Number of non-empty answer slots per pager position, as counted in onAnsUpdate;
     * onSlideToFirstNoAnsQues reads it.
     */
    private int[] mAnsOrNotRecordArr = null;
    /**
     * Keys are question ids as strings, and a key's presence means unanswered. Only containsKey
     * and size are used, so the stored Boolean value is irrelevant.
     */
    private Map<String, Boolean> mNoAnsExamQuesIdMap;
    /**
     * Flattened answer-sheet rows: for each type present, in type order 1 to 5, a title row
     * followed by that type's question items.
     */
    private List<OnLineAnsSheetItemData> mTotalQuesList;

    // 按钮连续点击限制时间间隔为500毫秒
    private final long DEFAULT_SHAKE_INTERVAL = 500L;
    /**
     * Timestamp of the last accepted tap in isAbleToSubmitAns; it starts at 0, so the first call
     * always passes.
     */
    private long mLastAnsSubmitTime = 0L;
    // 是否已经提交过答案
    private boolean mIsAlreadySubmitedAns = false;
    // 考试计时器
    private Runnable mExamTimeDowncountRunnable = null;

    // 定义每种题型题目的个数
    private int mSingleChooseQuesCount = 0;
    /**
     * The five type counts are rebuilt in initNoAnsExamQuesIdArr. Summed in type order, they also
     * mark the pager index boundaries used by getRealAnsSheetPosition and getNowQuesTypeName.
     */
    private int mMultiChooseQuesCount = 0;
    private int mJudgmentChooseQuesCount = 0;
    private int mFillblankQuesCount = 0;
    private int mShortAnsQuesCount = 0;

    /**
     * mContext must be a FragmentActivity, because init casts it to get the support fragment
     * manager; any other Context throws ClassCastException here.
     */
    public OnLineExamAtyPresenter_backup_0209(OnLineExanAtyView mMVPView, Context mContext) {
        this.mMVPView = mMVPView;
        this.mContext = mContext;
        init();
    }

    private void init() {
        // The listener is created first so that every fragment made later by
        // onCreateSingleQuesPage receives the same instance.
        initExamAnsUpdateListener();
        mNextPageClickListener = new NextPageClickListener();
        mAdapter = new OnLineExamQuesAdapter(((FragmentActivity) mContext).getSupportFragmentManager());
    }

    private SingleQuesPageFragment.OnAnsUpdateListener mOnAnsUpdateListener;
    private void initExamAnsUpdateListener() {
        mOnAnsUpdateListener = new SingleQuesPageFragment.OnAnsUpdateListener() {
            @Override
            public void onAnsUpdate(String ansType, int quesPosition, int ansIndex, String newAns) {
                // quesPosition indexes mQuesAnsArr and mExamQuesList, which share pager order;
                // ansIndex must be within that question's answer slot array.
                mQuesAnsArr[quesPosition].setType(ansType);
                int quesAnsCount = 0;
                switch (ansType) {
                    case "1":
                        // For single choice and judgment, clearing every slot before writing keeps
                        // exactly one chosen option. notifyDataSetChanged then detaches and
                        // reattaches the pages, because getItemPosition returns POSITION_NONE, so
                        // the pages redraw from the arrays. The pager then advances to the next
                        // question automatically.
                        Arrays.fill(mQuesAnsArr[quesPosition].getAnsArr(), null);
                        mQuesAnsArr[quesPosition].getAnsArr()[ansIndex] = newAns;
                        mAdapter.notifyDataSetChanged(); // 清空所有已选状态
                        onSlideToNextQuesPage();
                        // ansCount comes as a string and is parsed here. A non-numeric value
                        // throws out of onAnsUpdate, because this callback has no try block.
                        quesAnsCount = Integer.parseInt(mExamQuesList.get(quesPosition).getQuestion().getAnsCount());
                        break;
                    case "2":
                        // Multiple choice writes only the tapped slot, so other selected options
                        // stay as they are.
                        mQuesAnsArr[quesPosition].getAnsArr()[ansIndex] = newAns;
                        quesAnsCount = Integer.parseInt(mExamQuesList.get(quesPosition).getQuestion().getAnsCount());
                        break;
                    case "3":
                        Arrays.fill(mQuesAnsArr[quesPosition].getAnsArr(), null);
                        mQuesAnsArr[quesPosition].getAnsArr()[ansIndex] = newAns;
                        mAdapter.notifyDataSetChanged(); // 清空所有已选状态
                        onSlideToNextQuesPage();
                        quesAnsCount = Integer.parseInt(mExamQuesList.get(quesPosition).getQuestion().getAnsCount());
                        break;
                    case "4":
                        mQuesAnsArr[quesPosition].getAnsArr()[ansIndex] = newAns;
                        quesAnsCount = Integer.parseInt(mExamQuesList.get(quesPosition).getQuestion().getAnsCount());
                        break;
                    case "5":
                        mQuesAnsArr[quesPosition].getAnsArr()[ansIndex] = newAns;
                        // A short answer is stored and counted in slot 0 only, whatever its
                        // ansCount says.
                        quesAnsCount = 1;
                        break;
                }
                int quesAnsReviewCount = 0;
                // Counts the filled slots among the first quesAnsCount; for example, a fill-blank
                // with ansCount 3 and slots "a", "", "c" gives 2.
                for(int i = 0; i < quesAnsCount; i++) {
                    // 答案不为空
                    if(!TextUtils.isEmpty(mQuesAnsArr[quesPosition].getAnsArr()[i])) {
                        quesAnsReviewCount += 1;
                    }
                }
                mAnsOrNotRecordArr[quesPosition] = quesAnsReviewCount;
                // 根据题目类型更改是否有答案的答案表
                switch (ansType) {
                    // Choice types count as answered once any slot is filled. Fill-blank and short
                    // answer need every counted slot filled, so the ansCount 3 example with 2
                    // filled stays in the unanswered map.
                    case "1":
                    case "2":
                    case "3":
                        if(quesAnsReviewCount > 0) {
                            mNoAnsExamQuesIdMap.remove(String.valueOf(mExamQuesList.get(quesPosition).getQuestion().getQuesId()));
                        } else {
                            mNoAnsExamQuesIdMap.put(String.valueOf(mExamQuesList.get(quesPosition).getQuestion().getQuesId()), true);
                        }
                        break;
                    case "4":
                    case "5":
                        if(quesAnsReviewCount >= quesAnsCount) {
                            mNoAnsExamQuesIdMap.remove(String.valueOf(mExamQuesList.get(quesPosition).getQuestion().getQuesId()));
                        } else {
                            mNoAnsExamQuesIdMap.put(String.valueOf(mExamQuesList.get(quesPosition).getQuestion().getQuesId()), true);
                        }
                        break;
                }
                // Converts the pager index to its sheet row so that only that cell rebinds; its
                // hasAns callback then reads the updated map.
                int realAnsSheetPosition = getRealAnsSheetPosition(quesPosition);
                mOnLineExamAnsSheetAdapter.notifyItemChanged(realAnsSheetPosition);
            }
        };
    }

    /**
     * 用户点击滑屏到下一题
     */
    private void onSlideToNextQuesPage() {
        // On the last page it only shows a toast. Exceptions, such as a pager not yet set, are
        // printed and dropped.
        try {
            if(mExamQuesViewPager.getCurrentItem() < mExamQuesList.size() - 1) {
                mExamQuesViewPager.setCurrentItem(mExamQuesViewPager.getCurrentItem() + 1);
            } else {
                ToastManager.show(mContext, "已是最后一题");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取考试Id等信息并且请求网络获取考试试题
     */
    public void reqExamData(Intent intent) {
        // getExtras() returning null throws here, and the catch shows the error toast without
        // sending a request.
        try {
            mTestId = intent.getExtras().getLong("testId", DEFAULT_TEST_ID);
            mAccountId = intent.getExtras().getLong("accountId", DEFAULT_ACCOUNT_ID);
            mAccountItemId = intent.getExtras().getLong("accountItemId", DEFAULT_ACCOUNT_ITEM_ID);
            mServiceId = intent.getExtras().getLong("serviceId", DEFAULT_SERVICE_ID);
            mKnowledgeId = intent.getExtras().getLong("knowledgeId", DEFAULT_KNOWLEDGE_ID);
            mExamRecordId = intent.getExtras().getLong("exam_record_id", DEFAULT_RECORD_ID);
            mExamName = intent.getExtras().getString("exam_test_title", "考试详情");

            QuestionListReqModel mReq = new QuestionListReqModel();
            mReq.setTestId(mTestId);
            mReq.setAccountId(mAccountId);
            mReq.setAccountItemId(mAccountItemId);
            mReq.setServiceId(mServiceId);
            mReq.setKnowledgeId(mKnowledgeId);
            // The request type is always "test" in this path.
            mReq.setType("test");// 写死的型号
            mReq.setExamTestRecordId(mExamRecordId);
            mReq.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            OptionalRequestParams optionalParams = new OptionalRequestParams();
            optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            optionalParams.setKeyOfJsonData("data");
            int[] intervals = { -1, 20000 };
            optionalParams.setTimeoutValues(intervals);
            // The URL comes from a string resource. The view sends the request, and the outcome
            // comes back through onResponseSucceed or onResponseFailed.
            RequestWrapper requestWrapper = RequestWrapper.newInstance(StringUtil.getUrlByRes(mContext, R.string.URL_GetTest), mReq, optionalParams);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(QuestionListRespModel.class, null, null);
            mMVPView.onSendRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * 网络访问成功
     */
    public void onResponseSucceed(RequestModel req, ResponseModel rsp, boolean isContent) {
        // Routes on the request model's class: a question-list request builds the exam, and a
        // score request ends it.
        try {
            if(req instanceof QuestionListReqModel) {
                onProcessExamQuesResp(rsp);
            } else if(req instanceof OnlineExamScoreReqModel) {
                // The submitted flag is set before the score is processed, so a later submit
                // attempt shows the repeat notice even if showing the score fails.
                setIsAlreadySubmitedAns(true);
                onProcessExamScoreResp(rsp);
            } else {
                mMVPView.onDismissLoadingView();
                ToastManager.show(mContext, "考试出错了,请联系管理员");
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * 网络访问失败
     */
    public void onResponseFailed(RequestModel req, AccessResult ar) {
        // Failure only shows a toast and leaves mIsAlreadySubmitedAns false, so
        // onTryToSubmitExamAns can be run again.
        try {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理考试试题
     */
    private void onProcessExamQuesResp(ResponseModel rsp) {
        try {
            // A response of another class throws ClassCastException here, which the catch turns
            // into the error toast.
            mExamQuesRespModel = (QuestionListRespModel) rsp;
            mExamQuesList = mExamQuesRespModel.getQuestion();
            // 初始化答案数组
            mQuesAnsArr = new ExamQuesAns[mExamQuesList.size()];
            // Arrays.fill puts one shared ExamQuesAns in every slot; onCreateSingleQuesPage gives
            // a position its own instance when that page's fragment is first created.
            Arrays.fill(mQuesAnsArr, new ExamQuesAns());
            // 初始化每题已填写答案个数的记录数组, 0为没答案或未做
            mAnsOrNotRecordArr = new int[mExamQuesList.size()];
            // Order matters: initNoAnsExamQuesIdArr builds mTotalQuesList, the type counts and
            // mGridLayoutManager, and onCreateExamQuesPage then uses all three through
            // getRealAnsSheetPosition and onScrollToSpecifyQuesItemRow.
            Arrays.fill(mAnsOrNotRecordArr, 0);
            // 初始化未做的题目Id
            initNoAnsExamQuesIdArr();
            // 创建题目页面
            onCreateExamQuesPage();
            // 通过考试题目信息初始化考试时间数据
            mMVPView.onInitExamTimeDowncount((int) mExamQuesRespModel.getTest().getTesttime());
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(mContext, "考试出错了,请联系管理员");
        }
    }

    /**
     * 初始化所有未做题目Id
     */
    private void initNoAnsExamQuesIdArr() {
        // The counts are zeroed so that a repeated response rebuilds them from scratch rather than
        // adding to the old totals.
        try {
            mSingleChooseQuesCount = 0;
            mMultiChooseQuesCount = 0;
            mJudgmentChooseQuesCount = 0;
            mFillblankQuesCount = 0;
            mShortAnsQuesCount = 0;
            mTotalQuesList = new ArrayList<>();
            // 定义每种题型支持的列表
            List<OnLineAnsSheetItemData> mSingleQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> mMultiChooseQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> mJudgmentQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> mFillblankQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> mShortAnsQuesList = new ArrayList<>();

            // Every question starts as unanswered, including one whose typeId is outside 1 to 5.
            // Such a question gets no sheet cell and no onAnsUpdate branch that removes it, so it
            // keeps counting toward the unanswered total.
            mNoAnsExamQuesIdMap = new HashMap<>(mExamQuesList.size());
            int singleScore = 0;
            int multiScore = 0;
            int judgmentScore = 0;
            int fillblankScore = 0;
            int shortAnsScore = 0;
            int len = mExamQuesList.size();
            for(int i = 0; i < len; i++) {
                // 将所有未作题目Id都加入map中 id -- true
                mNoAnsExamQuesIdMap.put(String.valueOf(mExamQuesList.get(i).getQuestion().getQuesId()), true);

                // 构造答题卡实体对象
                OnLineAnsSheetItemData item = new OnLineAnsSheetItemData("item",
                        String.valueOf(mExamQuesList.get(i).getQuestion().getQuesId()),
                        String.valueOf(i), "0",
                        mExamQuesList.get(i).getQuestion().getTypeId(),
                        false);
                // 题目类型 1单选 2多选 3判断题 4填空 5简答
                switch (mExamQuesList.get(i).getQuestion().getTypeId()) {
                    // Each type branch adds the question's score to its type total and appends the
                    // item to that type's temporary list.
                    case "1":
                        singleScore += mExamQuesList.get(i).getScore();
                        // The post-increment gives a 0-based index within the type, so the third
                        // single-choice question gets "2". onSetDataWithUpdateFragment reads it
                        // back.
                        item.setQuesIndexInType(String.valueOf(mSingleChooseQuesCount++));
                        mSingleQuesList.add(item);
                        break;
                    case "2":
                        multiScore += mExamQuesList.get(i).getScore();
                        item.setQuesIndexInType(String.valueOf(mMultiChooseQuesCount++));
                        mMultiChooseQuesList.add(item);
                        break;
                    case "3":
                        judgmentScore += mExamQuesList.get(i).getScore();
                        item.setQuesIndexInType(String.valueOf(mJudgmentChooseQuesCount++));
                        mJudgmentQuesList.add(item);
                        break;
                    case "4":
                        fillblankScore += mExamQuesList.get(i).getScore();
                        item.setQuesIndexInType(String.valueOf(mFillblankQuesCount++));
                        mFillblankQuesList.add(item);
                        break;
                    case "5":
                        shortAnsScore += mExamQuesList.get(i).getScore();
                        item.setQuesIndexInType(String.valueOf(mShortAnsQuesCount++));
                        mShortAnsQuesList.add(item);
                        break;
                }
            }
            // A title row is added only for types that have questions, and its number counts only
            // the present types. If there are no multiple-choice questions, for example, the
            // judgment title gets "2".
            int scoreTypeFlag = 0;
            if(mSingleQuesList.size() > 0) {
                mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                        String.valueOf(++scoreTypeFlag), "单选题", mSingleChooseQuesCount, singleScore));
                mTotalQuesList.addAll(mSingleQuesList);
            }
            if(mMultiChooseQuesList.size() > 0) {
                mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                        String.valueOf(++scoreTypeFlag), "多选题", mMultiChooseQuesCount, multiScore));
                mTotalQuesList.addAll(mMultiChooseQuesList);
            }
            if(mJudgmentQuesList.size() > 0) {
                mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                        String.valueOf(++scoreTypeFlag), "判断题", mJudgmentChooseQuesCount, judgmentScore));
                mTotalQuesList.addAll(mJudgmentQuesList);
            }
            if(mFillblankQuesList.size() > 0) {
                mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                        String.valueOf(++scoreTypeFlag), "填空题", mFillblankQuesCount, fillblankScore));
                mTotalQuesList.addAll(mFillblankQuesList);
            }
            if(mShortAnsQuesList.size() > 0) {
                mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                        String.valueOf(++scoreTypeFlag), "简答题", mShortAnsQuesCount, shortAnsScore));
                mTotalQuesList.addAll(mShortAnsQuesList);
            }
            Log.e("********************", "mSingleChooseQuesCount=" + mSingleChooseQuesCount);
            Log.e("********************", "mMultiChooseQuesCount=" + mMultiChooseQuesCount);
            Log.e("********************", "mJudgmentChooseQuesCount=" + mJudgmentChooseQuesCount);
            Log.e("********************", "mFillblankQuesCount=" + mFillblankQuesCount);
            Log.e("********************", "mShortAnsQuesCount=" + mShortAnsQuesCount);

            // 创建题目列表控件
            mOnLineExamAnsSheetAdapter = new OnLineExamAnsSheetAdapter(mTotalQuesList, mContext);
            // Both callbacks are inner classes that read this presenter's map and pager, so the
            // adapter always reflects the live state.
            mOnLineExamAnsSheetAdapter.setAnsItemClickListener(new CCAnsClickListener());
            mOnLineExamAnsSheetAdapter.setHasAnsCallback(new CCHasAnsCallback());
            // Six cells per line. An item whose adapter view type is 0 returns the full span count
            // and takes the whole line, while every other item takes one cell.
            mGridLayoutManager = new GridLayoutManager(mContext, 6);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 视图类型0的条目占满整行
                    if(0 == mOnLineExamAnsSheetAdapter.getItemViewType(position)) {
                        return mGridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
            // mAnsSheetContentRecyclerView must already be set; if it is null, the exception is
            // printed and the grid is never attached.
            mAnsSheetContentRecyclerView.setLayoutManager(mGridLayoutManager);
            mAnsSheetContentRecyclerView.setHasFixedSize(true);
            mAnsSheetContentRecyclerView.setAdapter(mOnLineExamAnsSheetAdapter);
            mOnLineExamAnsSheetAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  查看当前题目是否已经填写答案的回调接口
     */
    public class CCHasAnsCallback implements OnLineExamAnsSheetAdapter.HasAnsCallback {
        @Override
        public boolean hasAns(int id) {
            // A question counts as answered exactly when its id is absent from
            // mNoAnsExamQuesIdMap.
            return !mNoAnsExamQuesIdMap.containsKey(String.valueOf(id));
        }
    }

    /**
     * 创建单个题目界面
     */
    public void onCreateExamQuesPage() {
        // The page listener is added on each call, so calling this more than once stacks listeners
        // on the same pager.
        mExamQuesViewPager.setAdapter(mAdapter);
        mExamQuesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the answer sheet in step with the pager: the current question's row is
                // scrolled to the top, and the header shows the type name for that pager index.
                int realAnsSheetPosition = getRealAnsSheetPosition(position);
                onScrollToSpecifyQuesItemRow(realAnsSheetPosition);
                mAnsSheetHeaderTxtView.setText(getNowQuesTypeName(mExamQuesViewPager.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter.notifyDataSetChanged();
        mExamQuesViewPager.setCurrentItem(0);
        // setCurrentItem(0) on a pager already at 0 need not fire onPageSelected, so the grid is
        // scrolled to the first question's row directly.
        onScrollToSpecifyQuesItemRow(getRealAnsSheetPosition(mExamQuesViewPager.getCurrentItem()));
    }

    /**
     * 答题卡列表点击回调函数
     */
    public class CCAnsClickListener implements OnLineExamAnsSheetAdapter.AnsItemClickListener {
        @Override
        public void onAnsItemClick(OnLineAnsSheetItemData itemData) {
            try {
                // Items with an empty getQuesIndex are ignored, and the jump is made without
                // animation. Parse failures are silently dropped.
                if(!TextUtils.isEmpty(itemData.getQuesIndex())) {
                    mExamQuesViewPager.setCurrentItem(Integer.parseInt(itemData.getQuesIndex()), false);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 处理考试成绩
     */
    private void onProcessExamScoreResp(ResponseModel rsp) {
        try {
            OnlineExamScoreRespModel resp = (OnlineExamScoreRespModel) rsp;
            // A value other than 1 shows the automatic marking counts and score; 1 shows the
            // notice to wait for manual marking.
            if(resp.getIsreleasescore() != 1) {
                // 显示自动阅卷得分
                onShowAutoMarkToast(resp.getTotalNum(), resp.getReadNum(), resp.getNotReadNum(), resp.getTotalScore());
            } else {
                // 显示人工阅卷提示
                onShowManualMarkToast();
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "获取考试得分失败");
        }
    }

    /**
     * 判断跳转到第一个无答案的问题,如果不存在无答案的问题则不跳转
     * @return 是否跳转
     */
    private boolean onSlideToFirstNoAnsQues() {
        // Scans in pager order using the count array, with the same rules as onAnsUpdate:
        // fill-blank needs all ansCount slots, and other known types need one. It returns true
        // after moving the pager; questions with unknown types are skipped.
        try {
            int size = mExamQuesList.size();
            for(int i = 0; i < size; i++) {
                switch (mExamQuesList.get(i).getQuestion().getTypeId()) {
                    case "1":
                    case "2":
                    case "3":
                        if(mAnsOrNotRecordArr[i] < 1) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                    case "4":
                        if(mAnsOrNotRecordArr[i] < Integer.parseInt(mExamQuesList.get(i).getQuestion().getAnsCount())) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                    case "5":
                        if(mAnsOrNotRecordArr[i] < 1) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 下一页按钮点击监听类
     */
    public class NextPageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // Moves forward until the last page. There it jumps back to the first unanswered
                // question, and it shows the last-question toast only when none remains.
                if(mExamQuesViewPager.getCurrentItem() < mExamQuesList.size() - 1) {
                    mExamQuesViewPager.setCurrentItem(mExamQuesViewPager.getCurrentItem() + 1);
                } else {
                    if(!onSlideToFirstNoAnsQues()) {
                        ToastManager.show(mContext, "已是最后一题");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建单张题目
     */
    private Fragment onCreateSingleQuesPage(int position) {
        // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment for
        // the position. So the new ExamQuesAns here replaces the slot only on first creation, and
        // reattached pages keep their answers.
        SingleQuesPageFragment mFragment = new SingleQuesPageFragment();
        mFragment.setOnAnsUpdateListener(mOnAnsUpdateListener);
        mFragment.setNextPageClickListener(mNextPageClickListener);
        // This gives the position its own answer object in place of the shared initial one; it is
        // handed to the fragment in onSetDataWithUpdateFragment.
        mQuesAnsArr[position] = new ExamQuesAns();
        return mFragment;
    }

    /**
     * 刷新题目的数据
     */
    private void onSetDataWithUpdateFragment(SingleQuesPageFragment fragment, int position) {
        try {
            // 选定下标题目是否是该题型第一题
            boolean isDiffTypeFirstQues = findDiffTypeFirstQuesId(position);
            // Runs on every instantiateItem, both first creation and reattach after
            // notifyDataSetChanged, so the fragment always holds the current slot object and
            // flags.
            fragment.setDiffTypeFirstQues(isDiffTypeFirstQues);
            fragment.setQuesAns(mQuesAnsArr[position]);
            fragment.setQuesIndex(position);
            // The in-type index is read from the sheet row. For example, with 3 single and 2
            // multiple choice, position 4 maps to row 6 (title 0, singles 1 to 3, title 4, multis
            // 5 and 6), whose in-type index is "1".
            fragment.setmGroupQuesIndexInType(Integer.parseInt(mTotalQuesList.get(getRealAnsSheetPosition(position)).getQuesIndexInType()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages follow mExamQuesList order, and getCount reads that list, so the adapter is attached
     * only in onCreateExamQuesPage, after the list exists.
     */
    public class OnLineExamQuesAdapter extends FragmentPagerAdapter {
        public OnLineExamQuesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return onCreateSingleQuesPage(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 刷新fragment的数据
            SingleQuesPageFragment mFragment = (SingleQuesPageFragment) super.instantiateItem(container, position);
            // Every instantiation, new or reattached, goes through here to push the answer slot
            // and indexes into the fragment.
            onSetDataWithUpdateFragment(mFragment, position);
            return mFragment;
        }

        @Override
        public int getCount() {
            return mExamQuesList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged detach and reattach the live pages,
            // which is how answer changes redraw.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * 查找与当前下标题目相同类型的第一个问题的Id
     * @param position 当前下标
     * @return 是否是第一个
     */
    private boolean findDiffTypeFirstQuesId(int position) {
        // The first-question id for each type is looked up once and cached through the isFirstX
        // flags. The result is true only when this question's id equals that id, which means it is
        // first in list order for its type.
        QuestionRespModel mCurrentQues = mExamQuesList.get(position).getQuestion();
        int mCurrentQuesId = mCurrentQues.getQuesId();
        int mFirstQuesId = -1;
        // 题目类型 1单选 2多选 3判断题 4填空 5简答
        switch (mCurrentQues.getTypeId()) {
            case "1":
                if(isFirstSingleChoose) {
                    mFirstSingleChooseQuesId = findFirstQuesIdOfType(mCurrentQues.getTypeId());
                    isFirstSingleChoose = false;
                }
                mFirstQuesId = mFirstSingleChooseQuesId;
                break;
            case "2":
                if(isFirstMultiChoose) {
                    mFirstMultiChooseQuesId = findFirstQuesIdOfType(mCurrentQues.getTypeId());
                    isFirstMultiChoose = false;
                }
                mFirstQuesId = mFirstMultiChooseQuesId;
                break;
            case "3":
                if(isFirstJudgment) {
                    mFirstJudgmentQuesId = findFirstQuesIdOfType(mCurrentQues.getTypeId());
                    isFirstJudgment = false;
                }
                mFirstQuesId = mFirstJudgmentQuesId;
                break;
            case "4":
                if(isFirstFillblank) {
                    mFirstFillblankQuesId = findFirstQuesIdOfType(mCurrentQues.getTypeId());
                    isFirstFillblank = false;
                }
                mFirstQuesId = mFirstFillblankQuesId;
                break;
            case "5":
                if(isFirstShortAns) {
                    mFirstShortAnsQuesId = findFirstQuesIdOfType(mCurrentQues.getTypeId());
                    isFirstShortAns = false;
                }
                mFirstQuesId = mFirstShortAnsQuesId;
                break;
        }
        // For an unknown type mFirstQuesId stays -1, so the result is true only if the question id
        // itself is -1.
        return mCurrentQuesId == mFirstQuesId;
    }

    /**
     * Linear scan in list order that returns the first matching question id, or -1 when the type
     * is absent; typeId must be non-null.
     */
    private int findFirstQuesIdOfType(String typeId) {
        for (QuestionTypeRespModel ques : mExamQuesList) {
            if (typeId.equals(ques.getQuestion().getTypeId())) {
                return ques.getQuestion().getQuesId();
            }
        }
        return -1;
    }

    /**
     * 检测答题卡是否有还未作的题, 有则提示, 没有就确认交卷
     */
    public void onTryToSubmitExamAns() {
        try {
            // The already-submitted check comes first, so after a successful submit no new request
            // can start from here.
            if(isAlreadySubmitedAns()) {
                onShowHasSubmitedAnsMsg();
                return;
            }
            // A non-empty map means at least one question is unanswered, and the count is shown in
            // the warning dialog.
            if(mNoAnsExamQuesIdMap.size() > 0) {
                // 显示有未做题目，是否交卷
                showSubmitWithNoAnsQuesMsg();
            } else {
                // 显示是否交卷提示信息
                showConfirmToSubmitAnsMsgDialog();
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "提交答案失败,请重试");
        }
    }

    /**
     * 提交考试答案
     */
    public void onSubmitExamAns() {
        try {
            // The loading view is shown before the answers are built; the result then arrives
            // through onResponseSucceed.
            mMVPView.onShowLoadingView();

            Map<String, String> singleAnsMap = new HashMap<>();
            Map<String, String> multiAnsMap = new HashMap<>();
            Map<String, String> judgmentAnsMap = new HashMap<>();
            Map<String, String> blanksAnsMap = new HashMap<>();
            Map<String, String> abstractAnsMap = new HashMap<>();

            QuestionTypeRespModel mQuesModel = null;
            String concatenatedAns = ""; // 连接后的答案
            int len = mExamQuesList.size();
            for(int i = 0; i < len; i++) {
                mQuesModel = mExamQuesList.get(i);
                // ansCount is parsed for every question, short answers included, so each question
                // needs a numeric ansCount or the whole submit fails into the catch.
                concatenatedAns = onConcatAns(mQuesAnsArr[i], mQuesModel.getQuestion().getTypeId(), Integer.parseInt(mQuesModel.getQuestion().getAnsCount()));

                // Each answer is keyed by question id as a string in its type's map, so a repeated
                // id keeps only its last answer.
                switch (mExamQuesList.get(i).getQuestion().getTypeId()) {
                    case "1":
                        singleAnsMap.put(String.valueOf(mQuesModel.getQuestion().getQuesId()), concatenatedAns);
                        break;
                    case "2":
                        multiAnsMap.put(String.valueOf(mQuesModel.getQuestion().getQuesId()), concatenatedAns);
                        break;
                    case "3":
                        judgmentAnsMap.put(String.valueOf(mQuesModel.getQuestion().getQuesId()), concatenatedAns);
                        break;
                    case "4":
                        blanksAnsMap.put(String.valueOf(mQuesModel.getQuestion().getQuesId()), concatenatedAns);
                        break;
                    case "5":
                        abstractAnsMap.put(String.valueOf(mQuesModel.getQuestion().getQuesId()), concatenatedAns);
                        break;
                }
            }

            OnlineExamScoreReqModel mReq = new OnlineExamScoreReqModel();
            // An empty test id or history id is sent as "0" through parse2LawfulParam.
            mReq.setTestId(parse2LawfulParam(mExamQuesRespModel.getTestId()));
            mReq.setAccountId(String.valueOf(mAccountId));
            mReq.setServiceId(String.valueOf(mServiceId));
            mReq.setAccountItemId(String.valueOf(mAccountItemId));
            mReq.setKnowledgeId(String.valueOf(mKnowledgeId));
            mReq.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            // Reads the record id from the question-list response, so this works only after
            // onProcessExamQuesResp has stored mExamQuesRespModel.
            mReq.setExamTestRecord(String.valueOf(mExamQuesRespModel.getExamTestRecord().getId()));
            mReq.setHis_id(parse2LawfulParam(mExamQuesRespModel.getHis_id()));
            mReq.setVersion(3);
            mReq.setSingleAnswers(singleAnsMap);
            mReq.setMutiAnswers(multiAnsMap);
            mReq.setJudgmentAnswers(judgmentAnsMap);
            mReq.setBlanksAnswers(blanksAnsMap);
            mReq.setAbstractAnswers(abstractAnsMap);

            OptionalRequestParams optionalParams = new OptionalRequestParams();
            optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            optionalParams.setKeyOfJsonData("data");
            RequestWrapper requestWrapper = RequestWrapper.newInstance(StringUtil.getUrlByRes(mContext, R.string.URL_CommitTestV3), mReq, optionalParams);
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(OnlineExamScoreRespModel.class, null, null);
            // A success response sets mIsAlreadySubmitedAns in onResponseSucceed before the score
            // dialog opens.
            mMVPView.onSendRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(mContext, "提交答案失败,请重试");
        }
    }

    /**
     * 把一道题的多个答案连成一个字符串
     * @param mQuesAns 存储答案数据的信息
     * @param quesTypeId 题目类型
     * @param n 题目答案数量
     */
    private String onConcatAns(ExamQuesAns mQuesAns, String quesTypeId, int n) {
        // n must not exceed the slot array length; an unknown type returns an empty string.
        StringBuilder sb = new StringBuilder("");
        switch (quesTypeId) {
            case "1":
            case "2":
            case "3":
                // Choice types join filled slots with no separator, so slots A, null, C, null with
                // n 4 give "AC".
                for(int i = 0; i < n; i++) {
                    if(!TextUtils.isEmpty(mQuesAns.getAnsArr()[i])) {
                        sb.append(mQuesAns.getAnsArr()[i]);
                    }
                }
                break;
            case "4":
                // Fill-blank keeps every position, empty ones included, separated by commas: x,
                // null, z with n 3 give "x,,z".
                for(int i = 0; i < n; i++) {
                    String ans = mQuesAns.getAnsArr()[i];
                    if(TextUtils.isEmpty(ans)) {
                        ans = "";
                    }
                    sb.append(ans);
                    if(i < n - 1) {
                        sb.append(",");
                    }
                }
                break;
            case "5":
                // A short answer sends slot 0 only and ignores n.
                String ans = mQuesAns.getAnsArr()[0];
                if(!TextUtils.isEmpty(ans)) {
                    sb.append(ans);
                }
                break;
        }
        return sb.toString();
    }

    /**
     * 显示确认交卷的对话框
     */
    private void showConfirmToSubmitAnsMsgDialog() {
        // mDialog is captured by the listener, which dismisses it first; OK then starts
        // onSubmitExamAns, and cancel does nothing more.
        try {
            Dialog1 mDialog = new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            mDialog.setTitleContent("确认交卷吗?");
            mDialog.setMsgContent("");
            mDialog.setShowMsgContentTxtView(false);
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener() {
                @Override
                public void onCancelClick(Object... args) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    onSubmitExamAns();
                }
            });
            // The tag separates this confirm dialog from the unanswered-questions one shown
            // through the same fragment manager.
            mDialog.show(((FragmentActivity)mContext).getFragmentManager(), "Dialog1-ConfirmToSubmit");
        } catch (Exception e) {
            ToastManager.show(mContext, "交卷失败,请重试");
            e.printStackTrace();
        }
    }

    /**
     * 显示有未做的题目的对话框
     */
    private void showSubmitWithNoAnsQuesMsg() {
        try {
            Dialog1 mDialog = new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            // The title shows the unanswered total from the map, which includes questions whose
            // type has no sheet cell.
            mDialog.setTitleContent("您还有" + mNoAnsExamQuesIdMap.size() + "道题未做");
            mDialog.setMsgContent("确认交卷吗?");
            mDialog.setShowMsgContentTxtView(true);
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener() {
                @Override
                public void onCancelClick(Object... args) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    onSubmitExamAns();
                }
            });
            mDialog.show(((FragmentActivity)mContext).getFragmentManager(), "Dialog1-NoAnsQues");
        } catch (Exception e) {
            ToastManager.show(mContext, "交卷失败,请重试");
            e.printStackTrace();
        }
    }

    /**
     * 显示人工阅卷提示的对话框
     */
    private void onShowManualMarkToast() {
        // Both the OK button and any failure while showing the dialog return to the previous
        // activity, so the finished exam is always left.
        try {
            Dialog3 mDialog = new Dialog3();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            mDialog.setTitleContent("提示");
            mDialog.setMsgContent("请等待后台批阅后查看成绩");
            mDialog.setBtnListener(new Dialog3.DialogBtnClickListener() {
                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    mMVPView.onGobackToPrevActivity();
                }
            });
            mDialog.show(((FragmentActivity)mContext).getFragmentManager(), "Dialog3-ManualMark");
        } catch (Exception e) {
            ToastManager.show(mContext, "获取得分信息失败");
            mMVPView.onGobackToPrevActivity();
        }
    }
    /**
     * 显示自动阅卷提示的对话框
     */
    private void onShowAutoMarkToast(String total, String mark, String unmark, String score) {
        try {
            Dialog2 mDialog2 = new Dialog2();
            mDialog2.setLayoutResId(R.layout.layout_fragment_dialog2);
            mDialog2.setTitleContent("提示");
            // Empty or null counts show as "0道".
            mDialog2.setTotalNum(parse2LawfulParam(total) + "道");
            mDialog2.setReadNum(parse2LawfulParam(mark) + "道");
            mDialog2.setNoReadNum(parse2LawfulParam(unmark) + "道");
            score = parse2LawfulParam(score);
            // A score without a decimal point gets the unit appended as it is. Otherwise it is
            // rounded to hundredths: "85.50" gives 8550, which splits into 85 and 50 and shows as
            // "85.5分", while "85.00" shows as "85分".
            if(score.indexOf(".") == -1) {
                score += "分";
            } else {
                // When the hundredths are not a multiple of ten, the original text is kept, so
                // "85.25" and "85.123" are shown unchanged with the unit. A non-numeric score
                // throws into the catch, which toasts and goes back.
                int scoreExpIn100 = (int) Math.round(Double.parseDouble(score) * 100);
                int scoreInt = scoreExpIn100 / 100;
                int scoreDecimal = scoreExpIn100 % 100;
                if(scoreDecimal == 0) {
                    score = scoreInt + "分";
                } else if(scoreDecimal % 10 == 0) {
                    score = scoreInt + "." + (scoreDecimal / 10) + "分";
                } else {
                    score += "分";
                }
            }
            mDialog2.setScore(score);
            mDialog2.setBtnListener(new Dialog2.DialogBtnClickListener() {
                @Override
                public void onOkClick(Object... args) {
                    mDialog2.dismiss();
                    mMVPView.onGobackToPrevActivity();
                }
            });
            mDialog2.show(((FragmentActivity)mContext).getFragmentManager(), "Dialog2-AutoMark");
        } catch (Exception e) {
            ToastManager.show(mContext, "获取得分信息失败");
            mMVPView.onGobackToPrevActivity();
        }
    }

    /**
     * 显示重复提交的提示信息
     */
    private void onShowHasSubmitedAnsMsg() {
        // Shown in place of a second submit; OK, or a failure while showing the dialog, returns to
        // the previous activity.
        try {
            Dialog3 mDialog = new Dialog3();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            mDialog.setTitleContent("提示");
            mDialog.setMsgContent("已经交卷成功,请勿重复提交");
            mDialog.setBtnListener(new Dialog3.DialogBtnClickListener() {
                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    mMVPView.onGobackToPrevActivity();
                }
            });
            mDialog.show(((FragmentActivity)mContext).getFragmentManager(), "Dialog3-AbortRepeatSubmit");
        } catch (Exception e) {
            ToastManager.show(mContext, "已经交卷成功,请勿重复提交");
            mMVPView.onGobackToPrevActivity();
            e.printStackTrace();
        }
    }

    /**
     * 把可能非法的String字符串转为合法String字符串
     */
    private String parse2LawfulParam(String s) {
        // Null and empty strings both become "0", and any other text passes through unchanged.
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    /**
     * 判断是否可以提交答案
     */
    public boolean isAbleToSubmitAns() {
        // Debounce: a call passes only when more than 500 ms have passed since the last passing
        // call, and a rejected call does not move the timestamp. Calls at 0 ms and 300 ms after a
        // pass fail and succeed respectively only once 500 ms is exceeded, so a call at 600 ms
        // passes again.
        long now = System.currentTimeMillis();
        if(((now - mLastAnsSubmitTime) > DEFAULT_SHAKE_INTERVAL)) {
            mLastAnsSubmitTime = now;
            return true;
        }
        return false;
    }

    /**
     * 滑动到开始的index
     */
    public void onScrollToSpecifyQuesItemRow(int position) {
        try {
            // Offset 0 puts the row at the top of the grid, and rebinding it lets the adapter
            // redraw that cell's state.
            mGridLayoutManager.scrollToPositionWithOffset(position, 0);
            mOnLineExamAnsSheetAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滑动到某一行的开始
     */
    public void onScrollToSpecifyQuesItem(int position) {
        // Scrolls only far enough to make the row visible. Unlike the row variant it has no try
        // block, so the grid must already exist.
        mGridLayoutManager.scrollToPosition(position);
        mOnLineExamAnsSheetAdapter.notifyItemChanged(position);
    }

    /**
     * 从本地试卷考试Index到真实答题卡下标的转换
     */
    public int getRealAnsSheetPosition(int localExamIndex) {
        // Depends on pager order being grouped by type 1 to 5. Each known type present before the
        // question's group adds one title row. For example, with 3 single, 0 multiple and 2
        // judgment questions, index 3 gets 1 + 1 + 3 = 5 (rows: title 0, singles 1 to 3, title 4,
        // judgment 5).
        int flagIndex = 1;
        if(localExamIndex >= 0 && localExamIndex < mSingleChooseQuesCount) {
            return flagIndex + localExamIndex;
        } else if(localExamIndex >= mSingleChooseQuesCount && localExamIndex < (mSingleChooseQuesCount + mMultiChooseQuesCount)) {
            // The starting 1 covers the group's own title row; only types that have questions add
            // a row for an earlier title.
            if(mSingleChooseQuesCount > 0) {
                flagIndex += 1;
            }
            return flagIndex + localExamIndex;
        } else if(localExamIndex >= (mSingleChooseQuesCount + mMultiChooseQuesCount) && localExamIndex < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount)) {
            if(mSingleChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mMultiChooseQuesCount > 0) {
                flagIndex += 1;
            }
            return flagIndex + localExamIndex;
        } else if(localExamIndex >= (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount) &&
                localExamIndex < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount)) {
            if(mSingleChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mMultiChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mJudgmentChooseQuesCount > 0) {
                flagIndex += 1;
            }
            return flagIndex + localExamIndex;
        } else if(localExamIndex >= (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount) &&
                localExamIndex < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount + mShortAnsQuesCount)) {
            if(mSingleChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mMultiChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mJudgmentChooseQuesCount > 0) {
                flagIndex += 1;
            }
            if(mFillblankQuesCount > 0) {
                flagIndex += 1;
            }
            return flagIndex + localExamIndex;
        }
        // An index outside all type ranges, including a negative one, returns 1, the first row
        // after the first title.
        return flagIndex;
    }

    /*********************************setter/getter*********************************/

    public List<QuestionTypeRespModel> getExamQuesList() {
        // The question list in pager order, or null before the first response.
        return mExamQuesList;
    }

    public void setExamQuesList(List<QuestionTypeRespModel> mExamQuesList) {
        this.mExamQuesList = mExamQuesList;
    }

    public ExamQuesAns[] getQuesAnsArr() {
        return mQuesAnsArr;
    }

    /**
     * A replacement array must match mExamQuesList in length and order, because onAnsUpdate and
     * onSubmitExamAns index it by pager position.
     */
    public void setQuesAnsArr(ExamQuesAns[] mQuesAnsArr) {
        this.mQuesAnsArr = mQuesAnsArr;
    }

    public SingleQuesPageFragment.OnAnsUpdateListener getOnAnsUpdateListener() {
        return mOnAnsUpdateListener;
    }

    public void setOnAnsUpdateListener(SingleQuesPageFragment.OnAnsUpdateListener mOnAnsUpdateListener) {
        this.mOnAnsUpdateListener = mOnAnsUpdateListener;
    }

    public ViewPager getExamQuesViewPager() {
        return mExamQuesViewPager;
    }

    /**
     * The pager set here gets the adapter and page listener only later, in onCreateExamQuesPage.
     */
    public void setExamQuesViewPager(ViewPager mExamQuesViewPager) {
        this.mExamQuesViewPager = mExamQuesViewPager;
    }

    public boolean isAlreadySubmitedAns() {
        return mIsAlreadySubmitedAns;
    }

    /**
     * Set to true by onResponseSucceed for a score response; onTryToSubmitExamAns reads it to
     * block a second submit.
     */
    public void setIsAlreadySubmitedAns(boolean mIsAlreadySubmitedAns) {
        this.mIsAlreadySubmitedAns = mIsAlreadySubmitedAns;
    }

    public List<OnLineAnsSheetItemData> getTotalQuesList() {
        return mTotalQuesList;
    }

    /**
     * mTotalQuesList must stay in the row order that getRealAnsSheetPosition computes, since
     * onSetDataWithUpdateFragment reads the in-type index by that row.
     */
    public void setTotalQuesList(List<OnLineAnsSheetItemData> mTotalQuesList) {
        this.mTotalQuesList = mTotalQuesList;
    }

    public TextView getAnsSheetHeaderTxtView() {
        return mAnsSheetHeaderTxtView;
    }

    public void setAnsSheetHeaderTxtView(TextView mAnsSheetHeaderTxtView) {
        this.mAnsSheetHeaderTxtView = mAnsSheetHeaderTxtView;
    }

    public RecyclerView getAnsSheetContentRecyclerView() {
        return mAnsSheetContentRecyclerView;
    }

    public void setAnsSheetContentRecyclerView(RecyclerView mAnsSheetContentRecyclerView) {
        this.mAnsSheetContentRecyclerView = mAnsSheetContentRecyclerView;
    }

    /**
     *  通过当前题目下标从考试试卷列表中查找题目类型
     */
    public String getNowQuesTypeName(int index) {
        // Uses the same cumulative type-count boundaries as getRealAnsSheetPosition; an index
        // outside every range gives an empty name.
        String name = "";
        if(index >= 0 && index < mSingleChooseQuesCount) {
            name = "单选题";
        } else if(index >= mSingleChooseQuesCount && index < (mSingleChooseQuesCount + mMultiChooseQuesCount)) {
            name = "多选题";
        } else if(index >= (mSingleChooseQuesCount + mMultiChooseQuesCount) && index < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount)) {
            name = "判断题";
        } else if(index >= (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount) &&
                index < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount)) {
            name = "填空题";
        } else if(index >= (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount) &&
                index < (mSingleChooseQuesCount + mMultiChooseQuesCount + mJudgmentChooseQuesCount + mFillblankQuesCount + mShortAnsQuesCount)) {
            name = "简答题";
        }
        return name;
    }
}
