/*
 * Covers the start of the app: SplashActivity, after its animation time, picks the next screen
 * from what the app has stored, and GuideActivity runs on first use. With no guide seen the splash
 * goes to the guide. With a session the splash first waits for the isHaveKnowledgePer.do reply and
 * then opens FragmentMainActivity. With only the guide seen, the main screen hands off to
 * LoginAty. Each test begins from Statics.freshProcess and a new StandInServer, and the guide test
 * then shows that its last page is remembered for the next splash.
 */
package seldara.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.activities.GuideActivity;
import seldara.bases.activities.LoginAty;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** The splash, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept so tests can read back the requests the server received through last(path).
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    @Test
    public void aFreshInstallGoesFromTheSplashToTheGuide() {
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // ANIMATION_TIME plus 100 ms is enough for the splash's delayed navigation to have run, so
        // nextStarted returns whatever it chose.
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);

        Intent next = Screens.nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // A fresh install has no token, so the splash must not ask the server for the knowledge
        // permission at all.
        assertNull("no session, no request", server.last("isHaveKnowledgePer.do"));
    }

    @Test
    public void withASessionTheSplashAsksForTheKnowledgePermissionAndOpensTheMainScreen() {
        Session.signedIn("lina_01", "tk-lina");
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Waiting for the permission flag to become 1 before passing time makes sure the reply has
        // landed before the splash navigates.
        Wait.until("the permission reply", () -> MainApplication.getInstance().getHaveKnowledgePer() == 1);
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);

        assertEquals("tk-lina", server.last("isHaveKnowledgePer.do").token());
        assertEquals(FragmentMainActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withoutASessionTheMainScreenSendsTheUserToLogin() {
        Session.guideSeen();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);
        // follow creates the activity named by the splash's intent, so its own onCreate decides
        // whether to finish and redirect.
        FragmentMainActivity main = Screens.follow(Screens.nextStarted(splash));

        // With the guide seen but no session, the main screen finishes itself as well as starting
        // the login.
        assertTrue(main.isFinishing());
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashByBackOpensNoScreenLater() {
        Session.guideSeen();
        SplashActivity splash = Screens.launch(SplashActivity.class);
        // Back is pressed before the delay runs out; the delayed navigation must then start
        // nothing.
        splash.onBackPressed();
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);

        assertNull(Screens.nextStarted(splash));
    }

    @Test
    public void theGuideEndsOnItsLastPageAndIsNotShownAgain() {
        GuideActivity guide = Screens.launch(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.btn_guide_start);
        // The start button stays hidden on every page but the last.
        assertEquals(View.GONE, start.getVisibility());

        // The last index is count minus one, read from the adapter so the test follows however
        // many guide pages there are.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertEquals(FragmentMainActivity.class.getName(), Screens.nextStarted(guide).getComponent().getClassName());
        // A second splash after the guide goes straight to the main screen, which shows the guide
        // is not shown again.
        SplashActivity splash = Screens.launch(SplashActivity.class);
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);
        assertEquals(FragmentMainActivity.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
    }
}
