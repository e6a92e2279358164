/*
 * Exam introduction screen. It shows the exam name from "exam_test_title", with all spaces and
 * newlines removed and "考试简介" as the fallback, the "testdescribe" text and an underlined start
 * link. Tapping the start area opens OnLineTestActivity with this screen's extras and closes this
 * screen. A result code of 4 and the left title button also close it.
 */
package seldara.models.gostudy.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltaren.R;

import seldara.bases.activities.FragmentMainActivitySystemBarTintManager;
import seldara.models.choosecourse.ui.views.Titlebar;

public class ExamActivity extends Activity implements Titlebar.TitleBarListener, View.OnClickListener {
    private RelativeLayout startExam;//考试按钮
    private TextView textExplain;
    private TextView tvStartTest; //加下划线的
    /**
     * Replaced in onCreate by the extra. getStringExtra returns null when the extra is missing,
     * and the replaceAll calls need a non-null value.
     */
    private String mCurExamTestName = "";
    FragmentMainActivitySystemBarTintManager tintManager = null;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_exam);
        // 创建状态栏的管理实例
        tintManager = new FragmentMainActivitySystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.c_6563a3));
        // Listener and title are set through static Titlebar calls. onResume sets them again so
        // this screen regains them after another screen changes them.
        Titlebar.setTitleBarListener(this);

        mCurExamTestName = getIntent().getStringExtra("exam_test_title");
        // Removes every space, not only the outer ones: "Unit 1\nTest" becomes "Unit1Test". An
        // empty result selects the fallback title.
        mCurExamTestName = mCurExamTestName.replaceAll(" ", "").replaceAll("\n", "");
        if (TextUtils.isEmpty(mCurExamTestName)) {
            Titlebar.updateMiddleContent("考试简介");
        } else {
            Titlebar.updateMiddleContent(mCurExamTestName);
        }
        initView();
        initListener();
        initData();
    }

    private void initView() {
        startExam = (RelativeLayout) findViewById(R.id.rl_start_test);
        tvStartTest = (TextView) findViewById(R.id.tv_start_test);
        textExplain = (TextView) findViewById(R.id.textExplain);
        textExplain.setText(getIntent().getStringExtra("testdescribe"));
        // The <u> tag, rendered by Html.fromHtml, underlines the label.
        tvStartTest.setText(Html.fromHtml("<u>"+"开始考试"+"</u>"));
    }

    private void initListener() {
        startExam.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_test:
                // The full extras bundle is forwarded, so the test screen sees the same title and
                // description keys.
                OnLineTestActivity.startOnLineTestActivity(this, getIntent().getExtras(), 1);
                finish();
                break;

        }
    }


    //返回数据的结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ppp", "ppp");
        // Only result code 4 closes this screen. Any other result leaves it open.
        if (resultCode == 4) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Titlebar.setTitleBarListener(this);
        // Same title choice as onCreate, applied again on each return to the foreground.
        if (TextUtils.isEmpty(mCurExamTestName)) {
            Titlebar.updateMiddleContent("考试简介");
        } else {
            Titlebar.updateMiddleContent(mCurExamTestName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void initData() {
    }

    @Override
    public void middle() {

    }

    @Override
    public void leftMenu() {
        finish();
        // Set after finish(): no enter animation, and push_right as the exit animation.
        overridePendingTransition(0, R.anim.push_right);
    }

    @Override
    public void rightMenu() {

    }
}
