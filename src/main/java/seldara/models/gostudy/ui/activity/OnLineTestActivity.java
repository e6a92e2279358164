/*
 * Runs an online test screen whose mode comes from the TEST_TYPE extra: 1 takes a test (with an
 * optional countdown), 2 reviews an answer record, and 3 shows wrong topics. onCreate binds the
 * views for that mode and req sends one of three list requests. A successful reply is stored,
 * checked by isShowDataArea and handed to InitAsyncTask, which parses a TestPaper and creates the
 * answer table in the background, then builds one TopicFragment per topic on the main thread. Each
 * chosen answer is written to its Answer row, and submitting reads every row back, groups the rows
 * by topic type and posts them for scoring. The static mHandler, current position, pager, adapter
 * and review title are shared state, and clearData resets them in onDestroy.
 */
package seldara.models.gostudy.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.orhanobut.logger.Logger;
import com.taltaren.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.activities.BaseAnimFragmentActivity;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.QuestionAnswerListReqModel;
import seldara.models.gostudy.network.reqmodels.QuestionAnswerReqModel;
import seldara.models.gostudy.network.reqmodels.QuestionListReqModel;
import seldara.models.gostudy.network.respmodels.Answer;
import seldara.models.gostudy.network.respmodels.AnswerResult;
import seldara.models.gostudy.network.respmodels.AnswerResultRespModel;
import seldara.models.gostudy.network.respmodels.QuestionListRespModel;
import seldara.models.gostudy.network.respmodels.TestPaper;
import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.ui.adapter.VpTopicAdapter;
import seldara.models.gostudy.ui.dialog.ScoreDialogFragment;
import seldara.models.gostudy.ui.fragment.TopicFragment;
import seldara.models.gostudy.ui.views.CountView;
import seldara.models.gostudy.utils.CardDataOperator;
import seldara.models.mypersonalcenter.network.reqmodels.WrongTestReqModel;
import seldara.models.setting.ui.views.SimpleDialogFragment;

import org.litepal.crud.DataSupport;

/**
 * Receives clicks, answer choices from each TopicFragment and the countdown's finish; the last two
 * feed saveAnswer and commit.
 */
