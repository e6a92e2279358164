/*
 * Runs CourseFragment and ExaminationFragment, two tab fragments that no screen hosts, each inside
 * a bare FragmentActivity. The test checks the rows each fragment lists from the server, the
 * screen a tap starts with its extras, and the toast shown for an expired course. setUp resets
 * process-wide state, starts the StandInServer and stores a signed-in session before any fragment
 * is built. host() attaches a tab, page() digs one page's list out of the tab's child fragments
 * and waits for rows, and tapRow() clicks a data row by its index.
 */
package seldara.models.gostudy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The old course list and the old exam list: tab fragments that nothing hosts, here in a bare activity. */
@RunWith(RobolectricTestRunner.class)
public class OldListsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /**
     * Adds the tab to a plain activity so the fragment can run without its usual parent screen.
     */
    private static FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its child fragments exist once this
        // returns; android.R.id.content is the activity's root container, so no layout is needed.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.passTime(20);
        return host;
    }

    /** the list of the tab's page i, once it has rows */
    private static ListView page(Fragment tab, int i) {
        // Page i is looked up by its index among the child fragments, so the pager must already
        // have created that page; this is why the test calls setCurrentItem(2) before asking for
        // page 2.
        ListView list = ((PullToRefreshListView) tab.getChildFragmentManager().getFragments().get(i).getView()
                .findViewById(R.id.pull_list)).getRefreshableView();
        // PullToRefreshListView adds header and footer views, so the page only counts as loaded
        // once the count exceeds them, meaning at least one data row exists.
        Wait.until("the page's rows", () -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        Screens.passTime(20);
        return list;
    }

    private static void tapRow(ListView list, int row) {
        // Row indexes count data rows only; with one header, row 0 is adapter position 1.
        int position = list.getHeaderViewsCount() + row;
        // getChildAt takes an index among the attached views, so the first visible position is
        // subtracted; the position doubles as the item id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Screens.passTime(20);
    }

    @Test
    public void myCoursesAndExamsAreListedAndOpen() {
        CourseFragment courses = new CourseFragment();
        FragmentActivity host = host(courses);
        ListView learning = page(courses, 0);
        assertEquals("[证书] | 财务报表分析基础 | 2.0学分 | 4.0课时 | 内部 | 新员工入职学习任务 | 2.0学分 | 4.0课时 |",
                Screens.visibleText(learning));
        tapRow(learning, 0);
        Intent course = Screens.nextStarted(host);
        assertEquals(LearnDetailTreeStyleAtyV6.class.getName(), course.getComponent().getClassName());
        assertEquals(101L, course.getLongExtra("productId", 0));
        assertEquals("财务报表分析基础", course.getStringExtra("name"));
        // an expired course does not open
        courses.getViewPager().setCurrentItem(2, false);
        tapRow(page(courses, 2), 0);
        assertEquals("该课程已过期，无法继续学习", ShadowToast.getTextOfLatestToast());

        ExaminationFragment exams = new ExaminationFragment();
        FragmentActivity examHost = host(exams);
        ListView waiting = page(exams, 0);
        String shown = Screens.visibleText(waiting);
        assertTrue(shown, shown.contains("财务管理制度考试 | 开考时间： | 01-01 09:00 | 剩余次数： | 3 | 考试中 |"));
        tapRow(waiting, 0);
        Intent detail = Screens.nextStarted(examHost);
        assertEquals(ExaminationListDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(201L, detail.getLongExtra("testId", 0));
    }
}
