/*
 * Robolectric tests of the profile screen reached from the personal center tab. Each test runs
 * against a freshly started test server after a real login through the login screen. Helpers open
 * the profile, tap rows, follow the activity each row starts and wait for toasts, so every flow
 * sends the app's own requests. Results are checked both in the UI and in the server's store,
 * mostly on the user with id 1. The avatar tests return the album's result with receiveResult,
 * either as a file written to the output URI the app supplied or as a photo URI from a fake device
 * album, and they need a shadow image decoder.
 */
package seldara.models.mypersonalcenter.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Timer;

import javax.imageio.ImageIO;

import seldara.bases.MainApplication;
import seldara.bases.activities.FragmentMainActivity;
import seldara.bases.activities.LoginAty;
import seldara.models.mypersonalcenter.ui.dialog.ExitAccountDialog;
import seldara.models.mypersonalcenter.ui.fragment.PersonCenterTest;
import standin.StandInServer;
import testsupport.DeviceAlbum;
import testsupport.Screens;
import testsupport.Session;
import testsupport.ShadowFdImageDecoder;
import testsupport.Statics;
import testsupport.Wait;

/** Avatar, custom login name, password, phone, log out: the profile screen of the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {
    private StandInServer server;
    /**
     * Set by openProfile; the logout test expects this activity to finish as well.
     */
    private FragmentMainActivity main;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.guideSeen();
        // Logs in through the login screen, so the session comes from the server's own reply
        // rather than a stored one.
        assertTrue(logsIn("zhangwei", "train2024"));
    }

    /** the tab's profile row opens the profile screen */
    private PersonalInformationAty openProfile() {
        main = PersonCenterTest.openTab();
        main.findViewById(R.id.llayout).performClick();
        // Follows only the next intent started from main, so nothing else may have been started
        // from it since the last check.
        return Screens.follow(Screens.nextStarted(main));
    }

    /** taps a row of the profile and opens the screen it starts */
    private static <T extends Activity> T openRow(Activity from, int row) {
        from.findViewById(row).performClick();
        // Gives the click's work time to run before the started intent is read.
        Screens.passTime(20);
        return Screens.follow(Screens.nextStarted(from));
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void tap(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Screens.passTime(20);
    }

    /** taps the button; the toast it shows at once */
    private static String tapSays(Activity screen, int button) {
        tap(screen, button);
        // Suits checks that finish before any request; toasts that follow a server reply are
        // awaited with toast instead.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // Waits until the latest toast has exactly this text, so it also catches toasts raised
        // after a server round trip.
        Wait.until(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** whether the screen has started an activity of the class since the last look */
    private static boolean started(Activity from, Class<?> cls) {
        // Takes started intents one by one and returns at the first match; intents with no
        // component are skipped.
        for (Intent i = Screens.nextStarted(from); i != null; i = Screens.nextStarted(from)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return true;
            }
        }
        return false;
    }

    /** the avatar tapped and "album" chosen in its menu: what the app starts */
    private static Intent openAlbum(PersonalInformationAty profile) {
        tap(profile, R.id.img_head_pic);
        // The avatar menu is a popup window, reached as the application's latest popup; its album
        // entry starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.mybg_album_tv).performClick();
        return Screens.nextStarted(profile);
    }

    private JsonObject user() {
        return server.store().find("users", "id", "1");
    }

    /** logs in on the login screen; true when it let the user in */
    private static boolean logsIn(String name, String password) {
        LoginAty login = Screens.launch(LoginAty.class);
        type(login, R.id.edtxt_username, name);
        type(login, R.id.edtxt_password, password);
        // Clears earlier toasts, so a toast left from a previous step is not read as this login's
        // reply.
        ShadowToast.reset();
        tap(login, R.id.btn_login);
        // Either outcome ends the wait: a finishing login screen means success, and a toast means
        // the login was refused.
        Wait.until("the login", () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // the main screen it opens
        return login.isFinishing() && Screens.nextStarted(login) != null;
    }

    @Test
    @Config(shadows = ShadowFdImageDecoder.class)
    public void aPhotoFromTheAlbumBecomesTheAvatar() throws IOException {
        PersonalInformationAty profile = openProfile();
        Intent pick = openAlbum(profile);
        // The album is opened with a pick action that carries the output URI used below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the album crops the chosen photo into the file the app gave it
        BufferedImage photo = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        photo.setRGB(10, 10, Color.ORANGE.getRGB());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(photo, "jpeg", jpeg);
        // The JPEG is written to the output URI the app put in its pick intent, so the result can
        // carry no data at all.
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = profile.getContentResolver().openOutputStream(output)) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, null);
        // The upload is complete once the saved user info has an avatar URL.
        Wait.until("the upload", () -> !TextUtils.isEmpty(MainApplication.loadUserInfo().getParameterUrl_s()));

        String url = MainApplication.loadUserInfo().getParameterUrl_s();
        assertEquals(url, user().get("parameterUrl_s").getAsString());
        // The stored file's id is the text after "id=" in the URL; its base64 content must equal
        // the JPEG bytes exactly.
        JsonObject stored = server.store().find("storedFiles", "id", url.substring(url.indexOf("id=") + 3));
        assertArrayEquals(jpeg.toByteArray(), Base64.getDecoder().decode(stored.get("base64").getAsString()));
        ImageView shown = profile.findViewById(R.id.img_head_pic);
        // The displayed avatar keeps the photo's width of 300 pixels.
        assertEquals(300, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    @Config(shadows = ShadowFdImageDecoder.class)
    public void aPhotoTheAlbumHandsBackByItsUriBecomesTheAvatar() throws IOException {
        DeviceAlbum.install();
        DeviceAlbum.photo("Camera", "me.jpg", Color.GREEN);
        PersonalInformationAty profile = openProfile();
        // the album gives back the chosen photo's uri and writes no file of its own
        Intent chosen = new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
        shadowOf(profile).receiveResult(openAlbum(profile), Activity.RESULT_OK, chosen);
        // Also stops on the failure toast, so a failed upload fails the assertion below with that
        // toast as its message instead of timing out.
        Wait.until("the upload", () -> !TextUtils.isEmpty(MainApplication.loadUserInfo().getParameterUrl_s())
                || "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        String url = MainApplication.loadUserInfo().getParameterUrl_s();
        assertFalse(ShadowToast.getTextOfLatestToast(), TextUtils.isEmpty(url));
        assertEquals(url, user().get("parameterUrl_s").getAsString());
    }

    @Test
    @Config(shadows = ShadowFdImageDecoder.class)
    public void aSecondPhotoFromTheAlbumReplacesTheFirst() throws IOException {
        DeviceAlbum.install();
        // the album hands back the uri of each chosen photo and writes no file of its own
        Uri[] chosen = {Uri.fromFile(DeviceAlbum.photo("Camera", "first.jpg", Color.GREEN)),
                Uri.fromFile(DeviceAlbum.photo("Camera", "second.png", Color.RED))};
        PersonalInformationAty profile = openProfile();
        String[] uploaded = new String[2];
        // Each round waits for the avatar URL to change and then reads the stored file; different
        // contents show that the second upload used the second photo.
        for (int i = 0; i < 2; i++) {
            shadowOf(profile).receiveResult(openAlbum(profile), Activity.RESULT_OK, new Intent().setData(chosen[i]));
            String before = MainApplication.loadUserInfo().getParameterUrl_s();
            Wait.until("the upload", () -> !before.equals(MainApplication.loadUserInfo().getParameterUrl_s()));
            String url = MainApplication.loadUserInfo().getParameterUrl_s();
            uploaded[i] = server.store().find("storedFiles", "id", url.substring(url.indexOf("id=") + 3)).get("base64").getAsString();
        }
        assertNotEquals(uploaded[0], uploaded[1]);
    }

    @Test
    public void aCustomLoginNameIsSetOnceAndThenLogsIn() {
        PersonalInformationAty profile = openProfile();
        profile.findViewById(R.id.rLyt_custom_login_name).performClick();
        Intent request = Screens.nextStarted(profile);
        CustomLoginName screen = Screens.follow(request);
        type(screen, R.id.edTxt_custom_name, "zw_2024");
        tap(screen, R.id.btn_save_pwd);
        Wait.until("the name saved", screen::isFinishing);
        // The result comes back cancelled with no data, so the name shown next does not come from
        // the result intent.
        shadowOf(profile).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertEquals("zw_2024", user().get("customLoginName").getAsString());
        assertEquals("zw_2024", text(profile, R.id.txt_custom_login_name_content));
        // The row's arrow is hidden once a name has been set.
        assertEquals(View.GONE, profile.findViewById(R.id.img_custom_login_name_content).getVisibility());
        // set once: the row opens nothing any more
        tap(profile, R.id.rLyt_custom_login_name);
        // started checks every intent started since the tap, so any attempt to open the name
        // screen would be found.
        assertFalse(started(profile, CustomLoginName.class));
        assertTrue(logsIn("zw_2024", "train2024"));
    }

    @Test
    public void namesAndPasswordsOutsideTheRulesAreNotSent() {
        PersonalInformationAty profile = openProfile();
        CustomLoginName name = openRow(profile, R.id.rLyt_custom_login_name);
        // Each empty or malformed field is refused by a toast during the tap, before any request:
        // "zw 1" fails on its space, and "short" has five characters, one fewer than the six
        // required.
        assertEquals("自定义用户名不能为空", tapSays(name, R.id.btn_save_pwd));
        type(name, R.id.edTxt_custom_name, "zw 1");
        assertEquals("长度为4-20个字符，支持数字，字母和下划线，不允许有空格", tapSays(name, R.id.btn_save_pwd));

        ModificationPwdAty password = openRow(profile, R.id.rLyt_modification_pwd);
        assertEquals(" 旧密码不可为空", tapSays(password, R.id.btn_save_pwd));
        type(password, R.id.edTxt_old_pwd, "train2024");
        assertEquals(" 新密码不可为空", tapSays(password, R.id.btn_save_pwd));
        type(password, R.id.edTxt_new_pwd, "short");
        assertEquals("密码由6-16个字符数字组成，区分大小写，不允许输入空格", tapSays(password, R.id.btn_save_pwd));
        // The server never received either request.
        assertNull(server.last("customLoginName.do"));
        assertNull(server.last("modifyPassword.do"));
    }

    @Test
    public void theServerRefusesATakenNameAndASecondOne() {
        CustomLoginName screen = openRow(openProfile(), R.id.rLyt_custom_login_name);
        type(screen, R.id.edTxt_custom_name, "lina_01");
        tap(screen, R.id.btn_save_pwd);
        toast("该登录名已被使用");
        // set meanwhile on another device
        user().addProperty("userNameChanged", true);
        type(screen, R.id.edTxt_custom_name, "zw_2024");
        tap(screen, R.id.btn_save_pwd);
        toast("自定义登录名只能设置一次");
        assertFalse(screen.isFinishing());
        // Neither attempt stored a name, so the field stays empty.
        assertEquals("", user().get("customLoginName").getAsString());
    }

    @Test
    public void aPasswordChangeNeedsTheOldPasswordAndThenTheNewOneLogsIn() {
        ModificationPwdAty screen = openRow(openProfile(), R.id.rLyt_modification_pwd);
        type(screen, R.id.edTxt_old_pwd, "wrong2024");
        type(screen, R.id.edTxt_new_pwd, "fresh2025");
        tap(screen, R.id.btn_save_pwd);
        toast("原密码错误");
        // A wrong old password is refused and the screen stays open; the new password already
        // typed is reused in the next try.
        assertFalse(screen.isFinishing());

        type(screen, R.id.edTxt_old_pwd, "train2024");
        tap(screen, R.id.btn_save_pwd);
        Wait.until("the change", screen::isFinishing);
        String token = MainApplication.loadUserInfo().getTokenStr();
        // The change issues a new token, both in the saved user info and in the server's record.
        assertNotEquals("tk-zhangwei", token);
        assertEquals(token, user().get("tokenStr").getAsString());
        // The old password no longer logs in, and the toast is the login refusal.
        assertFalse(logsIn("zhangwei", "train2024"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("zhangwei", "fresh2025"));
    }

    @Test
    public void aPhoneIsBoundWithTheIssuedCodeOnly() {
        PersonalInformationAty profile = openProfile();
        assertEquals("13800000001", text(profile, R.id.txt_binding_mobile_content));
        profile.findViewById(R.id.rLyt_binding_mobile_phone).performClick();
        Intent request = Screens.nextStarted(profile);
        BindingMobilePhone screen = Screens.follow(request);
        type(screen, R.id.txt__phone_content, "13912345678");
        tap(screen, R.id.btn_vcode);
        toast("验证码已发送至13912345678");
        // Reads the code the server issued from its store.
        JsonElement issued = server.store().list("verificationCodes").get(0).getAsJsonObject().get("code");
        String code = issued.getAsString();

        // Chooses a code different from the issued one: 654321 if the issued code is 123456, and
        // 123456 otherwise.
        type(screen, R.id.edTxt_vcode, code.equals("123456") ? "654321" : "123456");
        tap(screen, R.id.btn_save_vcode);
        toast("验证码错误");
        assertFalse(screen.isFinishing());
        // A rejected code leaves the bound phone unchanged.
        assertEquals("13800000001", user().get("phoneNum").getAsString());

        type(screen, R.id.edTxt_vcode, code);
        tap(screen, R.id.btn_save_vcode);
        Wait.until("the binding", screen::isFinishing);
        // As with the login name, the result is sent as cancelled, and the profile must still show
        // the new number.
        shadowOf(profile).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("13912345678", user().get("phoneNum").getAsString());
        assertEquals("13912345678", text(profile, R.id.txt_binding_mobile_content));
        // the resend countdown outlives the screen for two minutes; its ticks must not reach the next test
        ReflectionHelpers.<Timer>getField(screen, "mTimer").cancel();
    }

    @Test
    public void loggingOutClearsTheAccountAndOpensLogin() {
        PersonalInformationAty profile = openProfile();
        tap(profile, R.id.btn_exit_user);
        // The exit button first shows a confirmation dialog; nothing is logged out until its OK
        // button is pressed.
        Wait.until("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof ExitAccountDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Screens.passTime(20);

        // Logging out starts the login screen and finishes both the profile and the main activity.
        // It also sets the local token to an empty string and removes the token from the server's
        // user record.
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", MainApplication.loadUserInfo().getTokenStr());
        assertFalse(user().has("tokenStr"));
    }
}
