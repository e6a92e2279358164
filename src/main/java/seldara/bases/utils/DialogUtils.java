/*
 * Builds and shows styled confirmation and explanation dialogs from custom layouts with the
 * MaterialDialogs library, each with a transparent window background. The three showNormalDialog
 * overloads inflate the same confirm/cancel layout. Each hides the title when it is empty and
 * keeps the layout's own button text when a label is empty. Each also wraps the caller's listeners
 * so a button runs its listener, if any, and then dismisses the dialog. showEasyDialog passes an
 * empty title and empty labels to the one-listener overload, and showExplainDialog fills a
 * single-button layout whose button only dismisses. None of the methods returns the dialog, so
 * callers react only through the listeners.
 */
package seldara.bases.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.taltaren.R;

/**
 * 统一样式的dialog管理类
 */

public class DialogUtils {

    public static void showNormalDialog(final Context context, String title,
                                        String message, String btnOkLabel,
                                        String btnCancelLabel,
                                        final View.OnClickListener btnOkListener,
                                        final View.OnClickListener btnCancelListener) {

        // show() is the last call of the builder chain, so the dialog is already on screen when
        // its views are looked up and filled below.
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_ok_cancel, false).show();
        // Clearing the window background leaves only what the custom layout itself draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view ids come from two different R classes, and the layout must contain every one of
        // them. findViewById returns null for a missing id, and the calls below would then throw.
        final TextView tvTitle = (TextView) dialog.getCustomView().findViewById(com.xx.base.R.id.tvTitle);
        TextView tvMsg = (TextView) dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnOk = (Button) dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = (Button) dialog.getCustomView().findViewById(com.xx.base.R.id.btnCancel);
        // TextUtils.isEmpty is true for both null and "". GONE also frees the title's space, so
        // the message moves up.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(message);
        // A null or empty label leaves the button with the text set in the layout.
        if (!TextUtils.isEmpty(btnOkLabel))
            btnOk.setText(btnOkLabel);
        if (!TextUtils.isEmpty(btnCancelLabel))
            btnCancel.setText(btnCancelLabel);
        // The caller's listener runs before dismiss(), so it still sees the dialog showing; with a
        // null listener the button just closes the dialog.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnOkListener != null) {
                    btnOkListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnCancelListener != null) {
                    btnCancelListener.onClick(v);
                }
                dialog.dismiss();

            }
        });

    }

    /**
     * Same dialog as the first overload, except the message is left-aligned. When canceled is
     * true, only the buttons can close it: touches outside are ignored and the back key is
     * consumed.
     */
    public static void showNormalDialog(final Context context, String title,
                                        String message, String btnOkLabel,
                                        String btnCancelLabel,
                                        final View.OnClickListener btnOkListener,
                                        final View.OnClickListener btnCancelListener, boolean canceled) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_ok_cancel, false).show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (canceled) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for every back key event, down and up, keeps the dialog from
                    // running its default cancel; any other key returns false and is handled as
                    // usual.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        final TextView tvTitle = (TextView) dialog.getCustomView().findViewById(com.xx.base.R.id.tvTitle);
        TextView tvMsg = (TextView) dialog.getCustomView().findViewById(R.id.tvMessage);
        tvMsg.setGravity(Gravity.LEFT);
        Button btnOk = (Button) dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = (Button) dialog.getCustomView().findViewById(com.xx.base.R.id.btnCancel);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(message);
        if (!TextUtils.isEmpty(btnOkLabel))
            btnOk.setText(btnOkLabel);
        if (!TextUtils.isEmpty(btnCancelLabel))
            btnCancel.setText(btnCancelLabel);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnOkListener != null) {
                    btnOkListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnCancelListener != null) {
                    btnCancelListener.onClick(v);
                }
                dialog.dismiss();

            }
        });

    }

    /**
     * Variant without a cancel listener: the cancel button only dismisses.
     */
    public static void showNormalDialog(final Context context, String title,
                                        String message, String btnOkLabel,
                                        String btnCancelLabel,
                                        final View.OnClickListener btnOkListener) {

        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_ok_cancel, false).show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView tvTitle = (TextView) dialog.getCustomView().findViewById(com.xx.base.R.id.tvTitle);
        TextView tvMsg = (TextView) dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnOk = (Button) dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = (Button) dialog.getCustomView().findViewById(com.xx.base.R.id.btnCancel);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(message);
        if (!TextUtils.isEmpty(btnOkLabel))
            btnOk.setText(btnOkLabel);
        if (!TextUtils.isEmpty(btnCancelLabel))
            btnCancel.setText(btnCancelLabel);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnOkListener != null) {
                    btnOkListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Empty title and labels hide the title and keep both layout button labels. For example,
     * showEasyDialog(ctx, msg, l) shows just msg with the default buttons, and l runs on confirm.
     */
    public static void showEasyDialog(final Context context, String message,
                                      final View.OnClickListener btnOkListener) {

        showNormalDialog(context, "", message, "", "", btnOkListener);
    }


    /**
     * 只有一个关闭按钮的说明弹出框
     *
     * @param context 上下文
     * @param title   标题
     * @param content 内容
     */
    public static void showExplainDialog(final Context context, String title,
                                         String content) {

        // Uses a different one-button layout whose views have their own ids.
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_ok_normal, false).show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvContent = (TextView) dialog.getCustomView().findViewById(com.xx.base.R.id.tv_content);
        TextView tvTitle = (TextView) dialog.getCustomView().findViewById(com.xx.base.R.id.tv_title);
        Button btnCancel = (Button) dialog.getCustomView().findViewById(R.id.btn_cancel);
        tvContent.setText(content);
        // Unlike showNormalDialog, the title is set exactly as given and its visibility is never
        // changed.
        tvTitle.setText(title);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

}
