/*
 * Tests two news screens against pages from a StandInServer. A list page is loaded through Pages
 * and its article links are read; then a screen is launched on one link with a DATA_TYPE extra.
 * The first test withdraws the knowledge permission on the server after the app has it set, and
 * expects the article screen to re-check it, show a toast, start the login screen and finish. The
 * second test checks that the detail WebView loads the link and that a further link opens a new
 * detail page while the first one stays where it was.
 */
package seldara.models.draininformation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.LoginAty;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** D2 an article of a knowledge list re-checks the permission, D3 the article detail page. */
@RunWith(RobolectricTestRunner.class)
public class DrainInformationActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /** the article links of a 资讯 list page, as the page shows them to the user */
    private static List<String> articles(String page, String token) {
        // The data parameter is the URL-encoded JSON {"tokenStr":token}, with hyphens written as
        // %2D, so "tk-lina" is sent as tk%2Dlina.
        return Pages.links(Pages.load("http://127.0.0.1:" + StandInServer.port() + "/web/news/" + page
                + ".do?data={%22tokenStr%22%3A%22" + token.replace("-", "%2D") + "%22}"));
    }

    @Test
    public void aCaseArticleAsksForANewLoginWhenTheKnowledgePermissionWasWithdrawn() {
        Session.signedIn("lina_01", "tk-lina");
        // The app holds the permission as 1, and the server changes it to 0 only after the link
        // has been fetched, so only the screen's re-check sees the withdrawal.
        MainApplication.getInstance().setHaveKnowledgePer(1);
        String link = articles("case", "tk-lina").get(0);
        server.store().userByToken("tk-lina").addProperty("haveKnowledgePer", 0);

        DrainInformationActivity article = Screens.launch(DrainInformationActivity.class,
                new Intent().putExtra("url", link).putExtra("DATA_TYPE", 2));
        assertTrue(Screens.visibleText(article.getWindow().getDecorView()).contains("案例"));
        Wait.until("the re-login toast", () -> "知识权限更新，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));

        // The re-check is expected to be sent with the signed-in user's token.
        assertEquals("tk-lina", server.last("isHaveKnowledgePer.do").token());
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(article).getComponent().getClassName());
        assertTrue(article.isFinishing());
    }

    @Test
    public void theDetailPageShowsItsArticleAndOpensALinkInANewDetailPage() {
        Session.signedIn("zhangwei", "tk-zhangwei");
        List<String> links = articles("financial", "tk-zhangwei");
        DrainInformationDetailActivity detail = Screens.launch(DrainInformationDetailActivity.class,
                new Intent().putExtra("url", links.get(0)).putExtra("DATA_TYPE", 1));
        WebView webView = detail.findViewById(R.id.webView_activity);

        assertTrue(Screens.visibleText(detail.getWindow().getDecorView()).contains("财务资讯"));
        assertEquals(links.get(0), shadowOf(webView).getLastLoadedUrl());
        assertTrue(Pages.load(links.get(0)).contains("<h3>企业所得税汇算清缴常见问题提示</h3>"));

        // Returning true means the WebView does not load the link itself; the screen starts
        // another detail page for it instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, links.get(1)));
        Intent next = Screens.nextStarted(detail);
        assertEquals(DrainInformationDetailActivity.class.getName(), next.getComponent().getClassName());
        DrainInformationDetailActivity nested = Screens.follow(next);
        assertEquals(links.get(1), shadowOf((WebView) nested.findViewById(R.id.webView_activity)).getLastLoadedUrl());
        assertTrue(Screens.visibleText(nested.getWindow().getDecorView()).contains("财务资讯"));
        // The first page's last loaded URL is unchanged after the nested page opens.
        assertEquals("this page stays", links.get(0), shadowOf(webView).getLastLoadedUrl());
        assertTrue(Pages.load(links.get(1)).contains("<h3>增值税留抵退税政策问答汇编</h3>"));
    }
}
