/*
 * Robolectric tests of the live class screens, run against a local test server with zhangwei
 * signed in. They open the list from the main screen, read what each tab's page shows once loading
 * ends, check which requests reached the server and follow a row into the detail screen and a room
 * entry. Shared helpers wait for the loading view to disappear and then let 20 ms pass before they
 * read text.
 */
package com.taltaren.ac.livelist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.taltaren.R;
import com.taltaren.ac.livedetail.LiveDetailActivity;
import com.taltaren.ac.livelist.lived.LivedFragment;
import com.taltaren.ac.livelist.living.LivingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import seldara.bases.activities.FragmentMainActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Browse my live classes (the ongoing and ended tabs, their empty state), view one and enter its live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassesTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        // This is cleared so that the room test's wait only ends on an entry made in that test.
        LiveSDKWithUI.lastRoomCode = null;
    }

    /** the live list as the 我的 tab's 我的直播 row opens it */
    static LiveListActivity openLiveList() {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        LiveListActivity.startActivity(main);
        // The list screen is whatever intent the main screen starts next, followed into a live
        // activity.
        return Screens.follow(Screens.nextStarted(main));
    }

    /** what a tab's page shows once its list has come */
    static String page(LiveListActivity live, Class<? extends Fragment> page) {
        // get throws when no fragment of the given class exists yet.
        Fragment f = live.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        // The page counts as loaded once its gv_center_loading view is GONE.
        Wait.until("the " + page.getSimpleName() + " list", () -> f.getView() != null
                && f.getView().findViewById(R.id.gv_center_loading).getVisibility() == View.GONE);
        // The 20 ms let the rows lay out before their text is read.
        Screens.passTime(20);
        return Screens.visibleText(f.getView());
    }

    @Test
    public void myOngoingAndEndedLiveClassesAreListed() {
        LiveListActivity live = openLiveList();
        TabLayout tab = live.findViewById(R.id.tab);
        assertEquals("我的直播 |", Screens.visibleText(live.findViewById(R.id.tvTitle)));
        assertEquals("进行中", tab.getTabAt(0).getText().toString());

        // Each item lists the visible texts of one row, in screen order, each text followed by "
        // |".
        assertEquals("[直播封面] | 新收入准则实务解读 | 2024-05-20 19:00 | 2 | 课时： | "
                + "[直播封面] | 管理会计工具应用 | 2024-06-03 19:00 | 1.5 | 课时： |", page(live, LivingFragment.class));
        // each page asks for its own state: 0 ongoing, 1 ended
        Wait.until("both pages' requests", () -> server.received().stream().filter(r -> r.path().endsWith("mylive/list.do")).count() == 2);
        // The liveType values are sorted, so the order in which the two pages sent their requests
        // does not matter.
        assertEquals("[0, 1]", server.received().stream().filter(r -> r.path().endsWith("mylive/list.do"))
                .map(r -> r.get("liveType")).sorted().collect(Collectors.toList()).toString());

        tab.getTabAt(1).select();
        Screens.passTime(20);
        // Selecting the tab must also move the vpLive pager to page 1.
        assertEquals(1, ((ViewPager) live.findViewById(R.id.vpLive)).getCurrentItem());
        assertEquals("[直播封面] | 内部控制评价实务 | 2024-05-08 19:00 | 3 | 课时： |", page(live, LivedFragment.class));
    }

    @Test
    public void withNoLiveClassesEachTabShowsItsEmptyState() {
        // After the first userIds entry is removed from every live, the signed-in user has no
        // class left, as the empty states asserted below show.
        server.store().list("lives").forEach(l -> l.getAsJsonObject().getAsJsonArray("userIds").remove(0));
        LiveListActivity live = openLiveList();
        assertEquals("暂无直播 |", page(live, LivingFragment.class));
        ((TabLayout) live.findViewById(R.id.tab)).getTabAt(1).select();
        Screens.passTime(20);
        assertEquals("暂无直播 |", page(live, LivedFragment.class));
    }

    static LiveDetailActivity open(Intent intent) {
        LiveDetailActivity detail = Screens.follow(intent);
        // The detail screen is ready when its own gv_center_loading view is GONE.
        Wait.until("the live class", () -> detail.findViewById(R.id.gv_center_loading).getVisibility() == View.GONE);
        Screens.passTime(20);
        return detail;
    }

    static String tabs(LiveDetailActivity detail) {
        TabLayout tab = detail.findViewById(R.id.tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tab.getTabCount(); i++) {
            titles.append(tab.getTabAt(i).getText()).append(' ');
        }
        // The tab titles are joined by single spaces. trim leaves "" when there are no tabs.
        return titles.toString().trim();
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void aLiveClassShowsItsSectionsAndEntersARoomWithItsCode() {
        LiveListActivity list = openLiveList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The wait is for two laid-out rows, the two ongoing classes listed by the first test.
        Wait.until("the ongoing live classes", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();

        Intent next = Screens.nextStarted(list);
        // The first ongoing row opens product 401.
        assertEquals(401, next.getIntExtra("productId", 0));
        LiveDetailActivity detail = open(next);
        assertEquals("简介 老师 目录", tabs(detail));
        assertEquals("401", server.last("mylive/view.do").get("productId"));
        ListView sections = detail.findViewById(R.id.detail_lv);
        assertEquals("简介 | 结合典型业务讲解新收入准则的五步法模型及常见会计处理。 | "
                + "老师 | [老师头像] | 王敏 | 注册会计师，从事企业财务培训十五年。 | [老师头像] | 陈立 | 高级会计师，擅长管理会计与收入准则。 | "
                + "目录 | 第一讲 收入确认五步法 | 2024-05-20 19:00 | 第二讲 合同变更与可变对价 | 2024-05-27 19:00 |", Screens.visibleText(sections));
        ListView rooms = sections.getChildAt(2).findViewById(R.id.class_lv);
        // The second room in 目录 carries room 9002. Its code comes back from getcode.do and reaches
        // the live SDK together with the section title as the user name.
        rooms.getChildAt(1).performClick();
        Wait.until("the room entry", () -> LiveSDKWithUI.lastRoomCode != null);
        assertEquals("9002", server.last("mylive/getcode.do").get("roomId"));
        assertEquals("st9002m", LiveSDKWithUI.lastRoomCode);
        assertEquals("第二讲 合同变更与可变对价", LiveSDKWithUI.lastUserName);
    }

    @Test
    public void onlySectionsWithContentGetATabAndAnUnknownClassShowsNothing() {
        // An empty teacher list for product 402 removes the 老师 tab, as the assertion below checks.
        server.store().find("lives", "productId", "402").add("teacherIds", new JsonArray());
        LiveDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("productId", 402).putExtra("liveType", 0));
        assertEquals("简介 目录", tabs(detail));

        // Product 499 is not in the store. The screen shows no tabs, shows the noinfo_Rl panel and
        // shows a toast.
        LiveDetailActivity unknown = open(new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("productId", 499).putExtra("liveType", 0));
        assertEquals("", tabs(unknown));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.noinfo_Rl).getVisibility());
        assertEquals("没有找到该直播课程", ShadowToast.getTextOfLatestToast());
    }
}
