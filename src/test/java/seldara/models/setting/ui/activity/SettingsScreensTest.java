/*
 * Exercises about us, feedback and the update prompt against the server that
 * PersonCenterTest.signedIn starts. Several tests edit the stored release before any screen reads
 * it. About us and feedback are reached from rows on the 我的 tab, while the update prompt comes
 * either from the main screen's own check at launch or from about us. offered waits for the first
 * dialog on a screen and asserts that it is the update prompt. A release with a higher version
 * code than the app's is offered and one with an equal code is not, and a forced release can only
 * be taken or the app left. Checks that no prompt appears first wait for the request and then
 * sleep and run the looper, so that the reply has time to be handled.
 */
package seldara.models.setting.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.mypersonalcenter.ui.fragment.PersonCenterTest;
import standin.StandInServer;
import testsupport.NoExit;
import testsupport.Screens;
import testsupport.Wait;

/**
 * About us (version, the update the server offers, rating) and the update check the main screen
 * makes once it is up; feedback, from the 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Its store holds the app releases and the stored feedback that the tests read and change.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = PersonCenterTest.signedIn();
    }

    /**
     * Generic in the activity type so that each caller receives the class of the screen its row
     * opens.
     */
    private static <T extends Activity> T openFromTab(int row) {
        FragmentMainActivity main = PersonCenterTest.openTab();
        main.findViewById(row).performClick();
        Screens.passTime(20);
        return Screens.follow(Screens.nextStarted(main));
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the about page once it has read the server's update manifest */
    private AboutUsActivity openAboutUs() throws InterruptedException {
        AboutUsActivity about = openFromTab(R.id.rl_app_about);
        // The about page asks the server for channels.xml, and this wait ends as soon as that
        // request has arrived.
        Wait.until("the update manifest", () -> server.last("channels.xml") != null);
        // A request that has arrived does not mean its reply has been handled, so a short real
        // sleep and a looper run come before anything is read.
        Thread.sleep(300);
        Screens.passTime(20);
        return about;
    }

    @Test
    public void aboutUsShowsTheVersionAndTheUpdateTheServerOffers() throws InterruptedException {
        AboutUsActivity about = openAboutUs();
        assertEquals("v1.0", text(about, R.id.textView2));
        assertEquals("职工培训 for Android", text(about, R.id.textView_detail));
        // the server's release has version code 2, the app 1
        assertEquals("更新到最新版本", text(about, R.id.isUpdate_btn));
        // When an update is offered, tapping this button opens the update prompt on this screen.
        about.findViewById(R.id.isUpdate_btn).performClick();
        assertEquals("应用可以更新版本", text(offered(about).getWindow().getDecorView(), R.id.versions_txt));

        // The rating row starts a view intent for the URL_EVALUATE string.
        about.findViewById(R.id.comment_ll).performClick();
        Intent rate = Screens.nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(about.getString(R.string.URL_EVALUATE), rate.getDataString());
    }

    @Test
    public void aboutUsSaysUpToDateWhenTheServerHasThisVersion() throws InterruptedException {
        // The release is changed in the store before the page opens, so both checks see the same
        // version code as the app.
        JsonObject release = server.store().list("appReleases").get(0).getAsJsonObject();
        release.addProperty("versionCode", 1);
        release.addProperty("version", "1.0");
        AboutUsActivity about = openAboutUs();
        // The label can change only after the check's reply arrives, hence the wait.
        Wait.until("up to date", () -> "当前已是最新版本".equals(text(about, R.id.isUpdate_btn)));
        about.findViewById(R.id.isUpdate_btn).performClick();
        // the main screen's check and this one
        Wait.until("both checks", () -> server.received().stream().filter(r -> r.path().endsWith("version.do")).count() == 2);
        // Once both requests are answered and the looper has run, no dialog may have been shown at
        // all.
        Thread.sleep(300);
        Screens.passTime(20);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackIsStoredAndEmptyFeedbackRefused() {
        FeedBackActivity feedback = openFromTab(R.id.rl_app_fankui);
        // An empty box is refused on the device: a toast appears and no request reaches
        // feedback/add.do.
        feedback.findViewById(R.id.iv_feedback_commit).performClick();
        assertEquals("内容不允许为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("feedback/add.do"));

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("  希望增加离线考试  ");
        // The text is sent with spaces around it, and the store check below shows it saved
        // trimmed.
        feedback.findViewById(R.id.iv_feedback_commit).performClick();
        Wait.until("the answer", () -> !Screens.dialogsOn(feedback).isEmpty());
        Screens.passTime(20);
        Dialog answer = Screens.dialogsOn(feedback).get(0);
        assertEquals("提交成功，感谢您的反馈！", ((TextView) answer.findViewById(R.id.id_simple_dialog_title)).getText().toString());
        JsonObject stored = server.store().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加离线考试", stored.get("content").getAsString());
        assertEquals(1, stored.get("userId").getAsInt());

        // Closing the answer dialog also finishes the feedback screen.
        answer.findViewById(R.id.id_simple_dialog_cancel_x).performClick();
        Screens.passTime(20);
        assertTrue(feedback.isFinishing());
    }

    /** the update prompt the given screen shows */
    public static Dialog offered(Activity screen) {
        // Waits for any dialog and then requires the first one to carry the update prompt's title,
        // so a different dialog shown first fails here.
        Wait.until("the update prompt", () -> !Screens.dialogsOn(screen).isEmpty());
        Dialog dialog = Screens.dialogsOn(screen).get(0);
        assertEquals("更新提示", ((TextView) dialog.findViewById(R.id.versions_titel)).getText().toString());
        return dialog;
    }

    @Test
    public void theMainScreenOffersTheServersNewerRelease() {
        // Launching the main screen is enough to start the update check; no tap is needed.
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        Dialog dialog = offered(main);
        assertEquals("应用可以更新版本", text(dialog.getWindow().getDecorView(), R.id.versions_txt));
        assertEquals("忽略", text(dialog.getWindow().getDecorView(), R.id.versions_btn_more));

        dialog.findViewById(R.id.versions_btn_now).performClick();
        Intent download = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is built on the server's own port, so it points at the local server's
        // file endpoint.
        assertEquals("http://127.0.0.1:" + StandInServer.port() + "/app/file.do?id=7", download.getDataString());
        // The check sends systemType as a form field of its version.do request.
        assertEquals("1", server.last("version.do").field("systemType"));

        // The ignore button only closes the prompt.
        dialog.findViewById(R.id.versions_btn_more).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theMainScreenOffersNoOlderRelease() throws InterruptedException {
        // Version 0.9.1 with version code 1 is not newer than the app, so no prompt may appear.
        JsonObject release = server.store().list("appReleases").get(0).getAsJsonObject();
        release.addProperty("versionCode", 1);
        release.addProperty("version", "0.9.1");
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        Wait.until("the check", () -> server.last("version.do") != null);
        Thread.sleep(300);
        Screens.passTime(20);
        assertTrue(Screens.dialogsOn(main).isEmpty());
    }

    @Test
    public void aForcedUpdateCanOnlyBeTakenOrTheAppLeft() {
        JsonObject release = server.store().list("appReleases").get(0).getAsJsonObject();
        // With force set, the prompt shows the release's remark, cannot be cancelled, and its
        // second button leaves the app.
        release.addProperty("force", 1);
        Dialog dialog = offered(Screens.launch(FragmentMainActivity.class));
        assertEquals(release.get("remark").getAsString(), text(dialog.getWindow().getDecorView(), R.id.versions_txt));
        assertFalse(shadowOf(dialog).isCancelable());
        // NoExit turns the button's System.exit into an exception, so the test keeps running and
        // can report it.
        assertTrue(NoExit.exits(() -> dialog.findViewById(R.id.versions_btn_more).performClick()));
    }
}
