/*
 * Base for list screens that inflates a layout chosen by the subclass, attaches an empty-state
 * view to the pull-to-refresh list, and switches between the list and a no-network panel.
 * Subclasses supply the layout through setLayoutId and the retry action through repetRequest,
 * which the panel's reload button calls. A full-screen dialog helper keeps its instance in the
 * dialog field, so dismissDialog can close it when the content view is tapped and again from
 * onDestroy.
 */
package seldara.bases.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import seldara.bases.views.ListNoDataView;

public abstract class BaseListAnimActivity extends BaseAnimActivity {
    protected PullToRefreshListView pull_list;
    protected ListNoDataView noDataView;
    protected int layoutId;
    protected RelativeLayout rLytUnKnown;
    private Button btnUnknowReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutId must assign layoutId here, because setContentView reads it on the next line
        // and every findViewById below depends on that layout.
        setLayoutId();
        setContentView(layoutId);

        pull_list = (PullToRefreshListView) findViewById(R.id.pull_list);
        noDataView = new ListNoDataView(this);
        // Layouts without these views still work: each lookup is null-checked before use, both
        // here and in the visibility methods.
        if (pull_list != null) {
            pull_list.setEmptyView(noDataView);
        }
        // Fills the inherited loading overlay field, which showDialogView uses to show and hide
        // the request spinner.
        loading = (RelativeLayout) findViewById(R.id.loading);
        rLytUnKnown = (RelativeLayout) findViewById(R.id.rLyt_unknown);
        btnUnknowReload = (Button) findViewById(R.id.btn_unknow_reload);
        if (btnUnknowReload != null) {
            btnUnknowReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    repetRequest();
                }
            });
        }
    }

    public abstract void setLayoutId();

    public abstract void repetRequest();

    /**
     * 判断是否展示无网络
     */
    protected void isShowNetWorkUnKnown() {
        if (null != pull_list && null != rLytUnKnown) {
            boolean isUnkown = NetworkUtil.getNetWorkType(this).equals("unknown");
            ListAdapter lisAda = pull_list.getRefreshableView().getAdapter();
            // More than two adapter rows counts as having content. With two rows while offline the
            // no-network panel still appears, while three rows keep the list visible.
            boolean hasItem = lisAda != null && lisAda.getCount() > 2;
            if (isUnkown && !hasItem) {
                pull_list.setVisibility(View.GONE);
                rLytUnKnown.setVisibility(View.VISIBLE);
            } else {
                pull_list.setVisibility(View.VISIBLE);
                rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否展示无网络,不带缓存
     */
    protected void isShowNetWorkUnKnownNoCache() {
        if (null != pull_list && null != rLytUnKnown) {
            boolean isUnkown = NetworkUtil.getNetWorkType(this).equals("unknown");
            if (isUnkown) {
                pull_list.setVisibility(View.GONE);
                rLytUnKnown.setVisibility(View.VISIBLE);
            } else {
                pull_list.setVisibility(View.VISIBLE);
                rLytUnKnown.setVisibility(View.GONE);
            }
        }
    }

    protected AlertDialog dialog;

    /**
     * 全屏弹出视图
     */
    protected void showDialog(final View view) {
        // Each call puts a new instance in the dialog field, and a dialog already held there is
        // not dismissed first.
        dialog = new AlertDialog.Builder(this).create();
        view.setOnClickListener(v -> dismissDialog());
        // Android requires window features to be requested before the dialog is shown and its
        // content is set, so this call comes before show().
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);//无标题
        dialog.show();
        // Returning true consumes every key, so the back key only closes this dialog and other
        // keys do nothing.
        dialog.setOnKeyListener((dialogInterface,keyCode,event)->{
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            return true; // 返回true，即不会反应系统自带的按键
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setContentView(view);
        window.getDecorView().setBackgroundColor(
                ContextCompat.getColor(this, R.color.transparent_80));
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽,高
        lp.width = -1;
        lp.height = -1;
        window.setAttributes(lp);
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
