/*
 * Shows a questionnaire's title and description, taken from the intent, before the user opens it,
 * with the start button worded either for filling it in or for reviewing it. The button forwards
 * all the incoming extras unchanged to FillingQuestionnaireActivity and closes this screen, so the
 * next page receives the same operation type and questionnaire.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltaren.R;

import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.models.gostudy.network.respmodels.bean.QuestionnaireBean;

/**
 * 问卷说明页：先显示问卷说明，再进入填写或回顾问卷
 */
public class QuestionnaireDescriptionActivity extends BaseAnimCompatActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_questionnaire_description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent from = getIntent();
        // Any type other than TYPE_REVIEW gets the fill-in wording, including a missing extra,
        // which defaults to TYPE_FILLING.
        int type = from.getIntExtra(QuestionnaireListActivity.ARG_OPERATION_TYPE, QuestionnaireListActivity.TYPE_FILLING);
        QuestionnaireBean questionnaire = (QuestionnaireBean) from.getSerializableExtra(QuestionnaireListActivity.ARG_QUESTIONNAIRE);
        ((TextView) findViewById(com.xx.base.R.id.tvTitle)).setText(from.getStringExtra(QuestionnaireListActivity.ARG_QUESTIONNAIRE_NAME));
        ((TextView) findViewById(R.id.tvDescription)).setText(questionnaire == null ? "" : questionnaire.getDescription());
        findViewById(R.id.ibtnLeft).setOnClickListener(v -> finish());
        Button btnStart = findViewById(R.id.btnStart);
        btnStart.setText(type == QuestionnaireListActivity.TYPE_REVIEW ? "查看问卷" : "开始填写");
        btnStart.setOnClickListener(this::goToQuestionnaire);
    }

    /** 进入填写/回顾问卷页面，说明页随即关闭 */
    private void goToQuestionnaire(View v) {
        Intent intent = new Intent(this, FillingQuestionnaireActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
