/*
 * Shows a dialog with a grid of share platforms and a cancel label, and turns a tapped grid cell
 * into a OnekeyShare request for the bound course. The grid position picks the platform name;
 * showShare then builds the share with a fixed title and site, the course cover image, a result
 * callback that shows toasts, and a customize callback that receives the course. The course has to
 * be bound with setCourseData before any cell is tapped, because showShare reads it.
 */
package seldara.models.choosecourse.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.taltaren.R;

import java.util.HashMap;

import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.adapter.ShareDialogAdapter;
import seldara.models.onekeyshare.ShareContentCustomizeDemo;

/**
 * 课程分享:ShareDialog
 */
public class ShareDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener{
    //定义view
    private View view;
    //取消按钮
    private TextView txtCancel;
    //分享的平台信息
    private GridView gidView;
    //课程数据类
    private RespCourseModel courseModel;

    /**
     * The layout is inflated and its views are looked up here, before onCreate runs, so that
     * onCreate only has to install the view that already exists. Of the three constructors, only
     * this one does that work.
     */
    public ShareDialog(Context context) {
        super(context);
        view = View.inflate(context, R.layout.aty_share_dialog,null);
        gidView = (GridView) view.findViewById(R.id.gridView);
        txtCancel = (TextView) view.findViewById(R.id.txt_cancel_share);
        txtCancel.setOnClickListener(this);
    }

    protected ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid adapter and item listener are attached after the content view is set. A tap on
        // a grid cell therefore goes to onItemClick on this dialog.
        setContentView(view);
        gidView.setAdapter(new ShareDialogAdapter(getContext()));
        gidView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel label is the only view registered with this listener. Any other id falls
        // through without doing anything.
        switch (v.getId()){
            case R.id.txt_cancel_share://取消分享
                dismiss();
                break;
        }
    }


    /**
     * 数据绑定
     */
    public void setCourseData(RespCourseModel courseModel) {
        // showShare reads this field directly, both for the cover URL and for the customize
        // callback, so it must be set before a cell is tapped.
        this.courseModel = courseModel;
    }

    /**
     * 点击分享平台
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 5 map to short message, email, WeChat friends, WeChat Moments, Sina Weibo
        // and QZone. Any other position starts no share. Every mapped case passes true, so the
        // edit page is always shown.
        switch (position) {
            case 0:
                showShare(getContext(), ShortMessage.NAME, true);
                break;
            case 1:
                showShare(getContext(), Email.NAME, true);
                break;
            case 2:
                showShare(getContext(), Wechat.NAME, true);
                break;
            case 3:
                showShare(getContext(), WechatMoments.NAME, true);
                break;
            case 4:
                showShare(getContext(), SinaWeibo.NAME, true);
                break;
            case 5:
                showShare(getContext(), QZone.NAME, true);
                break;
        }
        // The dialog closes whether or not a platform matched. The share flow itself runs on the
        // context that was passed to showShare.
        dismiss();
    }
    public void showShare(final Context context, String platform, boolean showEditPage) {
        final OnekeyShare oks = new OnekeyShare();
        // showEditPage为true时显示编辑界面，否则静默分享
        oks.setSilent(!showEditPage);
        // When the platform is null, setPlatform is skipped and OnekeyShare keeps its own default.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //标题 所有平台都会使用到的标题字段
        oks.setTitle("启明书院");

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //课程封面图
        oks.setImageUrl(courseModel.getCoverUrl());
        //site是分享此内容的网站名称，仅在Qzone使用
        oks.setSite("启明书院");

        // The callback captures the context passed to showShare and reports each outcome as a
        // toast.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // 分享失败后的处理
                ToastManager.show(context,"分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                // 分享完成后的处理
                ToastManager.show(context,"分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 取消分享后的处理
                ToastManager.show(context,"取消分享");

            }
        });

        // The customizer gets the same course and context, so it can adjust the content for each
        // platform.
        ShareContentCustomizeDemo demo = new ShareContentCustomizeDemo();
        demo.setCourseData(courseModel, context);
        oks.setShareContentCustomizeCallback(demo);

        // 带编辑界面的图文分享
        oks.show(context);

    }
}
