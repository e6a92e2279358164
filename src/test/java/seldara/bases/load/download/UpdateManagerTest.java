/*
 * Runs UpdateManager's check from a launched FragmentMainActivity against the server's release
 * record for org 1001. A newer release shows a MaterialDialog offer. Its 更新 button calls the
 * Callback's startDown, which hands the download back to the same manager. The file is then saved
 * as wdk.apk under PATH_DOWNLOAD and reported with progress 100 and a success toast. The test then
 * lowers the stored versionCode to 1 and checks that a second check closes its own dialog and
 * offers nothing.
 */
package seldara.bases.load.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import seldara.bases.activities.FragmentMainActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The update check of another build: UpdateManager on the main screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the caller's callback: "更新" starts the download through the manager */
    private static class Callback extends FileDownloadCallback<File> {
        final UpdateManager manager;
        File saved;
        /**
         * Starts at -1 so an assertion of 100 proves onProgress was actually called.
         */
        int progress = -1;

        Callback(UpdateManager manager) {
            this.manager = manager;
        }

        @Override
        public void startDown(String url, String fileName, FileDownloadCallback<File> callback) {
            manager.download(url, fileName, callback);
        }

        @Override
        public void onDownLoadSuccess(File file) {
            saved = file;
        }

        @Override
        public void onDownLoadFail(Throwable e) {
            // Any download failure fails the test at once with the cause attached.
            throw new AssertionError(e);
        }

        @Override
        public void onProgress(int progress, int total) {
            this.progress = progress;
        }
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedAnUpToDateOneIsNot() throws Exception {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        // true is passed as the manager's second argument in both checks of this test.
        UpdateManager manager = new UpdateManager(main, true);
        Callback callback = new Callback(manager);
        manager.checkUpdate(callback);
        Wait.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The version file is fetched with POST; last() returns the most recent request for that
        // path.
        assertEquals("POST", server.last("android_app_last_version1001.json").method());
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 | 1. 新增线下证书上传与审核进度查看\n2. 考试交卷后立即显示成绩\n3. 修复部分机型视频播放卡顿 | 取消 | 更新 |",
                Screens.visibleText(offer.getCustomView()));

        Button update = offer.getCustomView().findViewById(R.id.btnConfirm);
        update.performClick();
        Wait.until("the download", () -> callback.saved != null);
        // The saved file must be exactly PATH_DOWNLOAD/wdk.apk, whatever name the server's file
        // has.
        File apk = new File(manager.PATH_DOWNLOAD, "wdk.apk");
        assertEquals(apk, callback.saved);
        // Byte-for-byte comparison with the test resource proves the whole file arrived, not just
        // a success callback.
        try (InputStream shipped = getClass().getClassLoader().getResourceAsStream("standin/files/updates/jgxt-1001-1.1.apk")) {
            assertArrayEquals(shipped.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        assertEquals(100, callback.progress);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());

        // the installed version is the latest one: the check ends with nothing offered
        server.store().find("orgReleases", "orgId", "1001").addProperty("versionCode", 1);
        new UpdateManager(main, true).checkUpdate(new Callback(manager));
        // The latest dialog right after the check starts is the checking dialog; if the same
        // dialog is still the latest after it closes, no offer was shown.
        Dialog checking = ShadowDialog.getLatestDialog();
        Wait.until("the check to end", () -> !checking.isShowing());
        assertSame(checking, ShadowDialog.getLatestDialog());
        // Two requests in all, one per check, so the second check did reach the server.
        assertEquals(2, server.received().stream().filter(r -> r.path().endsWith("version1001.json")).count());
    }
}
