/*
 * Robolectric tests of registration against a local test server: a full sign-up followed by a
 * login with the new account, a name the server refuses, the form rules that stop the request
 * before it is sent, and the agreement link. fill types all four fields and taps register, then
 * lets a frame pass so that the next tap is accepted.
 */
package com.taltaren.ac.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;
import com.taltaren.ac.note.NoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.MainApplication;
import seldara.bases.activities.LoginAty;
import standin.StandInServer;
import testsupport.Pages;
import testsupport.Screens;
import testsupport.Statics;
import testsupport.Wait;

/** Register an account, read the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
    }

    private static void fill(RegisterActivity a, String name, String phone, String pass, String again) {
        ((EditText) a.findViewById(R.id.username_ed)).setText(name);
        ((EditText) a.findViewById(R.id.phone_ed)).setText(phone);
        ((EditText) a.findViewById(R.id.pass_ed)).setText(pass);
        ((EditText) a.findViewById(R.id.sure_pass_ed)).setText(again);
        a.findViewById(R.id.register_but).performClick();
        // ButterKnife takes one click per frame: let the frame pass
        Screens.passTime(20);
    }

    @Test
    public void aNewAccountIsCreatedAndThenLogsIn() {
        LoginAty login = Screens.launch(LoginAty.class);
        login.findViewById(R.id.to_register_tv).performClick();
        RegisterActivity register = Screens.follow(Screens.nextStarted(login));

        fill(register, "wangfang", "13900000003", "fang2024", "fang2024");
        // The success popup counts as shown once a view with id sure_tv can be found.
        Wait.until("the success popup", () -> register.findViewById(R.id.sure_tv) != null);
        register.findViewById(R.id.sure_tv).performClick();
        // Confirming the popup must close the register screen.
        Wait.until("the register screen to close", register::isFinishing);

        LoginAty again = Screens.launch(LoginAty.class);
        ((EditText) again.findViewById(R.id.edtxt_username)).setText("wangfang");
        ((EditText) again.findViewById(R.id.edtxt_password)).setText("fang2024");
        again.findViewById(R.id.btn_login).performClick();
        Wait.until("login with the new account", again::isFinishing);
        // Only the "tk" prefix of the new token is checked, not its full value.
        assertTrue(MainApplication.loadUserInfo().getTokenStr().startsWith("tk"));
    }

    @Test
    public void aTakenNameIsRefusedByTheServer() {
        RegisterActivity register = Screens.launch(RegisterActivity.class);
        // zhangwei is already taken in the store, so the server's refusal text appears as a toast.
        fill(register, "zhangwei", "13900000004", "abcd1234", "abcd1234");
        Wait.until("the refusal", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFormRulesStopARequest() {
        RegisterActivity register = Screens.launch(RegisterActivity.class);
        fill(register, "wangfang", "13900000003", "fang2024", "fang2025");
        // Passwords that differ are the first rule checked.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // A 7-digit phone number fails the phone rule.
        fill(register, "wangfang", "1390000", "fang2024", "fang2024");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The agreement is accepted by default, so this tap unchecks it and the next valid form is
        // stopped by the agreement rule.
        register.findViewById(R.id.xiyi_im).performClick();
        Screens.passTime(20);
        fill(register, "wangfang", "13900000003", "fang2024", "fang2024");
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        // None of the three refusals sent a request to register.do.
        assertNull(server.last("register.do"));
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() {
        RegisterActivity register = Screens.launch(RegisterActivity.class);
        TextView link = register.findViewById(R.id.user_xiyi_tv);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        // The first clickable span in the agreement text is tapped directly, as a touch on the
        // link would do.
        spans[0].onClick(link);

        Intent next = Screens.nextStarted(register);
        NoteActivity note = Screens.follow(next);
        assertEquals("用户协议", ((TextView) note.findViewById(R.id.tvTitle)).getText().toString());
        // The web view is the first child of ac_rl.
        WebView web = (WebView) ((RelativeLayout) note.findViewById(R.id.ac_rl)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The double slash is part of the URL as the app builds it.
        assertEquals("http://app.example//web/userController/xy.do", url);
        assertTrue(Pages.load(url).contains("注册账号即表示您同意本协议"));
    }
}
