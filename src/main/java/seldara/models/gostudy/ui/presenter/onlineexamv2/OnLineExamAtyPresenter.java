package seldara.models.gostudy.ui.presenter.onlineexamv2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.orhanobut.logger.Logger;
import com.sothree.slidinguppanel.library.SlidingUpPanelLayout;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
import seldara.models.gostudy.network.respmodels.QuestionChildRespModel;
import seldara.models.gostudy.network.respmodels.QuestionListRespModel;
import seldara.models.gostudy.network.respmodels.QuestionMyAnswerRespModel;
import seldara.models.gostudy.network.respmodels.QuestionRespModel;
import seldara.models.gostudy.network.respmodels.QuestionTypeRespModel;
import seldara.models.gostudy.network.respmodels.bean.QuestionGroupModel;
import seldara.models.gostudy.ui.adapter.onlineexamv2.OnLineExamAnsSheetAdapter;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog1;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog2;
import seldara.models.gostudy.ui.dialog.onlineexamv2.Dialog3;
import seldara.models.gostudy.ui.fragment.onlineexamv2.SingleQuesPageFragment;
import seldara.models.gostudy.ui.views.onlineexamv2.OnLineExanAtyView;

/**
 * Keeps all exam state for one screen. The Context must be a FragmentActivity, because init and
 * every dialog cast it to reach a fragment manager.
 */
public class OnLineExamAtyPresenter {
    // UI引用
    private OnLineExanAtyView mMVPView;
    /**
     * Used for toasts, resource URL lookup and the FragmentActivity casts in init and the dialogs.
     */
    private Context mContext;
    /**
     * Built in init, before any data exists. getCount reads currentQuesList, so the adapter is
     * only attached to the pager after the paper response has been flattened.
     */
    private OnLineExamQuesAdapter mAdapter;
    /**
     * One instance is shared by every question page, so all answer edits pass through the same
     * update path.
     */
    private SingleQuesPageFragment.OnAnsUpdateListener mOnAnsUpdateListener;
    /**
     * Shared by every page for its "next" button: it moves forward one page, or from the last page
     * jumps back to the first unanswered question.
     */
    private NextPageClickListener mNextPageClickListener;
    private String TAG = "OnLineExamAtyPresenter";

    // 数据&状态
    private final static long DEFAULT_TEST_ID = 0L;
    private final static long DEFAULT_ACCOUNT_ID = 0L;
    private final static long DEFAULT_ACCOUNT_ITEM_ID = 0L;
    private final static long DEFAULT_SERVICE_ID = 0L;
    private final static long DEFAULT_KNOWLEDGE_ID = 0L;
    private final static long DEFAULT_RECORD_ID = 0L;
    /**
     * Sent with the paper request. On submit, only the paper response's own test id is sent, not
     * this field.
     */
    private long mTestId = DEFAULT_TEST_ID;
    private long mAccountId = DEFAULT_ACCOUNT_ID;
    private long mAccountItemId = DEFAULT_ACCOUNT_ITEM_ID;
    private long mServiceId = DEFAULT_SERVICE_ID;
    private long mKnowledgeId = DEFAULT_KNOWLEDGE_ID;
    /**
     * Read from the "exam_record_id" extra and sent as the exam test record id of the paper
     * request.
     */
    private long mExamRecordId = DEFAULT_RECORD_ID;
    private String mExamName = "未知";
    /**
     * Each type has a pair of fields: a flag that stays true until the first question id of that
     * type has been looked up once, and the cached id, where -1 means no question of that type was
     * found.
     */
    private boolean isFirstSingleChoose = true;
    private int mFirstSingleChooseQuesId = -1;
    private boolean isFirstMultiChoose = true;
    private int mFirstMultiChooseQuesId = -1;
    private boolean isFirstJudgment = true;
    private int mFirstJudgmentQuesId = -1;
    private boolean isFirstFillblank = true;
    private int mFirstFillblankQuesId = -1;
    private boolean isFirstShortAns = true;
    private int mFirstShortAnsQuesId = -1;
    private boolean isFirstCompIntegrated = true;
    private int mFirstCompIntegratedQuesId = -1;
    /**
     * The per-question entries exactly as the server returned them. A composite entry still holds
     * its children here.
     */
    private List<QuestionTypeRespModel> mExamQuesList;
    /**
     * The flattened list. Its index is the page index and also the index into mQuesAnsArr and
     * mAnsOrNotRecordArr.
     */
    private ArrayList<QuestionGroupModel> currentQuesList;
    /**
     * Previously saved answers keyed by topic id. Lookups use a question id as the key, so the two
     * ids must match for a saved answer to be found.
     */
    private SparseArray<QuestionMyAnswerRespModel> topicArrays = new SparseArray<>();
    /**
     * One ExamQuesAns per flattened question. Pages receive the element directly, and the update
     * listener writes into its answer slots by index.
     */
    private ExamQuesAns[] mQuesAnsArr = null;
    /**
     * Number of non-empty answer slots per question. Restored answers set it to 1 whatever the
     * number of blanks, while live edits store the real count.
     */
    private int[] mAnsOrNotRecordArr = null;
    private final static long DEFAULT_SHAKE_INTERVAL = 500L;// 提交答案防抖间隔, 500ms内只执行一次
    /**
     * Starts at 0, so the first isAbleToSubmitAns call always passes.
     */
    private long mLastAnsSubmitTime = 0;
    /**
     * Set to true once a score response is received. onTryToSubmitExamAns checks it so a second
     * submit only shows a notice.
     */
    private boolean mIsAlreadySubmitedAns = false;
    private Runnable mExamTimeDowncountRunnable = null;
    /**
     * Kept after loading because submission reads the test id, the history id and the exam record
     * id from it, and the timer start reads the remaining time from it.
     */
    private QuestionListRespModel mExamQuesRespModel;

    private ViewPager mExamQuesViewPager;
    private SlidingUpPanelLayout mSlidingUpPanelLayout;
    /**
     * Every value put in is true, so only the key set matters. Its size is the count shown in the
     * "unanswered" submit dialog, and a missing key marks a question as answered on the sheet.
     */
    private Map<String, Boolean> mNoAnsExamQuesIdMap;// 存放未答题目id(左下脚答题卡)
    /**
     * Rows of the answer-sheet grid: for each type in first-seen order, one title row followed by
     * that type's question items.
     */
    private List<OnLineAnsSheetItemData> mTotalQuesList;
    private TextView mAnsSheetHeaderTxtView;
    private RecyclerView mAnsSheetContentRecyclerView;
    // 答题卡分类
    private int mSingleChooseQuesCount = 0;
    private int mMultiChooseQuesCount = 0;
    private int mJudgmentChooseQuesCount = 0;
    private int mFillblankQuesCount = 0;
    private int mShortAnsQuesCount = 0;
    private int mCompChooseQuesCount = 0;
    private OnLineExamAnsSheetAdapter mOnLineExamAnsSheetAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Group type ids in the order they first appear in the paper. This order decides the order of
     * the sheet sections.
     */
    private List<String> mQuesTypeInfo_typeList = Collections.synchronizedList(new ArrayList<String>());// 试卷包含题的类型(如选择、填空等)(非控制台题目类别)
    /**
     * Distinct child type ids found under composite questions. It is filled while the sheet is
     * built.
     */
    private List<String> mQuesTypeInfo_childTypeList = Collections.synchronizedList(new ArrayList<String>());// 综合题的子题类型
    /**
     * Group type id to question count. The LinkedHashMap keeps first-seen order, which both
     * getRealAnsSheetPosition and getNowQuesTypeName rely on to lay sections end to end.
     */
    private LinkedHashMap<String, Integer> mQuesTypeInfo_countList = new LinkedHashMap<String, Integer>();// 各类的题的数量


    /**
     * Creates the listeners and the pager adapter immediately. No data is loaded until reqExamData
     * is called.
     */
    public OnLineExamAtyPresenter(OnLineExanAtyView MVPView, Context context) {
        this.mMVPView = MVPView;
        this.mContext = context;
        init();
    }

    /**
     * Creates the listener before the adapter. The adapter's pages receive mOnAnsUpdateListener
     * and mNextPageClickListener when they are created.
     */
    private void init(){
        initExamAnsUpdateListener();
        mNextPageClickListener = new NextPageClickListener();
        mAdapter = new OnLineExamQuesAdapter(((FragmentActivity) mContext).getSupportFragmentManager());
    }

