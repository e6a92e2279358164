/*
 * Shows the detail screen for one course: a video player with a cover image over it, a three-page
 * pager (introduction, syllabus tree, teacher), and one button that either adds the course or
 * opens the study screen. The course comes in as a serialized RespCourseModel in the launching
 * Intent, and onCreate builds the title bar, certificate line and tabs from it. The syllabus
 * fragment reports back through CourseIfAddedUpdateCallback whether the course is added and which
 * account id to use. Video starts from an ACTION_PLAYVIDEO broadcast or from playViedo. Add and
 * collect requests go through sendRequest and return in onResponseSucceed or onResponseFailed,
 * which update courseModel and the icons.
 */
package seldara.models.choosecourse.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.CachedSlidingFragmentAty;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.database.ctrls.UpdateCourseDBCtrl;
import seldara.models.choosecourse.network.reqmodels.AddCourseReqModel;
import seldara.models.choosecourse.network.reqmodels.ReqAddCollectModel;
import seldara.models.choosecourse.network.reqmodels.ReqCancelCollectModel;
import seldara.models.choosecourse.network.respmodels.AddCourseRespModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusModel;
import seldara.models.choosecourse.ui.adapter.CourselDetailsViewPageAdapter;
import seldara.models.choosecourse.ui.dialog.ShareDialog;
import seldara.models.choosecourse.ui.fragment.IntroductionFragment;
import seldara.models.choosecourse.ui.fragment.TeacherFragment;
import seldara.models.choosecourse.ui.views.CourseDetailsFloatingCollar;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.choosecourse.utils.MyToast;
import seldara.models.choosecourse.utils.SyllabusTreeUtilsNew;
import seldara.models.gostudy.ui.activityv2.MyCustomJieCaoVideoPlayer;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;
import seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6.CourseDetailTreeViewFragmentV6;

/**
 * Description：详情
 */

public class CourseDetailsPageAty extends CachedSlidingFragmentAty implements Titlebar.TitleBarListener, View.OnClickListener, ViewPager.OnPageChangeListener, CourseDetailsFloatingCollar.FloatingCollarListener, SyllabusTreeUtilsNew.FragmentCallBack{
    /**
     * Each tab has a clickable container, a label and an indicator view. introduction, syllabus
     * and teacher restyle one label and indicator pair each. The tabs must stay in step with pager
     * pages 0, 1 and 2.
     */
    private LinearLayout lLytCourseIntroduction, lLytCourseSyllabus, lLytCourseTeacher, lLytAddCourse;
    private TextView txtCourseIntroduction, txtCourseSyllabus, txtCourseTeacher;
    private View viewCourseIntroduction, viewCourseSyllabus, viewCourseTeacher;
    private IntroductionFragment introductionFrag;//课程简介
    private TeacherFragment teacherFrag;//团队人员
    /**
     * Pager pages in a fixed order: index 0 is introduction, 1 is the syllabus tree and 2 is the
     * teacher page. onClick and onPageSelected hard-code these indices, so the order in onCreate
     * must not change.
     */
    private List<BaseFragment> intrSyllTeacherFrag;//课程简介，课程安排，团队导师
    /**
     * Course taken from the Intent extra keyed by R.string.data, and it may be null. Most uses
     * check for null. Its collect and learn flags are changed in place on successful requests, and
     * the object goes back to the caller in leftMenu.
     */
    public RespCourseModel courseModel;//课程
    private ViewPager vPager;
    /**
     * Action the receiver listens on to switch the playing video. It is registered with
     * RECEIVER_NOT_EXPORTED, so only broadcasts from this app are delivered.
     */
    public static final String ACTION_PLAYVIDEO = "com.taltaren.ACTION_PLAYVIDEO";
    /**
     * Sent by seeing() as a plain broadcast without extras; this class only sends it and never
     * listens for it.
     */
    public static final String ACTION_AUDITION = "com.taltaren.ACTION_AUDITION";
    /**
     * Assigned in onCreate. The receiver, playViedo, onResume, onPause and onBackPressed all drive
     * this one player instance.
     */
    MyCustomJieCaoVideoPlayer jcVideoPlayerStandard = null;
    private CourseDetailTreeViewFragmentV6 mCourseDetailTreeViewFragmentV6;
    /**
     * Image over the player that shows the course cover until a video is set up. This class only
     * ever hides it.
     */
    private ImageView mPlayerMaskLayer;
    /**
     * Shared by every instance. One default drawable is used while loading, for an empty URI and
     * on failure, so a missing course still shows a placeholder. Images are cached in memory and
     * on disk and decoded as RGB_565, which takes 2 bytes per pixel instead of 4.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_et_load_default)//添加默认图片
            .showImageForEmptyUri(R.drawable.ic_et_load_default)//设置空图片
            .showImageOnFail(R.drawable.ic_et_load_default)//设置加载失败图片
            .cacheInMemory(true)//设置缓存
            .cacheOnDisk(true)//设置缓存
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Floating collar view with this activity as its listener. It starts hidden in onCreate, and
     * clicking it shrinks it.
     */
    private CourseDetailsFloatingCollar floatingCollar;//浮动领取
    /**
     * Its text is also the screen's state. onClick compares it with the go-study label to choose
     * between opening the study screen and sending the add-course request. The text is set by
     * CourseIfAddedUpdateCallback and by the add-course success path.
     */
    private TextView mAddCourseOrGoStudyTxtView;
    private ImageView imgDefaultProductIcon;
    private Toast toast;
    private Titlebar mTitleBar;
    private LinearLayout mLlCertificationInfo;
    private TextView mTvCertificationInfo;
    /**
     * Value of the byFormAty extra, or -1 when the extra is missing.
     */
    private int byFormAty;
    /**
     * Static, so one listener is shared by all instances of this activity.
     * setSyllabusChangeListener sets it. It receives 1 for a syllabus-tab click and 2 for an
     * audition click.
     */
    private static SyllabusChangeListener syllabusChangeListener;

