package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.ChooseCourseActivity;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailListStyleAtyV6;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** My courses, my exams, my trainings, each opened from the study tab's round buttons. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Started anew in setUp; it serves the lists each screen fetches and records the enrolment.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the screen a round button of the study tab opens */
    static <T extends android.app.Activity> T fromStudyTab(int button) {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        main.findViewById(button).performClick();
        Screens.passTime(20);
        // The started screen is created by Screens.follow and returned as the caller's type; a
        // screen of another type fails with a ClassCastException at the caller.
        return Screens.follow(Screens.nextStarted(main));
    }

    /** the list of a page of the screen's pager, once it has rows */
    static RecyclerView page(androidx.fragment.app.FragmentActivity screen, int pager, int index, int list) {
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(index);
        // The pager is moved first so its adapter creates the page's fragment, which is then found
        // under FragmentPagerAdapter's tag.
        Screens.passTime(20);
        // FragmentPagerAdapter's tag of the page's fragment
        androidx.fragment.app.Fragment f = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":" + index);
        RecyclerView rv = f.getView().findViewById(list);
        // Waits for an adapter and at least one laid-out child, so an empty page times out here
        // instead of returning.
        Wait.until("the rows of page " + index, () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Only laid-out children are searched, so a row off screen is not found; the error lists what
     * is visible.
     */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.visibleText(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screens.visibleText(rv));
    }

    /** taps a row and lets its click through (ButterKnife takes one click per frame) */
    static void tap(View v) {
        v.performClick();
        Screens.passTime(20);
    }

    /**
     * Course pages: index 0 to study, index 1 the course learned to 100%, index 2 expired; tapping
     * an expired course only shows a toast.
     */
    @Test
    public void myCoursesListEachStatusAndOpenACourse() {
        MyCourseActivity courses = fromStudyTab(R.id.civCourse);
        RecyclerView toStudy = page(courses, R.id.vp, 0, R.id.rvCourseList);
        assertEquals("新员工入职学习任务 | 开始学习 | 2学分 | 4学时 | 财务报表分析基础 | 已学33% | 2学分 | 4学时 | 内部 |",
                Screens.visibleText(toStudy));
        assertEquals("增值税实务 | 已学100% | 1学分 | 2学时 | 内部 |",
                Screens.visibleText(page(courses, R.id.vp, 1, R.id.rvCourseList)));
        RecyclerView expired = page(courses, R.id.vp, 2, R.id.rvCourseList);
        assertEquals("职场礼仪 | 0.5学分 | 1学时 | 外部 |", Screens.visibleText(expired));
        tap(row(expired, "职场礼仪"));
        assertEquals("该课程已过期，无法继续学习", ShadowToast.getTextOfLatestToast());

        // a task opens as a task list, a course as its tree
        tap(row(toStudy, "新员工入职学习任务"));
        // A learning task starts the list-style screen with taskId 601; that screen is not
        // followed.
        Intent task = Screens.nextStarted(courses);
        assertEquals(LearnDetailListStyleAtyV6.class.getName(), task.getComponent().getClassName());
        assertEquals(601, task.getLongExtra("taskId", 0));
        tap(row(toStudy, "财务报表分析基础"));
        // A course opens the tree-style screen with accountId 5001, which then loads its chapters.
        LearnDetailTreeStyleAtyV6 course = Screens.follow(Screens.nextStarted(courses));
        assertEquals(5001, course.getIntent().getLongExtra("accountId", 0));
        View tree = course.getWindow().getDecorView();
        Wait.until("the course's chapters", () -> Screens.visibleText(tree).contains("第一章 报表概览"));
    }

    @Test
    public void aCourseEnrolledInTheCatalogueIsThereToStudy() {
        // The course is found in the 沟通技巧 category, added from its detail page, and then expected
        // on the to-study page of my courses.
        FragmentMainActivity main = ChooseCourseTabTest.courseTab();
        ChooseCourseActivity category = ChooseCourseTabTest.category(main, "沟通技巧");
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.mainlist)).getRefreshableView();
        // The search starts at 1, past the pull-to-refresh header at 0, and steps through the
        // adapter's items until the product name matches.
        int row = 1;
        while (!"高效沟通与协作".equals(((RespCourseModel) list.getAdapter().getItem(row)).getProductName())) {
            row++;
        }
        list.performItemClick(null, row, row);
        CourseDetailsPageAty details = Screens.follow(Screens.nextStarted(category));
        RecyclerView syllabus = details.findViewById(R.id.courseTreeRecyclerView);
        // The detail page loads asynchronously, so the wait and 20 ms let the add button take its
        // state before it is tapped.
        Wait.until("the course", () -> syllabus.getAdapter().getItemCount() > 0);
        Screens.passTime(20);
        android.widget.TextView add = details.findViewById(R.id.addCourseOrGoStudyTxtView);
        add.performClick();
        // The button reads 去学习 once the enrolment has been accepted.
        Wait.until("the enrolment", () -> "去学习".equals(add.getText().toString()));

        // Each tab and link tap is given 20 ms, as tap does for every click.
        tap(main.findViewById(R.id.btn_tab_bottom_study));
        tap(main.findViewById(R.id.tvViewAllCourse));
        MyCourseActivity courses = Screens.follow(Screens.nextStarted(main));
        String toStudy = Screens.visibleText(page(courses, R.id.vp, 0, R.id.rvCourseList));
        assertTrue(toStudy, toStudy.contains("高效沟通与协作 | 开始学习 | 1.5学分 | 3学时 |"));
    }

    @Test
    public void myExamsApplyTheRulesAndOpenAnExamsDetail() {
        // The ended page shows exam 202 with one attempt taken and none left; rows of the to-take
        // page toast for an exam not yet open and for an offline exam, and an open exam opens its
        // detail.
        MyExamActivity exams = fromStudyTab(R.id.civExam);
        RecyclerView toTake = page(exams, R.id.vpExam, 0, R.id.rvExamList);
        RecyclerView ended = page(exams, R.id.vpExam, 1, R.id.rvExamList);
        assertEquals("内部审计基础测验 | 已结束 | 2024-06-01 09:00 | 已参加: | 1 | 可参加: | 0 |", Screens.visibleText(ended));
        tap(row(toTake, "年度合规知识考试"));
        assertEquals("考试时间未到", ShadowToast.getTextOfLatestToast());
        tap(row(toTake, "安全生产线下考试"));
        assertEquals("请按时参加线下考试", ShadowToast.getTextOfLatestToast());
        tap(row(toTake, "财务管理制度考试"));
        ExaminationListDetailAty detail = Screens.follow(Screens.nextStarted(exams));
        android.widget.TextView title = detail.findViewById(com.xx.base.R.id.tv_title);
        assertEquals("财务管理制度考试", title.getText().toString());
    }

    @Test
    public void myTrainingsListOngoingAndEndedOnes() {
        // Page 0 lists ongoing trainings and page 1 ended ones, each with sign-in state, dates,
        // place, result and questionnaire count.
        MyTrainingActivity trainings = fromStudyTab(R.id.civTraining);
        RecyclerView ongoing = page(trainings, R.id.vp, 0, R.id.rvTrainingList);
        String shown = Screens.visibleText(ongoing);
        assertTrue(shown, shown.startsWith("财务软件操作实训 | 未签到 | 05-10 14:00 ~ 06-30 17:00 | 财务部会议室 | 未通过 0分 | "
                + "新员工入职培训 | 未签到 | 03-01 09:00 ~ 12-31 17:00 | 总部大楼三层培训室 | 未通过 0分 | 问卷2 |"));
        assertEquals("年度合规培训 | 未签到 | 11-01 09:00 ~ 11-03 17:00 | 总部大楼一层报告厅 | 已通过 86分 | 问卷1 |",
                Screens.visibleText(page(trainings, R.id.vp, 1, R.id.rvTrainingList)));
        tap(row(ongoing, "新员工入职培训"));
        Intent detail = Screens.nextStarted(trainings);
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The training detail receives train_id 301.
        assertEquals(301, detail.getLongExtra("train_id", 0));
    }
}
