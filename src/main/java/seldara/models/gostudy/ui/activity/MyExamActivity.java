package seldara.models.gostudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import seldara.models.gostudy.ui.fragment.ExamListFragment;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

public class MyExamActivity extends BaseAnimCompatActivity implements BaseView.MsgView {

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vpExam)
    ViewPager vpExam;

    List<String> titles = new ArrayList<>();

    List<Fragment> fragments = null;

    CourseListPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        tvTitle.setText("我的考试");
        mPresenter = new CourseListPresenterImpl(this);
        mPresenter.reqMsgStatus(this);

        initFragments();
        redrawIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateMsgNotReadStatus();
    }

    private void initFragments() {
        Fragment fragment1 = ExamListFragment.newInstance(1, null);
        Fragment fragment2 = ExamListFragment.newInstance(2, null);
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        titles.add("待参加");
        titles.add("已结束");
        FragmentVpAdapter fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragments, titles);

        vpExam.setAdapter(fragmentVpAdapter);
        tab.setupWithViewPager(vpExam);
    }


    @OnClick(R.id.ibtnLeft)
    public void clickBack(View view) {
        this.finish();
    }

    @OnClick(R.id.ibtnRight)
    public void clickMsg(View view) {
        /**
         * 点击消息友盟事件
         */
        MobclickAgent.onEvent(this, "event_notification");
        Intent intent = new Intent(this, InformationActivity.class);
        intent.putExtra("token", MainApplication.loadUserInfo().getTokenStr());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    private void redrawIndicator() {
        tab.post(() -> {
            Class<?> tabLayoutClass = tab.getClass();
            Field tabStrip = null;
            try {
                tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
                tabStrip.setAccessible(true);
                LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab);
                for (int i = 0; i < ll_tab.getChildCount(); i++) {
                    View child = ll_tab.getChildAt(i);
                    //通过类获取去属性
                    Field textViewField = child.getClass().getDeclaredField("mTextView");
                    //对类取消权限验证
                    textViewField.setAccessible(true);
                    TextView mTextView = (TextView) textViewField.get(child);
                    //去掉边距
                    child.setPadding(0, 0, 0, 0);
                    //获取字的宽度（可能有误差）
                    int width = mTextView.getWidth();
                    System.out.println("width:" + width + ",measuredWidth:" + mTextView.getMeasuredWidth());
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    //每个标签所占的宽度（屏幕宽度除以标签数量）
                    int j = ScreenUtils.getScreenWidth() / titles.size();
                    //获取左右边距
                    j = (j - width) / 2;
                    if (i == 0) {
                        params.leftMargin = j * (144 + 40) / 144;
                        params.rightMargin = j * 104 / 144;
                    } else if (i == 1) {
                        params.leftMargin = j * 104 / 144;
                        params.rightMargin = j * (144 + 40) / 144;
                    }
                    child.setLayoutParams(params);
                    child.invalidate();

                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showMsgStatus(MessageRespModel messageRespModel) {
        MainApplication.isMessage(messageRespModel.getNoReadMessageCount() + "");
        if (messageRespModel.getNoReadMessageCount() == 0) {
            ibtnRight.setImageResource(R.drawable.message_read);
        } else {
            ibtnRight.setImageResource(R.drawable.message_unread);
        }
    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean fromCache) {
        super.onResponseSucceed(requestModel, responseModel, fromCache);
        mPresenter.onResponseSucceed(requestModel, responseModel, fromCache);

    }

    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        super.onResponseFailed(requestModel, accessResult);
        mPresenter.onResponseFailed(requestModel, accessResult);
    }

    /**
     * 更新消息提醒
     */
    public void updateMsgNotReadStatus() {
        if (MainApplication.getIsMessage().equals("0")) {
            ibtnRight.setImageResource(R.drawable.message_read);
        } else {
            ibtnRight.setImageResource(R.drawable.message_unread);
        }
    }
}
