/*
 * Shows a course's chapter tree inside the LearnDetailActivityV2 host and routes taps on it to
 * media playback, PDF viewing, exams or deeper fragments, next to a pop-up menu for notes,
 * questions, evaluation and offline download. Each time the fragment becomes visible,
 * onUpdateFragmentContent splits the host's flat course list into parallel group and child lists.
 * It then picks one of four expandable adapters from their shape, and the group and child click
 * handlers branch on that same shape. Requests go through the base class's sendRequest, and the
 * reply callbacks tell them apart by request model class.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import seldara.models.gostudy.network.reqmodels.ExamExplainReqModel;
import seldara.models.gostudy.network.reqmodels.StudyRecordStartReqModel;
import seldara.models.gostudy.network.reqmodels.TakesNoteWebViewReqModel;
import seldara.models.gostudy.network.respmodels.AnswerQuestionsListRespModel;
import seldara.models.gostudy.network.respmodels.AnswerQuestionsTiRespModel;
import seldara.models.gostudy.network.respmodels.EvaluateInfoRespModel;
import seldara.models.gostudy.network.respmodels.EvaluateRespModel;
import seldara.models.gostudy.network.respmodels.EvaluatesRespModel;
import seldara.models.gostudy.network.respmodels.ExamExplainRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;
import seldara.models.gostudy.ui.activity.AnswerQuestionsActivity;
import seldara.models.gostudy.ui.activity.EvaluateActivity;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gostudy.ui.activity.OnLineTestActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gostudy.ui.activity.TakesNoteActivity;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamInstructionAty;
import seldara.models.gostudy.ui.activityv2.LearnDetailActivityV2;
import seldara.models.gostudy.ui.adapter.AnsWerQuestionAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildCoureAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildssAdapter;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildssCoureAdapter;
import seldara.models.mypersonalcenter.network.reqmodels.AnswerListReqModel;

/**
 * 章节选择
 */
