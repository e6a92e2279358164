/*
 * Builds and shows a full-screen popup at the bottom of the window with camera, album and cancel
 * choices. The camera and album choices launch a capture or a pick through MiscUtil with the
 * caller's Uri and request codes, and then close the popup. The shared instance is created lazily
 * and holds no state: each call inflates a new view and PopupWindow. Every exit path ends in the
 * same dismiss, which checks for null and for a popup that is not showing.
 */
package seldara.models.mypersonalcenter.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.taltaren.R;

import seldara.models.mypersonalcenter.ui.utils.MiscUtil;

/**
 * 修改背景图时展示拍照和相册选择的PopuWindow
 */

public class ShowUoloadingPopu {

    private static ShowUoloadingPopu mShowUoloadingPopu;

    public static ShowUoloadingPopu getInPopu() {
        if (mShowUoloadingPopu == null) {
            mShowUoloadingPopu = new ShowUoloadingPopu();
        }
        return mShowUoloadingPopu;
    }

    private ShowUoloadingPopu() {

    }

    /**
     * A flag of 1 selects MiscUtil's fragment variants, and any other value selects the activity
     * ones. The activity is needed in both cases, to inflate the layout and as the anchor window.
     */
    public void showUoloadingPopu(final int startFragmentOrActivity, final Fragment fragment, final Activity activity, final Uri imageUri, final int PHOTO_REQUEST_GALLERY, final int PHOTO_REQUEST_CAREMA, final int SELECTPCI) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.my_bg_popu, null);
        ImageView mCameraTv = (ImageView) inflate.findViewById(R.id.mybg_camera_tv);
        ImageView mAlbumTv = (ImageView) inflate.findViewById(R.id.mybg_album_tv);
        ImageView mCancelTv = (ImageView) inflate.findViewById(R.id.mybg_cancel_tv);
        // The popup fills the whole window and, being focusable, takes key and touch input while
        // it is shown.
        final PopupWindow myBgPopuwindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mCameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startFragmentOrActivity == 1) {
                    MiscUtil.cameraFragment(fragment, activity, imageUri, PHOTO_REQUEST_CAREMA, SELECTPCI);
                } else {
                    MiscUtil.camera(activity, imageUri, PHOTO_REQUEST_CAREMA, SELECTPCI);
                }
                disMissPopu(myBgPopuwindow);
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPopu(myBgPopuwindow);
            }
        });
        mAlbumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startFragmentOrActivity == 1) {
                    MiscUtil.galleryFragment(fragment, activity, imageUri, PHOTO_REQUEST_GALLERY, SELECTPCI);
                } else {
                    MiscUtil.gallery(activity, imageUri, PHOTO_REQUEST_GALLERY, SELECTPCI);
                }
                disMissPopu(myBgPopuwindow);
            }
        });
        myBgPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Calling disMissPopu from the dismiss callback relies on its isShowing check,
                // which keeps it from calling dismiss a second time.
                disMissPopu(myBgPopuwindow);
            }
        });
        //创建一个空的背景
        myBgPopuwindow.setBackgroundDrawable(new BitmapDrawable());
        //设置显示的位置
        myBgPopuwindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //设置动画
        myBgPopuwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //点击外部可关闭
        myBgPopuwindow.setOutsideTouchable(true);
        // update applies the animation and touch settings made after showAtLocation to the popup
        // that is already on screen.
        myBgPopuwindow.update();
        myBgPopuwindow.setTouchable(true);
    }

    /**
     * Tolerates a null or already hidden popup, so the several dismiss paths can overlap.
     */
    private void disMissPopu(PopupWindow myBgPopuwindow) {
        if (myBgPopuwindow != null && myBgPopuwindow.isShowing()) {
            myBgPopuwindow.dismiss();
        }
    }

}
