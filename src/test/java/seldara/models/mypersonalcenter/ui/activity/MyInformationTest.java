/*
 * Robolectric tests of the old messages screen, a pager whose two pages list messages and notices
 * loaded from the test server, with unread counts on the tab labels. A test taps a row, follows
 * the started intent to the detail screen and loads that screen's web page through Pages, so the
 * server records the read. It then checks the server's store and the app-wide unread value in
 * MainApplication. setUp seeds that value, so each read can be checked as an exact decrement.
 */
package seldara.models.mypersonalcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonPrimitive;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.MainApplication;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The old messages screen, opened with the plain intent of the 我的 tab's old messages entry. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {
    /**
     * Replaced in each setUp; the tests read its store to see what the detail pages marked as
     * read.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        // The unread total the screen starts from: the first test expects 3 after opening an
        // unread message and 2 after an unread notice, and the second expects 4 to remain.
        MainApplication.isMessage("4");
    }

    /** the list of a page; row 0 is the pull indicator */
    private static ListView list(MyInformationActivity screen, int page) {
        // Goes through the pager's adapter to the fragment for the page, then unwraps the
        // pull-to-refresh widget to reach the ListView inside it.
        ViewPager vp = screen.findViewById(R.id.viewPagerInfo);
        View fragment = ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView();
        return ((PullToRefreshListView) fragment.findViewById(R.id.pull_list)).getRefreshableView();
    }

    private static String text(MyInformationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theOldMessagesScreenListsMessagesAndNoticesAndOpeningOneMarksItRead() {
        MyInformationActivity screen = Screens.launch(MyInformationActivity.class);
        ListView messages = list(screen, 0);
        ListView notices = list(screen, 1);
        // The counts include the indicator row, so 11 means ten messages and 4 means three
        // notices.
        Wait.until("both lists", () -> messages.getCount() == 11 && notices.getCount() == 4);
        // Gives posted UI work time to run before the tab labels and rows are read.
        Screens.passTime(20);
        assertEquals("2", text(screen, R.id.infoTextNum));
        assertEquals("2", text(screen, R.id.exchangeTextNum));
        assertEquals("培训中心 | 2024-05-20 09:00:00 | 直播课《新收入准则实务解读》即将开始 |",
                Screens.visibleText(messages.getChildAt(1)));

        // Position 1 is the first message, just past the indicator row.
        messages.performItemClick(messages.getChildAt(1), 1, 0);
        Intent opened = Screens.nextStarted(screen);
        assertEquals("11", opened.getStringExtra("ExchangeId"));
        // Opening an unread message lowers the app-wide value from 4 to 3 when the detail screen
        // is started.
        assertEquals("3", MainApplication.getIsMessage());
        InforMationDetailActivity detail = Screens.follow(opened);
        // Loading the URL the detail screen gave its WebView is what makes the server mark group
        // 11 as read.
        Pages.load(shadowOf((WebView) detail.findViewById(R.id.inforMationWebView)).getLastLoadedUrl());
        assertTrue("read on the server", server.store().find("messages", "groupId", "11").get("read").getAsBoolean());

        // Tapping the notices label switches the pager to page 1; passTime lets the page change
        // finish.
        screen.findViewById(R.id.exchangeText).performClick();
        Screens.passTime(300);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPagerInfo)).getCurrentItem());
        // The first notice still shows an unread marker, which the tap below must remove.
        View row = notices.getChildAt(1);
        assertEquals("信息部 | 2024-04-28 | 五一假期平台维护公告 | [未读] |", Screens.visibleText(row));
        assertEquals("培训中心 | 2024-03-15 | 新版移动学习平台上线 |", Screens.visibleText(notices.getChildAt(3)));

        row.performClick();
        opened = Screens.nextStarted(screen);
        assertEquals("22", opened.getStringExtra("NoticeId"));
        // The same row view is read again: the marker is already gone, and the value has dropped
        // from 3 to 2.
        assertEquals("信息部 | 2024-04-28 | 五一假期平台维护公告 |", Screens.visibleText(row));
        assertEquals("2", MainApplication.getIsMessage());
        NoticeDetailActivity notice = Screens.follow(opened);
        Pages.load(shadowOf((WebView) notice.findViewById(R.id.noticeWebView)).getLastLoadedUrl());
        // The server records readers by user id in the notice's readBy array; here it must contain
        // 1.
        assertTrue(server.store().find("notices", "id", "22").getAsJsonArray("readBy").contains(new JsonPrimitive(1)));
    }

    @Test
    public void openingANoticeAlreadyReadLeavesTheUnreadCount() {
        MyInformationActivity screen = Screens.launch(MyInformationActivity.class);
        ListView notices = list(screen, 1);
        Wait.until("the notices", () -> notices.getCount() == 4);
        Screens.passTime(20);
        // Row 3 is the last notice, which shows no unread marker; opening it still starts the
        // detail screen but leaves the value at 4.
        notices.getChildAt(3).performClick();
        assertEquals(NoticeDetailActivity.class.getName(), Screens.nextStarted(screen).getComponent().getClassName());
        assertEquals("4", MainApplication.getIsMessage());
    }
}
