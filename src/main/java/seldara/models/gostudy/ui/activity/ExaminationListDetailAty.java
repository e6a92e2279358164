/*
 * Shows one exam's detail screen: its duration, remaining attempts, title, an optional certificate
 * notice and the list of the user's past attempt records. On create it copies the launch ids into
 * a list request and an explanation request, and every resume or pull-down refresh sends the list
 * request again. onResponseSucceed routes each reply by its request-model type. Starting a fresh
 * attempt from the start button, or resuming a record from the list, sends the explanation
 * request, and its flag decides whether the instructions screen or the exam screen opens next. The
 * remaining-attempt count held in itemData is updated from the instructions screen's result and
 * returned to the caller when this screen closes.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseListAnimActivity;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.TimeFormatUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.ExListDetailReqModel;
import seldara.models.gostudy.network.reqmodels.ExamExplainReqModel;
import seldara.models.gostudy.network.respmodels.ExListDetailItemRespModel;
import seldara.models.gostudy.network.respmodels.ExListDetailRespModel;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import seldara.models.gostudy.network.respmodels.ExamExplainRespModel;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamInstructionAty;
import seldara.models.gostudy.ui.adapter.ExaminationDetailAdapter;
import seldara.models.mypersonalcenter.network.reqmodels.UpdateRemindStateReqModel;
import seldara.models.mypersonalcenter.network.respmodels.UpdateCertificateRespModel;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 * pull_list, noDataView, layoutId, sendRequest and showDialog are not declared here and come from
 * BaseListAnimActivity; this class handles clicks on the back and start views and pull-to-refresh
 * gestures.
 */
