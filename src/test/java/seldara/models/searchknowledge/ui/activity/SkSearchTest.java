/*
 * Drives the knowledge search page under Robolectric, opening it from the knowledge base of the
 * old main screen and typing into its search box. Each search fires the keyboard's search action
 * and waits until the fragment under the box is replaced. Assertions read both what the page shows
 * and the parameters of the last knowledge/search.do request the server recorded. setUp must run
 * before openSearch, because the helpers rely on the server it starts and the user it signs in.
 * The three tests cover a match opening its detail, a chosen category tab being kept for paging
 * and for the next search, and the results for nothing found, a cleared box, a refused search and
 * a missing network.
 */
package seldara.models.searchknowledge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.MainActivity;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import seldara.models.searchknowledge.ui.fragment.KnowledgeBaseTest;
import seldara.models.searchknowledge.ui.fragment.SkSearchNoNetFragment;
import seldara.models.searchknowledge.ui.fragment.SkSearchResultFragment;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Searching the knowledge base from its page in the old main screen. */
@RunWith(RobolectricTestRunner.class)
public class SkSearchTest {
    /**
     * Holds the recorded requests and the data store of the server the searches reach; the tests
     * read each search's parameters from it and change a user in it to make a search fail.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        // The third test later looks this same token up in the server's store to change the user's
        // knowledge permission.
        Session.signedIn("lina_01", "tk-lina");
    }

    /**
     * Builds the old main screen with its knowledge base showing, taps the icon at its top right
     * and then builds the activity that tap started.
     */
    private static SkSearchActivity openSearch() {
        MainActivity main = KnowledgeBaseTest.openKnowledgeBase();
        main.findViewById(R.id.iv_right).performClick();
        return Screens.follow(Screens.nextStarted(main));
    }

    /** types the words, presses the keyboard's search key and waits for the answer */
    private static void search(SkSearchActivity page, String words) {
        // Kept so the wait below can tell when a new fragment has taken its place; the check
        // compares identity rather than class, so a result page replaced by another result page
        // still counts.
        Fragment before = shown(page);
        EditText input = page.findViewById(R.id.edTxt_input);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Blocks until the fragment under the box is no longer the one captured before the search.
        Wait.until("the answer", () -> shown(page) != before);
        // Runs the page's pending work a little further so that the new fragment's child pages are
        // laid out before anything reads them.
        Screens.passTime(20);
    }

    /** the page shown under the search box */
    private static Fragment shown(SkSearchActivity page) {
        return page.getSupportFragmentManager().findFragmentById(com.xx.base.R.id.container);
    }

