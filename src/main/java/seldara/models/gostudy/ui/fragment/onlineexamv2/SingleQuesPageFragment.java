/*
 * Shows one exam question from a QuestionGroupModel and writes the learner's answers back into the
 * shared ExamQuesAns answer array. The host passes in the question, the saved answers, the
 * indexes, the first-of-type flag and the next-page listener through the setters before the view
 * is created, because onCreateView builds the whole page at once. onUpdateFragmentContent hides
 * every optional widget, shows image and attachment buttons, then picks a builder by group type
 * code to fill mQuesAnsSheetLlt with option rows. Each answer change goes through onUpdateAnsData,
 * which changes the array and then tells the OnAnsUpdateListener.
 */
package seldara.models.gostudy.ui.fragment.onlineexamv2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.orhanobut.logger.Logger;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.data.onlineexamv2.ExamQuesAns;
import seldara.models.gostudy.media.ImageGalleryActivity;
import seldara.models.gostudy.network.respmodels.AnsOptionRespModel;
import seldara.models.gostudy.network.respmodels.QuestionAnswerRespModel;
import seldara.models.gostudy.network.respmodels.QuestionChildRespModel;
import seldara.models.gostudy.network.respmodels.QuestionSubjectFileModel;
import seldara.models.gostudy.network.respmodels.bean.QuestionGroupModel;
import seldara.models.gostudy.ui.activity.GalleryActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 单个题目Fragment
 */

public class SingleQuesPageFragment extends Fragment {

    private String TAG = "SingleQuesPageFragment";

    /**
     * Instruction line above the stem; it is hidden on every redraw and shown again only when
     * isDiffTypeFirstQues is true.
     */
    private TextView mQuesTypeNoteTxtView;//题目类型注解

    /**
     * Group stem of a composite question (group type "7"); it stays GONE until mHandler has
     * measured its rendered height, and then has either wrap-content height or the fixed collapsed
     * height.
     */
    private WebView mWebView;//组题题干
    /**
     * Stem of an ordinary question or of the child question inside a composite one; it is loaded
     * by onUpdateQuesStem and is never measured or collapsed.
     */
    private WebView webView_QuesStemTxtView;//题干
    private View view_group_line;//line
    private String imgUrl;

    /**
     * Every builder clears this container with removeAllViews before adding one row per answer, so
     * redrawing never stacks rows from an earlier question.
     */
    public LinearLayout mQuesAnsSheetLlt;//题的答案（填充）
    /**
     * Shown only for multiple choice, fill-in and short answer; hidden for single choice,
     * true/false and unknown types.
     */
    private Button mNextPageBtn; // 下一题

    /**
     * Told of every answer change after the array is updated; when null, only the array changes.
     */
    private OnAnsUpdateListener mOnAnsUpdateListener;

    /**
     * Question payload; while it is null, onUpdateFragmentContent returns without touching any
     * view.
     */
    private QuestionGroupModel mQuesData;

    /**
     * Answer slots indexed by option or blank position. The builders read them to restore earlier
     * answers, and onUpdateAnsData writes into them in place. The array must have at least as many
     * slots as the question has answer rows.
     */
    private ExamQuesAns mQuesAns;

    private LayoutInflater mInflater;


    /**
     * Passed unchanged to the listener, so the host can tell which page the answer belongs to.
     */
    public int mQuesIndex;//题目的index（从外层）

    /**
     * Printed as "n)." in front of the child stem of a composite question.
     */
    private int mChildIndexInType = 0;

    /**
     * Printed as "n." in front of the group stem of a composite question, and in front of the stem
     * of an ordinary question.
     */
    private int mGroupQuesIndexInType = 0;

    private boolean isDiffTypeFirstQues = false;


    /**
     * Read only once, in initView, so it has to be set before the view is created.
     */
    private View.OnClickListener mNextPageClickListener;
    private TextView tv_expand_text;//展开按钮
    /**
     * true means the group stem currently shows its full height. The expand button flips it, and
     * the Handler resets it to false each time it collapses a tall stem.
     */
    private boolean isCollapse = false;//true:已展开 false:已收起
    /**
     * These four buttons start GONE on every redraw and appear only when the stem or group stem
     * has attachment files or img tags.
     */
    private TextView tv_accessory;//题干附件
    private TextView tv_accessory_group;//组题附件
    private TextView tv_img_group;//组题图片
    private TextView tv_img;//题干图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e(TAG,"------onCreate------");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.e(TAG,"------onCreateView------");
        // Kept for the builders, which inflate option rows long after onCreateView has returned.
        mInflater = inflater;
        View v = inflater.inflate(R.layout.fragment_single_ques_page, container,
                false);

        // initView already fills in the content; initWebView then applies the WebView settings and
        // attaches MyGroupWebViewClient, which drives the height measurement of the group stem.
        initView(v);

