/*
 * Shows one exam question in a fragment. It reads a Topic and a saved answer string from the
 * arguments, fills a header with the type's number, question count and score, renders the stem
 * HTML in WebViews with images turned into text placeholders, and adds an answer view chosen by
 * question type. Answers come back through onOprationListener, which stores them in the arguments
 * and forwards them to the host's AnswerResponsListener. For test types 2 and 3 it also shows the
 * right answer, and for type 2 the score and analysis. Image and attachment buttons open
 * GalleryActivity or PdfViewActivity, and the host calls setWebViewState to collapse or reveal the
 * expandable stem.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.orhanobut.logger.Logger;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.respmodels.QuestionSubjectFileModel;
import seldara.models.gostudy.network.respmodels.Topic;
import seldara.models.gostudy.network.respmodels.TopicOprationListener;
import seldara.models.gostudy.network.respmodels.TopicType;
import seldara.models.gostudy.ui.activity.GalleryActivity;
import seldara.models.gostudy.ui.activity.OnLineTestActivity;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gostudy.ui.views.FillBlankView;
import seldara.models.gostudy.ui.views.MultiSelectView;
import seldara.models.gostudy.ui.views.SimpleAswerView;
import seldara.models.gostudy.ui.views.SingleSelectView;
import seldara.models.gostudy.ui.views.TrueFalseView;
import seldara.models.gostudy.utils.StringUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 题型布局
 */

public class TopicFragment extends Fragment implements TopicOprationListener {
    private static final String TAG = "TopicFragment";
    private TextView tv_expand_text;//展开题型文本
    private LinearLayout mLlTypeAll; //包含各种题型/题型描述
    private TextView mTvType; //题型
    private TextView mTvTypeTitle;//题型标题
    private TextView mTvTypeDescription;//题型描述
    private LinearLayout mLlTopicContainer;
    /**
     * The question being shown, read from the arguments in onCreateView before any view is bound,
     * because initViews and initViewData both branch on it.
     */
    private Topic topic;
    /**
     * Current answer string passed to the answer views. It holds the literal text "null" when no
     * answer was saved, and onOprationListener replaces it.
     */
    private String result;
    private AnswerResponsListener answerResponsListener;
    /**
     * Expandable WebView that shows webContent. It starts hidden in initViewData and only
     * setWebViewState makes it visible.
     */
    private WebView mWebView;
    /**
     * 综合题布局说明
     */
    private WebView webView_QuesStemTxtView;
    /**
     * Divider shown only when the group type is "7".
     */
    private View view_group_line;

    /**
     * 是否处于展开状态
     */
    private boolean isCollapse = false;
    private TextView tv_accessory;
    private LinearLayout ll_topic_accessory;
    private TextView tv_accessory_group;
    private String imgUrl;
    private TextView tv_img_group;
    private TextView tv_img;

    /**
     * Answer-area views are looked up only for test types 2 and 3. Otherwise they stay null, and
     * initViewData touches them only under the same condition.
     */
    private LinearLayout ll_area_answer;
    private TextView tvResult;
    private TextView tvScore;
    private TextView tv_jiexi;
    private LinearLayout llResult;
    /**
     * Group title HTML with images replaced by placeholders. It is assigned only in the group type
     * "7" branch of initViewData, and initWebView loads it afterwards, so that order must hold.
     */
    private String webContent;
    private ImageView iv_jiexi;



