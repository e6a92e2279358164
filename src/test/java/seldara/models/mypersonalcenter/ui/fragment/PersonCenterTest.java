/*
 * Tests tab 3 of the main screen. signedIn() gives each test a clean process, the stored session
 * and a new StandInServer, and openTab() launches the main screen and picks the tab. The tests
 * check the name and credits shown and that each row starts its own activity. They also check that
 * the Wi-Fi toggles persist to the sp_settings preferences and to isOnlyWifi, and that clearing
 * the cache empties the cache directory and resets its size label.
 */
package seldara.models.mypersonalcenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.taltaren.R;
import com.taltaren.ac.livelist.LiveListActivity;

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
import seldara.bases.activities.FragmentMainActivity;
import seldara.models.downloadmanager.ui.activity.IDownLoadsAty;
import seldara.models.gostudy.ui.activity.MyCourseActivity;
import seldara.models.gostudy.ui.activity.MyExamActivity;
import seldara.models.mypersonalcenter.ui.activity.AnswerActivity;
import seldara.models.mypersonalcenter.ui.activity.CollectActivity;
import seldara.models.mypersonalcenter.ui.activity.MyNoteActivity;
import seldara.models.mypersonalcenter.ui.activity.MyWrongQuestionActivity;
import seldara.models.mypersonalcenter.ui.activity.PersonalInformationAty;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;
import seldara.models.setting.ui.activity.AboutUsActivity;
import seldara.models.setting.ui.activity.FeedBackActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The 我的 tab (tab 3): name, credits, the rows; the Wi-Fi-only toggle; clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** a fresh process and server data, zhangwei's session stored */
    public static StandInServer signedIn() throws IOException {
        // Clears process state first, then stores the session and starts the server, which is
        // returned for store() and last() checks.
        Statics.freshProcess();
        Session.signedIn("zhangwei", "tk-zhangwei");
        return StandInServer.start();
    }

    /** the main screen with its 我的 tab chosen */
    public static FragmentMainActivity openTab() {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        main.findViewById(R.id.btn_tab_bottom_person).performClick();
        Screens.passTime(20);
        return main;
    }

    private static String text(FragmentMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheUsersNameAndCreditsFromTheServer() {
        // The credits are set on the server's user record before the tab opens; the wait below
        // covers the asynchronous answer that carries them.
        server.store().find("users", "username", "zhangwei").addProperty("credits", "16.5");
        FragmentMainActivity main = openTab();

        assertEquals("zhangwei", text(main, R.id.txt_personal_name));
        Wait.until("the credits", () -> "16.5".equals(text(main, R.id.txt_credit)));
        // The credits request must carry the session token.
        assertEquals("tk-zhangwei", server.last("showCreditsCount.do").token());
    }

    @Test
    public void eachRowOpensItsScreen() {
        FragmentMainActivity main = openTab();
        // Each pair is a view id and the activity its click must start; two ids lead to
        // PersonalInformationAty.
        Object[][] rows = {{R.id.rl_user_study, MyCourseActivity.class}, {R.id.rl_user_live, LiveListActivity.class},
                {R.id.rl_user_exm, MyExamActivity.class}, {R.id.rLyt_download, IDownLoadsAty.class},
                {R.id.rLyt_note, MyNoteActivity.class}, {R.id.rLyt_error, MyWrongQuestionActivity.class},
                {R.id.rLyt_answer, AnswerActivity.class}, {R.id.tv_collect, CollectActivity.class},
                {R.id.llayout, PersonalInformationAty.class}, {R.id.img_head_pic, PersonalInformationAty.class},
                {R.id.iv_right, InformationActivity.class}, {R.id.rl_app_about, AboutUsActivity.class},
                {R.id.rl_app_fankui, FeedBackActivity.class}};
        for (Object[] row : rows) {
            // All rows are clicked on the same main screen, and each click's started intent is
            // read before the next click.
            main.findViewById((Integer) row[0]).performClick();
            Screens.passTime(20);
            Intent sent = Screens.nextStarted(main);
            assertEquals(((Class<?>) row[1]).getName(), sent.getComponent().getClassName());
        }
        // The share row shows a not-yet-open toast instead.
        main.findViewById(R.id.rl_app_share).performClick();
        assertEquals("此功能暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWifiOnlyTogglesAreStoredAndShownNextTime() {
        FragmentMainActivity main = openTab();
        ToggleButton down = main.findViewById(R.id.tg_wifi_down);
        // the app starts with Wi-Fi only on
        assertTrue(down.isChecked());

        // One click turns the toggle off and stores false under sp_key_only_wifi. The read
        // defaults to true, so the assert also fails when nothing was written.
        down.performClick();
        assertFalse(MainApplication.getInstance().getSharedPreferences("sp_settings", Context.MODE_PRIVATE)
                .getBoolean("sp_key_only_wifi", true));
        assertFalse(PersonCenterFragment.isOnlyWifi());
        // A second main screen reads the stored value back and shows the toggle off.
        FragmentMainActivity again = openTab();
        assertFalse(((ToggleButton) again.findViewById(R.id.tg_wifi_down)).isChecked());
        // the play toggle beside it stores the state it shows
        ToggleButton play = again.findViewById(R.id.tg_wifi_play);
        // isOnlyWifi reads true once the play toggle is switched on, even though the download
        // toggle was left off.
        play.performClick();
        assertTrue(play.isChecked());
        assertTrue(PersonCenterFragment.isOnlyWifi());
    }

    @Test
    public void clearingTheCacheEmptiesItAndItsLabel() throws IOException {
        Context app = MainApplication.getInstance();
        File cached = new File(app.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 = 3072 bytes, which the size label shows as 3.0KB.
            out.write(new byte[3 * 1024]);
        }
        FragmentMainActivity main = openTab();
        assertEquals("3.0KB", text(main, R.id.tv_crash_size));

        main.findViewById(R.id.rl_clear_crash).performClick();
        Screens.passTime(20);
        // Clearing asks first; the latest dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_simple_dialog_positive).performClick();
        Screens.passTime(20);

        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(main, R.id.tv_crash_size));
        // The cache directory remains but is empty, so the pictures folder made above is gone too.
        assertEquals(0, app.getCacheDir().listFiles().length);
    }
}
