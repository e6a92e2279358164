/*
 * Shows a QR code image and five share rows; each row opens ShareSDK's one-key share for one
 * platform, with a fixed title, link and image. The back icon closes the screen. Clicks on all six
 * views go to one onClick, which maps the view id to a platform name.
 */
package seldara.models.mypersonalcenter.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import seldara.bases.activities.BaseAnimFragmentActivity;

/**
 * @description:app分享界面
 */
public class AppShareActivity extends BaseAnimFragmentActivity implements View.OnClickListener {
    private ImageView iv_left, imgViewErWeima;
    private LinearLayout rLyt_share_webchat, rLyt_share_webchat_friend, rLyt_share_weibo, rLyt_share_qq, rLyt_share_qqkongjian;// 微信好友，微信朋友圈，新浪微博，QQ好友，QQ空间
    /**
     * One static option set, shared by every instance: the same placeholder for loading, an empty
     * URI and a failure, caching in memory and on disk, and RGB_565, which uses 2 bytes per pixel
     * instead of 4 for ARGB_8888.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_normall)// 设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.icon_normall)// 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.icon_normall)// 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565).build();// 图片质量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_app_share);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        initView();
        initListener();
    }

    private void initView() {
        iv_left = (ImageView) findViewById(R.id.iv_left);
        imgViewErWeima = (ImageView) findViewById(R.id.imgErWeima);
        // The load is asynchronous; the placeholder shows until the QR code image arrives from the
        // URL in the string resource.
        ImageLoader.getInstance().displayImage(getResources().getString(R.string.URL_ERWEIMA), imgViewErWeima, mOptions);
        rLyt_share_webchat = (LinearLayout) findViewById(R.id.rLyt_share_webchat);
        rLyt_share_webchat_friend = (LinearLayout) findViewById(R.id.rLyt_share_webchat_friend);
        rLyt_share_weibo = (LinearLayout) findViewById(R.id.rLyt_share_weibo);
        rLyt_share_qq = (LinearLayout) findViewById(R.id.rLyt_share_qq);
        rLyt_share_qqkongjian = (LinearLayout) findViewById(R.id.rLyt_share_qqkongjian);
        ((TextView) findViewById(com.xx.base.R.id.tv_title)).setText("分享" + getResources().getString(R.string.wdk_app_name));
    }

    /**
     * @Description:初始化监听器
     */
    private void initListener() {
        // The activity itself handles clicks from all six views.
        rLyt_share_webchat.setOnClickListener(this);
        rLyt_share_webchat_friend.setOnClickListener(this);
        rLyt_share_weibo.setOnClickListener(this);
        rLyt_share_qq.setOnClickListener(this);
        rLyt_share_qqkongjian.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }

    /**
     * @Description:调用一键分享
     * @param platformToShare:要分享的平台名，例如微信为Wechat.NAME；为null时不指定平台
     * @param showEditPage:未使用
     */

    @SuppressWarnings("deprecation")
    public void showShare(String platformToShare, boolean showEditPage) {
        // The SDK is initialised on every share call, before the share object is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        // Silent mode is always set to true, whatever the caller passes.
        oks.setSilent(true);
        // 分享标题
        oks.setTitle("示例课堂,卓越的课程,非凡的提升!");
        // 标题链接
        oks.setTitleUrl("http://share.example/info.html?from=singlemessage&isappinstalled=0");
        // 分享链接
        oks.setUrl("http://share.example/info.html?from=singlemessage&isappinstalled=0");
        // 分享图片地址
        oks.setImageUrl("http://img.example/image/default/android_share.png");
        if (platformToShare != null) {
            // 指定分享平台
            oks.setPlatform(platformToShare);
        }
        // Opens the share using this activity as its context.
        oks.show(this);
    }

    @Override
    public void onClick(View v) {
        // Every share row passes true for showEditPage; only the platform name differs.
        switch (v.getId()) {
            case R.id.rLyt_share_webchat:// 微信好友
                showShare(Wechat.NAME, true);
                break;
            case R.id.rLyt_share_webchat_friend:// 微信朋友圈
                showShare(WechatMoments.NAME, true);
                break;
            case R.id.rLyt_share_weibo:// 新浪微博
                showShare(SinaWeibo.NAME, true);
                break;
            case R.id.rLyt_share_qq:// QQ好友
                showShare(QQ.NAME, true);
                break;
            case R.id.rLyt_share_qqkongjian:// QQ空间
                showShare(QZone.NAME, true);
                break;
            case R.id.iv_left:// 左侧按钮
                finish();
                break;
            default:
                break;
        }
    }

}
