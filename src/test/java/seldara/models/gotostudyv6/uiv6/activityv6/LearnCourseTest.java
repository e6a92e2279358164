/*
 * Drives the course-learning screens LearnDetailTreeStyleAtyV6 and LearnDetailListStyleAtyV6
 * against the StandInServer. The pages are opened with the intents that callers build, and the
 * tests check the requests the pages send and the records the server stores. The helpers are
 * static so that other tests can reuse them. open() builds a page and waits for its tree; row()
 * and tap() find and click rows by title; menu() and openRating() reach the floating menu and the
 * rating panel; started() and waitFor() poll for the next started screen or for a server request.
 * NotePage stands in for the note web page's script, which Robolectric's WebView does not run.
 * Each test starts from reset statics, a fresh server and the same signed-in user.
 */
package seldara.models.gotostudyv6.uiv6.activityv6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import seldara.models.gostudy.ui.activity.ExamsTest;
import seldara.models.gostudy.ui.activity.PdfViewActivity;
import seldara.models.gostudy.ui.activity.onlineexamv2.OnLineExamAtyV2;
import seldara.models.gotostudyv6.adapterv6.coursedetailv6.CourseDetailExpandableRecyclerAdapter;
import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel.LearnDetailListItemRespModelV6;
import standin.Request;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * Learning a course: the tree and list pages, media with study records, PDFs, chapter exams, notes, Q&A and
 * ratings. The pages open with the extras CourseListFragment sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LearnCourseTest {
    /**
     * An opaque ARGB text colour; a row whose title has it is the resume point.
     */
    private static final int HIGHLIGHT = 0xFFF9A94F;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** a course of "my courses" (accountType 1), as CourseListFragment.goToDetails opens it */
    static ActivityController<LearnDetailTreeStyleAtyV6> openCourse(long accountId, long productId, String name) {
        // For a course of "my courses", the product id also serves as the account item id.
        return open(LearnDetailTreeStyleAtyV6.class, courseIntent(accountId, productId, productId, name));
    }

    /** the extras a course page is opened with: the account, the item of the account, the course */
    static Intent courseIntent(long accountId, long accountItemId, long productId, String name) {
        Intent intent = new Intent();
        intent.putExtra("accountId", accountId);
        intent.putExtra("accountItemId", accountItemId);
        intent.putExtra("productId", productId);
        intent.putExtra("name", name);
        // Type 1 opens a course as a course; taskIntent uses 2 for a task.
        intent.putExtra("accountType", 1);
        intent.putExtra("coverPath", "");
        return intent;
    }

    static <T extends LearnDetailAtyV6> ActivityController<T> open(Class<T> page, Intent intent) {
        // The class is set on the intent here, so intents captured from another page's start can
        // be reused as they are.
        intent.setClass(RuntimeEnvironment.getApplication(), page);
        ActivityController<T> c = Robolectric.buildActivity(page, intent).setup();
        RecyclerView list = c.get().mCourseDetailRecyclerView;
        // The tree arrives from the server asynchronously, so the page counts as open only once
        // the adapter exists and holds at least one item.
        Wait.until("the course's contents", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Screens.passTime(20);
        return c;
    }

    /** the row of the course tree or task list showing a title */
    static View row(LearnDetailAtyV6 page, String title) {
        RecyclerView list = page.mCourseDetailRecyclerView;
        // Only attached child views are scanned, so a row that is off screen or inside a collapsed
        // chapter is not found; the fixed 360x800dp screen keeps the rows tested on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.nodeTitleTxtView);
            if (title.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the visible rows, so a wrong title is easy to spot.
        throw new AssertionError("no row " + title + " in " + Screens.visibleText(list));
    }

    static int titleColor(LearnDetailAtyV6 page, String title) {
        return ((TextView) row(page, title).findViewById(R.id.nodeTitleTxtView)).getCurrentTextColor();
    }

    static void tap(View v) {
        v.performClick();
        Screens.passTime(20);
    }

    /** opens the floating menu and taps one of its entries */
    static void menu(LearnDetailTreeStyleAtyV6 page, int entry) {
        tap(page.mFloatMenuImgView);
        tap(page.findViewById(entry));
    }

    /** the screen the page goes on to, once it has started it */
    static Intent started(LearnDetailAtyV6 page) {
        // A one-element array lets the lambda store the intent it saw. nextStarted returns null
        // until the page has started a screen, so polling covers starts that are posted for later.
        Intent[] next = new Intent[1];
        Wait.until("the next screen", () -> (next[0] = Screens.nextStarted(page)) != null);
        return next[0];
    }

    /** the rating panel, once the server's answer has set it up */
    static void openRating(LearnDetailTreeStyleAtyV6 page, boolean rated) {
        menu(page, R.id.evaluateImgView);
        View commit = page.mCommitEvaluateLlt;
        View star = page.findViewById(R.id.contentLevelOne);
        // For a course already rated, the panel is ready when the commit button is hidden. For a
        // course not yet rated, it is ready once the first star has a click listener.
        Wait.until("the rating panel", () -> rated ? commit.getVisibility() == View.GONE : star.hasOnClickListeners());
    }

    static Request waitFor(StandInServer server, String pathEnd) {
        // Polls until the server has recorded a request for pathEnd, then returns the latest such
        // request.
        Wait.until(pathEnd, () -> server.last(pathEnd) != null);
        return server.last(pathEnd);
    }

    static JsonObject record(StandInServer server, int knowledgeId) {
        // Knowledge ids are stored as strings in the server's records, so the int is converted
        // before the lookup.
        return server.store().find("studyRecords", "knowledgeId", String.valueOf(knowledgeId));
    }

    /** the device on Wi-Fi */
    static void onWifi(Context page) {
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is a mobile one; offWifiAVideoWaitsForConsent
        // relies on that default by not calling this.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** what the server's note page does in a browser (Robolectric's WebView runs no script) */
    static final class NotePage {
        /** updateCourseNote(): posts the page's request data and the text to the page's path; the reply */
        static String save(String pageUrl, String content) throws Exception {
            // Everything after "?data=" (6 characters) is decoded, so data is assumed to be the
            // last query parameter.
            String data = URLDecoder.decode(pageUrl.substring(pageUrl.indexOf("?data=") + 6), StandardCharsets.UTF_8);
            // The form is posted to the page's URL with its query removed.
            HttpURLConnection http = (HttpURLConnection) new URL(pageUrl.substring(0, pageUrl.indexOf('?'))).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // data is encoded again next to content, as a form body.
            http.getOutputStream().write(("data=" + URLEncoder.encode(data, StandardCharsets.UTF_8) + "&content="
                    + URLEncoder.encode(content, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            // Reading the response sends the request; the reply body is returned as UTF-8 text.
            return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }

        /** the page hands the save's result to the app's bridge JsResultAndroidCallback */
        static void callback(LearnDetailNoteEditAty editor, int result) throws Exception {
            // The bridge object is the one the editor registered with its WebView under that name,
            // fetched through the shadow. The method is invoked by reflection with setAccessible,
            // since it need not be public.
            Object bridge = shadowOf((WebView) editor.findViewById(R.id.noteWebView)).getJavascriptInterface("JsResultAndroidCallback");
            Method m = bridge.getClass().getDeclaredMethod("jsMethodResultCallback", int.class);
            m.setAccessible(true);
            m.invoke(bridge, result);
            Screens.passTime(20);
        }
    }

    @Test
    public void aCourseOpensWithItsTreeAndResumesAtTheLastPoint() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();

        // The resume request is read first, to show that the resume point comes from the server
        // for this account.
        assertEquals("5001", waitFor(server, "resume.do").get("accountId"));
        assertEquals("财务报表分析基础 | 第一章 报表概览 | 1.1 资产负债表 | 1.2 利润表解读 | 1.3 现金流量表讲义 | 第一章 章节测验 |",
                Screens.visibleText(page.mCourseDetailRecyclerView));
        // the last point studied (1.2, audio) is highlighted, the chapter holding it opened
        assertEquals(HIGHLIGHT, titleColor(page, "1.2 利润表解读"));
        assertTrue(HIGHLIGHT != titleColor(page, "1.1 资产负债表"));
        // The page's current knowledge id is set to the resumed point, 1012, not to the first
        // leaf, 1011.
        assertEquals(1012, page.mKnowledgeId);

        tap(page.mLearnProgressImgView);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The percentage follows from one point learned out of three in the dialog's counts.
        assertEquals("学习进度 | [33%] | 已学知识点1个 | 未学知识点2个 | 关闭 |", Screens.visibleText(dialog));
    }

    /** what opens the list page of task 601 */
    static Intent taskIntent() {
        Intent intent = new Intent();
        intent.putExtra("accountId", 5004L);
        intent.putExtra("taskId", 601L);
        intent.putExtra("accountItemId", 601L);
        intent.putExtra("name", "新员工入职学习任务");
        intent.putExtra("accountType", 2);
        return intent;
    }

    @Test
    public void aTaskOpensAsAListAndItsCoursesAsTrees() {
        Intent intent = taskIntent();
        intent.putExtra("coverPath", "http://img.example/task/601.jpg");
        LearnDetailListStyleAtyV6 page = open(LearnDetailListStyleAtyV6.class, intent).get();

        // The list page asks for its content by task id; accountItemId equals taskId in
        // taskIntent.
        assertEquals("601", waitFor(server, "task.do").get("taskId"));
        assertEquals("高效沟通与协作 | 职场礼仪 | 财务管理制度考试 |", Screens.visibleText(page.mCourseDetailRecyclerView));

        tap(row(page, "高效沟通与协作"));
        Intent course = Screens.nextStarted(page);
        assertEquals(LearnDetailTreeStyleAtyV6.class.getName(), course.getComponent().getClassName());
        // Opening a course from a task starts the tree page with that course's product id, 103.
        assertEquals(103L, course.getLongExtra("productId", 0));
        LearnDetailTreeStyleAtyV6 tree = open(LearnDetailTreeStyleAtyV6.class, course).get();
        // A tree page starts with its course node collapsed; tapping it shows the children.
        tap(row(tree, "高效沟通与协作"));
        assertEquals("高效沟通与协作 | 有效倾听 | 沟通案例集 |", Screens.visibleText(tree.mCourseDetailRecyclerView));

        // the task's exam opens the exam's detail with its attempts left
        tap(row(page, "财务管理制度考试"));
        Intent exam = started(page);
        assertEquals("seldara.models.gostudy.ui.activity.ExaminationListDetailAty", exam.getComponent().getClassName());
        assertEquals(201L, exam.getLongExtra("testId", 0));
        // The attempts left, 3, travel as an int extra alongside the test id.
        assertEquals(3, exam.getIntExtra("exam_total_times", 0));
    }

    @Test
    public void aTaskListRowRedrawnAsAnExamItemOpensNothing() {
        LearnDetailListStyleAtyV6 page = open(LearnDetailListStyleAtyV6.class, taskIntent()).get();
        // the list drawn again with an exam item where a course was: the course's row shows it
        LearnDetailListItemRespModelV6 item = new LearnDetailListItemRespModelV6();
        // This structure type, with the task exam's service id, makes the adapter draw the row as
        // the exam item.
        item.setStructureType(3);
        item.setName("财务管理制度考试 第一次");
        item.setContentServiceId("201");
        ((CourseDetailExpandableRecyclerAdapter) page.mCourseDetailRecyclerView.getAdapter())
                .refreshViewByDataList(new ArrayList<>(Collections.singletonList(item)));
        Screens.passTime(20);
        tap(row(page, "财务管理制度考试 第一次"));
        // A row redrawn this way starts no screen, unlike the task's own exam row above.
        assertNull(Screens.nextStarted(page));
    }

    /** course 103 of the task, as the task's list opens it */
    ActivityController<LearnDetailTreeStyleAtyV6> openTaskCourse() {
        // The task's course: account 5004 with account item 6011 and product 103, the ids the
        // record requests carry.
        return open(LearnDetailTreeStyleAtyV6.class, courseIntent(5004, 6011, 103, "高效沟通与协作"));
    }

    @Test
    public void watchingAVideoRecordsItsStartAndEndWithTheLearnTime() {
        // The media info is registered so that ShadowMediaPlayer can prepare this URL. A duration
        // of 720,000 ms is 12:00, which matches the player's time text and the totalTime of 720
        // seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/103/1031.mp4"),
                new ShadowMediaPlayer.MediaInfo(720_000, 0));
        ActivityController<LearnDetailTreeStyleAtyV6> c = openTaskCourse();
        LearnDetailTreeStyleAtyV6 page = c.get();
        // Wi-Fi is set before the tap so that no mobile-data consent dialog comes up.
        onWifi(page);

        // The first tap opens the course node and the second starts the video point.
        tap(row(page, "高效沟通与协作"));
        tap(row(page, "有效倾听"));
        Request start = waitFor(server, "recordStart.do");
        assertEquals("1031", start.get("knowledgeId"));
        assertEquals("1030", start.get("serviceId"));
        assertEquals("5004", start.get("accountId"));
        assertEquals("6011", start.get("accountItemId"));
        View player = page.findViewById(R.id.media_player);
        Wait.until("the video playing", () -> player.getVisibility() == View.VISIBLE && ((TextView) player.findViewById(R.id.ccVideoTimeTxtView)).length() > 0);

        // 30 seconds pass; depending on where the clock ticks land, the player shows 00:29 or
        // 00:30.
        Screens.passTime(30_000);
        String shown = Screens.visibleText(player);
        assertTrue(shown, shown.matches("有效倾听 \\| \\[播放/暂停] \\| 00:(29|30)/12:00 \\| 1.0X \\|"));
        // Pausing the activity makes the page send the end record.
        c.pause();
        Request end = waitFor(server, "recordEnd.do");
        JsonObject rec = record(server, 1031);
        // The end request refers to the record created by recordStart.do through its stored id.
        assertEquals(rec.get("id").getAsString(), end.get("videoRecordId"));
        assertEquals("30", end.get("maxTime"));
        assertEquals("720", end.get("totalTime"));
        // The int arguments widen to the double overload with a tolerance of 1, so a learnTime
        // from 28 to 30 passes.
        assertEquals(29, Integer.parseInt(end.get("learnTime")), 1);
        assertEquals(30, rec.get("position").getAsInt());
        // The video record keeps status 1, while opening the PDF below takes that record to 2.
        assertEquals(1, rec.get("studyStatus").getAsInt());
    }

    @Test
    public void aPdfPointOpensTheReaderWhichFetchesIt() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();

        tap(row(page, "1.3 现金流量表讲义"));
        Intent reader = started(page);
        assertEquals(PdfViewActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("http://files.example/101/1013.pdf", reader.getStringExtra("resourcePath"));
        assertEquals("1.3 现金流量表讲义", reader.getStringExtra("pdfName"));
        // ExamsTest.fetched checks that the reader, once started, fetched the document.
        ExamsTest.fetched(Screens.follow(reader));
        // opening a document completes it
        assertEquals(2, record(server, 1013).get("studyStatus").getAsInt());
    }

    @Test
    public void aChapterExamGoesOnToTheExamScreen() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();

        tap(row(page, "第一章 章节测验"));
        Intent exam = started(page);
        // A chapter exam is recorded as a start with examType 1 before the exam screen opens.
        assertEquals("1", server.last("recordStart.do").get("examType"));
        assertEquals(OnLineExamAtyV2.class.getName(), exam.getComponent().getClassName());
        assertEquals(203L, exam.getLongExtra("testId", 0));
        assertEquals(1014L, exam.getLongExtra("knowledgeId", 0));
        assertEquals("第一章 章节测验", exam.getStringExtra("exam_test_title"));
        OnLineExamAtyV2 paper = Screens.follow(exam);
        ViewPager questions = paper.findViewById(R.id.examQuesViewPagerContainer);
        // The exam screen is ready when its pager holds two question pages.
        Wait.until("the chapter exam's paper", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
    }

    @Test
    public void aNoteIsWrittenForThePointStudied() throws Exception {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();

        menu(page, R.id.takeNotesImgView);
        assertEquals(View.VISIBLE, page.mNoteInfoRlt.getVisibility());
        String shown = shadowOf((WebView) page.findViewById(R.id.noteInfoWebView)).getLastLoadedUrl();
        // The note panel shows notes of the resumed point, 1012, which is carried in the page's
        // data.
        assertTrue(shown, shown.contains("note/show.do?data=") && shown.contains("1012"));

        tap(page.findViewById(R.id.addNoteImageView));
        Intent edit = Screens.nextStarted(page);
        assertEquals(1012L, edit.getLongExtra("knowledgeId", 0));
        LearnDetailNoteEditAty editor = Screens.follow(edit);
        assertEquals("[返回] | 记笔记 | [保存] |", Screens.visibleText(editor.getWindow().getDecorView()));
        String url = shadowOf((WebView) editor.findViewById(R.id.noteWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("note/update.do?data="));
        // the page's updateCourseNote() posts the text and hands the result to the app's bridge
        assertEquals("{\"result\":1}", NotePage.save(url, "利润表先看收入结构，再看费用。"));
        NotePage.callback(editor, 1);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the bridge reports success, the editor toasts and finishes.
        assertTrue(editor.isFinishing());
        JsonObject note = server.store().find("notes", "knowledgeId", "1012");
        assertEquals("利润表先看收入结构，再看费用。", note.get("content").getAsString());
    }

    @Test
    public void aQuestionAskedAppearsInTheCourseQA() {
        ActivityController<LearnDetailTreeStyleAtyV6> c = openCourse(5001, 101, "财务报表分析基础");
        LearnDetailTreeStyleAtyV6 page = c.get();
        menu(page, R.id.quesAndAnsImgVew);
        RecyclerView qa = page.findViewById(R.id.QAInfoListView);
        Wait.until("the questions", () -> qa.getChildCount() > 0);
        Screens.passTime(20);
        assertEquals("流动比率一般多少算合理？ | 1个回答 | 2024-03-05 16:40 | 分析应收账款时需要关注哪些指标？ | 2个回答 | 2024-03-02 10:15 |",
                Screens.visibleText(qa));

        tap(page.findViewById(R.id.QAAddImgView));
        // The page is paused while the ask screen is in front. The later c.resume() then takes it
        // through resume, after which the new question is expected at the top.
        c.pause();
        AskActivity ask = Screens.follow(Screens.nextStarted(page));
        ask.etAskContent.setText("现金流量表中的筹资活动包括哪些？");
        // Toggling the switch once makes the question public, which the request carries as
        // isPublic 1.
        tap(ask.tbTogglePublic);
        tap(ask.ivSubmit);
        Wait.until("the question sent", () -> ask.isFinishing());
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        Request asked = server.last("qa/add.do");
        assertEquals("101", asked.get("productId"));
        assertEquals("1", asked.get("isPublic"));

        c.resume();
        Wait.until("the question listed", () -> Screens.visibleText(qa).startsWith("现金流量表中的筹资活动包括哪些？ | 0个回答"));

        // a question's answers, and an answer's pictures
        tap(qa.getChildAt(1));
        RecyclerView answers = page.findViewById(R.id.rvResultsInQADetails);
        Wait.until("the answers", () -> answers.getChildCount() > 1);
        Screens.passTime(20);
        assertTrue(Screens.visibleText(answers), Screens.visibleText(answers).startsWith("zhangwei | 2024-03-05 16:40 | 流动比率一般多少算合理？ | 1个回答 | "
                + "王建国 | 2024-03-06 09:30 | 一般在 2 左右，不同行业差别较大，参考下图：\n\n[图片] | 查看图片 |"));
        tap(answers.getChildAt(1).findViewById(R.id.btnShowPics));
        Intent pictures = Screens.nextStarted(page);
        DialogActivity pager = Screens.follow(pictures);
        // The pager holds the answer's single picture.
        assertEquals(1, pager.vpPics.getAdapter().getCount());
    }

    @Test
    public void aRatingIsStoredAndThenShowsReadOnly() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();
        openRating(page, false);

        // One star is tapped on each of the five rows; the asserts below read back the content,
        // quality and duration scores.
        for (int level : new int[]{R.id.contentLevelFive, R.id.logicLevelFour, R.id.timeLevelThree, R.id.designLevelFour, R.id.makeLevelFive}) {
            tap(page.findViewById(level));
        }
        page.mEvaluateEditText.setText("案例贴近实际工作。");
        tap(page.mCommitEvaluateLlt);
        Wait.until("the rating stored", () -> "提交课程评价成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mine = null;
        // The loop keeps the last stored evaluation whose userId is 1, so a rating stored earlier
        // under that id does not hide the new one.
        for (JsonElement e : server.store().list("evaluations")) {
            mine = e.getAsJsonObject().get("userId").getAsInt() == 1 ? e.getAsJsonObject() : mine;
        }
        assertEquals(5, mine.get("contentscore").getAsInt());
        assertEquals(4, mine.get("qualityscore").getAsInt());
        assertEquals(3, mine.get("coursedurationscore").getAsInt());
        assertEquals("案例贴近实际工作。", mine.get("evaluation").getAsString());

        // the course opened again: the stored rating, read-only
        LearnDetailTreeStyleAtyV6 again = openCourse(5001, 101, "财务报表分析基础").get();
        openRating(again, true);
        // For a rated course, the text box shows the stored comment and is disabled.
        assertFalse(again.mEvaluateEditText.isEnabled());
        assertEquals("案例贴近实际工作。", again.mEvaluateEditText.getText().toString());
        ImageView time = again.findViewById(R.id.timeLevelThree);
        // The level-3 star shows its pressed drawable and no longer takes clicks.
        assertEquals(R.drawable.num3_bg_press, shadowOf(time.getDrawable()).getCreatedFromResId());
        assertFalse(time.hasOnClickListeners());
    }

    @Test
    public void offWifiAVideoWaitsForConsentAndCloudVideosDoNotPlay() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();

        // only-Wi-Fi is on and the device is on a mobile network: nothing is recorded until the learner agrees
        tap(row(page, "1.1 资产负债表"));
        // Under the Wi-Fi-only setting on a mobile network, the tap only shows the dialog; no
        // start record is sent until the learner agrees.
        assertNull(server.last("recordStart.do"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.visibleText(dialog).contains("您正在使用非WIFI网络观看,会产生手机流量"));
        tap(dialog.findViewById(R.id.okBtn));
        // Agreeing sends the start record for 1.1 even though the video cannot play.
        assertEquals("1011", waitFor(server, "recordStart.do").get("knowledgeId"));
        // 1.1 is kept on the video cloud, which is not reachable here
        TextView notice = page.findViewById(R.id.ccVideoNoticeTxtView);
        Wait.until("the player", () -> notice.getVisibility() == View.VISIBLE);
        assertEquals("该视频存放在视频云上，暂时无法播放", notice.getText().toString());
    }

    @Test
    public void aRatingNeedsEveryRowAndAQuestionNeedsText() {
        LearnDetailTreeStyleAtyV6 page = openCourse(5001, 101, "财务报表分析基础").get();
        openRating(page, false);
        // Only the content row is rated, so the check stops at the next row and names it in the
        // toast.
        tap(page.findViewById(R.id.contentLevelFour));
        tap(page.mCommitEvaluateLlt);
        assertEquals("请为讲解逻辑评分", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent();
        intent.putExtra("productId", 101L);
        // AskActivity is launched straight away with only a product id; the empty submit is
        // refused before any request.
        AskActivity ask = Screens.launch(AskActivity.class, intent);
        tap(ask.ivSubmit);
        assertEquals("内容不可为空!", ShadowToast.getTextOfLatestToast());
        // Half a second passes so that any asynchronous request would have reached the server
        // before its absence is asserted.
        Screens.passTime(500);
        assertNull(server.last("evaluate/submit.do"));
        assertNull(server.last("qa/add.do"));
        assertFalse(ask.isFinishing());
    }
}
