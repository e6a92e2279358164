/*
 * Robolectric tests that launch personal center screens against a test server with a signed-in
 * user. They check what each screen shows and what it passes to the sharing library. Each test
 * resets static state, starts a fresh server and stores a session, in that order, so the launched
 * screen finds all three ready.
 */
package seldara.models.mypersonalcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Sharing the app, opened with the plain intent of the 我的 tab's share row. */
@RunWith(RobolectricTestRunner.class)
public class AppShareTest {
    /**
     * Started again before every test; the share test checks that this server received the QR
     * request.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs first, so that static state left by an earlier test cannot carry into this one.
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    @Test
    public void theShareScreenShowsTheQrCodeAndItsRowsShareTheAppLink() {
        AppShareActivity screen = Screens.launch(AppShareActivity.class);
        ImageView qr = screen.findViewById(R.id.imgErWeima);
        // the server's code is a 13 x 13 picture; the placeholder shown meanwhile is larger
        Wait.until("the QR image", () -> ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 13);
        assertNotNull(server.last("app/share/qrcode.do"));
        assertEquals("分享职工培训 | [应用二维码] | 扫描二维码下载应用 | 分享到 | 微信好友 | 朋友圈 | 新浪微博 | QQ好友 | QQ空间 |",
                Screens.visibleText(screen.getWindow().getDecorView()).replace("[返回] | ", ""));

        // New entries are indexed from this count, so share calls recorded earlier do not affect
        // the checks.
        int before = OnekeyShare.shown().size();
        screen.findViewById(R.id.rLyt_share_webchat).performClick();
        // Lets the first click's work run before the second click is made.
        Screens.passTime(20);
        screen.findViewById(R.id.rLyt_share_qqkongjian).performClick();
        List<Map<String, Object>> shown = OnekeyShare.shown();
        // Each click adds one entry, in click order: the first row goes to one platform and the
        // last row to another, and the last row also shares the app link with its silent flag set.
        assertEquals(before + 2, shown.size());
        assertEquals("Wechat", shown.get(before).get("platform"));
        assertEquals("QZone", shown.get(before + 1).get("platform"));
        assertEquals("http://share.example/info.html?from=singlemessage&isappinstalled=0", shown.get(before + 1).get("url"));
        assertEquals(true, shown.get(before + 1).get("silent"));
    }

    @Test
    public void theCourseQuestionsScreenOpensEmpty() {
        CourseAuestionsActvity screen = Screens.launch(CourseAuestionsActvity.class);
        assertEquals("", Screens.visibleText(screen.findViewById(android.R.id.content)));
    }
}
