/*
 * Screen for typing a question and posting it to the AddAnswer endpoint. onCreate reads the two
 * ids from the intent, focuses the text box and opens the keyboard after a delay. Tapping the
 * submit button or the layout runs submit(), which checks for text before reqData() builds and
 * sends the request. A successful response shows a toast and closes the screen, while a failure is
 * left to the base class.
 */
package seldara.models.gostudy.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.taltaren.R;

import java.util.Timer;
import java.util.TimerTask;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimActivity;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.network.reqmodels.AddAnswerQuestionsReqModel;
import seldara.models.gostudy.network.respmodels.AddAnswerRespModel;
import seldara.models.gostudy.ui.views.TakesTitlebar;

public class AnswerQuestionsActivity extends BaseAnimActivity implements TakesTitlebar.OnFinishListener,TakesTitlebar.OnRepealListener,TakesTitlebar.OnSubmitListener{
    private TakesTitlebar answerTitle;
    private EditText answerEditText;
    /**
     * Runs the delayed keyboard task on its own background thread. It is cancelled in onDestroy.
     */
    private Timer keyboardTimer;

    private LinearLayout lLyt_add_course;
    @Override
    protected void finishNow() {

    }

    /**
     * Zero doubles as the marker that picks the first branch in reqData().
     */
    private int ScienceId =0;
    private int knowledgeId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_answerquestions);
        //设置状态栏颜色
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));
        // Both extras must be numeric String values. No extras, a non-String value or non-digits
        // throws here and ends onCreate.
        ScienceId= Integer.parseInt((String)getIntent().getExtras().get("ScienceId"));
        knowledgeId=Integer.parseInt((String)getIntent().getExtras().get("knowledgeId"));
        answerTitle=(TakesTitlebar)this.findViewById(R.id.answerTitle);
        answerEditText=(EditText)this.findViewById(R.id.answerEditText);
        lLyt_add_course = (LinearLayout)this.findViewById(R.id.lLyt_add_course);
        Editable etable = answerEditText.getText();
        // Places the caret after any existing text.
        answerEditText.setSelection(etable.length());
        answerEditText.setFocusable(true);
        answerEditText.setFocusableInTouchMode(true);
        answerEditText.requestFocus();
        keyboardTimer = new Timer();
        // The task runs once, 998 ms later, on the Timer's thread. Showing the keyboard while the
        // view is not yet attached and focused can be ignored, hence the delay.
        keyboardTimer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) answerEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(answerEditText,0);
            }
        }, 998);
        //提问按钮
        answerTitle.setOnFinishListener(this);
        answerTitle.setOnRepealListener(this);
        answerTitle.setOnSubmitListener(this);
        // Called statically on the class, not on answerTitle.
        TakesTitlebar.updateMiddleContent(getString(R.string.question));
        // Tapping this layout goes through submit(), which performs the empty-text check.
        lLyt_add_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a keyboard task still pending when the screen closes within the delay, and ends
        // the timer thread.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        super.onDestroy();
    }
    private void reqData() {
        setHideRequestDialog(false);
        String url = getString(R.string.Url_Server) + getString(R.string.AddAnswer);
        OptionalRequestParams optional = new OptionalRequestParams();
        optional.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        SecurityConfig config = SecurityConfig.newInstance(0);
        optional.setSecurityConfig(config);
        optional.setKeyOfJsonData("data");
        optional.setTimeoutValues(new int[]{-1, 8000});
        AddAnswerQuestionsReqModel reqModel=new AddAnswerQuestionsReqModel();
        // When ScienceId is 0, tid is fixed at 1001 and no knowledge id is set. Otherwise
        // ScienceId goes out as the knowledge id and knowledgeId as tid. Both branches send opened
        // 1, the text and the stored user's token.
        if(ScienceId==0){
            reqModel.setTid(1001);
            reqModel.setOpened(1);
            // The text is sent untrimmed, so "  hi " keeps its spaces, although submit() tested
            // the trimmed form.
            reqModel.setContent(answerEditText.getText().toString());
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        }else{
            reqModel.setKnowledgeId(ScienceId);
            reqModel.setTid(knowledgeId);
            reqModel.setOpened(1);
            reqModel.setContent(answerEditText.getText().toString());
            reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        }
        // The reply is parsed into AddAnswerRespModel and comes back through onResponseSucceed or
        // onResponseFailed.
        sendRequest(RequestWrapper.newInstance(url, reqModel, optional),ResponseWrapper.newInstance(AddAnswerRespModel.class, null,null));
    }
    @Override
    public void onResponseSucceed(RequestModel model, ResponseModel respModel, boolean pullToRefresh) {
        super.onResponseSucceed(model, respModel, pullToRefresh);
        // These callbacks serve every request this activity sends, so the request type picks the
        // handling.
        if (model instanceof AddAnswerQuestionsReqModel) {
            AddAnswerRespModel ans=(AddAnswerRespModel)respModel;
            // The toast text is whatever getList() of the response holds.
            ToastManager.show(getApplicationContext(), ans.getList());
            finishActivity();
        }
    }

    @Override
    public void onResponseFailed(RequestModel model, AccessResult res) {
        // Only the base class reacts to a failure. The screen stays open with the typed text kept,
        // so the user can submit again.
        super.onResponseFailed(model, res);
    }

    @Override
    public void finishActivity() {
        // Reached both from the title bar's finish button and after a successful response.
        super.finish();
    }

    @Override
    public void submit() {
        // Whitespace-only input counts as empty and is not sent.
        if (TextUtils.isEmpty(answerEditText.getText().toString().trim())) {
            ToastManager.show(this, "请输入问题");
        } else {
            reqData();
        }
    }
    @Override
    public void repeal() {
        answerEditText.getText().clear();
    }

}
