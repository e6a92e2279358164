/*
 * Shows a confirm dialog with yes and no buttons that cannot be dismissed with back or by touching
 * outside. Either button sends its click to the static listener and then closes the dialog. The
 * layout is built in the constructor, so the buttons are wired before the dialog is ever shown.
 */
package seldara.bases.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.taltaren.R;

public class VersionStopUpDialog extends AlertDialog implements View.OnClickListener {

    private View view;
    /**
     * Static, so one listener is shared by every instance and stays until a click clears it or it
     * is replaced. Set it before the dialog is clicked.
     */
    private static VersionStopUpOnListener stopUpOnListener;
    private Context context;
    private Button okBtn;
    private Button cancelBtn;
    public VersionStopUpDialog(Context context) {
        super(context);
        this.context = context;
        // The view is inflated here, not in onCreate, so initView can find the buttons and
        // onCreate only needs to attach the view.
        view = View.inflate(context, R.layout.versions_stop_up_dialog_layout, null);
        initView();
        setCanceledOnTouchOutside(false); // 外部点击不取消
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

    }

    private void initView() {
        okBtn = (Button) view.findViewById(R.id.versions_up_stop_dialog_ok);
        cancelBtn = (Button) view.findViewById(R.id.versions_up_stop_dialog_cancel);

        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have this listener, so each click takes one branch and then always
        // dismisses.
        switch (v.getId()) {
            case R.id.versions_up_stop_dialog_ok:
                if (stopUpOnListener != null)
                    stopUpOnListener.onYesClick();
                break;
            case R.id.versions_up_stop_dialog_cancel:
                if (stopUpOnListener != null)
                    stopUpOnListener.onNoClick();
                break;



        }
        dismiss();
        // Because the listener is cleared on every click, setListener must be called again before
        // the next dialog is shown.
        stopUpOnListener = null;
    }


    public static void setListener(VersionStopUpOnListener listener) {
        stopUpOnListener = listener;
    }

    public interface VersionStopUpOnListener {
        /**
         * 确定
         */
        void onYesClick();

        /**
         * 取消
         */
        void onNoClick();


    }

}
