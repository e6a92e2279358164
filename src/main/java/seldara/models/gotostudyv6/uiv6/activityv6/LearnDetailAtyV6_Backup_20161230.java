/*
 * Abstract course-detail screen that hands business logic to LearnDetailPresenterV6 and acts as
 * that presenter's view. onCreate sets up the window and layout, then creates the presenter,
 * passes it the intent, lets the subclass build its adapter, finds the views and asks the
 * presenter for the course detail data. Network requests that the presenter starts go through the
 * base class's sendRequest. Their results come back through onResponseSucceed or onResponseFailed
 * and are passed straight to the presenter. Media playback first checks the network type and the
 * saved Wi-Fi-only setting before the video player is set up.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.ui.views.MP3Player;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.gotostudyv6.uiv6.dialogv6.LearnProgressDialogV6;
import seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6.CourseDetailExpandableViewFragmentV6;
import seldara.models.gotostudyv6.uiv6.fragmentv6.coursedetailv6.CourseDetailTreeViewFragmentV6;
import seldara.models.gotostudyv6.uiv6.playerv6.CCJCVideoPlayer;
import seldara.models.gotostudyv6.uiv6.presenterv6.LearnDetailPresenterV6;
import seldara.models.gotostudyv6.uiv6.viewv6.ILearnDetailViewV6;

public abstract class LearnDetailAtyV6_Backup_20161230 extends BaseLearnDetailAtyV6
        implements ILearnDetailViewV6, View.OnClickListener {
    protected LinearLayout mRootLlt;
    protected RecyclerView mCourseDetailRecyclerView;
    protected CCJCVideoPlayer mJCPlayer;
    protected MP3Player mAudioPlayer;
    protected TextView mPlayerAreaDefaultMask;//视频区域默认图标
    protected ImageView mGobackImgView;
    protected TextView mTitleContentTxtView;
    protected ImageView mLearnProgressImgView;
    /**
     * Shows the same drawable while loading, for an empty URI and on failure. Images are cached in
     * memory and on disk, and RGB_565 uses two bytes per pixel instead of four.
     */
    protected DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.overduecourses)
            .showImageForEmptyUri(R.drawable.overduecourses)
            .showImageOnFail(R.drawable.overduecourses)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();//加载图片的选项
    protected Handler mHandler = new Handler();
    protected int mIsContaineTask;
    /**
     * Both TYPE_ constants have SHOW_TYPE_ aliases, so 0 means the flat list page and 1 means the
     * multi-level tree page.
     */
    public static final int TYPE_LIST_ADAPTER = 0;//列表类型适配器效果
    public static final int TYPE_TREE_ADAPTER = 1;//多级树形控件列表类型适配器效果
    public final int SHOW_TYPE_LIST_PAGE = TYPE_LIST_ADAPTER;//列表形式显示详情列表
    public final int SHOW_TYPE_TREE_PAGE = TYPE_TREE_ADAPTER;//树形显示详情列表
    /**
     * Stays -1 until a type is chosen, which matches neither adapter constant.
     */
    protected int mAdapterType = -1;//课程详情适配器类型--用于区分使用列表适配器和多级关系适配器
    protected CourseDetailExpandableViewFragmentV6 mFirstLevelFragment;//一级分页的Fragment
    protected CourseDetailTreeViewFragmentV6 mSecondLevelFragment;//二级分页的Fragment
    private String TAG = "LearnDetailAtyV6";//获得标签
    protected LearnDetailPresenterV6 mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //调整键盘显示形式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        applyTransparentStyle();
        setContentView(getLayoutResId());
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));

        // The presenter must exist first, because initIntentParams and onReqCourseDetailData call
        // through mPresenter.
        initPresenter();//初始化业务处理层persenter
        initIntentParams();//初始化数据
        // The subclass's initAdapter runs before initViews, so it must not rely on the view fields
        // found there.
        initAdapter();//初始化适配器
        initViews();//初始化控件
        initDownloadWatcher();//初始化监控课程下载
        onReqCourseDetailData();//请求课程详情列表数据

    }

    private int getLayoutResId() {
        return R.layout.layout_aty_learndetail_v6_can_outside_layout_window;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LearnDetailPresenterV6(this, this);
    }

    @Override
    public void initIntentParams() {
        Intent intent = getIntent();
        mPresenter.initIntentParams(intent);
    }


    /**
     * 具体子类需实现初始化相应的adapter
     */
    public abstract void initAdapter();


    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        // One try covers every lookup, so an exception here leaves every later field null and only
        // logs the error.
        try {
            mRootLlt = (LinearLayout) findViewById(R.id.rootLlt);
            mGobackImgView = (ImageView) findViewById(R.id.gobackImgView);
            mGobackImgView.setOnClickListener(this);
            mTitleContentTxtView = (TextView) findViewById(R.id.courseTitleTxtView);
            mLearnProgressImgView = (ImageView) findViewById(R.id.learnProgressImgView);
            mLearnProgressImgView.setOnClickListener(this);
            //播放器容器
            mJCPlayer = (CCJCVideoPlayer) findViewById(R.id.jcVideoPlayer);
            mAudioPlayer = (MP3Player) findViewById(R.id.audioPlayer);
            mPlayerAreaDefaultMask = (TextView) findViewById(R.id.playerAreaMaskImgView);
            //列表控件
            mCourseDetailRecyclerView = (RecyclerView) findViewById(R.id.courseDetailRecyclerView);
            mCourseDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } catch (Exception e) {
            Log.e(TAG, "------initViews---初始化视图出错------");
        }

    }


    @Override
    public void initDownloadWatcher() {
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        try {
            // Views are matched by identity, so only the back and progress views react; other
            // views registered with this listener are ignored.
            if (v == mGobackImgView) finish();
            else if (v == mLearnProgressImgView) onReqCourseLearnProgress();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowLoadingView() {
        setHideRequestDialog(false);
        Log.e(TAG, "------onShowLoadingView------");
    }

    @Override
    public void onDismissLoadingView() {
        Log.e(TAG, "------onDismissLoadingView------");
    }

    @Override
    public void onShowLearnProgressDialog(int sumCount, int learnCount, int learnProgress) {
        try {
            LearnProgressDialogV6 dialog = new LearnProgressDialogV6();
            dialog.setLearnProgress(learnProgress);
            dialog.setLearnedCount(learnCount);
            // The not-learned count is derived from the totals: with 10 items and 4 learned, the
            // dialog shows 6 not learned.
            dialog.setNotLearnedCount(sumCount - learnCount);
            dialog.show(getFragmentManager(), "Dialog-LearnProgress");
        } catch (Exception e) {
            Log.e(TAG, "------onShowLearnProgressDialog---显示学习进度对话框失败------", e);
        }
    }


    @Override
    public void onPlayPdf(long webId, long parentId, String voucherPath, String voucherName) {
        Log.e(TAG, "------onPlayPdf---resourcePath=" + voucherPath + "------");
    }

    @Override
    public void onUnknownLeafClicked() {
        Log.e(TAG, "------onUnknownLeafClicked------");

    }

    /**
     * 请求课程详情数据
     */
    @Override
    public void onReqCourseDetailData() {
        try {
            mPresenter.onReqCourseDetailData();
        } catch (Exception e) {
            Log.e(TAG, "------onReqCourseDetailData---发起课程详情数据请求失败------");
        }
    }

    /**
     * 请求课程学习进度
     */
    private void onReqCourseLearnProgress() {
        try {
            mPresenter.onShowCourseLearnProgress();
        } catch (Exception e) {
            Log.e(TAG, "------onReqCourseLearnProgress---请求课程学习进度数据失败------");
            e.printStackTrace();
        }
    }

//************************************************************************************************P层调活动中实现的方法********************

    /**
     * 发起网络请求
     * 调用基类中的sendRequest(RequestWrapper requestWrapper,ResponseWrapper responseWrapper)方法
     *
     * @param requestWrapper
     * @param responseWrapper
     */
    @Override
    public void onSendNetRequest(RequestWrapper requestWrapper, ResponseWrapper responseWrapper) {
        try {
            // sendRequest belongs to the base activity, and its results come back through
            // onResponseSucceed or onResponseFailed below.
            sendRequest(requestWrapper, responseWrapper);
        } catch (Exception e) {
            Log.e(TAG, "------onSendNetRequest---发起网络请求失败------");
        }
    }

    /**
     * 数据请求成功--调用P层处理相应的数据
     *
     * @param requestModel
     * @param responseModel
     * @param isCache
     */
    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean isCache) {
        try {
            // Exceptions thrown while the presenter processes the response are caught here and
            // only logged, so the screen keeps running.
            mPresenter.onResponseSucceed(requestModel, responseModel, isCache);
        } catch (Exception e) {
            Log.e(TAG, "------onResponseSucceed---数据请求成功，但解析失败------");

        }

    }

    /**
     * 数据请求失败--调用P层处理相应的数据
     *
     * @param requestModel
     * @param accessResult
     */
    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        try {
            mPresenter.onResponseFailed(requestModel, accessResult);
        } catch (Exception e) {
            Log.e(TAG, "------onResponseFailed---数据请求失败，但解析失败------");

        }
    }

