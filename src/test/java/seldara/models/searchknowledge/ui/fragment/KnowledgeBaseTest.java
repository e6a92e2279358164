/*
 * Checks the knowledge base page of the old main screen, where each of three category icons starts
 * a web page whose list must contain a known entry. Pages fetches each list because Robolectric's
 * WebView loads nothing. Following the list's first link turns the same page into that entry's
 * detail. The icon at top right starts the search activity, and a user without the knowledge
 * permission gets a list page with no links. The search tests call openKnowledgeBase after their
 * own setUp.
 */
package seldara.models.searchknowledge.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.activities.MainActivity;
import seldara.models.searchknowledge.ui.activity.SkCommonWebActivity;
import seldara.models.searchknowledge.ui.activity.SkSearchActivity;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;

/** The knowledge base's categories (drawer module 2 of the old main screen) open their list pages. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        Session.signedIn("lina_01", "tk-lina");
    }

    /** the old main screen with the knowledge base chosen in its drawer */
    public static MainActivity openKnowledgeBase() {
        MainActivity main = Screens.launch(MainActivity.class);
        main.openDrawer();
        ((ListView) main.findViewById(R.id.modulelist)).performItemClick(null,
                MainActivity.MODULEIDX_COLLECT_KNOWLEDGE, 0);
        // Lets the chosen module's page be put in place before callers look up its views.
        Screens.passTime(20);
        return main;
    }

    private static String title(SkCommonWebActivity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachCategoryOpensItsListAndAnEntryItsDetail() {
        MainActivity main = openKnowledgeBase();
        // Each row gives the icon to click, the title its page must show and an entry its list
        // must contain.
        Object[][] categories = {{R.id.iv_sk_zyct, "专业词条", "递延所得税资产"}, {R.id.iv_sk_alfx, "案例分析", "关联方交易未披露的审计案例"},
                {R.id.iv_sk_qa, "Q&A", "固定资产折旧年限如何确定？"}};
        for (Object[] c : categories) {
            main.findViewById((Integer) c[0]).performClick();
            SkCommonWebActivity page = Screens.follow(Screens.nextStarted(main));
            assertEquals(c[1], title(page));
            WebView web = page.findViewById(R.id.webview);
            String html = Pages.load(shadowOf(web).getLastLoadedUrl());
            // The entry must appear as link text, which is why '>' and '</a>' surround it.
            assertTrue(html, html.contains(">" + c[2] + "</a>"));

            // the first (newest) entry of the list: the page turns to its detail
            String detail = Pages.links(html).get(0);
            // The page's client must take the link over instead of letting the WebView load it,
            // and calling onPageStarted by hand makes the page retitle itself as it would on a
            // real load, with 详情 added to the title.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, detail));
            shadowOf(web).getWebViewClient().onPageStarted(web, detail, null);
            assertEquals(c[1] + "详情", title(page));
            assertTrue(Pages.load(detail).contains("<h3>" + c[2] + "</h3>"));
        }

        main.findViewById(R.id.iv_right).performClick();
        // Only the started intent is checked here; SkSearchTest covers the search page itself.
        assertEquals(SkSearchActivity.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void withoutTheKnowledgePermissionTheListsStayClosed() {
        // Signing in as another user replaces the session set in setUp, and this happens before
        // the screen is launched.
        Session.signedIn("zhangwei", "tk-zhangwei");
        MainActivity main = openKnowledgeBase();
        main.findViewById(R.id.iv_sk_qa).performClick();
        // The activity is never built; the URL is read from the intent's extra and fetched
        // directly.
        String html = Pages.load(Screens.nextStarted(main).getStringExtra(SkCommonWebActivity.EXTRASTR_URL));
        assertTrue(html.contains("您没有知识库的查看权限"));
        assertTrue(Pages.links(html).isEmpty());
    }
}
