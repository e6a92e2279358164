/*
 * Tests SearchCourseTypeAty, where the keyboard's search key sends chooseCourse/list.do with the
 * trimmed words. The results show in a pull-to-refresh list headed by a 找到N个相关课程 count. Pulling up
 * loads the next page of five. Blank input is refused with a toast and no request. Each search is
 * kept in the SearchHistory_Name preferences and listed on the next launch with a clear row, which
 * deletes SearchHistory_Key.
 */
package seldara.models.choosecourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Searching courses by name, with the saved searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchCourseTypeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /** types the words and presses the keyboard's search key */
    private static void search(SearchCourseTypeAty page, String words) {
        EditText input = page.findViewById(R.id.edTxt_input);
        input.setText(words);
        // onEditorAction with IME_ACTION_SEARCH fires the page's editor listener the same way the
        // keyboard key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static ListView results(SearchCourseTypeAty page) {
        return ((PullToRefreshListView) page.findViewById(R.id.list_search_result)).getRefreshableView();
    }

    /**
     * The count line starts empty and only gets text once a reply arrives, which is why tests wait
     * on it being non-empty.
     */
    private static String count(SearchCourseTypeAty page) {
        return ((TextView) page.findViewById(R.id.txt_result_toast)).getText().toString();
    }

    @Test
    public void theTabsSearchFindsCoursesByNameAndOpensOne() {
        FragmentMainActivity main = ChooseCourseTabTest.courseTab();
        main.findViewById(R.id.title_leftMenu).performClick();
        SearchCourseTypeAty page = Screens.follow(Screens.nextStarted(main));

        // The trailing space is sent as-is; the keyword the server gets is the trimmed 审计.
        search(page, "审计 ");
        Wait.until("the results", () -> !count(page).isEmpty());
        assertEquals("找到1个相关课程", count(page));
        assertEquals("审计", server.last("chooseCourse/list.do").get("keyword"));
        ListView results = results(page);
        assertEquals("内部审计实务", ChooseCourseTabTest.courses(results));
        Screens.passTime(20);
        String shown = Screens.visibleText(results);
        assertTrue(shown, shown.contains("内部审计实务 | 2学分 | 3课时 | 总部课程"));

        // Row 1 is clicked, and the course passed on is the matched one, product 105.
        results.performItemClick(results.getChildAt(1), 1, 1);
        Intent opened = Screens.nextStarted(page);
        assertEquals(CourseDetailsPageAty.class.getName(), opened.getComponent().getClassName());
        assertEquals(105, ((RespCourseModel) opened.getSerializableExtra(page.getString(R.string.data))).getProductId());
    }

    @Test
    public void aShortLastPageIsAddedAfterTheFullOnes() {
        // Twelve copies of course 102 get product ids 150 to 161 and names 税务专题0 to 税务专题11, so the
        // search matches exactly twelve.
        for (int i = 0; i < 12; i++) {
            JsonObject course = server.store().find("courses", "productId", "102").deepCopy();
            course.addProperty("productId", 150 + i);
            course.addProperty("productName", "税务专题" + i);
            server.store().list("courses").add(course);
        }
        Session.signedIn("zhangwei", "tk-zhangwei");
        SearchCourseTypeAty page = Screens.launch(SearchCourseTypeAty.class);
        search(page, "税务专题");
        // Pages hold five courses, so the count goes 5, 10, then 12 when the short third page of
        // two is added.
        Wait.until("page 1", () -> "找到5个相关课程".equals(count(page)));
        ChooseCourseTabTest.pullUp(page.findViewById(R.id.list_search_result));
        Wait.until("page 2", () -> "找到10个相关课程".equals(count(page)));
        ChooseCourseTabTest.pullUp(page.findViewById(R.id.list_search_result));
        // The third request is awaited by its pageNo first, so the 12 check is not satisfied by
        // the earlier state.
        Wait.until("page 3", () -> "3".equals(server.last("chooseCourse/list.do").get("pageNo")));
        Wait.until("its courses", () -> "找到12个相关课程".equals(count(page)));
        assertEquals("税务专题0 税务专题1 税务专题2 税务专题3 税务专题4 税务专题5 税务专题6 税务专题7 税务专题8 税务专题9 税务专题10 税务专题11",
                ChooseCourseTabTest.courses(results(page)));
    }

    @Test
    public void anEmptySearchIsRefusedAndSearchesAreKeptUntilCleared() {
        Session.signedIn("zhangwei", "tk-zhangwei");
        SearchCourseTypeAty page = Screens.launch(SearchCourseTypeAty.class);
        // Two spaces count as empty: a toast is shown and, even after time passes, no list request
        // is made.
        search(page, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        Screens.passTime(100);
        assertNull(server.last("chooseCourse/list.do"));

        search(page, "沟通");
        Wait.until("the results", () -> "找到1个相关课程".equals(count(page)));
        search(page, "会计");
        // A search with no results still writes a zero count and is still saved.
        Wait.until("no results", () -> "找到0个相关课程".equals(count(page)));

        SearchCourseTypeAty again = Screens.launch(SearchCourseTypeAty.class);
        ListView saved = again.findViewById(R.id.list_search);
        // A new page lists saved searches in the order they were made, followed by the clear row.
        assertEquals("沟通 | 会计 | 清空搜索记录 |", Screens.visibleText(saved));
        // Tapping a saved search reruns it with the same keyword.
        saved.performItemClick(saved.getChildAt(0), 0, 0);
        Wait.until("the saved search", () -> "找到1个相关课程".equals(count(again)));
        assertEquals("沟通", server.last("chooseCourse/list.do").get("keyword"));

        ChooseCourseTabTest.click(saved, "清空搜索记录");
        // Clearing removes the key from the preferences rather than storing an empty list.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("SearchHistory_Name", Context.MODE_PRIVATE)
                .contains("SearchHistory_Key"));
        assertEquals("", Screens.visibleText(Screens.launch(SearchCourseTypeAty.class).findViewById(R.id.list_search)));
    }
}
