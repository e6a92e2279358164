/*
 * Exercises the old course page and the screens it reaches: the task's stage list, a course's
 * point list with the audio player and its study record, and the floating menu's download, notes,
 * questions and rating entries. It also covers the note editor in a WebView and the input checks
 * of the rating, note and question screens. Each test resets statics, starts a fresh server and
 * signs in before launching anything. open builds the page from list-item extras and marks the
 * network as connected Wi-Fi, openCourse taps a course to fill the second list, and menu opens the
 * floating menu before choosing an entry. Results are checked against the requests the server
 * received and the records it stores.
 */
package seldara.models.gostudy.ui.activityv2;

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
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.ui.activity.AnswerQuestionsActivity;
import seldara.models.gostudy.ui.activity.EvaluateActivity;
import seldara.models.gostudy.ui.activity.TakesNoteActivity;
import seldara.models.gostudy.ui.activity.TakesNoteActivityWV;
import seldara.models.gostudy.ui.adapter.ExpandableListViewChildsAdapter;
import standin.Request;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * The old course page: a learning task's courses, a course's points with the audio player and its study record,
 * and the page's notes, questions and rating. Nothing opens the page yet: it is opened with the extras an old course
 * list item sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OldCoursePageTest {
    /**
     * Read by the tests for the last request sent to a path and for the records the server stores.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the old page of learning task 601, as an old course list item opens it */
    private static LearnDetailActivityV2 openTask() {
        return open("601", "新员工入职学习任务");
    }

    /** the old page of a learning task or of one course */
    private static LearnDetailActivityV2 open(String id, String name) {
        // These extras feed the page: with zero points learned out of three, the progress dialog
        // later shows 0%, 0 and 3.
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("knowledgeId", id);
        intent.putExtra("studyType", "1");
        intent.putExtra("TitlePicPath", "http://img.example/task/601.jpg");
        intent.putExtra("LearningProgress", "0");
        intent.putExtra("knowledgeAmount", "3");
        intent.putExtra("alreadyLearnKnowledgeAmount", "0");
        LearnDetailActivityV2 page = Screens.launch(LearnDetailActivityV2.class, intent);
        // The active network is set to connected Wi-Fi after launch, before the lists are awaited.
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ExpandableListView stages = page.findViewById(R.id.expandableListView);
        // More than one child means the list holds rows beyond its first, so the stages have
        // arrived.
        Wait.until("the task's stages", () -> stages.getChildCount() > 1);
        return page;
    }

    /** taps a course of the stage, or a point of a course's chapter */
    private static void tapChild(ExpandableListView list, int group, int child) {
        // Maps group and child to a flat list position, then to the on-screen view by subtracting
        // the first visible position. With group 0 expanded at the top, child 1 is flat position 2
        // and therefore view 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
        Screens.passTime(20);
    }

    /** the page's course list, after tapping a course of the stage */
    private static ExpandableListView openCourse(LearnDetailActivityV2 page, int course) {
        tapChild(page.findViewById(R.id.expandableListView), 0, course);
        ExpandableListView points = page.findViewById(R.id.expandableListViewSecond);
        // Tapping a course fills the second expandable list with that course's chapters and
        // points.
        Wait.until("the course's points", () -> points.getChildCount() > 1);
        return points;
    }

    /** the rating screen with the extras the page's rating panel sends while the course is not rated */
    private static EvaluateActivity rate(String productId) {
        Intent rating = new Intent();
        // All five scores are sent as "0", the state of a course that is not rated.
        for (String k : new String[]{"content", "mass", "hour", "quality", "design"}) {
            rating.putExtra(k, "0");
        }
        rating.putExtra("productId", productId);
        return Screens.launch(EvaluateActivity.class, rating);
    }

    private static void tap(View v) {
        v.performClick();
        Screens.passTime(20);
    }

    /** the floating menu's entry */
    private static void menu(LearnDetailActivityV2 page, int entry) {
        // The menu belongs to the fragment tagged detailSecondFragment; its animation button is
        // tapped first to open the menu, then the entry.
        View second = page.getSupportFragmentManager().findFragmentByTag("detailSecondFragment").getView();
        tap(second.findViewById(R.id.synthesizeAnimImageView));
        tap(second.findViewById(entry));
    }

    /** the edit page's updateCourseNote() hands its save's result to the app's bridge (Robolectric's WebView runs no script) */
    private static void pageReports(TakesNoteActivityWV editor, String result) {
        // Robolectric keeps the object added under JsResultAndroidCallback, so calling its
        // jsMethodResultCallback directly delivers the result the page's script would report.
        Object bridge = shadowOf((WebView) editor.findViewById(R.id.noteWebView)).getJavascriptInterface("JsResultAndroidCallback");
        try {
            // getDeclaredMethod also finds a non-public method and setAccessible allows the call;
            // any reflective failure fails the test as an AssertionError.
            Method callback = bridge.getClass().getDeclaredMethod("jsMethodResultCallback", String.class);
            callback.setAccessible(true);
            callback.invoke(bridge, result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.passTime(20);
    }

    @Test
    public void aTasksCoursesOpenToTheirPointsAndAudioIsRecorded() {
        // Robolectric's media player needs info for a source before it can use it. This registers
        // the point's mp3 with a 300,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/104/1041.mp3"),
                new ShadowMediaPlayer.MediaInfo(300_000, 0));
        LearnDetailActivityV2 page = openTask();
        assertEquals("新员工入职学习任务", ((TextView) page.findViewById(R.id.title_middleContent)).getText().toString());
        // The stage list shows the task, then its courses and exam, with the bracketed marker
        // after two of them.
        assertEquals("新员工入职学习任务 | 高效沟通与协作 | [必修] | 职场礼仪 | 财务管理制度考试 | [必修] |",
                Screens.visibleText(page.findViewById(R.id.expandableListView)));
        // The right title button opens the progress dialog, which is filled from the launch
        // extras.
        tap(page.findViewById(R.id.title_rightMenu));
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("学习进度 | [0%] | 已学知识点：0个 | 全部知识点：3个 | 关闭 |", Screens.visibleText(progress));
        tap(progress.findViewById(R.id.finshButton));

        // The course at index 1 shows one chapter and one point in the second list.
        ExpandableListView points = openCourse(page, 1);
        assertEquals("职场礼仪 | 职场礼仪 | 商务接待礼仪 |", Screens.visibleText((View) points.getParent().getParent()));
        tapChild(points, 0, 0);
        Screens.passTime(1500);
        // Tapping a point starts a study record. Its request carries the point, its course and the
        // task: 1041, 104 and 601.
        Wait.until("the study record", () -> server.last("web/app/study/recordStart.do") != null);
        Request start = server.last("web/app/study/recordStart.do");
        assertEquals("1041", start.get("knowledgeId"));
        assertEquals("104", start.get("productId"));
        assertEquals("601", start.get("taskId"));
        View player = page.findViewById(R.id.audioPlayer);
        // The audio player bar appears with the point's name, and the stored record for 1041 has
        // studyStatus 1.
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("商务接待礼仪", ((TextView) player.findViewById(R.id.movie_name)).getText().toString());
        JsonObject rec = server.store().find("studyRecords", "knowledgeId", "1041");
        assertEquals(1, rec.get("studyStatus").getAsInt());
    }

    @Test
    public void theDownloadScreenIsGivenTheLearningTask() {
        LearnDetailActivityV2 page = openTask();
        openCourse(page, 0);
        menu(page, R.id.download);
        // The download screen gets the task id as a string extra.
        assertEquals("601", Screens.nextStarted(page).getStringExtra("taskId"));

        // from the points of a course that came without a list of them: none to download
        page.setKnowledgeList(null);
        page.showFragment(3, false, -1, -1);
        Screens.passTime(20);
        View points = page.getSupportFragmentManager().findFragmentByTag("detailFourthFragment").getView();
        tap(points.findViewById(R.id.synthesizeAnimImageView));
        tap(points.findViewById(R.id.download));
        // A null points list reaches the download screen as an empty list, not as null.
        assertEquals(Collections.emptyList(), Screens.nextStarted(page).getSerializableExtra("KnowledgeList"));
    }

    @Test
    public void anExamPointOpensItsInstructionsWithTheCourseType() {
        LearnDetailActivityV2 page = openTask();
        openCourse(page, 0);
        // the points of a course holding an exam; the stand-in's exams carry an empty courseType
        LearnDetailGroupChildInfoKnowRespModel exam = new LearnDetailGroupChildInfoKnowRespModel();
        exam.setName("财务管理制度考试");
        // With courseResourceType 2, tapping the point starts the exam's instructions with test_id
        // 201 and the courseType passed unchanged, here empty.
        exam.setCourseResourceType("2");
        exam.setTestId(201);
        exam.setCourseType("");
        page.setKnowledgeList(new ArrayList<>(Collections.singletonList(exam)));
        page.showFragment(3, false, -1, -1);
        Screens.passTime(20);
        ListView points = page.getSupportFragmentManager().findFragmentByTag("detailFourthFragment").getView().findViewById(R.id.mListView);
        points.performItemClick(points.getChildAt(0), 0, 0);
        // The instructions start only after a wait, so the test polls for the started intent
        // first.
        Wait.until("the exam's instructions", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent instructions = Screens.nextStarted(page);
        assertEquals(201, instructions.getIntExtra("test_id", 0));
        assertEquals("", instructions.getStringExtra("courseType"));
    }

    @Test
    public void aRatingFromACoursesPointsIsStoredForThatCourse() {
        LearnDetailActivityV2 page = openTask();
        openCourse(page, 0);    // 高效沟通与协作, course 103
        // Even with an empty points list, the menu's rating entry still rates course 103.
        page.setKnowledgeList(new ArrayList<>());
        page.showFragment(3, false, -1, -1);
        Screens.passTime(20);
        View points = page.getSupportFragmentManager().findFragmentByTag("detailFourthFragment").getView();
        tap(points.findViewById(R.id.synthesizeAnimImageView));
        tap(points.findViewById(R.id.assessment));
        // The rating panel first asks the server for my rating, and the stars are tapped only
        // after that reply.
        Wait.until("my rating", () -> server.last("oldStudy/selectEvaluate.do") != null);
        Screens.passTime(20);
        // One star id per score, tapped in order: content 5, then 4, 4, 3 and 4; the stored
        // contentscore then reads 5.
        for (int star : new int[]{R.id.contentImageView5, R.id.massImageView4, R.id.hourImageView4, R.id.qualityImageView3, R.id.designImageView4}) {
            tap(points.findViewById(star));
        }
        tap(points.findViewById(R.id.lLyt_add_course));
        Wait.until("the rating stored", () -> "添加课程评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.store().find("evaluations", "productId", "103").get("contentscore").getAsInt());
    }

    @Test
    public void aPointsNoteAQuestionAndARatingAreStored() {
        LearnDetailActivityV2 page = openTask();
        tapChild(openCourse(page, 0), 0, 0);    // 有效倾听, the point the notes are written for

        menu(page, R.id.takeNotes);
        // The notes panel loads noteView.do with the point id 1031 inside its data parameter.
        String notes = shadowOf((WebView) page.findViewById(R.id.takeNotesWebView)).getLastLoadedUrl();
        assertTrue(notes, notes.contains("oldStudy/noteView.do?data=") && notes.contains("1031"));
        // The red note button opens the note screen. After saving, the note is in the store and
        // appears in the panel's page under the point's heading.
        tap(page.findViewById(R.id.takeNotesRedImageView));
        TakesNoteActivity note = Screens.follow(Screens.nextStarted(page));
        ((TextView) note.findViewById(R.id.takesEditText)).setText("案例三：先复述对方的要点再回应。");
        tap(note.findViewById(R.id.submitImageview));
        Wait.until("the note saved", () -> note.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("案例三：先复述对方的要点再回应。", server.store().find("notes", "knowledgeId", "1031").get("content").getAsString());
        assertTrue(Pages.load(notes).contains("<h4>有效倾听</h4><div class=\"note\">案例三：先复述对方的要点再回应。</div>"));
        // the note's edit page, as a list of my notes opens it by its id
        Intent editing = new Intent();
        // The editor is opened by the stored note's id, passed as an integer extra.
        editing.putExtra("courseNoteId", server.store().find("notes", "knowledgeId", "1031").get("id").getAsInt());
        TakesNoteActivityWV editor = Screens.launch(TakesNoteActivityWV.class, editing);
        String edit = shadowOf((WebView) editor.findViewById(R.id.noteWebView)).getLastLoadedUrl();
        assertTrue(edit, edit.contains("oldStudy/noteEdit.do?data="));
        assertTrue(Pages.load(edit).contains(">案例三：先复述对方的要点再回应。</textarea>"));
        tap(editor.findViewById(R.id.img_submitNote));
        // The save button only makes the WebView load javascript:updateCourseNote(), and the
        // result handed back decides what happens next.
        assertEquals("javascript:updateCourseNote()", shadowOf((WebView) editor.findViewById(R.id.noteWebView)).getLastLoadedUrl());
        // A result of "1" closes the editor.
        pageReports(editor, "1");
        assertTrue(editor.isFinishing());

        menu(page, R.id.answering);
        // The red button of the questions panel opens the ask screen.
        tap(page.findViewById(R.id.answerQuestionsRedImageView));
        AnswerQuestionsActivity ask = Screens.follow(Screens.nextStarted(page));
        ((TextView) ask.findViewById(R.id.answerEditText)).setText("会议纪要应当由谁来发？");
        tap(ask.findViewById(R.id.submitImageview));
        Wait.until("the question sent", () -> ask.isFinishing());
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // the panel lists my questions of the task's courses again
        menu(page, R.id.answering);
        // Reopening the panel reloads the list: the new question comes first and an older,
        // unanswered one comes last.
        Screens.passTime(250);
        View questions = page.findViewById(R.id.answerQuestionsListView);
        Wait.until("the questions", () -> Screens.visibleText(questions).contains("会议纪要应当由谁来发？"));
        String shown = Screens.visibleText(questions);
        assertTrue(shown, shown.startsWith("会议纪要应当由谁来发？ | zhangwei | ") && shown.endsWith(" | 暂无答疑 | 跨部门会议怎样控制时间？ | zhangwei | 2024-03-06 08:20 | 暂无答疑 |"));

        EvaluateActivity rate = rate("103");
        // Hour 3 is stored as coursedurationscore 3 and quality 4 as qualityscore 4, so the stored
        // field names differ from the star ids.
        for (int star : new int[]{R.id.contentImageView5, R.id.massImageView4, R.id.hourImageView3, R.id.qualityImageView4, R.id.designImageView5}) {
            tap(rate.findViewById(star));
        }
        ((TextView) rate.findViewById(R.id.evaluateEditText)).setText("案例丰富。");
        tap(rate.findViewById(R.id.lLyt_add_course));
        // On success the rating screen closes with its own toast, which differs from the panel's
        // toast.
        Wait.until("the rating stored", () -> rate.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject mine = server.store().find("evaluations", "productId", "103");
        assertEquals(5, mine.get("contentscore").getAsInt());
        assertEquals(4, mine.get("qualityscore").getAsInt());
        assertEquals(3, mine.get("coursedurationscore").getAsInt());
        assertEquals("案例丰富。", mine.get("evaluation").getAsString());
    }

    @Test
    public void theNoteEditorKeepsItsPageWhenTheUserComesBack() {
        Intent editing = new Intent(RuntimeEnvironment.getApplication(), TakesNoteActivityWV.class);
        editing.putExtra("courseNoteId", 1);
        ActivityController<TakesNoteActivityWV> editor = Robolectric.buildActivity(TakesNoteActivityWV.class, editing).setup();
        WebView edit = editor.get().findViewById(R.id.noteWebView);
        // a link followed in the editor, then away to another app and back: the page shown stays
        String linked = shadowOf(edit).getLastLoadedUrl() + "#note";
        // Calling the client's shouldOverrideUrlLoading acts as following a link inside the page.
        shadowOf(edit).getWebViewClient().shouldOverrideUrlLoading(edit, linked);
        // The pause, stop, restart, start and resume sequence is a trip to another app and back.
        // The last URL is still the followed link, so returning does not reload the editor's first
        // page.
        editor.pause().stop().restart().start().resume();
        assertEquals(linked, shadowOf(edit).getLastLoadedUrl());
    }

    @Test
    public void aNoteEditThePageFailsToSaveStaysOpen() {
        Intent editing = new Intent();
        editing.putExtra("courseNoteId", 1);
        TakesNoteActivityWV editor = Screens.launch(TakesNoteActivityWV.class, editing);
        // The tap only runs the page's script, so the editor stays open until a result arrives.
        tap(editor.findViewById(R.id.img_submitNote));
        assertFalse(editor.isFinishing());
        // A result of "0" shows the failure toast and leaves the editor open.
        pageReports(editor, "0");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void incompleteInputIsRefusedAndOnlyMyOwnRatingCounts() {
        EvaluateActivity rate = rate("104");
        // Only the content score is set, so submitting names a missing score in its toast and
        // sends nothing.
        tap(rate.findViewById(R.id.contentImageView4));
        tap(rate.findViewById(R.id.lLyt_add_course));
        assertEquals("没有对逻辑结构合理性评价", ShadowToast.getTextOfLatestToast());
        Intent noting = new Intent();
        noting.putExtra("CourseId", "104");
        noting.putExtra("ProductId", "104");
        noting.putExtra("scienceIdNote", "1041");
        TakesNoteActivity note = Screens.launch(TakesNoteActivity.class, noting);
        // The note screen refuses to submit with no text.
        tap(note.findViewById(R.id.submitImageview));
        assertEquals("请添加笔记后提交", ShadowToast.getTextOfLatestToast());
        Intent asking = new Intent();
        asking.putExtra("ScienceId", "601");
        asking.putExtra("knowledgeId", "601");
        AnswerQuestionsActivity ask = Screens.launch(AnswerQuestionsActivity.class, asking);
        ((TextView) ask.findViewById(R.id.answerEditText)).setText("  ");
        tap(ask.findViewById(R.id.submitImageview));
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        // After time has passed, none of the three endpoints has received a request.
        Screens.passTime(500);
        assertNull(server.last("oldStudy/addEvaluate.do"));
        assertNull(server.last("oldStudy/addNote.do"));
        assertNull(server.last("oldStudy/ask.do"));

        // another learner's rating of course 101 leaves mine open; once rated, mine shows read-only
        LearnDetailActivityV2 page = open("101", "财务报表分析基础");
        openCourse(page, 0);
        menu(page, R.id.assessment);
        View commit = page.findViewById(R.id.lLyt_add_course);
        Wait.until("my rating", () -> server.last("oldStudy/selectEvaluate.do") != null);
        Screens.passTime(20);
        // Another learner's stored rating for 101 is not mine, so the commit button stays shown.
        assertEquals(View.VISIBLE, commit.getVisibility());
        for (int star : new int[]{R.id.contentImageView4, R.id.massImageView4, R.id.hourImageView4, R.id.qualityImageView4, R.id.designImageView4}) {
            tap(page.findViewById(star));
        }
        tap(commit);
        Wait.until("the rating stored", () -> "添加课程评价成功".equals(ShadowToast.getTextOfLatestToast()));
        menu(page, R.id.assessment);
        // Once my rating is stored, reopening the rating entry hides commit and the stars stop
        // taking clicks.
        Wait.until("my rating, read-only", () -> commit.getVisibility() == View.GONE);
        assertFalse(page.findViewById(R.id.contentImageView1).isClickable());
    }

    @Test
    public void aCourseOfSubCoursesListsThemAsGroups() {
        // the page's sub-course list (no points of its own) builds its rows from the shared group row
        LearnDetailGroupChildInfoRespModel sub = new LearnDetailGroupChildInfoRespModel();
        // The space in the name is dropped in the row, so "沟通 基础" shows as "沟通基础".
        sub.setCourseName("沟通 基础");
        sub.setTypeId("1");
        // The same model serves as the single group and as its single child.
        ExpandableListViewChildsAdapter adapter = new ExpandableListViewChildsAdapter(RuntimeEnvironment.getApplication(),
                List.of(sub), List.of(List.of(sub)));
        // No convertView is passed, so the row is inflated fresh, with a new ExpandableListView as
        // its parent.
        View row = adapter.getGroupView(0, false, null, new ExpandableListView(RuntimeEnvironment.getApplication()));
        assertEquals("沟通基础", ((TextView) row.findViewById(R.id.groupTextView)).getText().toString());
    }
}