    /**
     * The lifecycle overrides here only log the callback and delegate to super.
     */
    @Override
    public void onAttach(Activity activity) {
        LogUtil.e(TAG, "-----onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreateView");
        // getArguments() must be non-null and hold a Topic under "topic". A missing bundle fails
        // here.
        Bundle bundle = getArguments();
        topic = (Topic) bundle.getSerializable("topic");
        result = bundle.getString("result");
        // Replaces a missing answer with the text "null", so the answer views never receive a null
        // string.
        if (result == null) {
            result = "null";
        }

        LogUtil.e(TAG, "----result:" + result);
        View rootView = inflater.inflate(R.layout.frag_topic, container, false);
        // Order matters: initViews binds the views that initViewData fills, and initViewData sets
        // webContent before initWebView loads it into mWebView.
        initViews(rootView);
        initViewData();
        initWebView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        LogUtil.e(TAG, "----onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "----onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "----onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.e(TAG, "----onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtil.e(TAG, "----onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "----onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.e(TAG, "----onDetach");
        super.onDetach();
    }
    /**
     * 初始化数据
     */
    private void initViewData() {
        // Fills the header, stem, answer view, answer area and file buttons from topic.
        TopicType topicType = topic.getTopicType();
        topic.getTopicType().getScore();
        //题型的第一题才显示题型信息
        if (topic.getPosition() == 1){
            if (topic.getGroupType().equals("7")){//综合题
                if (topic.getGroupIndex() == 1){
                    mLlTypeAll.setVisibility(View.VISIBLE);
                    mTvType.setText("   "+topicType.getPosition() + "    " + "综合题");
                    // Builds the count and rounded score. For example, 10 questions worth 12.5
                    // give "（共10题，13分)", because Math.round(12.5f) is 13.
                    mTvTypeTitle.setText("（共" + topicType.getCounts() + "题，" + Math.round(topicType.getScore()) + "分)");
                    SpannableStringBuilder style= new SpannableStringBuilder("说明:"+topicType.getDespription());
                    //获取接口返回的试题说明
                    if (!TextUtils.isEmpty(topic.getExplain())){
                        style = new SpannableStringBuilder("说明:"+topic.getExplain());
                    }
                    // Colours the first three characters, which are exactly the "说明:" label, and
                    // leaves the rest in the default colour.
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#fc3768")), 0,3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mTvTypeDescription.setText(style);
                }else {
                    mLlTypeAll.setVisibility(View.GONE);
                }
            }else {
                mLlTypeAll.setVisibility(View.VISIBLE);
                mTvType.setText("   "+topicType.getPosition() +"    "+topicType.getType());
                mTvTypeTitle.setText("（共" + topicType.getCounts() + "题，" + Math.round(topicType.getScore()) + "分)");
                SpannableStringBuilder style= new SpannableStringBuilder("说明:"+topicType.getDespription());
                //获取接口返回的试题说明
                if (!TextUtils.isEmpty(topic.getExplain())){
                    style = new SpannableStringBuilder("说明:"+topic.getExplain());
                }
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fc3768")), 0,3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvTypeDescription.setText(style);
            }
        }else{
            mLlTypeAll.setVisibility(View.GONE);
        }

        // Prefixes the description with its position. For example, position 3 and "<p>abc</p>"
        // give "<p>3).abc</p>".
        String description_content = onConcatChildQuesStemWithIndex(topic.getPosition(), topic.getDescription(),"");
        Document document = Jsoup.parse(description_content);
        //选择所有的<img>标签
        Elements nodes = document.select("img");
        //替换<img/> 为 <a>图片</a>
        for (Element node : nodes) {
            node.wrap("<a>图片</a>");
        }
        document.select("img").remove();
        description_content = document.toString();

        // Both start hidden. The divider is re-shown for group type "7", and mWebView waits for
        // setWebViewState.
        mWebView.setVisibility(View.GONE);
        view_group_line.setVisibility(View.GONE);
        //判断是否为综合题
        if (topic.getGroupType().equals("7")){
            Document document2 = Jsoup.parse(onConcatQuesStemWithIndex(topic.getGroupIndex(), topic.getTitle()));
            //选择所有的<img>标签
            Elements nodes2 = document2.select("img");
            //替换<img/> 为 <a>[图片]</a>
            for (Element node : nodes2) {
                node.wrap("<a>[图片]</a>");
            }
            document2.select("img").remove();
            view_group_line.setVisibility(View.VISIBLE);
            webContent = document2.toString();
            // A null base URL means relative links in the HTML have no base to resolve against.
            webView_QuesStemTxtView.loadDataWithBaseURL(null, description_content, "text/html", "UTF-8", null);

        }else {
            Document document2 = Jsoup.parse(onConcatQuesStemWithIndex(topic.getPosition(), topic.getDescription()));
            //选择所有的<img>标签
            Elements nodes2 = document2.select("img");
            //替换<img/> 为 <a>[图片]</a>
            for (Element node : nodes2) {
                node.wrap("<a>[图片]</a>");
            }
            document2.select("img").remove();
            String description_content2 = document2.toString();
            webView_QuesStemTxtView.loadDataWithBaseURL(null, description_content2, "text/html", "UTF-8", null);
        }
        // Clears the container first so exactly one answer view is present even if this runs
        // again.
        mLlTopicContainer.removeAllViews();
        //创建题型
        mLlTopicContainer.addView(createViewBtTopic(topic));

        //显示答案、得分和解析
        if (topic.getTestType() == 2 || topic.getTestType() == 3){
            tvResult.setText(topic.getRightAnswer());
            if (topic.getTestType() == 2){
                // Full score is shown only when an answer exists and the result is "Y". A null
                // myAnswer or any other result shows "0分".
                if (topic.getMyAnswer() != null && topic.getResult().equals("Y")){//如果答对
                    String score =  StringUtils.validateFloatValue(topic.getScore()+"");
                    tvScore.setText(score+"分");
                }else {
                    tvScore.setText("0分");
                }
                // The analysis is rendered from HTML, and its icon is shown only when there is
                // analysis text.
                if (!TextUtils.isEmpty(topic.getAnlyz())){
                    tv_jiexi.setText(Html.fromHtml(topic.getAnlyz()));
                    iv_jiexi.setVisibility(View.VISIBLE);
                }else {
                    iv_jiexi.setVisibility(View.GONE);
                }
            }

        }

        //还原点击事件
        tv_accessory_group.setVisibility(View.GONE);//题干文件
        tv_accessory.setVisibility(View.GONE);//小题文件
        tv_img_group.setVisibility(View.GONE);//题干图片
        tv_img.setVisibility(View.GONE);//小题图片
        //获取图片路径
        Elements select = Jsoup.parse(topic.getDescription()).select("img");
        //获取小题的图片
        ArrayList<String> imgSrcStrings = new ArrayList<>();
        for (Element element : select) {
            if (element == null) {
                continue;
            }
            String src = element.attr("src");
            imgSrcStrings.add(src);
        }
        //获取小题
        List<QuestionSubjectFileModel> subjectFiles = topic.getSubjectFile();

        // Group type "7" adds a title-image button and a group-attachment button. Only the first
        // group attachment is used.
        if (topic.getGroupType().equals("7")){
            List<QuestionSubjectFileModel> questionSubjectFile = topic.getSubjectGroupFile();//获取综合题附件路径
            //获取题干的图片
            Elements selectGroups = Jsoup.parse(topic.getTitle()).select("img");
            ArrayList<String> imgGroupSrcStrings = new ArrayList<>();
            for (Element element : selectGroups) {
                if (element == null) {
                    continue;
                }
                String src = element.attr("src");
                imgGroupSrcStrings.add(src);
            }
            //综合题题干图片预览布局的显示隐藏
            if (imgGroupSrcStrings.size() > 0){//显示题干图片
                tv_img_group.setVisibility(View.VISIBLE);//设置图片点击事件
                tv_img_group.setClickable(true);
                //给综合题图片文件设置点击事件
                openFileViewActivity("png","",imgGroupSrcStrings,"题干图片",tv_img_group);
            }
            //判断综合题题干 是否有附件
            if (questionSubjectFile !=null && questionSubjectFile.size() > 0){
                tv_accessory_group.setVisibility(View.VISIBLE);
                tv_accessory_group.setClickable(true);
                String pdfPath = questionSubjectFile.get(0).getUrl();
                //给综合题附件文件设置点击事件
                openFileViewActivity(questionSubjectFile.get(0).getSuffix(),pdfPath,null,questionSubjectFile.get(0).getFileName(),tv_accessory_group);
            }
        }
        // Description images get their own button, independent of the group title images above.
        if (imgSrcStrings.size() > 0){//显示题干图片
            tv_img.setVisibility(View.VISIBLE);//设置图片点击事件
            tv_img.setClickable(true);
            //给题干图片文件设置点击事件
            openFileViewActivity("png","",imgSrcStrings,"题干图片",tv_img);
        }
        //判断小题是否有附件
        if (subjectFiles != null && subjectFiles.size() > 0){
            tv_accessory.setVisibility(View.VISIBLE);
            tv_accessory.setClickable(true);
            String pdfPath = subjectFiles.get(0).getUrl();
            //给题干文件设置点击事件
            openFileViewActivity(subjectFiles.get(0).getSuffix(),pdfPath,null,subjectFiles.get(0).getFileName(),tv_accessory);
        }
    }
    /**
     * 初始化页面
     *
     * @param view
     */
    private void initViews(View view) {
        // Binds all views and sets visibility by test type. It reads topic, so topic must be set
        // first.
        webView_QuesStemTxtView = (WebView) view.findViewById(R.id.webview_quesStemTxtView);
        //WebView
        mWebView = (WebView) view.findViewById(R.id.webview_expandable_topic);
        tv_expand_text = (TextView) view.findViewById(R.id.tv_expand_text);//展开题型文本tv
        mLlTypeAll = (LinearLayout) view.findViewById(R.id.ll_topic_type_all);//包含各种题型/题型描述
        mTvType = (TextView) view.findViewById(R.id.tv_ft_type);//题型
        mTvTypeTitle = (TextView) view.findViewById(R.id.tv_ft_type_title);//题型标题（共*题，*分）
        mTvTypeDescription = (TextView) view.findViewById(R.id.tv_ft_type_desc);//题型描述
        mLlTopicContainer = (LinearLayout) view.findViewById(R.id.ll_ft_topic_container);//题目容器

        view_group_line = view.findViewById(R.id.view_group_line);//综合题分割线

        tv_accessory = view.findViewById(R.id.tv_accessory);//题干文件附件

        tv_accessory_group = view.findViewById(R.id.tv_accessory_group);
        tv_img_group = view.findViewById(R.id.tv_img_group);//题干图片
        tv_img = view.findViewById(R.id.tv_img);//题干图片
        iv_jiexi = view.findViewById(R.id.iv_jiexi);
        llResult = view.findViewById(R.id.llResult);


        //答案区域控件显示隐藏
        if (topic.getTestType() == 2 || topic.getTestType() == 3){
            ll_area_answer  = (LinearLayout)view.findViewById(R.id.ll_area_answer);
            tvResult = view.findViewById(R.id.tvResult);
            tvScore = view.findViewById(R.id.tvScore);
            tv_jiexi = view.findViewById(R.id.tv_jiexi);
            if(topic.getTestType() == 3 || topic.getTestType() == 2 ){
                ll_area_answer.setVisibility(View.VISIBLE);
                if (topic.getTestType() == 2){
                    tvScore.setVisibility(View.VISIBLE);
                    tv_jiexi.setVisibility(View.VISIBLE);

                }
            }
        }
        //根据题型索引 判断是综合题还是谁了子项
        String typeName = topic.getTopicType().getType();
        if (typeName.equals("综合题")) {
            //综合题 子项是非简答题，就判断子项是否是简答
            if (topic.getChildType().equals("5")){
                llResult.setVisibility(View.GONE);
            } else {
                llResult.setVisibility(View.VISIBLE);
            }
        } else if (typeName.equals("简答题")) {
            llResult.setVisibility(View.GONE);
        } else {
            llResult.setVisibility(View.VISIBLE);
        }
        //tv_expand_text点击事件
        tv_expand_text.setClickable(true);
        // Each tap swaps between a fixed height with the "展开" label and wrap-content with the "收起"
        // label, then flips isCollapse. A true value therefore means the WebView is currently
        // wrap-content.
        tv_expand_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCollapse){
                    Drawable expandable_topic_tv_down = getResources().getDrawable(R.drawable.iv_open);
                    expandable_topic_tv_down.setBounds(0, 0, expandable_topic_tv_down.getMinimumWidth(), expandable_topic_tv_down.getMinimumHeight());
                    tv_expand_text.setCompoundDrawables(expandable_topic_tv_down, null, null, null);
                    tv_expand_text.setText("展开");

                    // The fixed height comes from a dimension resource, so it is the same height
                    // that setWebViewState applies.
                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,getResources().getDimensionPixelOffset(R.dimen.ot_dp_200px));
                    mWebView.setLayoutParams(lp);
                    Logger.i("展开="+mWebView.getContentHeight() * mWebView.getScale());
                }else {
                    Drawable expandable_topic_tv_up = getResources().getDrawable(R.drawable.iv_close);
                    expandable_topic_tv_up.setBounds(0, 0, expandable_topic_tv_up.getMinimumWidth(), expandable_topic_tv_up.getMinimumHeight());
                    tv_expand_text.setCompoundDrawables(expandable_topic_tv_up, null, null, null);
                    tv_expand_text.setText("收起");

                    LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    mWebView.setLayoutParams(lp);
                    Logger.i("收起="+mWebView.getContentHeight() * mWebView.getScale());
                }
                isCollapse = !isCollapse;
            }
        });
    }

    /**
     * 创建题型
     *
     * @param topic
     * @return
     */
    private View createViewBtTopic(Topic topic) {
        // Maps the type name to a code from "1" to "5". "综合题" uses the topic's own child type
        // instead, and unknown names use "0", which produces the fallback text view.
        String typeName = topic.getTopicType().getType();
        if (typeName.equals("综合题")) {
            return getQuesTypeAswerView(topic, topic.getChildType());
        } else if (typeName.equals("单选题")) {
            return getQuesTypeAswerView(topic, "1");
        } else if (typeName.equals("多选题")) {
            return getQuesTypeAswerView(topic, "2");
        } else if (typeName.equals("判断题")) {
            return getQuesTypeAswerView(topic, "3");
        } else if (typeName.equals("填空题")) {
            return getQuesTypeAswerView(topic, "4");
        } else if (typeName.equals("简答题")) {
            return getQuesTypeAswerView(topic, "5");
        }
        return getQuesTypeAswerView(topic, "0");
    }
    /**
     * 获取作答布局
     *
     * @param topic
     * @param position
     * @return
     */
    private View getQuesTypeAswerView(Topic topic, String position) {
        // Translates the string code to an index from 0 to 4, then builds the matching answer
        // view. For example, "4" becomes 3 and gives FillBlankView, while any other code gives -1
        // and a plain TextView saying the type is unsupported.
        View v = null;
        int childType = -1;
        switch (position) {
            case "1":
                childType = 0;
                break;
            case "2":
                childType = 1;
                break;
            case "3":
                childType = 2;
                break;
            case "4":
                childType = 3;
                break;
            case "5":
                childType = 4;
                break;
            default:
                childType = -1;
                break;
        }
        switch (childType) {
            case 0:
                SingleSelectView singleSelectView = new SingleSelectView(getActivity());
                singleSelectView.setTopic(topic);
                // The saved answer is restored only for test type 1, except TrueFalseView, which
                // always receives it.
                if (topic.getTestType() == 1) {
                    singleSelectView.setAnswerResult(result);
                }
                // Registering the fragment as listener is what routes answers back into
                // onOprationListener.
                singleSelectView.setListener(this);
                v = singleSelectView;
                break;
            case 1:
                MultiSelectView multiSelectView = new MultiSelectView(getActivity());
                multiSelectView.setTopic(topic);
                if (topic.getTestType() == 1) {
                    multiSelectView.setAnswerResult(result);
                }
                multiSelectView.setListener(this);
                v = multiSelectView;
                break;
            case 2:
                TrueFalseView trueFalseView = new TrueFalseView(getActivity());
                trueFalseView.setTopic(topic);
                trueFalseView.setAnswerResult(result);
                trueFalseView.setListener(this);
                v = trueFalseView;
                break;
            case 3:
                FillBlankView fillBlankView = new FillBlankView(getActivity());
                fillBlankView.setTopic(topic);
                if (topic.getTestType() == 1) {
                    fillBlankView.setAnswerResult(result);
                }
                fillBlankView.setListener(this);
                v = fillBlankView;
                break;
            case 4:
                SimpleAswerView simpleAswerView = new SimpleAswerView(getActivity());
                simpleAswerView.setTopic(topic);
                if (topic.getTestType() == 1) {
                    simpleAswerView.setAnswerResult(result);
                }
                simpleAswerView.setListener(this);
                v = simpleAswerView;
                break;
            default:
                TextView textview = new TextView(getActivity());
                textview.setText("没有该类型的题型");
                v = textview;
                break;
        }

        return v;
    }

    @Override
    public void onOprationListener(String result) {
        // Writing the answer into the arguments lets onCreateView restore it when the view is
        // rebuilt. answerResponsListener must already be set, because it is called without a
        // check.
        this.result = result;
        Bundle bundle = getArguments();
        bundle.putString("result", result);
        answerResponsListener.answer(result);
    }

   
    /**
     * 设置作答回调
     */
    public void setAnswerResponsListener(AnswerResponsListener answerResponsListener) {
        this.answerResponsListener = answerResponsListener;
    }

    /**
     * 作答回调接口
     */
    public interface AnswerResponsListener {
        void answer(String result);
    }
    /**
     * 设置文件点击事件
     */
    private void openFileViewActivity(String suffix, final String filePath, final ArrayList<String> pics, final String fileName, View fileView){
        // Classifies the suffix by exact, case-sensitive match. Document suffixes open
        // PdfViewActivity, "png", "jpeg" and "jpg" open GalleryActivity, and anything else only
        // shows a toast. For example, "PDF" falls to the default case. suffix must be non-null,
        // because a switch on a null String throws.
        boolean isExistent = true;
        boolean isPic = false;
        switch (suffix) {
            case "doc":
                isExistent = true;
                break;
            case "ppt":
                isExistent = true;
                break;
            case "pptx":
                isExistent = true;
                break;
            case "exel":
                isExistent = true;
                break;
            case "xlsx":
                isExistent = true;
                break;
            case "pdf":
                isExistent = true;
                break;
            case "docx":
                isExistent = true;
                break;
            case "xls":
                isExistent = true;
                break;
            case "png":
                isExistent = true;
                isPic = true;
                break;
            case "jpeg":
                isExistent = true;
                isPic = true;
                break;
            case "jpg":
                isExistent = true;
                isPic = true;
                break;
            default:
                isExistent = false;
                break;
        }
        // Final copies are needed so the anonymous click listener can capture them.
        final boolean finalIsExistent = isExistent;
        final boolean finalIsPic = isPic;
        fileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsExistent){
                    if (finalIsPic){
                        Intent intent = new Intent(getActivity(), GalleryActivity.class);
                        // A single-file image attachment arrives with pics null, so a one-element
                        // list is built from filePath. The gallery always receives a list under
                        // "pics_path".
                        if (pics == null){
                            ArrayList<String> pics  = new ArrayList<>();
                            pics.add(filePath);
                            intent.putStringArrayListExtra("pics_path",pics);
                        }else {
                            intent.putStringArrayListExtra("pics_path",pics);
                        }
                        getActivity().startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                        intent.putExtra("resourcePath", filePath);
                        intent.putExtra("pdfName",fileName);
                        getActivity().startActivity(intent);
                        // Only the document viewer gets the slide-in transition.
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                    }
                }else {
                    ToastManager.show(getActivity(), "该文件不支持预览!");
                }
            }
        });
    }
    /**
     * 初始化webview
     */
    private void initWebView() {
        // Applies the same settings to both WebViews. Content debugging is enabled only when the
        // application carries the debuggable flag.
        setWebViewSetting(mWebView.getSettings());
        setWebViewSetting(webView_QuesStemTxtView.getSettings());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Only mWebView gets the custom client. The stem WebView uses the default one.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }
    /**
     * webview 基本设置
     */
    private void setWebViewSetting(WebSettings webSettings) {
        // JavaScript and file access are on and images are not loaded automatically. Pinch zoom
        // works while the zoom buttons stay hidden above API 11.
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(false);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放控制器
        if (android.os.Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
    }


    /**
     * Logs page start, finish and errors. shouldOverrideUrlLoading returns true, so tapping a link
     * never navigates the WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.i("joychang---" + "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.i("joychang---" + "onPageFinished");
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Logger.i("joychang---" + "onReceivedError");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
    /**
     * 将题目内容前加上序号-----先加序号，再需加标签
     *
     * @param num
     * @param description_content
     * @return
     */
    private String onConcatChildQuesStemWithIndex(int num, String description_content,String prefix) {
        // Puts "num)." plus prefix before the text. If "<p" occurs anywhere, the insertion goes
        // right after the first ">" in the string. For example, 2, "abc" and "" give "2).abc".
        // Null or empty input, or any exception, gives "".
        String concatDescriptionContent = "";
        try {
            if (!TextUtils.isEmpty(description_content)) {
                // [START] 答案选项内容需要带上Html
                if (description_content.indexOf("<p") != -1) {
                    int labelIndexOfHtml = description_content.indexOf(">");
                    String descPrefix = description_content.substring(0, labelIndexOfHtml + 1);
                    String descContentWithoutLabel = description_content.substring(labelIndexOfHtml + 1, description_content.length());
                    concatDescriptionContent = descPrefix +num+ ")." +prefix+ descContentWithoutLabel;
                } else {
                    concatDescriptionContent = num +")."+prefix+ description_content;
                }
            }
        } catch (Exception ex) {
        }
        return concatDescriptionContent;
    }
    /**
     * 将题目内容前加上序号-----先加序号，再需加标签
     *
     * @param num
     * @param description_content
     * @return
     */
    private String onConcatQuesStemWithIndex(int num, String description_content) {
        // Same as above but with "num." and no prefix. For example, 5 and "<p>Q</p>" give
        // "<p>5.Q</p>". Null or empty input, or any exception, returns "".
        String concatDescriptionContent = "";
        try {
            if (!TextUtils.isEmpty(description_content)) {
                // [START] 答案选项内容需要带上Html
                if (description_content.indexOf("<p") != -1) {
                    int labelIndexOfHtml = description_content.indexOf(">");
                    String descPrefix = description_content.substring(0, labelIndexOfHtml + 1);
                    String descContentWithoutLabel = description_content.substring(labelIndexOfHtml + 1, description_content.length());
                    concatDescriptionContent = descPrefix +num+ "." + descContentWithoutLabel;
                } else {
                    concatDescriptionContent = num +"."+ description_content;
                }
            }
        } catch (Exception ex) {
        }
        return concatDescriptionContent;
    }
    /**
     * getActivity() must be an OnLineTestActivity, because it is cast to reach mHandler. Any
     * pending message 200 is removed first so only one is queued.
     */
    public void setWebViewState() {
        ((OnLineTestActivity) getActivity()).mHandler.removeMessages(200);
        // Rendered height is content height times scale. It is 0 until the page has been laid out.
        float mHeight = mWebView.getContentHeight() * mWebView.getScale();
        if (mHeight == 0) {
            // 内容尚未渲染完成，稍后重试
            ((OnLineTestActivity) getActivity()).mHandler.sendEmptyMessageDelayed(200, 200);
            return;
        }
        Logger.i("joychang---mWebView.getContentHeight()=" + mWebView.getContentHeight());
        Logger.i("joychang---height=" + mHeight);
        Logger.i("joychang---heightPixels=" + getMetrics(getActivity()).heightPixels);
        int H = 973;
        // The threshold depends on whether mWebView is already visible: 307 if so, otherwise 1120
        // on screens taller than 1820 pixels and 973 on others. For example, height 500 on a
        // hidden WebView and a 1920-pixel screen is under 1120, so the toggle is hidden.
        if (mWebView.getVisibility() == View.GONE) {
            H = getMetrics(getActivity()).heightPixels > 1820 ? 1120 : 973;
        } else {
            H = 307;
        }
        // Content above the threshold is clamped to the fixed dimension height and shows the "展开"
        // toggle. Otherwise no toggle is needed and it is hidden.
        if (mHeight > H) {
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.ot_dp_200px));
            mWebView.setLayoutParams(lp);
            Drawable expandable_topic_tv_down = getResources().getDrawable(R.drawable.iv_open);
            expandable_topic_tv_down.setBounds(0, 0, expandable_topic_tv_down.getMinimumWidth(), expandable_topic_tv_down.getMinimumHeight());
            tv_expand_text.setCompoundDrawables(expandable_topic_tv_down, null, null, null);
            tv_expand_text.setText("展开");
            tv_expand_text.setVisibility(View.VISIBLE);
        } else {
            tv_expand_text.setVisibility(View.GONE);
        }
        // The WebView is shown after either branch, so later calls use the 307 threshold.
        mWebView.setVisibility(View.VISIBLE);
    }
    /**
     * Fills a new DisplayMetrics from the default display of the context's window manager. It is
     * static so any Context can be used.
     */
    public static DisplayMetrics getMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

}
