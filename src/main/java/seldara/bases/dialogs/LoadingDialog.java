/*
 * Full-screen loading dialog whose four dot views light up one at a time. After onCreate, a pooled
 * background task posts an index every 300 ms, and the handler paints the dot at that index in the
 * highlight colour and the others in the base colour. dismiss clears isShow, which ends the
 * posting loop.
 */
package seldara.bases.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solsato.BaseFramework.libraries.common.util.ThreadPoolUtil;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends BaseAlertDialog {
    List<View> points = new ArrayList<>();
    private int pointIdx;
    private boolean isShow = true;
    private String msg;

    /**
     * Built with the no-looper Handler constructor, so it is bound to the thread that creates the
     * dialog, and repainting runs there, not on the pool thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            for (int i = 0; i < points.size(); i++) {
                View view = points.get(i);
                // Here msg is the Message, shadowing the text field; what carries the index from
                // getNewIndex.
                if (i != msg.what) {
                    view.setBackgroundColor(Color.parseColor("#FFDDDCDC"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FF2477AB"));
                }
            }
            return true;
        }
    });


    public LoadingDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        ButterKnife.bind(this);
        points.add(findViewById(R.id.loading_point_one));
        points.add(findViewById(R.id.loading_point_two));
        points.add(findViewById(R.id.loading_point_three));
        points.add(findViewById(R.id.loading_point_four));
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView loading_msg = (TextView) findViewById(R.id.loading_msg);
        loading_msg.setText(msg);
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs until dismiss clears isShow; an exception from sleeping or sending is
                // logged and the loop goes on.
                while (isShow) {
                    try {
                        Thread.sleep(300);
                        handler.sendEmptyMessage(getNewIndex());
                    } catch (Exception e) {
                        LogUtil.e(getClass().getSimpleName(), Log.getStackTraceString(e));
                    }
                }
            }
        });

    }

    private int getNewIndex() {
        // Yields 0, 1, 2, 3, 4 in turn before wrapping; at 4 no dot matches, so all four show the
        // base colour for one tick.
        if (pointIdx >= 5) {
            pointIdx = 0;
        }
        return pointIdx++;
    }

    @Override
    public void dismiss() {
        // Cleared before super.dismiss so the background loop stops at its next check.
        isShow = false;
        super.dismiss();
    }
}
