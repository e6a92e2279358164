/*
 * Lets the user type a note and upload it for the course, product and science ids taken from the
 * intent. onCreate reads the ids in one of two forms, focuses the editor and opens the soft
 * keyboard after a short delay. The title bar's finish, submit and repeal actions, and taps on the
 * add-course layout, drive the rest. submit rejects empty text, and reqData posts the note with
 * the user's token. A successful response shows its text as a toast and closes the screen with a
 * slide-out animation.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Context;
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
import seldara.models.gostudy.network.reqmodels.TakesNoteReqModel;
import seldara.models.gostudy.network.respmodels.TakesNoteRespModel;
import seldara.models.gostudy.ui.views.TakesTitlebar;

public class TakesNoteActivity extends BaseAnimActivity implements TakesTitlebar.OnFinishListener, TakesTitlebar.OnRepealListener, TakesTitlebar.OnSubmitListener {
    private TakesTitlebar takesTitlebar;  //  顶部布局
    private EditText takesEditText;      // 编辑框
    private LinearLayout lLyt_add_course; // 布局
    /**
     * One-shot timer that opens the keyboard; it is cancelled in onDestroy.
     */
    private Timer keyboardTimer;
    private int CourseId = 0;          // 课程ID
    private int ProductId = 0;         // 产品ID
    private int ScienceId = 0;         // 科目ID
    /**
     * Used only when the CourseId extra is "0"; these strings are parsed later, when the request
     * is built.
     */
    private String productId;        // 产品ID（字符串形式）
    private String kId;              // 科目ID（字符串形式）
    private String cId;              // 课程ID（字符串形式）
    private String p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTransparentStyle();
        setContentView(R.layout.activity_takes);
        onSetStatusBarColor(getResources().getColor(R.color.c_6563a3));

        // Anything other than "0" in CourseId means the CourseId, ProductId and scienceIdNote
        // extras are numeric strings parsed now, e.g. "12" becomes 12; "0" keeps the productIds,
        // kids and cids strings instead. Integer.parseInt throws on text that is not a whole
        // number.
        if (!getIntent().getExtras().get("CourseId").equals("0")) {
            CourseId = Integer.parseInt((String) getIntent().getExtras().get("CourseId"));
            ProductId = Integer.parseInt((String) getIntent().getExtras().get("ProductId"));
            ScienceId = Integer.parseInt((String) getIntent().getExtras().get("scienceIdNote"));
        } else {
            productId = getIntent().getStringExtra("productIds");
            kId = getIntent().getStringExtra("kids");
            cId = getIntent().getStringExtra("cids");
        }


        takesTitlebar = findViewById(R.id.takesTitle);
        takesEditText = findViewById(R.id.takesEditText);
        lLyt_add_course = findViewById(R.id.lLyt_add_course);
        Editable text = takesEditText.getText();
        // Puts the cursor after any existing text before the editor takes focus.
        takesEditText.setSelection(text.length());
        takesEditText.setFocusable(true);
        takesEditText.setFocusableInTouchMode(true);
        takesEditText.requestFocus();

        // Runs once, 998 ms after onCreate, on the Timer's own background thread, and asks the
        // input method to show the keyboard for the editor.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) takesEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(takesEditText, 0);
            }
        }, 998);

        takesTitlebar.setOnFinishListener(this);
        takesTitlebar.setOnSubmitListener(this);
        takesTitlebar.setOnRepealListener(this);
        TakesTitlebar.updateMiddleContent("记笔记");

        // Tapping this layout goes through submit(), which performs the empty-text check.
        lLyt_add_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending keyboard task if the screen closes before the delay ends.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送请求，上传笔记
     */
    private void reqData() {
        setHideRequestDialog(false);
        String url = getString(R.string.Url_Server) + getString(R.string.AddTakesNote);
        OptionalRequestParams optionalRequestParams = new OptionalRequestParams();
        optionalRequestParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
        optionalRequestParams.setSecurityConfig(SecurityConfig.newInstance(0));
        optionalRequestParams.setKeyOfJsonData("data");
        optionalRequestParams.setTimeoutValues(new int[]{-1, 8000});

        TakesNoteReqModel takesNoteReqModel = new TakesNoteReqModel();

        // Repeats the onCreate test so the ids come from the same source chosen there; in the "0"
        // case Integer.valueOf parses the stored strings now and throws NumberFormatException on
        // null or non-numeric values.
        if (!getIntent().getExtras().get("CourseId").equals("0")) {
            takesNoteReqModel.setCourseId(CourseId);
            takesNoteReqModel.setProductId(ProductId);
            takesNoteReqModel.setScienceId(ScienceId);

        } else {
            takesNoteReqModel.setCourseId(Integer.valueOf(cId));
            takesNoteReqModel.setProductId(Integer.valueOf(productId));
            takesNoteReqModel.setScienceId(Integer.valueOf(kId));
        }
        // The note text is sent as typed, including any surrounding whitespace.
        takesNoteReqModel.setText(takesEditText.getText().toString());
        takesNoteReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
        // The response is parsed as a TakesNoteRespModel and handled in onResponseSucceed.
        sendRequest(RequestWrapper.newInstance(url, takesNoteReqModel, optionalRequestParams),
                ResponseWrapper.newInstance(TakesNoteRespModel.class, null, null));
    }

    @Override
    public void onResponseSucceed(RequestModel resModel, ResponseModel resObj, boolean fromCache) {
        super.onResponseSucceed(resModel, resObj, fromCache);
        // Only responses to the note request are handled here; the response's getList value
        // becomes the toast text, and then the screen closes.
        if (resModel instanceof TakesNoteReqModel) {
            TakesNoteRespModel takesNoteRespModel = (TakesNoteRespModel) resObj;
            ToastManager.show(getApplicationContext(), takesNoteRespModel.getList());
            finishActivity();
        }
    }

    @Override
    public void onResponseFailed(RequestModel reqModel, AccessResult accessResult) {
        super.onResponseFailed(reqModel, accessResult);
        if (reqModel instanceof TakesNoteReqModel) {
            // Failure content is shown only when it is a String, and the screen stays open so the
            // note can be sent again.
            if (accessResult.getContent() instanceof String) {
                ToastManager.show(getApplicationContext(), String.valueOf(accessResult.getContent()));
            }
        }
    }

    @Override
    protected void finishNow() {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Every close goes through here: 0 gives the screen underneath no enter animation, and
     * push_right animates this one out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_right);
    }

    @Override
    public void submit() {
        // TextUtils.isEmpty only catches zero length, so text made only of spaces is still
        // uploaded.
        if (TextUtils.isEmpty(takesEditText.getText().toString())) {
            ToastManager.show(this, "请添加笔记后提交");
            return;
        } else
            reqData();
    }

    @Override
    public void repeal() {
        // Repeal clears the whole note, not just the last edit.
        takesEditText.getText().clear();
    }
}
