package seldara.bases.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** B6 the old drawer main screen, launched as an older build's launcher would. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMainScreenTest {

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    private static String row(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theDrawerListsTheModulesAndEachShowsItsPage() {
        MainActivity main = Screens.launch(MainActivity.class);
        assertEquals("去往GostudyFragment已经被删除!", ShadowToast.getTextOfLatestToast());
        ListView modules = main.findViewById(R.id.modulelist);
        assertEquals(5, modules.getCount());
        assertEquals("知识库", row(modules, 2));

        Class<?>[] pages = {null, ChooseCourseFragment.class, SearchKnowledgeFragment.class,
                DrainInformationFragment.class};
        for (int i = 1; i < pages.length; i++) {
            main.openDrawer();
            modules.performItemClick(modules.getChildAt(i), i, i);
            Screens.passTime(20);
            Fragment shown = main.getFragment(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isVisible());
        }
        main.findViewById(R.id.lLyt_setting_new).performClick();
        Screens.passTime(20);
        assertEquals(SettingFragment.class, main.getSupportFragmentManager().findFragmentByTag("6").getClass());
    }
}
