/*
 * Runs a screen with a title bar, a tab strip and a pager that the presenter fills. onCreate sets
 * the layout and binds the views, and initInject builds the component that assigns mPresenter.
 * initData then sets the title, hides the right-hand button and hands the tab strip and pager to
 * the presenter. It therefore needs both the bound views and the injected presenter to be in place
 * already.
 */
package com.taltaren.ac.livelist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.R;
import com.taltaren.mul.AppComponent;
import com.taltaren.mul.DaggerActivityComponent;
import com.taltaren.mvc.MVPBaseActivity;

public class LiveListActivity extends MVPBaseActivity<LiveListContract.View, LiveListPresenter> implements LiveListContract.View {


    /**
     * Starts this screen from any Context using an explicit intent with no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LiveListActivity.class));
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
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.vpLive)
    ViewPager vpLive;

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_live_list);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent component) {
        // Builds the component from the app component and injects this activity, which assigns
        // mPresenter. initData dereferences mPresenter, so injection must run before it.
        DaggerActivityComponent
                .builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    /**
     * The left button ends the screen by finishing the activity.
     */
    @OnClick(R.id.ibtnLeft)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的直播");
        ibtnRight.setVisibility(View.GONE);
        // The bound views are passed so the presenter can attach its adapter to vpLive and link
        // tab to it.
        mPresenter.init(tab, vpLive);
    }

    @Override
    protected void onMDestroy() {

    }
}
