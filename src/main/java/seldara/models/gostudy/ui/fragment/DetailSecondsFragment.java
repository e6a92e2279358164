/*
 * Shows a second-level course list inside LearnDetailActivityV2 and lets the user open a lesson,
 * read notes, browse questions and answers, rate the product and start downloads. Each time the
 * fragment is shown, onUpdateFragmentContent rebuilds group, allChild and either groupChilds or
 * groupChildsKonw from the host activity's course list. The child-tap handler and the toolbar
 * actions in onClick then read these lists. A row either opens a deeper level by showing host
 * fragment 3, or plays or opens a knowledge item. Network replies come back through
 * onResponseSucceed and onResponseFailed, matched by request model type. The host must implement
 * MyOnItemClickListenerSeconds, and the lists stay null until the first rebuild.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.common.util.ui.AnimationUtil;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.downloadmanager.ui.activity.IDownLoadsCourseAty;
import seldara.models.gostudy.network.reqmodels.EvaluateReqModel;
import seldara.models.gostudy.network.reqmodels.EvaluatesReqModel;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.network.reqmodels.TakesNoteWebViewReqModel;
import seldara.models.gostudy.network.respmodels.AnswerQuestionsListRespModel;
import seldara.models.gostudy.network.respmodels.EvaluateInfoRespModel;
import seldara.models.gostudy.network.respmodels.EvaluateRespModel;
import seldara.models.gostudy.network.respmodels.EvaluatesRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.ui.activity.AnswerQuestionsActivity;
import seldara.models.gostudy.ui.activity.EvaluateActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gostudy.ui.activity.TakesNoteActivity;
import seldara.models.gostudy.ui.activityv2.LearnDetailActivityV2;
import seldara.models.gostudy.ui.adapter.AnsWerQuestionAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildsAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildsKnowAdapter;
import seldara.models.mypersonalcenter.network.reqmodels.AnswerListReqModel;

/**
 * 二级目录的类
 */
