package seldara.models.mypersonalcenter.ui.activity.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Manage certificates: the online and offline lists, a rejected one's audit opinion, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {
    private StandInServer server;

    /** a fresh start: the stand-in server on its shipped data, zhangwei signed in */
    static StandInServer signedIn() throws IOException {
        Statics.freshProcess();
        StandInServer server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        return server;
    }

    @Before
    public void setUp() throws Exception {
        server = signedIn();
    }

    /** the certificate screen as the 学习 tab's certificate button opens it, once its lists are in */
    static CertifyActivity openCertify() {
        CertifyActivity certify = Screens.launch(CertifyActivity.class);
        // offlineFragment and its view exist only after the screen has set up its pages, so both
        // are awaited before any helper touches them.
        Wait.until("the certificate lists", () -> certify.offlineFragment != null && certify.offlineFragment.getView() != null);
        Screens.passTime(20);
        return certify;
    }

    static String offline(CertifyActivity certify) {
        return Screens.visibleText(certify.offlineFragment.getView());
    }

    /** taps a view in the dialog shown last */
    static void tapInDialog(int id) {
        // Acts on whichever dialog is latest, so it must be called right after the wanted dialog
        // opens; passTime lets the tap's effects run.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        Screens.passTime(20);
    }

    /** opens the "more" menu of the offline page's first row (the rejected 初级会计 certificate) and taps an entry */
    static void moreOnFirstOffline(CertifyActivity certify, int entry) {
        certify.tabOffline.performClick();
        Screens.passTime(20);
        // Row 0 is the newest offline certificate; only that rejected row is expected to have the
        // more icon.
        certify.offlineFragment.rvCertificate.getChildAt(0).findViewById(R.id.iv_more).performClick();
        Screens.passTime(20);
        tapInDialog(entry);
    }

    @Test
    public void theListsShowTheUsersOnlineAndOfflineCertificates() {
        CertifyActivity certify = openCertify();

        assertEquals("[证书图片] | 财务共享服务操作证书 | 2024-03-18 09:30 |", Screens.visibleText(certify.onlineFragment.rvCertificate));
        certify.tabOffline.performClick();
        Screens.passTime(20);
        // The offline tab must move the pager to page 1.
        assertEquals(1, certify.vpCertificate.getCurrentItem());
        // newest first; only the rejected one has a "more" menu; another user's certificate is not listed
        assertEquals("[证书图片] | 初级会计专业技术资格证书 | 2024-05-06 10:20 | 审核未通过 | [更多] | "
                + "[证书图片] | 内部审计人员岗位资格证书 | 2024-01-12 14:05 | 审核通过 | 新建证书 |", offline(certify));
    }

    @Test
    public void theAuditOpinionOfARejectedCertificateShows() {
        CertifyActivity certify = openCertify();
        moreOnFirstOffline(certify, R.id.tv_opinion);
        // Both the audit request and the opinion text view are awaited, since the dialog content
        // arrives after the request returns.
        Wait.until("the opinion", () -> server.last("audit.do") != null && ShadowDialog.getLatestDialog().getWindow()
                .getDecorView().findViewById(R.id.tv1CertifyContent) != null);

        // The request must name certificateUserId 503 for that row.
        assertEquals("503", server.last("audit.do").get("certificateUserId"));
        TextView opinion = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv1CertifyContent);
        assertEquals("证书照片不清晰，请重新上传并补充成绩单", opinion.getText().toString());
        tapInDialog(R.id.tvCancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingRemovesTheCertificate() {
        CertifyActivity certify = openCertify();
        moreOnFirstOffline(certify, R.id.tv_delete);
        Wait.until("the delete", () -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        Screens.passTime(20);

        // Record 3 in the store is the rejected certificate; it must be gone, and the list must
        // keep only the approved one plus the create button.
        assertNull(server.store().find("userCertificates", "id", "3"));
        assertEquals("[证书图片] | 内部审计人员岗位资格证书 | 2024-01-12 14:05 | 审核通过 | 新建证书 |", offline(certify));
    }

    @Test
    public void aRefreshShowsCertificatesOnAPageThatStartedEmpty() {
        // The array from the store is emptied in place, so the server itself serves no
        // certificates; the deep copy restores them after the screen has loaded empty.
        JsonArray all = server.store().list("userCertificates");
        JsonArray shipped = all.deepCopy();
        while (all.size() > 0) {
            all.remove(0);
        }
        CertifyActivity certify = openCertify();
        all.addAll(shipped);
        // onRefresh is called directly, as a pull would call it, and the online page must then
        // show its certificate again.
        certify.onlineFragment.onRefresh();
        Wait.until("the refreshed list", () -> certify.onlineFragment.rvCertificate.getChildCount() > 0);

        assertEquals("[证书图片] | 财务共享服务操作证书 | 2024-03-18 09:30 |", Screens.visibleText(certify.onlineFragment.getView()));
    }
}
