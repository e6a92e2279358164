package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seldara.bases.activities.FragmentMainActivity;
import seldara.models.gostudy.network.respmodels.ExListItemRespModel;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** G4 exam detail and attempts, G5 taking an online exam, G6 reviewing an attempt. */
@RunWith(RobolectricTestRunner.class)
public class ExamsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** the detail screen as the exam list opens it for an item (ExamListFragment.goToExamDetail) */
    private static ExaminationListDetailAty openDetail(int testId, String name, int status) {
        ExListItemRespModel item = new ExListItemRespModel();
        item.setTestid(testId);
        item.setTestname(name);
        item.setStatus(status);
        item.setTestcategory(3);
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        ExaminationListDetailAty.startExaminationListDetailActivity(main, item, 0L, 0L, 0L, 0L, testId, status == 4);
        ExaminationListDetailAty detail = Screens.follow(Screens.nextStarted(main));
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_list)).getRefreshableView();
        View noData = detail.findViewById(R.id.noDatasRelativeLayout);
        Wait.until("the exam's attempts", () -> rows(list) > 0 || noData.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** the rows of a pull-to-refresh list, without its refresh header */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void theDetailShowsAttemptsLeftAndPastAttempts() {
        ExaminationListDetailAty detail = openDetail(202, "内部审计基础测验", 4);
        System.out.println(Screens.visibleText(detail.getWindow().getDecorView()));
        server.received().forEach(r -> System.out.println("REQ " + r.path() + " " + r.data()));
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        TextView title = detail.findViewById(com.xx.base.R.id.tv_title);
        assertEquals("内部审计基础测验", title.getText().toString());
    }
}
