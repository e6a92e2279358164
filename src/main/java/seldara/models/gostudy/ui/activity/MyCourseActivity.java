package seldara.models.gostudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.bases.mvp.view.BaseView;
import seldara.bases.utils.ScreenUtils;
import seldara.models.gostudy.mvp.presenter.CourseListPresenter;
import seldara.models.gostudy.mvp.presenter.CourseListPresenterImpl;
import seldara.models.gostudy.network.respmodels.MessageRespModel;
import seldara.models.gostudy.ui.fragment.CourseListFragment;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

/**
 * Three tabs of course lists, plus a message button whose icon shows the unread state.
 */
public class MyCourseActivity extends BaseAnimCompatActivity implements BaseView.MsgView {
    public static final String ARG_IS_ALREADY_SELECT_COURSE = "is_already_selected";
    private List<Fragment> fragments;
    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    private boolean isAlreadySelected;
    private CourseListPresenter mPresenter;
    @BindView(R.id.tab)
    TabLayout tabContainer;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    private List<String> titles;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.mPresenter = new CourseListPresenterImpl(this);
        // The status request is sent before the views are set up. Its response is routed back
        // through onResponseSucceed to the presenter.
        this.mPresenter.reqMsgStatus(this);
        // When the extra is absent, this defaults to true.
        this.isAlreadySelected = getIntent().getBooleanExtra(ARG_IS_ALREADY_SELECT_COURSE, true);
        initView();
        // Runs after initView because it relies on titles and on the tabs created by
        // setupWithViewPager.
        redrawIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMsgNotReadStatus();
    }

    private void initView() {
        this.tvTitle.setText("我的课程");
        this.titles = new ArrayList<>();
        // Tab order here must match the fragment order in setUpViewPager.
        this.titles.add("待学习");
        this.titles.add("已完成");
        this.titles.add("已过期");
        setUpViewPager();
    }

    private void setUpViewPager() {
        // Types 1, 2 and 3 line up with the three titles. redrawIndicator only sets margins for
        // indices 0 to 2.
        CourseListFragment course0 = CourseListFragment.newInstance(1, this.isAlreadySelected);
        CourseListFragment course1 = CourseListFragment.newInstance(2, this.isAlreadySelected);
        CourseListFragment course2 = CourseListFragment.newInstance(3, this.isAlreadySelected);
        this.fragments = new ArrayList<>();
        this.fragments.add(course0);
        this.fragments.add(course1);
        this.fragments.add(course2);
        FragmentVpAdapter fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), this.fragments, this.titles);
        this.vp.setAdapter(fragmentVpAdapter);
        // Tabs take their labels from the adapter's page titles, which are these titles.
        this.tabContainer.setupWithViewPager(this.vp);
    }

    @OnClick({R.id.ibtnLeft})
    public void clickBack(View v) {
        finish();
    }

    @OnClick({R.id.ibtnRight})
    public void clickMsg(View v) {
        MobclickAgent.onEvent(this, "event_notification");
        Intent intent = new Intent(this, InformationActivity.class);
        // The current user's token is passed as the "token" extra.
        intent.putExtra("token", MainApplication.loadUserInfo().getTokenStr());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Adjusts tab margins via reflection once the tab layout has been laid out
    private void redrawIndicator() {
        // Posting defers this until after layout, when tab widths are usually known. It reads the
        // private fields mTabStrip and mTextView by reflection. If either is absent, the exception
        // is caught and the tabs keep their default margins.
        this.tabContainer.post(() -> {
            Class c = this.tabContainer.getClass();
            try {
                Field mTabStrip = c.getDeclaredField("mTabStrip");
                mTabStrip.setAccessible(true);
                LinearLayout llTab = (LinearLayout) mTabStrip.get(this.tabContainer);
                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    Field textView = child.getClass().getDeclaredField("mTextView");
                    textView.setAccessible(true);
                    TextView mTextView = (TextView) textView.get(child);
                    child.setPadding(0, 0, 0, 0);
                    int width = mTextView.getWidth();
                    System.out.println("width:" + mTextView.getWidth() + ",measuredWidth:" + mTextView.getMeasuredWidth());
                    // An unlaid-out view reports width 0. measure(0, 0) uses UNSPECIFIED specs, so
                    // it yields the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // Example: screen 1080 and 3 titles give 360 per tab. With text width 120,
                    // tabMar is 240 and leftSpace is 120.
                    int tabMar = (ScreenUtils.getScreenWidth() / this.titles.size()) - width;
                    int leftSpace = tabMar / 2;
                    // 126 + 38 = 2 × 82, so each outer tab keeps about 2 × leftSpace of margin but
                    // shifted outward. With leftSpace 120, tab 0 gets left 184 and right 55
                    // (integer division). Tab 1 stays centred.
                    if (i == 0) {
                        params.leftMargin = (leftSpace * 126) / 82;
                        params.rightMargin = (leftSpace * 38) / 82;
                    } else if (i == 1) {
                        params.leftMargin = leftSpace;
                        params.rightMargin = leftSpace;
                    } else if (i == 2) {
                        params.leftMargin = (leftSpace * 38) / 82;
                        params.rightMargin = (leftSpace * 126) / 82;
                    }
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
            }
        });
    }

    @Override
    public void showMsgStatus(MessageRespModel model) {
        // The unread count is stored as a string, and updateMsgNotReadStatus compares it to "0".
        MainApplication.isMessage(model.getNoReadMessageCount() + "");
        if (model.getNoReadMessageCount() == 0) {
            this.ibtnRight.setImageResource(R.drawable.message_read);
        } else {
            this.ibtnRight.setImageResource(R.drawable.message_unread);
        }
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult result) {
        // The base class handles the failure first, then the presenter.
        super.onResponseFailed(request, result);
        this.mPresenter.onResponseFailed(request, result);
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean forFreshRequest) {
        super.onResponseSucceed(request, response, forFreshRequest);
        this.mPresenter.onResponseSucceed(request, response, forFreshRequest);
    }

    public void updateMsgNotReadStatus() {
        // Any stored value other than "0" shows the unread icon.
        if (MainApplication.getIsMessage().equals("0")) {
            this.ibtnRight.setImageResource(R.drawable.message_read);
        } else {
            this.ibtnRight.setImageResource(R.drawable.message_unread);
        }
    }
}
