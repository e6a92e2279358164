/*
 * Robolectric tests of the login screen against a local test server: a known user signs in and the
 * session is stored, a name that breaks the rules is refused locally, and a wrong password shows
 * the server's reason. type fills both fields and taps login.
 */
package seldara.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.activities.LoginAty;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Statics;
import testsupport.Wait;

/** Log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    /**
     * Only fills and taps, so each caller does its own waiting.
     */
    static void type(LoginAty login, String name, String password) {
        ((EditText) login.findViewById(R.id.edtxt_username)).setText(name);
        ((EditText) login.findViewById(R.id.edtxt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aKnownUserIsSignedInAndTheMainScreenOpens() {
        LoginAty login = Screens.launch(LoginAty.class);
        type(login, "zhangwei", "train2024");
        Wait.until("login", login::isFinishing);

        assertEquals("tk-zhangwei", MainApplication.loadUserInfo().getTokenStr());
        assertEquals("财务部", MainApplication.loadUserInfo().getDeptName());
        // The request carries the password encoded, not as typed, and carries the organisation id
        // 1001.
        assertEquals("dHJhaW4yMDI0", server.last("login.do").get("password"));
        assertEquals("1001", server.last("login.do").get("orgId"));
        assertEquals(FragmentMainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aNameTheRulesRefuseIsNotSent() {
        LoginAty login = Screens.launch(LoginAty.class);
        // "zw" is shorter than the 4 characters the name rule requires, so nothing is sent.
        type(login, "zw", "train2024");

        assertEquals("登录名支持数字、字母或下划线，长度在4-20", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("login.do"));
    }

    @Test
    public void aWrongPasswordShowsTheServersReason() {
        LoginAty login = Screens.launch(LoginAty.class);
        type(login, "zhangwei", "wrong_pass");
        Wait.until("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After a refused login the stored token is empty, not null.
        assertEquals("", MainApplication.loadUserInfo().getTokenStr());
    }
}
