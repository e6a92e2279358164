/*
 * Tests the settings page that the old main screen opens from its drawer. The Wi-Fi-only toggle
 * writes the sp_key_only_wifi preference, which SettingFragment.isOnlyWifi and a newly opened page
 * both read back. The about and feedback rows start their activities, and clearing the cache
 * deletes files under the app's cache directory and resets the size label. The update check either
 * shows the prompt that SettingsScreensTest.offered recognises or, with no network, refuses before
 * sending any request.
 */
package seldara.models.setting.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import seldara.bases.MainApplication;
import seldara.bases.activities.MainActivity;
import seldara.models.setting.ui.activity.AboutUsActivity;
import seldara.models.setting.ui.activity.FeedBackActivity;
import seldara.models.setting.ui.activity.SettingsScreensTest;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The settings page of the old main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingPageTest {
    /**
     * Kept to check which requests reached the server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the old main screen with 设置 chosen at the foot of its drawer */
    private static MainActivity openSettings() {
        // Each call launches a new main screen, so a second call shows the stored toggle state
        // instead of the first screen's view.
        MainActivity main = Screens.launch(MainActivity.class);
        main.openDrawer();
        main.findViewById(R.id.lLyt_setting_new).performClick();
        Screens.passTime(20);
        return main;
    }

    @Test
    public void theWifiToggleIsStoredAndTheRowsOpenTheirScreens() {
        MainActivity main = openSettings();
        ToggleButton down = main.findViewById(R.id.tg_wifi_down);
        // the app starts with Wi-Fi only on
        assertTrue(down.isChecked());
        // One click turns the toggle off and stores false at once; the default of true passed to
        // getBoolean means a missing write would fail the check.
        down.performClick();
        assertFalse(MainApplication.getInstance().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getBoolean("sp_key_only_wifi", true));
        assertFalse(SettingFragment.isOnlyWifi());
        // A second main screen reads the stored value back into its own toggle.
        assertFalse(((ToggleButton) openSettings().findViewById(R.id.tg_wifi_down)).isChecked());

        Object[][] rows = {{R.id.rl_about_us, AboutUsActivity.class}, {R.id.rl_feedback, FeedBackActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            Screens.passTime(20);
            // Only the target class of the started intent is compared; the screens themselves are
            // never built.
            Intent sent = Screens.nextStarted(main);
            assertEquals(((Class<?>) row[1]).getName(), sent.getComponent().getClassName());
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndItsLabel() throws IOException {
        Context app = MainApplication.getInstance();
        // A file of 2 × 1024 bytes inside a subfolder of the cache directory, shown as 2.0KB
        // below, so the size must include files in nested folders.
        File cached = new File(app.getCacheDir(), "pictures/b.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2 * 1024]);
        }
        MainActivity main = openSettings();
        TextView size = main.findViewById(R.id.tv_crash_size);
        assertEquals("2.0KB", size.getText().toString());

        main.findViewById(R.id.rl_clear_crash).performClick();
        Screens.passTime(20);
        // Clearing needs confirmation, given here by the positive button of the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_simple_dialog_positive).performClick();
        Screens.passTime(20);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads 0B and the nested file is gone.
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void theUpdateCheckOffersTheServersNewerRelease() {
        MainActivity main = openSettings();
        main.findViewById(R.id.rl_check_update).performClick();
        assertEquals("应用可以更新版本",
                ((TextView) SettingsScreensTest.offered(main).findViewById(R.id.versions_txt)).getText().toString());
    }

    @Test
    public void theUpdateCheckAsksTheServerOnlyWithANetwork() {
        MainActivity main = openSettings();
        // Dropping the active network makes the check stop before any request, shown by the toast
        // and by version.do being absent from the server's log.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.rl_check_update).performClick();
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("version.do"));
    }
}
