/*
 * Exercises the old collections lists of courses, messages and exchange topics, placing each
 * fragment in its own Host activity. list() attaches a fragment, waits for its first page and
 * returns the inner ListView; tests then read and tap rows by child index and inspect the intents
 * that follow. The StandInServer's store holds the collection records the lists show, and
 * collections() recounts them after a removal to prove the server changed. The course fragment
 * also reports each page to the Host through the listener, and the course test reads that report.
 */
package seldara.models.mypersonalcenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectRespModel;
import seldara.models.mypersonalcenter.ui.activity.ExchangeDetailActivity;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/**
 * The old collections page's three lists (courses, messages, exchange topics); nothing in the app hosts them any
 * more, so an activity of the old page's kind does (the course list reports each page to it).
 */
@RunWith(RobolectricTestRunner.class)
public class OldCollectionsTest {
    private StandInServer server;

    /** the old collections page: it hosts the lists and hears of each page of collected courses */
    public static class Host extends FragmentActivity implements CoureCollectFragment.MyOnItemClickListener {
        CoureCollectRespModel courses;

        @Override
        public void myOnItemClick(CoureCollectRespModel respModel) {
            courses = respModel;
        }
    }

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the list once its first page is in */
    private static ListView list(Fragment fragment) {
        // A new Host is built on each call. It becomes the list's context, which tests cast back
        // to reach the Host.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so pull_list exists for the lookup just
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = ((PullToRefreshListView) host.findViewById(R.id.pull_list)).getRefreshableView();
        // One adapter entry is not a collected item: with every course removed the count is 1, and
        // the first item sits at child and position 1. A count above 1 therefore means a first
        // item has arrived.
        Wait.until("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        Screens.passTime(20);
        return list;
    }

    /**
     * Counts the server's collection records of user id 1 with the given type, rereading the store
     * on each pass; the tests use type 1 for courses and type 4 for topics.
     */
    private int collections(int type) {
        int n = 0;
        for (int i = 0; i < server.store().list("collections").size(); i++) {
            JsonObject c = server.store().list("collections").get(i).getAsJsonObject();
            n += c.get("userId").getAsInt() == 1 && c.get("type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aCollectedCourseOpensItsDetailsIsAddedToMyCoursesAndRemoved() {
        ListView list = list(new CoureCollectFragment());
        Host host = (Host) list.getContext();
        // The reported page has productCount 1 and totleCount 3, while the list shows one course.
        assertEquals(1, host.courses.getProductCount());
        assertEquals(3, host.courses.getTotleCount());
        View row = list.getChildAt(1);
        assertEquals("高效沟通与协作 | 1.5 | 学分 | 3 | 课时 | 1 | 人收藏 | ··· |", Screens.visibleText(row));

        // Tapping the row sends the course's RespCourseModel, under the key in R.string.data, to
        // the details screen; its productId is 103.
        list.performItemClick(row, 1, 1);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseDetailsPageAty.class.getName(), details.getComponent().getClassName());
        assertEquals(103, ((RespCourseModel) details.getSerializableExtra(host.getString(R.string.data))).getProductId());

        // This first tap only opens the row's menu with its add and remove buttons.
        row.findViewById(R.id.addProduct).performClick();
        Screens.passTime(20);
        row = list.getChildAt(1);
        assertEquals("[添加课程] | [取消收藏] |", Screens.visibleText(row.findViewById(R.id.linearLayout2)));
        row.findViewById(R.id.addProducts).performClick();
        Wait.until("the course added", () -> "添加课程成功".equals(ShadowToast.getTextOfLatestToast()));
        // Adding sends cid 103 and leaves an enrolment for product 103 on the server.
        assertEquals("103", server.last("personCenter/addCollect.do").get("cid"));
        assertTrue(server.store().list("enrolments").toString().contains("\"productId\":103"));

        // The menu is opened again before removal. Afterwards user 1 has no course collections,
        // and the adapter keeps only its non-item entry.
        row.findViewById(R.id.addProduct).performClick();
        Screens.passTime(20);
        list.getChildAt(1).findViewById(R.id.delProduct).performClick();
        Wait.until("the course removed", () -> "删除收藏课程成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, collections(1));
        Screens.passTime(20);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void twoCoursesRemovedBeforeTheFirstAnswerBothLeaveTheList() {
        // Copies collection record 1 as id 9 for product 102, so the user has two collected
        // courses before the list loads.
        JsonObject second = server.store().find("collections", "id", "1").deepCopy();
        second.addProperty("id", 9);
        second.addProperty("productId", 102);
        server.store().list("collections").add(second);
        ListView list = list(new CoureCollectFragment());
        list.getChildAt(1).findViewById(R.id.addProduct).performClick();
        Screens.passTime(20);
        // The first removal, opening the second row's menu and the relayout below all happen with
        // no time passing between them.
        list.getChildAt(1).findViewById(R.id.delProduct).performClick();
        list.getChildAt(2).findViewById(R.id.addProduct).performClick();
        // the list lays its rows out again at once, before the first answer can come in
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The wait ends only when both course records are gone from the server and the adapter
        // holds just its non-item entry.
        list.getChildAt(2).findViewById(R.id.delProduct).performClick();
        Wait.until("both removed", () -> collections(1) == 0 && list.getAdapter().getCount() == 1);
    }

    @Test
    public void aCollectedMessageOpensAsACollectedOne() {
        ListView list = list(new NoticeCollectFragment());
        assertEquals("请按时完成《财务报表分析》考试 | 2024-05-18 15:00 | 考试将于5月31日截止，请尽快完成。 |",
                Screens.visibleText(list.getChildAt(1)));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity();
        assertEquals(InforMationDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The message opens the detail screen marked as collected, with id 12 in both NoticeId and
        // ExchangeId.
        assertEquals("isCollect_True", opened.getStringExtra("isCollect"));
        assertEquals("12", opened.getStringExtra("NoticeId"));
        assertEquals("12", opened.getStringExtra("ExchangeId"));
    }

    @Test
    public void aCollectedTopicShowsItsAnswersAndIsRemoved() {
        ListView list = list(new ExchangeCollectFragment());
        assertEquals("lina_01 | 2024-03-03 10:00 | 分析应收账款时需要关注哪些指标？ | 财务报表分析基础 |",
                Screens.visibleText(list.getChildAt(1)));
        list.performItemClick(list.getChildAt(1), 1, 1);
        ExchangeDetailActivity topic = Screens.follow(shadowOf((FragmentActivity) list.getContext()).getNextStartedActivity());
        String page = Pages.load(shadowOf((WebView) topic.findViewById(R.id.inforMationWebView)).getLastLoadedUrl());
        assertTrue(page, page.contains("分析应收账款时需要关注哪些指标？") && page.contains("重点看应收账款周转率和账龄结构"));

        // The title bar's right menu removes the collection: cid 1 is sent to delCollect.do, and
        // user 1 keeps no type-4 records.
        topic.findViewById(R.id.title_rightMenu).performClick();
        Wait.until("the topic removed", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.last("personCenter/delCollect.do").get("cid"));
        assertEquals(0, collections(4));
    }
}
