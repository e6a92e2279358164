/*
 * Shows a course's knowledge items in a list, with a pop-up menu that slides panels for download,
 * Q&A, notes and course evaluation over it. The item list comes from the host
 * LearnDetailActivityV2 each time the fragment is shown. Taps on video or audio items go back to
 * the host through MyOnItemClickListener, while exam items first fetch an exam explanation. Q&A,
 * evaluation and exam requests go out through sendRequest and return in onResponseSucceed or
 * onResponseFailed, which branch on the request model's class. Shared fields hold the menu state,
 * the chosen item id and the ten rating values.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import seldara.models.gostudy.network.respmodels.EvaluateInfoRespModel;
import seldara.models.gostudy.network.respmodels.EvaluateRespModel;
import seldara.models.gostudy.network.respmodels.EvaluatesRespModel;
import seldara.models.gostudy.network.respmodels.ExamExplainRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.ui.activity.AnswerQuestionsActivity;
import seldara.models.gostudy.ui.activity.EvaluateActivity;
import seldara.models.gostudy.ui.activity.TakesNoteActivity;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamInstructionAty;
import seldara.models.gostudy.ui.activityv2.LearnDetailActivityV2;
import seldara.models.gostudy.ui.adapter.AnsWerQuestionAdapter;
import seldara.models.gostudy.ui.adapter.LearnListViewVideoAdapter;
import seldara.models.mypersonalcenter.network.reqmodels.AnswerListReqModel;

/**
 * Every listener in initListener points at this fragment, so onClick branches on view id and
 * onItemClick handles the knowledge list. The host is cast to MyOnItemClickListener in
 * onActivityCreated and to LearnDetailActivityV2 on many paths, so a host of another type throws
 * ClassCastException wherever such a cast runs outside a try block.
 */
