/*
 * Builds the settings screen: it shows the cache size, keeps the Wi-Fi-only download switch in
 * step with a shared preference, and sends each row tap to an action. onCreateView inflates the
 * layout, binds views in initViews, then loads state in initData, and it registers the fragment
 * with ApkUpdate. Clearing the cache goes through a SimpleDialogFragment confirmation, and only a
 * successful clean refreshes the size label. Checking for an update first tests connectivity. The
 * static isOnlyWifi lets other code read the same preference without a fragment instance.
 */
package seldara.models.setting.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.common.util.storage.SharedPrefUtil;
import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.activities.MainActivity;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.update.ApkUpdate;
import seldara.bases.utils.DataCleanManager;
import seldara.bases.utils.ToastManager;
import seldara.models.setting.ui.activity.AboutUsActivity;
import seldara.models.setting.ui.activity.FeedBackActivity;
import seldara.models.setting.ui.views.SimpleDialogFragment;

/**
 * <p/>
 * 类名：SettingFragment
 * 功能描述：设置
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ApkUpdate.CheckVersionNoUpdataListener {

    /**
     * Tappable rows; onClick tells them apart by view id, so each must have this fragment as its
     * click listener.
     */
    private RelativeLayout rl_clear_crash, rl_wifi_down, rl_check_update, rl_about_us, rl_feedback;
    private ToggleButton tg_wifi_down;
    private TextView tv_crash_size;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null parent means the root's own layout_ attributes are not applied when inflating.
        View rootView = inflater.inflate(R.layout.fragment_setting, null);

        // The menu button casts the host to MainActivity, so this fragment works only inside that
        // activity.
        rootView.findViewById(R.id.titleLayoutMenuBtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });
        // initViews must run first because initData writes into the fields it binds; initViews
        // shows the getAllCrashSize placeholder, which initData then replaces with the real size.
        initViews(rootView);
        initData();
        // Registering here lets ApkUpdate report the no-update result back to onNoUpdate.
        ApkUpdate.getInstance().setCheckVersionListener(this);
        return rootView;
    }

    /**
     * Reads the current cache size and restores the switch from the stored preference, which is
     * false when the key has never been saved.
     */
    private void initData() {
        /** 初始化缓存 */
        String sizeByCache = DataCleanManager.getAll();
        tv_crash_size.setText(sizeByCache);
        // 初始化是否在仅在wifi连接时下载
        tg_wifi_down.setChecked(isOnlyWifi());
    }

    private void initViews(View root) {
        // 清除缓存
        rl_clear_crash = (RelativeLayout) root.findViewById(R.id.rl_clear_crash);
        rl_clear_crash.setOnClickListener(this);
        // 仅在wifi连接时下载 RelativeLayout
        rl_wifi_down = (RelativeLayout) root.findViewById(R.id.rl_wifi_down);
        rl_wifi_down.setOnClickListener(this);
        rl_check_update = (RelativeLayout) root.findViewById(R.id.rl_check_update);
        rl_check_update.setOnClickListener(this);
        rl_about_us = (RelativeLayout) root.findViewById(R.id.rl_about_us);
        rl_about_us.setOnClickListener(this);
        rl_feedback = (RelativeLayout) root.findViewById(R.id.rl_feedback);
        rl_feedback.setOnClickListener(this);
        tv_crash_size = (TextView) root.findViewById(R.id.tv_crash_size);
        tv_crash_size.setText(getAllCrashSize());
        // 仅在wifi连接时下载
        tg_wifi_down = (ToggleButton) root.findViewById(R.id.tg_wifi_down);
        // The listener is attached before initData calls setChecked, so restoring a true value
        // fires onCheckedChanged and writes that same value back.
        tg_wifi_down.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear_crash:
                // 清除缓存
                showClearCrashDialog();
                break;
            // No action; only the ToggleButton itself changes the setting.
            case R.id.rl_wifi_down:
                break;
            case R.id.rl_check_update:
                // 检查版本
                checkUpdate();
                break;
            case R.id.rl_about_us:
                // 关于
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.rl_feedback:
                // 意见反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            default:
                break;
        }
    }

    /** 无需更新 **/
    @Override
    public void onNoUpdate() {
        // Runs when the version check started in showUpadatePop finds no newer build.
        ToastManager.show(getActivity(), "当前已是最新版本");
    }

    /** 检查更新 */
    private void checkUpdate() {
        showUpadatePop();
    }

    /** 显示已是最新版本Pop */
    private void showUpdateLastPop() {
        //弹出对话框
        SimpleDialogFragment simpleDialog = SimpleDialogFragment.newInstance(
                R.layout.pop_check_update_last, null, null, 0);
        simpleDialog.show(getChildFragmentManager(), SimpleDialogFragment.TAG);

    }

    /** 弹升级提示窗 */
    private void showUpadatePop() {

        // 当前网络状态下是否可进行更新
        boolean isCurrentStatus = !NetworkUtil.getNetWorkType(getActivity()).equals("unknown");

        //联网成功 检查版本
        if (isCurrentStatus) {
            // Any network type other than the "unknown" string counts as online; otherwise the
            // user only gets a network error toast.
            ApkUpdate.getInstance().checkVersions(getActivity(), "ApkUpdate_SeldaRaAndroid");
        } else {
            ToastManager.show(getActivity(), getString(R.string.NetworkError));
        }
    }

    /**
     * 提示框
     */
    private void showClearCrashDialog() {

        //弹出对话框
        SimpleDialogFragment simpleDialog = SimpleDialogFragment.newInstance(
                R.layout.pop_clear_crash, null, null, 0);

        // 弹出回调
        simpleDialog.setOnDialogPositiveClickListener(new SimpleDialogFragment.OnDialogPositiveClickListener() {

            // Runs after SimpleDialogFragment has already dismissed the dialog, so the dismiss
            // here is a second call on the same dialog.
            @Override
            public void dialogPositiveClick(Dialog dialog, View positiveButton) {
                clearCrash();
                dialog.dismiss();
            }
        });

        simpleDialog.show(getChildFragmentManager(), SimpleDialogFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the size every time the screen comes back. The guard skips the update when the
        // view has not been bound.
        if (tv_crash_size != null)
            tv_crash_size.setText(DataCleanManager.getAll());

    }

    /** 清除缓存 */
    private void clearCrash() {
        // When clean returns false, no toast appears and the label keeps its old size.
        if (DataCleanManager.clean()) {
            ToastManager.show(getActivity(), R.string.setting_cc_success);
            tv_crash_size.setText(DataCleanManager.getAll());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit writes synchronously to the same file and key that isOnlyWifi reads.
        SharedPrefUtil.getInstance(getActivity(), "sp_settings", 0).putBool("sp_key_only_wifi", isChecked).commit();
    }

    /** 获取网络设置 */
    public static boolean isOnlyWifi() {
        // Uses the application instance rather than an activity, so this can be called while no
        // fragment is attached.
        SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(MainApplication.getInstance(), "sp_settings", 0);
        return sharedPrefUtil.getBool("sp_key_only_wifi", false);
    }


    /**
     * Returns a fixed label that is only shown until initData, and later onResume, set the value
     * from DataCleanManager.
     */
    private String getAllCrashSize() {
        return "3MB";
    }
}
