/*
 * Shows loading dialogs through one static AlertDialog slot shared by every DialogManager
 * instance, so showDialog(context, style) first dismisses whichever is open. showPrompt is
 * separate: it puts a given view in its own centred, fixed-size dialog that closes on a tap of the
 * view, the back key or an outside touch.
 */
package seldara.bases.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogManager {
    public static final int DIALOG_STYLE_UPLOAD = 1;//上传时加载框
    public static final int DIALOG_STYLE_LOADING = 0;//加载时加载框
    protected static AlertDialog dialog;

    public void showDialog(Context context, int style) {
        dismissDialog();
        if (style != DIALOG_STYLE_UPLOAD) {
            // Any style other than DIALOG_STYLE_UPLOAD, including unknown values, takes this first
            // message.
            dialog = new LoadingDialog(context, "扫描中");
        } else {
            dialog = new LoadingDialog(context, "加载中");
        }
        dialog.show();
    }

    public void showDialog(AlertDialog dialog) {
        // Replaces the shared slot without dismissing a dialog already held there.
        this.dialog = dialog;
        this.dialog.show();
    }

    public void dismissDialog() {
        // The slot is cleared only when its dialog was showing; a hidden dialog stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 点击弹出提示对话框
     */
    public static void showPrompt(Context context, View v, int width, int height) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        /** 点击弹出提示对话框 **/
        dialog.show();
        // Setting the content after show replaces the layout AlertDialog installs on first show.
        dialog.setContentView(v);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // Returning true consumes every key, so only back has an effect while the prompt
                // is open.
                return true;
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        View decorView = window.getDecorView();
        // With decor padding and margins zeroed, width and height size the content view directly.
        decorView.setPadding(0, 0, 0, 0);
        // 设置显示位置
        window.setGravity(Gravity.CENTER);
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

}