        //初始化WebView配置
        initWebView();
        return v;
    }


    private void initView(View v) {

        mQuesTypeNoteTxtView = (TextView) v.findViewById(R.id.quesTypeNoteTxtView);
        webView_QuesStemTxtView = (WebView) v.findViewById(R.id.webview_quesStemTxtView);//题干
        mWebView = (WebView) v.findViewById(R.id.webview_expandable);//组题题干（富文本）
        view_group_line = v.findViewById(R.id.view_group_line);
        mQuesAnsSheetLlt = (LinearLayout) v.findViewById(R.id.quesAnsSheetLlt);
        mNextPageBtn = (Button) v.findViewById(R.id.btn_next_page);
        tv_expand_text = (TextView) v.findViewById(R.id.tv_expand_text);
        tv_accessory = (TextView) v.findViewById(R.id.tv_accessory);
        tv_accessory_group = (TextView) v.findViewById(R.id.tv_accessory_group);
        tv_img_group = (TextView) v.findViewById(R.id.tv_img_group);
        tv_img = (TextView) v.findViewById(R.id.tv_img);

        // The listener is read here, so a later call to setNextPageClickListener does not reach
        // the button.
        mNextPageBtn.setOnClickListener(mNextPageClickListener);
        // Fills the stem and answer rows during inflation, so the page shows earlier answers as
        // soon as it appears.
        onUpdateFragmentContent();

        tv_expand_text.setClickable(true);
        tv_expand_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While expanded, a click shrinks the group stem to the fixed ot_dp_200px height
                // and labels the button 展开. Otherwise the WebView wraps its content and the label
                // becomes 收起. isCollapse flips after either branch, so it always matches the state
                // just applied.
                if (isCollapse){//展开状态

                    Drawable drawable = getResources().getDrawable(R.drawable.iv_open);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_expand_text.setCompoundDrawables(drawable, null, null, null);
                    tv_expand_text.setText("展开");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelOffset(R.dimen.ot_dp_200px));
                    mWebView.setLayoutParams(params);

                    Logger.i("展开=" + mWebView.getContentHeight() * mWebView.getScale());
                }else {//收起状态

                    Drawable drawable = getResources().getDrawable(R.drawable.iv_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_expand_text.setCompoundDrawables(drawable, null, null, null);
                    tv_expand_text.setText("收起");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mWebView.setLayoutParams(params);

                    Logger.i("收起=" + mWebView.getContentHeight() * mWebView.getScale());

                }
                isCollapse = !isCollapse;

            }
        });
    }


    /**
     * Public so the host can redraw after calling setQuesData again. It must run only once the
     * view exists; before that the view fields are null, and the resulting exception is caught
     * below and shows the error toast.
     */
    public void onUpdateFragmentContent() {

        try {
            if (mQuesData == null) {
                return;
            }

            QuestionChildRespModel question = mQuesData.getQuestion();
            // Every optional widget is hidden first, so a redraw leaves nothing visible from the
            // previous question. The steps below show each one again only when the current content
            // needs it.
            onUpdateQuesTypeNoteVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            view_group_line.setVisibility(View.GONE);
            tv_accessory_group.setVisibility(View.GONE);
            tv_accessory.setVisibility(View.GONE);
            tv_img.setVisibility(View.GONE);
            tv_img_group.setVisibility(View.GONE);
            tv_expand_text.setVisibility(View.GONE);

            // Read before the type check; a null question throws here, and the catch at the end
            // shows the error toast.
            List<QuestionSubjectFileModel> subjectFile = question.getSubjectFile();


            // Composite questions also get image and attachment buttons for the group stem. The
            // src of every img tag in the group stem HTML is collected, and when there is at least
            // one, tv_img_group opens them as a gallery. A null group type id throws here and
            // leads to the toast.
            if (mQuesData.getGroupTypeId().equals("7")) {

                Document document = Jsoup.parse(mQuesData.getGroupStemCon());
                Elements imgs = document.select("img");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    Element img = imgs.get(i);
                    if (img != null) {
                        strings.add(img.attr("src"));
                    }
                }

                List<QuestionSubjectFileModel> subjectGroupFile = question.getSubjectGroupFile();
                if (strings.size() > 0) {
                    tv_img_group.setVisibility(View.VISIBLE);
                    tv_img_group.setClickable(true);
                    // The "png" suffix sends the click to the picture branch; because the list is
                    // non-null, the empty path is never used.
                    openFileViewActivity("png", "", strings, "题干图片", tv_img_group);
                }
                if (subjectGroupFile != null && subjectGroupFile.size() > 0) {
                    tv_accessory_group.setVisibility(View.VISIBLE);
                    tv_accessory_group.setClickable(true);
                    // Only the first group attachment gets a button; any further files in the list
                    // are not shown.
                    String Url = subjectGroupFile.get(0).getUrl();
                    openFileViewActivity(subjectGroupFile.get(0).getSuffix(), Url, null, subjectGroupFile.get(0).getFileName(), tv_accessory_group);
                }

            }


            // Same scan for the question's own stem: every img src goes into the list behind
            // tv_img, and only the first entry of subjectFile gets an attachment button.
            Document document = Jsoup.parse(question.getStemCon());
            Elements imgs = document.select("img");
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                Element img = imgs.get(i);
                if (img != null) {
                    strings.add(img.attr("src"));
                }
            }

            if (strings.size() > 0) {
                tv_img.setVisibility(View.VISIBLE);
                tv_img.setClickable(true);
                openFileViewActivity("png", "", strings, "题干图片", tv_img);
            }

            if (subjectFile != null && subjectFile.size() > 0) {
                tv_accessory.setVisibility(View.VISIBLE);
                tv_accessory.setClickable(true);
                String Url = subjectFile.get(0).getUrl();
                openFileViewActivity(subjectFile.get(0).getSuffix(), Url, null, subjectFile.get(0).getFileName(), tv_accessory);
            }


            // Picks the answer builder by group type code. The type-"7" branch looks at the
            // child's type code as well. The builders get their own code as mGroupType, and
            // updateQuesTitle uses it to decide whether to draw a group stem.
            switch (mQuesData.getGroupTypeId()) {

                case "1":// 单选题--单个

                    // The instruction is a red "说明：" label followed by the type's string resource,
                    // and it is shown only on the first question of a new type.
                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_single_choose)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }
                    onUpdateSingleChooseFragmentContent("1");
                    mNextPageBtn.setVisibility(View.GONE);
                    break;

                case "2":// 多选题--单个
                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_multi_choose)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }
                    onUpdateMultiChooseFragmentContent("1");
                    mNextPageBtn.setVisibility(View.VISIBLE);
                    break;
                case "3":// 判断题--单个

                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_judgment)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }
                    onUpdateJudgmentFragmentContent("3");
                    mNextPageBtn.setVisibility(View.GONE);
                    break;
                case "4":// 填空题--单个
                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_fillblank)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }
                    onUpdateFillblankFragmentContent("4");
                    mNextPageBtn.setVisibility(View.VISIBLE);
                    break;
                case "5":// 简答题--单个

                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_shortans)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }
                    onUpdateShortAnsFragmentContent("5");
                    mNextPageBtn.setVisibility(View.VISIBLE);
                    break;
                // Composite question: the note is hidden and then shown again only when this is
                // the first question of the type. The nested switch picks the builder for the
                // child's own type but passes "7", so the group stem is drawn as well. An unknown
                // child type builds no answer rows.
                case "7": {

                    onUpdateQuesTypeNoteVisibility(View.GONE);

                    if (isDiffTypeFirstQues()) {
                        mQuesTypeNoteTxtView
                                .setText(Html
                                        .fromHtml("<font color='#fc3768'>说明：</font>"
                                                + getActivity()
                                                .getResources()
                                                .getString(
                                                        R.string.txt_note_integrated)));
                        onUpdateQuesTypeNoteVisibility(View.VISIBLE);
                    }

                    //组题类型
                    //综合题选填
                    switch (question.getTypeId()) {
                        case "1":
                            onUpdateSingleChooseFragmentContent("7");
                            mNextPageBtn.setVisibility(View.GONE);
                            break;

                        case "2":
                            onUpdateMultiChooseFragmentContent("7");
                            mNextPageBtn.setVisibility(View.VISIBLE);
                            break;

                        case "3":

                            onUpdateJudgmentFragmentContent("7");
                            mNextPageBtn.setVisibility(View.GONE);
                            break;

                        case "4":

                            onUpdateFillblankFragmentContent("7");
                            mNextPageBtn.setVisibility(View.VISIBLE);
                            break;

                        case "5":

                            onUpdateShortAnsFragmentContent("7");
                            mNextPageBtn.setVisibility(View.VISIBLE);
                            break;

                    }
                    break;
                }

                // An unknown group type rebuilds no answer rows, so mQuesAnsSheetLlt keeps
                // whatever rows it already holds; only the next button is hidden.
                default:
                    mNextPageBtn.setVisibility(View.GONE);
                    break;
            }

            //如果有说明的话，优先显示说明
            if (!TextUtils.isEmpty(mQuesData.getDescription())) {
                mQuesTypeNoteTxtView.setText(Html.fromHtml("<font color='#fc3768'>说明：</font>" + mQuesData.getDescription()));
            }


        } catch (Exception e) {
            // Any exception in this method shows the toast. The builders catch their own
            // exceptions, so a failure inside one of them only prints a stack trace.
            ToastManager.show(getActivity(), "考试出错了,请联系管理员");
            e.printStackTrace();
        }

    }


    /**
     * 更新单选题内容
     *
     * @param mGroupType 题型
     */
    private void onUpdateSingleChooseFragmentContent(String mGroupType) {
        // Builds single-choice rows inside a RadioGroup. The first loop inflates and fills every
        // row and restores its checked state. The second loop adds the click handlers, so each
        // handler can walk a complete group.
        try {
            QuestionChildRespModel question = mQuesData.getQuestion();

            updateQuesTitle(question, mGroupType);

            List<QuestionAnswerRespModel> quesAnsList = question
                    .getPagequestionanswerList();

            if (quesAnsList != null) {

                final int ansSize = quesAnsList.size();

                // Old rows are cleared only when the answer list is non-null; a null list leaves
                // the previous rows in place.
                mQuesAnsSheetLlt.removeAllViews();

                // Each inflated row is a LinearLayout whose child 0 is the RadioButton and whose
                // child 1 is a LinearLayout holding the answer text (child 0) and the picture link
                // (child 1). The casts below depend on that order in layout_exam_singlechoose.
                final RadioGroup mRadioGroup = new RadioGroup(getActivity());
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                mQuesAnsSheetLlt.addView(mRadioGroup, layoutParam);

                for (int ansIndex = 0; ansIndex < ansSize; ansIndex++) {

                    final QuestionAnswerRespModel quesAns = quesAnsList.get(ansIndex);

                    final LinearLayout mQuesLayout = (LinearLayout) mInflater
                            .inflate(R.layout.layout_exam_singlechoose,
                                    mRadioGroup, false);
                    final RadioButton mRadioBtn = (RadioButton) mQuesLayout
                            .getChildAt(0);
                    final TextView txtAns = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(0);

                    final TextView txtPics = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(1);


                    txtAns.setVisibility(View.GONE);
                    String AnsContent = quesAns.getAnsContent();
                    if (!TextUtils.isEmpty(AnsContent)) {
                        txtAns.setVisibility(View.VISIBLE);
                        txtAns.setText(Html.fromHtml(AnsContent));
                    }
                    // When the option list is non-empty it is read with the same index as the
                    // answer list, so it must be at least as long; otherwise get throws, the catch
                    // below ends the build, and the remaining rows are not added.
                    List<AnsOptionRespModel> ansOption = question.getAnsOptionList();

                    txtPics.setVisibility(View.GONE);
                    if (ansOption != null && ansOption.size() > 0) {
                        AnsOptionRespModel ansOptionRespModel = ansOption.get(ansIndex);
                        final String[] pics = ansOptionRespModel.getPics();
                        if (pics != null && pics.length > 0) {
                            txtPics.setVisibility(View.VISIBLE);
                            txtPics.setClickable(true);
                            txtPics.setText("查看" + pics.length + "张图片");
                            // Going through openFileViewActivity with "png" sends the click to
                            // GalleryActivity with this option's picture URLs.
                            openFileViewActivity("png", "", new ArrayList<>(Arrays.asList(pics)), "附件图片", txtPics);

                        }
                    }


                    // Option label is a letter: index 0 shows "A", index 1 shows "B".
                    mRadioBtn.setText(parseIntergerToChar(ansIndex));

                    Logger.i("setChecked=ansIndex=" + ansIndex + "---" + isSingleOptionChecked(ansIndex));

                    // A non-empty answer slot marks the option as chosen. This runs before any
                    // listener is attached, so restoring the state records nothing.
                    mRadioBtn.setChecked(isSingleOptionChecked(ansIndex));

                    mRadioGroup.addView(mQuesLayout, ansIndex);

                }

                int count = mRadioGroup.getChildCount();
                for (int i = 0; i < count; i++) {

                    final RadioButton mRadioBtn = (RadioButton) ((LinearLayout) mRadioGroup
                            .getChildAt(i)).getChildAt(0);

                    final TextView txtAns = (TextView)
                            ((LinearLayout) ((LinearLayout) mRadioGroup.getChildAt(i)).getChildAt(1)).getChildAt(0);


                    // The RadioButtons are nested in rows rather than being direct children of the
                    // RadioGroup, so the group does not keep them exclusive. This handler walks
                    // all rows itself, finds the clicked button by identity, records that index
                    // and unchecks the others.
                    mRadioBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {

                                final RadioButton mTempRadioBtn = (RadioButton) ((LinearLayout) mRadioGroup
                                        .getChildAt(i)).getChildAt(0);

                                if (mTempRadioBtn == mRadioBtn) {
                                    // Code "1" makes onUpdateAnsData clear the array first.
                                    // Clicking the third of four options leaves the slots as
                                    // [null, null, "C", null].
                                    onUpdateAnsData("1", mQuesIndex, i,
                                            parseIntergerToChar(i));
                                } else {
                                    mTempRadioBtn.setChecked(false);
                                }

                            }

                        }
                    });


                    // Tapping the answer text checks its own button and then runs the same loop,
                    // so text and button act the same.
                    txtAns.setOnClickListener(v -> {

                        mRadioBtn.setChecked(true);
                        for (int j = 0; j < mRadioGroup.getChildCount(); j++) {

                            final RadioButton mTempRadioBtn = (RadioButton) ((LinearLayout) mRadioGroup
                                    .getChildAt(j)).getChildAt(0);

                            if (mTempRadioBtn == mRadioBtn) {
                                onUpdateAnsData("1", mQuesIndex, j,
                                        parseIntergerToChar(j));
                            } else {
                                mTempRadioBtn.setChecked(false);
                            }

                        }

                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新多选题内容
     *
     * @param mGroupType 题型
     */
    private void onUpdateMultiChooseFragmentContent(String mGroupType) {
        // Builds one independent CheckBox row per answer, using the same two-part row layout as
        // single choice; every option can be checked separately.
        try {

            QuestionChildRespModel question = mQuesData.getQuestion();

            updateQuesTitle(question, mGroupType);

            List<QuestionAnswerRespModel> quesAnsList = question
                    .getPagequestionanswerList();

            if (quesAnsList != null) {

                final int ansSize = quesAnsList.size();

                mQuesAnsSheetLlt.removeAllViews();

                for (int ansIndex = 0; ansIndex < ansSize; ansIndex++) {

                    final QuestionAnswerRespModel quesAns = quesAnsList.get(ansIndex);
                    final LinearLayout mQuesLayout = (LinearLayout) mInflater.inflate(
                            R.layout.layout_exam_multichoose,
                            mQuesAnsSheetLlt, false);
                    final CheckBox mCheckBox = (CheckBox) mQuesLayout.getChildAt(0);
                    final TextView txtAns = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(0);
                    final TextView txtPics = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(1);

                    txtAns.setVisibility(View.GONE);
                    String AnsContent = quesAns.getAnsContent();
                    if (!TextUtils.isEmpty(AnsContent)) {
                        txtAns.setVisibility(View.VISIBLE);
                        txtAns.setText(Html.fromHtml(AnsContent));
                    }

                    List<AnsOptionRespModel> ansOption = question.getAnsOptionList();

                    txtPics.setVisibility(View.GONE);
                    if (ansOption != null && ansOption.size() > 0) {
                        AnsOptionRespModel ansOptionRespModel = ansOption.get(ansIndex);
                        final String[] pics = ansOptionRespModel.getPics();
                        if (pics != null && pics.length > 0) {
                            txtPics.setVisibility(View.VISIBLE);
                            txtPics.setClickable(true);
                            txtPics.setText("查看" + pics.length + "张图片");
                            txtPics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Pictures of an option open in ImageGalleryActivity starting
                                    // at the first image, not through openFileViewActivity.
                                    ImageGalleryActivity.show(getActivity(), pics, 0);
                                }
                            });
                        }
                    }

                    mCheckBox.setText(parseIntergerToChar(ansIndex));

                    // Earlier state is restored before the change listener is attached, so
                    // restoring does not write back into the array or call the host listener.
                    mCheckBox.setChecked(isSingleOptionChecked(ansIndex));

                    final int ansIdx = ansIndex;
                    mCheckBox
                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                    // Checking writes the option letter into its own slot and
                                    // unchecking writes null, with code "2" even inside a
                                    // composite question. Checking A and C out of four gives ["A",
                                    // null, "C", null].
                                    if (isChecked) {
                                        onUpdateAnsData("2", mQuesIndex, ansIdx,
                                                parseIntergerToChar(ansIdx));
                                    } else {
                                        onUpdateAnsData("2", mQuesIndex, ansIdx, null);
                                    }

                                }
                            });

                    mQuesAnsSheetLlt.addView(mQuesLayout, ansIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新判断题内容
     *
     * @param mGroupType 题型
     */
    private void onUpdateJudgmentFragmentContent(String mGroupType) {
        // True/false uses the same row layout and RadioGroup as single choice, but hard-wires its
        // handlers to the first two rows only.
        try {


            QuestionChildRespModel question = mQuesData.getQuestion();

            updateQuesTitle(question, mGroupType);

            List<QuestionAnswerRespModel> quesAnsList = question
                    .getPagequestionanswerList();

            if (quesAnsList != null) {

                final int ansSize = quesAnsList.size();

                mQuesAnsSheetLlt.removeAllViews();

                final RadioGroup mRadioGroup = new RadioGroup(getActivity());
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                mQuesAnsSheetLlt.addView(mRadioGroup, layoutParam);


                for (int ansIndex = 0; ansIndex < ansSize; ansIndex++) {

                    final QuestionAnswerRespModel quesAns = quesAnsList.get(ansIndex);

                    final LinearLayout mQuesLayout = (LinearLayout) mInflater
                            .inflate(R.layout.layout_exam_singlechoose,
                                    mRadioGroup, false);
                    final RadioButton mRadioBtn = (RadioButton) mQuesLayout
                            .getChildAt(0);
                    final TextView txtAns = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(0);
                    final TextView txtPics = (TextView)

                            ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(1);

                    txtAns.setVisibility(View.GONE);
                    String AnsContent = quesAns.getAnsContent();
                    if (!TextUtils.isEmpty(AnsContent)) {
                        txtAns.setVisibility(View.VISIBLE);
                        txtAns.setText(Html.fromHtml(AnsContent));
                    }

                    List<AnsOptionRespModel> ansOption = question.getAnsOptionList();

                    txtPics.setVisibility(View.GONE);
                    if (ansOption != null && ansOption.size() > 0) {
                        AnsOptionRespModel ansOptionRespModel = ansOption.get(ansIndex);
                        final String[] pics = ansOptionRespModel.getPics();
                        if (pics != null && pics.length > 0) {
                            txtPics.setVisibility(View.VISIBLE);
                            txtPics.setClickable(true);
                            txtPics.setText("查看" + pics.length + "张图片");
                            txtPics.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageGalleryActivity.show(getActivity(), pics, 0);
                                }
                            });
                        }
                    }

                    mRadioBtn.setText(parseIntergerToChar(ansIndex));
                    mRadioBtn.setChecked(isSingleOptionChecked(ansIndex));
                    mRadioGroup.addView(mQuesLayout, ansIndex);

                }

                // Needs at least two rows: with fewer, getChildAt(1) returns null, the call on it
                // throws, and the catch leaves the rows without click handlers. Rows beyond the
                // second get no handlers.
                final RadioButton mRadioBtn1 = (RadioButton) ((LinearLayout) mRadioGroup
                        .getChildAt(0)).getChildAt(0);


                final RadioButton mRadioBtn2 = (RadioButton) ((LinearLayout) mRadioGroup
                        .getChildAt(1)).getChildAt(0);

                final TextView txtAns1 = (TextView)
                        ((LinearLayout) ((LinearLayout) mRadioGroup.getChildAt(0)).getChildAt(1)).getChildAt(0);
                final TextView txtAns2 = (TextView) ((LinearLayout) ((LinearLayout) mRadioGroup.getChildAt(1)).getChildAt(1)).getChildAt(0);


                mRadioBtn1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mRadioBtn2.setChecked(false);
                        // Sends code "1", so the array is cleared before the chosen letter is
                        // stored and the listener sees "1" rather than "3". Picking the second row
                        // gives [null, "B"].
                        onUpdateAnsData("1", mQuesIndex, 0,
                                parseIntergerToChar(0));

                    }
                });
                mRadioBtn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onUpdateAnsData("1", mQuesIndex, 1,
                                parseIntergerToChar(1));
                        mRadioBtn1.setChecked(false);
                    }
                });


                txtAns1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping the text checks its button and unchecks the other one by hand,
                        // because the RadioGroup does not manage the nested buttons.
                        mRadioBtn1.setChecked(true);
                        mRadioBtn2.setChecked(false);
                        onUpdateAnsData("1", mQuesIndex, 0,
                                parseIntergerToChar(0));

                    }
                });
                txtAns2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mRadioBtn2.setChecked(true);
                        onUpdateAnsData("1", mQuesIndex, 1,
                                parseIntergerToChar(1));
                        mRadioBtn1.setChecked(false);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新填空题内容
     *
     * @param mGroupType 题型
     */
    private void onUpdateFillblankFragmentContent(String mGroupType) {
        // Builds one numbered text field per blank and sends every edit to the answer slot of that
        // blank.
        try {

            QuestionChildRespModel question = mQuesData.getQuestion();

            updateQuesTitle(question, mGroupType);


            List<QuestionAnswerRespModel> quesAnsList = question
                    .getPagequestionanswerList();

            if (quesAnsList != null) {
                final int ansSize = quesAnsList.size();

                mQuesAnsSheetLlt.removeAllViews();


                for (int ansIndex = 0; ansIndex < ansSize; ansIndex++) {


                    final LinearLayout mQuesLayout = (LinearLayout) mInflater.inflate(
                            R.layout.layout_exam_fillblank, mQuesAnsSheetLlt, false);

                    // The RadioButton only serves as a 1-based number label ("1", "2", ...); it is
                    // not clickable and stays unchecked.
                    final RadioButton mRadioBtn = (RadioButton) mQuesLayout.getChildAt(0);

                    final TextView edtAns = (TextView) mQuesLayout.getChildAt(1);


                    mRadioBtn.setText((ansIndex + 1) + "");
                    mRadioBtn.setClickable(false);
                    mRadioBtn.setChecked(false);

                    // Earlier text is restored before the TextWatcher is attached, so restoring
                    // does not send an update.
                    edtAns.setText(getTxtAns(ansIndex));

                    final int ansIdx = ansIndex;
                    edtAns.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count,
                                                      int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before,
                                                  int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.e(TAG, s.toString());
                            // Each edit stores the whole current text of the blank with code "4";
                            // clearing a field stores an empty string.
                            onUpdateAnsData("4", mQuesIndex, ansIdx, s.toString());
                        }
                    });

                    mQuesAnsSheetLlt.addView(mQuesLayout, ansIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新简答题内容
     *
     * @param mGroupType 题型
     */
    private void onUpdateShortAnsFragmentContent(String mGroupType) {
        // Builds the single answer field for a short-answer question, plus an optional attachment
        // link taken from the question's file URL.
        try {
            QuestionChildRespModel question = mQuesData.getQuestion();


            updateQuesTitle(question, mGroupType);

            mQuesAnsSheetLlt.removeAllViews();

            final LinearLayout mQuesLayout = (LinearLayout) mInflater.inflate(
                    R.layout.layout_exam_shortans, mQuesAnsSheetLlt, false);

            final RadioButton mRadioBtn = (RadioButton) mQuesLayout.getChildAt(0);
            final TextView txtAns = (TextView)
                    ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(0);
            final TextView file = (TextView)
                    ((LinearLayout) mQuesLayout.getChildAt(1)).getChildAt(1);

            mRadioBtn.setText(1 + "");
            mRadioBtn.setClickable(false);
            mRadioBtn.setChecked(false);
            // A short answer has only one field, so its number label is hidden.
            mRadioBtn.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(question.getFileUrl())) {

                String FileUrl = question.getFileUrl();
                // The suffix is whatever follows the last dot: ".../notes.pdf" gives "pdf". A URL
                // with no dot yields the whole URL, which openFileViewActivity does not recognise,
                // so a tap shows the not-supported toast.
                String suffix = FileUrl.substring(FileUrl.lastIndexOf(".") + 1, FileUrl.length());
                openFileViewActivity(suffix, FileUrl, null, "简答题附件", file);
                file.setVisibility(View.VISIBLE);
            } else {
                file.setVisibility(View.GONE);
            }


            // Slot 0 holds the answer; it is restored before the watcher is attached, so restoring
            // does not send an update.
            txtAns.setText(getTxtAns(0));


            txtAns.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the full text in slot 0 with code "5".
                    onUpdateAnsData("5", mQuesIndex, 0, s.toString());
                }
            });
            mQuesAnsSheetLlt.addView(mQuesLayout, 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void updateQuesTitle(QuestionChildRespModel question, String mGroupType) {
        // In a composite question, the group stem goes to mWebView with the group number, and the
        // child stem goes to the main stem view with the child number and a bracketed type tag. An
        // unknown child type code gives an empty tag.
        if (mGroupType.equals("7")) {

            onUpdateGroupQuesStem(onConcatQuesStemWithIndex(
                    mGroupQuesIndexInType, mQuesData.getGroupStemCon()));

            String quesType = "";
            switch (question.getTypeId()) {
                case "1":
                    quesType = "[单选题]";
                    break;

                case "2":
                    quesType = "[多选题]";
                    break;

                case "3":
                    quesType = "[判断题]";
                    break;

                case "4":
                    quesType = "[填空题]";
                    break;

                case "5":
                    quesType = "[简答题]";
                    break;
            }


            onUpdateQuesStem(onConcatChildQuesStemWithIndex(mChildIndexInType, question.getStemCon(), quesType));


        } else {

            // Ordinary questions have no group stem, so the divider is hidden and the stem is
            // numbered with mGroupQuesIndexInType.
            view_group_line.setVisibility(View.GONE);

            // 设置题干
            onUpdateQuesStem(onConcatQuesStemWithIndex(
                    mGroupQuesIndexInType, question.getStemCon()));

        }
    }

    /**
     * 获取文本答案
     */
    private String getTxtAns(int ansIndex) {
        // Returns "" for a negative index, for a missing answer object, or for an empty or null
        // slot, so text fields never show "null". An index past the end of the array throws.
        if (ansIndex > -1) {
            if (mQuesAns != null) {
                return TextUtils.isEmpty(mQuesAns.getAnsArr()[ansIndex]) ? ""
                        : mQuesAns.getAnsArr()[ansIndex];
            }
        }

        return "";
    }

    /**
     * 单个选项是否已选中
     */
    private boolean isSingleOptionChecked(int ansIndex) {
        // An option counts as chosen when its slot holds a non-empty string; a null answer object
        // or a negative index gives false.
        if (ansIndex > -1) {
            if (mQuesAns != null) {
                return !TextUtils.isEmpty(mQuesAns.getAnsArr()[ansIndex]);
            }
        }

        return false;
    }


    /**
     * 更新答案数据
     *
     * @param mGroupType 题型
     * @param ansIndex   答案index
     * @param ansValue   答案值
     */
    private void onUpdateAnsData(String mGroupType, int mQuesIndex,
                                 int ansIndex, String ansValue) {
        // Writes into the shared array first, then tells the listener. Any exception, such as a
        // null answer object or an index past the end of the array, is swallowed, and the listener
        // is not called.
        try {
            // Single choice and true/false keep at most one non-null slot: the whole array is set
            // to null before the new value goes in.
            if (mGroupType.equals("1") || mGroupType.equals("3")) { // 单选,判断
                Arrays.fill(mQuesAns.getAnsArr(), null);
            }
            mQuesAns.getAnsArr()[ansIndex] = ansValue;

            if (mOnAnsUpdateListener != null) {
                mOnAnsUpdateListener.onAnsUpdate(mGroupType, mQuesIndex, ansIndex,
                        ansValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新组题题干内容
     *
     * @param mQuesStem 更新的题干
     */
    private void onUpdateGroupQuesStem(String mQuesStem) {

        // The divider appears together with the group stem; mWebView itself stays hidden until
        // mHandler has measured it.
        view_group_line.setVisibility(View.VISIBLE);

        // A null stem becomes an empty string, so parsing always gets text and gives an empty
        // page.
        mQuesStem = TextUtils.isEmpty(mQuesStem) ? "" : mQuesStem;
        Document document = Jsoup.parse(mQuesStem);


        Elements imgs = document.select("img");

        for (int i = 0; i < imgs.size(); i++) {

            Element img = imgs.get(i);
            // Each image is wrapped in an anchor whose text is [图片], and then every img is
            // removed, leaving only the text marker in its place. "<p>See<img src='a'></p>"
            // becomes "<p>See<a>[图片]</a></p>". The real pictures are reached through the image
            // buttons.
            img.wrap("<a>[图片]</a>");


        }

        document.select("img").remove();
        // document.toString() returns a full html/head/body document around the stem.
        mQuesStem = document.toString();

        // A null base URL with an explicit UTF-8 encoding, so Chinese text shows correctly.
        mWebView.loadDataWithBaseURL(null, mQuesStem, "text/html", "UTF-8", null); //解决乱码

    }

    /**
     * 更新题干内容
     *
     * @param mQuesStem 更新的题干
     */
    private void onUpdateQuesStem(String mQuesStem) {

        // Same image replacement as the group stem, but loaded into the main stem view, which has
        // no height measurement.
        mQuesStem = TextUtils.isEmpty(mQuesStem) ? "" : mQuesStem;
        Document document = Jsoup.parse(mQuesStem);

        Elements imgs = document.select("img");

        for (int i = 0; i < imgs.size(); i++) {
            Element img = imgs.get(i);

            img.wrap("<a>[图片]</a>");
        }


        document.select("img").remove();
        mQuesStem = document.toString();

        webView_QuesStemTxtView.loadDataWithBaseURL(null, mQuesStem, "text/html", "UTF-8", null); //解决乱码


    }


    /**
     * 更新题型注解是否可见
     *
     * @param visibility 是否可见
     */
    private void onUpdateQuesTypeNoteVisibility(int visibility) {
        mQuesTypeNoteTxtView.setVisibility(visibility);
    }

    /**
     * 整型转换成英文字符
     */
    private String parseIntergerToChar(int num) {
        // 65 is the code of 'A', so 0 becomes "A", 1 becomes "B" and 25 becomes "Z"; higher
        // numbers give characters after 'Z'.
        return String.valueOf((char) (65 + num));
    }

    /**
     * 拼接每道子题的index到每道子题的题干前面
     *
     * @param position 当前子题的位置
     * @return 拼接好的子题题干
     */
    private String onConcatChildQuesStemWithIndex(int position,
                                                  String quesstem, String quesType) {
        // An empty stem, or any exception, returns "".
        String concatQues = "";
        try {
            if (!TextUtils.isEmpty(quesstem)) {
                // The check looks for "<p" anywhere, but the split happens at the first ">" in the
                // string. "<p style='x'>Text</p>" with position 2 and tag "[多选题]" becomes "<p
                // style='x'>2).[多选题]Text</p>". Without "<p", "Text" becomes "2).[多选题]Text".
                if (quesstem.indexOf("<p") != -1) {
                    int index = quesstem.indexOf(">") + 1;
                    String pTag = quesstem.substring(0, index);
                    String pContent = quesstem.substring(index, quesstem.length());

                    concatQues = pTag + position + ")." + quesType + pContent;

                } else {
                    concatQues = position + ")." + quesType + quesstem;
                }

            }
        } catch (Exception e) {

        }
        return concatQues;
    }


    /**
     * 拼接每道题的index到每道题的题干前面
     *
     * @param position 当前题的位置
     * @return 拼接好的题干
     */
    private String onConcatQuesStemWithIndex(int position, String quesstem) {
        String concatQues = "";
        try {
            if (!TextUtils.isEmpty(quesstem)) {
                // Same split as the child version, but with "n." and no type tag. "<p>What?</p>"
                // with position 3 becomes "<p>3.What?</p>", and plain "What?" becomes "3.What?".
                if (quesstem.indexOf("<p") != -1) {
                    int index = quesstem.indexOf(">") + 1;
                    String pTag = quesstem.substring(0, index);
                    String pContent = quesstem.substring(index, quesstem.length());
                    concatQues = pTag + position + "." + pContent;

                } else {
                    concatQues = position + "." + quesstem;
                }

            }
        } catch (Exception e) {

        }
        return concatQues;
    }


    //获取更新答案监听器
    public OnAnsUpdateListener getOnAnsUpdateListener() {
        return mOnAnsUpdateListener;
    }

    //设置更新答案监听器
    public void setOnAnsUpdateListener(OnAnsUpdateListener onAnsUpdateListener) {
        // Set before the user can answer; a null listener leaves changes only in the answer array.
        mOnAnsUpdateListener = onAnsUpdateListener;
    }

    /**
     * Fragment问题
     */
    public static interface OnAnsUpdateListener {

        /**
         * 更新答案
         *
         * @param mGroupType 题型
         * @param quesIndex  题目index
         * @param ansIndex   答案index
         * @param ansValue   答案值
         */
        void onAnsUpdate(String mGroupType, int quesIndex, int ansIndex,
                         String ansValue);
    }


    public QuestionGroupModel getQuesData() {
        return mQuesData;
    }

    public void setQuesData(QuestionGroupModel quesData) {
        // Must be set before the view is created, or be followed by a call to
        // onUpdateFragmentContent, for the new question to appear.
        this.mQuesData = quesData;
    }

    public ExamQuesAns getQuesAns() {
        return mQuesAns;
    }

    public void setQuesAns(ExamQuesAns quesAns) {
        // The array inside this object is changed in place by onUpdateAnsData, so the host sees
        // answers without a separate read back.
        this.mQuesAns = quesAns;
    }

    public int getQuesIndex() {
        return mQuesIndex;
    }

    public void setQuesIndex(int index) {
        this.mQuesIndex = index;
    }

    public int getmChildIndexInType() {
        return mChildIndexInType;
    }

    public void setmChildIndexInType(int mChildIndexInType) {
        // Read only while the stem is drawn, so a change takes effect on the next redraw.
        this.mChildIndexInType = mChildIndexInType;
    }

    public boolean isDiffTypeFirstQues() {
        return isDiffTypeFirstQues;
    }

    public void setDiffTypeFirstQues(boolean isDiffTypeFirstQues) {
        // Decides whether the type instruction is shown; read only during onUpdateFragmentContent.
        this.isDiffTypeFirstQues = isDiffTypeFirstQues;
    }


    public View.OnClickListener getNextPageClickListener() {
        return mNextPageClickListener;
    }

    public void setNextPageClickListener(View.OnClickListener nextPageClickListener) {
        // Must be called before onCreateView, because initView attaches the listener only once.
        this.mNextPageClickListener = nextPageClickListener;
    }

    public int getmGroupQuesIndexInType() {
        return mGroupQuesIndexInType;
    }

    public void setmGroupQuesIndexInType(int mGroupQuesIndexInType) {
        // Numbers both the group stem of a composite question and the stem of an ordinary
        // question.
        this.mGroupQuesIndexInType = mGroupQuesIndexInType;
    }


    /**
     * 打开文件查看界面/图片预览
     *
     * @param suffix    文件类型：doc,ppt,pptx,exel,xlsx,xls,pdf,docx,png,jpeg,jpg
     * @param filePath  文件地址
     * @param pics      图片地址列表
     * @param fileName  附件名称
     * @param fileImage 按钮
     */
    private void openFileViewActivity(String suffix, String filePath, ArrayList<String> pics, String fileName, View fileImage) {
        // Maps the suffix in two steps: first to a code, then to the preview and picture flags.
        // The match is exact and case-sensitive, so "PDF" is not recognised.
        int result = -1;
        boolean isPicture = false;
        boolean canPreview = false;

        // A null suffix throws from this string switch. Any suffix not listed leaves result at -1,
        // so neither flag is set and a tap shows the not-supported toast.
        switch (suffix) {
            case "doc":
                result = 0;
                break;
            case "ppt":
                result = 1;
                break;
            case "pptx":
                result = 2;
                break;
            case "exel":
                result = 3;
                break;
            case "xlsx":
                result = 4;
                break;
            case "pdf":
                result = 5;
                break;
            case "docx":
                result = 6;
                break;
            case "xls":
                result = 7;
                break;
            case "png":
                result = 8;
                break;
            case "jpeg":
                result = 9;
                break;
            case "jpg":
                result = 10;
                break;

        }

        switch (result) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                canPreview = true;
                break;

            case 8:
            case 9:
            case 10:
                isPicture = true;
                canPreview = true;
                break;
        }

        // canPreview and isPicture are reassigned above, so final copies are needed for the
        // anonymous listener to capture them.
        boolean finalCanPreview = canPreview;
        boolean finalIsPicture = isPicture;
        // Replaces any click listener the view already had, so on a redraw only the latest file or
        // picture list is opened.
        fileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否能预览
                if (finalCanPreview) {

                    if (finalIsPicture) {
                        Intent intent = new Intent(getActivity(), GalleryActivity.class);
                        // With no picture list, the single file path is wrapped in a one-item
                        // list, so GalleryActivity always gets its "pics_path" extra as a list.
                        if (pics == null) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(filePath);
                            intent.putStringArrayListExtra("pics_path", list);//附件图片
                        } else {
                            intent.putStringArrayListExtra("pics_path", pics);//附件图片
                        }

                        getActivity().startActivity(intent);
                    } else {
                        // Every previewable non-picture type, the office files included, goes to
                        // PdfViewActivity with its path and display name.
                        Intent mIntent = new Intent(getActivity(), PdfViewActivity.class);
                        mIntent.putExtra("resourcePath", filePath);
                        mIntent.putExtra("pdfName", fileName);
                        getActivity().startActivity(mIntent);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

                    }
                } else {
                    ToastManager.show(getActivity(), "该文件不支持预览!");
                }
            }

        });
    }


    /**
     * Attached only to the group stem WebView. Its page callbacks start the height measurement
     * done in mHandler.
     */
    private class MyGroupWebViewClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Load start asks for a measurement after 1000 ms, and load finish after 300 ms. The
            // handler removes any pending message 200 when it runs, so if the load ends 200 ms
            // after it starts, the measurement runs at 500 ms and the 1000 ms request is dropped.
            mHandler.sendEmptyMessageDelayed(200, 1000);

            super.onPageStarted(view, url, favicon);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mHandler.sendEmptyMessageDelayed(200, 300);

            Logger.e("onPageFinished");
        }

        /**
         * Returning true cancels every navigation inside the stem, so links such as the [图片]
         * anchors load nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            //拦截页面内所有链接跳转，不做加载
            return true;
        }
    }


    /**
     * Created on the main thread while the fragment is built, so its messages run there and may
     * touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                // Drops any other pending request, so only one measurement runs per batch of
                // requests.
                mHandler.removeMessages(200);


                //手机屏幕的分辨率
                DisplayMetrics metrics = getMetrics(getActivity());
                Logger.i("getMetrics().heightPixels=" + metrics.heightPixels);
                // The content height multiplied by the scale approximates the rendered height in
                // screen pixels.
                float contentHeight = mWebView.getContentHeight() * mWebView.getScale();

                // 0 means the page is not laid out yet. The check is repeated every 200 ms until a
                // height appears, with no limit on retries, and mWebView stays hidden meanwhile.
                if (contentHeight == 0) {
                    mHandler.sendEmptyMessageDelayed(200, 200);
                    return;
                }

                Logger.i("mWebView.getContentHeight()=" + mWebView.getContentHeight());
                Logger.i("height=" + contentHeight);

                // Screens taller than 1820 pixels allow 1120 before collapsing; others allow 973.
                // On a 1920-pixel screen, a 1300-pixel stem collapses and a 900-pixel stem does
                // not.
                int maxheight = metrics.heightPixels > 1820 ? 1120 : 973; // 大于这个数把webview 的显示高度固定
                //当内容超过布局的就要设置收起和展开
                if (contentHeight > maxheight) {
                    // A tall stem is cut to the fixed ot_dp_200px height and the button reads 展开.
                    // isCollapse is set to false, so the next tap expands it.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelOffset(R.dimen.ot_dp_200px));
                    mWebView.setLayoutParams(params);

                    Drawable drawable = getResources().getDrawable(R.drawable.iv_open);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_expand_text.setCompoundDrawables(drawable, null, null, null);
                    tv_expand_text.setText("展开");
                    isCollapse = false;
                    tv_expand_text.setVisibility(View.VISIBLE);


                } else {
                    tv_expand_text.setVisibility(View.GONE);
                }
                // The group stem becomes visible only here, once a non-zero height has been
                // measured, whether or not it was collapsed.
                mWebView.setVisibility(View.VISIBLE);

            }

        }
    };


    /**
     * 配置WebView，并开启WebView调试
     */
    private void initWebView() {

        // Both stem WebViews get the same settings; only the group stem gets the client that
        // starts the measurement.
        setWebViewSetting(mWebView.getSettings());

        setWebViewSetting(webView_QuesStemTxtView.getSettings());


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the WebViews is on only when the app is built as debuggable.
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        mWebView.setWebViewClient(new MyGroupWebViewClient());

    }

    private void setWebViewSetting(WebSettings settings) {

        // JavaScript is on. File access, automatic image loading and zoom are off; the stems have
        // their images replaced with text before loading anyway.
        settings.setJavaScriptEnabled(true);
        //不支持文件访问
        settings.setAllowFileAccess(false);
        //不自动加载图片
        settings.setLoadsImagesAutomatically(false);

        //不支持本地缩放
        settings.setBuiltInZoomControls(false);
        //不显示缩放控件
        if (Build.VERSION.SDK_INT > 11) {
            // Guarded by an SDK check, so only devices new enough for this call get it.
            settings.setDisplayZoomControls(false);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending measurement, so the Handler does not touch views after the
        // fragment stops. A group stem still waiting for its measurement stays hidden until
        // another page load posts a new request.
        mHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Reads the default display's full metrics through WindowManager; the context must not be
     * null, because getSystemService is called on it.
     */
    public static DisplayMetrics getMetrics(Context context) {

        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }
}
