/*
 * Tests CourseDetailsPageAty, opened the way a user reaches it: 选课 tab, category page, course row.
 * It covers the syllabus tree and the introduction and teacher web pages. Enrolling turns 添加课程
 * into 去学习, which opens LearnDetailTreeStyleAtyV6. A copied enrolment makes the server refuse to
 * add the course again. The favourite icon both collects and uncollects, and sharing goes to
 * WeChat. Results are checked in two places, the UI and the server's store of enrolments and
 * collections, which tests also edit to set up cases.
 */
package seldara.models.choosecourse.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabTest;
import seldara.models.choosecourse.ui.views.Titlebar;
import seldara.models.gotostudyv6.uiv6.activityv6.LearnDetailTreeStyleAtyV6;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Statics;
import testsupport.Wait;

/** Course details, enrolling and going to study, collecting, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseDetailsPageTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /** the details of a course, opened from its row on its category's page */
    private CourseDetailsPageAty details(String categoryName, String course) {
        // Reuses ChooseCourseTabTest's helpers to open the 选课 tab and then the named category's
        // own page.
        ChooseCourseActivity category = ChooseCourseTabTest.category(ChooseCourseTabTest.courseTab(), categoryName);
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.mainlist)).getRefreshableView();
        // Adapter position 0 is never compared; rows from 1 on are read as RespCourseModel to
        // match the product name.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (course.equals(((RespCourseModel) list.getAdapter().getItem(i)).getProductName())) {
                // The loop does not stop at a match, so every row with that name is clicked; the
                // details page opened is the one the category started next.
                list.performItemClick(null, i, i);
            }
        }
        CourseDetailsPageAty details = Screens.follow(Screens.nextStarted(category));
        RecyclerView tree = details.findViewById(R.id.courseTreeRecyclerView);
        // The tree fills from a server reply, so the helper blocks until it has at least one item
        // and then lets pending work run.
        Wait.until("the course tree", () -> tree.getAdapter().getItemCount() > 0);
        Screens.passTime(20);
        return details;
    }

    private static TextView button(CourseDetailsPageAty details) {
        return details.findViewById(R.id.addCourseOrGoStudyTxtView);
    }

    /**
     * Finds user 1's enrolment for a product by scanning the stored list; entries without a
     * productId are skipped, and null means not enrolled.
     */
    private static JsonObject enrolment(StandInServer server, int productId) {
        for (int i = 0; i < server.store().list("enrolments").size(); i++) {
            JsonObject e = server.store().list("enrolments").get(i).getAsJsonObject();
            if (e.has("productId") && e.get("productId").getAsInt() == productId && e.get("userId").getAsInt() == 1) {
                return e;
            }
        }
        return null;
    }

    /** a page of the server with the request JSON {tokenStr, productId} as the app encodes it */
    private static String page(String path, String productId) {
        // The JSON is URL-encoded exactly as the app sends it. For productId 101 it becomes ?data=
        // followed by the encoded {"tokenStr":"tk-zhangwei","productId":101}. The share link
        // passes the id already quoted, "\"101\"", so its JSON holds a string.
        return "http://127.0.0.1:" + StandInServer.port() + "/app/chooseCourse/" + path + "?data="
                + URLEncoder.encode("{\"tokenStr\":\"tk-zhangwei\",\"productId\":" + productId + "}", StandardCharsets.UTF_8);
    }

    @Test
    public void aCourseShowsItsIntroductionSyllabusAndTeacher() {
        CourseDetailsPageAty details = details("财务管理", "财务报表分析基础");
        ViewPager pages = details.findViewById(R.id.vPager);
        // The details open on the middle page, the syllabus, at index 1; introduction is 0 and
        // teacher is 2.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("课程完成80%且考试都通过，可获得财务分析初级证书认证",
                ((TextView) details.findViewById(R.id.tv_certification_info)).getText().toString());
        RecyclerView tree = details.findViewById(R.id.courseTreeRecyclerView);
        assertEquals("财务报表分析基础 |", Screens.visibleText(tree));
        tree.getChildAt(0).performClick();
        Screens.passTime(20);
        String chapters = Screens.visibleText(tree);
        assertTrue(chapters, chapters.contains("第一章 报表概览"));
        // The course request carries accountId "0" for this course, which already shows 去学习.
        assertEquals("0", server.last("study/course.do").get("accountId"));
        assertEquals("去学习", button(details).getText().toString());

        ChooseCourseTabTest.click(details.findViewById(R.id.lLyt_course_introduction), "简介");
        assertEquals(0, pages.getCurrentItem());
        String intro = shadowOf((WebView) details.findViewById(R.id.webView_details_introduction)).getLastLoadedUrl();
        // Only the URL the WebView was asked to load is checked here; Pages.load then fetches that
        // URL to check the content.
        assertEquals(page("description.do", "101"), intro);
        assertTrue(Pages.load(intro).contains("帮助财务人员读懂报表"));

        ChooseCourseTabTest.click(details.findViewById(R.id.lLyt_course_teacher), "讲师");
        assertEquals(2, pages.getCurrentItem());
        String teacher = shadowOf((WebView) details.findViewById(R.id.webView_details_teacher)).getLastLoadedUrl();
        assertEquals(page("teacher.do", "101"), teacher);
        assertTrue(Pages.load(teacher).contains("王建国"));
    }

    @Test
    public void enrollingTurnsTheButtonToGoStudyWhichOpensTheCourse() {
        CourseDetailsPageAty details = details("沟通技巧", "高效沟通与协作");
        assertEquals("添加课程", button(details).getText().toString());
        // Before the click there is no enrolment for product 103, so the one found afterwards was
        // made by this click.
        assertNull(enrolment(server, 103));

        button(details).performClick();
        Wait.until("the enrolment", () -> "去学习".equals(button(details).getText().toString()));
        assertEquals("添加课程成功", ShadowToast.getTextOfLatestToast());
        JsonObject enrolment = enrolment(server, 103);
        // The new enrolment is stored with status 1.
        assertEquals(1, enrolment.get("status").getAsInt());
        assertEquals("103", server.last("chooseCourse/addCourse.do").get("productId"));

        Screens.passTime(20);
        button(details).performClick();
        Intent study = Screens.nextStarted(details);
        assertEquals(LearnDetailTreeStyleAtyV6.class.getName(), study.getComponent().getClassName());
        // The study screen gets the accountId of the enrolment just stored, along with productId
        // 103 and accountType 1.
        assertEquals(enrolment.get("accountId").getAsLong(), study.getLongExtra("accountId", 0));
        assertEquals(103L, study.getLongExtra("productId", 0));
        assertEquals(1, study.getIntExtra("accountType", 0));
        assertNotNull(Screens.follow(study));
    }

    @Test
    public void addingACourseAddedElsewhereIsRefused() {
        CourseDetailsPageAty details = details("沟通技巧", "高效沟通与协作");
        // A deep copy of the product-102 enrolment relabelled as 103 makes 103 look enrolled to
        // the server only; the page itself still shows the add button.
        JsonObject elsewhere = enrolment(server, 102).deepCopy();
        elsewhere.addProperty("productId", 103);
        server.store().list("enrolments").add(elsewhere);
        button(details).performClick();
        Wait.until("the refusal", () -> "您已添加过该课程".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button keeps its 添加课程 text.
        assertEquals("添加课程", button(details).getText().toString());
    }

    @Test
    public void theFavouriteCollectsAndUncollectsTheCourse() {
        CourseDetailsPageAty details = details("财务管理", "增值税实务");
        Titlebar bar = details.findViewById(R.id.cv_titlebar_details);
        // rightMenu is the title bar's favourite icon; each tap toggles the collection on the
        // server.
        bar.rightMenu.performClick();
        Wait.until("the collection", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store().find("collections", "productId", "102"));
        // The icon's drawable resource shows the state: the stored icon after collecting, the
        // unstored one after removal.
        assertEquals(R.drawable.mine_stored_white_3x, shadowOf(bar.rightMenu.getDrawable()).getCreatedFromResId());

        Screens.passTime(20);
        bar.rightMenu.performClick();
        Wait.until("the removal", () -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().find("collections", "productId", "102"));
        assertEquals(R.drawable.mine_unstored_3x, shadowOf(bar.rightMenu.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharingHandsTheCourseLinkToWeChat() {
        CourseDetailsPageAty details = details("财务管理", "财务报表分析基础");
        details.findViewById(R.id.img_floating_collar_share).performClick();
        // The share sheet is the latest dialog; position 2 of its grid is checked to be 微信 before
        // it is clicked.
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        assertEquals("微信", platforms.getAdapter().getItem(2));
        platforms.performItemClick(null, 2, 2);

        List<Map<String, Object>> shared = Platform.shared();
        // Platform.shared() and OnekeyShare.shown() keep every share in order, so the last entry
        // is the one just made.
        Map<String, Object> wechat = shared.get(shared.size() - 1);
        assertEquals("Wechat", wechat.get("platform"));
        assertEquals("财务报表分析基础", wechat.get("text"));
        String link = (String) wechat.get("url");
        assertEquals(page("share.do", "\"101\""), link);
        assertTrue(Pages.load(link).contains("讲师：王建国"));
        assertEquals("Wechat", OnekeyShare.shown().get(OnekeyShare.shown().size() - 1).get("platform"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
