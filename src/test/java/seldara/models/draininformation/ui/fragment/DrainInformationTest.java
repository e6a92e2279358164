package seldara.models.draininformation.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import seldara.bases.MainApplication;
import seldara.bases.SplashActivity;
import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.activities.LoginAty;
import seldara.models.draininformation.ui.activity.DrainInformationActivity;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** D1 the 资讯 and knowledge lists of tab 2, D2 searching them and opening an article. */
@RunWith(RobolectricTestRunner.class)
public class DrainInformationTest {
    /**
     * Started anew in setUp for each test; tests reach into its store to change users and records
     * behind the app's back.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Called before the server starts and before any screen is launched, so each test begins
        // from the same process state.
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /** from the app's start with the user's session, to tab 2 */
    private FragmentMainActivity newsTab(String user, String token) {
        // The session must be stored before the splash is launched, since whatever the splash
        // starts next is followed as the main screen.
        Session.signedIn(user, token);
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // the splash moves on once the permission reply is in
        Wait.until("the main screen", () -> {
            // Each poll moves the clock 100 ms past the splash animation so its delayed step can
            // run; polling stops once the splash has started an activity.
            Screens.passTime(SplashActivity.ANIMATION_TIME + 100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        FragmentMainActivity main = Screens.follow(Screens.nextStarted(splash));
        // Tapping the drain tab and letting 20 ms pass lets the pager build its pages before the
        // caller looks at them.
        main.findViewById(R.id.btn_tab_bottom_drain).performClick();
        Screens.passTime(20);
        return main;
    }

    /**
     * Holds one list page per news kind the user may see: one without the knowledge permission,
     * four with it.
     */
    private static ViewPager pager(FragmentMainActivity main) {
        return main.findViewById(R.id.viewPager);
    }

    /**
     * Takes the page's fragment from the pager's adapter by position and reads its WebView; the
     * fragment's view must already exist, since getView() is dereferenced directly.
     */
    private static WebView list(FragmentMainActivity main, int page) {
        DrainInformationListFragment f = (DrainInformationListFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                pager(main).getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.webView_drainlist);
    }

    /**
     * Reads the URL the shadow recorded from the WebView's last load.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Builds the expected list URL from the JSON {"tokenStr":"<token>"}, with quotes as %22, the
     * colon as %3A and hyphens as %2D, braces left raw; for example, page case and token tk-lina
     * give /web/news/case.do?data={%22tokenStr%22%3A%22tk%2Dlina%22}.
     */
    private static String pageUrl(String page, String token) {
        return "http://127.0.0.1:" + StandInServer.port() + "/web/news/" + page + ".do?data={%22tokenStr%22%3A%22"
                + token.replace("-", "%2D") + "%22}";
    }

    /**
     * zhangwei lacks the knowledge permission, so the header and pager hold only the news list,
     * and that list's page carries no case items.
     */
    @Test
    public void withoutTheKnowledgePermissionTheTabShowsTheFinancialNewsAlone() {
        FragmentMainActivity main = newsTab("zhangwei", "tk-zhangwei");
        String shown = Screens.visibleText(main.findViewById(R.id.main_content));

        // Visible texts come back joined by " | ", so the header text begins with the single tab
        // title.
        assertTrue(shown, shown.startsWith("资讯 |"));
        assertFalse(shown, shown.contains("案例"));
        assertEquals(1, pager(main).getAdapter().getCount());
        assertEquals(pageUrl("financial", "tk-zhangwei"), loaded(list(main, 0)));
        String html = Pages.load(loaded(list(main, 0)));
        assertTrue(html.contains("增值税留抵退税政策问答汇编"));
        assertFalse(html.contains("制造企业存货跌价准备计提案例"));
    }

    @Test
    public void withTheKnowledgePermissionTheTabShowsFourLists() {
        // lina_01 holds the permission, so the pager has four pages whose URLs follow the order
        // financial, case, question, entry.
        FragmentMainActivity main = newsTab("lina_01", "tk-lina");
        String shown = Screens.visibleText(main.findViewById(R.id.main_content));

        assertTrue(shown, shown.contains("财务资讯 | 案例 | 问题 | 词条"));
        assertEquals(4, pager(main).getAdapter().getCount());
        String[] pages = {"financial", "case", "question", "entry"};
        for (int i = 0; i < 4; i++) {
            assertEquals(pageUrl(pages[i], "tk-lina"), loaded(list(main, i)));
        }
        assertTrue(Pages.load(loaded(list(main, 1))).contains("制造企业存货跌价准备计提案例"));
        // Tapping outdateTitle1 must move the pager to index 3, the entry list.
        main.findViewById(R.id.outdateTitle1).performClick();
        assertEquals(3, pager(main).getCurrentItem());
    }

    @Test
    public void aSearchLoadsTheResultsPageWithTheEncodedWords() {
        FragmentMainActivity main = newsTab("zhangwei", "tk-zhangwei");
        EditText search = main.findViewById(R.id.webview_editText);
        assertEquals("搜索您感兴趣的建工资讯", search.getHint().toString());

        // Focus is given both to the field and to the shadow activity's current focus before the
        // search action is sent, as a typed search would have it.
        search.requestFocus();
        shadowOf(main).setCurrentFocus(search);
        search.setText("留抵退税");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The results load into the first list's WebView, with the type flag F and the words
        // URL-encoded as UTF-8 inside the JSON.
        String url = loaded(list(main, 0));
        assertTrue(url, url.startsWith("http://127.0.0.1:" + StandInServer.port() + "/web/news/search.do?data="));
        assertTrue(url, url.contains("%22typeflag%22%3A%22F%22"));
        assertTrue(url, url.contains(URLEncoder.encode("留抵退税", StandardCharsets.UTF_8)));
        String html = Pages.load(url);
        assertTrue(html.contains("“留抵退税”的搜索结果"));
        assertTrue(html.contains("增值税留抵退税政策问答汇编"));
        assertFalse(html.contains("企业所得税汇算清缴常见问题提示"));
    }

    @Test
    public void aLinkOfTheListOpensItsArticle() {
        FragmentMainActivity main = newsTab("zhangwei", "tk-zhangwei");
        WebView webView = list(main, 0);
        String link = Pages.links(Pages.load(loaded(webView))).get(0);

        // Returning true means the client handled the link itself, here by starting the article
        // screen instead of loading the link in the list.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent opened = Screens.nextStarted(main);
        assertEquals(DrainInformationActivity.class.getName(), opened.getComponent().getClassName());
        // The financial list passes data type 1; the default 0 would show the extra was missing.
        assertEquals(1, opened.getIntExtra("DATA_TYPE", 0));
        DrainInformationActivity article = Screens.follow(opened);

        // The article screen is titled for the financial list and loads the very link that was
        // tapped.
        assertTrue(Screens.visibleText(article.getWindow().getDecorView()).contains("财务资讯"));
        WebView page = article.findViewById(R.id.webView_activity);
        assertEquals(link, loaded(page));
        assertTrue(Pages.load(link).contains("<h3>企业所得税汇算清缴常见问题提示</h3>"));
    }

    @Test
    public void aListPageOfAnEndedSessionSendsTheUserToLogin() {
        FragmentMainActivity main = newsTab("zhangwei", "tk-zhangwei");
        // Giving the stored user a different token makes the app's token stale, as if the session
        // had ended elsewhere.
        server.store().userByToken("tk-zhangwei").addProperty("tokenStr", "tk-elsewhere");
        WebView webView = list(main, 0);
        String url = loaded(webView);
        // The list page is fetched with the stale token, then onPageFinished is invoked by hand,
        // since the shadowed WebView neither loads the page nor calls back.
        Pages.load(url);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);

        // The finished page sends the user to login and closes the main screen, while the locally
        // saved user keeps its old token.
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("tk-zhangwei", MainApplication.loadUserInfo().getTokenStr());
    }
}