public class ExaminationListDetailAty extends BaseListAnimActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Extra keys for the launch bundle; the INTENT_KEY_* keys are reused when forwarding ids to
     * the exam and instruction screens, and INTENT_KEY_LEFT_TIMES also carries the remaining
     * attempts in result intents.
     */
    public static final String ITEM_DATA = "item_data";
    public static final String INTENT_KEY_ACCOUNT_ID = "accountId";
    public static final String INTENT_KEY_ACCOUNT_ITEM_ID = "accountItemId";
    public static final String INTENT_KEY_SERVICE_ID = "serviceId";
    public static final String INTENT_KEY_KNOWLEDGE_ID = "knowledgeId";
    public static final String INTENT_KEY_TEST_ID = "testId";
    public static final String INTENT_KEY_LEFT_TIMES = "exam_left_times";
    public static final String INTENT_KEY_TOTAL_TIMES = "exam_total_times";
    /**
     * Result code that onSetActivityResultIntent puts on the result, together with the current
     * remaining-attempt count.
     */
    public static final int CODE_ACTIVITY_FOR_RESULT_UPDATE_EXAM_LEFT_TIMES = 100;
    /**
     * Boolean launch extra; true makes the start button report the exam as expired before any
     * server reply arrives.
     */
    public static final String FLAG_IS_OUT_OF_DATE = "flag_is_out_of_date";

    /**
     * Current exam summary: the serialized item from the launch bundle at first, then replaced by
     * the test object of each list reply; the header, the start checks and the result intent all
     * read it.
     */
    private ExListItemRespModel itemData;
    private TextView tv_title;
    private ImageView iv_left;
    private TextView mExamTotalTimeTxtView;
    private TextView mExamTotalCishuTxtView;
    private ExaminationDetailAdapter adapter;
    /**
     * Record chosen for resuming; null means a new attempt, which forwards exam_record_id 0 to the
     * next screen.
     */
    private ExListDetailItemRespModel mSelectedExamRecordData;
    private TextView mStartExamImgViewBtn;
    private ExListDetailReqModel exListDetailReqModel;
    private ExamExplainReqModel reqModelExamExplain;
    /**
     * Flag from the explanation reply; the value "1" routes the start through the instructions
     * screen.
     */
    private String isExamExplain;
    private String testdescribe;
    /**
     * Set from FLAG_IS_OUT_OF_DATE on create and switched to true when a list reply reports status
     * 4; no code in this class sets it back to false.
     */
    private boolean mIsExamOutOfDate = false;
    /**
     * Each id stays 0 when its extra is absent, and a test id of 0 makes the explanation handler
     * show a toast instead of opening an exam.
     */
    private long mExamAccountId = 0;
    private long mExamAccountItemId = 0;
    private long mExamServiceId = 0;
    private long mExamKnowledgeId = 0;
    private long mExamTestId = 0;
    private int mExamLeftTimes = 0;
    private int mExamTotalTimes = -1;
    /**
     * Certificate from the latest list reply, kept so that the reply to the remind-state update
     * can show the congratulation dialog.
     */
    private CertificationBean certificationBean;
    private LinearLayout mLlCertifyInfo = null;
    private TextView mTvCertificationInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        // Must run before the request models are built, because they copy the id fields here and
        // later changes to the fields do not reach them.
        onParseIntentParams();
        // One request object is reused for every list fetch, and its getters also supply the ids
        // forwarded to the exam screens.
        exListDetailReqModel = new ExListDetailReqModel();
        exListDetailReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        exListDetailReqModel.setAccountId(mExamAccountId);
        exListDetailReqModel.setAccountItemId(mExamAccountItemId);
        exListDetailReqModel.setServiceId(mExamServiceId);
        exListDetailReqModel.setKnowledgeId(mExamKnowledgeId);
        exListDetailReqModel.setTestId(mExamTestId);

        reqModelExamExplain = new ExamExplainReqModel();
        // The explanation request carries the test id as a string, for example 0 becomes "0".
        reqModelExamExplain.setTestId(String.valueOf(mExamTestId));
        reqModelExamExplain.setTokenStr(MainApplication.loadUserInfo().getTokenStr());

        Bundle intentData = getIntent().getExtras();
        // itemData has to be set before initViews, which fills the header from it.
        itemData = (ExListItemRespModel) intentData.getSerializable(ITEM_DATA);
        setIsExamOutOfDate(intentData.getBoolean(FLAG_IS_OUT_OF_DATE, false));
        initViews();
        // The no-data view stays hidden until the first list reply decides whether any records
        // exist.
        noDataView.setNoDataViewVisibility(View.GONE);
        // Listeners are attached after initViews because they need the views it looked up.
        initListeners();
        // initData only builds the adapter; the first list request is sent from onResume, which
        // Android calls after onCreate.
        initData();
    }

    /**
     * Reads the launch ids into fields; a missing extra leaves 0, and any exception is swallowed,
     * so the fields keep their current values.
     */
    private void onParseIntentParams() {
        try {
            Intent intentData = getIntent();
            if (intentData != null) {
                mExamAccountId = intentData.getLongExtra(INTENT_KEY_ACCOUNT_ID, 0);
                mExamAccountItemId = intentData.getLongExtra(INTENT_KEY_ACCOUNT_ITEM_ID, 0);
                mExamServiceId = intentData.getLongExtra(INTENT_KEY_SERVICE_ID, 0);
                mExamKnowledgeId = intentData.getLongExtra(INTENT_KEY_KNOWLEDGE_ID, 0);
                mExamTestId = intentData.getLongExtra(INTENT_KEY_TEST_ID, 0);
                mExamLeftTimes = intentData.getIntExtra(INTENT_KEY_LEFT_TIMES, 0);
                mExamTotalTimes = intentData.getIntExtra(INTENT_KEY_TOTAL_TIMES, 0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes counts and records after an exam screen closes.
        reqestData();
    }

    @Override
    public void setLayoutId() {
        // Stores the layout resource in the inherited layoutId field.
        layoutId = R.layout.layout_exam_detial_list_v2;
    }

    @Override
    public void repetRequest() {
        reqestData();
    }

    private void initViews() {
        tv_title = (TextView) findViewById(com.xx.base.R.id.tv_title);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        mStartExamImgViewBtn = (TextView) findViewById(R.id.examStart);
        mExamTotalTimeTxtView = (TextView) findViewById(R.id.examTotalTimeTxtView);
        mExamTotalCishuTxtView = (TextView) findViewById(R.id.examTotalCishu);
        mLlCertifyInfo = (LinearLayout) findViewById(R.id.ll_certify_info);
        mTvCertificationInfo = (TextView) findViewById(R.id.tv_certification_info);
        // Fills the header from the launch item before any network data has arrived.
        updateUiByTest(itemData);
    }

    private void initListeners() {
        iv_left.setOnClickListener(this);
        mStartExamImgViewBtn.setOnClickListener(this);
    }

    private void initData() {
        try {
            adapter = new ExaminationDetailAdapter(this, R.layout.layout_exam_detail_list_item);
            if (itemData != null) {
                // The start type comes from the exam summary, and 0 is used when there is no
                // summary.
                adapter.setExamStartType(itemData.getStartType());
            } else {
                adapter.setExamStartType(0);
            }
            // Review opens OnLineTestActivity for the tapped record, while resume keeps the record
            // and asks for the explanation first.
            adapter.setOnGoBackClickListener(new ExaminationDetailAdapter.OnReviewOrResumeExamClickListener() {
                @Override
                public void goBackClick(ExListDetailItemRespModel item) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("test_id", mExamTestId);
                    bundle.putLong("examTestRecordId", item.getId());
                    // courseType is forwarded as an empty string rather than null when the record
                    // has none.
                    if (TextUtils.isEmpty(item.getCourseType())) {
                        bundle.putString("courseType", "");
                    } else {
                        bundle.putString("courseType", item.getCourseType());
                    }
                    // onActivityResult acts only on request code 101, so a result from this launch
                    // changes nothing here.
                    OnLineTestActivity.startOnLineTestActivity(ExaminationListDetailAty.this, bundle, 2);
                }

                @Override
                public void onResumeExam(ExListDetailItemRespModel item) {
                    // Stored before the request is sent, because the explanation handler reads it
                    // when the reply arrives.
                    mSelectedExamRecordData = item;
                    reqestExplainData();
                }
            });
            pull_list.setAdapter(adapter);
            pull_list.setOnRefreshListener(this);
        } catch (Exception e) {
        }
    }


    /**
     * Sends exListDetailReqModel as a standard form post, with the reply's JSON under "data"
     * parsed into ExListDetailRespModel and delivered to onResponseSucceed or onResponseFailed.
     */
    private void reqestData() {
        try {
            String reqUrl = StringUtil.getUrlByRes(this, R.string.URL_USER_EXAMITAION_LIST_DETAILV2);
            OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
            optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            optionalRequestParams.setKeyOfJsonData("data");
            sendRequest(RequestWrapper.newInstance(reqUrl, exListDetailReqModel, optionalRequestParams), ResponseWrapper.newInstance(ExListDetailRespModel.class, null, null));
        } catch (Exception e) {
            // An exception while building or sending the request is reported with a toast and no
            // retry.
            ToastManager.show(this, "考试回顾列表结构异常,请重试");
        }
    }

    /**
     * Same form-post setup as the list request, with the reply parsed into ExamExplainRespModel;
     * the start screen opens only from that reply's handler.
     */
    private void reqestExplainData() {
        try {
            String reqUrl = StringUtil.getUrlByRes(this, R.string.URL_USER_ExamExplain);
            OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
            optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            optionalRequestParams.setKeyOfJsonData("data");
            sendRequest(RequestWrapper.newInstance(reqUrl, reqModelExamExplain, optionalRequestParams), ResponseWrapper.newInstance(ExamExplainRespModel.class, null, null));
        } catch (Exception e) {
            ToastManager.show(this, "考试数据请求失败,请重试");
        }
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean fromCache) {
        if (requestModel instanceof ExListDetailReqModel) {
            ExListDetailRespModel response = (ExListDetailRespModel) responseModel;
            if (response != null) {
                // The summary is replaced even when the reply has no test object, and the later
                // uses check for null.
                itemData = response.getTest();
                // status 4: the exam has expired
                if (itemData != null && itemData.getStatus() == 4) {
                    setIsExamOutOfDate(true);
                }
                // Each list reply refreshes the certificate banner and, when the remind flag is 1,
                // sends the remind-state update again.
                certificationBean = itemData != null ? itemData.getCertificate() : null;
                showCertifyInfo(certificationBean);

                if (itemData != null) {
                    adapter.setExamStartType(itemData.getStartType());
                } else {
                    adapter.setExamStartType(0);
                }
                List<ExListDetailItemRespModel> reList = response.getList_examTestRecord();
                // A null or empty list leaves the adapter's earlier rows in place, while the
                // no-data view below is still shown.
                if (reList != null && reList.size() > 0) {
                    adapter.replaceDatas(reList);
                }
                updateUiByTest(itemData);
                if (reList != null && reList.size() > 0) {
                    noDataView.setNoDataViewVisibility(View.GONE);
                } else {
                    noDataView.setNoDataViewVisibility(View.VISIBLE);
                }
            }
            // Only a network reply ends the pull-to-refresh state, and a reply from the cache
            // leaves it running.
            if (!fromCache) {
                pull_list.onRefreshComplete();
            }
        } else if (requestModel instanceof ExamExplainReqModel) {
            ExamExplainRespModel response = (ExamExplainRespModel) responseModel;
            isExamExplain = response.getFlag();
            testdescribe = response.getTestdescribe();
            // A test id of 0 means there is no exam to open, so a toast is shown instead.
            if (exListDetailReqModel.getTestId() == 0) {
                ToastManager.show(getApplicationContext(), getString(R.string.examTestIdNull));
            } else {
                // Flag "1" opens the instructions screen for a result, passing the description,
                // the title and the remaining and total attempts so it can show them and return an
                // updated count.
                if (isExamExplain.equals("1")) {
                    Intent intent = new Intent(getApplicationContext(), OnLineExamInstructionAty.class);
                    Bundle data = new Bundle();
                    data.putLong(INTENT_KEY_TEST_ID, exListDetailReqModel.getTestId());
                    data.putLong(INTENT_KEY_ACCOUNT_ID, exListDetailReqModel.getAccountId());
                    data.putLong(INTENT_KEY_ACCOUNT_ITEM_ID, exListDetailReqModel.getAccountItemId());
                    data.putLong(INTENT_KEY_SERVICE_ID, exListDetailReqModel.getServiceId());
                    data.putLong(INTENT_KEY_KNOWLEDGE_ID, exListDetailReqModel.getKnowledgeId());
                    data.putString("testdescribe", testdescribe);
                    data.putString("exam_test_title", itemData.getTestname());
                    // Remaining attempts come from ismultiple and the total from testIsmutiple.
                    data.putInt(INTENT_KEY_LEFT_TIMES, itemData.getIsmultiple());
                    data.putInt(INTENT_KEY_TOTAL_TIMES, itemData.getTestIsmutiple());
                    // The title goes both as a direct extra and in the bundle, and putExtras below
                    // merges the bundle into the same extras.
                    intent.putExtra("exam_test_title", itemData.getTestname());
                    if (mSelectedExamRecordData != null) {
                        data.putLong("exam_record_id", mSelectedExamRecordData.getId());
                    } else {
                        data.putLong("exam_record_id", 0);
                    }
                    // courseType is taken from this screen's own launch intent, so a launch
                    // through the overload without a course forwards an empty string.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("courseType"))) {
                        data.putString("courseType", "");
                    } else {
                        data.putString("courseType", getIntent().getStringExtra("courseType"));
                    }
                    intent.putExtras(data);
                    startActivityForResult(intent, 101);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    // Any other flag lowers the local remaining count before the exam opens, for
                    // example from 3 to 2, so the start check and the result intent see the used
                    // attempt at once.
                    itemData.setIsmultiple(itemData.getIsmultiple() - 1);
                    Intent intent = new Intent(this, OnLineExamAtyV2.class);
                    Bundle data = new Bundle();
                    data.putLong(INTENT_KEY_TEST_ID, exListDetailReqModel.getTestId());
                    data.putLong(INTENT_KEY_ACCOUNT_ID, exListDetailReqModel.getAccountId());
                    data.putLong(INTENT_KEY_ACCOUNT_ITEM_ID, exListDetailReqModel.getAccountItemId());
                    data.putLong(INTENT_KEY_SERVICE_ID, exListDetailReqModel.getServiceId());
                    data.putLong(INTENT_KEY_KNOWLEDGE_ID, exListDetailReqModel.getKnowledgeId());
                    data.putString("exam_test_title", itemData.getTestname());
                    if (mSelectedExamRecordData != null) {
                        data.putLong("exam_record_id", mSelectedExamRecordData.getId());
                    } else {
                        data.putLong("exam_record_id", 0);
                    }
                    if (TextUtils.isEmpty(getIntent().getStringExtra("courseType"))) {
                        data.putString("courseType", "");
                    } else {
                        data.putString("courseType", getIntent().getStringExtra("courseType"));
                    }
                    intent.putExtras(data);
                    // Started without a result, so the exam screen's outcome reaches this screen
                    // only through the list request sent from onResume.
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                }
            }


        } else if (requestModel instanceof UpdateRemindStateReqModel) {
            Log.e("考试列表", "更新认证提醒状态成功");
            // The dialog appears only if the stored certificate still has its remind flag set to
            // 1.
            if (certificationBean != null && certificationBean.getIsCertificateRemind() == 1) {
                onShowCongratulationsDialog(certificationBean);
            }
        }
    }


    /**
     * The banner shows only when isRelateCertificate is 1, with the certificate name formatted
     * into the text; the remind-state update is sent whenever the remind flag is 1.
     */
    private void showCertifyInfo(CertificationBean certificationBean) {
        if (certificationBean != null && certificationBean.getIsRelateCertificate() == 1) {
            mLlCertifyInfo.setVisibility(View.VISIBLE);
            String certifyInfoText = String.format("考试通过,可获得%s认证", certificationBean.getCertificateName());
            mTvCertificationInfo.setText(certifyInfoText);
        } else {
            mLlCertifyInfo.setVisibility(View.GONE);
        }
        if (certificationBean != null && certificationBean.getIsCertificateRemind() == 1) {
            updateRemindState(certificationBean.getCertificateRmindidStr());
        }
    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult errResult) {
        if (requestModel instanceof ExListDetailReqModel && !(errResult instanceof DBAccessResult)) {
            pull_list.onRefreshComplete();
        }
        noDataView.setNoDataViewVisibility(View.VISIBLE);
        // The base class handles the failure after the local UI has been updated.
        super.onResponseFailed(requestModel, errResult);
    }

    /**
     * A null item leaves the header as it is; any exception while filling it is swallowed.
     */
    private void updateUiByTest(ExListItemRespModel item) {
        if (item != null) {
            try {
                String testTime = "";
                // A duration of zero or less shows as 0 minutes, and a positive one shows its
                // number, for example 45 becomes 45 followed by the minutes unit.
                if (item.getTesttime() <= 0) {
                    testTime = "0分钟";
                } else {
                    testTime = item.getTesttime() + "分钟";
                }
                mExamTotalTimeTxtView.setText(testTime);

                String cishuStr = "";
                // -999 and -1 show the unlimited label, and any other count shows its number, for
                // example 2 becomes "2次".
                if (item.getIsmultiple() == -999 || item.getIsmultiple() == -1) {
                    cishuStr = "不限";
                } else {
                    cishuStr = String.valueOf(item.getIsmultiple()) + "次";
                }
                mExamTotalCishuTxtView.setText(cishuStr);
                String titleStr = "考试回顾列表";
                // The default title is used only when the exam name is empty, and the title is
                // kept to one line with an ellipsis at the end.
                if (!TextUtils.isEmpty(item.getTestname())) {
                    titleStr = item.getTestname();
                }
                tv_title.setText(titleStr);
                tv_title.setMaxLines(1);
                tv_title.setEllipsize(TextUtils.TruncateAt.END);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, so the caller
        // receives the remaining attempts.
        onSetActivityResultIntent();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.examStart:
                    // Checks run in order: expired flag, start time, end time, then attempts, and
                    // the first failing check shows its toast and stops.
                    if (isExamOutOfDate()) {
                        ToastManager.show(this, "您的考试已过期");
                    } else {
                        boolean flag = true;
                        String startTime = itemData.getStarttime();
                        // A start time still in the future gives a negative difference from now
                        // and blocks the start; an empty start time skips this check.
                        if (!StringUtil.isEmpty(startTime) && System.currentTimeMillis() - TimeFormatUtil.parseDateToMillSeconds(startTime) < 0) {
                            flag = false;
                        }
                        if (!flag) {
                            ToastManager.show(this, "考试时间未到");
                        } else {
                            flag = true;
                            String endTime = itemData.getEndtime();
                            // A diff2Current result of zero or more against the end time counts as
                            // expired; an empty end time skips this check.
                            if (!StringUtil.isEmpty(endTime) && TimeFormatUtil.diff2Current(endTime, "yyyy-MM-dd HH:mm:ss") >= 0) {
                                flag = false;
                            }
                            if (flag) {
                                if (canGotoExam(itemData.getIsmultiple(), itemData.getTestIsmutiple())) {
                                    // Clearing the selected record makes the explanation handler
                                    // open a new attempt with exam_record_id 0.
                                    mSelectedExamRecordData = null;
                                    reqestExplainData();
                                } else {
                                    ToastManager.show(this, "您的考试次数已用完");
                                }
                            } else {
                                ToastManager.show(this, "您的考试已过期");
                            }
                        }
                    }
                    break;
                case R.id.iv_left:
                    // The back icon sets the same result as the system back key before finishing.
                    onSetActivityResultIntent();
                    ExaminationListDetailAty.this.finish();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the current remaining count; if itemData is null the exception is swallowed and no
     * result is set.
     */
    private void onSetActivityResultIntent() {
        try {
            Intent intent = new Intent();
            intent.putExtra(INTENT_KEY_LEFT_TIMES, itemData.getIsmultiple());
            setResult(CODE_ACTIVITY_FOR_RESULT_UPDATE_EXAM_LEFT_TIMES, intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the instructions screen is started with request code 101; its returned count
        // replaces both local copies, and each keeps its value when the extra is absent.
        if (requestCode == 101) {
            try {
                // A null data intent throws here, and the exception is swallowed, so nothing
                // changes.
                mExamLeftTimes = data.getIntExtra(INTENT_KEY_LEFT_TIMES, mExamLeftTimes);
                itemData.setIsmultiple(data.getIntExtra(INTENT_KEY_LEFT_TIMES, itemData.getIsmultiple()));
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down sends the same list request as onResume.
        reqestData();
    }

    @Override
    protected void finishNow() {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Launch variant that adds certificate name, rate and relation extras when the item's
     * certificate has isRelateCertificate 1; it puts no courseType, so the exam screens later
     * receive an empty string.
     */
    public static void startExaminationListDetailActivity(Context context, ExListItemRespModel item, long mExamAccountId, long mExamAccountItemId, long mExamServiceId, long mExamKnowledgeId, long mExamTestId, boolean mIsOutOfDate) {
        try {
            Intent intent = new Intent(context, ExaminationListDetailAty.class);
            Bundle intentData = new Bundle();
            intentData.putSerializable(ExaminationListDetailAty.ITEM_DATA, item);
            intentData.putLong(INTENT_KEY_ACCOUNT_ID, mExamAccountId);
            intentData.putLong(INTENT_KEY_ACCOUNT_ITEM_ID, mExamAccountItemId);
            intentData.putLong(INTENT_KEY_SERVICE_ID, mExamServiceId);
            intentData.putLong(INTENT_KEY_KNOWLEDGE_ID, mExamKnowledgeId);
            intentData.putLong(INTENT_KEY_TEST_ID, mExamTestId);
            intentData.putBoolean(FLAG_IS_OUT_OF_DATE, mIsOutOfDate);
            // A null item throws here, and the catch shows an error toast instead of opening the
            // screen.
            if (item.getCertificate() != null && item.getCertificate().getIsRelateCertificate() == 1) {
                intentData.putString("INTENT_CERTIFY_CERTIFICATE_NAME", item.getCertificate().getCertificateName());
                intentData.putInt("INTENT_CERTIFY_CERTIFICATE_RATE", item.getCertificate().getCertificateRate());
                intentData.putInt("INTENT_CERTIFY_IS_RELATED_CERTIFICATE", item.getCertificate().getIsRelateCertificate());
                intentData.putString("from", "exam");
            }
            intent.putExtras(intentData);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastManager.show(context, "不小心出错了,请重试");
        }

    }

    /**
     * Launch variant that forwards a course type for the exam screens and adds no certificate
     * extras.
     */
    public static void startExaminationListDetailActivity(Context context, ExListItemRespModel item, long mExamAccountId, long mExamAccountItemId, long mExamServiceId, long mExamKnowledgeId, long mExamTestId, String course, boolean mIsOutOfDate) {
        try {
            Intent intent = new Intent(context, ExaminationListDetailAty.class);
            Bundle intentData = new Bundle();
            intentData.putSerializable(ExaminationListDetailAty.ITEM_DATA, item);
            intentData.putLong(INTENT_KEY_ACCOUNT_ID, mExamAccountId);
            intentData.putLong(INTENT_KEY_ACCOUNT_ITEM_ID, mExamAccountItemId);
            intentData.putLong(INTENT_KEY_SERVICE_ID, mExamServiceId);
            intentData.putLong(INTENT_KEY_KNOWLEDGE_ID, mExamKnowledgeId);
            intentData.putLong(INTENT_KEY_TEST_ID, mExamTestId);
            // A null course is stored as is, and the exam screens later turn it into an empty
            // string through the TextUtils.isEmpty check.
            intentData.putString("courseType", course);
            intentData.putBoolean(FLAG_IS_OUT_OF_DATE, mIsOutOfDate);
            intent.putExtras(intentData);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastManager.show(context, "不小心出错了,请重试");
        }

    }


    public boolean isExamOutOfDate() {
        return mIsExamOutOfDate;
    }

    public void setIsExamOutOfDate(boolean isOutDate) {
        mIsExamOutOfDate = isOutDate;
    }

    /**
     * Inflates the congratulation layout, fills in the certificate name and hands the view to the
     * inherited showDialog.
     */
    public void onShowCongratulationsDialog(CertificationBean certificationBean) {
        View view = getLayoutInflater().inflate(R.layout.layout_congratulation, null);
        TextView textView = (TextView) view.findViewById(R.id.tvCongratulations);
        textView.setText(String.format("恭喜您，获得【%s】，可去【我的--认证】查看", certificationBean.getCertificateName()));
        showDialog(view);
    }


    /**
     * Posts the certificate remind id with custom security and timeout settings; its reply lands
     * in the UpdateRemindStateReqModel branch of onResponseSucceed.
     */
    private void updateRemindState(String certificateId) {

        // The URL is the server base string joined to the remind path, unlike the other requests,
        // which resolve their URLs through StringUtil.getUrlByRes.
        String url = getString(R.string.Url_Server) + getString(R.string.URL_UPDATE_CERTIFICATE_REMIND);
        OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
        optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalRequestParams.setKeyOfJsonData("data");
        optionalRequestParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalRequestParams.setTimeoutValues(new int[]{-1, 8000});
        UpdateRemindStateReqModel requestModel = new UpdateRemindStateReqModel();
        requestModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        requestModel.setCertificateUserId(certificateId);
        sendRequest(RequestWrapper.newInstance(url, requestModel, optionalRequestParams), ResponseWrapper.newInstance(UpdateCertificateRespModel.class, null, null));
    }

    /**
     * With an unlimited total the remaining count is ignored; otherwise both counts must be
     * positive, so left 2 and total 3 gives true, while left 0 and total 3 gives false.
     */
    private boolean canGotoExam(int leftMultiple, int totalMultiple) {
        // -1 and -999 mean the number of attempts is unlimited
        if (totalMultiple == -1
                || totalMultiple == -999) {
            return true;
        } else {
            return leftMultiple > 0 && totalMultiple > 0;
        }
    }
}