//************************************************************************************************辅助方法********************

    /**
     * 初始化加载不同类型的课程详情页面Fragment
     */
    private void initPagerFragments() {
        // Each fragment is created only if it is still null, so repeated calls keep the existing
        // instances.
        try {
            if (mFirstLevelFragment == null)
                mFirstLevelFragment = new CourseDetailExpandableViewFragmentV6();
            if (mSecondLevelFragment == null)
                mSecondLevelFragment = new CourseDetailTreeViewFragmentV6();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放指定课程
     * mediaUrl--播放地址
     * mediaType--媒体类型
     * thumbUrl--默认封面
     */
    public void onTryToPlayMultiMedia(String mediaUrl, String mediaType, String thumbUrl) {
        try {
            // A network type of "unknown" is treated as no connection: the user gets a toast and
            // nothing plays.
            if (NetworkUtil.getNetWorkType(this).equals("unknown")) {
                ToastManager.show(this, "网络异常,请检查网络设置");
            } else {
                boolean is_only_wifi = isOnlyWifi();
                // With the setting unset, isOnlyWifi returns true, so on a mobile connection the
                // request goes to onShowPlayMultiMediaWithoutWifi instead of the player.
                if (is_only_wifi && !NetworkUtil.getNetWorkType(this).equals("wifi")) {
                    onShowPlayMultiMediaWithoutWifi(mediaUrl, mediaType, thumbUrl);
                } else {
                    onPlayMultiMedia(mediaUrl, mediaType, thumbUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 非wifi且仅允许wifi播放时调用
     */
    private void onShowPlayMultiMediaWithoutWifi(String mediaUrl, String mediaType, String thumbUrl) {
    }

    /**
     * 调用播放器播放多媒体
     *
     * @param mediaUrl  多媒体地址
     * @param mediaType 多媒体类别
     * @param thumbUrl  默认封面
     */
    private void onPlayMultiMedia(String mediaUrl, String mediaType, String thumbUrl) {
        try {
            // Only the "video" type reaches the player. A null mediaType throws here, and the
            // catch below only prints the exception.
            if (mediaType.equals("video")) {
                Log.e(TAG, "视频-mediaUrl=" + mediaUrl);
                onTryToPlayVideo(mediaUrl, thumbUrl);
            } else if (mediaType.equals("audio")) {
                Log.e(TAG, "音频-mediaUrl=" + mediaUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 尝试播放视频
     *
     * @param mediaUrl
     * @param thumbUrl
     */
    private void onTryToPlayVideo(String mediaUrl, String thumbUrl) {
        try {
            // The cover is loaded into the player's thumbnail view with mOptions, so the
            // placeholder drawable appears while it loads or if it fails.
            ImageLoader.getInstance().displayImage(thumbUrl, mJCPlayer.thumbImageView, mOptions);
            //设置播放地址和播放标题
            mJCPlayer.setUp(mediaUrl, 0, "测试视频标题");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the "sp_key_only_wifi" flag from the "sp_settings" preferences and defaults to true
     * when the flag has never been saved. Being static, it can be called without an activity
     * instance.
     */
    public static boolean isOnlyWifi() {
        SharedPrefUtil mSpu = SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", 0);
        return mSpu.getBool("sp_key_only_wifi", true);
    }

    @Override
    public void notifyViewToUpdateCourseDetailView(int adapterType, List<BaseResponseModelV6> baseResponseModelV6List) {
    }
}
