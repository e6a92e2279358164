/*
 * Robolectric tests of the four-tab main screen, signed in as zhangwei. They tap the bottom
 * buttons and check which section's header is shown and which pressed or normal icon each button
 * shows. They send the module-change and close broadcasts, and recreate the activity.
 */
package seldara.bases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import seldara.bases.activities.FragmentMainActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;

/** The main tab screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /**
     * Returns the resource id the image's drawable was created from, so icons can be compared by
     * resource.
     */
    private static int shown(ImageView b) {
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFourTabsSwitchAndMarkTheChosenOne() {
        // The unread count is stored before launch, so the 选课 tab shows the unread message icon.
        MainApplication.isMessage("4");
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        ImageButton study = main.findViewById(R.id.btn_tab_bottom_study);
        ImageButton choose = main.findViewById(R.id.btn_tab_bottom_choose);
        ImageButton drain = main.findViewById(R.id.btn_tab_bottom_drain);
        ImageButton person = main.findViewById(R.id.btn_tab_bottom_person);
        assertTrue(main.findViewById(R.id.appbar).isShown());
        // The 学习 tab is selected on start.
        assertEquals(R.drawable.tab_gostudy_pressed, shown(study));

        choose.performClick();
        assertTrue(main.findViewById(R.id.cv_titlebar).isShown());
        assertFalse(main.findViewById(R.id.appbar).isShown());
        assertEquals(R.drawable.tab_choose_pressed, shown(choose));
        assertEquals(R.drawable.tab_gostudy_normal, shown(study));
        // the 选课 tab's message icon shows the stored unread count
        assertEquals(R.drawable.message_unread, shown(main.findViewById(R.id.iv_right)));
        drain.performClick();
        // Each tab is identified by a view only its own section shows.
        assertTrue(main.findViewById(R.id.rl_title).isShown());
        person.performClick();
        assertTrue(main.findViewById(R.id.img_head_pic).isShown());
        assertEquals(R.drawable.tab_person_pressed, shown(person));
    }

    @Test
    public void theModuleBroadcastsSelectATabAndCloseTheScreen() {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        // The extra keyed by R.string.data holds the tab index: 1 selects 选课, whose cv_titlebar
        // becomes visible. setPackage limits the broadcast to the app itself.
        main.sendBroadcast(new Intent(FragmentMainActivity.ACTION_CHANGE_MODULE)
                .putExtra(main.getString(R.string.data), 1).setPackage(main.getPackageName()));
        Screens.passTime(10);
        assertTrue(main.findViewById(R.id.cv_titlebar).isShown());

        // The destroy broadcast must finish the screen.
        main.sendBroadcast(new Intent(FragmentMainActivity.ACTION_DESTORY_ACTIVITY).setPackage(main.getPackageName()));
        Screens.passTime(10);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheFirstTab() {
        ActivityController<FragmentMainActivity> c = Robolectric.buildActivity(FragmentMainActivity.class).setup();
        c.get().findViewById(R.id.btn_tab_bottom_choose).performClick();
        // recreate rebuilds the activity. The 选课 tab chosen before is not kept, and the first tab
        // shows again.
        FragmentMainActivity main = c.recreate().get();

        assertTrue(main.findViewById(R.id.appbar).isShown());
        assertFalse(main.findViewById(R.id.cv_titlebar).isShown());
    }
}
