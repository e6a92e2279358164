/*
 * Tests the study home, tab 0 of FragmentMainActivity. It covers the summaries of the latest
 * course, exam and training, the unread badge, the screen each summary's tap starts, and the hint
 * shown to a user with no courses. setUp resets process state and starts the StandInServer but
 * stores no session. The first test gets a signed-in main screen from
 * ChooseCourseTabTest.mainScreen. The second test edits the server's store before signing in and
 * launching, so the first load already sees the change.
 */
package seldara.models.gostudy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import seldara.models.gostudy.ui.activity.ExaminationListDetailAty;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The study home (tab 0): the latest course, exam and training and the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    @Test
    public void theStudyHomeShowsTheLatestOfEachAndTheBadge() {
        // from the app's start with zhangwei's session
        FragmentMainActivity main = ChooseCourseTabTest.mainScreen();
        TextView training = main.findViewById(R.id.tvTrainingName);
        // A non-empty training name is the sign that the summaries have been filled; only then is
        // the container's text read.
        Wait.until("the latest", () -> training.getText().length() > 0);
        String shown = Screens.visibleText(main.findViewById(R.id.scContainer));
        assertTrue(shown, shown.contains("最近学习 | 查看全部 | 财务报表分析基础 | 已学33% | "
                + "最近考试 | 查看全部 | [最近考试] | 内部审计基础测验 | 未通过 | 30分 | "
                + "最近培训 | 查看全部 | 财务软件操作实训 | 未签到 | 05-10 14:00~06-30 17:00 | 财务部会议室 | 未通过  0分 |"));
        // the user has unread messages and notices
        Wait.until("the unread badge", () -> main.findViewById(R.id.ivPonit).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.ivExamCover).performClick();
        Intent exam = Screens.nextStarted(main);
        assertEquals(ExaminationListDetailAty.class.getName(), exam.getComponent().getClassName());
        // The int 202 widens to long, so this calls the long overload of assertEquals against the
        // extra.
        assertEquals(202, exam.getLongExtra(ExaminationListDetailAty.INTENT_KEY_TEST_ID, 0));
        main.findViewById(R.id.vTrainingBg).performClick();
        // Time is let pass after the training tap before the started screen is read; the course
        // and exam taps are read straight away.
        Screens.passTime(20);
        assertEquals(302, Screens.nextStarted(main).getLongExtra("train_id", 0));
        main.findViewById(R.id.ivStudyCover).performClick();
        Intent course = Screens.nextStarted(main);
        assertEquals(LearnDetailTreeStyleAtyV6.class.getName(), course.getComponent().getClassName());
        // The course is identified by its account id 5001, not by a product id.
        assertEquals(5001, course.getLongExtra("accountId", 0));
    }

    @Test
    public void aUserWithoutCoursesIsSentToTheCatalogue() {
        // lina's only course is taken away: she has chosen none
        com.google.gson.JsonArray enrolments = server.store().list("enrolments");
        enrolments.remove(enrolments.size() - 1);
        Session.signedIn("lina_01", "tk-lina");
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        TextView hint = main.findViewById(R.id.tv);
        Wait.until("the hint", () -> hint.getText().length() > 0);
        assertEquals("点击\"选课中心\"添加课程", hint.getText().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvCourseName).getVisibility());
        // The span is located by searching the whole text; link[0] is the first clickable span
        // found.
        ClickableSpan[] link = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals("选课中心", hint.getText().subSequence(((Spanned) hint.getText()).getSpanStart(link[0]),
                ((Spanned) hint.getText()).getSpanEnd(link[0])).toString());
        // performClick on a TextView does not reach its spans, so the span's onClick is called
        // directly.
        link[0].onClick(hint);
        Screens.passTime(10);
        // The catalogue's title bar being shown is taken as proof that the link switched screens.
        assertTrue(main.findViewById(R.id.cv_titlebar).isShown());
    }
}