public class OnLineTestActivity extends SuperOnLineTestAty implements View.OnClickListener,
		TopicFragment.AnswerResponsListener, CountView.OnCountDownFinshListener {
	private static final String TAG = "OnLineTestActivity";
	/**
	 * Request code used by openAnswerCard; it has the same value as RESQUEST_START_ANSWERCARD,
	 * which is why onActivityResult accepts the answer card's reply.
	 */
	private static final int FROM_ANSWER_CARD = 1;
	public static final int RESQUEST_START_ANSWERCARD = 1;
	/**
	 * Result code the answer card must return for onActivityResult to read the chosen position.
	 */
	public static final int RESPONSE_RESULE_ANSWERCARD = 2;

	private TextView mTvCommit;
	private TextView mTvTime;
	private TextView mTvAnswerCount;
	private TextView mTvTotalCount;
	/**
	 * Set by InitAsyncTask.doInBackground and null until parsing succeeds; navigation, answering
	 * and scoring return early while it is null.
	 */
	private TestPaper mTestPager;

	private ImageView mIvFront;
	private ImageView mIvNext;
	/**
	 * Zero-based index of the visible topic. It is static so the static mHandler and the page
	 * listener can read it, and it also picks the Answer row that saveAnswer updates.
	 */
	private static int currentTopicPosition = 0;

	// 回顾的view
	private static LinearLayout llHuiGuTitle;
	private RelativeLayout rlControl;

	private TextView mTvTitle;
	private ImageButton mIbBack;
	/**
	 * Static so the static mHandler can move it; clearData sets it back to null in onDestroy.
	 */
	private static ViewPager mVpTopic;
	private TextView mTvErrorCountDes;

	// 回顾时的控件
	private ImageView mIvRemmenber;
	private ImageView mIvFront2;
	private ImageView mIvNext2;
	private TextView mTvDeFen;

	private RelativeLayout rlTestTitle;
	/**
	 * Only bound in test mode, and set to null in initViewData when the paper has no time limit,
	 * so every clock helper checks for null first.
	 */
	private CountView mCvClock;
	private TextView mTvCount;

	private CardDataOperator mDataOperator;
	/**
	 * Id of the first stored Answer row, replaced in initViewData; saveAnswer adds the topic index
	 * to it, which requires the rows to have consecutive ids in topic order.
	 */
	private int firstAnswerId = 1;
	private static final int TESTPAGE_CREATE_ERROR = 0;
	/**
	 * Static handler with three message codes: 0 shows the paper-error toast, 1 moves the pager to
	 * page arg1, and 200 refreshes the current TopicFragment's WebView state.
	 */
	public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Sent from InitAsyncTask.onPostExecute when building the pages throws.
				case TESTPAGE_CREATE_ERROR:
					ToastManager.show(BaseApplication.getContext(),
							"试卷数据错误，请联系客服");
					break;
				case 1:
					currentTopicPosition = msg.arg1;
					mVpTopic.setCurrentItem(currentTopicPosition, true);
					showOrHideReviewTitle();
					break;
				// Posted 500 ms after a page is selected; the poster removes any pending 200
				// first, so a fast run of swipes refreshes only the page where it stops.
				case 200 :
					Logger.i("mVpTopic.getCurrentItem()=" + mVpTopic.getCurrentItem());
					Logger.i("currentTopicPosition=" + currentTopicPosition);
					((TopicFragment)(adapter.getItem(currentTopicPosition))).setWebViewState();
					break;
			}
		}
	};
	/**
	 * 1 test, 2 record review, 3 wrong topics; anything else sends no request in req.
	 */
	private int type;
	public static final String TEST_TYPE = "test_type";
	/**
	 * Holds the list response, not a request; reqScore reads the test id, record id and his_id
	 * from it, and finishes the activity if it is still null.
	 */
	private QuestionListRespModel mQuestionListReqModel;
	private static VpTopicAdapter adapter;
	/**
	 * Set only after the pages are built, so that onBackPressed asks for confirmation only when a
	 * test is actually on screen.
	 */
	private boolean isSuccess = false;
	private RelativeLayout noDataRelativeLayout;
	private RelativeLayout rLytUnKnown;
	private Button btnUnknowReload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.e(TAG, "----onCreate");
		super.onCreate(savedInstanceState); // Always call the superclass so it
											// can save the view hierarchy
		applyTransparentStyle();
		setContentView(R.layout.activity_online_test);
		onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
		loading = findViewById(R.id.loading);
		noDataRelativeLayout = findViewById(R.id.noDatasRelativeLayout);
		noDataRelativeLayout.setVisibility(View.GONE);
		rLytUnKnown = findViewById(R.id.rLyt_unknown);
		rLytUnKnown.setVisibility(View.GONE);
		btnUnknowReload = findViewById(R.id.btn_unknow_reload);
		// The reload button repeats the request for the same mode.
		if (btnUnknowReload != null){
			btnUnknowReload.setOnClickListener(v -> req());
		}
		// Must be read before initViews, because the mode decides which views get bound; a missing
		// extra means test mode.
		type = getIntent().getIntExtra(TEST_TYPE, 1);
		initViews();
		req();
	}

	/**
	 * 发送请求
	 */
	private void req() {
		// The loading view shown here is hidden only in initViewData, so it stays up on failure or
		// for an unknown mode.
		showDialogView();
		switch (type) {
		case 1:
			reqData();
			break;
		case 2:
			reqRecordData();
			break;
		case 3:
			reqErrorData();
			break;
		default:
			break;
		}
	}

	/**
	 * 请求数据
	 */
	private void reqData() {
		Bundle bundle = getIntent().getExtras();
		// Missing ids default to 0 and a missing course type becomes an empty string, so the
		// request always carries every field.
		long testId = bundle.getLong("testId", 0);
		long accountId = bundle.getLong("accountId", 0);
		long accountItemId = bundle.getLong("accountItemId", 0);
		long serviceId = bundle.getLong("serviceId", 0);
		long knowledgeId = bundle.getLong("knowledgeId", 0);
		String crouseType = bundle.getString("crouseType");
		if (crouseType == null) {
			crouseType = "";
		}
		QuestionListReqModel reqModel = new QuestionListReqModel();
		reqModel.setTestId(testId);
		reqModel.setAccountId(accountId);
		reqModel.setAccountItemId(accountItemId);
		reqModel.setServiceId(serviceId);
		reqModel.setKnowledgeId(knowledgeId);
		reqModel.setType("test"); // string
		reqModel.setCrouseType(crouseType); // string
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr()); // string
		// Request Params
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		// This list request is the only one in this class that sets timeout values.
		params.setTimeoutValues(new int[] {
				-1, 20000 });

		// The reply is parsed as QuestionListRespModel; onResponseSucceed tells the three list
		// requests apart by their request model class.
		sendRequest(RequestWrapper.newInstance(
				StringUtil.getUrlByRes(OnLineTestActivity.this,
						R.string.URL_GetTestV3), reqModel, params),
				ResponseWrapper.newInstance(QuestionListRespModel.class, null,
						null));
	}

	/**
	 * 请求答题记录数据
	 */
	private void reqRecordData() {

		QuestionAnswerListReqModel reqModel = new QuestionAnswerListReqModel();
		reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr()); // String
		// Record mode reads the paper id under "test_id", not "testId" as reqData does, and sends
		// "test" when no countByType is given.
		reqModel.setTestId(getIntent().getExtras().getLong("test_id")); // long
		reqModel.setExamTestRecordId(getIntent().getExtras().getLong(
				"examTestRecordId")); // long
		String countByType = getIntent().getExtras().getString("countByType");
		if (TextUtils.isEmpty(countByType)) {
			countByType = "test";
		}
		reqModel.setType(countByType);
		reqModel.setAccountId(getIntent().getExtras().getLong("accountId"));
		reqModel.setAccountItemId(getIntent().getExtras().getLong(
				"accountItemId"));
		reqModel.setServiceId(getIntent().getExtras().getLong("serviceId"));
		reqModel.setKnowledgeId(getIntent().getExtras()
				.getLong("knowledgeId"));
		// Request Params
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		sendRequest(RequestWrapper.newInstance(
				StringUtil.getUrlByRes(OnLineTestActivity.this,
						R.string.URL_BackTestV3), reqModel, params),
				ResponseWrapper.newInstance(QuestionListRespModel.class, null,
						null));
	}

	/**
	 * 获取错题列表数据
	 */
	private void reqErrorData() {
		// URL
		String urlStr = StringUtil.getUrlByRes(OnLineTestActivity.this,
				R.string.URL_WrongTest);
		// Request Params
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		// 请求数据
		long testId = getIntent().getExtras().getLong("test_id", 0);
		String tokenStr = MainApplication.loadUserInfo().getTokenStr();
		WrongTestReqModel reqModel = new WrongTestReqModel();
		reqModel.setTestId(testId);
		reqModel.setTokenStr(tokenStr);
		// 创建连接请求对象
		sendRequest(
				RequestWrapper.newInstance(urlStr, reqModel, params),
				ResponseWrapper.newInstance(QuestionListRespModel.class, null,
						null));
	}

	/**
	 * 请求成功的回调函数
	 */
	@Override
	public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel,
								  boolean isHitCache) {
		// All three list replies take the same path: store the reply, let isShowDataArea show the
		// pager or the empty layout, and build the pages only when it returns true.
		if (reqModel instanceof QuestionListReqModel) {
			mQuestionListReqModel = (QuestionListRespModel) respModel;
			if(isShowDataArea()){
				initAsyncTask = new InitAsyncTask();
				initAsyncTask.execute(mQuestionListReqModel);
			}
		} else if (reqModel instanceof QuestionAnswerReqModel) {
			// The reply to the submit request: the reply's total is passed as the points earned
			// and the paper's score as the full mark.
			double totalScore = ((AnswerResultRespModel) respModel)
					.getTotalScore();
			if (mTestPager == null) {
				return;
			}
			showScoreDialog(mTestPager.getScore(), totalScore);
		} else if (reqModel instanceof QuestionAnswerListReqModel) {
			mQuestionListReqModel = (QuestionListRespModel) respModel;
			if(isShowDataArea()){
				initAsyncTask = new InitAsyncTask();
				initAsyncTask.execute(mQuestionListReqModel);
			}
		} else if (reqModel instanceof WrongTestReqModel) {
			mQuestionListReqModel = (QuestionListRespModel) respModel;
			if(isShowDataArea()){
				initAsyncTask = new InitAsyncTask();
				initAsyncTask.execute(mQuestionListReqModel);
			}
		}
	}

	@Override
	public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
		// Failed list requests run isShowDataArea only to update the no-network or no-data
		// layouts; a failed submit is left to the superclass.
		if (reqModel instanceof QuestionListReqModel) {
			isShowDataArea();
		} else if (reqModel instanceof QuestionAnswerReqModel) {
		} else if (reqModel instanceof QuestionAnswerListReqModel) {
			isShowDataArea();
		} else if (reqModel instanceof WrongTestReqModel) {
			isShowDataArea();
		}
		super.onResponseFailed(reqModel, accessResult);
	}

	@Override
	protected void onStart() {
		LogUtil.e(TAG, "----onStart");
		super.onStart();
	}

	@Override
	protected void onResume() {  // After a pause OR at startup
		LogUtil.e(TAG, "----onResume");
		// Restarts the countdown paused in onPause; it does nothing in review modes or for untimed
		// papers because mCvClock is null there.
		startClock();
		super.onResume();
	}

	private void openClock() {
		if (mCvClock != null) {
			mCvClock.open();
		}
	}

	private void startClock() {
		if (mCvClock != null) {
			mCvClock.start();
		}
	}

	private void pauseClock() {
		if (mCvClock != null) {
			mCvClock.pause();
		}
	}

	private void stopClock() {
		if (mCvClock != null) {
			mCvClock.stop();
		}
	}

	/*
	 * 初始化视图
	 */
	private void initViews() {
		// Only one set of views is bound per mode, and the other set's fields stay null;
		// showFrontOrNext and the click handling rely on null checks for this.
		if (type == 1) {
			rlTestTitle = findViewById(R.id.ll_ot_test);
			mCvClock = findViewById(R.id.cv_clock);
			mTvCount = findViewById(R.id.tv_ot_count);
			mIvFront = findViewById(R.id.iv_ot_front);
			mIvNext = findViewById(R.id.iv_ot_next);
			mTvCommit = findViewById(R.id.tv_ot_commit);
		} else {
			llHuiGuTitle = findViewById(R.id.ll_ot_huigu);
			rlControl = findViewById(R.id.rl_control);
			mIvRemmenber = findViewById(R.id.iv_ot_remmenber);
			mIvFront2 = findViewById(R.id.iv_ot_front2);
			mIvNext2 = findViewById(R.id.iv_ot_next2);
			mTvDeFen = findViewById(R.id.tv_huigu_defen);
			mTvTime = findViewById(R.id.tv_huifu_time);
			mTvAnswerCount = findViewById(R.id.tv_huifu_count);
			mTvTotalCount = findViewById(R.id.tv_huifu_total_count);
			mTvErrorCountDes = findViewById(R.id.tv_error_count_des);
		}
		// The answer-card data is built in record and wrong-topic modes (types 2 and 3).
		// openAnswerCard reads it through mDataOperator in every mode, so it always exists.
		mDataOperator = new CardDataOperator(this);

		mTvTitle = findViewById(R.id.tv_ot_middle_title);
		mIbBack = findViewById(R.id.img_btn_ot_back);
		mIbBack.setOnClickListener(this);
		mVpTopic = findViewById(R.id.viewpager);
		// The adapter starts empty; InitAsyncTask.onPostExecute gives it the pages through
		// setFrags.
		adapter = new VpTopicAdapter(
				getSupportFragmentManager());
		mVpTopic.setAdapter(adapter);
		showViewByType(type);
	}

	/*
	 * 通过类型显示view
	 */
	private void showViewByType(int type) {
		// Record mode shows a correct-over-total counter, and wrong-topic mode hides the review
		// title and the total and labels the count as wrong topics.
		if (type == 1) {
			rlTestTitle.setVisibility(View.VISIBLE);
			mTvCommit.setVisibility(View.VISIBLE);
		} else if (type == 2) {
			llHuiGuTitle.setVisibility(View.VISIBLE);
			rlControl.setVisibility(View.VISIBLE);
			mIvRemmenber.setVisibility(View.VISIBLE);
			mTvTotalCount.setVisibility(View.VISIBLE);
			mTvErrorCountDes.setText("答对数/试题总数");
		} else if (type == 3) {
			llHuiGuTitle.setVisibility(View.GONE);
			rlControl.setVisibility(View.VISIBLE);
			mIvRemmenber.setVisibility(View.VISIBLE);
			mTvTotalCount.setVisibility(View.GONE);
			mTvErrorCountDes.setText("错题数");
		}
	}

	/**
	 * One fragment per topic, in paper order, with an empty "result". In record and wrong-topic
	 * modes each topic's answers are also registered for the answer card.
	 */
	private List<Fragment> createFragment(TestPaper testPaper) {
		List<Fragment> list = new ArrayList<>();
		for (Topic topic : testPaper.getTopics()) {
			TopicFragment topicFragment = new TopicFragment();
			Bundle bundle = new Bundle();
			bundle.putSerializable("topic", topic);
			bundle.putString("result", "");
			if (type != 1) {
				mDataOperator.initAnswers(topic);
			}
			topicFragment.setArguments(bundle);
			// The listener routes a choice made on this page back to answer().
			topicFragment.setAnswerResponsListener(this);
			list.add(topicFragment);
		}
		return list;
	}

	private void initViewData(final TestPaper testPaper) {
		if (testPaper == null) {
			return;
		}
		if (type == 1) {
			// One-based counter against the paper's count; position 0 of a 20-topic paper shows
			// "1/20".
			mTvCount.setText((currentTopicPosition + 1) + "/"
					+ testPaper.getCounts());
			// A non-positive time means no limit: the clock and its icon are hidden and the field
			// is nulled, so pause, start and stop do nothing and onCountDownFinish never fires.
			if (testPaper.getTime() <= 0) {
				mCvClock.setVisibility(View.GONE);
				mCvClock = null;
				findViewById(R.id.iv_ot_clock).setVisibility(View.GONE);
			} else {
				// The clock is configured and opened before it starts, and this activity receives
				// the finish callback that auto-submits.
				mCvClock.setStartTime(testPaper.getTime());
				mCvClock.setListener(this);
				openClock();
				startClock();
			}
			mTvCount.setOnClickListener(this);
			mIvFront.setOnClickListener(this);
			mIvNext.setOnClickListener(this);
			mTvCommit.setOnClickListener(this);
		} else {
			mIvFront2.setOnClickListener(this);
			mIvNext2.setOnClickListener(this);
			mIvRemmenber.setOnClickListener(this);
			// Review modes show the stored score, time used and correct (or wrong) count as plain
			// text.
			mTvDeFen.setText(testPaper.getMyScore() + "");
			mTvTime.setText(testPaper.getMyTime() + "");
			mTvAnswerCount.setText(testPaper.getrNum() + "");
			if (type == 2) {
				mTvTotalCount.setText("/" + testPaper.getCounts());
			}
		}
		mTvTitle.setText(testPaper.getTitle());
		// ViewPager raises limits below 1 to 1, so one neighbour on each side is still built.
		mVpTopic.setOffscreenPageLimit(0); // 可根据内存大小修改
		mVpTopic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mHandler.removeMessages(200);
				mHandler.sendEmptyMessageDelayed(200, 500);
				currentTopicPosition = position;
				if (mTvCount != null) {
					mTvCount.setText((currentTopicPosition + 1) + "/"
							+ testPaper.getCounts());
				}
				// Chooses the arrow state from the index: 0 hides "previous", counts - 1 hides
				// "next", and anything else shows both; with 10 topics, position 9 gives state 2,
				// and a one-topic paper matches the first branch.
				if (currentTopicPosition == 0) {
					showFrontOrNext(1);
				} else if (currentTopicPosition == testPaper.getCounts() - 1) {
					showFrontOrNext(2);
				} else {
					showFrontOrNext(3);
				}
				showOrHideReviewTitle();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The answer table was created in doInBackground, so its first row gives the base id for
		// saveAnswer.
		Answer answer = DataSupport.findFirst(Answer.class);

		if (answer != null) {
			firstAnswerId = answer.getId();
		}
		/*
		 * 延迟刷新首题的 WebView 状态
		 */
		if (currentTopicPosition == 0) {
			mHandler.removeMessages(200);
			mHandler.sendEmptyMessageDelayed(200, 500);
		}
		hideDialogView();
	}

	
	/**
	 * 显示回顾大标题（只有回顾和错题模式有；测试模式下 llHuiGuTitle 未查找）
	 */
	private static void showOrHideReviewTitle() {
		// Only ever shows the title, never hides it; in wrong-topic mode this makes visible the
		// title that showViewByType hid.
		if (llHuiGuTitle != null) {
			llHuiGuTitle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_btn_ot_back:
			onBackPressed();
			break;
		case R.id.iv_ot_front:
		case R.id.iv_ot_front2:
			if (mTestPager == null) {
				return;
			}
			// Steps back one topic, clamped at 0; from position 3 the pager goes to 2.
			if (currentTopicPosition <= 0) {
				currentTopicPosition = 0;
			} else {
				currentTopicPosition--;
			}
			mVpTopic.setCurrentItem(currentTopicPosition);
			if (mTvCount != null) {
				mTvCount.setText((currentTopicPosition + 1) + "/"
						+ mTestPager.getCounts());
			}
			break;
		case R.id.iv_ot_next:
		case R.id.iv_ot_next2:
			if (mTestPager == null) {
				return;
			}
			// Steps forward one topic, clamped at counts - 1; with 5 topics, position 4 stays at 4
			// and shows the last-topic toast.
			if (currentTopicPosition >= mTestPager.getCounts() - 1) {
				currentTopicPosition = mTestPager.getCounts() - 1;
				ToastManager.show(OnLineTestActivity.this,
						getString(R.string.ot_lasted));
			} else {
				currentTopicPosition++;
			}
			mVpTopic.setCurrentItem(currentTopicPosition);
			if (mTvCount != null) {
				mTvCount.setText((currentTopicPosition + 1) + "/"
						+ mTestPager.getCounts());
			}
			break;
		case R.id.tv_ot_commit:
			commitByMine();
			break;
		// The review icon and the test counter both open the answer card.
		case R.id.iv_ot_remmenber:
			openAnswerCard();
			break;
		case R.id.tv_ot_count:
			openAnswerCard();
			break;
		default:
			break;
		}
		// Runs after every click, except those that return early for a missing paper.
		showOrHideReviewTitle();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the answer card's reply with result code 2 moves the pager; a missing position
		// extra goes to topic 0.
		if (requestCode == RESQUEST_START_ANSWERCARD
				&& resultCode == RESPONSE_RESULE_ANSWERCARD && data != null) {
			currentTopicPosition = data.getIntExtra(
					"postion_from_card", 0);
			mVpTopic.setCurrentItem(currentTopicPosition);
			if (mTvCount != null) {
				if (mTestPager == null) {
					return;
				}
				mTvCount.setText((currentTopicPosition + 1) + "/"
						+ mTestPager.getCounts());
			}
		}
	}

	/*
	 * 选择好答案时的回调，保存答案，并在延迟后跳到下一题
	 * 
	 */
	@Override
	public void answer(String answer) {
		// Saves before the index moves, so the answer goes to the topic it was chosen on; saving
		// afterwards would write to the next topic's row.
		saveAnswer(answer);
		if (mTestPager == null) {
			return;
		}
		if (currentTopicPosition >= mTestPager.getCounts() - 1) {
			// 已是最后一题，提示试卷已到最后一题
			currentTopicPosition = mTestPager.getCounts() - 1;
			ToastManager.show(OnLineTestActivity.this,
					getString(R.string.ot_lasted));
		} else {
			currentTopicPosition++;
		}
		// The pager moves one second after the choice; on the last topic it stays where it is.
		mVpTopic.postDelayed(new Runnable() {

			@Override
			public void run() {
				mVpTopic.setCurrentItem(currentTopicPosition);
			}
		}, 1000);
	}

	/**
	 * 保存答案
	 * 
	 * @param answer
	 */
	private void saveAnswer(String answer) {
		Answer a = new Answer();
		a.setAnswer(answer);
		// The LitePal update writes to row firstAnswerId + currentTopicPosition; with a first id
		// of 41, a choice on position 2 updates row 43.
		a.update(firstAnswerId + currentTopicPosition);
	}

	/**
	 * 打开答题卡
	 */
	private void openAnswerCard() {
		Intent intent = new Intent(OnLineTestActivity.this,
				AnswerCardAty.class);
		// The card shows whatever mDataOperator holds; it was filled from the topics only in modes
		// 2 and 3.
		intent.putExtra("data", (Serializable) mDataOperator
				.getWholeAnswers());
		intent.putExtra("title", "答题卡");
		startActivityForResult(intent, FROM_ANSWER_CARD);
	}

	/**
	 * 查询答案
	 */
	private List<Answer> queryAnswers() {

		// Loads every Answer row eagerly, so that getType() in getAnswerResult returns the linked
		// type.
		return DataSupport.findAll(Answer.class, true);
	}

	/**
	 * 返回其中未做的答案个数
	 */
	private int getNoAnswerCount(List<Answer> answers) {
		int count = 0;
		for (Answer answer : answers) {
			if (StringUtil.isEmpty(answer.getAnswer())) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 弹出未做完的确认对话框
	 */
	private void showUnAnswerDialog(int unAnswerCount) {
		// Confirming re-reads the rows from the database and submits them with the blanks
		// included.
		SimpleDialogFragment popDialog = SimpleDialogFragment
				.newInstance(R.layout.pop_commit_test, "您还有 " + unAnswerCount
						+ " 道题未做", null, 0);
		popDialog
				.setOnDialogPositiveClickListener(new SimpleDialogFragment.OnDialogPositiveClickListener() {

					@Override
					public void dialogPositiveClick(Dialog dialog, View view) {
						commit(queryAnswers());
					}
				});
		popDialog.show(getSupportFragmentManager(), "SimpleDialogFragment");
	}

	private void showBackDialog() {
		SimpleDialogFragment popDialog = SimpleDialogFragment
				.newInstance(R.layout.pop_back_test, null, null, 0);
		popDialog
				.setOnDialogPositiveClickListener(new SimpleDialogFragment.OnDialogPositiveClickListener() {

					@Override
					public void dialogPositiveClick(Dialog dialog, View view) {
						// Result code 4 tells the caller, which started this screen with code 3,
						// that the test was left.
						setResult(FROM_RUSLUT_OK_CODE);
						finish();
					}
				});
		popDialog.show(getSupportFragmentManager(), "SimpleDialogFragment");
	}

	/**
	 * 显示得分
	 * 
	 * @param zongfen
	 *            总分
	 * @param defen
	 *            得分
	 */
	private void showScoreDialog(int zongfen, double defen) {
		// The dialog receives the full mark and the points earned; closing it returns result 4 and
		// finishes.
		ScoreDialogFragment popDialog = ScoreDialogFragment
				.newInstance(R.layout.pop_commit_test_reply);
		popDialog.setZongfen(zongfen);
		popDialog.setDefen(defen);
		popDialog
				.setOnDialogCancelClickListener(new SimpleDialogFragment.OnDialogCancelClickListener() {

					@Override
					public void dialogCancelClick() {
						setResult(FROM_RUSLUT_OK_CODE);
						finish();
					}
				});
		popDialog.show(getSupportFragmentManager(), "SimpleDialogFragment");
	}

	/**
	 * 自己提交作业
	 */
	private void commitByMine() {
		List<Answer> answers = queryAnswers();
		int noAnswerCount = getNoAnswerCount(answers);
		// Submits straight away when every row has an answer; otherwise the user must confirm
		// first.
		if (noAnswerCount == 0) {
			commit(answers);
		} else {
			showUnAnswerDialog(noAnswerCount);
		}
	}

	/**
	 * 确认提交
	 * @param answers
	 */
	private void commit(List<Answer> answers){
		// A blank answer is sent as the literal text "null"; this changes only the loaded objects
		// and saves nothing.
		for (Answer answer : answers) {
			if (StringUtil.isEmpty(answer.getAnswer())) {
				answer.setAnswer("null");
			}
		}
		List<AnswerResult> results = getAnswerResult(answers);
		reqScore(results);
	}

	/**
	 * 请求某次作业的得分
	 * 
	 * @param results
	 */
	private void reqScore(List<AnswerResult> results) {
		// Without a stored list reply there is no paper to submit against, so the screen closes.
		if (mQuestionListReqModel != null) {
			QuestionAnswerReqModel reqModel = new QuestionAnswerReqModel();
			reqModel.setTestId(mQuestionListReqModel.getTestId()); // 试卷ID
			reqModel.setStageId(0); // 阶段ID 传0
			reqModel.setCourseId(0); // 课程ID 传0
			reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr()); // String
			reqModel.setExamTestRecord(mQuestionListReqModel.getExamTestRecord()
					.getId());
			reqModel.setHis_id(mQuestionListReqModel.getHis_id());

			// One buffer per topic-type title; an answer whose type matches none of the five is
			// not sent.
			StringBuffer singleStr = new StringBuffer();
			StringBuffer moreStr = new StringBuffer();
			StringBuffer panduanStr = new StringBuffer();
			StringBuffer kongStr = new StringBuffer();
			StringBuffer jiantStr = new StringBuffer();

			for (AnswerResult answerResult : results) {
				if (answerResult.getTopicType().equals("单选题")) {
					// The position-1 entry is written without the leading separator and every
					// later one is prefixed with it; topics X then Y with answers B and D give
					// "X∬∯B∭∰Y∬∯D". This is well formed only when each type's position-1 entry
					// comes first in the list.
					if (answerResult.getTopicPosition() == 1) {
						singleStr.append(answerResult.getTopicCode() + "∬∯"
								+ answerResult.getAnswerContent());
					} else {
						singleStr.append("∭∰" + answerResult.getTopicCode()
								+ "∬∯" + answerResult.getAnswerContent());
					}

				} else if (answerResult.getTopicType().equals("多选题")) {
					if (answerResult.getTopicPosition() == 1) {
						moreStr.append(answerResult.getTopicCode() + "∬∯"
								+ answerResult.getAnswerContent());
					} else {
						moreStr.append("∭∰" + answerResult.getTopicCode()
								+ "∬∯" + answerResult.getAnswerContent());
					}

				} else if (answerResult.getTopicType().equals("判断题")) {

					if (answerResult.getTopicPosition() == 1) {
						panduanStr.append(answerResult.getTopicCode() + "∬∯"
								+ answerResult.getAnswerContent());
					} else {
						panduanStr.append("∭∰" + answerResult.getTopicCode()
								+ "∬∯" + answerResult.getAnswerContent());
					}
				} else if (answerResult.getTopicType().equals("填空题")) {
					if (answerResult.getTopicPosition() == 1) {
						kongStr.append(answerResult.getTopicCode() + "∬∯"
								+ answerResult.getAnswerContent());
					} else {
						kongStr.append("∭∰" + answerResult.getTopicCode()
								+ "∬∯" + answerResult.getAnswerContent());
					}

				} else if (answerResult.getTopicType().equals("简答题")) {
					if (answerResult.getTopicPosition() == 1) {
						jiantStr.append(answerResult.getTopicCode() + "∬∯"
								+ answerResult.getAnswerContent());
					} else {
						jiantStr.append("∭∰" + answerResult.getTopicCode()
								+ "∬∯" + answerResult.getAnswerContent());
					}

				}
			}

			reqModel.setSingleAnswers(singleStr.toString()); // 单选题答案
			reqModel.setMutiAnswers(moreStr.toString()); // 多选题答案
			reqModel.setJudgmentAnswers(panduanStr.toString()); // 判断题答案
			reqModel.setBlanksAnswers(kongStr.toString()); // 填空题答案
			reqModel.setAbstractAnswers(jiantStr.toString()); // 简答题答案

			// Request Params
			OptionalRequestParams params = new OptionalRequestParams();
			params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
			params.setKeyOfJsonData("data");
			// The reply comes back as AnswerResultRespModel and onResponseSucceed shows the score
			// dialog.
			sendRequest(RequestWrapper.newInstance(
					StringUtil.getUrlByRes(OnLineTestActivity.this,
							R.string.URL_CommitTestV3), reqModel, params),
					ResponseWrapper.newInstance(AnswerResultRespModel.class,
							null, null));
		} else {
			finish();
		}
	}

	/**
	 * 通过answers转化为answerResult列表
	 * 
	 * @param answers
	 */
	private List<AnswerResult> getAnswerResult(List<Answer> answers) {
		List<AnswerResult> results = new ArrayList<>();
		for (Answer answer : answers) {
			String topicId = answer.getTopicId();
			String topicAnswer = answer.getAnswer();
			String topicType = answer.getType().getTitle();
			// The stored position is text; a non-numeric value throws NumberFormatException and
			// stops the submit.
			int topicPosition = Integer.parseInt(answer.getTopicPosition());
			results.add(new AnswerResult(topicId, topicAnswer,
					topicType, topicPosition));
		}
		return results;
	}

	@Override
	public void onCountDownFinish() { // 考试结束
		// When time runs out, every row is submitted without the unanswered-topic dialog.
		commit(queryAnswers());
	}

	// InitAsyncTask实现异步。返回值是一个Fragment数组的list。
	private InitAsyncTask initAsyncTask;
	/**
	 * Splits loading in two: parsing and creating the database table run in the background, and
	 * fragment and view work runs in onPostExecute.
	 */
	class InitAsyncTask extends
			AsyncTask<QuestionListRespModel, Void, List<Fragment>> {

		@Override
		protected List<Fragment> doInBackground(QuestionListRespModel... models) {
			List<Fragment> fragList = null;
			try {
				// If parsing throws, the exception is only printed and mTestPager stays null;
				// onPostExecute then fails on it and posts the error toast.
				mTestPager = TestPaper.parseResponse(models[0], type);
				TestPaper.createAnswerTable(mTestPager); // 创建答案表
				// the pages are made in onPostExecute: AndroidX fragments are made on the main thread only
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return fragList;
		}

		@Override
		protected void onPostExecute(List<Fragment> result) {
			try {
				// The background result is always null and is replaced here; the views are filled
				// before the adapter gets the pages, and isSuccess is set only if all of this
				// succeeds.
				result = createFragment(mTestPager);  // 向Fragment数组在初始化添加数据。
				if (result == null) {
					Log.d("nul", "null");
				}
				initViewData(mTestPager);
				adapter.setFrags(result);
				// 默认是第一题，所以不应显示“上一题”按钮
				showFrontOrNext(1);
				isSuccess = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				mHandler.sendEmptyMessage(TESTPAGE_CREATE_ERROR);
			}
		}

	}

	/**
	 * 回退按钮处理
	 */
	@Override
	public void onBackPressed() {

		// Test mode asks before leaving once the pages exist; review modes and failed loads go
		// back directly.
		if (isSuccess && type == 1) {
			showBackDialog();
			return;
		}
		super.onBackPressed();
	}

	/**
	 * Request code used when this screen is started for a result.
	 */
	public static final int FROM_QUEST_CODE = 3;
	/**
	 * Result code set when the user leaves a test or closes the score dialog.
	 */
	public static final int FROM_RUSLUT_OK_CODE = 4;
	public static final String RESPONSE_RESULE_POSTION = "postion_from_card";

	/**
	 * 跳转到答题界面
	 * @param context the Activity must from this context
	 * @param bundle bundle data
	 * @param type show type, 1 means doing test, 2 means record, 3 means wrong test
	 */
	public static void startOnLineTestActivity(Context context, Bundle bundle, int type) {

		// The mode is put before the bundle, so a "test_type" key inside the bundle would replace
		// it.
		Intent in = new Intent(context, OnLineTestActivity.class);
		in.putExtra(OnLineTestActivity.TEST_TYPE,
				type); // int
		in.putExtras(bundle); // Bundle

		// start an activity By caller
		if (context instanceof BaseAnimActivity) {
			((BaseAnimActivity) context).startActivityForResult(
					in, FROM_QUEST_CODE);
		} else if (context instanceof BaseAnimFragmentActivity) {
			((BaseAnimFragmentActivity) context).startActivityForResult(
					in, FROM_QUEST_CODE);
		} else if (context instanceof Activity) {
			((Activity) context).startActivityForResult(
					in, FROM_QUEST_CODE);
		} else {
			// Activity contexts start the screen for a result with code 3; any other context
			// starts it without one.
			context.startActivity(in);
		}
		((Activity) context).overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
	}

	/**
	 * Returns true only when the views exist, the network type is not "unknown" and the reply
	 * holds at least one question. Both failure cases show the no-data layout and hide
	 * rLytUnKnown.
	 */
	private boolean isShowDataArea(){
		if(mVpTopic == null || rLytUnKnown == null || noDataRelativeLayout == null) {
            return false;
        }

        if(NetworkUtil.getNetWorkType(this).equals("unknown")){
            mVpTopic.setVisibility(View.GONE);
            noDataRelativeLayout.setVisibility(View.VISIBLE);
            rLytUnKnown.setVisibility(View.GONE);
            return false;
        }

        if(mQuestionListReqModel == null || mQuestionListReqModel.getQuestion() == null || mQuestionListReqModel.getQuestion().size() <= 0){
            mVpTopic.setVisibility(View.GONE);
            rLytUnKnown.setVisibility(View.GONE);
            noDataRelativeLayout.setVisibility(View.VISIBLE);
            return false;
        }

        mVpTopic.setVisibility(View.VISIBLE);
        rLytUnKnown.setVisibility(View.GONE);
        noDataRelativeLayout.setVisibility(View.GONE);
        return true;
    }

	@Override
	protected void onPause() {
		LogUtil.e(TAG, "----onPause");
		super.onPause();
		// Pauses the countdown while the screen is not in front; onResume starts it again.
		pauseClock();
	}

	@Override
	protected void onStop() {
		LogUtil.e(TAG, "----onStop");
		super.onStop();
        // Clears every pending message of the static handler, including the delayed WebView
        // refresh, when the screen is no longer visible.
        mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onDestroy() {
		LogUtil.e(TAG, "----onDestroy");
		super.onDestroy();
		// Cancelling keeps onPostExecute from running, so no pages are built for a destroyed
		// screen.
		if (initAsyncTask != null) {
			initAsyncTask.cancel(true);
		}
		stopClock();
		clearData();
	}

	/**
	 * Resets the static state so the next instance starts at topic 0 and the handler holds no
	 * views from this one.
	 */
	private void clearData() {
		if (currentTopicPosition != 0) {
			currentTopicPosition = 0;
		}
		if (llHuiGuTitle != null) {
			llHuiGuTitle = null;
		}
		if (mVpTopic != null) {
			mVpTopic = null;
		}
		// a page change's pending refresh would reach the adapter once it is gone
		mHandler.removeMessages(200);
		if (adapter != null) {
			adapter = null;
		}
	}

	/**
	 * 控制上一题、下一题按钮的显示
	 * @param state 1: hide 上一题 when in first problem. 2: hide下一题 when in last
	 *        problem. 3: show 上一题 and 下一题
	 */
	private void showFrontOrNext(int state) {
		// Uses INVISIBLE rather than GONE, so the arrows keep their space in the layout. Both the
		// test and the review arrows are checked because only one set is bound.
		switch (state) {
		case 1:
			if (mIvFront != null) {
				mIvFront.setVisibility(View.INVISIBLE);
			}
			if (mIvFront2 != null) {
				mIvFront2.setVisibility(View.INVISIBLE);
			}
			if (mIvNext != null) {
				mIvNext.setVisibility(View.VISIBLE);
			}
			if (mIvNext2 != null) {
				mIvNext2.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			if (mIvFront != null) {
				mIvFront.setVisibility(View.VISIBLE);
			}
			if (mIvFront2 != null) {
				mIvFront2.setVisibility(View.VISIBLE);
			}
			if (mIvNext != null) {
				mIvNext.setVisibility(View.INVISIBLE);
			}
			if (mIvNext2 != null) {
				mIvNext2.setVisibility(View.INVISIBLE);
			}
			break;
		case 3:
			if (mIvFront != null) {
				mIvFront.setVisibility(View.VISIBLE);
			}
			if (mIvFront2 != null) {
				mIvFront2.setVisibility(View.VISIBLE);
			}
			if (mIvNext != null) {
				mIvNext.setVisibility(View.VISIBLE);
			}
			if (mIvNext2 != null) {
				mIvNext2.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