public class DetailFourthFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Divider strip that initView paints gray.
     */
    private View viewBlackE;

    private ImageView answering;
    private ImageView assessment;
    private ImageView download;
    private ImageView evaluateIamgeView;
    private ListView anwerListView;
    private WebView takeNotesWebView;
    private TextView backBtn;
    private ListView listView;
    private EditText evaluateEditText;

    private ImageView takeNotes;
    private ImageView downIamgeView;
    private ImageView takeNotesRedImageView;
    private ImageView contentImageView1, contentImageView2, contentImageView3,
            contentImageView4, contentImageView5;
    private ImageView massImageView1, massImageView2, massImageView3,
            massImageView4, massImageView5;
    private ImageView qualityImageView1, qualityImageView2, qualityImageView3,
            qualityImageView4, qualityImageView5;
    private ImageView hourImageView1, hourImageView2, hourImageView3,
            hourImageView4, hourImageView5;
    private ImageView designImageView1, designImageView2, designImageView3,
            designImageView4, designImageView5;
    private ImageView answerQuestionsRedImageView, downAnswerQuestionsImageViewIamgeView;
    private ImageView synthesizeAnimImageView;

    /**
     * Menu panel holding the four entries; its visibility, together with isClicked, decides
     * whether the menu entries in onClick do anything.
     */
    private RelativeLayout animBgRelativelay;
    private RelativeLayout backBtnMultlevel;
    private RelativeLayout evaluateRelativeLayout;
    /**
     * The list's no-data overlay, plus the Q&A panel's no-data overlay and content container;
     * after each answer-list response, exactly one of the last two is visible.
     */
    private RelativeLayout noDataRelativeLayout, qaNoDataRelativeLayout, qaContentContainerRelativeLayout;
    private RelativeLayout takeNotesRelativeLayout;
    private RelativeLayout answerQuestionsRelativeLayout;
    private RelativeLayout listviewRelativeLayout;
    private LinearLayout lLyt_add_course;
    private Activity activity;
    /**
     * Id of the last video or audio item the user tapped, or -1 while none has been chosen.
     * onItemClick sets it only for resource types "1" and "5", and exam items leave it unchanged.
     * The notes actions refuse to run while it is -1 and show the choose-a-lesson toast instead.
     */
    private int scienceId = -1;
    /**
     * Set in onActivityCreated from the host activity; while it is null, onItemClick does nothing
     * beyond highlighting the row.
     */
    private MyOnItemClickListener myOnItemClickListener;
    /**
     * True while the pop-up menu panel is open. The synthesize button toggles it, the Q&A and
     * notes entries reset it to false when they replace the menu with their own panel, and the
     * back button forces it to false.
     */
    private boolean isClicked;

    /**
     * Knowledge items currently shown, taken from the host in onUpdateFragmentContent, and null
     * until then. Positions handed to onItemClick and intentExamExplain index into it, so
     * replacing it while an exam request is in flight changes which item the stored position
     * names.
     */
    private List<LearnDetailGroupChildInfoKnowRespModel> mListLearnVideoRespModel;//定义接口数据

    /**
     * Rebuilt in onUpdateFragmentContent for every new list. onCreateView sets whatever instance
     * exists at that moment, which on first creation is still null, so rows appear only after the
     * first refresh.
     */
    private LearnListViewVideoAdapter adapter;
    private AnsWerQuestionAdapter ansWerQuestionAdapter;
    private int mCurProductId = -1;

    /**
     * 存储课程选中知识点
     */
    private int mSelectedKnowledgePosition;
    /**
     * Video-only subset (resource type "1") of the list. It is cleared and refilled on each
     * download tap and sent to the download screen with putSerializable, which is why it is
     * declared as an ArrayList.
     */
    private ArrayList<LearnDetailGroupChildInfoKnowRespModel> learnDetailGroupChildRespModelDownLoad = new ArrayList<LearnDetailGroupChildInfoKnowRespModel>();


    /**
     * Keeps the activity for toasts, intents and the input method lookup in initView. The
     * framework calls this before onCreateView, so the field is already set when initView reads
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Binds views and listeners, then starts with the menu closed. The divider set here replaces
     * the red one initView set, because the later call wins. 0x0a888888 is ARGB with alpha 0x0a,
     * about 4 percent opacity, so the lines are a faint gray 2 px tall.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_ attributes are not resolved against
        // container; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_detail_fourth, null);
        initView(view);
        initData();
        initListener();
        // Every newly created view starts with the menu closed.
        isClicked = false;
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(0x0a888888));
        listView.setDividerHeight(2);
        return view;
    }

    /**
     * Looks up every view and sets the start state: the list's no-data overlay is visible, and the
     * Q&A content is hidden with its no-data overlay visible until an answer list arrives.
     */
    private void initView(View view) {
        noDataRelativeLayout = (RelativeLayout) view
                .findViewById(R.id.noDatasRelativeLayout);
        noDataRelativeLayout.setVisibility(View.VISIBLE);
        viewBlackE = view.findViewById(R.id.viewBlackE);
        backBtn = (TextView) view.findViewById(R.id.backBtn);
        listView = (ListView) view.findViewById(R.id.mListView);
        download = (ImageView) view.findViewById(R.id.download);//下载  第一组
        answering = (ImageView) view.findViewById(R.id.answering);//答疑  第二组
        takeNotes = (ImageView) view.findViewById(R.id.takeNotes);//笔记  第三组
        assessment = (ImageView) view.findViewById(R.id.assessment);//评价  第四组
        downIamgeView = (ImageView) view.findViewById(R.id.downIamgeView);//笔记  选中箭头
        backBtnMultlevel = (RelativeLayout) view.findViewById(R.id.backBtnMultlevel);
        takeNotesWebView = (WebView) view.findViewById(R.id.takeNotesWebView);
        // Each loadUrl in the notes branch of onClick fetches the notes page from the network
        // rather than from the WebView cache.
        takeNotesWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        evaluateIamgeView = (ImageView) view.findViewById(R.id.evaluateIamgeView);
        anwerListView = (ListView) view.findViewById(R.id.answerQuestionsListView);// 答疑控件
        animBgRelativelay = (RelativeLayout) view
                .findViewById(R.id.anim_bg_Relativelay);//蓝色背景
        takeNotesRedImageView = (ImageView) view
                .findViewById(R.id.takeNotesRedImageView);//跳到笔记
        synthesizeAnimImageView = (ImageView) view
                .findViewById(R.id.synthesizeAnimImageView);
        evaluateRelativeLayout = (RelativeLayout) view
                .findViewById(R.id.evaluateRelativeLayout);//评价
        listviewRelativeLayout = (RelativeLayout) view
                .findViewById(R.id.listviewRelativeLayout);

        takeNotesRelativeLayout = (RelativeLayout) view
                .findViewById(R.id.takeNotesRelativeLayout);//点笔记后

        answerQuestionsRedImageView = (ImageView) view
                .findViewById(R.id.answerQuestionsRedImageView);//跳到答疑
        answerQuestionsRelativeLayout = (RelativeLayout) view
                .findViewById(R.id.answerQuestionsRelativeLayout);//点答疑后
        downAnswerQuestionsImageViewIamgeView = (ImageView) view
                .findViewById(R.id.downAnswerQuestionsImageViewIamgeView);//箭头
        evaluateEditText = (EditText) view.findViewById(R.id.evaluateEditText);//评价一句话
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
        qaContentContainerRelativeLayout = (RelativeLayout) view.findViewById(R.id.contentContainerRelativeLayout);
        qaContentContainerRelativeLayout.setVisibility(View.GONE);
        qaNoDataRelativeLayout = (RelativeLayout) view.findViewById(R.id.noQADataRelativeLayout);
        qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(evaluateEditText.getWindowToken(), 0);
        //赋值
        viewBlackE.setBackgroundColor(Color.GRAY);
        // Overridden by the divider that onCreateView sets right after initView returns.
        listView.setDivider(new ColorDrawable(0xffff0000));
        listView.setDividerHeight(1);
    }

    /**
     * Routes every tappable view to the single onClick handler: rating buttons, menu entries,
     * panel arrows and the submit row.
     */
    private void initListener() {
        takeNotes.setOnClickListener(this);
        answering.setOnClickListener(this);
        assessment.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        downIamgeView.setOnClickListener(this);
        backBtnMultlevel.setOnClickListener(this);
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
        download.setOnClickListener(this);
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
        // Runs after each layout pass until the button has a positive left offset. It then copies
        // that offset into the bottom margin, so the gap under the button matches the gap beside
        // it, and unregisters itself. Example: a left offset of 24 px gives bottomMargin 24 px.
        // While the left offset stays 0, the listener stays registered and tries again on the next
        // pass.
        synthesizeAnimImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (synthesizeAnimImageView.getLeft() > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) synthesizeAnimImageView
                            .getLayoutParams();
                    layoutParams.bottomMargin = synthesizeAnimImageView.getLeft();
                    synthesizeAnimImageView.setLayoutParams(layoutParams);
                    synthesizeAnimImageView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }
            }
        });

    }

    /**
     * Dispatches on the tapped view's id. The Q&A, notes and evaluation entries act only while the
     * menu is open, checked as isClicked plus animBgRelativelay visible (0 is View.VISIBLE).
     * Download and the remaining cases run on any tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answering:// 答疑选项
                if (isClicked && animBgRelativelay.getVisibility() == 0) {
                    // Slides the Q&A panel in and resets it to the no-data state before the list
                    // is fetched. Answers from an earlier opening stay hidden until the new
                    // response decides which overlay to show.
                    AnimationUtil.slideBottomIn(answerQuestionsRelativeLayout,
                            400, 0);
                    answerQuestionsRelativeLayout.setVisibility(View.VISIBLE);
                    qaContentContainerRelativeLayout.setVisibility(View.GONE);
                    qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
                    animBgRelativelay.setVisibility(View.GONE);
                    synthesizeAnimImageView
                            .setImageResource(R.drawable.synthesizeanimbg_normall);
                    isClicked = false;
                    setHideRequestDialog(true);

                    // The request is sent 200 ms later on the looper of the thread that created
                    // this Handler, which is the UI thread that runs onClick.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String url = getString(R.string.Url_Server) + getString(R.string.AnswerAll);
                            OptionalRequestParams optionalParams = new OptionalRequestParams();
                            optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                            optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
                            optionalParams.setKeyOfJsonData("data");
                            optionalParams.setTimeoutValues(new int[]{-1,8000});

                            AnswerListReqModel reqModel = new AnswerListReqModel();
                            // Asks for the first page of up to 50 entries with isAll "no". The
                            // course id is parsed from the host's task id string, so a non-numeric
                            // value throws NumberFormatException inside this Runnable, where
                            // nothing catches it.
                            reqModel.setPageNo(1);
                            reqModel.setPageSize(50);
                            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                            reqModel.setIsAll("no");
                            reqModel.setCourseId(Integer.parseInt(((LearnDetailActivityV2) getActivity()).getTaskRId()));
                            RequestWrapper requestWrapper = RequestWrapper.newInstance(url, reqModel, optionalParams);
                            // The parsed AnswerQuestionsListRespModel comes back in the
                            // AnswerListReqModel branch of onResponseSucceed.
                            ResponseWrapper responseWrapper = ResponseWrapper.newInstance(AnswerQuestionsListRespModel.class, null, null);
                            sendRequest(requestWrapper, responseWrapper);
                        }
                    }, 200);
                }
                break;
            case R.id.takeNotes:// 笔记选项
                if (isClicked && animBgRelativelay.getVisibility() == 0) {
                    // The notes page belongs to one chosen item. With scienceId still -1, only a
                    // toast is shown and the menu stays open.
                    if (scienceId == -1) {
                        ToastManager.show(activity, getString(R.string.PleaseChooceLearn));
                    } else {
                        AnimationUtil.slideBottomIn(takeNotesRelativeLayout,
                                400, 0);
                        takeNotesRelativeLayout.setVisibility(View.VISIBLE);
                        animBgRelativelay.setVisibility(View.GONE);
                        synthesizeAnimImageView
                                .setImageResource(R.drawable.synthesizeanimbg_normall);
                        isClicked = false;
                        // webView加载笔记内容
                        TakesNoteWebViewReqModel takesNotes = new TakesNoteWebViewReqModel();
                        takesNotes.setTokenStr(MainApplication.loadUserInfo()
                                .getTokenStr());
                        takesNotes.setScienceId(scienceId);
                        String url = getString(R.string.Url_Server)
                                + getString(R.string.TakesNoteWebView);
                        // The page URL is the server base plus the notes path plus "?data=",
                        // followed by the request model as JSON passed through
                        // StringUtil.getPostUrl. The token and scienceId travel in that query
                        // string.
                        String app = "?" + "data=";
                        String postData = ModelParser.toJson(takesNotes);
                        postData = StringUtil.getPostUrl(postData);
                        takeNotesWebView.loadUrl(url + app + postData);

                    }
                }
                break;
            case R.id.assessment:// 评价选项
                // Slides the evaluation panel in and asks for the product's existing evaluation.
                // Unlike the Q&A and notes entries, this branch leaves isClicked true, so the next
                // tap on the menu button runs its closing branch.
                if (isClicked && animBgRelativelay.getVisibility() == 0) {
                    AnimationUtil.slideBottomIn(evaluateRelativeLayout, 400, 0);
                    evaluateRelativeLayout.setVisibility(View.VISIBLE);
                    animBgRelativelay.setVisibility(View.GONE);
                    synthesizeAnimImageView
                            .setImageResource(R.drawable.synthesizeanimbg_normall);
                    setHideRequestDialog(false);
                    String url = getString(R.string.Url_Server) + getString(R.string.select_Evaluate);

                    OptionalRequestParams optionalParams = new OptionalRequestParams();
                    optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                    optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
                    optionalParams.setKeyOfJsonData("data");
                    optionalParams.setTimeoutValues(new int[]{-1,8000});

                    EvaluateReqModel reqModel = new EvaluateReqModel();
                    reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    // The product id is the host's parent id narrowed to int; submitting uses the
                    // same cast.
                    reqModel.setProductId((int) ((LearnDetailActivityV2) getActivity()).getParentId());
                    RequestWrapper requestWrapper = RequestWrapper.newInstance(url, reqModel, optionalParams);
                    ResponseWrapper responseWrapper = ResponseWrapper.newInstance(EvaluateRespModel.class, null, null);
                    sendRequest(requestWrapper, responseWrapper);
                }
                break;
            case R.id.download:// 跳到下载页面

                // Rebuilds the download list from video items only. Example: types "1", "2", "1",
                // "5" give two entries. A null knowledge list stops the loop at once and sends an
                // empty list, and an item with a null type throws NullPointerException at equals.
                learnDetailGroupChildRespModelDownLoad.clear();//重置集合
                for (int i = 0; mListLearnVideoRespModel != null && i < mListLearnVideoRespModel.size(); i++) {

                    if (mListLearnVideoRespModel.get(i).getCourseResourceType().equals("1")) {
                        learnDetailGroupChildRespModelDownLoad.add(mListLearnVideoRespModel.get(i));
                    }

                }

                // The download screen receives the course title, the cover URL, the filtered list,
                // and the product, stage and task ids as strings. The stage extra is filled from
                // getKnowledgeId. This branch does not close the menu.
                Intent intent1 = new Intent(getActivity(), IDownLoadsCourseAty.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("productName", ((LearnDetailActivityV2) getActivity()).getmTitle());
                bundle1.putString("productCoverUrl", ((LearnDetailActivityV2) getActivity()).getTitleBackgroud());
                bundle1.putSerializable("KnowledgeList", learnDetailGroupChildRespModelDownLoad);
                bundle1.putString("productId", String.valueOf(((LearnDetailActivityV2) getActivity()).getParentId()));
                bundle1.putString("stageId", String.valueOf(((LearnDetailActivityV2) getActivity()).getKnowledgeId()));
                bundle1.putString("taskId", String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId()));
                intent1.putExtras(bundle1);
                getActivity().startActivity(intent1);


                break;
            // Toggles the menu. Closing slides the panel out and restores the normal icon; opening
            // sets the pressed icon, slides the panel in and makes it visible.
            case R.id.synthesizeAnimImageView:// 合成动画按钮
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
            // Closes the menu, then asks the host to show another fragment. Tag "-1" means
            // fragment 2; any other tag is parsed as the index, so "1" shows fragment 1 and a
            // non-numeric tag throws NumberFormatException.
            case R.id.backBtnMultlevel:
                synthesizeAnimImageView.setImageResource(R.drawable.synthesizeanimbg_normall);
                AnimationUtil.slideBottomOut(animBgRelativelay, 400, 0);
                isClicked = false;
                if (((LearnDetailActivityV2) getActivity()).getTag().equals("-1")) {
                    ((LearnDetailActivityV2) getActivity()).showFragment(2, true, R.anim.push_left_in, R.anim.push_right_out);
                } else {
                    ((LearnDetailActivityV2) getActivity()).showFragment(Integer.valueOf(((LearnDetailActivityV2) getActivity()).getTag()), true, R.anim.push_left_in, R.anim.push_right_out);
                }
                break;
            // Opens the separate evaluation screen only when no evaluation exists yet, passing the
            // five current ratings as strings: a rating of 4 becomes "4" and an unrated row
            // becomes "0". dataEvaluate is assigned only by an evaluation-list response, so this
            // branch depends on that response having arrived.
            case R.id.evaluateEditText:
                if (dataEvaluate.size() == 0) {
                    Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                    intent.putExtra("content", content + "");
                    intent.putExtra("mass", mass + "");
                    intent.putExtra("quality", quality + "");
                    intent.putExtra("hour", hour + "");
                    intent.putExtra("design", design + "");
                    intent.putExtra("productId", ((LearnDetailActivityV2) getActivity()).getParentId() + "");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    evaluateRelativeLayout.setVisibility(View.GONE);
                    listviewRelativeLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Closes the evaluation panel and hides the keyboard. getCurrentFocus returns null
            // when nothing has focus, and the try block keeps that case from ending the click with
            // an exception.
            case R.id.evaluateIamgeView:// 评价页面返回方法
                AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
                evaluateRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout.setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) evaluateEditText
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                break;
            case R.id.takeNotesRedImageView:// 去笔记页面静态
            case R.id.takeNotesWebView:// 去笔记页面webView
                // Opening the full notes screen needs a chosen item. This branch hides the notes
                // panel and passes the course id, product id and scienceId as strings.
                if (scienceId == -1) {
                    ToastManager.show(activity,
                            getString(R.string.PleaseChooceLearn));
                } else {
                    takeNotesRelativeLayout.setVisibility(View.GONE);
                    listviewRelativeLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(activity, TakesNoteActivity.class);
                    intent.putExtra("CourseId", "" + ((LearnDetailActivityV2) getActivity()).getCourseIds());
                    intent.putExtra("ProductId", "" + ((LearnDetailActivityV2) getActivity()).getParentId());
                    intent.putExtra("scienceIdNote", "" + scienceId);
                    activity.startActivity(intent);
                }
                break;
            case R.id.downIamgeView://去笔记页面返回按钮
                AnimationUtil.slideBottomOut(takeNotesRelativeLayout, 400, 0);
                takeNotesRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.answerQuestionsRedImageView:// 去答疑页面
                Intent intent = new Intent(activity, AnswerQuestionsActivity.class);
                // Both branches put the same knowledgeId and ScienceId extras, the latter taken
                // from the host's stage id, and start the same screen, so the scienceId test does
                // not change what is opened.
                if (scienceId == 0) {
                    intent.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
                    intent.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    intent.putExtra("knowledgeId", ((LearnDetailActivityV2) getActivity()).getKnowledgeId());
                    intent.putExtra("ScienceId", ((LearnDetailActivityV2) getActivity()).getStageId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                }
                // Hides the Q&A panel after launching, so the list is what shows when the user
                // returns.
                answerQuestionsRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.downAnswerQuestionsImageViewIamgeView:// 答疑页面向下箭头
                AnimationUtil.slideBottomOut(answerQuestionsRelativeLayout, 400, 0);
                answerQuestionsRelativeLayout.setVisibility(View.GONE);
                listviewRelativeLayout.setVisibility(View.VISIBLE);
                break;
            // Each rating row has five buttons. A tap marks the tapped button pressed, resets the
            // other four to normal and writes the score into both fields of the row. In the
            // content row, contents is what the submit request sends and content is what the
            // evaluation screen receives.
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
            // Mass row: masss is sent as qualityscore on submit, and mass goes to the evaluation
            // screen.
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
            // Quality row: qualitys is sent as teacherqualityscore, and quality goes to the
            // evaluation screen.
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
            // Hour row: hours is sent as coursedurationscore, and hour goes to the evaluation
            // screen.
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
            // Design row: designs is sent as courseproductionscore, and design goes to the
            // evaluation screen.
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
            // Checks the rows in the order content, mass, hour, quality, design and stops at the
            // first one still at 0, showing that row's toast. A score of 0 is the field default
            // and means not yet rated. Example: content 3, mass 0 and the rest 5 shows only the
            // second toast, and nothing is sent.
            case R.id.lLyt_add_course://提交
                if (contents == 0) {
                    ToastManager.show(getActivity(), "没有对课程内容实用性评价");
                } else if (masss == 0) {
                    ToastManager.show(getActivity(), "没有对逻辑结构合理性评价");
                } else if (hours == 0) {
                    ToastManager.show(getActivity(), "没有对课程时长适中性评价");
                } else if (qualitys == 0) {
                    ToastManager.show(getActivity(), "没有对课程设计趣味性评价");
                } else if (designs == 0) {
                    ToastManager.show(getActivity(), "没有对课程制作精致度评价");
                } else {
                    setHideRequestDialog(false);
                    String url = getString(R.string.Url_Server) + getString(R.string.add_Evaluate);

                    OptionalRequestParams optionalParams = new OptionalRequestParams();
                    optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
                    optionalParams.setSecurityConfig(SecurityConfig.newInstance(0));
                    optionalParams.setKeyOfJsonData("data");
                    optionalParams.setTimeoutValues(new int[]{-1,8000});

                    EvaluatesReqModel reqModel = new EvaluatesReqModel();
                    reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    reqModel.setProductId((int) ((LearnDetailActivityV2) getActivity()).getParentId());
                    // The free text is trimmed and sent even when empty; no check requires it.
                    reqModel.setText(evaluateEditText.getText().toString().trim());
                    // Score mapping: content row to contentscore, mass row to qualityscore, hour
                    // row to coursedurationscore, quality row to teacherqualityscore, design row
                    // to courseproductionscore. The isVisib call in onResponseSucceed reads them
                    // back in the same pairing.
                    reqModel.setContentscore(contents);
                    reqModel.setQualityscore(masss);
                    reqModel.setCoursedurationscore(hours);
                    reqModel.setTeacherqualityscore(qualitys);
                    reqModel.setCourseproductionscore(designs);
                    RequestWrapper requestWrapper = RequestWrapper.newInstance(url, reqModel, optionalParams);
                    ResponseWrapper responseWrapper = ResponseWrapper.newInstance(EvaluatesRespModel.class, null, null);
                    sendRequest(requestWrapper, responseWrapper);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rating state, one pair per row. Each field is 0 until a button in its row is tapped, and
     * each tap sets both members of its pair to a value from 1 to 5. Scores shown by isVisib from
     * a loaded evaluation are not written here.
     */
    private int contents, masss, quality, qualitys, hours, hour, design, designs, mass, content;

    /**
     * Highlights the tapped row, then acts on the item's resource type, but only when a listener
     * is set. Types "1" and "5" build a study-record model and hand the item to the host, type "2"
     * starts the exam path, and other types do nothing more. The catch-all ends the tap silently
     * on any exception, such as a non-numeric stage id, after whatever had already run.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            adapter.setSelectedItem(position);
            adapter.notifyDataSetChanged();
            if (myOnItemClickListener != null) {
                if (mListLearnVideoRespModel.get(position).getCourseResourceType().equals("1")) {
                    // Study-record model for a video: token, course, knowledge item, product,
                    // stage and task ids, with type "mp4". The stage id string is parsed with
                    // Long.valueOf, and the task id goes through String.valueOf and
                    // Long.parseLong.
                    StudyRecordStartReqModel model = new StudyRecordStartReqModel();
                    model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    model.setCourseId(((LearnDetailActivityV2) getActivity()).getCourseIds());
                    model.setKnowledgeId(mListLearnVideoRespModel.get(position).getId());
                    model.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
                    model.setStageId(Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
                    model.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
                    model.setType("mp4");
                    // The host receives the type, the resource path, this model, the item name and
                    // the course title. scienceId is updated only after that call returns.
                    myOnItemClickListener.myOnItemClick(mListLearnVideoRespModel.get(position).getCourseResourceType(), mListLearnVideoRespModel.get(position).getCourseResourcePath(), model, mListLearnVideoRespModel.get(position).getName(), ((LearnDetailActivityV2) getActivity()).getmTitle());
                    scienceId = mListLearnVideoRespModel.get(position).getId();
                } else if (mListLearnVideoRespModel.get(position).getCourseResourceType().equals("2")) {
                    // Items flagged "Yes" for comprehensive questions are refused with a toast
                    // telling the user to take the exam on a PC; a null or empty flag counts as
                    // not flagged.
                    if (!TextUtils.isEmpty(mListLearnVideoRespModel.get(position).getComprehensiveFlag())
                            && mListLearnVideoRespModel
                            .get(position).getComprehensiveFlag().equals("Yes")) {
                        ToastManager.show(getActivity(), "暂不支持含有综合题的考试，请到PC端进行考试！");
                    } else {
                        // The position is stored because the explanation response arrives later,
                        // and onResponseSucceed needs it to open the instruction screen for the
                        // same item.
                        mSelectedKnowledgePosition = position;
                        ExamExplainReqModel mExpainReqModel = new ExamExplainReqModel();
                        mExpainReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                        mExpainReqModel.setTestId(String.valueOf(mListLearnVideoRespModel.get(position).getTestId()));
                        requestExplainData(mExpainReqModel);
                    }
                } else if (mListLearnVideoRespModel.get(position).getCourseResourceType().equals("5")) {//音频
                    // Same model as the video case but with type "mp3", and scienceId is set the
                    // same way, so the notes actions also accept audio items.
                    StudyRecordStartReqModel model = new StudyRecordStartReqModel();
                    model.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    model.setCourseId(((LearnDetailActivityV2) getActivity()).getCourseIds());
                    model.setKnowledgeId(mListLearnVideoRespModel.get(position).getId());
                    model.setProductId(((LearnDetailActivityV2) getActivity()).getParentId());
                    model.setStageId(Long.valueOf(((LearnDetailActivityV2) getActivity()).getStageId()));
                    model.setTaskId(Long.parseLong(String.valueOf(((LearnDetailActivityV2) getActivity()).getTaskRId())));
                    model.setType("mp3");
                    myOnItemClickListener.myOnItemClick(mListLearnVideoRespModel.get(position).getCourseResourceType(), mListLearnVideoRespModel.get(position).getCourseResourcePath(), model, mListLearnVideoRespModel.get(position).getName(), ((LearnDetailActivityV2) getActivity()).getmTitle());
                    scienceId = mListLearnVideoRespModel.get(position).getId();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sends the exam explanation request to the URL from StringUtil.getUrlByRes. Unlike the other
     * requests here, it sets no security config or timeout values. The response is handled in the
     * ExamExplainReqModel branch of onResponseSucceed.
     */
    public void requestExplainData(ExamExplainReqModel reqModel) {
        String requestUrl = StringUtil.getUrlByRes(getActivity(), R.string.URL_USER_ExamExplain);
        OptionalRequestParams optionalParams = new OptionalRequestParams();
        optionalParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalParams.setKeyOfJsonData("data");
        RequestWrapper requestWrapper = RequestWrapper.newInstance(requestUrl, reqModel,
                optionalParams);
        ResponseWrapper responseWrapper = ResponseWrapper.newInstance(ExamExplainRespModel.class, null,
                null);
        sendRequest(requestWrapper, responseWrapper);
    }

    /**
     * Both are filled from the explanation response just before the instruction screen opens;
     * testdescribe is passed on as an extra.
     */
    private String isExamExplain;
    private String testdescribe;

    /**
     * Calls super first, then branches on the request model's class to tell the four requests
     * apart: Q&A list, existing evaluation, evaluation submit and exam explanation.
     */
    @Override
    public void onResponseSucceed(RequestModel requestModel,
                                  ResponseModel responseModel, boolean isOfflineCache) {
        super.onResponseSucceed(requestModel, responseModel, isOfflineCache);
        if (requestModel instanceof AnswerListReqModel) {
            AnswerQuestionsListRespModel list = (AnswerQuestionsListRespModel) responseModel;
            AnswerListReqModel answerListReqModel = (AnswerListReqModel) requestModel;
            // Copies the answers into a raw list and builds a new adapter for each response. The
            // content container shows when there is at least one answer; otherwise the no-data
            // overlay stays.
            List answerQuestionsInfoRespModelList = new ArrayList<>();
            for (int i = 0; i < list.getList().size(); i++) {
                answerQuestionsInfoRespModelList.add(list.getList().get(i));
            }
            if (list.getList().size() > 0) {
                qaContentContainerRelativeLayout.setVisibility(View.VISIBLE);
                qaNoDataRelativeLayout.setVisibility(View.GONE);
            } else {
                qaContentContainerRelativeLayout.setVisibility(View.GONE);
                qaNoDataRelativeLayout.setVisibility(View.VISIBLE);
            }
            ansWerQuestionAdapter = new AnsWerQuestionAdapter(activity,
                    answerQuestionsInfoRespModelList);
            anwerListView.setAdapter(ansWerQuestionAdapter);

        } else if (requestModel instanceof EvaluateReqModel) {

            // Keeps the response and copies its entries into dataEvaluate, which the
            // evaluateEditText case checks. When an evaluation exists, the first entry is shown
            // read-only. Otherwise isVisib(-1, ...) matches no branch, and the buttons keep their
            // current look.
            evaluateRespModel = (EvaluateRespModel) responseModel;
            dataEvaluate = new ArrayList<EvaluateInfoRespModel>();
            for (int i = 0; i < evaluateRespModel.getList().size(); i++) {
                dataEvaluate.add(evaluateRespModel.getList().get(i));
            }
            if (dataEvaluate.size() > 0) {
                // Arguments reach isVisib in row order content, mass, hour, quality, design.
                // Example: scores 4, 3, 5, 2, 1 press content 4, mass 3, hour 5, quality 2 and
                // design 1. contentscore is parsed with Integer.valueOf, so a non-numeric value
                // throws before anything else is shown.
                isVisib(Integer.valueOf(dataEvaluate.get(0).getContentscore()), dataEvaluate.get(0).getQualityscore(), dataEvaluate.get(0).getCoursedurationscore(), dataEvaluate.get(0).getTeacherqualityscore(), dataEvaluate.get(0).getCourseproductionscore());
                // An evaluation without text hides the edit field; one with text shows it with
                // input, focus and clicks disabled.
                if (TextUtils.isEmpty(dataEvaluate.get(0).getEvaluationstr())) {
                    evaluateEditText.setVisibility(View.GONE);//评价显示不显示
                } else {
                    evaluateEditText.setText(dataEvaluate.get(0).getEvaluationstr());
                    evaluateEditText.setEnabled(false);
                    evaluateEditText.setFocusable(false);
                    evaluateEditText.setFocusableInTouchMode(false);
                    evaluateEditText.setClickable(false);
                }
                // Locks all 25 rating buttons and hides the submit row. Nothing in this class
                // makes them clickable again, so the read-only form lasts for the life of the
                // view.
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
                lLyt_add_course.setVisibility(View.GONE);
            } else {
                isVisib(-1, -1, -1, -1, -1);
            }
        } else if (requestModel instanceof EvaluatesReqModel) {
            // After a successful submit the panel closes. The rating fields keep their values, and
            // the buttons stay clickable until an evaluation-list response locks them.
            ToastManager.show(getActivity(), "添加课程评价成功");
            AnimationUtil.slideBottomOut(evaluateRelativeLayout, 400, 0);
            evaluateRelativeLayout.setVisibility(View.GONE);
            listviewRelativeLayout.setVisibility(View.VISIBLE);
        } else if (requestModel instanceof ExamExplainReqModel) {
            ExamExplainRespModel respModel = (ExamExplainRespModel) responseModel;
            isExamExplain = respModel.getFlag();
            testdescribe = respModel.getTestdescribe();
            intentExamExplain(mSelectedKnowledgePosition);

        }
    }

    /**
     * Builds the instruction screen intent from the stored item and the host's ids. Test, course
     * and product ids are narrowed to int, and the stage and task id strings are parsed with
     * Integer.parseInt, so a non-numeric one throws NumberFormatException. The title is put both
     * in the bundle and as a separate extra.
     */
    private void intentExamExplain(int position) {
        Intent intent = new Intent(getActivity(), OnLineExamInstructionAty.class);
        Bundle bundle = new Bundle();
        bundle.putInt("test_id", (int) mListLearnVideoRespModel.get(position).getTestId());
        bundle.putInt("course_id", (int) ((LearnDetailActivityV2) getActivity()).getCourseIds());
        bundle.putInt("product_id", (int) ((LearnDetailActivityV2) getActivity()).getParentId());
        bundle.putInt("stage_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getStageId()));
        bundle.putInt("task_id", Integer.parseInt(((LearnDetailActivityV2) getActivity()).getTaskRId()));
        bundle.putString("exam_test_title", mListLearnVideoRespModel.get(position).getName());
        intent.putExtras(bundle);
        intent.putExtra("testdescribe", testdescribe);
        intent.putExtra("exam_test_title", mListLearnVideoRespModel.get(position).getName());

        // A null or empty course type is sent as "", so the receiver finds a non-null string
        // either way.
        if (TextUtils.isEmpty(mListLearnVideoRespModel.get(position).getCourseType()))
            intent.putExtra("courseType", "");
        else intent.putExtra("courseType", mListLearnVideoRespModel.get(position).getCourseType());

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);//进入页面动画

    }

    /**
     * Calls super, then shows the server's message only for Q&A list and evaluation-list failures,
     * and only when the error content is a String. Submit and exam explanation failures add
     * nothing here.
     */
    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult cError) {
        super.onResponseFailed(requestModel, cError);
        if (requestModel instanceof AnswerListReqModel) {
            if (cError.getContent() instanceof String) {
                ToastManager.show(getActivity(), (String) cError.getContent());
            }
        } else if (requestModel instanceof EvaluateReqModel) {
            if (cError.getContent() instanceof String) {
                ToastManager.show(getActivity(), (String) cError.getContent());
            }
        }
    }

    /**
     * Empty. onCreateView calls it after initView and before initListener, so code placed here
     * sees bound views but no click handlers yet.
     */
    public void initData() {

    }

    public void answerQuestions() {

    }

    /**
     * The last evaluation-list response. dataEvaluate holds its entries and stays null until the
     * first such response arrives.
     */
    private EvaluateRespModel evaluateRespModel;
    private List<EvaluateInfoRespModel> dataEvaluate;

    /**
     * Paints one rating row per argument; the parameters map in order to content, mass, hour,
     * quality and design. A value from 1 to 5 presses that button and resets the other four, and
     * other values leave the row untouched, except that 0 presses button 5 in the hour and design
     * rows. Example: isVisib(2, 0, 0, 0, 0) presses content 2, leaves mass and quality as they
     * were, and presses 5 for hour and design.
     */
    private void isVisib(int position, int position1, int position2, int position3, int position4) {
        if (position == 1) {
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position == 2) {
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position == 3) {
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position == 4) {
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position == 5) {
            contentImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            contentImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            contentImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            contentImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            contentImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }

        if (position1 == 1) {
            massImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position1 == 2) {
            massImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position1 == 3) {
            massImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position1 == 4) {
            massImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position1 == 5) {
            massImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            massImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            massImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            massImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            massImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }

        // The quality row reads position3 and is handled before the hour row, which reads
        // position2. The rows are independent, so their order does not matter.
        if (position3 == 1) {
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position3 == 2) {
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position3 == 3) {
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position3 == 4) {
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position3 == 5) {
            qualityImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            qualityImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            qualityImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            qualityImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            qualityImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }

        if (position2 == 1) {
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position2 == 2) {
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position2 == 3) {
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position2 == 4) {
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position2 == 5) {
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        } else if (position2 == 0) {
            hourImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            hourImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            hourImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            hourImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            hourImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }

        if (position4 == 1) {
            designImageView1.setBackgroundResource(R.drawable.num1_bg_press);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position4 == 2) {
            designImageView2.setBackgroundResource(R.drawable.num2_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position4 == 3) {
            designImageView3.setBackgroundResource(R.drawable.num3_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position4 == 4) {
            designImageView4.setBackgroundResource(R.drawable.num4_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView5.setBackgroundResource(R.drawable.num5_bg_normal);
        } else if (position4 == 5) {
            designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        } else if (position4 == 0) {
            designImageView5.setBackgroundResource(R.drawable.num5_bg_press);
            designImageView1.setBackgroundResource(R.drawable.num1_bg_normal);
            designImageView2.setBackgroundResource(R.drawable.num2_bg_normal);
            designImageView3.setBackgroundResource(R.drawable.num3_bg_normal);
            designImageView4.setBackgroundResource(R.drawable.num4_bg_normal);
        }
    }

    /**
     * The host is cast to MyOnItemClickListener here, so a host that does not implement it throws
     * ClassCastException as soon as its creation completes.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setMyOnItemClickListener((MyOnItemClickListener) getActivity());
    }

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Callback to the host for playable items: the resource type ("1" or "5" from this class), its
     * path, the study-record model, the item name and the course title.
     */
    public interface MyOnItemClickListener {
        void myOnItemClick(String type, String url, StudyRecordStartReqModel reqModel, String knowledgeTitle, String title);
    }


    /**
     * Refreshes only when the fragment is already visible and is being made visible to the user,
     * and does so before passing the hint to super. onHiddenChanged covers the show-and-hide path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisible() && isVisibleToUser) {
            onUpdateFragmentContent();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment is shown again after being hidden.
        if (!hidden) {
            onUpdateFragmentContent();
        }
    }

    /**
     * Pulls fresh state from the host each time the fragment is shown. It repeats the button
     * margin step, picks the title, swaps in the host's knowledge list with a new adapter and sets
     * the no-data overlay. The catch-all stops the refresh at the failing step with no message, so
     * a failure after the title is set leaves the old list showing.
     */
    private void onUpdateFragmentContent() {
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) synthesizeAnimImageView
                    .getLayoutParams();
            // Same rule as the layout listener: bottom margin equals left offset. Before the first
            // layout the left offset is 0, and so is the margin.
            layoutParams.bottomMargin = synthesizeAnimImageView.getLeft();
            synthesizeAnimImageView.setLayoutParams(layoutParams);
            // Tag "-1" picks getmTitleSeconds for the back button; any other tag picks
            // getmTitleSecond.
            if (((LearnDetailActivityV2) getActivity()).getTag().equals("-1")) {
                backBtn.setText(((LearnDetailActivityV2) getActivity()).getmTitleSeconds());
            } else {
                backBtn.setText(((LearnDetailActivityV2) getActivity()).getmTitleSecond());
            }
            // The new ArrayList is replaced on the next line, so afterwards the field holds
            // whatever the host returns, null included.
            mListLearnVideoRespModel = new ArrayList<LearnDetailGroupChildInfoKnowRespModel>();
            mListLearnVideoRespModel = ((LearnDetailActivityV2) getActivity()).getKnowledgeList();

            // Built for each new list and set on the ListView; onItemClick highlights rows through
            // this instance.
            adapter = new LearnListViewVideoAdapter(activity, mListLearnVideoRespModel);
            listView.setAdapter(adapter);
            if (mListLearnVideoRespModel == null || mListLearnVideoRespModel.size() == 0) {
                noDataRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                noDataRelativeLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }


    }

    /**
     * Only calls super; content is refreshed through onHiddenChanged and setUserVisibleHint, not
     * on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
