/*
 * Shows a web page under a title bar. startActivity packs a URL and a title into the Intent
 * extras. onCreate inflates the layout and binds the views, and initInject has the activity
 * component fill mPresenter. initData reads both extras back, sets the title, and hands the
 * container, URL and progress bar to the presenter, which builds and loads the web view.
 * onMDestroy passes teardown to the presenter so the web view it owns is released.
 */
package com.taltaren.ac.note;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltaren.R;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.DaggerActivityComponent;
import com.taltaren.mvc.MVPBaseActivity;

public class NoteActivity extends MVPBaseActivity<NoteContract.View, NotePresenter> implements NoteContract.View {
    /**
     * These extra keys are shared by startActivity and initData, and both sides must use the same
     * constants or getStringExtra returns null.
     */
    private static final String WEB_URL = "WEB_URL";
    private static final String TITLE = "TITLE";

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    @BindView(R.id.web_pro)
    ProgressBar webPro;
    @BindView(R.id.ac_rl)
    RelativeLayout acRl;

    /**
     * Only the left title-bar button is wired here, and it closes the page.
     */
    @OnClick({R.id.ibtnLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_note);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // The right title-bar button from the shared layout has no role on this page, so it is set
        // to GONE and takes up no layout space.
        ibtnRight.setVisibility(View.GONE);
        String title = getIntent().getStringExtra(TITLE);
        tvTitle.setText(title);
        String webUrl = getIntent().getStringExtra(WEB_URL);
        // mPresenter must already be injected here. The presenter adds its web view into acRl and
        // updates webPro as the page loads.
        mPresenter.init(acRl, webUrl,webPro);
    }

    @Override
    protected void onMDestroy() {
        mPresenter.onDestroy();
    }
}
