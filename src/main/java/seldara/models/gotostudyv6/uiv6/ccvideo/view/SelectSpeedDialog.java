/*
 * Right-side dialog offering three playback speeds: 0.5, 1.0 and 1.5. The caller passes the speed
 * in use, which is highlighted, and a SelectSpeed callback. The layout and window size are built
 * in onCreate. Tapping an option reports that speed to the callback and closes the dialog.
 */
package seldara.models.gotostudyv6.uiv6.ccvideo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.taltaren.R;

import seldara.models.gotostudyv6.uiv6.ccvideo.inter.SelectSpeed;

/**
 * Des: 选择倍速控件
 */
public class SelectSpeedDialog extends Dialog {
    private final Context context;
    private final SelectSpeed selectSpeed;
    /**
     * Only read in init, to pick which option is drawn in orange.
     */
    private final float currentSpeed;

    public SelectSpeedDialog(Context context, float currentSpeed, SelectSpeed selectSpeed) {
        super(context, R.style.SetVideoDialog);//设置样式
        this.context = context;
        this.selectSpeed = selectSpeed;
        this.currentSpeed = currentSpeed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here rather than in the constructor, so the layout and window size are
        // applied when the dialog is first created for display.
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_speed, null);
        setContentView(dialogView);

        TextView tvOne = (TextView) dialogView.findViewById(R.id.tv_zero_point_five);
        TextView tvTwo = (TextView) dialogView.findViewById(R.id.tv_one_point_zero);
        TextView tvThree = (TextView) dialogView.findViewById(R.id.tv_one_point_five);

        // This is an exact float comparison, so a speed such as 1.25 or 2.0 matches none of the
        // three branches and no option is highlighted.
        if (currentSpeed == 0.5f) {
            tvOne.setTextColor(context.getResources().getColor(R.color.orange));
        } else if (currentSpeed == 1.0f) {
            tvTwo.setTextColor(context.getResources().getColor(R.color.orange));
        } else if (currentSpeed == 1.5f) {
            tvThree.setTextColor(context.getResources().getColor(R.color.orange));
        }

        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the tap does nothing at all, not even dismissing, so the
                // dialog stays open.
                if (selectSpeed != null) {
                    selectSpeed.selectedSpeed(0.5f);
                    dismiss();
                }
            }
        });

        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectSpeed != null) {
                    selectSpeed.selectedSpeed(1.0f);
                    dismiss();
                }
            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectSpeed != null) {
                    selectSpeed.selectedSpeed(1.5f);
                    dismiss();
                }
            }
        });

        // Window attributes are set after setContentView. For example, a screen 1080 pixels wide
        // and 1920 tall gives a 378 by 1920 window pinned to the right edge.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();//获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.35); //宽度为屏幕宽度的0.35
        lp.height = (int) (d.heightPixels * 1.0); //高度为屏幕高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.RIGHT);//设置在屏幕的右侧
    }
}
