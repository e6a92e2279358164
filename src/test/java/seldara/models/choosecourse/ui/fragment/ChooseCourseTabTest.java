/*
 * Exercises the app's course-choosing tab under Robolectric against a StandInServer that setUp
 * starts fresh for each test. The helpers build on one another: mainScreen goes from the splash to
 * the main screen, courseTab opens the tab and waits for its category groups, and category clicks
 * a category and brings up the page it starts. Tests assert on visible text, on tab titles and on
 * the last request the server received for a path. Some tests first edit the server's store so the
 * screens see different data. The only shared state is the server field.
 */
package seldara.models.choosecourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.SplashActivity;
import seldara.bases.activities.FragmentMainActivity;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.ChooseCourseActivity;
import standin.Request;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The 选课 tab: the server's category groups as tabs, a category's courses. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCourseTabTest {
    /**
     * Replaced before every test; tests read requests back through last and received and change
     * the served data through store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /** the main screen as the app's start opens it for zhangwei */
    public static FragmentMainActivity mainScreen() {
        // The session is set before the splash is launched, so the splash starts with this user
        // signed in.
        Session.signedIn("zhangwei", "tk-zhangwei");
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Each check advances the clock by the splash animation time plus 100 ms, until the splash
        // has started its next activity; follow then brings up that activity as the main screen.
        Wait.until("the main screen", () -> {
            Screens.passTime(SplashActivity.ANIMATION_TIME + 100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return Screens.follow(Screens.nextStarted(splash));
    }

    /** tab 1 of the main screen, its category pages loaded */
    public static FragmentMainActivity courseTab() {
        FragmentMainActivity main = mainScreen();
        // After the click, the wait requires both at least one group tab and the text "职业素养" in
        // the pager, so the first group's categories are loaded too.
        main.findViewById(R.id.btn_tab_bottom_choose).performClick();
        Screens.passTime(20);
        Wait.until("the category groups", () -> ((TabLayout) main.findViewById(R.id.tab)).getTabCount() > 0
                && Screens.visibleText(main.findViewById(R.id.vp)).contains("职业素养"));
        return main;
    }

    /** clicks the view showing this text, or its nearest clickable parent */
    public static void click(View root, String text) {
        View v = find(root, text);
        // find returns null when no TextView shows exactly this text; the error message includes
        // what is visible.
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in: " + Screens.visibleText(root));
        }
        // Walks up from the matched TextView until it reaches a view that takes clicks, such as a
        // row holding the label.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.passTime(20);
    }

    /**
     * Depth-first search in child index order: the view itself is checked before its children, and
     * the first TextView whose text equals text is returned. contentEquals compares characters
     * only, so a styled CharSequence still matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the category page the tab opens for a category, its first courses loaded */
    public static ChooseCourseActivity category(FragmentMainActivity main, String name) {
        // Waits for the name before clicking, because click fails at once when the text is not on
        // screen.
        Wait.until("the category " + name, () -> find(main.findViewById(R.id.vp), name) != null);
        click(main.findViewById(R.id.vp), name);
        ChooseCourseActivity page = Screens.follow(Screens.nextStarted(main));
        // The courses live in the inner ListView of the pull-to-refresh view; rows leaves out its
        // header views.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.mainlist)).getRefreshableView();
        Wait.until("the category's courses", () -> rows(list) > 0);
        Screens.passTime(20);
        return page;
    }

    /**
     * Joins tab titles with single spaces and trims the trailing one, so three tabs give "外部课程
     * 内部课程 总部课程" and no tabs give "".
     */
    private static String titles(TabLayout tab) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tab.getTabCount(); i++) {
            sb.append(tab.getTabAt(i).getText()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void theTabShowsTheGroupsAndACategoryListsItsCourses() {
        FragmentMainActivity main = courseTab();
        assertEquals("外部课程 内部课程 总部课程", titles(main.findViewById(R.id.tab)));
        String page = Screens.visibleText(main.findViewById(R.id.vp));
        assertTrue(page, page.contains("职业素养 | 沟通技巧"));

        // Opening the category is expected to send list.do with categoryId 211 and pageNo 1.
        ChooseCourseActivity category = category(main, "沟通技巧");
        Request sent = server.last("chooseCourse/list.do");
        assertEquals("211", sent.get("categoryId"));
        assertEquals("1", sent.get("pageNo"));
        String shown = Screens.visibleText(category.getWindow().getDecorView());
        // The page shows the group, its 全部 entry, the chosen category, and then the row fields of
        // each course, such as credits and hours.
        assertTrue(shown, shown.contains("职业素养 | 全部 | 沟通技巧 | 高效沟通与协作 | 1.5学分 | 3课时 | 外部课程 | 职场礼仪"));
        // A course that is not in this category must not be listed.
        assertFalse(shown, shown.contains("增值税实务"));
    }

    @Test
    public void theChangeModuleBroadcastOpensTheTabAndACategoryPagesAndSwitches() {
        // Adds five copies of course 102, with ids 150 to 154 and names 税务专题0 to 税务专题4, to
        // whatever category holds 102 on the server.
        for (int i = 0; i < 5; i++) {
            JsonObject course = server.store().find("courses", "productId", "102").deepCopy();
            course.addProperty("productId", 150 + i);
            course.addProperty("productName", "税务专题" + i);
            server.store().list("courses").add(course);
        }
        FragmentMainActivity main = mainScreen();
        // Sends the change-module broadcast with data 1, limited to the app's own package; the
        // tab's title bar is expected to be shown after it.
        main.sendBroadcast(new Intent(FragmentMainActivity.ACTION_CHANGE_MODULE)
                .putExtra(main.getString(R.string.data), 1).setPackage(main.getPackageName()));
        Screens.passTime(20);
        assertTrue(main.findViewById(R.id.cv_titlebar).isShown());
        Wait.until("the category groups", () -> Screens.visibleText(main.findViewById(R.id.vp)).contains("财务管理"));
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        Screens.passTime(20);

        ChooseCourseActivity category = category(main, "财务管理");
        assertEquals("11", server.last("chooseCourse/list.do").get("categoryId"));
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.mainlist)).getRefreshableView();
        // Page 1 of category 11 is expected to hold five courses.
        assertEquals(5, rows(list));
        assertTrue(courses(list).contains("财务报表分析基础"));

        // Clicking a sub-category on the same page reloads the same list with categoryId 112. The
        // next wait checks that the old course is gone, so the list was replaced rather than added
        // to.
        click(category.getWindow().getDecorView(), "税务筹划");
        Wait.until("the other category", () -> "112".equals(server.last("chooseCourse/list.do").get("categoryId")));
        Wait.until("its courses", () -> !courses(list).contains("财务报表分析基础"));
        // After the pull, the list reaches 6 rows, and the last request has pageNo 2.
        pullUp(category.findViewById(R.id.mainlist));
        Wait.until("page 2", () -> rows(list) == 6);
        assertEquals("2", server.last("chooseCourse/list.do").get("pageNo"));
        assertTrue(courses(list).contains("增值税实务"));

        // back to the whole of 财务管理: its list starts again at page 1
        click(category.getWindow().getDecorView(), "全部");
        Wait.until("the first category", () -> "11".equals(server.last("chooseCourse/list.do").get("categoryId")));
        assertEquals("1", server.last("chooseCourse/list.do").get("pageNo"));
        Wait.until("its courses again", () -> courses(list).contains("财务报表分析基础"));
        // Back at five rows, so the page-2 rows of the other category are not kept.
        assertEquals(5, rows(list));
    }

    @Test
    public void theUpdateBroadcastReloadsTheGroupsAfterTheTabsViewIsRebuilt() {
        FragmentMainActivity main = courseTab();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment tab = fm.findFragmentByTag(String.valueOf(FragmentMainActivity.TAB_CHOOSE_COURSE));
        // groupRequests counts every matching request since the server started, so this baseline
        // is what the waits compare against.
        int asked = groupRequests();
        // Detaching and reattaching the fragment rebuilds its view, which should send one more
        // group request. The local broadcast with ChooseCourseTabFragment.ACTION should then send
        // another, and the three tabs must come back.
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        Wait.until("the rebuilt view's request", () -> groupRequests() == asked + 1);
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(ChooseCourseTabFragment.ACTION));
        Wait.until("the groups asked again", () -> groupRequests() == asked + 2
                && "外部课程 内部课程 总部课程".equals(titles(main.findViewById(R.id.tab))));
        String page = Screens.visibleText(main.findViewById(R.id.vp));
        assertTrue(page, page.contains("职业素养 | 沟通技巧"));
    }

    /** the tab's own requests for the category groups (its pages ask the same path without isOldVersion) */
    private int groupRequests() {
        // The isOldVersion of -1 separates the tab's own requests from the pages' requests, which
        // use the same path.
        return (int) server.received().stream()
                .filter(r -> r.path().endsWith("chooseCourse/all.do") && "-1".equals(r.get("isOldVersion"))).count();
    }

    private static int rows(ListView list) {
        // Returns 0 while no adapter is set, so the waits can poll before the list has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** the names of the courses a list holds */
    public static String courses(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Needs an adapter already set and items of type RespCourseModel; it starts after the
        // header views.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            sb.append(((RespCourseModel) list.getAdapter().getItem(i)).getProductName()).append(' ');
        }
        return sb.toString().trim();
    }

    /** a finger pulling a list up from its end */
    public static void pullUp(PullToRefreshListView list) {
        // Scrolls to the last row first, so the pull starts at the end of the list.
        list.getRefreshableView().setSelection(list.getRefreshableView().getCount() - 1);
        Screens.passTime(20);
        // All three events share one down time and event time. x stays at 10 and y starts 10 px
        // above the bottom: with a height of 800, y is 790, then 750, then 490 on the up event.
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() - 10;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_UP, 300}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, y - e[1], 0));
        }
    }

    @Test
    public void anEmptyCatalogueShowsNoTabs() {
        // Empties the server's category list before the app first asks for it.
        JsonArray categories = server.store().list("categories");
        while (categories.size() > 0) {
            categories.remove(0);
        }
        FragmentMainActivity main = mainScreen();
        main.findViewById(R.id.btn_tab_bottom_choose).performClick();
        Screens.passTime(20);
        View empty = main.findViewById(R.id.noDatasRelativeLayout);
        // Waits for the no-data layout to show, then checks its text and that no tabs were made.
        Wait.until("the empty catalogue", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无内容", ((TextView) main.findViewById(R.id.noDataTextView)).getText().toString());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tab)).getTabCount());
    }
}
