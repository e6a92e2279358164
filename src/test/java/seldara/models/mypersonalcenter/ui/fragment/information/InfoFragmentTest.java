/*
 * Tests InfoFragment, which shows messages (type 0) or notices (type 1) as cards in a ViewPager
 * hosted in a bare FragmentActivity. firstCard() waits for the cards and finds the one bound to
 * the adapter's first item. Tests then read that card's text, tap it, and check the started
 * intent, the card's unread marks, the shared unread count and the server's records.
 */
package seldara.models.mypersonalcenter.ui.fragment.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.MainApplication;
import seldara.models.mypersonalcenter.ui.activity.InforMationDetailActivity;
import seldara.models.mypersonalcenter.ui.adapter.MessageAdapter;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The old messages screen's card stack: messages or notices as flippable cards; nothing in the app hosts it, so a bare activity does. */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        MainApplication.isMessage("4");
    }

    private static FragmentActivity host(int type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so stackView can be looked up as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, InfoFragment.newInstance(type)).commitNow();
        return host;
    }

    /** the card the stack shows first */
    private static View firstCard(FragmentActivity host) {
        ViewPager stack = host.findViewById(R.id.stackView);
        Wait.until("the cards", () -> stack.getAdapter() != null && stack.getChildCount() > 0);
        Screens.passTime(20);
        // A ViewPager need not keep its children in adapter order, so the first card is found by
        // matching each child against adapter item 0.
        for (int i = 0; i < stack.getChildCount(); i++) {
            View card = stack.getChildAt(i);
            if (stack.getAdapter().isViewFromObject(card, ((MessageAdapter) stack.getAdapter()).getItem(0))) {
                return card;
            }
        }
        throw new AssertionError("no first card");
    }

    @Test
    public void theMessageCardsShowTheUnreadCountAndOpeningOneMarksItRead() {
        FragmentActivity host = host(0);
        View card = firstCard(host);
        assertEquals("1 | 【通知】 | 直播课《新收入准则实务解读》即将开始 | 培训中心 | 2024-05-20 | 第一讲将于今晚19:00开始，请准时进入直播间。 | 1/12 |",
                Screens.visibleText(card));

        card.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("11", opened.getStringExtra("ExchangeId"));
        // Opening the card hides its unread number and lowers the shared count set in setUp from 4
        // to 3.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.tvUnReadNum).getVisibility());
        assertEquals("3", MainApplication.getIsMessage());
        InforMationDetailActivity detail = Screens.follow(opened);
        // The detail page is fetched before the server's read flag is checked.
        Pages.load(shadowOf((WebView) detail.findViewById(R.id.inforMationWebView)).getLastLoadedUrl());
        assertTrue("read on the server", server.store().find("messages", "groupId", "11").get("read").getAsBoolean());
    }

    @Test
    public void theNoticeCardsShowTheUnreadPointAndOpenTheNotice() {
        FragmentActivity host = host(1);
        View card = firstCard(host);
        assertEquals("[未读] | 五一假期平台维护公告 | 信息部 | 2024-04-28 | 5月1日0:00至6:00平台进行维护，期间暂停学习与考试。 | 1/3 |",
                Screens.visibleText(card));
        card.performClick();
        assertEquals("22", shadowOf(host).getNextStartedActivity().getStringExtra("NoticeId"));
        // Opening a notice card hides its unread point.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ivPoint).getVisibility());
    }

    @Test
    public void reachingTheTenthCardLoadsTheNextPageAndTheLastCardSaysSo() {
        FragmentActivity host = host(0);
        firstCard(host);
        ViewPager stack = host.findViewById(R.id.stackView);
        // Jumping straight to index 9, the tenth card, asks for page 2, which brings the stack to
        // 12 cards.
        stack.setCurrentItem(9, false);
        Wait.until("the second page", () -> stack.getAdapter().getCount() == 12);
        assertEquals(2, server.last("message/list.do").getInt("pageNo", 0));
        // With page 2 in, the end message is still hidden.
        assertEquals(View.GONE, host.findViewById(R.id.tvMsg).getVisibility());

        stack.setCurrentItem(11, false);
        Screens.passTime(300);
        // Once index 11, the last card, has been shown, tvMsg's text is compared with its " |"
        // separators removed.
        assertEquals("已经是最后一条了", Screens.visibleText(host.findViewById(R.id.tvMsg)).replace(" |", ""));
    }
}
