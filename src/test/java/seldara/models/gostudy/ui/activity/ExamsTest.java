package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamInstructionAty;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Exam detail and attempts, taking an online exam, reviewing an attempt. */
@RunWith(RobolectricTestRunner.class)
public class ExamsTest {
    /**
     * Started anew in setUp; its store holds the exams, attempts and certificates that tests read
     * and change.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the detail screen as the exam list opens it for an item (ExamListFragment.goToExamDetail) */
    private static ExaminationListDetailAty openDetail(int testId, String name, int status) {
        // Only id, name, status and category are set on the item; status 4 becomes true in the
        // starter's last argument, the case used here for the ended exam 202.
        ExListItemRespModel item = new ExListItemRespModel();
        item.setTestid(testId);
        item.setTestname(name);
        item.setStatus(status);
        item.setTestcategory(3);
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        ExaminationListDetailAty.startExaminationListDetailActivity(main, item, 0L, 0L, 0L, 0L, testId, status == 4);
        ExaminationListDetailAty detail = Screens.follow(Screens.nextStarted(main));
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_list)).getRefreshableView();
        View noData = detail.findViewById(R.id.noDatasRelativeLayout);
        // Either rows or the no-data view ends the wait, so an exam without attempts still
        // returns.
        Wait.until("the exam's attempts", () -> rows(list) > 0 || noData.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** the rows of a pull-to-refresh list, without its refresh header */
    private static int rows(ListView list) {
        // For a list with one header view and a count of 3, this gives 2 rows.
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void theDetailShowsTheExamAndItsAttempts() {
        ExaminationListDetailAty detail = openDetail(202, "内部审计基础测验", 4);
        // the title is looked up by the base module's id, pinned in res/values/public.xml
        TextView title = detail.findViewById(com.xx.base.R.id.tv_title);
        assertEquals("内部审计基础测验", title.getText().toString());
        String shown = Screens.visibleText(detail.getWindow().getDecorView());
        // Exam 202 allows no further attempt, and its one past attempt scored 30 and failed.
        assertTrue(shown, shown.contains("考试时长： | 20.0分钟 | 剩余次数： | 0次"));
        assertTrue(shown, shown.contains("1. | 2024-06-10 10:18 | 18分钟 | 30分 | 未通过"));
    }

    @Test
    public void anExamIsTakenScoredAndAddedToTheHistory() {
        // Exam 201 with status 3 is open and has attempts left.
        ExaminationListDetailAty detail = openDetail(201, "财务管理制度考试", 3);
        detail.findViewById(R.id.examStart).performClick();
        // The instructions screen is started asynchronously after the tap, so the test waits for
        // it rather than reading it at once.
        Wait.until("the instructions", () -> shadowOf(detail).peekNextStartedActivity() != null);
        OnLineExamInstructionAty intro = Screens.follow(Screens.nextStarted(detail));
        assertEquals("本次考试共6题，满分100分，60分及格。简答题由阅卷老师批阅，交卷后不可修改。",
                ((TextView) intro.findViewById(R.id.instructionTxtView)).getText().toString());
        intro.findViewById(R.id.startExam).performClick();
        OnLineExamAtyV2 exam = Screens.follow(Screens.nextStarted(intro));
        ViewPager pages = exam.findViewById(R.id.examQuesViewPagerContainer);
        // The paper is fetched asynchronously; the wait ends when all six question pages are in
        // the adapter.
        Wait.until("the paper", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 6);
        choose(exam, pages, 0, 0);        // 1001 A: right, 15
        choose(exam, pages, 1, 0);        // 1002 A: wrong
        for (int option : new int[]{0, 1, 2}) {
            choose(exam, pages, 2, option); // 1003 ABC: right, 20
        }
        // option C has a picture: it opens in the picture pager
        ViewGroup optionC = (ViewGroup) answers(exam, pages, 2).getChildAt(2);
        // Option C's second child holds its text views, and the second of those is the picture
        // link.
        TextView pictures = (TextView) ((ViewGroup) optionC.getChildAt(1)).getChildAt(1);
        assertEquals("查看1张图片", pictures.getText().toString());
        pictures.performClick();
        GalleryActivity gallery = Screens.follow(Screens.nextStarted(exam));
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.tvPosition)).getText().toString());
        // The gallery receives the picture's local path under the server's files/exam/1003 folder.
        assertTrue(gallery.paths.get(0).endsWith("/files/exam/1003/comparability.png"));
        choose(exam, pages, 3, 1);        // 1004 错误: right, 10
        fill(exam, pages, 4, 0, "贷");    // 1005 贷/相等: right, 20
        fill(exam, pages, 4, 1, "相等");
        fill(exam, pages, 5, 0, "填写报销单，审批后由财务审核付款"); // 1006: marked by a teacher
        exam.findViewById(R.id.examSubmitAns).performClick();
        Screens.passTime(20);
        // After the submit tap, 20 ms let the confirmation dialog show before it is looked up by
        // tag.
        View confirm = dialog(exam, "Dialog1-ConfirmToSubmit");
        assertEquals("确认交卷吗?", ((TextView) confirm.findViewById(R.id.msgTitle)).getText().toString());
        confirm.findViewById(R.id.okBtn).performClick();
        // Marking comes after the submission is sent, so the score dialog appears only later.
        Wait.until("the score", () -> exam.getFragmentManager().findFragmentByTag("Dialog2-AutoMark") != null);
        View score = dialog(exam, "Dialog2-AutoMark");
        // The score adds the right answers, 15 + 20 + 10 + 20 = 65; the short answer 1006 is left
        // for a teacher and counted as one unmarked question.
        assertEquals("65分", ((TextView) score.findViewById(R.id.scoreTxtView)).getText().toString());
        assertEquals("1道", ((TextView) score.findViewById(R.id.noReadTxtView)).getText().toString());
        score.findViewById(R.id.okBtn).performClick();
        // Closing the score dialog also finishes the exam screen.
        assertTrue(exam.isFinishing());

        // The new attempt is stored as record 2, next to record 1, with question 1004 marked Y for
        // right.
        JsonObject attempt = server.store().find("examRecords", "id", "2");
        assertEquals(65, attempt.get("testTotalScore").getAsInt());
        assertEquals("Y", attempt.getAsJsonObject("results").get("1004").getAsString());
        ExaminationListDetailAty again = openDetail(201, "财务管理制度考试", 3);
        String shown = Screens.visibleText(again.getWindow().getDecorView());
        // The second opening shows 2 attempts left and the 65 as a pass.
        assertTrue(shown, shown.contains("剩余次数： | 2次") && shown.contains("65分 | 通过"));
        // passing won the exam's certificate: the screen congratulates once and tells the server
        Wait.until("the congratulation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvCongratulations) != null);
        TextView won = ShadowDialog.getLatestDialog().findViewById(R.id.tvCongratulations);
        assertEquals("恭喜您，获得【财务管理制度合格证】，可去【我的--认证】查看", won.getText().toString());
        // The first stored certificate is read, so this check expects the won certificate to be
        // first in the list.
        assertEquals(0, server.store().list("examCertificates").get(0).getAsJsonObject().get("remind").getAsInt());
    }

    /**
     * Attempt 1 of exam 202 opens for review with its three questions, score and time, and the
     * right answer and points under each question.
     */
    @Test
    public void aPastAttemptOpensForReviewWithTheRightAnswers() {
        ExaminationListDetailAty detail = openDetail(202, "内部审计基础测验", 4);
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_list)).getRefreshableView();
        // The adapter builds the first data row directly, at the position after the header views,
        // so the row need not be laid out on screen.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.examOperationTxtView).performClick();
        OnLineTestActivity review = Screens.follow(Screens.nextStarted(detail));
        ViewPager pages = review.findViewById(R.id.viewpager);
        Wait.until("the attempt", () -> pages.getAdapter().getCount() == 3);
        Screens.passTime(20);
        String shown = Screens.visibleText(review.getWindow().getDecorView());
        assertTrue(shown, shown.contains("得分： | 30.0 | 用时(分钟)： | 18 | 答对数/试题总数 | ： | 1 | /3"));
        assertTrue(shown, shown.contains("单选题 | （共1题，30分)"));
        assertTrue(shown, shown.contains("正确答案： | A | 30分"));
        assertTrue(shown, shown.contains("正确答案： | ABC | 0分"));

        // This button opens the answer card, which groups question numbers by type with each
        // group's count and points.
        review.findViewById(R.id.iv_ot_remmenber).performClick();
        AnswerCardAty card = Screens.follow(Screens.nextStarted(review));
        Screens.passTime(20);
        shown = Screens.visibleText(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("答题卡 | 1.  单选题 | (共1小题，30.0分) | 1 | 2.  多选题"));
    }

    /**
     * Each blocked start shows its own toast and sends no examExplain.do: 201 after its only
     * allowed attempt is used, 202 ended, 204 not yet open.
     */
    @Test
    public void anExamStartsOnlyWhileOpenWithAttemptsLeft() {
        // deepCopy keeps record 1 unchanged while the copy becomes a second attempt, id 2, of exam
        // 201.
        JsonObject used = server.store().find("examRecords", "id", "1").deepCopy();
        used.addProperty("id", 2);
        used.addProperty("testId", 201);
        server.store().list("examRecords").add(used);
        // With allowTimes 1 and one attempt on record for 201, the detail shows 0 attempts left.
        server.store().find("exams", "testId", "201").addProperty("allowTimes", 1);

        ExaminationListDetailAty detail = openDetail(201, "财务管理制度考试", 3);
        assertEquals("0次", ((TextView) detail.findViewById(R.id.examTotalCishu)).getText().toString());
        detail.findViewById(R.id.examStart).performClick();
        assertEquals("您的考试次数已用完", ShadowToast.getTextOfLatestToast());
        openDetail(202, "内部审计基础测验", 4).findViewById(R.id.examStart).performClick();
        assertEquals("您的考试已过期", ShadowToast.getTextOfLatestToast());
        openDetail(204, "年度合规知识考试", 3).findViewById(R.id.examStart).performClick();
        assertEquals("考试时间未到", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("examExplain.do"));
    }

    @Test
    public void unansweredOrLeftExamsAreConfirmedAndOpenAttemptsGoOn() {
        // The exam screen is launched straight from extras holding the test id and title, without
        // the detail or instructions screens.
        Bundle extras = new Bundle();
        extras.putLong(ExaminationListDetailAty.INTENT_KEY_TEST_ID, 201);
        extras.putString("exam_test_title", "财务管理制度考试");
        OnLineExamAtyV2 exam = Screens.launch(OnLineExamAtyV2.class, new Intent().putExtras(extras));
        ViewPager pages = exam.findViewById(R.id.examQuesViewPagerContainer);
        Wait.until("the paper", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 6);
        // One of six questions answered leaves 5 unanswered, which the submit dialog reports.
        choose(exam, pages, 0, 0);
        exam.findViewById(R.id.examSubmitAns).performClick();
        View unanswered = dialog(exam, "Dialog1-NoAnsQues");
        assertEquals("您还有5道题未做", ((TextView) unanswered.findViewById(R.id.msgTitle)).getText().toString());
        // Cancel keeps the exam screen open, so the back button can be tried next.
        unanswered.findViewById(R.id.cancelBtn).performClick();

        exam.findViewById(R.id.examBackImgView).performClick();
        View leave = dialog(exam, "Dialog1-QuitWithoutSubmit");
        assertEquals("尚未交卷", ((TextView) leave.findViewById(R.id.msgTitle)).getText().toString());
        // Leaving without submitting finishes the screen and sends no commitTestV3.do.
        leave.findViewById(R.id.okBtn).performClick();
        assertTrue(exam.isFinishing());
        assertNull(server.last("commitTestV3.do"));

        // the attempt left open is listed, and goes on from the detail
        ExaminationListDetailAty detail = openDetail(201, "财务管理制度考试", 3);
        // The abandoned attempt is listed with the score "— —", and its row's button resumes it.
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_list)).getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("— —", ((TextView) row.findViewById(R.id.examScoreTxtView)).getText().toString());
        row.findViewById(R.id.examOperationTxtView).performClick();
        Wait.until("the instructions", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // Resuming passes the open attempt's record id 2 on to the instructions screen.
        assertEquals(2, Screens.nextStarted(detail).getLongExtra("exam_record_id", 0));
        // starting afresh after that begins a new attempt
        detail.findViewById(R.id.examStart).performClick();
        // A fresh start passes record id 0; the default of -1 makes a missing extra fail the
        // check.
        Wait.until("the instructions", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(0, Screens.nextStarted(detail).getLongExtra("exam_record_id", -1));
    }

    @Test
    public void aTrainingsPdfIsFetchedIntoTheCache() {
        String url = "http://127.0.0.1:" + StandInServer.port() + "/files/train/301/handbook.pdf";
        PdfViewActivity pdf = Screens.launch(PdfViewActivity.class,
                new Intent().putExtra("resourcePath", url).putExtra("pdfName", "新员工手册.pdf"));
        assertEquals("新员工手册.pdf", ((TextView) pdf.findViewById(R.id.tv_pdf_title)).getText().toString());
        fetched(pdf);
        assertNotNull(server.last("handbook.pdf"));
    }

    /** waits for the reader's document and checks it was fetched into the cache */
    public static void fetched(PdfViewActivity pdf) {
        // Public so other test classes can reuse it. The wait ends when the state text leaves its
        // loading message or the state view is hidden; after that the cache must hold exactly one
        // non-empty .pdf file.
        TextView state = pdf.findViewById(R.id.tv_pdf_state);
        Wait.until("the document", () -> !"正在加载文档…".equals(state.getText().toString()) || state.getVisibility() != View.VISIBLE);
        File[] cached = pdf.getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, cached.length);
        assertTrue(cached[0].length() > 0);
    }

    /** the view of a dialog the exam screen shows */
    @SuppressWarnings("deprecation")
    private static View dialog(OnLineExamAtyV2 exam, String tag) {
        // Uses the platform FragmentManager, which is deprecated, hence the suppression; the 20 ms
        // let a just-shown dialog create its view before getView() is read.
        Screens.passTime(20);
        return exam.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /** the answer rows of question i of the paper, brought on screen */
    private static LinearLayout answers(OnLineExamAtyV2 exam, ViewPager pages, int i) {
        // Jumping without smooth scroll and passing 20 ms makes the page's fragment exist;
        // FragmentPagerAdapter tags it android:switcher:<pager id>:<position>, so question 2 is
        // found under the tag ending in :2.
        pages.setCurrentItem(i, false);
        Screens.passTime(20);
        Fragment page = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":" + i);
        return page.getView().findViewById(R.id.quesAnsSheetLlt);
    }

    /** taps an option of a choice question: single and judgment options sit in a RadioGroup */
    private static void choose(OnLineExamAtyV2 exam, ViewPager pages, int i, int option) {
        LinearLayout rows = answers(exam, pages, i);
        // Single and judgment questions wrap their options in a RadioGroup as the sheet's first
        // child, while other option rows sit in the sheet directly; the first child of an option
        // row takes the click.
        ViewGroup options = rows.getChildAt(0) instanceof RadioGroup ? (ViewGroup) rows.getChildAt(0) : rows;
        ((ViewGroup) options.getChildAt(option)).getChildAt(0).performClick();
        Screens.passTime(20);
    }

    private static void fill(OnLineExamAtyV2 exam, ViewPager pages, int i, int blank, String text) {
        ViewGroup row = (ViewGroup) answers(exam, pages, i).getChildAt(blank);
        // A blank's input is either the row's second child itself or the first child inside it.
        View input = row.getChildAt(1) instanceof EditText ? row.getChildAt(1) : ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        ((EditText) input).setText(text);
    }
}