public class DetailSecondsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Saved in onAttach; initView and several click cases use it as the Context, so it must be set
	 * before onCreateView runs, which the fragment lifecycle ensures.
	 */
	private Activity activity;

	private RelativeLayout noDataRelativeLayout;

	private ExpandableListView listView;

	private RelativeLayout backBtnMultlevel;
	private TextView backBtn;
	private View viewBlackE;
	private ImageView synthesizeAnimImageView;
	private ImageView download;
	private ImageView answering;// 答疑
	private ImageView takeNotes;// 笔记
	private ImageView assessment;// 评价
	private ImageView downIamgeView;// 关闭webView
	private WebView takeNotesWebView;// 笔记的网页
	private ImageView evaluateIamgeView;
	private EditText evaluateEditText;
	private ImageView contentImageView1;
	private ImageView contentImageView2;
	private ImageView contentImageView3;
	private ImageView contentImageView4;
	private ImageView contentImageView5;
	private ImageView massImageView1;
	private ImageView massImageView2;
	private ImageView massImageView3;
	private ImageView massImageView4;
	private ImageView massImageView5;
	private ImageView qualityImageView1;
	private ImageView qualityImageView2;
	private ImageView qualityImageView3;
	private ImageView qualityImageView4;
	private ImageView qualityImageView5;
	private ImageView hourImageView1;
	private ImageView hourImageView2;
	private ImageView hourImageView3;
	private ImageView hourImageView4;
	private ImageView hourImageView5;
	private ImageView designImageView1;
	private ImageView designImageView2;
	private ImageView designImageView3;
	private ImageView designImageView4;
	private ImageView designImageView5;
	private ImageView answerQuestionsRedImageView;
	private ImageView downAnswerQuestionsImageViewIamgeView;
	private ImageView takeNotesRedImageView;// 记笔记的推出按钮
	private RelativeLayout takeNotesRelativeLayout; // 记笔记的界面
	/**
	 * Slide-up toolbar panel opened by synthesizeAnimImageView. The answering, assessment and
	 * takeNotes actions do nothing unless isClicked is true and this panel is visible.
	 */
	private RelativeLayout animBgRelativelay; // 整个动画的界面
	private RelativeLayout evaluateRelativeLayout; // 提交评价
	private RelativeLayout answerQuestionsRelativeLayout; // 答疑
	/**
	 * The main list area that each closing panel makes visible again.
	 */
	private RelativeLayout listviewRelativeLayout;// 二级列表
	private LinearLayout lLyt_add_course;// 提交评价
	/**
	 * Scores chosen by tapping in this session, one per rating row. A value of 0 means no choice
	 * yet, and the submit case refuses to send until all five are non-zero.
	 */
	private int contents = 0, masss = 0, hours = 0, qualitys = 0, designs = 0;
	/**
	 * Scores shown and forwarded to EvaluateActivity. Taps set them, and the evaluation fetch
	 * reply overwrites them with the stored scores.
	 */
	private int content, mass, hour, quality, design;
	/**
	 * True while the toolbar panel is open. The toggle, the back button and each toolbar action
	 * that opens a panel keep it in step with the panel.
	 */
	private boolean isClicked;
	private AnsWerQuestionAdapter ansWerQuestionAdapter;
	private ListView anwerListView;
	private EvaluateRespModel evaluateRespModel;
	/**
	 * Filled only by the EvaluateReqModel reply; it is null until the first evaluation fetch
	 * succeeds.
	 */
	private List<EvaluateInfoRespModel> dataEvaluate;
	private RelativeLayout qaContentContainerRelativeLayout;// 答疑列表有数据
	private RelativeLayout qaNoDataRelativeLayout;// 答疑列表无数据
	private ExpandableListViewChildsAdapter adapter;// 列表的适配器
	/**
	 * Full course list taken from the host on each rebuild; group and allChild are picked out of
	 * it.
	 */
	private List<LearnDetailGroupChildInfoRespModel> groups;// 二级列表的数据
	/**
	 * Rows shown as list groups. groupChilds and the child-tap handler index into it with the same
	 * groupPosition.
	 */
	private List<LearnDetailGroupChildInfoRespModel> group;// 父数据
	/**
	 * Entries from groups whose parentId matches the courseId of some entry in group.
	 */
	private List<LearnDetailGroupChildInfoRespModel> allChild;// 孩子集合
	/**
	 * One child list per entry of group, in the same order, built only in course mode by
	 * createGroupChilds.
	 */
	private List<List<LearnDetailGroupChildInfoRespModel>> groupChilds;

	/**
	 * Knowledge lists of the group entries, added only when non-empty. Knowledge mode uses this
	 * list, and the child-tap handler reads from it when it is non-empty.
	 */
	private List<List<LearnDetailGroupChildInfoKnowRespModel>> groupChildsKonw;

	/**
	 * Group expanded after a rebuild when the host reports -1 as its stored second-level position.
	 */
	private int zGroupPosition = 0; // 用于第二级
	private ExpandableListViewChildsKnowAdapter knowAdapter;// 列表的适配器
	private MyOnItemClickListenerSeconds myOnItemClickListeners;

	private int scienceId = 0;
	/**
	 * Knowledge id of the last video or audio item opened, -1 until then. The takeNotes action
	 * needs it to load the note page.
	 */
	private int scienceIdNote = -1; // 做笔记的资源ID
	/**
	 * Reused buffer for the download action. It is cleared on each tap so repeated taps do not
	 * pile up entries.
	 */
	private ArrayList<LearnDetailGroupChildInfoKnowRespModel> learnDetailGroupChildRespModelDownLoad = new ArrayList<LearnDetailGroupChildInfoKnowRespModel>();
	private int mCurProductId = -1;

	/**
	 * Course id of the last video or audio item opened, narrowed from long to int.
	 */
	private int courseId;

	/**
	 * Runs before onCreateView, so activity is ready when initView asks it for the input method
	 * service.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Inflates the layout, binds the views and wires the listeners. It then installs the list
	 * handlers that push the user's choice to LearnDetailActivityV2.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detail_seconds, null);
		initView(view);
		initListener();
		getArguments();
		// A freshly created view starts with the toolbar panel treated as closed.
		isClicked = false;
		// 二级列表的返回按钮
		backBtnMultlevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
				AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
				isClicked = false;
				((LearnDetailActivityV2) getActivity()).showFragment(1, true, R.anim.push_left_in, R.anim.push_right_out);
			}
		});
		// Returning false leaves the event unhandled, so ExpandableListView still expands or
		// collapses the tapped group as usual.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return false;
			}
		});
		// Handles a tap on a child row in one of two modes. groupChilds is filled only when
		// groupChildsKonw stays empty, so at most one of the two blocks below does anything per
		// tap.
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Any exception in either block, such as a non-numeric stage or task id or an
				// index past the end of a list, is swallowed and the tap has no effect.
				try {
					// Course mode: stores the chosen group index, the child's knowledge list,
					// course id and name on the host, then switches to fragment 3. The host reads
					// these setters when it builds that fragment.
					if (groupChilds.size() > 0) {
						((LearnDetailActivityV2) getActivity()).setmSecondsGroupPosition(groupPosition);
						((LearnDetailActivityV2) getActivity()).setKnowledgeList(groupChilds.get(groupPosition).get(childPosition).getKnowledgeList());// 设置列表数据
						((LearnDetailActivityV2) getActivity()).setCourseIds(groupChilds.get(groupPosition).get(childPosition).getCourseId());
						((LearnDetailActivityV2) getActivity()).setmTitleSeconds(groupChilds.get(groupPosition).get(childPosition).getCourseName());
						((LearnDetailActivityV2) getActivity()).showFragment(3, true, R.anim.push_right_in, R.anim.push_left_out);
					}

					// Knowledge mode: type "1" is video, "2" is pdf and "5" is audio. Any other
					// type string is ignored.
					if (groupChildsKonw.size() > 0) {
						// 去学习
						if (groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourceType().equals("1")) {// 视频
							// Builds the study-record model passed to the host. The course id
							// comes from the group row, the knowledge id from the tapped item, and
							// the product, stage and task ids from the host activity.
							StudyRecordStartReqModel model = new StudyRecordStartReqModel();
							model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
							model.setCourseId(group.get(groupPosition).getCourseId());
							model.setKnowledgeId(groupChildsKonw.get(groupPosition).get(childPosition).getId());
							model.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
							// getStageId goes through Long.valueOf, so a value that does not parse
							// throws and is caught below. The tap then does nothing.
							model.setStageId((long) Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
							// The task id is converted to text and parsed back into a long. For
							// example, a task id of 37 becomes "37" and then 37L.
							model.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
							model.setType("mp4");
							// The host, which was cast to MyOnItemClickListenerSeconds in
							// onActivityCreated, receives the type, resource path, record model,
							// item name and page title, and does the actual playback.
							myOnItemClickListeners.myOnItemClick(groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourceType(), groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourcePath(), model, groupChildsKonw.get(groupPosition)
									.get(childPosition).getName(), ((LearnDetailActivityV2) getActivity()).getmTitle());
							// Recording the ids here lets a later takeNotes tap load the notes for
							// this item. Opening a pdf does not change them.
							scienceIdNote = groupChildsKonw.get(groupPosition).get(childPosition).getId();
							courseId = (int) group.get(groupPosition).getCourseId();

						} else if (groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourceType().equals("2")) {// pdf
							// Only a non-null, non-empty pdf path starts PdfViewActivity;
							// otherwise a toast is shown and nothing opens.
							if (groupChildsKonw.get(groupPosition).get(childPosition).getCourseresourcepathPdf() != null && !groupChildsKonw.get(groupPosition).get(childPosition).getCourseresourcepathPdf().equals("")) {
								Intent intent = new Intent(getActivity(), PdfViewActivity.class);
								intent.putExtra("pdf_url", groupChildsKonw.get(groupPosition).get(childPosition).getCourseresourcepathPdf());
								// Every id is turned into a string by concatenating it to "", so
								// PdfViewActivity receives text extras rather than numbers.
								intent.putExtra("CourseId", "" + group.get(groupPosition).getCourseId());
								intent.putExtra("KnowledgeId", "" + groupChildsKonw.get(groupPosition).get(childPosition).getId());
								intent.putExtra("ProductId", "" + ((LearnDetailActivityV2) getActivity()).getParentId());
								intent.putExtra("StageId", "" + Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
								intent.putExtra("TaskId", "" + Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
								intent.putExtra("Type", "pdf");
								getActivity().startActivity(intent);
							} else {
								ToastManager.show(getActivity(), getString(R.string.WenDangWrong));
							}

						} else if (groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourceType().equals("5")) {// 音频
							// Same record and hand-off as the video branch. Only the type string
							// differs: "mp3" here instead of "mp4".
							StudyRecordStartReqModel model = new StudyRecordStartReqModel();
							model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
							model.setCourseId(group.get(groupPosition).getCourseId());
							model.setKnowledgeId(groupChildsKonw.get(groupPosition).get(childPosition).getId());
							model.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
							model.setStageId((long) Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
							model.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
							model.setType("mp3");
							myOnItemClickListeners.myOnItemClick(groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourceType(), groupChildsKonw.get(groupPosition).get(childPosition).getCourseResourcePath(), model, groupChildsKonw.get(groupPosition)
									.get(childPosition).getName(), ((LearnDetailActivityV2) getActivity()).getmTitle());
							scienceIdNote = groupChildsKonw.get(groupPosition).get(childPosition).getId();
							courseId = (int) group.get(groupPosition).getCourseId();

						}
					}
				} catch (Exception e) {

				}
				// Returning false leaves the click unconsumed, so ExpandableListView can still
				// apply its default handling.
				return false;
			}
		});
		return view;
	}

	/**
	 * The cast here requires the host activity to implement MyOnItemClickListenerSeconds;
	 * otherwise a ClassCastException is thrown while the activity is being created.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setMyOnItemClickListener((MyOnItemClickListenerSeconds) getActivity());
	}

	public void setMyOnItemClickListener(MyOnItemClickListenerSeconds myOnItemClickListener) {
		this.myOnItemClickListeners = myOnItemClickListener;
	}

	/**
	 * 初始化控件
	 */
	private void initView(View view) {
		// Looks up every view by id in fragment_detail_seconds; each id must exist there, or a
		// later call on the field throws a NullPointerException.
		noDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.noDatasRelativeLayout);
		noDataRelativeLayout.setVisibility(View.GONE);
		listView = (ExpandableListView) view.findViewById(R.id.expandableListView);// 二级列表的
		backBtnMultlevel = (RelativeLayout) view.findViewById(R.id.backBtnMultlevel);// 二级列表的返回按钮
		backBtn = (TextView) view.findViewById(R.id.backBtn);
		// The separator view is painted gray in code rather than from the layout.
		viewBlackE = view.findViewById(R.id.viewBlackE);
		viewBlackE.setBackgroundColor(Color.GRAY);
		synthesizeAnimImageView = (ImageView) view.findViewById(R.id.synthesizeAnimImageView);

		download = (ImageView) view.findViewById(R.id.download);
		answering = (ImageView) view.findViewById(R.id.answering);
		takeNotes = (ImageView) view.findViewById(R.id.takeNotes);
		assessment = (ImageView) view.findViewById(R.id.assessment);
		downIamgeView = (ImageView) view.findViewById(R.id.downIamgeView);
		takeNotesWebView = (WebView) view.findViewById(R.id.takeNotesWebView);
		evaluateIamgeView = (ImageView) view.findViewById(R.id.evaluateIamgeView);
		anwerListView = (ListView) view.findViewById(R.id.answerQuestionsListView);

		animBgRelativelay = (RelativeLayout) view.findViewById(R.id.anim_bg_Relativelay);
		takeNotesRedImageView = (ImageView) view.findViewById(R.id.takeNotesRedImageView);
		synthesizeAnimImageView = (ImageView) view.findViewById(R.id.synthesizeAnimImageView);
		evaluateRelativeLayout = (RelativeLayout) view.findViewById(R.id.evaluateRelativeLayout);
		listviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.listviewRelativeLayout2);
		takeNotesRelativeLayout = (RelativeLayout) view.findViewById(R.id.takeNotesRelativeLayout);
		answerQuestionsRedImageView = (ImageView) view.findViewById(R.id.answerQuestionsRedImageView);
		answerQuestionsRelativeLayout = (RelativeLayout) view.findViewById(R.id.answerQuestionsRelativeLayout);
		downAnswerQuestionsImageViewIamgeView = (ImageView) view.findViewById(R.id.downAnswerQuestionsImageViewIamgeView);
		evaluateEditText = (EditText) view.findViewById(R.id.evaluateEditText);
		contentImageView1 = (ImageView) view.findViewById(R.id.contentImageView1);
		contentImageView2 = (ImageView) view.findViewById(R.id.contentImageView2);
		contentImageView3 = (ImageView) view.findViewById(R.id.contentImageView3);
		contentImageView4 = (ImageView) view.findViewById(R.id.contentImageView4);
		contentImageView5 = (ImageView) view.findViewById(R.id.contentImageView5);

		massImageView1 = (ImageView) view.findViewById(R.id.massImageView1);
		massImageView2 = (ImageView) view.findViewById(R.id.massImageView2);
		massImageView3 = (ImageView) view.findViewById(R.id.massImageView3);
		massImageView4 = (ImageView) view.findViewById(R.id.massImageView4);
		massImageView5 = (ImageView) view.findViewById(R.id.massImageView5);

		qualityImageView1 = (ImageView) view.findViewById(R.id.qualityImageView1);
		qualityImageView2 = (ImageView) view.findViewById(R.id.qualityImageView2);
		qualityImageView3 = (ImageView) view.findViewById(R.id.qualityImageView3);
		qualityImageView4 = (ImageView) view.findViewById(R.id.qualityImageView4);
		qualityImageView5 = (ImageView) view.findViewById(R.id.qualityImageView5);

		hourImageView1 = (ImageView) view.findViewById(R.id.hourImageView1);
		hourImageView2 = (ImageView) view.findViewById(R.id.hourImageView2);
		hourImageView3 = (ImageView) view.findViewById(R.id.hourImageView3);
		hourImageView4 = (ImageView) view.findViewById(R.id.hourImageView4);
		hourImageView5 = (ImageView) view.findViewById(R.id.hourImageView5);

		designImageView1 = (ImageView) view.findViewById(R.id.designImageView1);
		designImageView2 = (ImageView) view.findViewById(R.id.designImageView2);
		designImageView3 = (ImageView) view.findViewById(R.id.designImageView3);
		designImageView4 = (ImageView) view.findViewById(R.id.designImageView4);
		designImageView5 = (ImageView) view.findViewById(R.id.designImageView5);
		lLyt_add_course = (LinearLayout) view.findViewById(R.id.lLyt_add_course);

		// The question-and-answer panel starts in its no-data state, and only a successful
		// AnswerListReqModel reply with at least one item switches it to the list.
		qaContentContainerRelativeLayout = (RelativeLayout) view.findViewById(R.id.contentContainerRelativeLayout); // 有数据
		qaContentContainerRelativeLayout.setVisibility(View.GONE);
		qaNoDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.noQADataRelativeLayout); // 无数据
		qaNoDataRelativeLayout.setVisibility(View.VISIBLE);

		// Asks the input method service, through the Activity saved in onAttach, to hide any
		// keyboard tied to the evaluation box's window token.
		InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(evaluateEditText.getWindowToken(), 0); // 隐藏键盘
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		// All views wired here share this fragment's onClick, which tells them apart by view id.
		takeNotes.setOnClickListener(this);
		answering.setOnClickListener(this);// 答疑
		assessment.setOnClickListener(this);// 评价
		downIamgeView.setOnClickListener(this);// 关闭webView
		backBtnMultlevel.setOnClickListener(this);
		takeNotesWebView.setOnClickListener(this);
		evaluateIamgeView.setOnClickListener(this);
		takeNotesRedImageView.setOnClickListener(this);
		synthesizeAnimImageView.setOnClickListener(this);
		answerQuestionsRedImageView.setOnClickListener(this);
		downAnswerQuestionsImageViewIamgeView.setOnClickListener(this);
		contentImageView1.setOnClickListener(this);
		contentImageView2.setOnClickListener(this);
		contentImageView3.setOnClickListener(this);
		contentImageView4.setOnClickListener(this);
		contentImageView5.setOnClickListener(this);
		lLyt_add_course.setOnClickListener(this);
		massImageView1.setOnClickListener(this);
		massImageView2.setOnClickListener(this);
		massImageView3.setOnClickListener(this);
		massImageView4.setOnClickListener(this);
		massImageView5.setOnClickListener(this);
		qualityImageView1.setOnClickListener(this);
		qualityImageView2.setOnClickListener(this);
		qualityImageView3.setOnClickListener(this);
		qualityImageView4.setOnClickListener(this);
		qualityImageView5.setOnClickListener(this);
		hourImageView1.setOnClickListener(this);
		hourImageView2.setOnClickListener(this);
		hourImageView3.setOnClickListener(this);
		hourImageView4.setOnClickListener(this);
		hourImageView5.setOnClickListener(this);
		designImageView1.setOnClickListener(this);
		designImageView2.setOnClickListener(this);
		designImageView3.setOnClickListener(this);
		designImageView4.setOnClickListener(this);
		designImageView5.setOnClickListener(this);
		download.setOnClickListener(this);
		// Waits until the floating button has been laid out with a positive left offset. It then
		// copies that offset into the bottom margin, so the button sits the same distance from the
		// left and bottom edges. For example, left 24 px gives bottomMargin 24.
		synthesizeAnimImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (synthesizeAnimImageView.getLeft() > 0) {
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) synthesizeAnimImageView.getLayoutParams();
					layoutParams.bottomMargin = synthesizeAnimImageView.getLeft();
					synthesizeAnimImageView.setLayoutParams(layoutParams);
					// Removing the listener after the first success matters because
					// setLayoutParams triggers another layout pass. While the left offset is still
					// 0, the listener stays registered and tries again.
					synthesizeAnimImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	/**
	 * Lets the host replace the title shown on the back button.
	 */
	public void changeText(String title) {
		backBtn.setText(title);
	}

	/**
	 * 获取某一个父数据的所有孩子数据
	 */
	private List<LearnDetailGroupChildInfoRespModel> getChildByGroup(long courseId) {
		// Scans allChild in order and keeps entries whose parentId, parsed as a long, equals
		// courseId. A non-numeric parentId throws NumberFormatException, and no match gives an
		// empty list.
		List<LearnDetailGroupChildInfoRespModel> thisChild = new ArrayList<LearnDetailGroupChildInfoRespModel>();
		for (int j = 0; j < allChild.size(); j++) {
			LearnDetailGroupChildInfoRespModel thisModel = allChild.get(j);
			if (courseId == Long.parseLong(thisModel.getParentId())) {
				thisChild.add(thisModel);
			}
		}
		return thisChild;
	}

	/**
	 * 组装二级列表，对于二级列表是特殊的结构，需要将子数据按照父数据去逐个添加到列表中
	 */
	private void createGroupChilds() {
		// Appends without clearing, so it relies on groupChilds having just been recreated in
		// onUpdateFragmentContent. Each group gets exactly one list, possibly empty, so
		// groupChilds.get(i) lines up with group.get(i).
		for (int i = 0; i < group.size(); i++) {
			long courseId = group.get(i).getCourseId();
			List<LearnDetailGroupChildInfoRespModel> thisChild = getChildByGroup(courseId);
			groupChilds.add(thisChild);
		}
	}

	/**
	 * When arguments are present they must contain a "title" entry, since its toString is called
	 * without a null check.
	 */
	@Override
	public void onStart() {
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			backBtn.setText(bundle.get("title").toString());

		}

		super.onStart();
	}

	@Override
	public void onResume() {
		// Repeats the onStart title step, so the argument title is applied again each time the
		// fragment resumes.
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			backBtn.setText(bundle.get("title").toString());

		}

		super.onResume();
	}

	/**
	 * Single dispatcher for the toolbar, the panels and the 25 rating images, switching on the id
	 * of the clicked view.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Toggles the toolbar panel, swapping the button image and sliding the panel in or out
		// over 400 ms. isClicked records the new state.
		case R.id.synthesizeAnimImageView:
			if (isClicked) {
				synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
				AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
				isClicked = false;
			} else {
				synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_press);
				AnimationUtil.slideBottomIn(animBgRelativelay, 400, 0);
				animBgRelativelay.setVisibility(View.VISIBLE);
				isClicked = true;
			}
			break;
		case R.id.answering:// 答疑
			// Opens the question-and-answer panel in its no-data state and closes the toolbar. The
			// answer list request is sent afterwards.
			if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) {
				AnimationUtil.slideBottomIn(answerQuestionsRelativeLayout, 400, 0);
				answerQuestionsRelativeLayout.setVisibility(View.VISIBLE);
				qaContentContainerRelativeLayout.setVisibility(View.GONE);
				qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
				animBgRelativelay.setVisibility(View.GONE);
				synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
				isClicked = false;
				this.setHideRequestDialog(false);
				// The request runs 200 ms later through a Handler on the current thread's looper.
				// It therefore goes out after the panel's slide-in has started.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						String url = getString(R.string.Url_Server) + getString(R.string.AnswerAll);
						OptionalRequestParams op = new OptionalRequestParams();
						op.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
						op.setSecurityConfig(SecurityConfig.newInstance(0));
						op.setKeyOfJsonData("data");
						op.setTimeoutValues(new int[] { -1, 8000 });
						AnswerListReqModel model = new AnswerListReqModel();
						model.setPageNo(1);
						// Only the first page of up to 50 entries is requested; no further pages
						// are loaded anywhere in the fragment.
						model.setPageSize(50);
						model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
						model.setIsAll("no");
						// The course id sent is the host's task id parsed as an int. A non-numeric
						// value throws NumberFormatException inside the delayed Runnable, where
						// nothing catches it.
						model.setCourseId(Integer.parseInt(((LearnDetailActivityV2) getActivity()).getTaskRId()));

						RequestWrapper request = RequestWrapper.newInstance(url, model, op);
						ResponseWrapper response = ResponseWrapper.newInstance(AnswerQuestionsListRespModel.class, null, null);
						sendRequest(request, response);
					}
				}, 200);

			}
			break;
		case R.id.assessment:
			// Opens the rating panel and fetches any evaluation the user already gave for the
			// product. onResponseSucceed decides from that reply whether the stars stay editable.
			if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) // 评价
			{
				AnimationUtil.slideBottomIn(evaluateRelativeLayout, 400, 0);
				evaluateRelativeLayout.setVisibility(View.VISIBLE);
				animBgRelativelay.setVisibility(View.GONE);
				synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
				isClicked = false;
				this.setHideRequestDialog(false);
				String select = getString(R.string.Url_Server) + getString(R.string.select_Evaluate);
				OptionalRequestParams opereq = new OptionalRequestParams();
				opereq.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
				opereq.setSecurityConfig(SecurityConfig.newInstance(0));
				opereq.setKeyOfJsonData("data");
				opereq.setTimeoutValues(new int[] { -1, 8000 });
				EvaluateReqModel reqModel = new EvaluateReqModel();
				reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
				reqModel.setProductId((int) ((LearnDetailActivityV2) getActivity()).getProductId());
				RequestWrapper requestModel = RequestWrapper.newInstance(select, reqModel, opereq);
				ResponseWrapper responseWrapper = ResponseWrapper.newInstance(EvaluateRespModel.class, null, null);
				sendRequest(requestModel, responseWrapper);
			}
			break;
		// Gathers the type "1" (video) knowledge items to download. It takes them from allChild's
		// entries when any exist, and otherwise from the group rows. For example, children with
		// knowledge types [1, 2, 1] and [5] give two items.
		case R.id.download:
			learnDetailGroupChildRespModelDownLoad.clear();
			// allChild must have been built by onUpdateFragmentContent before this tap, since it
			// is only assigned there.
			if (allChild.size() > 0) {
				for (int i = 0; i < allChild.size(); i++) {
					for (int j = 0; j < allChild.get(i).getKnowledgeList().size(); j++) {
						if (allChild.get(i).getKnowledgeList().get(j).getCourseResourceType().equals("1")) {
							learnDetailGroupChildRespModelDownLoad.add(allChild.get(i).getKnowledgeList().get(j));
						}
					}
				}
			} else if (group.size() > 0) {
				for (int i = 0; i < group.size(); i++) {
					for (int j = 0; j < group.get(i).getKnowledgeList().size(); j++) {
						if (group.get(i).getKnowledgeList().get(j).getCourseResourceType().equals("1")) {
							learnDetailGroupChildRespModelDownLoad.add(group.get(i).getKnowledgeList().get(j));
						}
					}
				}
			}

			learnDetailGroupChildRespModelDownLoad.size();

			// 下载
			Intent intentDowload = new Intent(this.getActivity(), IDownLoadsCourseAty.class);// 跳转到下载页面
			// DownLoadsCourse receives the product name, cover URL, the collected list as a
			// Serializable and three ids converted to strings.
			Bundle bundleDowload = new Bundle();
			bundleDowload.putString("productName", ((LearnDetailActivityV2) getActivity()).getmTitle());
			bundleDowload.putString("productCoverUrl", ((LearnDetailActivityV2) getActivity()).getTitleBackgroud());
			bundleDowload.putSerializable("KnowledgeList", learnDetailGroupChildRespModelDownLoad);
			bundleDowload.putString("productId", String.valueOf(((LearnDetailActivityV2) getActivity()).getParentId()));
			bundleDowload.putString("stageId", String.valueOf(((LearnDetailActivityV2) getActivity()).getKnowledgeId()));
			bundleDowload.putString("taskId", String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId()));
			intentDowload.putExtras(bundleDowload);
			this.getActivity().startActivity(intentDowload);
			break;
		case R.id.backBtnMultlevel:
			// Closes the toolbar panel and asks the host to show fragment 2 with push animations.
			synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
			AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
			isClicked = false;
			((LearnDetailActivityV2) getActivity()).showFragment(2, true, R.anim.push_right_in, R.anim.push_left_out);
			break;
		// 记笔记
		case R.id.takeNotes:
			// Acts only while the toolbar is open. Notes need knowledge mode (groupChilds empty,
			// groupChildsKonw non-empty) and a video or audio item opened first, so that
			// scienceIdNote is no longer -1.
			if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) {
				if (groupChilds.size() == 0 && groupChildsKonw.size() > 0 && scienceIdNote != -1) {
					AnimationUtil.slideBottomIn(takeNotesRelativeLayout, 400, 0);
					takeNotesRelativeLayout.setVisibility(View.VISIBLE);
					animBgRelativelay.setVisibility(View.GONE);
					synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
					isClicked = false;
					// 想要给服务器发送的参数
					TakesNoteWebViewReqModel reqModel = new TakesNoteWebViewReqModel();
					reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
					reqModel.setScienceId(scienceIdNote);
					String url = getString(R.string.Url_Server) + getString(R.string.TakesNoteWebView);
					// The request model is serialized to JSON and passed through
					// StringUtil.getPostUrl. The result is appended as the data query parameter,
					// and the note page is loaded into the WebView with a GET.
					String get = "?data=" + StringUtil.getPostUrl(ModelParser.toJson(reqModel));
					takeNotesWebView.loadUrl(url + get);

				} else if (groupChilds.size() == 0 && groupChildsKonw.size() > 0 && scienceIdNote == -1) {
					// Knowledge mode without an opened item shows one toast, and every other
					// state, including course mode, shows another.
					ToastManager.show(activity, getString(R.string.PleaseChooceLearn));

				} else {
					ToastManager.show(activity, getString(R.string.NoZhiChiWriteNote));

				}

			}
			break;
		case R.id.takeNotesWebView:
			// Tapping the note page opens TakesNoteActivity and closes the notes panel, bringing
			// the list back.
			Intent intent = new Intent(activity, TakesNoteActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left, 0);
			AnimationUtil.slideBottomOut(takeNotesRelativeLayout, 400, 0);
			takeNotesRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.evaluateEditText:
			// Opens EvaluateActivity with the current scores only when the fetched evaluation list
			// is empty. dataEvaluate is set only by the EvaluateReqModel reply, so this case needs
			// that fetch to have succeeded.
			if (dataEvaluate.size() == 0) {
				Intent intent1 = new Intent(getActivity(), EvaluateActivity.class);
				intent1.putExtra("productId", "" + ((LearnDetailActivityV2) getActivity()).getParentId());
				intent1.putExtra("content", "" + content);
				intent1.putExtra("mass", "" + mass);
				intent1.putExtra("hour", "" + hour);
				intent1.putExtra("quality", "" + quality);
				intent1.putExtra("design", "" + design);
				startActivity(intent1);
				getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				evaluateRelativeLayout.setVisibility(View.GONE);
				listviewRelativeLayout.setVisibility(View.VISIBLE);
			}
			break;
		// Submits a new evaluation. The five rows are checked in a fixed order, and only the first
		// unrated one produces a toast.
		case R.id.lLyt_add_course:
			if (contents == 0) {
				ToastManager.show(getActivity(), "\u6ca1\u6709\u5bf9\u8bfe\u7a0b\u5185\u5bb9\u5b9e\u7528\u6027\u8bc4\u4ef7");

			} else if (masss == 0) {
				ToastManager.show(getActivity(), "\u6ca1\u6709\u5bf9\u903b\u8f91\u7ed3\u6784\u5408\u7406\u6027\u8bc4\u4ef7");

			} else if (hours == 0) {
				ToastManager.show(getActivity(), "\u6ca1\u6709\u5bf9\u8bfe\u7a0b\u65f6\u957f\u9002\u4e2d\u6027\u8bc4\u4ef7");

			} else if (qualitys == 0) {
				ToastManager.show(getActivity(), "\u6ca1\u6709\u5bf9\u8bfe\u7a0b\u8bbe\u8ba1\u8da3\u5473\u6027\u8bc4\u4ef7");

			} else if (designs == 0) {
				ToastManager.show(getActivity(), "\u6ca1\u6709\u5bf9\u8bfe\u7a0b\u5236\u4f5c\u7cbe\u81f4\u5ea6\u8bc4\u4ef7");

			} else {
				// All five scores are non-zero here, each between 1 and 5, because only the rating
				// cases below assign them.
				this.setHideRequestDialog(false);
				String AddEvaluate = getString(R.string.Url_Server) + getString(R.string.add_Evaluate);
				OptionalRequestParams opereq = new OptionalRequestParams();
				opereq.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
				opereq.setSecurityConfig(SecurityConfig.newInstance(0));
				opereq.setKeyOfJsonData("data");
				opereq.setTimeoutValues(new int[] { -1, 8000 });
				EvaluatesReqModel reqModel = new EvaluatesReqModel();
				reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
				reqModel.setProductId((int) ((LearnDetailActivityV2) getActivity()).getProductId());
				// The comment text is trimmed before sending; empty text is still sent.
				reqModel.setText(evaluateEditText.getText().toString().trim());
				reqModel.setContentscore(contents);
				// The rows map to server fields as mass to quality score and quality to teacher
				// quality score. The evaluation reply is read back with the same mapping, so
				// change both places together.
				reqModel.setQualityscore(masss);
				reqModel.setCoursedurationscore(hours);
				reqModel.setTeacherqualityscore(qualitys);
				reqModel.setCourseproductionscore(designs);
				RequestWrapper requestModel = RequestWrapper.newInstance(AddEvaluate, reqModel, opereq);
				ResponseWrapper responseWrapper = ResponseWrapper.newInstance(EvaluatesRespModel.class, null, null);
				sendRequest(requestModel, responseWrapper);
			}
			break;
		case R.id.answerQuestionsRedImageView:
			// Opens AnswerQuestionsActivity with the host's stage and knowledge ids, then closes
			// the question panel and resets the toolbar button image.
			Intent answerIntent = new Intent(activity, AnswerQuestionsActivity.class);
			if (scienceId == 0) {
				answerIntent.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
				answerIntent.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
				activity.startActivity(answerIntent);
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			} else {
				answerIntent.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
				answerIntent.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
				activity.startActivity(answerIntent);
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
			answerQuestionsRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
			synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
			break;
		case R.id.evaluateIamgeView: // 评价
			// Closes the rating panel and then hides the keyboard.
			AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
			evaluateRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
			// 隐藏软键盘
			try {
				// When nothing has focus, getCurrentFocus returns null and the resulting exception
				// is swallowed; the panel is already closed by then.
				InputMethodManager imm = (InputMethodManager) evaluateEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			} catch (Exception e) {

			}
			break;
		case R.id.downAnswerQuestionsImageViewIamgeView: // 答疑
			// Closes the question panel and shows the list again.
			AnimationUtil.slideBottomOut(answerQuestionsRelativeLayout, 400, 0);
			answerQuestionsRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.downIamgeView:// 笔记
			// Closes the notes panel and shows the list again.
			AnimationUtil.slideBottomOut(takeNotesRelativeLayout, 400, 0);
			takeNotesRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.takeNotesRedImageView: // 笔记
			// Opens TakesNoteActivity directly, without closing the notes panel.
			Intent takeNotIntent = new Intent(activity, TakesNoteActivity.class);
			activity.startActivity(takeNotIntent);
			activity.overridePendingTransition(R.anim.push_left, 0);
			break;
		// Each rating row works the same way: tapping image n marks it pressed, resets the other
		// four of that row to normal, and stores n in both score fields. For example, tapping
		// contentImageView3 sets contents and content to 3.
		case R.id.contentImageView1:
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			contents = 1;
			content = 1;
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.contentImageView2:
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			contents = 2;
			content = 2;
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.contentImageView3:
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			contents = 3;
			content = 3;
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.contentImageView4:
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			contents = 4;
			content = 4;
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.contentImageView5:
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			contents = 5;
			content = 5;
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			break;
		// The mass row stores its choice in masss and mass, which are sent as the quality score.
		case R.id.massImageView1:
			massImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			masss = 1;
			mass = 1;
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.massImageView2:
			massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			masss = 2;
			mass = 2;
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.massImageView3:
			massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			masss = 3;
			mass = 3;
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.massImageView4:
			massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			masss = 4;
			mass = 4;
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.massImageView5:
			massImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			masss = 5;
			mass = 5;
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			break;
		// The quality row stores its choice in qualitys and quality, which are sent as the teacher
		// quality score.
		case R.id.qualityImageView1:
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			qualitys = 1;
			quality = 1;
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.qualityImageView2:
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			qualitys = 2;
			quality = 2;
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.qualityImageView3:
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			qualitys = 3;
			quality = 3;
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.qualityImageView4:
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			qualitys = 4;
			quality = 4;
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.qualityImageView5:
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			qualitys = 5;
			quality = 5;
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			break;
		// The hour row stores its choice in hours and hour, which are sent as the course duration
		// score.
		case R.id.hourImageView1:
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			hours = 1;
			hour = 1;
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.hourImageView2:
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			hours = 2;
			hour = 2;
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.hourImageView3:
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			hours = 3;
			hour = 3;
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.hourImageView4:
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			hours = 4;
			hour = 4;
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.hourImageView5:
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			hours = 5;
			hour = 5;
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			break;
		// The design row stores its choice in designs and design, which are sent as the course
		// production score.
		case R.id.designImageView1:
			designImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			designs = 1;
			design = 1;
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.designImageView2:
			designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			designs = 2;
			design = 2;
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.designImageView3:
			designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			designs = 3;
			design = 3;
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.designImageView4:
			designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			designs = 4;
			design = 4;
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
			break;
		case R.id.designImageView5:
			designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			designs = 5;
			design = 5;
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			break;
		}
	}

	/**
	 * Routes each successful reply by the type of its request model; the base class handles the
	 * reply first.
	 */
	@Override
	public void onResponseSucceed(RequestModel request, ResponseModel response, boolean isFromCache) {
		super.onResponseSucceed(request, response, isFromCache);
		if (request instanceof AnswerListReqModel) {
			AnswerQuestionsListRespModel questionsListRespModel = (AnswerQuestionsListRespModel) response;
			// Copies the returned items into a new raw list before giving it to the adapter. A new
			// adapter is built on every reply.
			List dataAnswer = new ArrayList();
			for (int i = 0; i < questionsListRespModel.getList().size(); i++) {
				dataAnswer.add(questionsListRespModel.getList().get(i));
			}
			ansWerQuestionAdapter = new AnsWerQuestionAdapter(activity, dataAnswer);
			anwerListView.setAdapter(ansWerQuestionAdapter);
			// An empty reply keeps the no-data view and hides the list container.
			if (dataAnswer.size() > 0) {
				qaContentContainerRelativeLayout.setVisibility(View.VISIBLE);
				qaNoDataRelativeLayout.setVisibility(View.GONE);
			} else {
				qaContentContainerRelativeLayout.setVisibility(View.GONE);
				qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
			}

		} else if (request instanceof EvaluateReqModel) {
			// Keeps the fetched evaluations. When at least one exists, only the first is shown,
			// and the row stars and comment box are locked so the user cannot rate again.
			evaluateRespModel = (EvaluateRespModel) response;
			dataEvaluate = new ArrayList<EvaluateInfoRespModel>();// 设置服务器返回的数据
			for (int i = 0; i < evaluateRespModel.getList().size(); i++) {
				dataEvaluate.add(evaluateRespModel.getList().get(i));
			}
			if (evaluateRespModel.getList().size() > 0) {
				// The score getters feed content, mass, quality, hour and design, which isVisib
				// then paints; the contents-style selection fields are left unchanged.
				content = Integer.valueOf(dataEvaluate.get(0).getContentscore());
				mass = dataEvaluate.get(0).getQualityscore();
				quality = dataEvaluate.get(0).getTeacherqualityscore();
				hour = Integer.valueOf(dataEvaluate.get(0).getCoursedurationscore());
				design = Integer.valueOf(dataEvaluate.get(0).getCourseproductionscore());
				isVisib(content, mass, hour, quality, design);

				// An empty stored comment hides the text box; otherwise the text is shown and the
				// box is made read-only and unfocusable.
				if (TextUtils.isEmpty(dataEvaluate.get(0).getEvaluationstr())) {
					evaluateEditText.setVisibility(View.GONE);
				} else {
					evaluateEditText.setText(dataEvaluate.get(0).getEvaluationstr());
					evaluateEditText.setEnabled(false);
					evaluateEditText.setFocusable(false);
					evaluateEditText.setFocusableInTouchMode(false);
					evaluateEditText.setClickable(false);
				}
				// setClickable(false) after setOnClickListener stops these views from delivering
				// clicks, so the onClick rating cases no longer fire.
				contentImageView1.setClickable(false);
				contentImageView2.setClickable(false);
				contentImageView3.setClickable(false);
				contentImageView4.setClickable(false);
				contentImageView5.setClickable(false);

				massImageView1.setClickable(false);
				massImageView2.setClickable(false);
				massImageView3.setClickable(false);
				massImageView4.setClickable(false);
				massImageView5.setClickable(false);

				qualityImageView1.setClickable(false);
				qualityImageView2.setClickable(false);
				qualityImageView3.setClickable(false);
				qualityImageView4.setClickable(false);
				qualityImageView5.setClickable(false);

				hourImageView1.setClickable(false);
				hourImageView2.setClickable(false);
				hourImageView3.setClickable(false);
				hourImageView4.setClickable(false);
				hourImageView5.setClickable(false);

				designImageView1.setClickable(false);
				designImageView2.setClickable(false);
				designImageView3.setClickable(false);
				designImageView4.setClickable(false);
				designImageView5.setClickable(false);

				// Hiding the submit row prevents a second evaluation from being sent from this
				// panel.
				lLyt_add_course.setVisibility(View.GONE);
			}

		} else if (request instanceof EvaluatesReqModel) {
			// After a successful submit the panel closes, and the list shows again without
			// fetching the evaluation again.
			ToastManager.show(getActivity(), "\u6dfb\u52a0\u8bfe\u7a0b\u8bc4\u4ef7\u6210\u529f");
			AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
			evaluateRelativeLayout.setVisibility(View.GONE);
			listviewRelativeLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
		super.onResponseFailed(reqModel, accessResult);
		if (reqModel instanceof AnswerListReqModel) {
			if (accessResult.getContent() instanceof String) {
				ToastManager.show(getActivity(), (String) accessResult.getContent());
			}

		} else if (reqModel instanceof EvaluateReqModel) {
			if (accessResult.getContent() instanceof String) {
				ToastManager.show(getActivity(), (String) accessResult.getContent());
			}
		}
	}

	/**
	 * Implemented by the host activity, which receives the resource type, resource path, record
	 * model, item name and page title when a video or audio item is tapped.
	 */
	public interface MyOnItemClickListenerSeconds {
		public void myOnItemClick(String type, String url, StudyRecordStartReqModel model, String name, String mTitle);
	}

	/**
	 * Paints each rating row from the given scores, pressing the matching image and resetting the
	 * rest. For content, mass and quality, a value outside 1 to 5 leaves that row as it was.
	 */
	private void isVisib(int content, int mass, int hour, int quality, int design) {
		if (content == 1) {
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (content == 2) {
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (content == 3) {
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (content == 4) {
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (content == 5) {
			contentImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		if (mass == 1) {
			massImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (mass == 2) {
			massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (mass == 3) {
			massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (mass == 4) {
			massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (mass == 5) {
			massImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		if (quality == 1) {
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (quality == 2) {
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (quality == 3) {
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (quality == 4) {
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (quality == 5) {
			qualityImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		if (hour == 1) {
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (hour == 2) {
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (hour == 3) {
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (hour == 4) {
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (hour == 5) {
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		} else if (hour == 0) {
			hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
		if (design == 1) {
			designImageView1.setBackgroundResource(R.drawable.num1_bg_press);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (design == 2) {
			designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (design == 3) {
			designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (design == 4) {
			designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
		} else if (design == 5) {
			designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		} else if (design == 0) {
			designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
			designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
			designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
			designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
			designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
		}
	}

	/**
	 * Rebuilds the list when the fragment becomes visible to the user. Both the rebuild and the
	 * call to super run only while isVisible() is true, so a hint received while not visible is
	 * not recorded.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) { // fragment可见状态发生变化，则会被回调
		if (isVisible()) {
			if (isVisibleToUser) {
				onUpdateFragmentContent();
			}
			// 同步本类中 用户可视状态，以备相应的fragment进行获取
			super.setUserVisibleHint(isVisibleToUser);
		}
	}

	/**
	 * show() and hide() on a transaction trigger this callback; each time the fragment is shown
	 * again, the list is rebuilt from the host's current data.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) { // Fragment中的hide()，show()调用会才回调
		super.onHiddenChanged(hidden);
		if (!hidden) {
			onUpdateFragmentContent();
		}
	}

	/**
	 * Rebuilds all list state from LearnDetailActivityV2. For example, with entries A (id 10,
	 * parent "0"), B (id 11, parent "10") and C (id 12, parent "10") and courseId 10, group
	 * becomes [A] and allChild [B, C]. If A has no knowledge items, the rows show in course mode
	 * as A with children B and C.
	 */
	private void onUpdateFragmentContent() {
		// Any exception in the rebuild, such as a failed cast or a non-numeric parentId, is
		// swallowed. The list is then cleared and the no-data view is shown.
		try {
			// Reapplies the rule that makes the bottom margin equal the left offset, since the
			// layout listener in initListener removes itself after its first success.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) synthesizeAnimImageView.getLayoutParams();
			layoutParams.bottomMargin = synthesizeAnimImageView.getLeft();
			synthesizeAnimImageView.setLayoutParams(layoutParams);

			// Fresh lists on every rebuild keep entries from an earlier selection from mixing into
			// this one, which createGroupChilds needs because it only appends.
			groups = new ArrayList<LearnDetailGroupChildInfoRespModel>();// 进入一级列表的行
			group = new ArrayList<LearnDetailGroupChildInfoRespModel>(); // 点击二级列表的列表内容
			allChild = new ArrayList<LearnDetailGroupChildInfoRespModel>();
			groupChilds = new ArrayList<List<LearnDetailGroupChildInfoRespModel>>();
			groupChildsKonw = new ArrayList<List<LearnDetailGroupChildInfoKnowRespModel>>();

			backBtn.setText(((LearnDetailActivityV2) getActivity()).getmTitleSecond());
			groups = ((LearnDetailActivityV2) getActivity()).getCourseServerList();
			long courseId = ((LearnDetailActivityV2) getActivity()).getCourseId();
			for (int i = 0; i < groups.size(); i++) {
				// First try: entries whose own course id equals the selected course id become the
				// groups.
				if (courseId == groups.get(i).getCourseId()) {
					group.add(groups.get(i));
				}
			}
			// Fallback when nothing matched: entries whose parentId string equals the selected id
			// become the groups. For example, courseId 11 matches parentId "11".
			if (group.size() == 0) {
				for (int i = 0; i < groups.size(); i++) {
					if (("" + courseId).equals(groups.get(i).getParentId())) {
						group.add(groups.get(i));
					}
				}
				for (int i = 0; i < groups.size(); i++) {
					for (int j = 0; j < group.size(); j++) {
						// The break stops at the first matching group, so each entry of groups
						// goes into allChild at most once. A parentId that is not numeric throws
						// and ends the rebuild in the catch below.
						if (group.get(j).getCourseId() == Long.parseLong(groups.get(i).getParentId())) {
							allChild.add(groups.get(i));
							break;
						}
					}
				}
				for (int j = 0; j < group.size(); j++) {
					if (group.get(j).getKnowledgeList().size() > 0) {
						groupChildsKonw.add(group.get(j).getKnowledgeList());
					}
				}
			} else {
				for (int i = 0; i < groups.size(); i++) {
					for (int j = 0; j < group.size(); j++) {
						if (group.get(j).getCourseId() == Long.parseLong(groups.get(i).getParentId())) {
							allChild.add(groups.get(i));
							break;
						}
					}
				}
				for (int j = 0; j < group.size(); j++) {
					if (group.get(j).getKnowledgeList().size() > 0) {
						groupChildsKonw.add(group.get(j).getKnowledgeList());
					}
				}
			}

			// Course mode is used only when no group has knowledge items and there are child
			// entries; every other case uses the knowledge adapter.
			if (groupChildsKonw.size() == 0 && group.size() > 0 && allChild.size() > 0) {
				createGroupChilds();
				adapter = new ExpandableListViewChildsAdapter(activity, group, groupChilds);
				listView.setGroupIndicator(null);// 隐藏指示器
				listView.setAdapter(adapter);
				listView.setDivider(new ColorDrawable(Color.GRAY));
				listView.setDividerHeight(2);
				if (group == null || group.size() == 0) {
					noDataRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					noDataRelativeLayout.setVisibility(View.GONE);
				}
			} else {
				knowAdapter = new ExpandableListViewChildsKnowAdapter(activity, group, groupChildsKonw);
				listView.setGroupIndicator(null);// 隐藏指示器
				listView.setAdapter(knowAdapter);
				listView.setDivider(new ColorDrawable(Color.GRAY));
				listView.setDividerHeight(2);
				if (group == null || group.size() == 0) {
					noDataRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					noDataRelativeLayout.setVisibility(View.GONE);
				}

			}
			// The host stores -1 when no second-level position has been chosen; in that case
			// zGroupPosition, which is 0, is expanded instead.
			if (((LearnDetailActivityV2) getActivity()).getmSecondsGroupPosition() == -1) {
				listView.expandGroup(zGroupPosition);
			} else {
				listView.expandGroup(((LearnDetailActivityV2) getActivity()).getmSecondsGroupPosition());
			}
		} catch (Exception e) {
			// Any failure leaves an empty list with the no-data view visible instead of a partly
			// built list.
			listView.setAdapter((ExpandableListAdapter) null);
			noDataRelativeLayout.setVisibility(View.VISIBLE);
		}
	}
}
