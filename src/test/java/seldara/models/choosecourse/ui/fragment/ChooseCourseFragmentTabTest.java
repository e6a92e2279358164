/*
 * Hosts ChooseCourseFragmentTab in a bare FragmentActivity and checks its two-page ViewPager. The
 * inner courses on page 0 load first. Tapping the outer tab switches to page 1, loads the outer
 * courses, colours that tab's label #3B3B3B and keeps 全部课程 in the title bar.
 */
package seldara.models.choosecourse.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The older twin of the 选课 tab: inner and outer courses as two pages; no main screen hosts it, so a bare activity does. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCourseFragmentTabTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    @Test
    public void theInnerCoursesShowFirstAndTheOtherTabShowsTheOuterOnes() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChooseCourseFragmentTab()).commitNow();
        ViewPager pages = host.findViewById(R.id.viewPager);
        // Course names come from server replies, so the test waits for a known inner category to
        // appear rather than checking right away.
        Wait.until("the inner courses", () -> Screens.visibleText(pages).contains("财务管理"));
        assertEquals(0, pages.getCurrentItem());

        host.findViewById(R.id.tv_outter_course_choose).performClick();
        Wait.until("the outer courses", () -> Screens.visibleText(pages).contains("职业素养"));
        assertEquals(1, pages.getCurrentItem());
        // The selected tab's label is checked by its exact text colour.
        assertEquals(Color.parseColor("#3B3B3B"), ((TextView) host.findViewById(R.id.txt_outter_course)).getCurrentTextColor());
        assertTrue(Screens.visibleText(host.findViewById(R.id.cv_titlebar)).contains("全部课程"));
    }
}
