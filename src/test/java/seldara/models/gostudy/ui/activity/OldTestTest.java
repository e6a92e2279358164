/*
 * Drives the exam introduction and the online test it starts, then checks both the screens and the
 * record the server keeps. setUp resets statics, starts a fresh server and signs a user in, in
 * that order, before any screen is launched. openIntro builds the introduction from intent extras.
 * startTest taps its start button and follows into the test once the pager holds both questions.
 * choose answers one question by reaching into the pager's fragment views, and each test then
 * reads the store of the server it started.
 */
package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * The old test screen in mode 1, from the exam introduction (ExamActivity). Nothing opens the introduction yet:
 * it is opened with the extras of a chapter exam of the old course page.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTestTest {
    /**
     * Kept so each test can read the requests and records of the server started for it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the introduction of chapter exam 203 of course 101 */
    private static ExamActivity openIntro() {
        // The introduction reads every extra from this intent; testId 203 is the exam whose record
        // the tests look up afterwards.
        Intent intent = new Intent();
        intent.putExtra("exam_test_title", "第一章 会计基础 章节测验");
        intent.putExtra("testdescribe", "本测验共2题，每题50分，60分及格。");
        intent.putExtra("testId", 203L);
        intent.putExtra("accountId", 5001L);
        intent.putExtra("accountItemId", 101L);
        intent.putExtra("serviceId", 1010L);
        intent.putExtra("knowledgeId", 1014L);
        return Screens.launch(ExamActivity.class, intent);
    }

    /** the test the introduction starts, once both its questions are in */
    private static OnLineTestActivity startTest(ExamActivity intro) {
        intro.findViewById(R.id.rl_start_test).performClick();
        // The tap starts the test screen, and the intent it sent is followed to get the running
        // activity.
        OnLineTestActivity test = Screens.follow(Screens.nextStarted(intro));
        ViewPager pages = test.findViewById(R.id.viewpager);
        // The questions arrive from the server, so no page is touched until the adapter reports
        // two of them.
        Wait.until("the paper", () -> pages.getAdapter().getCount() == 2);
        return test;
    }

    /** taps option i of question q: a radio button leads each option row */
    private static void choose(ViewPager pages, int q, int option) {
        // Jumps straight to page q without smooth scrolling, then lets a little time pass before
        // the page's view is read.
        pages.setCurrentItem(q, false);
        Screens.passTime(20);
        Fragment page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(q);
        // The first child of the topic container holds the options list, and in each option row
        // the radio button is child 0, so choose(pages, 1, 1) taps the button of row 1 on page 1.
        ViewGroup answer = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.ll_ft_topic_container)).getChildAt(0);
        ListView options = answer.findViewById(R.id.lv_select_topic);
        ((ViewGroup) options.getChildAt(option)).getChildAt(0).performClick();
        Screens.passTime(1100);
    }

    @Test
    public void theIntroStartsTheTestWhoseAnswersAreScoredAndStored() {
        ExamActivity intro = openIntro();
        String shown = Screens.visibleText(intro.getWindow().getDecorView());
        // The title extra is shown with its spaces removed, and the visible text ends with the
        // description followed by the start button's text.
        assertTrue(shown, shown.contains("第一章会计基础章节测验 | ") && shown.endsWith("本测验共2题，每题50分，60分及格。 | 开始考试 |"));

        OnLineTestActivity test = startTest(intro);
        // Starting the test also finishes the introduction.
        assertTrue(intro.isFinishing());
        ViewPager pages = test.findViewById(R.id.viewpager);
        Screens.passTime(600);
        assertEquals("1/2", ((TextView) test.findViewById(R.id.tv_ot_count)).getText().toString());
        // Question 2 is answered before question 1; one right answer worth 50 out of two questions
        // gives the 50 shown and stored below.
        choose(pages, 1, 1);    // 1011 错误: wrong
        choose(pages, 0, 0);    // 1010 A: right, 50
        test.findViewById(R.id.tv_ot_commit).performClick();
        // The score dialog appears only once the server has replied, so the test waits for its
        // fragment tag.
        Wait.until("the score", () -> test.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment") != null);
        Screens.passTime(20);
        View score = test.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment").getView();
        assertTrue(Screens.visibleText(score), Screens.visibleText(score).contains("50"));

        JsonObject attempt = null;
        // Keeps the last record with testId 203 and user id 1, so a later match replaces an
        // earlier one; with no match, attempt stays null and the next line throws instead of
        // asserting.
        for (com.google.gson.JsonElement e : server.store().list("examRecords")) {
            JsonObject r = e.getAsJsonObject();
            attempt = r.get("testId").getAsInt() == 203 && r.get("userId").getAsInt() == 1 ? r : attempt;
        }
        assertEquals(1, attempt.get("status").getAsInt());
        assertEquals(50, attempt.get("testTotalScore").getAsInt());
        // Stored answers are keyed by question id: 1010 holds the option letter and 1011 holds the
        // chosen text.
        assertEquals("A", attempt.getAsJsonObject("answers").get("1010").getAsString());
        assertEquals("错误", attempt.getAsJsonObject("answers").get("1011").getAsString());
    }

    @Test
    public void tappingTheCounterDuringTheTestOpensTheAnswerCard() {
        OnLineTestActivity test = startTest(openIntro());
        // The counter that shows 1/2 also opens the answer card.
        test.findViewById(R.id.tv_ot_count).performClick();
        AnswerCardAty card = Screens.follow(Screens.nextStarted(test));
        assertTrue(Screens.visibleText(card.getWindow().getDecorView()).contains("答题卡"));
    }

    @Test
    public void anUnansweredQuestionIsAskedAboutAndHandedInEmpty() {
        OnLineTestActivity test = startTest(openIntro());
        ViewPager pages = test.findViewById(R.id.viewpager);
        Screens.passTime(600);
        // Only question 1011 is answered, so committing leaves one question open.
        choose(pages, 1, 0);    // 1011 正确: right, 50; 1010 left unanswered
        test.findViewById(R.id.tv_ot_commit).performClick();
        Screens.passTime(20);
        View ask = test.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment").getView();
        // Committing with a question left open asks first, and the message counts the unanswered
        // ones, here 1.
        assertTrue(Screens.visibleText(ask), Screens.visibleText(ask).startsWith("您还有 1 道题未做 |"));
        // Confirming hands the attempt in anyway.
        ask.findViewById(R.id.id_simple_dialog_positive).performClick();
        Wait.until("the attempt handed in", () -> server.last("commitTestV3.do") != null);
        JsonObject attempt = server.store().find("examRecords", "testId", "203");
        // The same JsonObject is checked again until its status turns 1, because the record can
        // exist before it is marked.
        Wait.until("the attempt marked", () -> attempt.get("status").getAsInt() == 1);
        assertEquals(50, attempt.get("testTotalScore").getAsInt());
        // The unanswered question is stored as an empty answer, not left out.
        assertEquals("", attempt.getAsJsonObject("answers").get("1010").getAsString());
        assertEquals("正确", attempt.getAsJsonObject("answers").get("1011").getAsString());
    }
}
