/*
 * Checks how the WeChat entry activity handles commands: "get" starts the splash screen, and
 * "show" displays the extra info text as a toast.
 */
package seldara;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.SplashActivity;
import testsupport.Screens;
import testsupport.Statics;

/** The WeChat entry. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

    @Before
    public void setUp() {
        Statics.freshProcess();
    }

    @Test
    public void weChatAsksTheAppToOpenAndToShowAMessage() {
        WXEntryActivity open = Screens.launch(WXEntryActivity.class,
                new Intent().putExtra(WechatHandlerActivity.EXTRA_COMMAND, "get"));
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted(open).getComponent().getClassName());

        Screens.launch(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.EXTRA_COMMAND, "show")
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "课程：会计基础"));
        assertEquals("课程：会计基础", ShadowToast.getTextOfLatestToast());
    }
}