    /**
     * Builds the callback that pages call with (type id, page index, slot index, value). The slot
     * index selects an option letter, a blank or the single short-answer slot.
     */
    private void initExamAnsUpdateListener(){
        mOnAnsUpdateListener = new SingleQuesPageFragment.OnAnsUpdateListener() {

            @Override
            public void onAnsUpdate(String quesTypeId, int quesIndex,int ansChoiceIndex,String ansChoice) {
                /**内存存答案数据*/
                mQuesAnsArr[quesIndex].setType(quesTypeId);// 题目类型
                // How many leading slots are scanned below. It stays 0 for an unknown type id,
                // which records the question as having no answers.
                int ansCount = 0;// 需检查的答案个数
                switch (quesTypeId) {
                    case "1":// 单选题
                    case "3":// 判断题
                        // 先清除原来的答案
                        Arrays.fill(mQuesAnsArr[quesIndex].getAnsArr(), null);
                        // The array was cleared first, so only the new choice remains. For
                        // example, changing a single choice from B to C leaves just slot 2 set.
                        mQuesAnsArr[quesIndex].getAnsArr()[ansChoiceIndex] = ansChoice;
                        // Only single choice and judgment auto-advance after a pick. On the last
                        // page isNextQuesPage shows a toast instead.
                        if (isNextQuesPage()) {
                            // Refreshing first matters: getItemPosition returns POSITION_NONE, so
                            // every live page is re-instantiated and re-bound with the current
                            // answers before the slide.
                            mAdapter.notifyDataSetChanged();
                            onSlideToNextQuesPage();//滑到下一页
                        }
                        // The declared answer count is a string, and parsing it throws for
                        // non-numeric text.
                        ansCount = Integer.parseInt((currentQuesList.get(quesIndex).getQuestion()).getAnsCount());
                        break;
                    case "2":// 多选题
                        mQuesAnsArr[quesIndex].getAnsArr()[ansChoiceIndex] = ansChoice;
                        // Every option slot is scanned, because a multi-choice answer can sit at
                        // any letter index.
                        ansCount = mQuesAnsArr[quesIndex].getAnsArr().length;// 注:多选检查全部选项
                        break;
                    case "4":// 填空题
                        mQuesAnsArr[quesIndex].getAnsArr()[ansChoiceIndex] = ansChoice;
                        // One slot per blank. For example, a question with three blanks scans
                        // slots 0 to 2.
                        ansCount = Integer.parseInt((currentQuesList.get(quesIndex).getQuestion()).getAnsCount());
                        break;
                    case "5":// 简答题
                        mQuesAnsArr[quesIndex].getAnsArr()[ansChoiceIndex] = ansChoice;
                        ansCount = 1;
                        break;
                    default:
                        break;
                }

                /**维护本地题目的答案数据记录表(mAnsOrNotRecordArr)--因为填空题一道题可能有多个空,根据已作答个数，方便判断*/
                int ansChoiceCount = 0;
                // Counts filled slots among the first ansCount. For example, three blanks holding
                // "x", null and "y" give 2.
                for (int i = 0; i < ansCount; i++) {
                    if(!TextUtils.isEmpty(mQuesAnsArr[quesIndex].getAnsArr()[i])) {
                        ansChoiceCount++;// 有答题
                    }
                }
                // 更新题目答案记录表
                mAnsOrNotRecordArr[quesIndex] = ansChoiceCount;

                /**更新内存存的所有未做的题目ID数据(mNoAnsExamQuesIdMap)*/
                switch (quesTypeId) {
                    case "1":// 单选题
                    case "2":// 多选题
                    case "3":// 判断题
                        if(ansChoiceCount > 0){
                            mNoAnsExamQuesIdMap.remove(String.valueOf((currentQuesList.get(quesIndex).getQuestion()).getQuesId()));// 移除该无答案的题目ID
                        }else{
                            mNoAnsExamQuesIdMap.put(String.valueOf((currentQuesList.get(quesIndex).getQuestion()).getQuesId()), true);// 无答题:加入无答题集合
                        }
                        break;
                    case "4":// 填空题
                    case "5":// 简答题
                        // 分空作答: 每个空都有答案,即可认为已答题
                        if(ansChoiceCount >= ansCount){// 该已作答题目的全部空都已作答成功
                            mNoAnsExamQuesIdMap.remove(String.valueOf((currentQuesList.get(quesIndex).getQuestion()).getQuesId()));// 移除该题目ID
                        }else{
                            mNoAnsExamQuesIdMap.put(String.valueOf((currentQuesList.get(quesIndex).getQuestion()).getQuesId()), true);// 无答题:加入无答题集合
                        }
                        break;
                }

                /**根据该题目答题记录变化，更新答题卡内容*/
                // 根据当前页的位置更新答题卡对应题目条目信息
                int currentPosition = getRealAnsSheetPosition(quesIndex);
                mOnLineExamAnsSheetAdapter.notifyItemChanged(currentPosition);// 更新答题卡(左下脚答题卡)
            }
        };
    }

    // 是否还有下一页
    private boolean isNextQuesPage(){
        boolean result = true;
        int curPage = mExamQuesViewPager.getCurrentItem();
        if((curPage) < currentQuesList.size() - 1){
            result = true;
        }else{
            result = false;
            ToastManager.show(mContext, "已是最后一题");
        }
        return result;
    }

