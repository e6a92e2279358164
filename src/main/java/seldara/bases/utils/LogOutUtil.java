/*
 * Shows a non-cancellable logout dialog from a custom layout and keeps it in a static field so
 * dismissDialog can close it from anywhere. Confirming clears the account, finishes the collected
 * activities, broadcasts a finish action, starts the login screen and then ends the process.
 */
package seldara.bases.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.taltaren.R;
import com.taltaren.mvc.ActivityCollector;

import seldara.bases.activities.LoginAty;
import seldara.models.mypersonalcenter.ui.utils.CommonUtil;

public class LogOutUtil {
   public static AlertDialog dialog;
    public static void logOut(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
        // The custom layout is set on the window after show(), replacing the alert's default
        // content.
        dialog.getWindow().setContentView(R.layout.logout);
        dialog.getWindow().findViewById(R.id.id_simple_dialog_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.exitAccount();
                ActivityCollector.removeAllActivity();
                context.sendBroadcast(new Intent("com.taltaren.ACTION_FINISH_RIGHTNOW"));
                context.startActivity(new Intent(context, LoginAty.class));
                dialog.dismiss();

                System.exit(0);
            }
        });
        // Clearing the static field on every dismissal, including one from dismissDialog, keeps it
        // from holding a closed dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
    }

    public static void dismissDialog(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
            dialog=null;
        }
    }

}
