/*
 * Opens the details page of course 101 with auditions allowed, as a course list would, and puts a
 * SyllabusFragment into its content view. It then waits for the syllabus tree to load and to
 * settle after the server's answer. Tests tap rows of the tree and of the trial list, and check
 * the URL and state given to the video player in the details page. The activity controller is kept
 * in a field so that tearDown can destroy it after each test.
 */
package seldara.models.choosecourse.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taltaren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * The old syllabus page of a course with its trial videos. The course details no longer show it, so it is put into
 * the details page it was a tab of, opened as a course list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyllabusFragmentTest {
    private StandInServer server;
    /**
     * Set by syllabus(). tearDown uses it without a null check, so every test calls syllabus() at
     * least once. The second test destroys the first page itself before building another.
     */
    private ActivityController<CourseDetailsPageAty> details;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the page keeps its tree helper for the process until the details close */
    @After
    public void tearDown() {
        details.pause().stop().destroy();
    }

    /** the course's details with the syllabus page, once its tree is in */
    private SyllabusFragment syllabus() {
        RespCourseModel course = new RespCourseModel();
        course.setProductId(101);
        course.setProductName("财务报表分析基础");
        course.setAllowAudition(true);
        // The course goes under the app's R.string.data key, together with byFormAty 0.
        Intent intent = new Intent().putExtra(RuntimeEnvironment.getApplication().getString(R.string.data), course)
                .putExtra("byFormAty", 0).setClass(RuntimeEnvironment.getApplication(), CourseDetailsPageAty.class);
        details = Robolectric.buildActivity(CourseDetailsPageAty.class, intent).setup();
        SyllabusFragment syllabus = new SyllabusFragment();
        // commitNow makes the fragment's view exist when tree() reads it on the next line.
        details.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, syllabus).commitNow();
        ListView tree = tree(syllabus);
        Wait.until("the syllabus", () -> tree.getAdapter() != null && tree.getAdapter().getCount() > 0);
        // the cached tree shows first; the server's answer then rebuilds it: let that settle
        Wait.until("the server's syllabus", () -> server.last("syllabus.do") != null);
        // Waits half a second of wall-clock time, not Robolectric time, so the rebuild that
        // follows the server's answer can finish.
        long settled = System.currentTimeMillis() + 500;
        Wait.until("the rebuilt tree", () -> System.currentTimeMillis() > settled);
        Screens.passTime(20);
        return syllabus;
    }

    private static ListView tree(SyllabusFragment syllabus) {
        return syllabus.getView().findViewById(R.id.cv_list_course_listing);
    }

    private static void tap(ListView list, int position) {
        // The child view is picked relative to the first visible row; the position is also passed
        // as the id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Screens.passTime(20);
    }

    private static JCVideoPlayer player(SyllabusFragment syllabus) {
        return syllabus.getActivity().findViewById(R.id.jcVideoPlayer);
    }

    @Test
    public void theSyllabusOpensDownToItsPointsAndATrialVideoPlaysInTheDetails() {
        SyllabusFragment syllabus = syllabus();
        ListView tree = tree(syllabus);
        assertEquals("财务报表分析基础 |", Screens.visibleText(tree));
        // Tapping the course row expands it into a second row of the same name; tapping that row
        // then brings in the points.
        tap(tree, 0);
        assertEquals("财务报表分析基础 | 财务报表分析基础 |", Screens.visibleText(tree));
        tap(tree, 1);
        Wait.until("the course's points", () -> Screens.visibleText(tree).contains("1.1资产负债表"));
        assertEquals("the course opened on its own", "财务报表分析基础 | 1.1资产负债表 | 1.2利润表解读 | 1.3现金流量表讲义 |",
                Screens.visibleText(tree));

        tap(tree, 2);
        // Row 2 is a point that is not a trial, so the player's URL stays empty.
        assertEquals("only a trial point plays", "", player(syllabus).url);
        // The floating button switches the page to the trial list and hides the tree.
        syllabus.getActivity().findViewById(R.id.img_floating_collar_seeing).performClick();
        Screens.passTime(20);
        ListView trials = syllabus.getView().findViewById(R.id.cv_list_course_audition);
        assertEquals(View.GONE, tree.getVisibility());
        assertEquals("1.1 资产负债表 |", Screens.visibleText(trials));
        tap(trials, 0);
        assertEquals("http://video.example/101/1011.mp4", player(syllabus).url);
        // State 2 is the player state after the trial row is tapped.
        assertEquals(2, player(syllabus).currentState);
        assertEquals("101", server.last("chooseCourse/syllabus.do").get("productId"));
    }

    @Test
    public void aSyllabusSeenOnceStillShowsWhenTheServerNoLongerHasIt() {
        syllabus();
        details.pause().stop().destroy();
        // Removes the first course from the server's store before reopening, so the points seen
        // afterwards come from the earlier opening.
        server.store().list("courses").remove(0);
        SyllabusFragment again = syllabus();
        tap(tree(again), 0);
        tap(tree(again), 1);
        assertEquals("财务报表分析基础 | 1.1资产负债表 | 1.2利润表解读 | 1.3现金流量表讲义 |", Screens.visibleText(tree(again)));
    }
}
