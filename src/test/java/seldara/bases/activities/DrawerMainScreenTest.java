/*
 * Drives MainActivity, the drawer-based main screen, directly. Drawer rows switch among module
 * fragments held by the activity, hiding the previous one and highlighting the chosen row.
 * ACTION_CHANGE_MODULE broadcasts switch modules, and ACTION_DESTORY_ACTIVITY broadcasts close the
 * screen. Two back presses leave it, and no session sends the user to LoginAty. setUp marks the
 * guide as seen, so each test starts past the first-run flow.
 */
package seldara.bases.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import seldara.models.choosecourse.ui.fragment.ChooseCourseFragment;
import seldara.models.draininformation.ui.fragment.DrainInformationFragment;
import seldara.models.searchknowledge.ui.fragment.SearchKnowledgeFragment;
import seldara.models.setting.ui.fragment.SettingFragment;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;

/** The old drawer main screen, launched as an older build's launcher would. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMainScreenTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        Session.guideSeen();
    }

    /**
     * Each drawer row's title text view; its text colour is what shows which row is selected.
     */
    private static TextView row(ListView list, int i) {
        return list.getChildAt(i).findViewById(R.id.title);
    }

    @Test
    public void theDrawerListsTheModulesAndEachShowsItsPage() {
        Session.signedIn("zhangwei", "tk-zhangwei");
        MainActivity main = Screens.launch(MainActivity.class);
        // Opening the screen raises this toast, so the check comes before any other action can
        // replace the latest toast.
        assertEquals("去往GostudyFragment已经被删除!", ShadowToast.getTextOfLatestToast());
        ListView modules = main.findViewById(R.id.modulelist);
        assertEquals("zhangwei", ((TextView) main.findViewById(R.id.txt_head_name)).getText().toString());
        assertEquals("学习 | 选课 | 知识库 | 资讯 | 我的 |", Screens.visibleText(modules));

        // Index 0 is null and the loop starts at 1, so the first row's page is never clicked; the
        // other entries line up with row positions 1 to 3.
        Class<?>[] pages = {null, ChooseCourseFragment.class, SearchKnowledgeFragment.class,
                DrainInformationFragment.class};
        Fragment before = null;
        for (int i = 1; i < pages.length; i++) {
            // The drawer is opened before each click, as a user would reopen it after each switch.
            main.openDrawer();
            modules.performItemClick(modules.getChildAt(i), i, i);
            // A short time pass lets the fragment transaction run before the page is inspected.
            Screens.passTime(20);
            Fragment shown = main.getFragment(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isVisible());
            // Every page after the first must leave the one shown before it hidden rather than
            // visible.
            assertTrue(before == null || before.isHidden());
            assertEquals(main.getColor(R.color.sidebar_item_text_hl), row(modules, i).getCurrentTextColor());
            // The previous row must fall back to the normal colour, so only one row is highlighted
            // at a time.
            assertEquals(main.getColor(R.color.sidebar_item_text), row(modules, i - 1).getCurrentTextColor());
            before = shown;
        }
        main.findViewById(R.id.lLyt_setting_new).performClick();
        Screens.passTime(20);
        // The settings page is looked up by the fragment tag "6" rather than by getFragment.
        assertEquals(SettingFragment.class, main.getSupportFragmentManager().findFragmentByTag("6").getClass());
    }

    @Test
    public void theModuleBroadcastsSwitchOrCloseItAndBackTwiceLeaves() {
        Session.signedIn("zhangwei", "tk-zhangwei");
        MainActivity main = Screens.launch(MainActivity.class);
        // The drain-information index is sent first and 9 second, so if 9 were not ignored
        // moduleIdx would end as 9.
        for (int module : new int[]{MainActivity.MODULEIDX_DRAIN_INFORMATION, 9}) {
            main.sendBroadcast(new Intent(MainActivity.ACTION_CHANGE_MODULE)
                    .putExtra(main.getString(R.string.data), module).setPackage(main.getPackageName()));
            Screens.passTime(20);
        }
        // a module the drawer does not have is ignored
        assertEquals(MainActivity.MODULEIDX_DRAIN_INFORMATION, MainActivity.moduleIdx);
        assertTrue(main.getFragment(MainActivity.MODULEIDX_DRAIN_INFORMATION).isVisible());

        // The first back press only warns with a toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity again = Screens.launch(MainActivity.class);
        // The broadcast is limited to the app's own package, so only the app's receivers get it.
        again.sendBroadcast(new Intent(MainActivity.ACTION_DESTORY_ACTIVITY).setPackage(again.getPackageName()));
        Screens.passTime(20);
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutASessionItOpensTheLogin() {
        // Without a session the screen finishes and starts LoginAty right from its launch.
        MainActivity main = Screens.launch(MainActivity.class);
        assertEquals(LoginAty.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
