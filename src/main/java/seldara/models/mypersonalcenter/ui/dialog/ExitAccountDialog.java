/*
 * Shows a non-cancelable confirmation dialog with two buttons, reports the choice through an
 * optional OnOkOrCancelListener, and then closes itself. The layout is inflated and wired in the
 * constructor, but it is attached as content only in onCreate, when the dialog is first shown.
 */
package seldara.models.mypersonalcenter.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.taltaren.R;

public class ExitAccountDialog extends AlertDialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnOk;
    private View view;
    private OnOkOrCancelListener onOkOrCancelListener;

    public ExitAccountDialog(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.exitaccountdialog, null);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        // Being non-cancelable also means the back key is ignored, so only the two buttons close
        // the dialog.
        setCancelable(false); // 点击其他地方不会取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (onOkOrCancelListener != null) {
                    onOkOrCancelListener.cancel();
                }
                break;
            case R.id.btn_ok:
                if (onOkOrCancelListener != null) {
                    onOkOrCancelListener.ok();
                }
                break;
            default:
                break;
        }
        // Dismissal follows every click, after the callback, whether or not a listener is set.
        dismiss();
    }

    /**
     * With no listener set, either button just closes the dialog.
     */
    public void setOnOkOrCancelListener(OnOkOrCancelListener onOkOrCancelListener) {
        this.onOkOrCancelListener = onOkOrCancelListener;
    }

    public interface OnOkOrCancelListener {
        void ok();

        void cancel();
    }
}
