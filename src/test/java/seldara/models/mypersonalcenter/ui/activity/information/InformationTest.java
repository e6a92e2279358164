/*
 * Drives the message centre under Robolectric: each test opens the main screen, switches to tab 2,
 * taps its message icon and follows the started intent into the centre. The centre's pager holds
 * the message list on page 0 and the notice list on page 1. Tests read rows by adapter position,
 * open the first row and follow its intent into a detail activity, whose WebView page is fetched
 * with Pages.load. The StandInServer started in setUp serves the lists and keeps what the app
 * sends, which the tests check through store() and last().
 */
package seldara.models.mypersonalcenter.ui.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.google.gson.JsonPrimitive;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.MainApplication;
import seldara.bases.activities.FragmentMainActivity;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.activity.NoticeDetailActivity;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Reading messages and notices, from the message icon of tab 2. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs first, so state left by an earlier test is cleared before this test's server and
        // session are set up.
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        // the unread count the server gave the main screen: 2 messages and 2 notices
        MainApplication.isMessage("4");
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the image's drawable was built
     * from, so an icon can be compared with an R.drawable id.
     */
    private static int shown(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** the main screen's tab 2, its message icon tapped: the messages and notices */
    private InformationActivity messageCentre(FragmentMainActivity main) {
        main.findViewById(R.id.btn_tab_bottom_drain).performClick();
        Screens.passTime(20);
        main.findViewById(R.id.imageView_message).performClick();
        // The centre is reached only by following the intent the icon started, and that intent
        // must carry the session token.
        Intent intent = Screens.nextStarted(main);
        assertEquals("tk-zhangwei", intent.getStringExtra("token"));
        return Screens.follow(intent);
    }

    /**
     * Goes through the pager's adapter to the page's fragment and finds its recyclerView there;
     * the fragment's view must already exist, since getView returns null before then.
     */
    private static RecyclerView list(InformationActivity centre, int page) {
        ViewPager vp = centre.findViewById(R.id.vp);
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView()
                .findViewById(R.id.recyclerView);
    }

    /**
     * Joins the row's visible texts, each followed by " |". The row must be laid out, because
     * findViewHolderForAdapterPosition returns null for a position with no bound view.
     */
    private static String row(RecyclerView rv, int position) {
        return Screens.visibleText(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** taps a list's first row: the page it opens; the unread count is one lower */
    private static Intent openFirst(InformationActivity centre, RecyclerView rv) {
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The count starts at "4" from setUp and must read "3" after the tap, so each test can
        // open only one row through this helper.
        assertEquals("3", MainApplication.getIsMessage());
        return Screens.nextStarted(centre);
    }

    /** a finger pulling the list up from its bottom */
    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float bottom = layout.getHeight() - 10;
        // Each pair is an action and how far above the start point the finger is. For an
        // 800-pixel-high layout, the finger goes down at y 790, moves to 750 and then 540, and
        // lifts at 540: a 250-pixel pull upward.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 250},
                {MotionEvent.ACTION_UP, 250}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], x, bottom - e[1], 0);
            layout.dispatchTouchEvent(ev);
            ev.recycle();
        }
    }

    @Test
    public void theMessageIconOpensTheMessagesAndReadingOneLowersTheUnreadCount() {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        InformationActivity centre = messageCentre(main);
        assertEquals(R.drawable.message_unread, shown(main.findViewById(R.id.imageView_message)));
        RecyclerView messages = list(centre, 0);
        Wait.until("the messages", () -> messages.getAdapter().getItemCount() == 10);

        assertEquals("消息 | 公告 |", Screens.visibleText(centre.findViewById(R.id.tablayout)));
        assertEquals("直播课《新收入准则实务解读》即将开始 | 2024-05-20 09:00:00 |", row(messages, 0));
        Intent opened = openFirst(centre, messages);
        // The message's ExchangeId is 11, the groupId of the server record that is later checked
        // as read.
        assertEquals("11", opened.getStringExtra("ExchangeId"));

        InforMationDetailActivity detail = Screens.follow(opened);
        assertTrue(Screens.visibleText(detail.getWindow().getDecorView()).contains("消息详情"));
        WebView webView = detail.findViewById(R.id.inforMationWebView);
        String page = Pages.load(shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.contains("第一讲将于今晚19:00开始"));
        assertTrue("read on the server", server.store().find("messages", "groupId", "11").get("read").getAsBoolean());

        // The message page's first link is handed to the WebView client, which must claim it and
        // open the live room. The test then waits for the room code the live library records and
        // checks the roomId sent to getcode.do.
        String liveRoom = Pages.links(page).get(0);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, liveRoom));
        Wait.until("the live room", () -> "st9001k".equals(LiveSDKWithUI.lastRoomCode));
        assertEquals("9001", server.last("getcode.do").field("roomId"));
    }

    @Test
    public void theNoticesTabListsTheNoticesAndOpensOne() {
        InformationActivity centre = messageCentre(Screens.launch(FragmentMainActivity.class));
        ((ViewGroup) centre.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.vp)).getCurrentItem());
        RecyclerView notices = list(centre, 1);
        Wait.until("the notices", () -> notices.getAdapter().getItemCount() == 3);
        Screens.passTime(20);

        assertEquals("五一假期平台维护公告 | 2024-04-28 17:00:00 |", row(notices, 0));
        Intent opened = openFirst(centre, notices);
        assertEquals("22", opened.getStringExtra("NoticeId"));

        NoticeDetailActivity detail = Screens.follow(opened);
        assertTrue(Screens.visibleText(detail.getWindow().getDecorView()).contains("公告详情"));
        String page = Pages.load(shadowOf((WebView) detail.findViewById(R.id.noticeWebView)).getLastLoadedUrl());
        assertTrue(page.contains("5月1日0:00至6:00平台进行维护"));
        // A read notice is recorded on the server by adding user id 1 to its readBy array, not by
        // a read flag.
        assertTrue(server.store().find("notices", "id", "22").getAsJsonArray("readBy").contains(new JsonPrimitive(1)));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilThereIsNoMore() {
        InformationActivity centre = messageCentre(Screens.launch(FragmentMainActivity.class));
        RecyclerView messages = list(centre, 0);
        Wait.until("the first page", () -> messages.getAdapter().getItemCount() == 10);
        // Brings the last of the 10 rows into view, so the pull starts at the list's bottom.
        messages.scrollToPosition(9);
        Screens.passTime(20);

        pullUp(centre.findViewById(R.id.refreshview));
        // The second page adds the remaining 2 rows, 12 in all, and its request asked for pageNo
        // 2.
        Wait.until("the second page", () -> messages.getAdapter().getItemCount() == 12);
        assertEquals(2, server.last("message/list.do").getInt("pageNo", 0));
        messages.scrollToPosition(11);
        Screens.passTime(20);

        pullUp(centre.findViewById(R.id.refreshview));
        // The third pull asks for pageNo 3. Nothing comes back, so the count stays at 12 and the
        // end-of-list toast shows.
        Wait.until("the end of the list", () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.last("message/list.do").getInt("pageNo", 0));
        assertEquals(12, messages.getAdapter().getItemCount());
    }
}
