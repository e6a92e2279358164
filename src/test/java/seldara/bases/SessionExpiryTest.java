/*
 * Checks what happens when the app is signed in with the token "tk-expired". LogOutUtil's re-login
 * dialog must appear during the splash, and the splash must hold back its next screen while the
 * dialog shows. The dialog's positive button must end the process, start LoginAty and leave an
 * empty saved token.
 */
package seldara.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.activities.LoginAty;
import seldara.bases.utils.LogOutUtil;
import standin.StandInServer;
import testsupport.NoExit;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** Forced re-login when the server no longer knows the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
    }

    @Test
    public void anExpiredSessionShowsTheReloginDialogWhoseButtonLeadsToLogin() {
        Session.signedIn("zhangwei", "tk-expired");
        SplashActivity splash = Screens.launch(SplashActivity.class);
        Wait.until("the re-login dialog", () -> LogOutUtil.dialog != null && LogOutUtil.dialog.isShowing());
        // Time runs past the splash animation so that, if the dialog did not hold the splash, a
        // next activity would already have been started by the assertion below.
        Screens.passTime(SplashActivity.ANIMATION_TIME + 100);
        assertEquals("the splash waits while the dialog shows", null, Screens.nextStarted(splash));

        AlertDialog dialog = LogOutUtil.dialog;
        // The dialog is copied out of the static LogOutUtil.dialog first, and the click runs
        // inside NoExit.exits, whose result tells whether the click tried to end the process.
        boolean exited = NoExit.exits(() -> dialog.getWindow().findViewById(R.id.id_simple_dialog_positive).performClick());

        assertTrue("the process ends after the logout", exited);
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(splash).getComponent().getClassName());
        // The logout is seen through the stored user info: its token reads back as an empty
        // string.
        assertEquals("", MainApplication.loadUserInfo().getTokenStr());
    }
}
