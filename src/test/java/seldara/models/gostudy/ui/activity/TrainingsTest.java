/*
 * Walks a signed-in user through a training, checking each step both on screen and in the store of
 * a server started fresh for every test. The steps are the detail page with its introduction and
 * materials, questionnaires that are filled in, refused and reviewed, and signing in and out by a
 * scanned code. The list helpers come from MyListsTest, which reaches the trainings list from the
 * study tab and finds rows by their text. The helpers here chain the screens together. next waits
 * for the intent that a server reply causes, questionnaires opens the list of one training,
 * question brings one pager page on screen, and prompt reads the dialog that a sign action shows.
 */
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
import org.robolectric.shadows.ShadowToast;

import seldara.bases.activities.FragmentMainActivity;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** A training's detail and materials, its questionnaires, signing in and out by QR code. */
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
        // Page 0 of the pager with id vp holds the RecyclerView of ongoing trainings.
        return MyListsTest.page(trainings, R.id.vp, 0, R.id.rvTrainingList);
    }

    @Test
    public void aTrainingOpensWithItsIntroductionAndMaterials() {
        MyTrainingActivity trainings = MyListsTest.fromStudyTab(R.id.civTraining);
        MyListsTest.tap(MyListsTest.row(ongoing(trainings), "新员工入职培训"));
        TrainingDetailActivity detail = Screens.follow(Screens.nextStarted(trainings));
        TextView title = detail.findViewById(com.xx.base.R.id.tvTitle);
        // The title is filled in only after the detail has loaded, so an empty title means it is
        // not there yet.
        Wait.until("the training", () -> title.getText().length() > 0);
        assertEquals("新员工入职培训", title.getText().toString());
        String shown = Screens.visibleText(detail.getWindow().getDecorView());
        // The whole visible text is matched at once: the period, the place, the tab labels, the
        // introduction and both lecturers, in the order they are shown.
        assertTrue(shown, shown.contains("2026-03-01 09:00 ~ 2030-12-31 17:00 | 总部大楼三层培训室 | [介绍] | 介绍 | [资料] | 资料 | 培训介绍 | "
                + "帮助新员工了解公司制度、财务流程和办公系统，尽快融入团队。 | 培训讲师 | 王建国 | 高级会计师，从事财务管理工作二十年。 | 李敏 |"));

        // The materials sit on page 1 of the detail's pager.
        RecyclerView materials = MyListsTest.page(detail, R.id.vp, 1, R.id.rvData);
        assertEquals("新员工手册.pdf | 1k | 培训日程.png | 1k |", Screens.visibleText(materials));
        MyListsTest.tap(MyListsTest.row(materials, "培训日程.png"));
        GalleryActivity picture = Screens.follow(Screens.nextStarted(detail));
        // A picture opens in the gallery with its path, and the path only has to end in the
        // training's file under train/301.
        assertTrue(picture.paths.get(0).endsWith("/files/train/301/agenda.png"));
        MyListsTest.tap(MyListsTest.row(materials, "新员工手册.pdf"));
        // A PDF is not followed; only the intent's target class and its resourcePath extra are
        // checked.
        Intent pdf = Screens.nextStarted(detail);
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("resourcePath").endsWith("/files/train/301/handbook.pdf"));
    }

    /** the screen an activity started once a reply came in */
    private static <T extends Activity> T next(Activity from) {
        // Waits for the intent to appear before following it, because these screens start only
        // after a server reply.
        Wait.until("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.follow(Screens.nextStarted(from));
    }

    /** the questionnaires of the training 新员工入职培训, from its row in my trainings */
    private static QuestionnaireListActivity questionnaires() {
        MyTrainingActivity trainings = MyListsTest.fromStudyTab(R.id.civTraining);
        // The questionnaire entry is a view inside the training's row, not the row itself.
        MyListsTest.tap(MyListsTest.row(ongoing(trainings), "新员工入职培训").findViewById(R.id.tvTrainingQuestion));
        QuestionnaireListActivity list = Screens.follow(Screens.nextStarted(trainings));
        RecyclerView rv = list.findViewById(R.id.rvQuestionnaireList);
        // The training has two questionnaires, and the wait ends once both rows are laid out.
        Wait.until("the questionnaires", () -> rv.getChildCount() == 2);
        return list;
    }

    private static View questionnaire(QuestionnaireListActivity list, String name) {
        return MyListsTest.row(list.findViewById(R.id.rvQuestionnaireList), name);
    }

    /** question i of a questionnaire, brought on screen */
    private static View question(FillingQuestionnaireActivity fill, int i) {
        ViewPager vp = fill.findViewById(R.id.vp);
        // The pager gets its adapter once the questions have loaded, so a null adapter means they
        // are not in yet.
        Wait.until("the questions", () -> vp.getAdapter() != null);
        vp.setCurrentItem(i, false);
        Screens.passTime(20);
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // page i is found by that tag once it is current.
        Fragment page = fill.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
        return page.getView();
    }

    /** the button or box of option n of a choice question */
    private static CompoundButton option(View question, int n) {
        ViewGroup choices = question.findViewById(R.id.llChoices);
        // The first child of each choice row is its radio button or check box; option 1 is the
        // second row.
        return (CompoundButton) ((ViewGroup) choices.getChildAt(n)).getChildAt(0);
    }

    /** 提交, and 确定 in the confirmation */
    private static void submit(FillingQuestionnaireActivity fill) {
        MyListsTest.tap(fill.findViewById(R.id.tvRight));
        // The confirmation is looked up in the platform FragmentManager, not the support one,
        // under this tag.
        View confirm = fill.getFragmentManager().findFragmentByTag("Dialog1-ConfirmToSubmit").getView();
        confirm.findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void aQuestionnaireIsFilledInSubmittedAndThenReviewed() {
        QuestionnaireListActivity list = questionnaires();
        // While the questionnaire can still be filled in, its row ends with 1 次 and the fill icon.
        assertTrue(Screens.visibleText(questionnaire(list, "培训满意度调查")).endsWith("1 次 | [填写] |"));
        MyListsTest.tap(questionnaire(list, "培训满意度调查").findViewById(R.id.ivEdit));
        FillingQuestionnaireActivity fill = next(list);
        // This answers option 0 of the single choice, options 1 and 2 of the multiple choice, and
        // gives a short text.
        option(question(fill, 0), 0).performClick();
        View multi = question(fill, 1);
        option(multi, 1).performClick();
        option(multi, 2).performClick();
        ((EditText) question(fill, 2).findViewById(R.id.etShortAnswerContent)).setText("希望多安排案例讨论");
        submit(fill);
        // The toast comes from the server's reply, so the test waits for its exact text.
        Wait.until("the reply", () -> "提交成功，感谢您的反馈！".equals(ShadowToast.getTextOfLatestToast()));
        Screens.passTime(600);
        assertTrue(fill.isFinishing());
        JsonObject kept = server.store().find("questionnaireAnswers", "questionnaireId", "401");
        // Answers are stored per stem id as 1-based option numbers run together: index 0 becomes
        // "1", indexes 1 and 2 become "23", and the text question keeps its text.
        assertEquals("[{\"stemId\":501,\"answer\":\"1\"},{\"stemId\":502,\"answer\":\"23\"},"
                + "{\"stemId\":503,\"answer\":\"希望多安排案例讨论\"}]", kept.get("answers").toString());

        // the list shows it handed in: it can be looked at, no longer filled in
        QuestionnaireListActivity again = questionnaires();
        View handedIn = questionnaire(again, "培训满意度调查");
        // Once handed in, the fill icon is gone and the view icon opens the questionnaire for
        // review.
        assertEquals(View.GONE, handedIn.findViewById(R.id.ivEdit).getVisibility());
        MyListsTest.tap(handedIn.findViewById(R.id.ivView));
        FillingQuestionnaireActivity review = next(again);
        assertTrue(option(question(review, 0), 0).isChecked());
        View chosen = question(review, 1);
        // Review loads the stored answers, so both chosen boxes are checked and the unchosen one
        // is not.
        assertTrue(option(chosen, 1).isChecked() && option(chosen, 2).isChecked() && !option(chosen, 0).isChecked());
        EditText text = question(review, 2).findViewById(R.id.etShortAnswerContent);
        assertEquals("希望多安排案例讨论", text.getText().toString());
        // The submit button is hidden in review.
        assertEquals(View.GONE, review.findViewById(R.id.tvRight).getVisibility());
    }

    @Test
    public void aQuestionnaireWithADescriptionNeedsItsRequiredAnswersAndIsTakenOnce() {
        QuestionnaireListActivity list = questionnaires();
        MyListsTest.tap(questionnaire(list, "讲师授课评价").findViewById(R.id.ivEdit));
        // A questionnaire with a description opens the description screen first.
        QuestionnaireDescriptionActivity about = next(list);
        assertEquals("请根据讲师的授课情况如实填写，问卷匿名提交。",
                ((TextView) about.findViewById(R.id.tvDescription)).getText().toString());
        about.findViewById(R.id.btnStart).performClick();
        Intent toFill = Screens.nextStarted(about);
        // Starting replaces the description screen with the fill screen.
        assertTrue(about.isFinishing());
        // The intent is kept so it can be followed a second time below.
        FillingQuestionnaireActivity fill = Screens.follow(toFill);
        question(fill, 0);
        // Submitting with the required question unanswered shows the refusal in the same
        // confirmation dialog, and its OK button dismisses it.
        MyListsTest.tap(fill.findViewById(R.id.tvRight));
        View refusal = fill.getFragmentManager().findFragmentByTag("Dialog1-ConfirmToSubmit").getView();
        assertEquals("您尚有必答题未答，无法交卷。", ((TextView) refusal.findViewById(R.id.msgTitle)).getText().toString());
        refusal.findViewById(R.id.okBtn).performClick();

        // the questionnaire open twice: the second hand-in is refused by the server
        FillingQuestionnaireActivity twice = Screens.follow(toFill);
        // Both screens answer the same way and submit. The toast count is read before each submit,
        // so each wait ends on that screen's own reply. The first hand-in is accepted and the
        // second is refused.
        for (FillingQuestionnaireActivity screen : new FillingQuestionnaireActivity[]{fill, twice}) {
            option(question(screen, 0), 1).performClick();
            int toasts = ShadowToast.shownToastCount();
            submit(screen);
            Wait.until("the reply", () -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals("您已经交过卷了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().list("questionnaireAnswers").size());
    }

    /** the text of the prompt a sign-in or sign-out shows, once it shows */
    private static String prompt(Activity screen, int shownBefore) {
        // Shown dialogs stay in the list, so index shownBefore is the newest one: 0 for the
        // sign-in and 1 for the sign-out that follows it.
        Wait.until("the prompt", () -> Screens.dialogsOn(screen).size() > shownBefore);
        return Screens.visibleText(Screens.dialogsOn(screen).get(shownBefore).getWindow().getDecorView());
    }

    @Test
    public void aScannedTrainingCodeSignsTheUserInAndThenOut() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        MyListsTest.tap(main.findViewById(R.id.ivScan));
        Intent scan = Screens.nextStarted(main);
        // The scanner is reached through the ZXing scan action. Its result comes back as the
        // activity result, with the code under the result extra.
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result", "http://train.example/sign?trainId=301&orgId=3"));
        SignInAndSignOutActivity sign = next(main);
        String shown = Screens.visibleText(sign.getWindow().getDecorView());
        // The sign screen shows the name and period of the training given by trainId 301 in the
        // code, and ends with both buttons.
        assertTrue(shown, shown.contains("新员工入职培训 | 开始时间: 2026-03-01 09:00 | 结束时间: 2030-12-31 17:00 |"));
        assertTrue(shown, shown.endsWith("签到 | 签退 |"));

        sign.findViewById(R.id.tvSignIn).performClick();
        assertTrue(prompt(sign, 0).startsWith("[成功] | 签到成功 | 签到时间："));
        assertEquals("已签到", ((TextView) sign.findViewById(R.id.tvSignIn)).getText().toString());
        // The store keeps the sign record found by trainId. kept is read again after signing out,
        // when it also holds signOutTime.
        JsonObject kept = server.store().find("trainSigns", "trainId", "301");
        assertTrue(kept.has("signInTime") && !kept.has("signOutTime"));

        sign.findViewById(R.id.tvSignOut).performClick();
        assertTrue(prompt(sign, 1).startsWith("[成功] | 签退成功 | 签退时间："));
        assertEquals("已签退", ((TextView) sign.findViewById(R.id.tvSignOut)).getText().toString());
        assertTrue(kept.has("signOutTime"));
    }

    @Test
    public void onlyATraineeOfAnOngoingTrainingWithTheRightCodeCanSign() {
        MyTrainingActivity trainings = MyListsTest.fromStudyTab(R.id.civTraining);
        // codes[i] pairs with toasts[i]: training 303 has ended, orgId 9 does not match training
        // 301, and the user is not a trainee of training 999.
        String[] codes = {"trainId=303&orgId=3", "trainId=301&orgId=9", "trainId=999&orgId=3"};
        String[] toasts = {"培训已结束~", "二维码信息有误，无法签到~", "抱歉，您不是该培训的学员~"};
        for (int i = 0; i < codes.length; i++) {
            // Here the scan starts from the trainings screen's right title button rather than the
            // main screen.
            MyListsTest.tap(trainings.findViewById(R.id.tvRight));
            // The count is taken before each result so that the wait ends on this code's own
            // toast.
            int before = ShadowToast.shownToastCount();
            shadowOf(trainings).receiveResult(Screens.nextStarted(trainings), Activity.RESULT_OK,
                    new Intent().putExtra("result", "http://train.example/sign?" + codes[i]));
            Wait.until("the refusal", () -> ShadowToast.shownToastCount() > before);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // a sign-in page left open after signing in elsewhere: the server refuses a second sign-in
        MyListsTest.tap(trainings.findViewById(R.id.tvRight));
        shadowOf(trainings).receiveResult(Screens.nextStarted(trainings), Activity.RESULT_OK,
                new Intent().putExtra("result", "http://train.example/sign?trainId=302&orgId=3"));
        SignInAndSignOutActivity first = next(trainings);
        // A second sign screen is built from the first one's intent, so two pages for training 302
        // are open at once.
        SignInAndSignOutActivity second = Screens.follow(first.getIntent());
        first.findViewById(R.id.tvSignIn).performClick();
        prompt(first, 0);
        second.findViewById(R.id.tvSignIn).performClick();
        // The second sign-in is refused after the first has succeeded, and its prompt reads as an
        // error.
        assertEquals("[异常] | 签到异常 | 您已签到，请勿重复签到 |", prompt(second, 0));
        // this training needs no sign-out
        assertEquals(View.GONE, first.findViewById(R.id.tvSignOut).getVisibility());
    }
}
