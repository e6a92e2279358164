/*
 * Alert dialog that closes itself when ACTION_CLOSE_ALL_DIALOG is broadcast. show registers a
 * receiver once on the constructor's context and dismiss unregisters it, so each dialog listens
 * only while it is open.
 */
package seldara.bases.dialogs;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 可通过ACTION_CLOSE_ALL_DIALOG广播进行关闭的对话框基类
 */
public class BaseAlertDialog extends AlertDialog {

    public static final String ACTION_CLOSE_ALL_DIALOG = "com.solsato.education.ACTION_CLOSE_ALL_DIALOG";//发送广播关闭所有对话框

    private Context context;
    private BroadcastReceiver closeAllDialogReceiver;


    public BaseAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();

        // The null check keeps repeated show calls from registering a second receiver.
        if(closeAllDialogReceiver==null){
            closeAllDialogReceiver=new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Calls the overridden dismiss, which also unregisters this receiver.
                    dismiss();
                }
            };
            context.registerReceiver(closeAllDialogReceiver, new IntentFilter(ACTION_CLOSE_ALL_DIALOG));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if(closeAllDialogReceiver!=null){
            context.unregisterReceiver(closeAllDialogReceiver);
            // Clearing the field lets a later show register again and makes a second dismiss skip
            // unregistering, which would otherwise throw IllegalArgumentException.
            closeAllDialogReceiver=null;
        }
    }

}