    /**
     * The cast is unchecked, so an id that is missing or names a view other than a TextView fails
     * with an exception rather than an assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aSearchListsEachCategorysMatchesAndAMatchOpensItsDetail() {
        SkSearchActivity page = openSearch();
        // Before any search, the result area shows its prompt text.
        assertEquals("搜索内容", text(page.getWindow().getDecorView(), R.id.tv_result_des));

        search(page, "企业");
        // The words reach the server in the resourcetypenamemohu parameter, and with no tab chosen
        // the category flag is ALL.
        assertEquals("企业", server.last("knowledge/search.do").get("resourcetypenamemohu"));
        assertEquals("ALL", server.last("knowledge/search.do").get("typeflag"));
        // The result page keeps one child fragment per category tab; child 0 holds the results for
        // the ALL search.
        View all = ((SkSearchResultFragment) shown(page)).getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("共3个搜索结果", text(all, R.id.tv_result_count));
        String cards = Screens.visibleText(all);
        // The visible text is joined with " | ", so this one check covers the order of headers and
        // entries across the category cards.
        assertTrue(cards, cards.contains("专业词条 | 权责发生制 | 案例分析 | 制造企业存货跌价准备计提案例 | Q&A | 企业应根据资产"));

        // Child 2 of the refreshable list is the card whose matches open as case analyses, as the
        // detail title below confirms; each card has its own inner ListView.
        ListView cases = (ListView) ((PullToRefreshListView) all.findViewById(R.id.pull_list))
                .getRefreshableView().getChildAt(2).findViewById(R.id.lv_content);
        cases.performItemClick(cases.getChildAt(0), 0, 0);
        SkCommonWebActivity detail = Screens.follow(Screens.nextStarted(page));
        assertEquals("案例分析", text(detail.getWindow().getDecorView(), R.id.tv_title));
        // Robolectric's WebView loads nothing, so the URL it was given is fetched separately to
        // check the detail's content.
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(Pages.load(url).contains("<h3>制造企业存货跌价准备计提案例</h3>"));
    }

    @Test
    public void aCategoryTabPagesOnAndIsKeptForTheNextSearch() {
        SkSearchActivity page = openSearch();
        search(page, "确认");
        SkSearchResultFragment results = (SkSearchResultFragment) shown(page);
        ((ViewGroup) page.findViewById(R.id.vpi_indicator)).getChildAt(1).performClick();
        Screens.passTime(20);
        // Child fragment 1 belongs to the tab just chosen, so its count covers that category
        // alone.
        View entries = results.getChildFragmentManager().getFragments().get(1).getView();
        assertEquals("共2个搜索结果", text(entries, R.id.tv_result_count));
        PullToRefreshListView list = entries.findViewById(R.id.pull_list);
        String shown = Screens.visibleText(entries);
        assertTrue(shown, shown.contains("专业词条 | 共2个搜索结果 | 递延所得税资产 | 权责发生制"));

        // Pulling the list up asks for the next page; the wait ends once a request with pageNo 2
        // has reached the server.
        ChooseCourseTabTest.pullUp(list);
        Wait.until("the next page", () -> "2".equals(server.last("knowledge/search.do").get("pageNo")));
        // With only 2 matches on the first page, the request for page 2 ends in a toast saying
        // there is no more data.
        Wait.until("the end of the list", () -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The paging request carried the chosen tab's flag, C, instead of ALL.
        assertEquals("C", server.last("knowledge/search.do").get("typeflag"));

        search(page, "资产");
        // A new search keeps both the C flag and the pager at item 1, so the chosen tab carries
        // over from one search to the next.
        assertEquals("C", server.last("knowledge/search.do").get("typeflag"));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void nothingFoundAClearedBoxAndAFailedSearchAreSaid() {
        SkSearchActivity page = openSearch();
        View screen = page.getWindow().getDecorView();
        search(page, "汇率");
        // The server has no match for these words, and the result area says so.
        assertEquals("没有要找的内容", text(screen, R.id.tv_result_des));

        // The delete control clears the box, and the prompt changes to ask for a new search.
        page.findViewById(R.id.lLyt_input_delete).performClick();
        Screens.passTime(20);
        assertEquals("重新搜索内容", text(screen, R.id.tv_result_des));

        // a search that fails: with a network the failure is said, without one the page offers to reload
        JsonObject lina = server.store().userByToken("tk-lina");
        // Taking the knowledge permission away in the server's store makes the next search fail
        // while the network is still up.
        lina.addProperty("haveKnowledgePer", 0);
        search(page, "企业");
        assertEquals("查询数据失败", text(screen, R.id.tv_result_des));
        // The shadow lets the test drop the active network; the current one is kept so it can be
        // restored later.
        ShadowConnectivityManager network = shadowOf(page.getSystemService(ConnectivityManager.class));
        NetworkInfo wifi = page.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        search(page, "企业");
        // Without a network, the search shows the no-network fragment instead of a failure text.
        assertEquals(SkSearchNoNetFragment.class, shown(page).getClass());

        // Both the network and the permission come back before the reload, so the repeated search
        // can succeed.
        network.setActiveNetworkInfo(wifi);
        lina.addProperty("haveKnowledgePer", 1);
        // Captured so that the wait can see the reload replace it.
        Fragment noNet = shown(page);
        page.findViewById(R.id.btn_unknow_reload).performClick();
        Wait.until("the results", () -> shown(page) != noNet);
        assertEquals(SkSearchResultFragment.class, shown(page).getClass());
    }
}
