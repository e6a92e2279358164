package seldara.models.mypersonalcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonNull;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.utils.LogOutUtil;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.ChooseCourseActivity;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gostudy.ui.activity.AnswerCardAty;
import seldara.models.gostudy.ui.activity.OnLineTestActivity;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailNoteEditAty;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * My notes, my wrong questions, Q&A, collected courses: each screen opens with the plain intent of the
 * 我的 tab's row.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsTest {
    /**
     * Started anew for every test; tests change its store before launching a screen so that the
     * screen's requests see the change, and they read server.last to check what a screen sent.
     */
    private StandInServer server;

    /**
     * Runs before each test in this order: statics reset, server started, then zhangwei signed in;
     * tests that need another user call Session.signedIn again, which replaces this session.
     */
    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    @Test
    public void myNotesAreGroupedByCourseAndANoteOpensForEditing() {
        MyNoteActivity screen = Screens.launch(MyNoteActivity.class);
        ExpandableListView list = ((PullToRefreshExpandableListView) screen.findViewById(R.id.noteListView)).getRefreshableView();
        // The expandable list fills asynchronously, so two laid-out children are awaited before
        // reading; passTime then lets queued UI work finish so the text is complete.
        Wait.until("the notes", () -> list.getChildCount() == 2);
        Screens.passTime(20);
        assertEquals("财务报表分析基础 | 1.1 资产负债表 | 2024-03-02 21:00 |", Screens.visibleText(list));

        // Clicking flat position 1 must start the note screen with knowledge id 1011; the intent
        // is checked before Screens.follow opens it.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent opened = Screens.nextStarted(screen);
        assertEquals(1011L, opened.getLongExtra(NoteDetailActivity.INTENT_KEY_KNOWLEDGE_ID, 0));
        NoteDetailActivity note = Screens.follow(opened);
        // The note body is the page the WebView loaded last, not a view; Pages.load fetches it,
        // and passing it as the assertion message shows the whole page if the formula is missing.
        String url = shadowOf((WebView) note.findViewById(R.id.noteWebView)).getLastLoadedUrl();
        assertTrue(Pages.load(url), Pages.load(url).contains("资产 = 负债 + 所有者权益"));

        // The red pen icon on the note must start the note editor with accountId 5001; that intent
        // is only inspected, not followed.
        note.findViewById(R.id.takeNotesRedImageView).performClick();
        Intent edit = Screens.nextStarted(note);
        assertEquals(LearnDetailNoteEditAty.class.getName(), edit.getComponent().getClassName());
        assertEquals(5001L, edit.getLongExtra("accountId", 0));
    }

    @Test
    public void myWrongQuestionsListTheTestsAndOneOpensWithTheRightAnswersAndItsCard() {
        MyWrongQuestionActivity screen = Screens.launch(MyWrongQuestionActivity.class);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_list)).getRefreshableView();
        // getCount includes the pull indicator at row 0, so a count above one means at least one
        // test has arrived.
        Wait.until("the tests", () -> list.getCount() > 1);
        Screens.passTime(20);
        assertEquals("内部审计基础测验 | 线上考试 | 错题数： | 2 | 2024-06-01 09:00:00 |", Screens.visibleText(list));

        // Position 1 is the first test; its intent must carry test type 3, and following it opens
        // the redo screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent opened = Screens.nextStarted(screen);
        assertEquals(3, opened.getIntExtra(OnLineTestActivity.TEST_TYPE, 0));
        OnLineTestActivity redo = Screens.follow(opened);
        ViewPager pages = redo.findViewById(R.id.viewpager);
        // The pager gets its adapter only after the questions load, so both the null check and a
        // count of two pages are awaited: the multiple-choice question and the true/false question
        // asserted below.
        Wait.until("the wrong questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        Screens.passTime(20);
        String shown = Screens.visibleText(redo.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("[返回] | 内部审计基础测验 |    1    多选题 | （共1题，40分)"));
        assertTrue(shown, shown.contains("2    判断题"));
        // Both questions must show their correct answers: ABC for the first and 正确 for the second.
        assertTrue(shown, shown.contains("正确答案： | ABC") && shown.contains("正确答案： | 正确"));

        // This icon opens the answer card; Screens.nextStarted must return that intent before it
        // is followed.
        redo.findViewById(R.id.iv_ot_remmenber).performClick();
        AnswerCardAty card = Screens.follow(Screens.nextStarted(redo));
        Screens.passTime(20);
        shown = Screens.visibleText(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("答题卡 | 1.  多选题"));
    }

    @Test
    public void withNoNotesOrWrongQuestionsTheListsSaySoAndAnExpiredSessionAsksToSignInAgain() {
        // Replaces setUp's session; both lists below are expected to be empty for this user.
        Session.signedIn("lina_01", "tk-lina");
        MyNoteActivity notes = Screens.launch(MyNoteActivity.class);
        View noteList = notes.findViewById(R.id.noteListView);
        Wait.until("the empty notes", () -> Screens.visibleText(noteList).contains("暂无数据"));
        assertEquals("暂无数据 |", Screens.visibleText(noteList));

        MyWrongQuestionActivity wrong = Screens.launch(MyWrongQuestionActivity.class);
        View wrongList = wrong.findViewById(R.id.pull_list);
        Wait.until("the empty wrong questions", () -> Screens.visibleText(wrongList).contains("暂无数据"));
        assertEquals("暂无数据 |", Screens.visibleText(wrongList));

        // Token tk-expired makes the next load fail as signed out; the test only waits for the
        // static LogOutUtil.dialog to exist and be showing.
        Session.signedIn("zhangwei", "tk-expired");
        Screens.launch(MyNoteActivity.class);
        Wait.until("the re-login dialog", () -> LogOutUtil.dialog != null && LogOutUtil.dialog.isShowing());
    }

    /** the list of a page of Q&A; row 0 is the pull indicator */
    private static ListView list(AnswerActivity screen, int page) {
        ViewPager vp = screen.findViewById(R.id.viewPager);
        // getView is dereferenced, so the adapter's getItem must hand back a fragment that already
        // has its view; the result is the refreshable list inside that page's
        // PullToRefreshListView.
        View fragment = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
        return ((PullToRefreshListView) fragment.findViewById(R.id.pull_list)).getRefreshableView();
    }

    @Test
    public void myQuestionsAndEveryonesAreListedAndAQuestionOpensItsAnswers() {
        AnswerActivity screen = Screens.launch(AnswerActivity.class);
        ListView mine = list(screen, 0);
        ListView all = list(screen, 1);
        // Three rows on each page: the pull indicator plus two questions, with mine listed newest
        // first.
        Wait.until("both lists", () -> mine.getCount() == 3 && all.getCount() == 3);
        Screens.passTime(20);
        assertEquals("跨部门会议怎样控制时间？ | 高效沟通与协作 | 0人回答 | 2024-03-06 08:20 | "
                + "流动比率一般多少算合理？ | 财务报表分析基础 | 1人回答 | 2024-03-05 16:40 |", Screens.visibleText(mine));
        // The all page shows asker names and answer counts; the unanswered 跨部门 question from mine
        // is absent here.
        assertEquals("zhangwei | 财务报表分析基础 | 流动比率一般多少算合理？ | 1个回答 | 2024-03-05 16:40 | "
                + "lina_01 | 财务报表分析基础 | 分析应收账款时需要关注哪些指标？ | 2个回答 | 2024-03-02 10:15 |", Screens.visibleText(all));

        // Tapping the 全部 tab changes the pager page; passTime(300) gives the change longer than
        // the usual 20 before getCurrentItem is read.
        screen.findViewById(R.id.allTextView).performClick();
        Screens.passTime(300);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // Position 2 is lina_01's question, the second row after the indicator; its intent must
        // carry questionId 1.
        all.performItemClick(all.getChildAt(2), 2, 0);
        Intent opened = Screens.nextStarted(screen);
        assertEquals(1, opened.getIntExtra("questionId", 0));
        QADetailsActivity detail = Screens.follow(opened);
        RecyclerView answers = detail.findViewById(R.id.rvResultsInQADetails);
        // Three children: the question header, then its two answers in the order asserted below.
        Wait.until("the answers", () -> answers.getChildCount() == 3);
        String shown = Screens.visibleText(answers);
        assertTrue(shown, shown.startsWith("lina_01 | 2024-03-02 10:15 | 分析应收账款时需要关注哪些指标？ | 2个回答 | "
                + "王建国 | 2024-03-02 14:00 | 重点看应收账款周转率和账龄结构，并与同行业比较。"));
        assertTrue(shown, shown.contains("还可以关注坏账准备的计提比例。"));
    }

    @Test
    public void aQuestionWithoutAnswersShowsItselfAndOthersSeeNeitherItNorAnEmptyListOfTheirOwn() {
        AnswerActivity screen = Screens.launch(AnswerActivity.class);
        ListView mine = list(screen, 0);
        Wait.until("my questions", () -> mine.getCount() == 3);
        Screens.passTime(20);
        // Position 1 is the newest of mine, the question with no answers, so the detail screen
        // shows the question with its 暂无回答 placeholder instead of answers.
        mine.performItemClick(mine.getChildAt(1), 1, 0);
        QADetailsActivity detail = Screens.follow(Screens.nextStarted(screen));
        View none = detail.findViewById(R.id.llNoData);
        Wait.until("the question", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("zhangwei | 2024-03-06 08:20 | 跨部门会议怎样控制时间？ | 0个回答 | 暂无回答 |", Screens.visibleText(none));

        // Removes the first question record with userId "2"; after that lina_01 must have no
        // questions of her own, and her all page must hold only zhangwei's answered question.
        server.store().list("courseQuestions").remove(server.store().find("courseQuestions", "userId", "2"));
        Session.signedIn("lina_01", "tk-lina");
        AnswerActivity other = Screens.launch(AnswerActivity.class);
        ListView hers = list(other, 0);
        ListView all = list(other, 1);
        // The empty message belongs to the PullToRefreshListView, not the inner list, so the
        // parent's text is searched; all counts the indicator plus one question.
        Wait.until("both lists", () -> all.getCount() == 2 && Screens.visibleText((View) hers.getParent()).contains("暂无数据"));
        Screens.passTime(20);
        assertTrue(Screens.visibleText(all), Screens.visibleText(all).contains("流动比率一般多少算合理？"));
    }

    @Test
    public void pullingUpMyQuestionsAddsTheNextPageToTheList() {
        // Nine copies of record 3 give the user eleven questions; the first page holds ten, which
        // makes 11 rows with the indicator.
        for (int i = 0; i < 9; i++) {
            server.store().list("courseQuestions").add(server.store().find("courseQuestions", "id", "3").deepCopy());
        }
        AnswerActivity screen = Screens.launch(AnswerActivity.class);
        ListView mine = list(screen, 0);
        Wait.until("the first page", () -> mine.getCount() == 11);
        // Pulling up requests the next page, which must bring the one remaining question into row
        // 11 as 流动比率一般多少算合理？.
        ChooseCourseTabTest.pullUp((PullToRefreshListView) mine.getParent());
        Wait.until("the second page", () -> mine.getCount() == 12);
        assertEquals("流动比率一般多少算合理？", ((QAItemBean) mine.getAdapter().getItem(11)).getContent());
    }

    /** the collected courses on the screen; row 0 is the pull indicator */
    private static ListView collected(CollectActivity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_list)).getRefreshableView();
        // The adapter and the count text in tex are both set only after the response; waiting for
        // both keeps callers from reading a half-built screen.
        Wait.until("the collected courses", () -> list.getAdapter() != null && ((TextView) screen.findViewById(R.id.tex)).length() > 0);
        Screens.passTime(20);
        return list;
    }

    @Test
    public void removingTheLastCollectedCourseLeavesAnEmptyListThatStaysEmpty() {
        CollectActivity screen = Screens.launch(CollectActivity.class);
        // Child 1 is the first course, below the indicator at 0; its remove button starts the
        // deletion.
        collected(screen).getChildAt(1).findViewById(R.id.removeCollection).performClick();
        Wait.until("the removal confirmed", () -> "删除收藏课程成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.passTime(20);
        // After the confirming toast the screen must show count 0 and the empty message.
        assertEquals("[返回] | 我的收藏 | 0 | 暂无数据 |", Screens.visibleText(screen.getWindow().getDecorView()));
        // The screen changing does not prove the store changed, so the removal of the productId
        // 103 row is awaited separately.
        Wait.until("the removal", () -> server.store().find("collections", "productId", "103") == null);

        // A fresh launch must load the same empty list from the server, not just keep the old
        // screen's state.
        CollectActivity again = Screens.launch(CollectActivity.class);
        collected(again);
        assertEquals("[返回] | 我的收藏 | 0 | 暂无数据 |", Screens.visibleText(again.getWindow().getDecorView()));
    }

    @Test
    public void aPullUpAfterTheFirstPageFailedLoadsTheFirstPage() {
        // the server cannot read its collections for a moment
        server.store().list("collections").add(JsonNull.INSTANCE);
        CollectActivity screen = Screens.launch(CollectActivity.class);
        Wait.until("the failure", () -> Screens.visibleText(screen.getWindow().getDecorView()).contains("暂无数据"));
        // The broken element is removed only after the failure shows, so only later requests
        // succeed.
        server.store().list("collections").remove(JsonNull.INSTANCE);

        // A pull-up after the failed first load must ask for page 1 again, not the page after it,
        // as server.last checks.
        ChooseCourseTabTest.pullUp((PullToRefreshListView) screen.findViewById(R.id.pull_list));
        collected(screen);
        assertEquals("1", server.last("personCenter/collects.do").get("pageNo"));
        assertEquals("[返回] | 我的收藏 | 1 | 高效沟通与协作 | 外部课程 | 1.5学分 | 3.0课时 | 1 | 取消收藏 |",
                Screens.visibleText(screen.getWindow().getDecorView()));
    }

    @Test
    public void theCountShowsAllCollectedCoursesNotOnlyTheFirstPage() {
        // Six copies plus the original make seven collections; the first page holds five, so the
        // list counts six rows with the indicator while the count text shows the total, 7.
        for (int i = 0; i < 6; i++) {
            server.store().list("collections").add(server.store().find("collections", "id", "1").deepCopy());
        }
        CollectActivity screen = Screens.launch(CollectActivity.class);
        assertEquals(6, collected(screen).getCount());
        assertEquals("7", ((TextView) screen.findViewById(R.id.tex)).getText().toString());
    }

    @Test
    public void removingOneOfAHundredCollectedCoursesCountsDownTo99() {
        // Ninety-nine copies plus the original make 100, and a count above 99 shows as 99+.
        for (int i = 0; i < 99; i++) {
            server.store().list("collections").add(server.store().find("collections", "id", "1").deepCopy());
        }
        CollectActivity screen = Screens.launch(CollectActivity.class);
        TextView count = screen.findViewById(R.id.tex);
        collected(screen).getChildAt(1).findViewById(R.id.removeCollection).performClick();
        // Right after the tap the count is unchanged; it drops to 99 only once the toast confirms
        // the removal.
        assertEquals("99+", count.getText().toString());
        Wait.until("the removal confirmed", () -> "删除收藏课程成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("99", count.getText().toString());
    }

    /** the position of a course on a catalogue page; row 0 is the pull indicator */
    private static int row(ListView courses, String name) {
        // Starts at 1 to skip the indicator; there is no bound, so the name must be on the loaded
        // page.
        int i = 1;
        while (!name.equals(((RespCourseModel) courses.getAdapter().getItem(i)).getProductName())) {
            i++;
        }
        return i;
    }

    @Test
    public void aCourseCollectedInTheCatalogueIsListedAndOneRemovedHereIsNoLongerCollectedThere() {
        FragmentMainActivity main = ChooseCourseTabTest.courseTab();
        ChooseCourseActivity finance = ChooseCourseTabTest.category(main, "财务管理");
        ListView courses = ((PullToRefreshListView) finance.findViewById(R.id.mainlist)).getRefreshableView();
        // A null view works here because the click is dispatched by position.
        courses.performItemClick(null, row(courses, "增值税实务"), 0);
        CourseDetailsPageAty details = Screens.follow(Screens.nextStarted(finance));
        ((Titlebar) details.findViewById(R.id.cv_titlebar_details)).rightMenu.performClick();
        Wait.until("the collection", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));

        CollectActivity screen = Screens.launch(CollectActivity.class);
        ListView list = collected(screen);
        assertEquals("[返回] | 我的收藏 | 2 | 高效沟通与协作 | 外部课程 | 1.5学分 | 3.0课时 | 1 | 取消收藏 | "
                + "增值税实务 | 内部课程 | 1.0学分 | 2.0课时 | 1 | 取消收藏 |", Screens.visibleText(screen.getWindow().getDecorView()));
        list.getChildAt(1).findViewById(R.id.removeCollection).performClick();
        // Removing child 1 (高效沟通与协作, productId 103) is awaited both in the store and by its toast
        // before the screen text is compared.
        Wait.until("the removal", () -> server.store().find("collections", "productId", "103") == null);
        Wait.until("the removal confirmed", () -> "删除收藏课程成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.passTime(20);
        assertEquals("[返回] | 我的收藏 | 1 | 增值税实务 | 内部课程 | 1.0学分 | 2.0课时 | 1 | 取消收藏 |",
                Screens.visibleText(screen.getWindow().getDecorView()));

        // The 沟通技巧 catalogue must now report 高效沟通与协作 as not collected, so the removal has to reach
        // the catalogue's data.
        ChooseCourseActivity communication = ChooseCourseTabTest.category(main, "沟通技巧");
        ListView others = ((PullToRefreshListView) communication.findViewById(R.id.mainlist)).getRefreshableView();
        assertFalse(((RespCourseModel) others.getAdapter().getItem(row(others, "高效沟通与协作"))).isCollect());

        // Tapping the remaining course's info area opens its detail page; its title and the right
        // menu's drawable resource mine_stored_white_3x are checked.
        list.getChildAt(1).findViewById(R.id.infoContainerLinearLayout).performClick();
        CourseDetailsPageAty opened = Screens.follow(Screens.nextStarted(screen));
        assertEquals("增值税实务 |", Screens.visibleText(opened.findViewById(R.id.cv_titlebar_details)));
        assertEquals(R.drawable.mine_stored_white_3x,
                shadowOf(((Titlebar) opened.findViewById(R.id.cv_titlebar_details)).rightMenu.getDrawable()).getCreatedFromResId());
    }
}