    /** 跳转到下一页 */
    private boolean onSlideToNextQuesPage() {
        boolean result = true;
        try {
            if ((mExamQuesViewPager.getCurrentItem()) < currentQuesList.size() - 1) {
                result = true;
                mExamQuesViewPager.setCurrentItem(mExamQuesViewPager.getCurrentItem()+1);
            } else {// 已是最后一题
                result = false;
                ToastManager.show(mContext, "已是最后一题");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /** 请求获取考试信息 */
    public void reqExamData(Intent intent) {
        try {
            mTestId = intent.getExtras().getLong("testId", DEFAULT_TEST_ID);
            mAccountId = intent.getExtras().getLong("accountId", DEFAULT_ACCOUNT_ID);
            mAccountItemId = intent.getExtras().getLong("accountItemId", DEFAULT_ACCOUNT_ITEM_ID);
            mServiceId = intent.getExtras().getLong("serviceId", DEFAULT_SERVICE_ID);
            mKnowledgeId = intent.getExtras().getLong("knowledgeId", DEFAULT_KNOWLEDGE_ID);
            mExamRecordId = intent.getExtras().getLong("exam_record_id", DEFAULT_RECORD_ID);// 历史考试查详情
            mExamName = intent.getExtras().getString("exam_test_title", "考试详情");
            QuestionListReqModel requestModel = new QuestionListReqModel();
            requestModel.setTestId(mTestId);
            requestModel.setAccountId(mAccountId);
            requestModel.setAccountItemId(mAccountItemId);
            requestModel.setServiceId(mServiceId);
            requestModel.setKnowledgeId(mKnowledgeId);
            requestModel.setType("test");
            requestModel.setExamTestRecordId(mExamRecordId);
            // The token comes from the stored user info. It is loaded fresh for each request.
            requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

            // 可选参数设置
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            params.setKeyOfJsonData("data");
            params.setTimeoutValues(new int[] { -1, 20000 });
            RequestWrapper requestWrapper = RequestWrapper.newInstance(
                    StringUtil.getUrlByRes(mContext, R.string.URL_GetTestV3), requestModel, params);

            // Tells the network layer to parse the reply into QuestionListRespModel. That is what
            // onProcessExamQuesResp casts it to.
            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(QuestionListRespModel.class, null, null);
            mMVPView.onSendRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the request model's class, because both the paper request and the score
     * submission return here.
     */
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isChanged) {
        try {
            if (requestModel instanceof QuestionListReqModel) {// 获取试卷数据
                onProcessExamQuesResp(responseModel);
            } else if (requestModel instanceof OnlineExamScoreReqModel) {// 提交答案后获取试卷得分
                // 标记已提交答案, 防止重复提交
                setIsAlreadySubmitedAns(true);
                onProcessExamScoreResp(responseModel);
            } else {
                // A response for any other request type hides the loading view and reports an
                // error.
                mMVPView.onDismissLoadingView();
                ToastManager.show(mContext, "考试出错了,请联系管理员");
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * Every failure gets the same toast, whatever the request type or access result.
     */
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        try {
            ToastManager.show(mContext, "考试出错了,请联系管理员");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 处理试卷数据返回 */
    private void onProcessExamQuesResp(ResponseModel resp) {
        try {
            mExamQuesRespModel = (QuestionListRespModel) resp;
            mExamQuesList = mExamQuesRespModel.getQuestion();
            List<QuestionMyAnswerRespModel> topicList = mExamQuesRespModel.getTopicList();

            // currentQuesList填充
            fillGroupQues();

            // Both arrays take the flattened size, so index i refers to the same question in every
            // structure.
            mQuesAnsArr = new ExamQuesAns[currentQuesList.size()];
            mAnsOrNotRecordArr = new int[currentQuesList.size()];
            Arrays.fill(mAnsOrNotRecordArr, 0);

            // Saved answers exist when reopening an exam. Otherwise each question just gets an
            // empty ExamQuesAns.
            if (null != topicList && topicList.size() > 0) {
                for (QuestionMyAnswerRespModel tmp : topicList) {
                    // Indexed by topic id so each flattened question can find its saved answer in
                    // constant time.
                    topicArrays.put(tmp.getTopicId(), tmp);
                }

                for (int i = 0; i < currentQuesList.size(); i++) {
                    QuestionGroupModel quesGroup = currentQuesList.get(i);
                    String quesType = quesGroup.getQuestion().getTypeId();
                    ExamQuesAns quesAns = new ExamQuesAns();
                    quesAns.setType(quesType);
                    QuestionMyAnswerRespModel answer = topicArrays.get(quesGroup.getQuestion().getQuesId());
                    if (null != answer && null != answer.getAnswer() && !TextUtils.isEmpty(answer.getAnswer())) {
                        // 填充答案(可作答记录)数据
                        mAnsOrNotRecordArr[i] = 1;
                        String jsonAnswer = answer.getAnswer();
                        switch (quesType) {
                            case "1":// 单选题
                                // The first letter found, checked in A-to-D order, wins. For
                                // example, a saved "C" fills slot 2 only.
                                if (jsonAnswer.contains("A")) {
                                    quesAns.getAnsArr()[0] = "A";
                                } else if (jsonAnswer.contains("B")) {
                                    quesAns.getAnsArr()[1] = "B";
                                } else if (jsonAnswer.contains("C")) {
                                    quesAns.getAnsArr()[2] = "C";
                                } else if (jsonAnswer.contains("D")) {
                                    quesAns.getAnsArr()[3] = "D";
                                }
                                break;
                            case "2":// 多选题
                                // Letters are checked independently, so a saved "AC" fills slots 0
                                // and 2.
                                if (jsonAnswer.contains("A")) {
                                    quesAns.getAnsArr()[0] = "A";
                                }
                                if (jsonAnswer.contains("B")) {
                                    quesAns.getAnsArr()[1] = "B";
                                }
                                if (jsonAnswer.contains("C")) {
                                    quesAns.getAnsArr()[2] = "C";
                                }
                                if (jsonAnswer.contains("D")) {
                                    quesAns.getAnsArr()[3] = "D";
                                }
                                break;
                            case "3":// 判断题
                                // "正确" goes to slot 0 and "错误" to slot 1. onConcatAns maps these
                                // back to A and B.
                                if (jsonAnswer.contains("正确")) {
                                    quesAns.getAnsArr()[0] = "正确";
                                }else if(jsonAnswer.contains("错误")){
                                    quesAns.getAnsArr()[1] = "错误";
                                }
                                break;
                            case "4":// 填空题
                                // Blank answers are stored joined by this fixed separator. Part k
                                // fills slot k, and empty parts leave their slot null.
                                String[] blankFillAnsArr = jsonAnswer.split("8E67032ACD211D9D");
                                for (int k = 0; k < blankFillAnsArr.length; k++) {
                                    if(!TextUtils.isEmpty(blankFillAnsArr[k])){
                                        quesAns.getAnsArr()[k] = blankFillAnsArr[k];// 填空题
                                    }
                                }
                                break;
                            case "5":// 简答题
                                // The whole saved text becomes the single short-answer slot.
                                quesAns.getAnsArr()[0] = jsonAnswer;
                                break;
                        }
                        mQuesAnsArr[i] = quesAns;
                    } else {// 未答题
                        // Questions without a saved answer still get an object with its type set,
                        // so later edits can write into it.
                        mQuesAnsArr[i] = quesAns;
                    }
                }
            } else {
                // With no saved answers at all, the objects are created without a type. The update
                // listener sets it on the first edit.
                for (int i = 0; i < currentQuesList.size(); i++) {
                    ExamQuesAns quesAns = new ExamQuesAns();
                    mQuesAnsArr[i] = quesAns;
                }
            }

            // 初始化未做题集合(并构建答题卡数据)
            initNoAnsExamQuesIdArr();

            // 创建试题页面
            onCreateExamQuesPage();

            // 初始化考试剩余时间
            // 服务器返回的剩余时间为0时, 使用该测试的考试总时间作为剩余时间; 反之使用返回的剩余时间
            if (mExamQuesRespModel.getExamTestRecord().getOverplusTime() == 0){
                mMVPView.onInitExamTimeDowncount((int)mExamQuesRespModel.getTest().getTesttime()*60);
            } else{
                mMVPView.onInitExamTimeDowncount(mExamQuesRespModel.getExamTestRecord().getOverplusTime());
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(mContext, "考试出错了,请联系管理员");
        }
    }

    /**
     * Expands each composite question (type "7") into one entry per child, and copies every other
     * question into the same child model so pages deal with one type. Group type id holds the
     * parent's type: "7" for children, and the question's own type otherwise.
     */
    private void fillGroupQues() {
        currentQuesList = new ArrayList<>();
        int groupQuesIndex = 0;
        for (int i = 0; i < mExamQuesList.size(); i++) {
            QuestionTypeRespModel typeQues = mExamQuesList.get(i);
            if (typeQues.getQuestion().getTypeId().equals("7")) {// 综合题的题目分类
                // One counter step per composite question. With two composites, the children of
                // the first get group index 1 and those of the second get 2.
                groupQuesIndex++;
                QuestionRespModel groupQues = typeQues.getQuestion();
                // The cast requires the child list to be an ArrayList at runtime. Any other list
                // type throws here, and the caller's catch reports the error.
                ArrayList<QuestionChildRespModel> childList = (ArrayList<QuestionChildRespModel>) groupQues.getChildQuesList();
                for (int j = 0; j < childList.size(); j++) {
                    QuestionGroupModel quesTmp = new QuestionGroupModel();
                    quesTmp.setId(typeQues.getId());
                    quesTmp.setDeflag(typeQues.getDeflag());
                    quesTmp.setOrders(typeQues.getOrders());
                    quesTmp.setScore(typeQues.getScore());
                    quesTmp.setTitletypeid(typeQues.getTitletypeid());
                    // Always "7" in this branch. Sheet grouping and submission use it to tell
                    // composite children apart from standalone questions.
                    quesTmp.setGroupTypeId(typeQues.getQuestion().getTypeId());// 大题类型
                    quesTmp.setGroupIndex(groupQuesIndex);// 同一综合大题下的子题GroupIndex相等
                    quesTmp.setGroupStemCon(groupQues.getStemCon());// 题目大题题干
                    quesTmp.setDescription(typeQues.getDescription());

                    QuestionChildRespModel quesGroup_child = new QuestionChildRespModel();
                    QuestionChildRespModel quesChildTmp = childList.get(j);
                    quesGroup_child.setAnalyzeCon(quesChildTmp.getAnalyzeCon());
                    quesGroup_child.setAnsCount(quesChildTmp.getAnsCount());
                    quesGroup_child.setAvPath(quesChildTmp.getAvPath());
                    quesGroup_child.setChildIndex(quesChildTmp.getChildIndex());
                    quesGroup_child.setCreateTime(quesChildTmp.getCreateTime());
                    quesGroup_child.setPagequestionanswerList(quesChildTmp.getPagequestionanswerList());
                    quesGroup_child.setQuesId(quesChildTmp.getQuesId());
                    quesGroup_child.setParentId(quesChildTmp.getParentId());
                    quesGroup_child.setReferenceId(quesChildTmp.getReferenceId());
                    quesGroup_child.setAnalyzeCon(quesChildTmp.getAnalyzeCon());
                    quesGroup_child.setSerialNum(quesChildTmp.getSerialNum());
                    quesGroup_child.setStandardAns(quesChildTmp.getStandardAns());
                    quesGroup_child.setStatusId(quesChildTmp.getStatusId());
                    quesGroup_child.setStemCon(quesChildTmp.getStemCon());
                    quesGroup_child.setTypeId(quesChildTmp.getTypeId());
                    quesGroup_child.setUsedId(quesChildTmp.getUsedId());
                    quesGroup_child.setAnsOptionList(quesChildTmp.getAnsOptionList());
                    // Children carry the parent's attachment as a separate field, next to their
                    // own subject file.
                    quesGroup_child.setSubjectGroupFile(groupQues.getSubjectFile());
                    quesGroup_child.setSubjectFile(quesChildTmp.getSubjectFile());
                    quesTmp.setQuestion(quesGroup_child);
                    currentQuesList.add(quesTmp);
                }
            } else {
                // Standalone questions get no group index or group stem. Only the fields copied
                // below are available to the page.
                QuestionGroupModel quesTmp = new QuestionGroupModel();
                quesTmp.setId(typeQues.getId());
                quesTmp.setDeflag(typeQues.getDeflag());
                quesTmp.setOrders(typeQues.getOrders());
                quesTmp.setScore(typeQues.getScore());
                quesTmp.setTitletypeid(typeQues.getTitletypeid());
                quesTmp.setGroupTypeId(typeQues.getQuestion().getTypeId());
                quesTmp.setDescription(typeQues.getDescription());
                // 转为QuestionChildRespModel
                QuestionChildRespModel quesGroup_child = new QuestionChildRespModel();
                QuestionRespModel quesTmp_Child = typeQues.getQuestion();
                quesGroup_child.setAnalyzeCon(quesTmp_Child.getAnalyzeCon());
                quesGroup_child.setAnsCount(quesTmp_Child.getAnsCount());
                quesGroup_child.setAvPath(quesTmp_Child.getAvPath());
                quesGroup_child.setChildIndex(quesTmp_Child.getChildIndex());
                quesGroup_child.setCreateTime(quesTmp_Child.getCreateTime());
                quesGroup_child.setPagequestionanswerList(quesTmp_Child.getPagequestionanswerList());
                quesGroup_child.setQuesId(quesTmp_Child.getQuesId());
                quesGroup_child.setParentId(quesTmp_Child.getParentId());
                quesGroup_child.setReferenceId(quesTmp_Child.getReferenceId());
                quesGroup_child.setAnalyzeCon(quesTmp_Child.getAnalyzeCon());
                quesGroup_child.setSerialNum(quesTmp_Child.getSerialNum());
                quesGroup_child.setStandardAns(quesTmp_Child.getStandardAns());
                quesGroup_child.setStatusId(quesTmp_Child.getStatusId());
                quesGroup_child.setStemCon(quesTmp_Child.getStemCon());
                quesGroup_child.setTypeId(quesTmp_Child.getTypeId());
                quesGroup_child.setUsedId(quesTmp_Child.getUsedId());
                quesGroup_child.setAnsOptionList(quesTmp_Child.getAnsOptionList());
                quesGroup_child.setSubjectFile(quesTmp_Child.getSubjectFile());
                quesTmp.setQuestion(quesGroup_child);
                currentQuesList.add(quesTmp);
            }
        }
    }

    /**
     * 初始化未做题目数据表
     **/
    private void initNoAnsExamQuesIdArr() {
        try {
            mSingleChooseQuesCount = 0;
            mMultiChooseQuesCount = 0;
            mJudgmentChooseQuesCount = 0;
            mFillblankQuesCount = 0;
            mShortAnsQuesCount = 0;
            mTotalQuesList = new ArrayList<>();
            // 初始化该考试所有类型的题目列表
            List<OnLineAnsSheetItemData> singleChooseQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> mutilChooseQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> judgeChooseQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> blankFillingQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> shortAnsQuesList = new ArrayList<>();
            List<OnLineAnsSheetItemData> compIntegratedQuesList = new ArrayList<>();

            // Every id is added first, then removed again if a saved answer exists.
            mNoAnsExamQuesIdMap = new HashMap<>(currentQuesList.size());

            // 初始化该卷各类题目的总数量以及总分数
            int sheetQuesTotalCount = currentQuesList.size();
            float singleChooseQuesScore = 0;
            float mutilChooseQuesScore = 0;
            float judgeChooseQuesScore = 0;
            float blankFillingQuesScore = 0;
            float shortAnsQuesScore = 0;
            float compIntegratedQuesScore = 0;

            // Tracks which composite group the previous child belonged to, so the per-group child
            // numbering restarts at each new group.
            int lastGroupIndex = -1;
            int childIndex = 0;
            for (int i = 0; i < sheetQuesTotalCount; i++) {

                int quesId = currentQuesList.get(i).getQuestion().getQuesId();
                // Copies saved attachment URLs onto the question before its page is ever built.
                setFileItemToQuesModle(i, quesId);
                mNoAnsExamQuesIdMap.put(String.valueOf(quesId), true);

                QuestionGroupModel questionGroup = currentQuesList.get(i);
                // 判断是否已有答案(重新进入时的原有答案)
                boolean hasAns = false;
                // A saved answer counts only if something is left after trimming and removing the
                // blank separators. An answer made only of separators stays unanswered.
                if (null != topicArrays && topicArrays.size() > 0 &&
                        null != topicArrays.get(quesId) &&
                        null != topicArrays.get(quesId).getAnswer() &&
                        !TextUtils.isEmpty(topicArrays.get(quesId).getAnswer().trim().replaceAll("8E67032ACD211D9D", ""))) {
                    hasAns = true;
                }
                if(hasAns){// 有提交答案记录，则从未做的Map集合中移除该题目ID
                    mNoAnsExamQuesIdMap.remove(String.valueOf(quesId));
                }

                // 初始化答题卡数据
                OnLineAnsSheetItemData onLineProQuesItem = new OnLineAnsSheetItemData("item"
                        , String.valueOf(questionGroup.getQuestion().getQuesId())// 该小题ID
                        , String.valueOf(i)// 题集中的顺序
                        , questionGroup.getGroupTypeId()// 题目类型
                        , questionGroup.getQuestion().getTypeId()
                        , questionGroup.getGroupIndex()
                        , false);
                // Grouping uses the group type, so composite children are listed under "7"
                // whatever their own type.
                String typeId = questionGroup.getGroupTypeId();
                // 分题
                switch (typeId) {
                    case "1":
                        singleChooseQuesScore += currentQuesList.get(i).getScore();
                        mSingleChooseQuesCount++;
                        // 设置该题在所属类型中的序号
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mSingleChooseQuesCount - 1));
                        singleChooseQuesList.add(onLineProQuesItem);
                        break;
                    case "2":
                        mutilChooseQuesScore += currentQuesList.get(i).getScore();
                        mMultiChooseQuesCount++;
                        // 设置该题在所属类型中的序号
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mMultiChooseQuesCount - 1));
                        mutilChooseQuesList.add(onLineProQuesItem);
                        break;
                    case "3":
                        judgeChooseQuesScore += currentQuesList.get(i).getScore();
                        mJudgmentChooseQuesCount++;
                        // 设置该题在所属类型中的序号
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mJudgmentChooseQuesCount - 1));
                        judgeChooseQuesList.add(onLineProQuesItem);
                        break;
                    case "4":
                        blankFillingQuesScore += currentQuesList.get(i).getScore();
                        mFillblankQuesCount++;
                        // 设置该题在所属类型中的序号
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mFillblankQuesCount - 1));
                        blankFillingQuesList.add(onLineProQuesItem);
                        break;
                    case "5":
                        shortAnsQuesScore += currentQuesList.get(i).getScore();
                        mShortAnsQuesCount++;
                        // 设置该题在所属类型中的序号
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mShortAnsQuesCount - 1));
                        shortAnsQuesList.add(onLineProQuesItem);
                        break;
                    case "7":
                        // Composite children are numbered in one running sequence across all
                        // composite groups. The score is added only for the first child of each
                        // group, because every child carries its parent's score.
                        onLineProQuesItem.setQuesIndexInType(String.valueOf(mCompChooseQuesCount++));// 综合类小题以单独题目顺序号算入题型量
                        if (lastGroupIndex != questionGroup.getGroupIndex()) {// 进入下一个综合大题,则重置child
                            lastGroupIndex = questionGroup.getGroupIndex();
                            childIndex = 0;
                            compIntegratedQuesScore += currentQuesList.get(i).getScore();
                        }
                        // One-based number within its group. A group with three children gives 1,
                        // 2 and 3.
                        childIndex++;
                        onLineProQuesItem.setChildIndex(childIndex);// 综合类子题index
                        compIntegratedQuesList.add(onLineProQuesItem);
                        // 统计子题类型
                        String subQuesTypeId = questionGroup.getQuestion().getTypeId();
                        if (!mQuesTypeInfo_childTypeList.contains(subQuesTypeId)) {
                            mQuesTypeInfo_childTypeList.add(subQuesTypeId);
                        }
                        break;
                }
                // 构造各类题型列表
                if (!mQuesTypeInfo_typeList.contains(typeId)) {
                    mQuesTypeInfo_typeList.add(typeId);
                }
            }

            // The second pass emits the sections in first-seen order. Title rows are numbered from
            // 1, and a type with no items gets no title but still a count entry.
            int finalSorting = 0;
            int count = mQuesTypeInfo_typeList.size();
            for (int i = 0; i < count; i++) {
                String typeId = mQuesTypeInfo_typeList.get(i);
                switch (typeId) {
                    case "1"://单选题
                        if (singleChooseQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "单选题", mSingleChooseQuesCount, singleChooseQuesScore));
                            mTotalQuesList.addAll(singleChooseQuesList);
                        }
                        mQuesTypeInfo_countList.put("1", mSingleChooseQuesCount);
                        break;
                    case "2"://多选题
                        if (mutilChooseQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "多选题", mMultiChooseQuesCount, mutilChooseQuesScore));
                            mTotalQuesList.addAll(mutilChooseQuesList);
                        }
                        mQuesTypeInfo_countList.put("2", mMultiChooseQuesCount);
                        break;
                    case "3"://判断题
                        if (judgeChooseQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "判断题", mJudgmentChooseQuesCount, judgeChooseQuesScore));
                            mTotalQuesList.addAll(judgeChooseQuesList);
                        }
                        mQuesTypeInfo_countList.put("3", mJudgmentChooseQuesCount);
                        break;
                    case "4"://填空题
                        if (blankFillingQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "填空题", mFillblankQuesCount, blankFillingQuesScore));
                            mTotalQuesList.addAll(blankFillingQuesList);
                        }
                        mQuesTypeInfo_countList.put("4", mFillblankQuesCount);
                        break;
                    case "5"://简答题
                        if (shortAnsQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "简答题", mShortAnsQuesCount, shortAnsQuesScore));
                            mTotalQuesList.addAll(shortAnsQuesList);
                        }
                        mQuesTypeInfo_countList.put("5", mShortAnsQuesCount);
                        break;
                    case "7"://综合题
                        if (compIntegratedQuesList.size() > 0) {
                            mTotalQuesList.add(new OnLineAnsSheetItemData("title",
                                    String.valueOf(++finalSorting),
                                    "综合题", mCompChooseQuesCount, compIntegratedQuesScore));
                            mTotalQuesList.addAll(compIntegratedQuesList);
                        }
                        mQuesTypeInfo_countList.put("7", mCompChooseQuesCount);
                        break;
                }
            }

            mOnLineExamAnsSheetAdapter = new OnLineExamAnsSheetAdapter(mTotalQuesList, mContext);
            mOnLineExamAnsSheetAdapter.setAnsItemClickListener(new CCAnsClickListener());
            mOnLineExamAnsSheetAdapter.setHasAnsCallback(new CCHasAnsCallback());

            // Six items per row. The span lookup gives view type 0 rows the full width, so each
            // title sits on its own row.
            mGridLayoutManager = new GridLayoutManager(mContext, 6);
            // 标题条目占满一行
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = mOnLineExamAnsSheetAdapter.getItemViewType(position);
                    if (viewType == 0) {
                        return mGridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
            // The grid is laid out against mTotalQuesList, so sheet positions equal indices into
            // that list.
            mAnsSheetContentRecyclerView.setLayoutManager(mGridLayoutManager);
            mAnsSheetContentRecyclerView.setHasFixedSize(true);
            mAnsSheetContentRecyclerView.setAdapter(mOnLineExamAnsSheetAdapter);
            mOnLineExamAnsSheetAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 附件内容设置到题目模型中 */
    private void setFileItemToQuesModle(int quesIndex, int quesId){
        if(null != topicArrays && null != topicArrays.get(quesId)){
            QuestionMyAnswerRespModel favCJData = topicArrays.get(quesId);
            if(!TextUtils.isEmpty(favCJData.getFileUrl()) && !TextUtils.isEmpty(favCJData.getPrimordialUrl())){// 有附件
                currentQuesList.get(quesIndex).getQuestion().setFileUrl(favCJData.getFileUrl());
                currentQuesList.get(quesIndex).getQuestion().setPrimordialUrl(favCJData.getPrimordialUrl());
            }
        }
    }

    /** 创建试题答题页面 */
    public void onCreateExamQuesPage() {
        mExamQuesViewPager.setAdapter(mAdapter);
        mExamQuesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int selectPageIndex) {
                // The page index is converted to a grid position, because the grid has title rows
                // interleaved.
                int scrollQuesIndex = getRealAnsSheetPosition(selectPageIndex);

                // 滑到指定题目
                onScrollToSpecifyQuesItemRow(scrollQuesIndex);
                mAnsSheetHeaderTxtView.setText(getNowQuesTypeName(mExamQuesViewPager.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter.notifyDataSetChanged();
        // The grid is scrolled directly as well, so the first question's row is positioned without
        // relying on a page-change callback.
        mExamQuesViewPager.setCurrentItem(0);// 定位到第一题
        onScrollToSpecifyQuesItemRow(getRealAnsSheetPosition(mExamQuesViewPager.getCurrentItem()));

    }

    /**
     * Creates bare pages and fills them with data in instantiateItem. Pages therefore get fresh
     * answers on every rebuild, not just on first creation.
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
            // 必须用super.instantiateItem(container, position)来获取对象
            SingleQuesPageFragment singleQuesPageFragment = (SingleQuesPageFragment) super.instantiateItem(container, position);
            onSetDataWithUpdateFragment(singleQuesPageFragment, position);
            return singleQuesPageFragment;
        }

        @Override
        public int getCount() {
            return currentQuesList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged recreate every page, which is how the update listener
            // pushes changed answers back into pages.
            return POSITION_NONE;
        }
    }

    /**
     * 滑动到无答题的第一题
     */
    private boolean onSlideToFirstNoAnsQues() {
        boolean newPageShowed = false;
        try {
            int sheetQuesTotalCount = currentQuesList.size();
            for (int i = 0; i < sheetQuesTotalCount; i++) {
                String quesType = currentQuesList.get(i).getQuestion().getTypeId();
                switch (quesType) {
                    case "1":// 单选题
                    case "2":// 多选题
                    case "3":// 判断题
                        if (mAnsOrNotRecordArr[i] < 1) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                    case "4":// 填空题
                        if ((mAnsOrNotRecordArr[i]) < Integer.parseInt(currentQuesList.get(i).getQuestion().getAnsCount())) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                    case "5":// 简答题
                        if (mAnsOrNotRecordArr[i] < 1) {
                            mExamQuesViewPager.setCurrentItem(i, false);
                            return true;
                        }
                        break;
                }
            }
            return newPageShowed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newPageShowed;
    }

    /**
     * 创建单个试题页面
     **/
    private Fragment onCreateSingleQuesPage(int position) {
        SingleQuesPageFragment mSingleQuesPageFragment = new SingleQuesPageFragment();
        mSingleQuesPageFragment.setOnAnsUpdateListener(mOnAnsUpdateListener);
        mSingleQuesPageFragment.setNextPageClickListener(mNextPageClickListener);

        return mSingleQuesPageFragment;
    }

    /**
     * 更新试题页面数据
     **/
    private void onSetDataWithUpdateFragment(SingleQuesPageFragment single_fragment, int position) {// page 从0开始
        Logger.e("joychang onSetDataWithUpdateFragment------------index = "+position);
        try {
            single_fragment.setDiffTypeFirstQues(findDiffTypeFirstQuesId(position));
            single_fragment.setQuesAns(mQuesAnsArr[position]);
            single_fragment.setQuesData(currentQuesList.get(position));
            single_fragment.setQuesIndex(position);
            OnLineAnsSheetItemData onLineProQuesItem = mTotalQuesList.get(getRealAnsSheetPosition(position));
            int mQuesIndexInType = Integer.parseInt(onLineProQuesItem.getQuesIndexInType());
            // Composite children show their group number and their one-based child number. Other
            // questions show their in-type index plus one, so in-type "2" is displayed as 3.
            if (onLineProQuesItem.getQuesType().equals("7")) {
                Logger.e("joychang----onSetDataWithUpdateFragment--------setmGroupQuesIndexInType" + mQuesIndexInType);
                Logger.e("joychang----onSetDataWithUpdateFragment----setmChildIndexInType=" + onLineProQuesItem.getChildIndex());
                single_fragment.setmGroupQuesIndexInType(onLineProQuesItem.getGroupIndex());
                single_fragment.setmChildIndexInType(onLineProQuesItem.getChildIndex());
            }else {
                single_fragment.setmGroupQuesIndexInType(mQuesIndexInType + 1);
                Logger.e("joychang----onSetDataWithUpdateFragment----setmGroupQuesIndexInType=" + mQuesIndexInType);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断当前题目是否为同类型的第一题
     */
    private boolean findDiffTypeFirstQuesId(int quesIndex) {
        boolean isFirstDiff;
        int firstQuesId = -1;
        QuestionChildRespModel nowQues = currentQuesList.get(quesIndex).getQuestion();
        String quesType = currentQuesList.get(quesIndex).getGroupTypeId();
        switch (quesType) {
            case "1":// 单选题
                if (isFirstSingleChoose) {
                    mFirstSingleChooseQuesId = findFirstQuesIdOfType(quesType);
                    isFirstSingleChoose = false;
                }
                firstQuesId = mFirstSingleChooseQuesId;
                break;
            case "2":// 多选题
                if (isFirstMultiChoose) {
                    mFirstMultiChooseQuesId = findFirstQuesIdOfType(quesType);
                    isFirstMultiChoose = false;
                }
                firstQuesId = mFirstMultiChooseQuesId;
                break;
            case "3":// 判断题
                if (isFirstJudgment) {
                    mFirstJudgmentQuesId = findFirstQuesIdOfType(quesType);
                    isFirstJudgment = false;
                }
                firstQuesId = mFirstJudgmentQuesId;
                break;
            case "4":// 填空题
                if (isFirstFillblank) {
                    mFirstFillblankQuesId = findFirstQuesIdOfType(quesType);
                    isFirstFillblank = false;
                }
                firstQuesId = mFirstFillblankQuesId;
                break;
            case "5":// 简答题
                if (isFirstShortAns) {
                    mFirstShortAnsQuesId = findFirstQuesIdOfType(quesType);
                    isFirstShortAns = false;
                }
                firstQuesId = mFirstShortAnsQuesId;
                break;
            case "7":// 综合题
                if (isFirstCompIntegrated) {
                    mFirstCompIntegratedQuesId = findFirstQuesIdOfType(quesType);
                    isFirstCompIntegrated = false;
                }
                firstQuesId = mFirstCompIntegratedQuesId;
                break;
        }

        isFirstDiff = nowQues.getQuesId() == firstQuesId;

        return isFirstDiff;
    }

    /** 获取该类型在题集中的第一题ID */
    private int findFirstQuesIdOfType(String groupTypeId) {
        for (QuestionGroupModel ques : currentQuesList) {
            if (groupTypeId.equals(ques.getGroupTypeId())) {
                return ques.getQuestion().getQuesId();
            }
        }
        return -1;
    }

    /** 尝试提交考试答题 */
    public void onTryToSubmitExamAns(int leftTime) {
        try {
            if(isAlreadySubmitedAns()){// 已提交过,则提示勿重复提交
                onShowHasSubmitedAnsMsg();
                return;
            }
            if (mNoAnsExamQuesIdMap.size() > 0) {// 存在无答题,给出提示
                showSubmitWithNoAnsQuesMsg(leftTime);
            } else {// 全部有答题,确认是否提交
                showConfirmToSubmitAnsMsgDialog(leftTime);
            }
        } catch (Exception e) {
            ToastManager.show(mContext, "提交答案失败,请重试");
        }
    }

    /** 提交答案 */
    public void onSubmitExamAns(int leftTime) {
        try {
            mMVPView.onShowLoadingView();
            String typeId;
            String ansStr;
            Map<String, String> singleAnswers = new HashMap<>();// 单选题
            Map<String, String> mutiAnswers = new HashMap<>();// 多选题
            Map<String, String> blanksAnswers = new HashMap<>();// 填空题
            Map<String, String> judgeAnswers = new HashMap<>();// 判断题
            Map<String, String> abstractAnswers = new HashMap<>();// 简答题
            Map<String, String> compSingleAnswers = new HashMap<>();// 综合题-单选题
            Map<String, String> compMutiAnswers = new HashMap<>();// 综合题-多选题
            Map<String, String> compBlanksAnswers = new HashMap<>();// 综合题-填空题
            Map<String, String> compJudgeAnswers = new HashMap<>();// 综合题-判断题
            Map<String, String> compAbstractAnswers = new HashMap<>();// 综合题-简答题
            Map<String, String> filesParaMap = new HashMap<>();// 附件参数map
            int quesAllCount = currentQuesList.size();
            for (int i = 0; i < quesAllCount; i++) {
                QuestionGroupModel uil = currentQuesList.get(i);
                // The answer count is parsed from the question's string. A non-numeric value
                // throws, and the whole submission then fails with a toast.
                ansStr = onConcatAns(mQuesAnsArr[i], uil.getQuestion().getTypeId(), Integer.parseInt(uil.getQuestion().getAnsCount()));
                boolean isCompQues = uil.getGroupTypeId().equals("7");// 综合题单独保存
                if (isCompQues) {
                    typeId = uil.getQuestion().getTypeId();// 小题类型
                    switch (typeId) {
                        case "1":
                            compSingleAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "2":
                            compMutiAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "4":
                            compBlanksAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "3":
                            compJudgeAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "5":
                            compAbstractAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                    }
                } else {
                    typeId = uil.getQuestion().getTypeId();
                    switch (typeId) {
                        case "1":
                            singleAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "2":
                            mutiAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "3":
                            judgeAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "4":
                            blanksAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                        case "5":
                            abstractAnswers.put(String.valueOf(uil.getQuestion().getQuesId()), ansStr);
                            break;
                    }
                }

                // 收集附件参数
                int quesId = uil.getQuestion().getQuesId();
                if (null != topicArrays && null != topicArrays.get(quesId)) {
                    QuestionMyAnswerRespModel favCJData = topicArrays.get(quesId);
                    if (!TextUtils.isEmpty(favCJData.getFileUrl()) && !TextUtils.isEmpty(favCJData.getPrimordialUrl())) {// 有附件
                        filesParaMap.put( ""+ favCJData.getTopicId(), favCJData.getPrimordialUrl());
                    }
                }
            }

            OnlineExamScoreReqModel requestModel = new OnlineExamScoreReqModel();
            // Empty ids from the paper response are sent as "0".
            requestModel.setTestId(parse2LawfulParam(mExamQuesRespModel.getTestId()));
            requestModel.setAccountId(String.valueOf(mAccountId));
            requestModel.setServiceId(String.valueOf(mServiceId));
            requestModel.setAccountItemId(String.valueOf(mAccountItemId));
            requestModel.setKnowledgeId(String.valueOf(mKnowledgeId));
            requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            requestModel.setExamTestRecord(String.valueOf(mExamQuesRespModel.getExamTestRecord().getId()));
            requestModel.setHis_id(parse2LawfulParam(mExamQuesRespModel.getHis_id()));
            // Fixed protocol version sent with every submission.
            requestModel.setVersion(3);
            requestModel.setSingleAnswers(singleAnswers);
            requestModel.setMutiAnswers(mutiAnswers);
            requestModel.setJudgmentAnswers(judgeAnswers);
            requestModel.setBlanksAnswers(blanksAnswers);
            requestModel.setAbstractAnswers(abstractAnswers);
            requestModel.setCompSingleAnswers(compSingleAnswers);
            requestModel.setCompMutiAnswers(compMutiAnswers);
            requestModel.setCompBlanksAnswers(compBlanksAnswers);
            requestModel.setCompJudgmentAnswers(compJudgeAnswers);
            requestModel.setCompAbstractAnswers(compAbstractAnswers);
            // The remaining time is sent exactly as the caller passed it.
            requestModel.setOverplusTime(leftTime);// 考试剩余时间
            requestModel.setFileUrl(filesParaMap);

            // 可选参数设置
            OptionalRequestParams params = new OptionalRequestParams();
            params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            params.setKeyOfJsonData("data");

            RequestWrapper requestWrapper = RequestWrapper.newInstance(
                    StringUtil.getUrlByRes(mContext, R.string.URL_CommitTestV3), requestModel, params);

            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(OnlineExamScoreRespModel.class, null, null);
            mMVPView.onSendRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.show(mContext, "提交答案失败,请重试");
        }
    }

    /** concat试题答案 */
    private String onConcatAns(ExamQuesAns quesAns, String quesType, int quesAnsCount) {
        // Joins the stored slots into the submitted text. Multi choice with A, null and C gives
        // "AC"; judgment "正确" gives "A"; three blanks "x", null and "z" give "x,,z"; an unknown
        // type gives "".
        StringBuilder singleAnsOptionStrBuilder = new StringBuilder("");
        String singleAnsOptionStr = "";
        switch (quesType) {
            case "1":// 单选题
            case "2":// 多选题
            case "3":// 判断题(正确、错误→A、B)
                // Every slot is checked, since a chosen option may sit at any letter index.
                for (int k = 0; k < quesAns.getAnsArr().length; k++) {
                    if(!TextUtils.isEmpty(quesAns.getAnsArr()[k])){
                        if(quesAns.getAnsArr()[k].equals("正确")){
                            singleAnsOptionStrBuilder.append("A");// 正确-->字母A
                        } else if(quesAns.getAnsArr()[k].equals("错误")){
                            singleAnsOptionStrBuilder.append("B");// 错误-->字母B
                        }else{
                            singleAnsOptionStrBuilder.append(quesAns.getAnsArr()[k]);
                        }
                    }
                }
                break;
            case "4":// 填空题
                // Exactly quesAnsCount blanks are written, empty ones as "", so each answer keeps
                // its position among the commas.
                for (int k = 0; k < quesAnsCount; k++) {
                    String tempStr = quesAns.getAnsArr()[k];
                    if (TextUtils.isEmpty(tempStr)) {
                        tempStr = "";
                    }
                    singleAnsOptionStrBuilder.append(tempStr);
                    if (k < quesAnsCount - 1) {// 多空情况用,隔开
                        singleAnsOptionStrBuilder.append(",");
                    }
                }
                break;
            case "5":// 简答题
                String answer = quesAns.getAnsArr()[0];
                if (!TextUtils.isEmpty(answer)) {
                    singleAnsOptionStrBuilder.append(answer);
                }
                break;
        }

        singleAnsOptionStr = singleAnsOptionStrBuilder.toString();
        return singleAnsOptionStr;
    }

    /**
     * 确认提交答案Msg
     **/
    private void showConfirmToSubmitAnsMsgDialog(int leftTime) {
        try {
            final Dialog1 mDialog =  new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            mDialog.setTitleContent("确认交卷吗?");
            mDialog.setMsgContent("");
            mDialog.setShowMsgContentTxtView(false);//不显示标题描述
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener(){

                @Override
                public void onCancelClick(Object... args) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    onSubmitExamAns(leftTime);
                }
            });

            mDialog.show((((FragmentActivity) mContext).getFragmentManager()), "Dialog1-ConfirmToSubmit");

        } catch (Exception e) {
            ToastManager.show(mContext, "交卷失败,请重试");
            e.printStackTrace();
        }
    }

    /**
     * 还有几个试题未做Msg
     **/
    private void showSubmitWithNoAnsQuesMsg(int leftTime) {
        try {
            final Dialog1 mDialog =  new Dialog1();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog1);
            mDialog.setTitleContent("您还有"+ mNoAnsExamQuesIdMap.size() + "道题未做");
            mDialog.setMsgContent("确认交卷吗?");
            mDialog.setShowMsgContentTxtView(true);//显示标题描述
            mDialog.setBtnListener(new Dialog1.DialogBtnClickListener(){

                @Override
                public void onCancelClick(Object... args) {
                    mDialog.dismiss();
                }

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    onSubmitExamAns(leftTime);
                }
            });

            mDialog.show((((FragmentActivity) mContext).getFragmentManager()), "Dialog1-NoAnsQues");
        } catch (Exception e) {
            ToastManager.show(mContext, "交卷失败,请重试");
            e.printStackTrace();
        }
    }

    /**
     * 需人工批阅的考试弹框显示
     **/
    private void onShowManualMarkToast() {
        try {
            final Dialog3 mDialog =  new Dialog3();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            mDialog.setTitleContent("提示");
            mDialog.setMsgContent("请等待后台批阅后查看成绩");
            mDialog.setBtnListener(new Dialog3.DialogBtnClickListener(){

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
                }
            });

            mDialog.show((((FragmentActivity) mContext).getFragmentManager()), "Dialog3-ManualMark");

        } catch (Exception e) {
            ToastManager.show(mContext, "获取得分信息失败");
            mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
        }
    }

    /**
     * 显示考试自动成绩
     **/
    private void onShowAutoMarkToast(String totalNum
            , String readNum
            , String notReadNum
            , String totalScore) {
        try {
            final Dialog2 mDialog2 =  new Dialog2();
            mDialog2.setLayoutResId(R.layout.layout_fragment_dialog2);
            mDialog2.setTitleContent("提示");
            mDialog2.setTotalNum(parse2LawfulParam(totalNum)+"道");
            mDialog2.setReadNum(parse2LawfulParam(readNum)+"道");
            mDialog2.setNoReadNum( parse2LawfulParam(notReadNum)+"道");
            String tempSocreStr = parse2LawfulParam(totalScore);
            // Examples: "85" gives "85分", "85.00" gives "85分", "85.50" gives "85.5分", and "85.25"
            // keeps its text as "85.25分".
            if(tempSocreStr.indexOf(".") == -1){//不带小数点
                tempSocreStr += "分";
            }else{//带小数点
                // 先乘100, 按两位小数处理
                int scoreTemp = (int) (Double.parseDouble(tempSocreStr) * 100);
                int integer = scoreTemp / 100;
                int decimal = scoreTemp % 100;// 小数
                if(decimal == 0){// 没小数
                    tempSocreStr = "" +integer + "分";
                }else if(decimal % 10 == 0){// 一位小数
                    tempSocreStr = "" +integer + "."+decimal/10 + "分";
                }else{// 两位小数
                    tempSocreStr += "分";
                }
            }
            mDialog2.setScore( tempSocreStr);//如果获得类似0.10,则显示0.1(去掉尾巴0)
            mDialog2.setBtnListener(new Dialog2.DialogBtnClickListener(){

                @Override
                public void onOkClick(Object... args) {
                    mDialog2.dismiss();
                    mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
                }
            });

            mDialog2.show((((FragmentActivity) mContext).getFragmentManager()), "Dialog2-AutoMark");

        }  catch (Exception e) {
            ToastManager.show(mContext, "获取得分信息失败");
            mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
        }
    }

    /**
     * 防止重复提交的Msg
     **/
    private void onShowHasSubmitedAnsMsg() {
        try {
            final Dialog3 mDialog =  new Dialog3();
            mDialog.setLayoutResId(R.layout.layout_fragment_dialog3);
            mDialog.setTitleContent("提示");
            mDialog.setMsgContent("已经交卷成功,请勿重复提交");
            mDialog.setBtnListener(new Dialog3.DialogBtnClickListener(){

                @Override
                public void onOkClick(Object... args) {
                    mDialog.dismiss();
                    mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
                }
            });

            mDialog.show((((FragmentActivity) mContext).getFragmentManager()), "Dialog3-AbortRepeatSubmit");
        } catch (Exception e) {
            ToastManager.show(mContext, "已经交卷成功,请勿重复提交");
            mMVPView.onGobackToPrevActivity();// 关闭提交页面,回到上一页面
            e.printStackTrace();
        }

    }

    /**
     * 处理考试成绩的返回
     **/
    private void onProcessExamScoreResp(ResponseModel resp) {
        try {
            OnlineExamScoreRespModel response = (OnlineExamScoreRespModel) resp;
            // isreleasescore为1时需人工批阅, 否则显示自动成绩
            if (response.getIsreleasescore() != 1) {
                onShowAutoMarkToast(response.getTotalNum()
                        , response.getReadNum()
                        , response.getNotReadNum()
                        , response.getTotalScore());
            }else{// 需人工批阅
                onShowManualMarkToast();
            }

        } catch (Exception e) {
            ToastManager.show(mContext, "获取考试得分失败");
        }
    }

    /**
     * Jumps straight to the question whose row was tapped and collapses the sliding panel. Rows
     * with an empty page index are ignored, and exceptions are silently dropped.
     */
    public class CCAnsClickListener implements OnLineExamAnsSheetAdapter.AnsItemClickListener {
        @Override
        public void onAnsItemClick(OnLineAnsSheetItemData onLineAnsSheetItemData) {
            try {
                if(!TextUtils.isEmpty(onLineAnsSheetItemData.getQuesIndex())){
                    mExamQuesViewPager.setCurrentItem(Integer.parseInt(onLineAnsSheetItemData.getQuesIndex()), false);
                    mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Goes to the next page. From the last page it jumps to the first unanswered question instead,
     * and shows the toast only if there is none.
     */
    public class NextPageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {
                if ((mExamQuesViewPager.getCurrentItem()) < currentQuesList.size() - 1) {
                    mExamQuesViewPager.setCurrentItem(mExamQuesViewPager.getCurrentItem()+1);
                } else {// 已是最后一题
                    // 滑动到无答题的第一题
                    if (!onSlideToFirstNoAnsQues()){
                        ToastManager.show(mContext, "已是最后一题");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lets the sheet adapter colour each cell: a question is answered exactly when its id is
     * absent from the unanswered map.
     */
    public class CCHasAnsCallback implements OnLineExamAnsSheetAdapter.HasAnsCallback {
        @Override
        public boolean hasAns(int quesId) {
            // mNoAnsExamQuesIdMap无该题目ID,则标识该题有作答过
            return !mNoAnsExamQuesIdMap.containsKey(String.valueOf(quesId));
        }
    }

    /** 空参数转为"0" */
    private String parse2LawfulParam(String param){
        return TextUtils.isEmpty(param) ? "0" : param;
    }

    /** 是否能提交答案 [防抖] */
    public boolean isAbleToSubmitAns() {
        long nowTime = System.currentTimeMillis();
        if((nowTime - mLastAnsSubmitTime) > DEFAULT_SHAKE_INTERVAL){
                mLastAnsSubmitTime = nowTime;
            return true;
        }
        return false;
    }

    /** 滑到指定题所在行 **/
    public void onScrollToSpecifyQuesItemRow(int position) {
        try {
            mGridLayoutManager.scrollToPositionWithOffset(position, 0);
            mOnLineExamAnsSheetAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滑到指定题
     **/
    public void onScrollToSpecifyQuesItem(int position) {
        mGridLayoutManager.scrollToPosition(position);
        mOnLineExamAnsSheetAdapter.notifyItemChanged(position);
    }

    /** 根据当前页的位置获取答题卡相应的条目位置(加入了标题条目) */
    public int getRealAnsSheetPosition(int quesIndex){

        int singleChoiCount = 0;
        int muitilChoiCount  = 0;
        int judgeChoiCount = 0;
        int mBlankFillingCount = 0;
        int mShortAnsCount = 0;
        int mCompIntegratedCount = 0;
        // Slot filling skips slots already holding a nonzero value. A zero count leaves its slot
        // free for the next key's count.
        for (String typeId : mQuesTypeInfo_countList.keySet()) {
            if (singleChoiCount == 0) {
                singleChoiCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
            if (muitilChoiCount == 0) {
                muitilChoiCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
            if (judgeChoiCount == 0) {
                judgeChoiCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
            if (mBlankFillingCount == 0) {
                mBlankFillingCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
            if (mShortAnsCount == 0) {
                mShortAnsCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
            if (mCompIntegratedCount == 0) {
                mCompIntegratedCount = mQuesTypeInfo_countList.get(typeId);
                continue;
            }
        }

        int realPosition = 1;
        if(quesIndex >= 0 && quesIndex < singleChoiCount){
            realPosition = 1 + quesIndex;
        }else if(quesIndex >= singleChoiCount && quesIndex < singleChoiCount + muitilChoiCount){
            int index = 0;
            if(singleChoiCount > 0) index++; //如果有单选，此时1行标题需要加1

            realPosition = 1+index+quesIndex;
        }else if(quesIndex >= singleChoiCount + muitilChoiCount && quesIndex < singleChoiCount + muitilChoiCount + judgeChoiCount){
            int index = 0;
            if(singleChoiCount > 0) index++;
            if(muitilChoiCount > 0) index++;

            realPosition = 1+index+quesIndex;
        }else if(quesIndex >= singleChoiCount + muitilChoiCount + judgeChoiCount && quesIndex < singleChoiCount + muitilChoiCount + judgeChoiCount + mBlankFillingCount){
            int index = 0;
            if(singleChoiCount > 0) index++;
            if(muitilChoiCount > 0) index++;
            if(judgeChoiCount > 0) index++;

            realPosition = 1+index+quesIndex;
        }else if(quesIndex >= singleChoiCount + muitilChoiCount + judgeChoiCount + mBlankFillingCount && quesIndex < singleChoiCount + muitilChoiCount + judgeChoiCount + mBlankFillingCount + mShortAnsCount){
            int index = 0;
            if(singleChoiCount > 0) index++;
            if(muitilChoiCount > 0) index++;
            if(judgeChoiCount > 0) index++;
            if(mBlankFillingCount > 0) index++;

            realPosition = 1+index+quesIndex;
        }else if(quesIndex >= singleChoiCount + muitilChoiCount + judgeChoiCount + mBlankFillingCount + mShortAnsCount && quesIndex < singleChoiCount + muitilChoiCount + judgeChoiCount + mBlankFillingCount + mShortAnsCount + mCompIntegratedCount){
            int index = 0;
            if(singleChoiCount > 0) index++;
            if(muitilChoiCount > 0) index++;
            if(judgeChoiCount > 0) index++;
            if(mBlankFillingCount > 0) index++;
            if(mShortAnsCount > 0) index++;

            realPosition = 1+index+quesIndex;
        }
        Logger.i("getRealAnsSheetPosition=="+realPosition);
        return realPosition;
    }

    /** 获取当前的题目类型(title) */
    public String getNowQuesTypeName(int position){
        ArrayList<String> quesTypeCountList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : mQuesTypeInfo_countList.entrySet()) {
            quesTypeCountList.add(entry.getKey());
        }

        String quesTypeStr = "";
        int tempQuesCountBefore = 0;
        for(int i = 0; i < quesTypeCountList.size(); i++){
            String quesType = quesTypeCountList.get(i);
            // 综合题嵌套的试题
            if(quesType.equals("7") && position >= tempQuesCountBefore &&
                    position < tempQuesCountBefore + mQuesTypeInfo_countList.get(quesType)){
                quesTypeStr = quesType;
                break;
            }
            if(position >= tempQuesCountBefore && position < tempQuesCountBefore + mQuesTypeInfo_countList.get(quesType)){
                quesTypeStr = quesType;
                break;
            }else{
                tempQuesCountBefore += mQuesTypeInfo_countList.get(quesType);
            }
        }

        String typeName = "";
        switch (quesTypeStr){
            case "1"://单选题
                typeName = "单选题";
                break;
            case "2"://多选题
                typeName = "多选题";
                break;
            case "3"://判断题
                typeName = "判断题";
                break;
            case "4"://填空题
                typeName = "填空题";
                break;
            case "5"://简答题
                typeName = "简答题";
                break;
            case "7"://综合题
                typeName = "综合题";
                break;
        }
        return typeName;
    }

    public List<QuestionTypeRespModel> getExamQuesList() {
        return mExamQuesList;
    }

    public void setExamQuesList(List<QuestionTypeRespModel> mExamQuesList) {
        this.mExamQuesList = mExamQuesList;
    }

    public ExamQuesAns[] getQuesAnsArr() {
        return mQuesAnsArr;
    }

    /**
     * The replacement must be as long as currentQuesList, because pages and the update listener
     * index it by page position.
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
     * Must be set before the paper response is processed, because onCreateExamQuesPage attaches
     * the adapter to it.
     */
    public void setExamQuesViewPager(ViewPager mExamQuesViewPager) {
        this.mExamQuesViewPager = mExamQuesViewPager;
    }

    /**
     * Only CCAnsClickListener uses it, to collapse the panel after a jump.
     */
    public void setSlidingUpPanelLayout(SlidingUpPanelLayout slidingUpPanelLayout) {
        this.mSlidingUpPanelLayout = slidingUpPanelLayout;
    }

    public boolean isAlreadySubmitedAns() {
        return mIsAlreadySubmitedAns;
    }

    /**
     * The score response sets this to true. Setting it to false re-enables submission.
     */
    public void setIsAlreadySubmitedAns(boolean isAlreadySubmitedAns) {
        this.mIsAlreadySubmitedAns = isAlreadySubmitedAns;
    }

    public List<OnLineAnsSheetItemData> getTotalQuesList() {
        return mTotalQuesList;
    }

    public void setTotalQuesList(List<OnLineAnsSheetItemData> mTotalQuesList) {
        // The sheet adapter is built around the list created in initNoAnsExamQuesIdArr, so
        // replacing it here does not change what the grid shows.
        this.mTotalQuesList = mTotalQuesList;
    }

    public TextView getAnsSheetHeaderTxtView() {
        return mAnsSheetHeaderTxtView;
    }

    /**
     * Updated with the type name of the current page on every page selection.
     */
    public void setAnsSheetHeaderTxtView(TextView ansSheetHeaderTxtView) {
        this.mAnsSheetHeaderTxtView = ansSheetHeaderTxtView;
    }

    public RecyclerView getAnsSheetContentRecyclerView() {
        return mAnsSheetContentRecyclerView;
    }

    /**
     * Must be set before the paper response, because initNoAnsExamQuesIdArr attaches the grid
     * manager and adapter to it.
     */
    public void setAnsSheetContentRecyclerView(RecyclerView ansSheetContentRecyclerView) {
        this.mAnsSheetContentRecyclerView = ansSheetContentRecyclerView;
    }
}
