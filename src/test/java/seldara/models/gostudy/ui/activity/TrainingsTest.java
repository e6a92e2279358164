package seldara.models.gostudy.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** G8 a training's detail and materials, G9 its questionnaires, G10 signing in and out by QR code. */
@RunWith(RobolectricTestRunner.class)
public class TrainingsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
    }

    /** my trainings' list of ongoing ones, from the study tab */
    private static RecyclerView ongoing(MyTrainingActivity trainings) {
        return MyListsTest.page(trainings, R.id.vp, 0, R.id.rvTrainingList);
    }

    @Test
    public void aTrainingOpensWithItsIntroductionAndMaterials() {
        MyTrainingActivity trainings = MyListsTest.fromStudyTab(R.id.civTraining);
        MyListsTest.tap(MyListsTest.row(ongoing(trainings), "新员工入职培训"));
        TrainingDetailActivity detail = Screens.follow(Screens.nextStarted(trainings));
        TextView title = detail.findViewById(com.xx.base.R.id.tvTitle);
        Wait.until("the training", () -> title.getText().length() > 0);
        assertEquals("新员工入职培训", title.getText().toString());
        String shown = Screens.visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2026-03-01 09:00 ~ 2030-12-31 17:00 | 总部大楼三层培训室 | [介绍] | 介绍 | [资料] | 资料 | 培训介绍 | "
                + "帮助新员工了解公司制度、财务流程和办公系统，尽快融入团队。 | 培训讲师 | 王建国 | 高级会计师，从事财务管理工作二十年。 | 李敏 |"));

        RecyclerView materials = MyListsTest.page(detail, R.id.vp, 1, R.id.rvData);
        assertEquals("新员工手册.pdf | 1k | 培训日程.png | 1k |", Screens.visibleText(materials));
        MyListsTest.tap(MyListsTest.row(materials, "培训日程.png"));
        GalleryActivity picture = Screens.follow(Screens.nextStarted(detail));
        assertTrue(picture.paths.get(0).endsWith("/files/train/301/agenda.png"));
        MyListsTest.tap(MyListsTest.row(materials, "新员工手册.pdf"));
        Intent pdf = Screens.nextStarted(detail);
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("resourcePath").endsWith("/files/train/301/handbook.pdf"));
    }
}