    // 跳转的Aty
    private String mFromAty = null;


    /**
     * 监听页面与选中条目切换，动态更改播放视频的路径
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e("CourseDetailsPageAty", "onReceive");
            // A missing path extra falls back to "-1", which is not empty, so it passes the check
            // below. Only an empty path reaches the error toast.
            String path = intent.getExtras().getString(getString(R.string.data), "-1");
            String knowledgeName = intent.getExtras().getString("knowledgeName", "");

            if (!TextUtils.isEmpty(path)) {


                // Hides the cover on the first play so the player is visible; later broadcasts
                // find it already gone.
                if (mPlayerMaskLayer.getVisibility() == View.VISIBLE) {
                    mPlayerMaskLayer.setVisibility(View.GONE);
                }

                // Sets up the player with the fixed argument 1 and the knowledge name as the
                // title, then loads the course cover as its thumbnail. playViedo runs the same
                // steps.
                jcVideoPlayerStandard.setUp(path, 1, knowledgeName);
                ImageLoader.getInstance().displayImage(courseModel == null ? "" : courseModel.getCoverUrl(), jcVideoPlayerStandard.thumbImageView, mOptions);
                // A programmatic press on start begins playing the URL just set up.
                jcVideoPlayerStandard.startButton.performClick();
            } else {
                ToastManager.show(CourseDetailsPageAty.this, "视频地址不正确");
            }
        }
    };

    private int videoPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.choose_course_detail);
        this.onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        // Registered in onCreate and unregistered in onDestroy, so each registration is matched by
        // exactly one unregister.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter(ACTION_PLAYVIDEO), ContextCompat.RECEIVER_NOT_EXPORTED);
        // getExtras() must be non-null here. The course extra itself may be absent, which leaves
        // courseModel null, and the code below handles that.
        courseModel = (RespCourseModel) getIntent().getExtras().get(getString(R.string.data));
        byFormAty = getIntent().getIntExtra("byFormAty", -1);
        mFromAty=getIntent().getStringExtra("fromAty");

        mTitleBar = (Titlebar) findViewById(R.id.cv_titlebar_details);
        // The right menu is the collect toggle: rightMenu() forwards to favorites().
        mTitleBar.rightMenu.setVisibility(View.VISIBLE);
        // The course name is the title, with a fixed fallback when there is no course or the name
        // is empty. onResume repeats this.
        if (courseModel != null && !TextUtils.isEmpty(courseModel.getProductName())) {
            mTitleBar.updateMiddleContent(courseModel.getProductName());
        } else {
            mTitleBar.updateMiddleContent("课程详情");
        }


        mLlCertificationInfo = (LinearLayout) findViewById(R.id.ll_certify_info);
        mTvCertificationInfo = (TextView) findViewById(R.id.tv_certification_info);
        // The certificate line is shown only when the course exists, has a certificate, and
        // getIsRelateCertificate() is exactly 1; any other value hides it.
        if (courseModel == null || courseModel.getCertificate() == null || courseModel.getCertificate().getIsRelateCertificate() != 1) {
            mLlCertificationInfo.setVisibility(View.GONE);
        } else {
            mLlCertificationInfo.setVisibility(View.VISIBLE);
            // %d%% prints the rate followed by a literal percent sign, so a rate of 80 shows as
            // 80%, and the name fills %s. The rate must be an integer type, because %d throws
            // IllegalFormatConversionException for floating-point values.
            String string = String.format("课程完成%d%%且考试都通过，可获得%s认证",
                    courseModel.getCertificate().getCertificateRate(),
                    courseModel.getCertificate().getCertificateName());
            mTvCertificationInfo.setText(string);
        }


        // The starting collect icon follows courseModel.isCollect(). onResponseSucceed swaps the
        // same two drawables. With no course, the menu keeps whatever icon Titlebar gave it.
        if (courseModel != null) {
            if (courseModel.isCollect()) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.mine_stored_white_3x);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTitleBar.rightMenu.setImageDrawable(drawable);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.mine_unstored_3x);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTitleBar.rightMenu.setImageDrawable(drawable);

            }
        }
        mTitleBar.setTitleBarListener(this);
        lLytCourseIntroduction = (LinearLayout) findViewById(R.id.lLyt_course_introduction);
        lLytCourseIntroduction.setOnClickListener(this);
        txtCourseIntroduction = (TextView) findViewById(R.id.txt_course_introduction);
        viewCourseIntroduction = findViewById(R.id.view_course_introduction);
        lLytCourseSyllabus = (LinearLayout) findViewById(R.id.lLyt_course_syllabus);
        lLytCourseSyllabus.setOnClickListener(this);
        txtCourseSyllabus = (TextView) findViewById(R.id.txt_course_syllabus);
        viewCourseSyllabus = findViewById(R.id.view_course_syllabus);
        lLytCourseTeacher = (LinearLayout) findViewById(R.id.lLyt_course_teacher);
        lLytCourseTeacher.setOnClickListener(this);
        txtCourseTeacher = (TextView) findViewById(R.id.txt_course_teacher);
        viewCourseTeacher = findViewById(R.id.view_course_teacher);

        // Styles the syllabus tab as selected before the pager exists; the full three-tab styling
        // is applied again after the adapter is set.
        syllabus(true);
        vPager = (ViewPager) findViewById(R.id.vPager);
        intrSyllTeacherFrag = new ArrayList<BaseFragment>();
        if (introductionFrag == null) {
            introductionFrag = new IntroductionFragment();
        }
        intrSyllTeacherFrag.add(introductionFrag);

        if (mCourseDetailTreeViewFragmentV6 == null) {
            mCourseDetailTreeViewFragmentV6 = new CourseDetailTreeViewFragmentV6();
        }

        // The syllabus fragment calls back through this object with whether the course is already
        // added and with the account id. These drive the add/go-study button and the study Intent.
        mCourseDetailTreeViewFragmentV6.setIOnCallbackListener(new CourseIfAddedUpdateCallback());

        // Product id 0 is passed when no course was supplied.
        if (courseModel == null) {
            mCourseDetailTreeViewFragmentV6.setProductId(0);
        } else {
            mCourseDetailTreeViewFragmentV6.setProductId(courseModel.getProductId());
        }

        intrSyllTeacherFrag.add(mCourseDetailTreeViewFragmentV6);

        if (teacherFrag == null) {
            teacherFrag = new TeacherFragment();
        }
        intrSyllTeacherFrag.add(teacherFrag);
        CourselDetailsViewPageAdapter adapter = new CourselDetailsViewPageAdapter(
                getSupportFragmentManager(), intrSyllTeacherFrag);
        vPager.setAdapter(adapter);
        // Opens on the syllabus page. The page-change listener is only attached below, so this
        // setCurrentItem does not reach onPageSelected. The three styling calls that follow do
        // that work instead.
        vPager.setCurrentItem(1);
        introduction(false);
        syllabus(true);
        teacher(false);
        vPager.setOnPageChangeListener(this);

        lLytAddCourse = (LinearLayout) findViewById(R.id.lLyt_add_course);
        mAddCourseOrGoStudyTxtView = (TextView) findViewById(R.id.addCourseOrGoStudyTxtView);
        // Only the text view receives clicks, not the surrounding lLytAddCourse.
        mAddCourseOrGoStudyTxtView.setOnClickListener(this);
        floatingCollar = (CourseDetailsFloatingCollar) findViewById(R.id.cv_coursedetailsfloatingcollar);
        floatingCollar.setCollarListener(this);
        floatingCollar.setOnClickListener(this);
        // The collar starts hidden; nothing in this class makes it visible.
        floatingCollar.setVisibility(View.GONE);

        jcVideoPlayerStandard = (MyCustomJieCaoVideoPlayer) findViewById(R.id.jcVideoPlayer);
        mPlayerMaskLayer = (ImageView) findViewById(R.id.playerMaskLayer);

        // The cover goes on the image over the player until a video is set up. With no course,
        // mOptions shows its empty-URI placeholder.
        if (courseModel == null) {
            ImageLoader.getInstance().displayImage("", mPlayerMaskLayer, mOptions);
        } else {
            ImageLoader.getInstance().displayImage(courseModel.getCoverUrl(), mPlayerMaskLayer, mOptions);
        }


    }

    @Override
    public void onClick(View v) {
        // A tab click restyles all three tabs and moves the pager. If the page changes,
        // onPageSelected then applies the same styling again.
        switch (v.getId()) {
            case R.id.lLyt_course_introduction:
                introduction(true);
                syllabus(false);
                teacher(false);
                vPager.setCurrentItem(0);
                break;
            case R.id.lLyt_course_syllabus://课程安排
                introduction(false);
                syllabus(true);
                teacher(false);
                vPager.setCurrentItem(1);
                /**
                 * 切换到课程安排,修改状态
                 */
                if (syllabusChangeListener != null) {
                    // Tells the static listener 1 for a syllabus-tab click; seeing() sends 2.
                    syllabusChangeListener.syllabusChange(1);
                }
                break;
            case R.id.lLyt_course_teacher:
                introduction(false);
                syllabus(false);
                teacher(true);
                vPager.setCurrentItem(2);
                break;
            case R.id.cv_coursedetailsfloatingcollar:
                // Clicking the collar itself only shrinks it.
                floatingCollar.shrink();
                break;
            case R.id.addCourseOrGoStudyTxtView:
                // The button's current text is the state: the go-study label means the course is
                // already added, so this branch opens the study screen.
                if (mAddCourseOrGoStudyTxtView.getText().toString().equals("去学习")) {// 现在页面中的提示者去学习

                    Intent intent = new Intent(this, LearnDetailTreeStyleAtyV6.class);
                    intent.putExtra("accountId", getAccountId());
                    // accountItemId comes from the static tree model in
                    // CourseDetailTreeViewFragmentV6. It is left out when that model is null.
                    if (CourseDetailTreeViewFragmentV6.treeRespModelV6 != null) {
                        intent.putExtra("accountItemId", CourseDetailTreeViewFragmentV6.treeRespModelV6.getProductMap().getProductId());
                    }
                    // Cast to long so the extra is stored as a long and must be read with
                    // getLongExtra; a null course sends 0.
                    intent.putExtra("productId", courseModel == null ? 0L : (long) courseModel.getProductId());
                    if (courseModel != null && courseModel.getCertificate() != null) {
                        intent.putExtra("INTENT_CERTIFY_CERTIFICATE_NAME", courseModel.getCertificate().getCertificateName());
                        intent.putExtra("INTENT_CERTIFY_CERTIFICATE_RATE", courseModel.getCertificate().getCertificateRate());
                        intent.putExtra("INTENT_CERTIFY_IS_RELATED_CERTIFICATE", courseModel.getCertificate().getIsRelateCertificate());
                    }
                    if (courseModel != null && !TextUtils.isEmpty(courseModel.getProductName())) {
                        intent.putExtra("name", courseModel.getProductName());
                    } else {
                        intent.putExtra("name", "课程详情");
                    }
                    // accountType is always 1 from this screen, and coverPath falls back to an
                    // empty string when there is no cover.
                    intent.putExtra("accountType", 1);
                    if (courseModel != null && !TextUtils.isEmpty(courseModel.getCoverUrl())) {
                        intent.putExtra("coverPath", courseModel.getCoverUrl());
                    } else {
                        intent.putExtra("coverPath", "");
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    // Otherwise sends the add-course request and logs the analytics event. The
                    // event is logged when the request is sent, not when it succeeds.
                    reqAddCourse();
                    MobclickAgent.onEvent(this, "event_course_added");
                }
                break;

        }
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromCache) {
        super.onResponseSucceed(request, response, fromCache);
        try {
            if (request instanceof AddCourseReqModel) {// 添加课程

                ToastManager.show(CourseDetailsPageAty.this, "添加课程成功");

                // Switches the button to go-study, so the next click opens the study screen
                // instead of adding the course again.
                mAddCourseOrGoStudyTxtView.setText("去学习");
                mAddCourseOrGoStudyTxtView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tostudy), null, null, null);
                if (courseModel != null) {
                    courseModel.setLearn(true);
                }


                // Keeps the account id from the add reply for the go-study Intent. The cast holds
                // because reqAddCourse registers AddCourseRespModel as the response class.
                setAccountId(((AddCourseRespModel) response).getAccountId());


            }


            if (request instanceof ReqAddCollectModel) {//收藏课程成功

                ToastManager.show(CourseDetailsPageAty.this, "收藏成功！");

                if (courseModel != null) {
                    // The flag is updated together with the icon so that favorites() sends the
                    // opposite request on the next tap.
                    courseModel.setCollect(true);
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.mine_stored_white_3x);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTitleBar.rightMenu.setImageDrawable(drawable);
                }

            }


            if (request instanceof ReqCancelCollectModel) {//取消收藏课程成功

                ToastManager.show(CourseDetailsPageAty.this, "取消收藏成功！");

                if (courseModel != null) {
                    // Clears the flag so the next tap on the right menu sends an add-collect
                    // request.
                    courseModel.setCollect(false);
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.mine_unstored_3x);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTitleBar.rightMenu.setImageDrawable(drawable);
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        super.onResponseFailed(request, result);
        try {
            // Only add-course failures show a toast, using the result content cast to String. A
            // content of another type lands in the catch. Collect and uncollect failures get only
            // the base-class handling.
            if (request instanceof AddCourseReqModel) {
                ToastManager.show(CourseDetailsPageAty.this, (String) result.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加课程
     */
    private void reqAddCourse() {
        // Builds a standard-form request that puts the JSON under the data key, with security
        // config 0 and timeouts {-1, 8000}. It sends the request through the base activity, and
        // the reply returns to onResponseSucceed or onResponseFailed.
        try {
            setHideRequestDialog(false);
            String url = getString(R.string.Url_Server) + getString(R.string.ChooseCourse_AddCourse);
            OptionalRequestParams options = new OptionalRequestParams();
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
            options.setKeyOfJsonData("data");
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});
            AddCourseReqModel req = new AddCourseReqModel();

            // loadUserInfo() must return a user here. Any exception while building or sending the
            // request only shows the add-course failure toast.
            req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            // The product id is sent as a string, "0" when there is no course, and the version is
            // fixed at 3.
            req.setProductId(courseModel == null ? "0"
                    : String.valueOf(courseModel.getProductId()));
            req.setVersion(3);

            RequestWrapper request = RequestWrapper.newInstance(url, req, options);
            ResponseWrapper response = ResponseWrapper.newInstance(AddCourseRespModel.class, null,
                    null);
            sendRequest(request, response);
        } catch (Exception e) {
            ToastManager.show(CourseDetailsPageAty.this, "添加课程失败");
        }
    }


    /**
     * 收藏，type 1为收藏课程
     *
     * @param course 要收藏的课程
     */
    private void reqAddCollect(RespCourseModel course) {
        // Same steps as reqAddCourse, but with the compatibility form mode, the add-collect
        // endpoint and a RespMsgContentModel reply. course must be non-null, which favorites()
        // ensures, and type 1 marks a course.
        try {
            setHideRequestDialog(false);
            String url = getString(R.string.Url_Server) + getString(R.string.CourseCollect_AddCollect);
            OptionalRequestParams options = new OptionalRequestParams();
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
            options.setKeyOfJsonData("data");
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});
            ReqAddCollectModel req = new ReqAddCollectModel();

            req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            req.setCid(course.getProductId());
            req.setType(1);

            RequestWrapper request = RequestWrapper.newInstance(url, req, options);
            ResponseWrapper response = ResponseWrapper.newInstance(RespMsgContentModel.class, null,
                    null);
            sendRequest(request, response);
        } catch (Exception e) {
            ToastManager.show(CourseDetailsPageAty.this, "收藏课程失败");
        }
    }


    /**
     * 取消收藏，type 1为收藏课程
     *
     * @param course 要取消收藏的课程
     */
    private void reqCancelCollect(RespCourseModel course) {
        // Mirrors reqAddCollect against the remove endpoint. Its success is recognised in
        // onResponseSucceed by the ReqCancelCollectModel request type.
        try {
            setHideRequestDialog(false);
            String url = getString(R.string.Url_Server) + getString(R.string.CourseCollect_RemoveCollect);
            OptionalRequestParams options = new OptionalRequestParams();
            options.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
            options.setKeyOfJsonData("data");
            options.setSecurityConfig(SecurityConfig.newInstance(0));
            options.setTimeoutValues(new int[]{-1, 8000});
            ReqCancelCollectModel req = new ReqCancelCollectModel();
            req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
            req.setCid(course.getProductId());
            req.setType(1);
            RequestWrapper request = RequestWrapper.newInstance(url, req, options);
            ResponseWrapper response = ResponseWrapper.newInstance(RespMsgContentModel.class, null, null);
            sendRequest(request, response);
        } catch (Exception e) {
            ToastManager.show(CourseDetailsPageAty.this, "取消收藏失败");
        }
    }


    /**
     * Writes the current courseModel to the local cache through UpdateCourseDBCtrl, passed in the
     * ctrl's bundle under respcoursemodel. The outcome arrives in onLocalModifyCacheSucceed or
     * onLocalModifyCacheFailed.
     */
    public void requestCourseLocalIsLearn() {
        // 本地缓存课程
        UpdateCourseDBCtrl ctrl = new UpdateCourseDBCtrl();
        ctrl.getBundle().putSerializable("respcoursemodel", courseModel);
        this.sendLocalModifyCacheRequest(RespCourseModel.class, ctrl);
    }


    /**
     * Both local cache callbacks only defer to the base class.
     */
    @Override
    public void onLocalModifyCacheSucceed(
            Class<? extends ResponseModel> responseModelClass,
            DBCtrl baseDBAccessCtrl, DBAccessResult result) {
        super.onLocalModifyCacheSucceed(responseModelClass, baseDBAccessCtrl, result);
    }

    @Override
    public void onLocalModifyCacheFailed(
            Class<? extends ResponseModel> responseModelClass, DBCtrl dbAccessCtrl,
            DBAccessResult result) {
        super.onLocalModifyCacheFailed(responseModelClass, dbAccessCtrl, result);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab styling in step with swipes; a position outside 0 to 2 changes nothing.
        switch (position) {
            case 0:
                introduction(true);
                syllabus(false);
                teacher(false);
                break;
            case 1:
                introduction(false);
                syllabus(true);
                teacher(false);
                break;
            case 2:
                introduction(false);
                syllabus(false);
                teacher(true);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A selected tab gets dark text and an accent indicator with a 3dp minimum width; an
     * unselected tab gets grey text and a light indicator with a 2dp minimum. At density 2.0,
     * applyDimension returns 6.0 and 4.0, which the int cast turns into 6 and 4 pixels.
     */
    public void introduction(boolean flag) {
        if (flag) {
            txtCourseIntroduction.setTextColor(Color.parseColor("#212121"));
            viewCourseIntroduction.setBackgroundColor(Color.parseColor("#6563a4"));
            viewCourseIntroduction.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        } else {
            txtCourseIntroduction.setTextColor(Color.parseColor("#828282"));
            viewCourseIntroduction.setBackgroundColor(Color.parseColor("#e9e9e9"));
            viewCourseIntroduction.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        }
    }

    /**
     * Same styling rules as introduction, applied to the syllabus tab.
     */
    public void syllabus(boolean flag) {
        if (flag) {
            txtCourseSyllabus.setTextColor(Color.parseColor("#212121"));
            viewCourseSyllabus.setBackgroundColor(Color.parseColor("#6563a4"));
            viewCourseSyllabus.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

        } else {
            txtCourseSyllabus.setTextColor(Color.parseColor("#828282"));
            viewCourseSyllabus.setBackgroundColor(Color.parseColor("#e9e9e9"));
            viewCourseSyllabus.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        }
    }

    /**
     * Same styling rules as introduction, applied to the teacher tab.
     */
    public void teacher(boolean flag) {
        if (flag) {
            txtCourseTeacher.setTextColor(Color.parseColor("#212121"));
            viewCourseTeacher.setBackgroundColor(Color.parseColor("#6563a4"));
            viewCourseTeacher.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        } else {
            txtCourseTeacher.setTextColor(Color.parseColor("#828282"));
            viewCourseTeacher.setBackgroundColor(Color.parseColor("#e9e9e9"));
            viewCourseTeacher.setMinimumWidth((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        }
    }


    @Override
    public void courseNode(RespSyllabusModel syllabusModel) {
    }

    @Override
    public void seeing() {
        /**
         * 点击试听课程,修改状态
         */
        if (syllabusChangeListener != null) {
            // Tells the static listener 2 for an audition click before the broadcast goes out.
            syllabusChangeListener.syllabusChange(2);
        }
        Intent intent = new Intent(ACTION_AUDITION);
        CourseDetailsPageAty.this.sendBroadcast(intent);
    }

    @Override
    public void share() {
        // The share dialog gets the current courseModel, which may be null.
        ShareDialog dialog = new ShareDialog(this);
        dialog.setCourseData(courseModel);
        dialog.show();
    }

    @Override
    public void favorites() {
        // Toggles collection from the model's current flag, and nothing is sent when there is no
        // course. The flag only flips after the server replies, so a second tap before that sends
        // the same request again.
        if (courseModel != null) {
            if (courseModel.isCollect()) {
                // 现在为收藏，取消
                reqCancelCollect(courseModel);
            } else {
                // 现在未收藏，点击收藏
                reqAddCollect(courseModel);
            }
        }
    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        // Returns courseModel, including any collect or learn changes made on this screen, to the
        // caller under the R.string.data key with RESULT_OK, then finishes.
        MyToast.getInstance(this).cancel();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(R.string.data), courseModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the title and the title-bar listener each time the screen returns to the
        // foreground.
        if (courseModel != null && !TextUtils.isEmpty(courseModel.getProductName())) {
            mTitleBar.updateMiddleContent(courseModel.getProductName());
        } else {
            mTitleBar.updateMiddleContent("课程详情");
        }
        mTitleBar.setTitleBarListener(this);
        try {
            // Restarts playback only when the shared media player is idle and a URL was set. Any
            // exception, such as no media player existing yet, is swallowed.
            if (!JCMediaManager.instance().mediaPlayer.isPlaying() && !TextUtils.isEmpty(jcVideoPlayerStandard.url)) {
                jcVideoPlayerStandard.startButton.performClick();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jcVideoPlayerStandard != null) {
            try {
                // Pressing start while playing relies on the button toggling, so the video is
                // paused when the screen leaves the foreground; onResume presses it again.
                if (JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    jcVideoPlayerStandard.startButton.performClick();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void rightMenu() {
        favorites();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared syllabus state, unregisters the receiver registered in onCreate, and
        // releases all players.
        super.onDestroy();
        SyllabusTreeUtilsNew.destorySyllabus();
        unregisterReceiver(receiver);
        if (jcVideoPlayerStandard != null) {
            JCVideoPlayer.releaseAllVideos();
        }
        if (toast != null) {
            // Cancels the toast field and the MyToast instance so neither stays on screen after
            // this activity is gone.
            toast.cancel();
        }

        MyToast.getInstance(this).cancel();

    }

    /**
     * 课程安排点击改变
     */
    public interface SyllabusChangeListener {
        /**
         * num is 1 when the syllabus tab is clicked and 2 when an audition is chosen.
         */
        void syllabusChange(int num);
    }

    /**
     * 设置课程安排点击回调
     *
     * @param syllabusChangeListener 回调
     */
    public static void setSyllabusChangeListener(SyllabusChangeListener syllabusChangeListener) {
        // Replaces any earlier listener for every instance; passing null stops the notifications.
        CourseDetailsPageAty.syllabusChangeListener = syllabusChangeListener;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The title bar is hidden in landscape and shown again in portrait. This callback only
        // runs when the activity handles orientation changes itself.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player use the back press first, for example to leave full screen. The activity
        // closes only when the player did not consume it, and unlike leftMenu no result is set.
        if (jcVideoPlayerStandard != null && JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    // 课程章节目录点击播放
    @Override
    public void playViedo(String path, String knowledgeName) {

        // Same steps as the broadcast receiver, but called directly with a path from the syllabus
        // tree; this path is not checked for being empty.
        if (mPlayerMaskLayer.getVisibility() == View.VISIBLE) {
            mPlayerMaskLayer.setVisibility(View.GONE);
        }
        jcVideoPlayerStandard.setUp(path, 1, knowledgeName);
        ImageLoader.getInstance().displayImage(courseModel == null ? "" : courseModel.getCoverUrl(), jcVideoPlayerStandard.thumbImageView, mOptions);
        jcVideoPlayerStandard.startButton.performClick();
    }

    /**
     * Receives the syllabus fragment's report on whether the course is added. The button text set
     * here is what onClick tests.
     */
    private class CourseIfAddedUpdateCallback implements CourseDetailTreeViewFragmentV6.IOnCallbackListener {

        @Override
        public void onUpdateIfCourseAdded(int isAdded) {
            // isAdded 0 means the course is added; any other value is treated as not added.
            if (isAdded == 0) { // 已添加
                mAddCourseOrGoStudyTxtView.setText("去学习");
                mAddCourseOrGoStudyTxtView.
                        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tostudy), null, null, null);
            } else { // 未添加
                mAddCourseOrGoStudyTxtView.setText("添加课程");
                mAddCourseOrGoStudyTxtView.
                        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.choose_course_detail_syllabus_add), null, null, null);

            }
        }

        @Override
        public void onSetAccountId(long accountId) {
            // Account id from the fragment; a later successful add-course reply overwrites it.
            setAccountId(accountId);
        }

    }


    /**
     * Account id put into the study-screen Intent; it stays 0 until the fragment or an add-course
     * reply sets it.
     */
    private long mAccountId;

    public long getAccountId() {
        return mAccountId;
    }

    public void setAccountId(long mAccountId) {
        this.mAccountId = mAccountId;
    }
}
