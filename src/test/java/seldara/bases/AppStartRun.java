/*
 * Starts the test server and the launcher activity, and after each screen lets time pass and
 * prints its visible text and any dialogs. It goes through a first start (splash, guide, main,
 * login), signs in, then starts again with the stored session until the main screen opens.
 */
package seldara.bases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testsupport.Screens;
import testsupport.Statics;
import testsupport.Wait;

/**
 * The start command (README): the stand-in server up, the manifest's launcher activity launched
 * under Robolectric, and each screen reached printed with its visible text. Not a test of the
 * suite: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {
    /**
     * Lets 10 ms pass so the screen can draw, then prints the screen and each dialog shown on it.
     * The activity is returned so calls can be chained.
     */
    private static Activity show(Activity a) {
        Screens.passTime(10);
        System.out.println("== " + a.getClass().getSimpleName() + ": "
                + Screens.visibleText(a.getWindow().getDecorView()));
        for (Dialog d : Screens.dialogsOn(a)) {
            System.out.println("== " + a.getClass().getSimpleName() + ", dialog: " + Screens.visibleText(d.getWindow().getDecorView()));
        }
        return a;
    }

    /** the screen the given one opens next, after the time it waits */
    private static Activity next(Activity from, long waitMillis) {
        Screens.passTime(waitMillis);
        Intent intent = Screens.nextStarted(from);
        // null means the screen started nothing, and nothing is printed.
        return intent == null ? null : show(Screens.follow(intent));
    }

    @Test
    public void start() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        System.out.println("stand-in server on http://127.0.0.1:" + StandInServer.port() + "/");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the manifest's launcher entry for the app's package.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);

        System.out.println("-- first start of a fresh install");
        Activity splash = show(Screens.follow(launcher));
        // The splash screen opens the next screen only after its animation time. The extra 100 ms
        // let that delayed start run.
        Activity guide = next(splash, SplashActivity.ANIMATION_TIME + 100);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The pager is moved to its last page before the guide's start button is tapped.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        guide.findViewById(R.id.btn_guide_start).performClick();
        Activity main = next(guide, 0);
        // Without a stored session, the main screen opens login next.
        Activity login = next(main, 0);

        System.out.println("-- signing in as zhangwei");
        ((EditText) login.findViewById(R.id.edtxt_username)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.edtxt_password)).setText("train2024");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until("login", login::isFinishing);
        next(login, 0);

        System.out.println("-- next start: the guide was seen, the session is stored");
        // The second launch reuses the stored guide flag and the stored session.
        Activity again = show(Screens.follow(launcher));
        Wait.until("the main screen", () -> {
            Screens.passTime(200);
            // the login's permission request (a system screen, no component) may still be queued
            Intent started = shadowOf(again).peekNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        // The loop above has seen a started component, so this follows the main screen.
        next(again, 0);
    }
}