public class DetailSecondFragment extends BaseFragment implements View.OnClickListener,
        ExpandableListViewChildssCoureAdapter.AdapterSecondF1OnClickListener,
        ExpandableListViewChildCoureAdapter.AdapterSecondF2OnClickListener,
        ExpandableListViewChildAdapter.AdapterSecondF3OnClickListener,
        ExpandableListViewChildAdapter.AdapterSecondF4OnClickListener {
    /**
     * Host activity captured in onAttach and used as the Context for adapters, toasts and system
     * services. initView reads it for the input method service, which works because onAttach runs
     * before onCreateView in the fragment lifecycle.
     */
    private Activity activity;
    /**
     * Chapter tree. Its adapter is replaced on every call to onUpdateFragmentContent. Its group
     * and child click listeners are set once in onCreateView and read whichever lists the latest
     * refresh built.
     */
    private ExpandableListView listViewSecond;
    /**
     * Rebuilt from scratch each time an answer list reply arrives, then attached to anwerListView.
     */
    private AnsWerQuestionAdapter ansWerQuestionAdapter;

    /**
     * Back bar at the top. initView shows it only when the host's study type is "1" and otherwise
     * makes it INVISIBLE, which keeps its space in the layout.
     */
    private RelativeLayout backBtnMultlevel;
    /**
     * Title text of the back bar. It is set from the host title on refresh, from the "title"
     * argument in onStart and onResume, or through changeText.
     */
    private TextView backBtn;
    /**
     * Divider view that initView paints gray in code.
     */
    private View viewBlackE;
    /**
     * synthesizeAnimImageView is the round menu button that opens and closes animBgRelativelay,
     * and its drawable switches between the pressed and normal images to mirror isClicked. The
     * other views are menu items, the arrows that close panels, and the red icons that open the
     * note and question lists.
     */
    private ImageView synthesizeAnimImageView, takeNotes, download, answering, assessment, downIamgeView,
            evaluateIamgeView, takeNotesRedImageView, answerQuestionsRedImageView, downAnswerQuestionsImageViewIamgeView;
    /**
     * animBgRelativelay holds the menu items, and the takeNotes, evaluate and answerQuestions
     * layouts are slide-up panels. Whenever one of these panels is closed, listviewRelativeLayout2
     * is set VISIBLE again.
     */
    private RelativeLayout animBgRelativelay,listviewRelativeLayout2, takeNotesRelativeLayout, evaluateRelativeLayout, answerQuestionsRelativeLayout;
    /**
     * Shows the note editor page, loaded from a URL whose query carries the request model as JSON
     * in a data parameter.
     */
    private WebView takeNotesWebView;
    /**
     * Last evaluation reply. Its list decides whether the evaluation panel becomes read-only.
     */
    private EvaluateRespModel evaluateRespModel;
    /**
     * The question panel has two states. The no-data view is shown on open and when the reply list
     * is null or empty; the content container with the list is shown when at least one question
     * comes back.
     */
    private RelativeLayout qaNoDataRelativeLayout,qaContentContainerRelativeLayout;
    /**
     * Five rows of five score buttons, one row per evaluation category (content, mass, quality,
     * hour, design). Tapping a button gives it the press drawable and the other four in its row
     * the normal drawable, so at most one button per row looks selected.
     */
    private ImageView contentImageView1, contentImageView2, contentImageView3, contentImageView4, contentImageView5, massImageView1, massImageView2, massImageView3, massImageView4, massImageView5,
            qualityImageView1, qualityImageView2, qualityImageView3, qualityImageView4, qualityImageView5, hourImageView1, hourImageView2, hourImageView3, hourImageView4, hourImageView5,
            designImageView1, designImageView2, designImageView3, designImageView4, designImageView5;
    /**
     * Free-text comment sent with a new evaluation. It becomes read-only when a loaded evaluation
     * has text, and is hidden when the loaded one has none.
     */
    private EditText evaluateEditText;
    /**
     * Submit button for a new evaluation. It is hidden once a reply shows that the user has
     * already evaluated.
     */
    private LinearLayout lLyt_add_course;
    /**
     * Scores that are displayed and handed to EvaluateActivity. A score click sets one of them,
     * and an evaluation reply overwrites all five with the saved values. Zero means no score
     * chosen.
     */
    private int content, mass, hour, quality, design;
    /**
     * Scores that are actually submitted. Only the score buttons set these, never a reply, so the
     * lLyt_add_course check sees zero until the user taps a button in every row. Example: a reply
     * sets content to 4 while contents stays 0.
     */
    private int contents, masss, hours, qualitys, designs;
    // 团队共享考试的系统编码
    public final static String DDSHARE = "ddshare";
    //点击动画按钮没有点击过才能下载离线包;
    private boolean isClicked;
    /**
     * zGroupPosition is the group expanded when the host has no saved group position, which it
     * marks with -1.
     */
    private int zGroupPosition = 0, scienceId = 0;
    /**
     * Empty-list hint. It starts VISIBLE, and each refresh hides it when the group-level list
     * handed to the chosen adapter has entries.
     */
    private RelativeLayout noDataRelativeLayout;
    /**
     * There is one adapter per data shape. adapterssCoure covers no sub-courses and no knowledge
     * lists; adapterss covers no sub-courses with knowledge lists; adapterCoure covers sub-courses
     * without grandchildren; adapter covers sub-courses with grandchildren.
     */
    private ExpandableListViewChildssAdapter adapterss;
    private ExpandableListViewChildCoureAdapter adapterCoure;
    private ExpandableListViewChildssCoureAdapter adapterssCoure;
    private ExpandableListViewChildAdapter adapter;
    /**
     * The host, set in onActivityCreated. It receives mp4 and mp3 taps so it can play them and
     * record the study start.
     */
    private MyOnItemClickListenerSecond myOnItemClickListener;
    /**
     * The host, set in onActivityCreated. It is given the cover URL on each refresh, so
     * onActivityCreated must have run before the first refresh.
     */
    private MySendImgUrlListener mySendImgUrlListener;
    /**
     * Cleared and refilled on each download tap, then put whole into the download screen's bundle
     * as a Serializable.
     */
    private ArrayList<LearnDetailGroupChildInfoKnowRespModel> learnDetailGroupChildRespModelDownLoad = new ArrayList<>();// 存放要下载的列表
    /**
     * Sub-courses: host list entries whose parent id equals the host's parent id. Its size picks
     * the layout in both onUpdateFragmentContent and the child click handler.
     */
    private List<LearnDetailGroupChildRespModel> group;
    private List<LearnDetailGroupChildInfoKnowRespModel> allChildknow;
    /**
     * Grandchildren: entries whose parent id matches the product id of some entry in group. When
     * it is empty, the sub-courses have no children.
     */
    private List<LearnDetailGroupChildRespModel> allChild;
    /**
     * Knowledge lists of the parent course's top-level course servers, one for each server whose
     * list is not empty.
     */
    private List<List<LearnDetailGroupChildInfoKnowRespModel>> groupChildsknow;
    /**
     * Children of each sub-course, filled by createGroupChilds so that index i holds the children
     * of group index i.
     */
    private List<List<LearnDetailGroupChildRespModel>> groupChilds;
    /**
     * Full flat list from the host, replaced on each refresh.
     */
    private List<LearnDetailGroupChildRespModel> groups;
    /**
     * Entries whose product id equals the host's parent id, that is, the parent course itself.
     */
    private List<LearnDetailGroupChildRespModel> groupCoure;
    /**
     * Set from the knowledge id of the last mp4 or mp3 item tapped. The note editor and the note
     * list both refuse to open while it is -1.
     */
    private int scienceIdNote = -1;//保存学习记录id 主要记笔记用的 默认不能等于0
    private String isExamExplain;
    /**
     * Built in the group click handler just before reqestExplainData sends it. Its class is also
     * what identifies the reply in onResponseSucceed.
     */
    private ExamExplainReqModel reqModelExamExplain;
    //经过考试说明后 计算 群组的位置
    private int groupPositionIntent;
    //父课程Id
    private List<LearnDetailGroupChildInfoRespModel> groupCoures;
    /**
     * Course server list of each parent-course entry whose list is not empty. These are the
     * children in the layout that has neither sub-courses nor knowledge lists.
     */
    private List<List<LearnDetailGroupChildInfoRespModel>> childCoures;
    /**
     * Course server list of each sub-course, aligned by index with group. These are the children
     * in the layout with sub-courses but no grandchildren.
     */
    private List<List<LearnDetailGroupChildInfoRespModel>> groupChild;
    private int mCurProductId = -1;
    /**
     * Lists the questions returned by the answer list request.
     */
    private ListView anwerListView;
    /**
     * Existing evaluations. It starts as an empty list so the comment-box branch of onClick can
     * test its size before any reply arrives. The evaluation reply then replaces it with the
     * reply's list.
     */
    private List<EvaluateInfoRespModel> dataEvaluate;
    /**
     * Course id paired with scienceIdNote and forwarded to the note list.
     */
    private int courseId;
    /**
     * Exam description from the explain reply, passed to the instruction screen as an extra.
     */
    private String testdescribe;

    @Override
    public void onAttach(Activity activity) {
        // Stores the host before onCreateView runs, which initView depends on.
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from XML are not applied; the
        // fragment manager attaches the returned view itself.
        View currentView = inflater.inflate(R.layout.fragment_detail_second, null);
        // initView must run first, because initListener registers on the views that initView looks
        // up. Both read the host's study type, so the host must already be attached.
        initView(currentView);
        initListener();
        isClicked = false;//点击动画按钮没有点击过才能下载离线包(默认点击动画按钮没有点击过)

        getArguments();
        // Empty rather than null so that the comment-box click can call size() before any
        // evaluation reply.
        dataEvaluate = new ArrayList<>();//评价list
        // Registered after initListener, so this listener replaces the fragment itself as the back
        // bar's handler. It closes the menu, resets isClicked, and for study type "1" returns the
        // host to fragment 0.
        backBtnMultlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动画
                synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
                isClicked = false;//点击动画按钮没有点击过才能下载离线包(默认点击动画按钮没有点击过)
                // 如果是课时收费,返回第一个页面
                if (((LearnDetailActivityV2) getActivity()).getStudyType().equals("1")) {
                    ((LearnDetailActivityV2) getActivity())
                            .showFragment(0, true, R.anim.push_left_in, R.anim.push_right_out);
                }
            }
        });

        // 设置点击显示试题列表
        listViewSecond.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Group taps only act on exam rows. Any other row falls straight through to the return
            // value.
            @SuppressWarnings("unchecked")
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                try {
                    // Group rows whose type id is 3 are treated as exams. When group is still null
                    // because no refresh has run, size() throws and the catch below turns that
                    // into a toast.
                    if (group.size() != 0 && group.get(groupPosition).getTypeId() == 3) {// 跳转考试试题列表
                        // Rows flagged "Yes" for comprehensive questions are refused before any
                        // count check.
                        if(!TextUtils.isEmpty(group.get(groupPosition).getComprehensiveFlag())&&group.get(groupPosition).getComprehensiveFlag().equals("Yes")) {
                            ToastManager.show(getActivity(),"暂不支持含有综合题的考试，请到PC端进行考试！");
                        } else if((group.get(groupPosition).getTestCount() <= group.get(groupPosition)
                                .getUserTestCount()) && (group.get(groupPosition).getTestCount() != -1)) {
                            ToastManager.show(getActivity(), "您考试的次数已经超过了总次数,该考试不能进行");
                        }else {
                            // Shared-exam rows need the explain reply before they can open, so
                            // this path only saves the row and sends a request; the screen opens
                            // from onResponseSucceed. A null sys code throws here and ends in the
                            // catch toast.
                            if (group.get(groupPosition).getSysCode().equals(DDSHARE)) {// 团队共享内考试
                                // A test id of 0 is treated as missing and stops both exam paths
                                // with a toast.
                                if (group.get(groupPosition).getTestId() == 0) {
                                    ToastManager.show(getActivity(), getString(R.string.examTestIdNull));
                                } else {
                                    //保存点击的position
                                    groupPositionIntent = groupPosition;
                                    //内部考试，获取考试说明控制
                                    reqModelExamExplain = new ExamExplainReqModel();
                                    // The token is read from the stored user info at click time.
                                    reqModelExamExplain.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                                    reqModelExamExplain.setTestId(group.get(groupPosition).getTestId() + "");
                                    reqestExplainData();
                                }
                            } else {// 内部考试
                                if (group.get(groupPosition).getTestId() == 0) {
                                    ToastManager.show(getActivity(), getString(R.string.examTestIdNull));
                                } else {
                                    // Opens the exam list screen. The stage and task ids come from
                                    // the host's stage list at the same index as the group row, so
                                    // that list needs at least groupPosition + 1 entries;
                                    // otherwise the index error lands in the catch.
                                    ExaminationListDetailAty.startExaminationListDetailActivity(getActivity(), null, (int) group.get(groupPosition).getTestId(), (int) group.get(groupPosition).getCourseId(), (int) group.get(groupPosition).getProductId(), ((LearnDetailActivityV2) getActivity()).getStageList().get(groupPosition).getId(), ((LearnDetailActivityV2) getActivity()).getStageList().get(groupPosition).getTaskId(), false);
                                }
                            }
                            // Runs after either branch above, including the shared-exam path whose
                            // screen only opens later.
                            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the handler, including parse or index errors, becomes this
                    // generic toast and the tap does nothing else.
                    ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
                }
                // Returning false lets the list expand or collapse the group as usual.
                return false;
            }
        });

        // 添加课程列表二级点击监听事件
        listViewSecond.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // The branches mirror the adapter choice in onUpdateFragmentContent, so
                // groupPosition and childPosition index the same lists the visible adapter was
                // given.
                try {
                    //父课程没有试题的情况
                    if (group != null && group.size() == 0) {
                        if (groupChildsknow != null && groupChildsknow.size() > 0) {
                            // Nothing happens if the host listener was never set.
                            if (myOnItemClickListener != null) {
                                // The host plays resource type "1" as mp4. Types other than "1",
                                // "2" and "5" do nothing.
                                if (groupChildsknow.get(groupPosition).get(childPosition).getCourseResourceType().equals("1")) {
                                    // Study record request for the host to send when playback
                                    // starts. It is stamped with the course, knowledge item,
                                    // product, stage and task ids.
                                    StudyRecordStartReqModel studyRecordStartReqModel = new StudyRecordStartReqModel();
                                    studyRecordStartReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                                    studyRecordStartReqModel.setCourseId(groupCoures.get(groupPosition).getCourseId());
                                    studyRecordStartReqModel.setKnowledgeId(groupChildsknow.get(groupPosition).get(childPosition).getId());
                                    studyRecordStartReqModel.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
                                    // The host's stage id and task id are strings; a value that
                                    // does not parse throws NumberFormatException, which the outer
                                    // catch handles.
                                    studyRecordStartReqModel.setStageId(Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
                                    studyRecordStartReqModel.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
                                    studyRecordStartReqModel.setType("mp4");

                                    // Hands off to the host with the resource type, path, record
                                    // request, knowledge name and course title.
                                    myOnItemClickListener.myOnItemClick(groupChildsknow.get(groupPosition).get(childPosition).getCourseResourceType(),
                                            groupChildsknow.get(groupPosition).get(childPosition).getCourseResourcePath()
                                            , studyRecordStartReqModel
                                            , groupChildsknow.get(groupPosition).get(childPosition).getName()
                                            , ((LearnDetailActivityV2) getActivity()).getmTitle());
                                    // Remembers the item so the note menu and the note list can
                                    // open for it later.
                                    scienceIdNote = groupChildsknow.get(groupPosition).get(childPosition).getId();
                                    courseId = (int) groupCoures.get(groupPosition).getCourseId();
                                } else if (groupChildsknow.get(groupPosition).get(childPosition).getCourseResourceType().equals("2")) {//pdf
                                    // PDF items need a PDF path that is neither null nor empty;
                                    // otherwise a toast reports the missing document.
                                    if (groupChildsknow.get(groupPosition).get(childPosition).getCourseresourcepathPdf() != null && !groupChildsknow.get(groupPosition).get(childPosition).getCourseresourcepathPdf().equals("")) {
                                        //PdfViewActivity 带返回的
                                        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                                        // All ids go over as strings. The stage and task ids pass
                                        // through Long parsing first, so a bad value throws before
                                        // the screen opens.
                                        intent.putExtra("pdf_url", groupChildsknow.get(groupPosition).get(childPosition).getCourseresourcepathPdf());
                                        intent.putExtra("CourseId", groupCoures.get(groupPosition).getCourseId() + "");
                                        intent.putExtra("KnowledgeId", groupChildsknow.get(groupPosition).get(childPosition).getId() + "");
                                        intent.putExtra("ProductId", ((LearnDetailActivityV2) getActivity()).getParentId() + "");
                                        intent.putExtra("StageId", Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()) + "");
                                        intent.putExtra("TaskId", Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())) + "");
                                        intent.putExtra("Type", "pdf");
                                        getActivity().startActivity(intent);
                                    } else {//没有文档
                                        ToastManager.show(getActivity(), getString(R.string.WenDangWrong));
                                    }
                                } else if (groupChildsknow.get(groupPosition).get(childPosition).getCourseResourceType().equals("5")) {//mp3
                                    StudyRecordStartReqModel studyRecordStartReqModel = new StudyRecordStartReqModel();
                                    studyRecordStartReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                                    studyRecordStartReqModel.setCourseId(groupCoures.get(groupPosition).getCourseId());
                                    studyRecordStartReqModel.setKnowledgeId(groupChildsknow.get(groupPosition).get(childPosition).getId());
                                    studyRecordStartReqModel.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
                                    studyRecordStartReqModel.setStageId(Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
                                    studyRecordStartReqModel.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
                                    studyRecordStartReqModel.setType("mp3");

                                    myOnItemClickListener.myOnItemClick(groupChildsknow.get(groupPosition).get(childPosition).getCourseResourceType(),// 资源类型
                                            groupChildsknow.get(groupPosition).get(childPosition).getCourseResourcePath()// 资源路径
                                            , studyRecordStartReqModel
                                            , groupChildsknow.get(groupPosition).get(childPosition).getName()//title
                                            , ((LearnDetailActivityV2) getActivity()).getmTitle());
                                    scienceIdNote = groupChildsknow.get(groupPosition).get(childPosition).getId();
                                    courseId = (int) groupCoures.get(groupPosition).getCourseId();
                                }

                            }
                        }else if (childCoures.size() != 0) {//没有考试没有知识点
                            // A course with an empty knowledge list only gets a toast. Otherwise
                            // the host is given the group position, title, knowledge list and
                            // course id before showFragment(3), so that the next fragment can read
                            // them.
                            if(childCoures.get(groupPosition).get(childPosition).getKnowledgeList().size()==0){//没有知识点
                                ToastManager.show(getActivity(),getString(R.string.CoureNoKnowLage));
                            } else{
                                ((LearnDetailActivityV2) getActivity()).setmSecondGroupPosition(groupPosition);
                                ((LearnDetailActivityV2) getActivity()).setmTitleSecond(childCoures.get(groupPosition).get(childPosition).getCourseName());
                                ((LearnDetailActivityV2) getActivity()).setKnowledgeList(childCoures.get(groupPosition).get(childPosition).getKnowledgeList());
                                ((LearnDetailActivityV2) getActivity()).setCourseIds(childCoures.get(groupPosition).get(childPosition).getCourseId());
                                ((LearnDetailActivityV2) getActivity()).setTag("1");
                                ((LearnDetailActivityV2) getActivity()).showFragment(3, true, R.anim.push_right_in, R.anim.push_left_out);
                            }
                        }
                    } else if (allChild.size() == 0) {//没有考试
                        // Sub-courses without grandchildren. A course server with knowledge items
                        // opens fragment 3 the same way; an empty list does nothing and shows no
                        // toast.
                        if (groupChild.get(groupPosition).get(childPosition).getKnowledgeList().size() != 0 && (childCoures.size() > 0 || groupChild.size() > 0)) {
                            ((LearnDetailActivityV2) getActivity()).setmSecondGroupPosition(groupPosition);
                            ((LearnDetailActivityV2) getActivity()).setmTitleSecond(groupChild.get(groupPosition).get(childPosition).getCourseName());
                            ((LearnDetailActivityV2) getActivity()).setKnowledgeList(groupChild.get(groupPosition).get(childPosition).getKnowledgeList());
                            ((LearnDetailActivityV2) getActivity()).setCourseIds(groupChild.get(groupPosition).get(childPosition).getCourseId());
                            ((LearnDetailActivityV2) getActivity()).setTag("1");
                            ((LearnDetailActivityV2) getActivity()).showFragment(3, true, R.anim.push_right_in, R.anim.push_left_out);
                        }
                    } else {//有考试也有知识点
                        // Full layout. Non-exam children open fragment 2 with their course server
                        // list and ids stored on the host, while exam children (type id 3) go
                        // through the checks below.
                        if (groupChilds.get(groupPosition).get(childPosition).getTypeId() != 3) {//一级adapter子章节课程
                            ((LearnDetailActivityV2) getActivity()).setmSecondGroupPosition(groupPosition);
                            ((LearnDetailActivityV2) getActivity()).setmTitleSecond(groupChilds.get(groupPosition)
                                    .get(childPosition).getProductName());
                            ((LearnDetailActivityV2) getActivity()).setCourseServerList(groupChilds.get(groupPosition)
                                    .get(childPosition).getCourseServerList());//二级adapter孙章节知识点
                            ((LearnDetailActivityV2) getActivity()).setCourseId(groupChilds.get(groupPosition)
                                    .get(childPosition).getCourseId());
                            ((LearnDetailActivityV2) getActivity()).setProductId(groupChilds.get(groupPosition)
                                    .get(childPosition).getProductId());
                            ((LearnDetailActivityV2) getActivity()).showFragment(2, true, R.anim.push_right_in, R.anim.push_left_out);
                        } else {
                            // The inner try makes exam errors show the missing-test-id toast
                            // instead of the generic one.
                            try {
                                //综合题的考试暂不支持在移动端进行
                                if(!TextUtils.isEmpty(groupChilds.get(groupPosition)
                                        .get(childPosition).getComprehensiveFlag())&&groupChilds.get(groupPosition)
                                        .get(childPosition).getComprehensiveFlag().equals("Yes")) {
                                    ToastManager.show(getActivity(), "暂不支持含有综合题的考试，请到PC端进行考试！");
                                } else if ((groupChilds.get(groupPosition).get(childPosition).getTestCount() <= groupChilds.get(groupPosition).get(childPosition).getUserTestCount()) && (groupChilds.get(groupPosition).get(childPosition).getTestCount() != -1)) {
                                    // Past the limit, a toast appears only when the attempts
                                    // exactly equal the allowed count; a larger count leaves the
                                    // tap silent.
                                    if (groupChilds.get(groupPosition).get(childPosition).getUserTestCount() == groupChilds.get(groupPosition).get(childPosition).getTestCount()) {
                                        ToastManager.show(getActivity(), getString(R.string.ExamCountNoPass));
                                    }
                                } else {
                                    //题库考试
                                    if (!TextUtils.isEmpty(groupChilds.get(groupPosition).get(childPosition).getSysCode()) && groupChilds.get(groupPosition).get(childPosition).getSysCode().equals("bankmanage")) {
                                        if (groupChilds.get(groupPosition).get(childPosition).getTestId() == 0) {
                                            ToastManager.show(getActivity(), getString(R.string.examTestIdNull));
                                        } else {
                                            ExaminationListDetailAty.startExaminationListDetailActivity(getActivity(), null, (int) groupChilds.get(groupPosition).get(childPosition).getTestId(), (int) groupChilds.get(groupPosition).get(childPosition).getCourseId(), (int) groupChilds.get(groupPosition).get(childPosition).getProductId(), ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getId(), ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getTaskId(), false);
                                            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                                        }
                                    } else {
                                        // The online exam screen receives ids as ints. The casts
                                        // narrow long ids, so a value above Integer.MAX_VALUE
                                        // would wrap.
                                        Intent intent = new Intent(getActivity(), OnLineExamAtyV2.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("test_id", (int) groupChilds.get(groupPosition).get(childPosition).getTestId());
                                        bundle.putInt("course_id", (int) groupChilds.get(groupPosition).get(childPosition).getCourseId());
                                        bundle.putInt("product_id", (int) groupChilds.get(groupPosition).get(childPosition).getProductId());
                                        bundle.putInt("stage_id", ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getId());
                                        bundle.putInt("task_id", ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getTaskId());
                                        bundle.putString("exam_test_title", groupChilds.get(groupPosition).get(childPosition).getProductName());//考试名称
                                        // An empty or null course type is sent as an empty string,
                                        // so the key is present in every bundle built here.
                                        if (TextUtils.isEmpty(groupChilds.get(groupPosition).get(childPosition).getCourseType())) {
                                            bundle.putString("courseType", "");
                                        } else {
                                            bundle.putString("courseType", groupChilds.get(groupPosition).get(childPosition).getCourseType());
                                        }
                                        // The title is also set as a plain extra; putExtras then
                                        // copies the bundle's key of the same name over it with
                                        // the same value.
                                        intent.putExtra("exam_test_title", groupChilds.get(groupPosition).get(childPosition).getProductName());
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                                    }
                                }
                            } catch (Exception e) {
                                // getString throws if the fragment is no longer attached to its
                                // activity, and the nested catch falls back to a literal message
                                // in that case.
                                try {
                                    ToastManager.show(getActivity(), getString(R.string.examTestIdNull));
                                } catch (Exception e1) {
                                    ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Catches failures from every branch above, such as a null list before the
                    // first refresh.
                    ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
                }
                // False leaves child selection handling to the list.
                return false;
            }
        });
        return currentView;
    }

    /**
     * 考试说明行为
     * @param groupPosition
     */
    private void intentExamExplain(int groupPosition){
        // Called from the explain reply with the saved position. It reads group at that moment, so
        // a refresh between the request and the reply would make the index point into the new
        // list. Stage and task come from the host's first stage.
        Intent intent = new Intent(getActivity(), OnLineExamInstructionAty.class);
        Bundle bundle = new Bundle();
        bundle.putInt("test_id", (int) group.get(groupPosition).getTestId());
        bundle.putInt("course_id", (int) group.get(groupPosition).getCourseId());
        bundle.putInt("product_id", (int) group.get(groupPosition).getProductId());
        bundle.putInt("stage_id", ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getId());
        bundle.putInt("task_id", ((LearnDetailActivityV2) getActivity()).getStageList().get(0).getTaskId());
        bundle.putString("exam_test_title", group.get(groupPosition).getProductName());
        // The description and title go as plain intent extras; the ids and course type travel in
        // the bundle merged below.
        intent.putExtra("testdescribe",testdescribe);
        intent.putExtra("exam_test_title",group.get(groupPosition).getProductName());
        if (TextUtils.isEmpty(group.get(groupPosition).getCourseType())) {
            bundle.putString("courseType", "");
        } else {
            bundle.putString("courseType", group.get(groupPosition).getCourseType());
        }
        intent.putExtras(bundle);
        // Started through the fragment rather than through the host, unlike the other exam
        // screens.
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }


    /**
     * 考试说明数据 网络请求
     */
    private void reqestExplainData() {
        // Unlike the other requests, the URL comes from StringUtil.getUrlByRes and no security
        // config or timeouts are set. The reply is parsed from the data key into
        // ExamExplainRespModel, and a failure has no branch of its own in onResponseFailed.
        String url = StringUtil.getUrlByRes(getActivity(), R.string.URL_USER_ExamExplain);
        OptionalRequestParams orp = new OptionalRequestParams();
        orp.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        orp.setKeyOfJsonData("data");
        sendRequest(RequestWrapper.newInstance(url, reqModelExamExplain, orp),
                ResponseWrapper.newInstance(ExamExplainRespModel.class, null, null));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Casts the host to both callback interfaces; a host that does not implement them throws
        // ClassCastException here. This must run before onUpdateFragmentContent, which calls
        // mySendImgUrlListener.
        setMyOnItemClickListener((MyOnItemClickListenerSecond) getActivity());
        setMySendImgUrlListener((MySendImgUrlListener) getActivity());
    }


    /**
     * Callback from adapterssCoure for a row position. It opens OnLineTestActivity for the
     * parent-course entry groupCoure[position] with countByType "test", passing 2 as the last
     * argument like its sibling callbacks. The stage id string is parsed to int, and any parse or
     * index error ends in the toast.
     */
    @Override
    public void sendTestHuiGuSecondF1(int position) {
        try {
            groupCoure.get(position).getTestId();
            Bundle bundle = new Bundle();
            bundle.putInt("test_id", (int) groupCoure.get(position).getTestId());
            bundle.putInt("course_id", (int) groupCoure.get(position).getCourseId());
            bundle.putInt("product_id", (int) groupCoure.get(position).getProductId());
            bundle.putInt("stage_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getStageId()));
            bundle.putInt("task_id", ((LearnDetailActivityV2) (getActivity())).getTestTaskId());
            bundle.putString("countByType", "test");
            if(TextUtils.isEmpty(groupCoure.get(position).getCourseType())){
                bundle.putString("courseType","");
            }else{
                bundle.putString("courseType",groupCoure.get(position).getCourseType());
            }
            OnLineTestActivity.startOnLineTestActivity(getActivity(), bundle, 2);
        } catch (Exception e) {
            ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
        }
    }

    /**
     * Raised by adapterCoure; builds the same bundle as F1 from group[position].
     */
    @Override
    public void sendTestHuiGuSecondF2(int position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("test_id", (int) group.get(position).getTestId());
            bundle.putInt("course_id", (int) group.get(position).getCourseId());
            bundle.putInt("product_id", (int) group.get(position).getProductId());
            bundle.putInt("stage_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getStageId()));
            bundle.putInt("task_id", ((LearnDetailActivityV2) (getActivity())).getTestTaskId());
            bundle.putString("countByType", "test");
            if(TextUtils.isEmpty(group.get(position).getCourseType())){
                bundle.putString("courseType","");
            }else{
                bundle.putString("courseType",group.get(position).getCourseType());
            }
            OnLineTestActivity.startOnLineTestActivity(getActivity(), bundle, 2);
        } catch (Exception e) {
            ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
        }
    }

    /**
     * Raised by adapter for a group row; builds the same bundle from group[position].
     */
    @Override
    public void sendTestHuiGuSecondF3(int position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("test_id", (int) group.get(position).getTestId());
            bundle.putInt("course_id", (int) group.get(position).getCourseId());
            bundle.putInt("product_id", (int) group.get(position).getProductId());
            bundle.putInt("stage_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getStageId()));
            bundle.putInt("task_id", ((LearnDetailActivityV2) (getActivity())).getTestTaskId());
            bundle.putString("countByType", "test");
            if(TextUtils.isEmpty(group.get(position).getCourseType())){
                bundle.putString("courseType","");
            }else{
                bundle.putString("courseType",group.get(position).getCourseType());
            }
            OnLineTestActivity.startOnLineTestActivity(getActivity(), bundle, 2);
        } catch (Exception e) {
            ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
        }
    }


    /**
     * Raised by adapter for a child row. It reads groupChilds[groupPosition][childPosition], whose
     * outer index follows the same alignment as group.
     */
    @Override
    public void sendTestHuiGuSecondF4(int groupPosition, int childPosition) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("test_id", (int) groupChilds.get(groupPosition).get(childPosition).getTestId());
            bundle.putInt("course_id", (int) groupChilds.get(groupPosition).get(childPosition).getCourseId());
            bundle.putInt("product_id", (int) groupChilds.get(groupPosition).get(childPosition).getProductId());
            bundle.putInt("stage_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getStageId()));
            bundle.putInt("task_id", ((LearnDetailActivityV2) (getActivity())).getTestTaskId());
            bundle.putString("countByType", "test");
            if(TextUtils.isEmpty(groupChilds.get(groupPosition).get(childPosition).getCourseType())){
                bundle.putString("courseType","");
            }else{
                bundle.putString("courseType",groupChilds.get(groupPosition).get(childPosition).getCourseType());
            }
            OnLineTestActivity.startOnLineTestActivity(getActivity(), bundle, 2);
        } catch (Exception e) {
            ToastManager.show(getActivity(), "非常抱歉,操作出现异常，请重试");
        }
    }


    /**
     * 条目点击回调 往activity中传递数据
     *
     */
    public interface MyOnItemClickListenerSecond {
        /**
         * @param sourceType               资源类型
         * @param sourcePath               资源路径
         * @param studyRecordStartReqModel 请求参数
         * @param chapterName              知识点名称
         * @param productNameTitle         课程title
         */
        void myOnItemClick(String sourceType, String sourcePath, StudyRecordStartReqModel studyRecordStartReqModel
                , String chapterName, String productNameTitle);
    }

    /**
     * 把封面图片地址传递到activity中进行刷新
     */
    public interface MySendImgUrlListener {
        /**
         * Called with the host's cover URL at the start of each refresh.
         */
        void sendImgUrl(String imgUrl);
    }

    /**
     * onActivityCreated calls this with the host. Calling it again routes media taps to another
     * receiver.
     */
    public void setMyOnItemClickListener(MyOnItemClickListenerSecond myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public void setMySendImgUrlListener(MySendImgUrlListener mySendImgUrlListener) {
        this.mySendImgUrlListener = mySendImgUrlListener;
    }

    private void initView(View currentView) {
        listViewSecond = (ExpandableListView) currentView.findViewById(R.id.expandableListViewSecond);
        // getActivity() is cast to LearnDetailActivityV2 below, so the fragment only works inside
        // that host, and a null study type would throw.
        backBtnMultlevel = (RelativeLayout) currentView.findViewById(R.id.backBtnMultlevel);
        // 如果是课时收费,显示返回按钮
        if (((LearnDetailActivityV2) getActivity()).getStudyType().equals("1")) {
            backBtnMultlevel.setVisibility(View.VISIBLE);
        } else {
            backBtnMultlevel.setVisibility(View.INVISIBLE);
        }
        backBtn = (TextView) currentView.findViewById(R.id.backBtn);
        viewBlackE = currentView.findViewById(R.id.viewBlackE);
        viewBlackE.setBackgroundColor(Color.GRAY);
        synthesizeAnimImageView = (ImageView) currentView.findViewById(R.id.synthesizeAnimImageView);
        download = (ImageView) currentView.findViewById(R.id.download);

        answering = (ImageView) currentView.findViewById(R.id.answering);
        takeNotes = (ImageView) currentView.findViewById(R.id.takeNotes);
        assessment = (ImageView) currentView.findViewById(R.id.assessment);
        downIamgeView = (ImageView) currentView.findViewById(R.id.downIamgeView);
        takeNotesWebView = (WebView) currentView.findViewById(R.id.takeNotesWebView);
        evaluateIamgeView = (ImageView) currentView.findViewById(R.id.evaluateIamgeView);
        anwerListView = (ListView) currentView.findViewById(R.id.answerQuestionsListView);
        animBgRelativelay = (RelativeLayout) currentView.findViewById(R.id.anim_bg_Relativelay);
        takeNotesRedImageView = (ImageView) currentView.findViewById(R.id.takeNotesRedImageView);
        evaluateRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.evaluateRelativeLayout);
        listviewRelativeLayout2 = (RelativeLayout) currentView.findViewById(R.id.listviewRelativeLayout2);
        takeNotesRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.takeNotesRelativeLayout);
        answerQuestionsRedImageView = (ImageView) currentView.findViewById(R.id.answerQuestionsRedImageView);
        answerQuestionsRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.answerQuestionsRelativeLayout);
        downAnswerQuestionsImageViewIamgeView = (ImageView) currentView
                .findViewById(R.id.downAnswerQuestionsImageViewIamgeView);
        evaluateEditText = (EditText) currentView.findViewById(R.id.evaluateEditText);
        contentImageView1 = (ImageView) currentView.findViewById(R.id.contentImageView1);
        contentImageView2 = (ImageView) currentView.findViewById(R.id.contentImageView2);
        contentImageView3 = (ImageView) currentView.findViewById(R.id.contentImageView3);
        contentImageView4 = (ImageView) currentView.findViewById(R.id.contentImageView4);
        contentImageView5 = (ImageView) currentView.findViewById(R.id.contentImageView5);
        massImageView1 = (ImageView) currentView.findViewById(R.id.massImageView1);
        massImageView2 = (ImageView) currentView.findViewById(R.id.massImageView2);
        massImageView3 = (ImageView) currentView.findViewById(R.id.massImageView3);
        massImageView4 = (ImageView) currentView.findViewById(R.id.massImageView4);
        massImageView5 = (ImageView) currentView.findViewById(R.id.massImageView5);
        qualityImageView1 = (ImageView) currentView.findViewById(R.id.qualityImageView1);
        qualityImageView2 = (ImageView) currentView.findViewById(R.id.qualityImageView2);
        qualityImageView3 = (ImageView) currentView.findViewById(R.id.qualityImageView3);
        qualityImageView4 = (ImageView) currentView.findViewById(R.id.qualityImageView4);
        qualityImageView5 = (ImageView) currentView.findViewById(R.id.qualityImageView5);
        hourImageView1 = (ImageView) currentView.findViewById(R.id.hourImageView1);
        hourImageView2 = (ImageView) currentView.findViewById(R.id.hourImageView2);
        hourImageView3 = (ImageView) currentView.findViewById(R.id.hourImageView3);
        hourImageView4 = (ImageView) currentView.findViewById(R.id.hourImageView4);
        hourImageView5 = (ImageView) currentView.findViewById(R.id.hourImageView5);
        designImageView1 = (ImageView) currentView.findViewById(R.id.designImageView1);
        designImageView2 = (ImageView) currentView.findViewById(R.id.designImageView2);
        designImageView3 = (ImageView) currentView.findViewById(R.id.designImageView3);
        designImageView4 = (ImageView) currentView.findViewById(R.id.designImageView4);
        designImageView5 = (ImageView) currentView.findViewById(R.id.designImageView5);
        lLyt_add_course = (LinearLayout) currentView.findViewById(R.id.lLyt_add_course);

        noDataRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.noDatasRelativeLayout);
        // Starts VISIBLE; each refresh hides it when the chosen group list has entries.
        noDataRelativeLayout.setVisibility(View.VISIBLE);

        qaContentContainerRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.contentContainerRelativeLayout);
        // The question panel stays in its no-data state until an answer list reply arrives.
        qaContentContainerRelativeLayout.setVisibility(View.GONE);
        qaNoDataRelativeLayout = (RelativeLayout) currentView.findViewById(R.id.noQADataRelativeLayout);
        qaNoDataRelativeLayout.setVisibility(View.VISIBLE);

        // Uses the activity stored in onAttach to reach the input method service, then asks it to
        // hide the keyboard for the comment box's window.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(evaluateEditText.getWindowToken(), 0); // 强制隐藏键盘
    }

    private void initListener() {
        // Every view registered here shares onClick, which tells them apart by view id.
        takeNotes.setOnClickListener(this);
        answering.setOnClickListener(this);
        assessment.setOnClickListener(this);
        downIamgeView.setOnClickListener(this);
        // The back bar is registered only for study type "1", and onCreateView later installs its
        // own listener on it.
        if (((LearnDetailActivityV2) getActivity()).getStudyType().equals("1")) {
            backBtnMultlevel.setOnClickListener(this);
        }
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
        // 测量动画按钮位置
        synthesizeAnimImageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // 动态设置动画按钮的位置
                        if (synthesizeAnimImageView.getLeft() > 0) {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) synthesizeAnimImageView.getLayoutParams();
                            lp.bottomMargin = synthesizeAnimImageView.getLeft();
                            synthesizeAnimImageView.setLayoutParams(lp);
                            synthesizeAnimImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });
    }

    public void changeText(String content) {
        // Public so the host can set the back bar's text. The next refresh, onStart or onResume
        // can overwrite it.
        backBtn.setText(content);
    }

    /**
     * 根据父课程返回该组所有的孩子
     *
     * @param groups 父类ProductId
     * @return 该父类下所有的子课程列表
     */
    private List<LearnDetailGroupChildRespModel> getChildByGroup(long groups) {
        // A linear scan of allChild that keeps each entry whose parent id equals the given product
        // id, in allChild order. It returns a new list, empty when nothing matches, and allChild
        // must be filled first. Example: product id 10 with allChild parents [10, 11, 10] yields
        // the first and third entries.
        List<LearnDetailGroupChildRespModel> mChildren = new ArrayList<LearnDetailGroupChildRespModel>();
        for (int i = 0; i < allChild.size(); i++) {
            LearnDetailGroupChildRespModel child = allChild.get(i);
            if (groups == child.getParentId()) {
                mChildren.add(child);
            }
        }
        return mChildren;
    }

    // 创建孙课程列表（只有Group中存在才加入集合）
    private void createGroupChilds() {
        // Appends one list per group entry, so groupChilds lines up with group by index. It does
        // not clear groupChilds first, so it relies on the caller resetting that list; a second
        // call would append a second copy.
        for (int i = 0; i < group.size(); i++) {
            long ProductId = group.get(i).getProductId();

            List<LearnDetailGroupChildRespModel> list = getChildByGroup(ProductId);
            groupChilds.add(list);
        }
    }

    /**
     * 刷新页面
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on show and hide transactions, and refreshes only when the fragment becomes shown.
        if (!hidden) onUpdateFragmentContent();
    }

    /**
     * 刷新页面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Acts only while the fragment is visible: it then refreshes when becoming visible to the
        // user and passes the hint to super. When the fragment is not visible, both steps are
        // skipped.
        if (isVisible()) {
            if (isVisibleToUser) onUpdateFragmentContent();
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 修改动画按钮的边距值并刷新列表内容
     */
    private void onUpdateFragmentContent() {
        // Re-applies the margin rule from initListener using the current left offset.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) synthesizeAnimImageView.getLayoutParams();
        lp.bottomMargin = synthesizeAnimImageView.getLeft();
        synthesizeAnimImageView.setLayoutParams(lp);
        // Fresh lists on every call, so results of earlier refreshes never pile up. Adapters built
        // earlier keep their own old lists.
        groups = new ArrayList<>();
        group = new ArrayList<>();
        groupCoure = new ArrayList<>();
        groupCoures = new ArrayList<>();
        childCoures = new ArrayList<>();
        allChild = new ArrayList<>();
        allChildknow = new ArrayList<>();
        groupChildsknow = new ArrayList<>();
        groupChilds = new ArrayList<>();
        groupChild = new ArrayList<>();
        // Title from the host; onStart and onResume replace it with the title argument when
        // arguments exist.
        backBtn.setText(((LearnDetailActivityV2) getActivity()).getmTitle());
        groups = ((LearnDetailActivityV2) (getActivity())).getLearnDetailChildRespModelList();
        mySendImgUrlListener.sendImgUrl(((LearnDetailActivityV2) getActivity()).getCoverUrl());
        // Each host entry is classified against this parent id.
        long parentId = ((LearnDetailActivityV2) (getActivity())).getParentId();
        // Example with parent id 100: an entry whose parent id is 100 goes to group. An entry
        // whose product id is 100 goes to groupCoure, and its course servers with parent id "0" go
        // to groupCoures. The parent-id test runs first, so an entry matching both lands only in
        // group.
        for (int i = 0; i < groups.size(); i++) {
            // ParentId是区分是否是子课程
            if (parentId == groups.get(i).getParentId()) {//子课程
                group.add(groups.get(i));
            } else if (parentId == groups.get(i).getProductId()) {//父课程本身
                groupCoure.add(groups.get(i));
                for (int j = 0; j < groups.get(i).getCourseServerList().size(); j++) {
                    if (groups.get(i).getCourseServerList().get(j).getParentId().equals("0")) {
                        groupCoures.add(groups.get(i).getCourseServerList().get(j));
                    }
                }
            }
        }
        // The inner loop runs at most once and acts as a non-empty check. Example: knowledge list
        // sizes 3, 0, 2 add two lists, so groupChildsknow can hold fewer entries than groupCoures.
        for (int i = 0; i < groupCoures.size(); i++) {
            for (int j = 0; j < groupCoures.get(i).getKnowledgeList().size(); j++) {
                groupChildsknow.add(groupCoures.get(i).getKnowledgeList());//知识点列表
                break;
            }
        }
        // Same pattern: each parent-course entry with a non-empty server list contributes that
        // list once.
        for (int i = 0; i < groupCoure.size(); i++) {
            for (int j = 0; j < groupCoure.get(i).getCourseServerList().size(); j++) {
                childCoures.add(groupCoure.get(i).getCourseServerList());//孙课程列表
                break;
            }
        }
        // An entry is a grandchild when its parent id equals the product id of any sub-course.
        // break stops at the first match, so each entry is added at most once.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < group.size(); j++) {
                if (group.get(j).getProductId() == groups.get(i).getParentId()) {
                    allChild.add(groups.get(i));
                    break;
                }
            }
        }
        listViewSecond.setGroupIndicator(null);//去掉自带的箭头
        // groupChild keeps one server list per sub-course, in the same order as group.
        for (int i = 0; i < group.size(); i++) {
            groupChild.add(group.get(i).getCourseServerList());
        }
        //先判断是否有子课程
        if (group.size() == 0) {
            //判断是否有知识点
            if (groupChildsknow.size() == 0) {
                // Layout choice: no sub-courses and no knowledge lists use adapterssCoure, and no
                // sub-courses with knowledge lists use adapterss. Sub-courses without
                // grandchildren use adapterCoure; otherwise adapter is used. The child click
                // handler tests the same conditions.
                adapterssCoure = new ExpandableListViewChildssCoureAdapter(activity, groupCoure, childCoures);
                listViewSecond.setAdapter(adapterssCoure);
                // Test-review buttons in this layout call sendTestHuiGuSecondF1.
                adapterssCoure.setAdapterSecondF1OnClickListener(this);
                if (childCoures.size() > 0) {
                    // Reopens the group the user last drilled into, which the child click handler
                    // stores on the host before switching fragments. The host returns -1 when
                    // nothing is stored, and then the first group opens.
                    if (((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition() == -1) {
                        listViewSecond.expandGroup(zGroupPosition);// 默认展开第一节
                    } else {
                        listViewSecond.expandGroup(((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition());
                    }
                }
                // Here the hint follows groupCoure, while the children come from childCoures.
                if (groupCoure == null || groupCoure.size() == 0) {
                    noDataRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                //没有考试有知识点
                adapterss = new ExpandableListViewChildssAdapter(activity, groupCoures, groupChildsknow);
                // This adapter is given no test-review callback.
                listViewSecond.setAdapter(adapterss);
                if (groupChildsknow.size() > 0) {
                    if (((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition() == -1) {
                        listViewSecond.expandGroup(zGroupPosition);// 默认展开第一节
                    } else {
                        listViewSecond.expandGroup(((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition());
                    }
                }
                // 如果列表中没有数据,显示提示语
                if (groupCoures == null || groupCoures.size() == 0) {
                    noDataRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // 创建孙课程列表
            this.createGroupChilds();
            // 判断子课程列表是否为空
            if (allChild.size() == 0) {
                // Sub-courses without grandchildren; review buttons call sendTestHuiGuSecondF2.
                adapterCoure = new ExpandableListViewChildCoureAdapter(activity, group, groupChild);
                listViewSecond.setAdapter(adapterCoure);
                adapterCoure.setAdapterSecondF2OnClickListener(this);
                if (groupChild.size() > 0) {
                    if (((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition() == -1) {
                        listViewSecond.expandGroup(zGroupPosition);// 默认展开第一节
                    } else {
                        listViewSecond.expandGroup(((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition());
                    }
                }
                // 如果列表中没有数据,显示提示语
                if (group == null || group.size() == 0) {
                    noDataRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                // 初始化子课程列表
                adapter = new ExpandableListViewChildAdapter(activity, group, groupChilds);
                // Full layout: group-row review buttons call sendTestHuiGuSecondF3, and child-row
                // ones call sendTestHuiGuSecondF4.
                listViewSecond.setAdapter(adapter);
                adapter.setAdapterSecondF3OnClickListener(this);
                adapter.setAdapterSecondF4OnClickListener(this);
                if (groupChilds.size() > 0) {
                    if (((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition() == -1) {
                        listViewSecond.expandGroup(zGroupPosition);// 默认展开第一节
                    } else {
                        listViewSecond.expandGroup(((LearnDetailActivityV2) (getActivity())).getmSecondGroupPosition());
                    }
                }

                // 如果列表中没有数据,显示提示语
                if (group == null || group.size() == 0) {
                    noDataRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataRelativeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // When arguments exist they must hold a "title"; a missing key makes toString throw. This
        // runs before super.onStart.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            backBtn.setText(bundle.get("title").toString());
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        // Repeats the onStart title so it is restored each time the fragment resumes.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            backBtn.setText(bundle.get("title").toString());
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the views registered in initListener; unknown ids fall to
        // default.
        switch (v.getId()) {
            // 回答问题
            case R.id.answering:
                // Menu items act only while the menu is open; tapping them while it is closed does
                // nothing.
                if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) {// 点击动画按钮后,才能点击
                    // 动画
                    AnimationUtil.slideBottomIn(answerQuestionsRelativeLayout, 400, 0);
                    // 提问自己的问题
                    answerQuestionsRelativeLayout.setVisibility(View.VISIBLE);

                    // The panel opens in its no-data state, and the reply switches it.
                    qaContentContainerRelativeLayout.setVisibility(View.GONE);
                    qaNoDataRelativeLayout.setVisibility(View.VISIBLE);


                    animBgRelativelay.setVisibility(View.GONE);

                    synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                    isClicked = false;
                    setHideRequestDialog(false);

                    // The request is posted 200 ms later on a Handler for the current thread. It
                    // asks for page 1 with page size 18 and isAll "no", with the course id parsed
                    // from the host's task id string.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 获取全部提问问题
                            String url = getString(R.string.Url_Server) + getString(R.string.AnswerAll);
                            OptionalRequestParams oReq = new OptionalRequestParams();
                            oReq.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                            // Same request options as the other menu requests: form access, a
                            // security config built from 0, JSON under the data key, and the given
                            // timeout pair.
                            oReq.setSecurityConfig(SecurityConfig.newInstance(0));
                            oReq.setKeyOfJsonData("data");
                            oReq.setTimeoutValues(new int[]{-1, 8000});
                            //获取全部答题请求新的接口
                            AnswerListReqModel answerListReqModel = new AnswerListReqModel();
                            answerListReqModel.setPageNo(1);
                            answerListReqModel.setPageSize(18);
                            answerListReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                            answerListReqModel.setIsAll("no");
                            answerListReqModel.setCourseId(Integer.parseInt(((LearnDetailActivityV2) getActivity()).getTaskRId()));
                            RequestWrapper request = RequestWrapper.newInstance(url, answerListReqModel, oReq);
                            ResponseWrapper response = ResponseWrapper.newInstance(AnswerQuestionsListRespModel.class, null, null);
                            sendRequest(request, response);
                        }
                    }, 200);
                }

                break;
            // 评价
            case R.id.assessment:
                // Opens the evaluation panel and asks for the user's existing evaluation of the
                // host's parent product. The reply decides whether the panel becomes read-only.
                if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) {// 点击动画按钮后,才能点击
                    // 动画
                    AnimationUtil.slideBottomIn(evaluateRelativeLayout, 400, 0);
                    evaluateRelativeLayout.setVisibility(View.VISIBLE);
                    animBgRelativelay.setVisibility(View.GONE);

                    synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                    isClicked = false;
                    setHideRequestDialog(false);
                    String url = getString(R.string.Url_Server) + getString(R.string.select_Evaluate);
                    OptionalRequestParams oReq = new OptionalRequestParams();
                    oReq.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                    oReq.setSecurityConfig(SecurityConfig.newInstance(0));
                    oReq.setKeyOfJsonData("data");
                    oReq.setTimeoutValues(new int[]{-1, 8000});
                    EvaluateReqModel reqModel = new EvaluateReqModel();
                    reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    // The parent id is a long narrowed to int for the request.
                    reqModel.setProductId((int) ((LearnDetailActivityV2) (getActivity())).getParentId());
                    RequestWrapper request = RequestWrapper.newInstance(url, reqModel, oReq);
                    ResponseWrapper response = ResponseWrapper.newInstance(EvaluateRespModel.class, null, null);
                    sendRequest(request, response);
                }

                break;
            case R.id.backBtnMultlevel:
                // 动画
                synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
                isClicked = false;
                // 如果是课时收费,返回第一个页面
                if (((LearnDetailActivityV2) getActivity()).getStudyType().equals("1")) {
                    ((LearnDetailActivityV2) getActivity())
                            .showFragment(0, true, R.anim.push_left_in, R.anim.push_right_out);
                }
                break;
            // 还没有评价时进入评价页面
            case R.id.evaluateEditText:
                // Opens EvaluateActivity only while no evaluation reply has filled dataEvaluate.
                // The current scores go as strings, so unset rows send "0".
                if (dataEvaluate.size() == 0) {
                    Intent intentE = new Intent(getActivity(), EvaluateActivity.class);
                    intentE.putExtra("productId", ((LearnDetailActivityV2) getActivity()).getParentId() + "");
                    intentE.putExtra("content", content + "");
                    intentE.putExtra("mass", mass + "");
                    intentE.putExtra("hour", hour + "");
                    intentE.putExtra("quality", quality + "");
                    intentE.putExtra("design", design + "");
                    startActivity(intentE);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    evaluateRelativeLayout.setVisibility(View.GONE);
                    listviewRelativeLayout2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.synthesizeAnimImageView:
                // 展开或收起动画菜单
                if (isClicked) {
                    // Closing slides the menu out; opening slides it in and marks it VISIBLE so
                    // that the menu-item checks pass.
                    synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                    // 动画
                    AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
                    isClicked = false;
                } else {
                    synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_press);
                    AnimationUtil.slideBottomIn(animBgRelativelay, 400, 0);
                    animBgRelativelay.setVisibility(View.VISIBLE);
                    isClicked = true;
                }
                break;
            case R.id.takeNotes:
                if (isClicked && animBgRelativelay.getVisibility() == View.VISIBLE) {// 点击动画按钮后,才能记笔记

                    // Notes are allowed only in the knowledge-list layout (no sub-courses, some
                    // knowledge lists), and only after an mp4 or mp3 item has set scienceIdNote.
                    if (group.size() == 0 && groupChildsknow.size() > 0) {
                        if (scienceIdNote!=-1) {
                            // 添加新建笔记接口
                            TakesNoteWebViewReqModel takesNoteWebViewReqModel = new TakesNoteWebViewReqModel();
                            takesNoteWebViewReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                            takesNoteWebViewReqModel.setScienceId(scienceIdNote);
                            String url = getString(R.string.Url_Server) + getString(R.string.TakesNoteWebView);
                            // The request model is turned into JSON, passed through
                            // StringUtil.getPostUrl, and appended as the data query parameter of
                            // the note page URL.
                            String postUrl = "?data=" + StringUtil.getPostUrl(ModelParser
                                    .toJson(takesNoteWebViewReqModel));
                            takeNotesWebView.loadUrl(url + postUrl);
                            AnimationUtil.slideBottomIn(takeNotesRelativeLayout, 400, 0);
                            takeNotesRelativeLayout.setVisibility(View.VISIBLE);
                            animBgRelativelay.setVisibility(View.GONE);
                            synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                            isClicked = false;
                        } else {//提醒选择学习内容

                            ToastManager.show(activity,getString(R.string.PleaseChooceLearn));
                        }
                    } else {
                        //不支持内课做笔记
                        ToastManager.show(activity,getString(R.string.NoZhiChiWriteNote));
                    }

                }
                break;
            // 笔记数(红色图标)
            case R.id.takeNotesRedImageView:
                // Leaves onClick early while no item has been played.
                if (scienceIdNote==-1){
                    ToastManager.show(activity,getString(R.string.PleaseChooceLearn));
                    return;
                }
                // 笔记列表
                Intent intent = new Intent(activity, TakesNoteActivity.class);
                // Ids go as strings; courseId is the one stored together with scienceIdNote.
                intent.putExtra("CourseId", courseId + "");
                intent.putExtra("ProductId", ((LearnDetailActivityV2) getActivity()).getParentId() + "");
                intent.putExtra("scienceIdNote", scienceIdNote + "");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_left, 0);
                // The notes panel is closed and the list is shown again once the note list screen
                // starts.
                AnimationUtil.slideBottomOut(takeNotesRelativeLayout, 400, 0);
                takeNotesRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout2.setVisibility(View.VISIBLE);

                break;
            // 问题红色图标
            case R.id.answerQuestionsRedImageView:
                // Opens the question list with the host's stage id under ScienceId and the host's
                // knowledge id.
                Intent intentA = new Intent(activity, AnswerQuestionsActivity.class);

                // 问题列表
                if (scienceId == 0) {
                    intentA.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
                    intentA.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
                    activity.startActivity(intentA);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    intentA.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
                    intentA.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
                    activity.startActivity(intentA);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                }
                // The question panel closes after the screen starts.
                answerQuestionsRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout2.setVisibility(View.VISIBLE);
                break;
            // 我的评价关闭
            case R.id.evaluateIamgeView:
                // 动画
                AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
                // Hides the panel without touching the scores already chosen.
                evaluateRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout2.setVisibility(View.VISIBLE);
                // If nothing has focus, getCurrentFocus returns null and the exception is
                // swallowed, leaving the keyboard as it is.
                try {
                    InputMethodManager imm = (InputMethodManager) evaluateEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                break;
            case R.id.contentImageView1: //课程内容实用性
                // Each score button sets both score fields of its row and repaints the row.
                // Example: contentImageView3 sets contents and content to 3, presses button 3, and
                // resets buttons 1, 2, 4 and 5.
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

           //逻辑结构合理性
            case R.id.massImageView1:
                // The mass row feeds the qualityscore field on submit.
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

             /*老师质量*/
            case R.id.qualityImageView1:
                // The quality row feeds the teacherqualityscore field on submit.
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

             /*课程时长*/
            case R.id.hourImageView1:
                // The hour row feeds the coursedurationscore field on submit.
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

            /*设计和制作精良度*/
            case R.id.designImageView1:
                // The design row feeds the courseproductionscore field on submit.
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
            case R.id.lLyt_add_course:
                // Checks the rows in the order content, mass, hour, quality, design and stops at
                // the first one still 0 with its toast, so each tap reports one missing row.
                if(contents==0){
                    ToastManager.show(getActivity(),"没有对课程内容实用性评价");
                }else if(masss==0){
                    ToastManager.show(getActivity(),"没有对逻辑结构合理性评价");
                }else if(hours==0){
                    ToastManager.show(getActivity(),"没有对课程时长适中性评价");
                }else if(qualitys==0){
                    ToastManager.show(getActivity(),"没有对课程设计趣味性评价");
                }else if(designs==0){
                    ToastManager.show(getActivity(),"没有对课程制作精致度评价");
                }else {
                    // 请求接口
                    setHideRequestDialog(false);
                    // Uses the same request options as the evaluation lookup; the reply closes the
                    // panel in onResponseSucceed.
                    String url = getString(R.string.Url_Server) + getString(R.string.add_Evaluate);
                    OptionalRequestParams oReq = new OptionalRequestParams();
                    oReq.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                    oReq.setSecurityConfig(SecurityConfig.newInstance(0));
                    oReq.setKeyOfJsonData("data");
                    oReq.setTimeoutValues(new int[]{-1, 8000});
                    EvaluatesReqModel reqModel1 = new EvaluatesReqModel();
                    reqModel1.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    reqModel1.setProductId((int) ((LearnDetailActivityV2) (getActivity())).getParentId());
                    reqModel1.setText(evaluateEditText.getText().toString().trim());
                    // Field mapping: contents goes to contentscore, masss to qualityscore, hours
                    // to coursedurationscore, qualitys to teacherqualityscore and designs to
                    // courseproductionscore. The comment text is trimmed first.
                    reqModel1.setContentscore(contents);
                    reqModel1.setQualityscore(masss);
                    reqModel1.setCoursedurationscore(hours);
                    reqModel1.setTeacherqualityscore(qualitys);
                    reqModel1.setCourseproductionscore(designs);
                    sendRequest(RequestWrapper.newInstance(url, reqModel1, oReq),
                            ResponseWrapper.newInstance(EvaluatesRespModel.class, null, null));
                }
                break;
            // 问答下拉回收
            case R.id.downAnswerQuestionsImageViewIamgeView:
                // The closing arrows slide their panel out and show the chapter list again.
                AnimationUtil.slideBottomOut(answerQuestionsRelativeLayout, 400, 0);
                answerQuestionsRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout2.setVisibility(View.VISIBLE);
                break;
            // 笔记下拉回收
            case R.id.downIamgeView:
                AnimationUtil.slideBottomOut(takeNotesRelativeLayout, 400, 0);
                takeNotesRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout2.setVisibility(View.VISIBLE);
                break;

            // 下载课件
            case R.id.download:
                //把数据传递到离线下载页面(下载页面传递Title,coverUrl,以及要存放的列表)
                learnDetailGroupChildRespModelDownLoad.clear();
                // Collects mp4 items (resource type "1") for offline download. A sub-course with
                // course servers contributes every mp4 item of every server. A sub-course without
                // servers contributes one item per child: the first knowledge item of that child's
                // first server, and only when that item is mp4.
                if (group.size() > 0) {//先判断是否有子课程
                    for (int i = 0; i < group.size(); i++) {
                        if (group.get(i).getCourseServerList().size() > 0) {//子课程列表
                            for (int j = 0; j < group.get(i).getCourseServerList().size(); j++) {
                                for (int k = 0; k < group.get(i).getCourseServerList().get(j).getKnowledgeList().size(); k++) {//知识点
                                    if (group.get(i).getCourseServerList().get(j).getKnowledgeList().get(k).getCourseResourceType().equals("1")) {
                                        learnDetailGroupChildRespModelDownLoad.add(group.get(i).getCourseServerList().get(j).getKnowledgeList().get(k));
                                    }
                                }
                            }
                        } else {//groupChilds
                            // Example: a child whose first server lists [mp4, mp4, pdf] adds only
                            // the first mp4.
                            for (int j = 0; j < groupChilds.get(i).size(); j++) {
                                if (groupChilds.get(i).get(j).getCourseServerList().size() > 0) {
                                    if (groupChilds.get(i).get(j).getCourseServerList().get(0).getKnowledgeList().size() > 0) {
                                        if (groupChilds.get(i).get(j).getCourseServerList().get(0).getKnowledgeList().get(0).getCourseResourceType().equals("1")) {
                                            learnDetailGroupChildRespModelDownLoad.add(groupChilds.get(i).get(j).getCourseServerList().get(0).getKnowledgeList().get(0));
                                        }
                                    }

                                }
                            }
                        }
                    }
                } else {
                    // Without sub-courses, the parent course's top-level servers are scanned
                    // instead, with every mp4 item included.
                    if (groupCoures.size() > 0) {
                        //没有考试  有知识点
                        for (int i = 0; i < groupCoures.size(); i++) {
                            for (int j = 0; j < groupCoures.get(i).getKnowledgeList().size(); j++) {//知识点
                                if (groupCoures.get(i).getKnowledgeList().get(j).getCourseResourceType().equals("1")) {
                                    learnDetailGroupChildRespModelDownLoad.add(groupCoures.get(i).getKnowledgeList().get(j));
                                }
                            }
                        }
                    } else if (allChild.size() > 0) {
                        for (int i = 0; i < allChild.size(); i++) {
                            for (int j = 0; j < allChild.get(i).getCourseServerList().size(); j++) {//子课程列表
                                for (int k = 0; k < allChild.get(i).getCourseServerList().get(j).getKnowledgeList().size(); k++) {//知识点
                                    if (allChild.get(i).getCourseServerList().get(j).getKnowledgeList().get(k).getCourseResourceType().equals("1")) {
                                        learnDetailGroupChildRespModelDownLoad.add(allChild.get(i).getCourseServerList().get(j).getKnowledgeList().get(k));
                                    }
                                }
                            }
                        }
                    }
                }

                learnDetailGroupChildRespModelDownLoad.size();
                //课程状态(下载课程)
                Intent intentll = new Intent(getActivity(), IDownLoadsCourseAty.class);
                // The download screen opens even when the list is empty. Title and cover come from
                // the host, and the ids travel as strings, with the stageId key filled from the
                // host's knowledge id.
                Bundle bundle = new Bundle();
                bundle.putString("productName", ((LearnDetailActivityV2) (getActivity())).getmTitle());
                bundle.putString("productCoverUrl", ((LearnDetailActivityV2) (getActivity())).getTitleBackgroud());
                bundle.putSerializable("KnowledgeList", learnDetailGroupChildRespModelDownLoad);
                bundle.putString("productId", String.valueOf(((LearnDetailActivityV2) (getActivity())).getParentId()));
                bundle.putString("stageId", String.valueOf(((LearnDetailActivityV2) (getActivity())).getKnowledgeId()));
                bundle.putString("taskId", String.valueOf(((LearnDetailActivityV2) (getActivity())).getTaskRId()));
                intentll.putExtras(bundle);
                getActivity().startActivity(intentll);
                break;

            default:
                break;
        }
    }


    /**
     * 网络请求成功回调
     */
    @Override
    public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isSucceedWithNewData) {
        // Base handling runs first. Replies are then told apart by the class of the request model
        // that produced them.
        super.onResponseSucceed(reqModel, respModel, isSucceedWithNewData);
        if (reqModel instanceof AnswerListReqModel) {// 获取答案列表
            AnswerQuestionsListRespModel model = (AnswerQuestionsListRespModel) respModel;
            AnswerListReqModel answerListReqModel = (AnswerListReqModel) reqModel;
            List<AnswerQuestionsTiRespModel> list1 = new ArrayList<AnswerQuestionsTiRespModel>();
            List<AnswerQuestionsTiRespModel> list = model.getList();
            // A new adapter is built for each reply, and it receives the list before the null
            // check below.
            ansWerQuestionAdapter = new AnsWerQuestionAdapter(activity, list);
            anwerListView.setAdapter(ansWerQuestionAdapter);
            ansWerQuestionAdapter.notifyDataSetChanged();
            // 如果有提问数据
            if (list != null && list.size() > 0) {
                qaContentContainerRelativeLayout.setVisibility(View.VISIBLE);
                qaNoDataRelativeLayout.setVisibility(View.GONE);
            } else {
                qaContentContainerRelativeLayout.setVisibility(View.GONE);
                qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
            }
        }else if (reqModel instanceof EvaluateReqModel) {
            // Replaces dataEvaluate with the reply's list; a non-empty list means the user has
            // already evaluated.
            evaluateRespModel = (EvaluateRespModel)respModel;

            dataEvaluate = new ArrayList<EvaluateInfoRespModel>();
            dataEvaluate = evaluateRespModel.getList();
             if (evaluateRespModel.getList().size() > 0)  {
                  // Only the first evaluation is shown. Its content score is parsed from a string,
                  // so non-numeric text throws, while the other four are ints. The values go into
                  // the display fields, not the submit fields.
                  content = Integer.valueOf(dataEvaluate.get(0).getContentscore());
                 mass = dataEvaluate.get(0).getQualityscore(); //逻辑结构
                 hour = dataEvaluate.get(0).getCoursedurationscore();
                 quality = dataEvaluate.get(0).getTeacherqualityscore();
                 design = dataEvaluate.get(0).getCourseproductionscore();
                 //判断 课程内容的实用性，逻辑结构的合理性，课程时长的适中性，课程设计的趣味性，课程制作的精致度
                 isVisib(content,mass,hour,quality,design);
                 // Empty saved text hides the comment box; otherwise the box shows the text and
                 // can no longer be edited, focused or clicked.
                 if (TextUtils.isEmpty(dataEvaluate.get(0).getEvaluationstr())) {
                     evaluateEditText.setVisibility(View.GONE);
                 } else {
                     evaluateEditText.setText(dataEvaluate.get(0).getEvaluationstr());
                     evaluateEditText.setEnabled(false);
                     evaluateEditText.setFocusable(false);
                     evaluateEditText.setFocusableInTouchMode(false);
                     evaluateEditText.setClickable(false);

                 }
                 // Every score button stops taking clicks, so the saved scores stay on screen.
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
                 // 已评价过,不能再提交
                 lLyt_add_course.setVisibility(View.GONE);
            }

        } else if (reqModel instanceof EvaluatesReqModel) {// 添加评价
            // Success only shows a toast and closes the panel; the panel's scores and text are not
            // reset.
            ToastManager.show(getActivity(), "添加课程评价成功");
            AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
            evaluateRelativeLayout.setVisibility(View.GONE);
            listviewRelativeLayout2.setVisibility(View.VISIBLE);
        } else if (reqModel instanceof ExamExplainReqModel) {
            // Stores the explain reply and opens the instruction screen for the row saved at click
            // time.
            ExamExplainRespModel respDataBack = (ExamExplainRespModel)respModel;
            isExamExplain = respDataBack.getFlag();
            testdescribe = respDataBack.getTestdescribe();
            intentExamExplain(groupPositionIntent);
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult errorResponse) {
        // For the three menu requests, an error content that is a String is shown as a toast.
        // Other contents and other request types get only the base handling.
        super.onResponseFailed(reqModel, errorResponse);
        if (reqModel instanceof AnswerListReqModel) {// 请求接口失败
            if (errorResponse.getContent() instanceof String) {
                ToastManager.show(getActivity(), (String) errorResponse.getContent());
            }
        }else if (reqModel instanceof EvaluateReqModel) {// 请求接口失败
            if (errorResponse.getContent() instanceof String) {
                ToastManager.show(getActivity(), (String) errorResponse.getContent());
            }
        } else if (reqModel instanceof EvaluatesReqModel) {// 请求接口失败
            if (errorResponse.getContent() instanceof String) {
                ToastManager.show(getActivity(), (String) errorResponse.getContent());
            }
        }


    }

    /**
     * Repaints each score row from a saved value: 1 to 5 highlights that button and resets the
     * others. For content, mass and quality, any other value leaves the row as it was. Example:
     * content 2 and mass 5 press content button 2 and mass button 5.
     */
    private void isVisib(int content,int mass,int hour,int quality,int design){
        if (content == 1) {
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }else if (content == 2) {
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (content == 3) {
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (content == 4) {
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (content == 5) {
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
        }else if (mass == 2) {
            massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (mass == 3) {
            massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (mass == 4) {
            massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (mass == 5) {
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

        }else if (quality == 2) {
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (quality == 3) {
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (quality == 4) {
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (quality == 5) {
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
        }else if (hour == 2) {
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (hour == 3) {
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (hour == 4) {
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (hour == 5) {
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }
        else if (hour == 0) {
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

        }else if (design == 2) {
            designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (design == 3) {
            designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);

        }
        else if (design == 4) {
            designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        }
        else if (design == 5) {
            designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }
        else if (design == 0) {
            designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }

    }

    private void updateExpandleBtnLayoutView(boolean flag) {
    }
}
