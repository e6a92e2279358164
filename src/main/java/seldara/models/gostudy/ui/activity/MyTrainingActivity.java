/*
 * Shows the user's trainings in two tabbed lists, unfinished and finished, and lets them scan a
 * training QR code to sign in on site. Tapping the right title text opens the ZXing scanner. The
 * scan comes back in onActivityResult, which pulls trainId and orgId from the query string and
 * asks the presenter for sign-in info. The reply arrives in onGetSignInfo, which either opens the
 * sign-in screen with both ids or shows a toast.
 */
package seldara.models.gostudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.bases.utils.ScreenUtils;
import seldara.bases.utils.ToastManager;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.SignInfoRespModel;
import seldara.models.gostudy.ui.fragment.TrainingListFragment;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

/**
 * 我的培训
 */
public class MyTrainingActivity extends BaseAnimCompatActivity implements ITrainingView.IScanView {

    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    Fragment mUnComplished;//未结束页面
    Fragment mComplished;//已结束页面
    //已结束状态码
    private static final int STATUS_OVER = 5;
    //未结束状态码
    private static final int STATUS_NOT_OVER = 2;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    /**
     *扫描二维码获取到的数据
     * */
    private long trainId;
    /**
     * Both ids are overwritten on each scan and read again in onGetSignInfo, so the sign-in screen
     * gets the ids from the most recent scan.
     */
    private long orgId;
    public static final String PARAM_TRAIN_ID = "trainId";
    public static final String PARAM_ORG_ID = "orgId";
    public static final String PARAM_SIGN_INFO = "signInfo";
    private TrainingPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_training;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitle, which uses the bound title views, and the presenter
        // must exist before any scan result can arrive.
        ButterKnife.bind(this);
        mPresenter = new TrainingPresenterImpl(this);
        initTitle();
        initTabUpWithViewPage();
    }


    private void initTitle() {
        // The text button replaces the image button and is labelled in white for on-site sign-in.
        ibtnRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("现场签到");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 跳转到现场签到界面
     *
     * @param v
     */
    @OnClick({R.id.ibtnLeft, R.id.tvRight})
    public void onBtnClicked(View v) {
        // Both ids share this handler: back finishes the activity, and the right text starts the
        // scanner with request code 0.
        switch (v.getId()) {
            case R.id.ibtnLeft:
                finish();
                break;
            case R.id.tvRight:
                Intent intent = new Intent(MyTrainingActivity.this, CaptureActivity.class);
                intent.setAction("com.google.zxing.client.android.SCAN");
                startActivityForResult(intent, 0);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any successful result is treated as a scan; a null
        // "result" string shows the invalid-code toast.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String qrResult = bundle.getString("result");
            Log.e("QRCode", qrResult + "==========");
            Optional.ofNullable(qrResult).ifPresentOrElse(qr -> {
                //扫描到了二维码
                String [] params = qr.substring(qr.lastIndexOf("?") + 1,qr.length()).split("&");
                // Reset so that a key missing from this code leaves 0 rather than a value from an
                // earlier scan.
                trainId = 0;
                orgId = 0;
                try {
                    Stream.of(Arrays.asList(params)).forEach(param -> {
                        String [] split = param.split("=");
                        if(split[0].equals(PARAM_TRAIN_ID)){
                            trainId = Long.parseLong(split[1]);
                        }else if(split[0].equals(PARAM_ORG_ID)){
                            orgId = Long.parseLong(split[1]);
                        }
                    });
                } catch (NumberFormatException e) {
                    // A non-numeric id shows a toast and no request is sent; this return leaves
                    // only the lambda.
                    ToastManager.show(MyTrainingActivity.this,"无效二维码!");
                    return;
                }

                mPresenter.reqSignInfo(trainId,orgId,this);
            },() -> ToastManager.show(MyTrainingActivity.this,"无效二维码!"));
        }
    }

    /**
     * 初始化ViewPage的tab
     */
    private void initTabUpWithViewPage() {
        List<String> mTitles = new ArrayList<>();

        // Titles and fragments are added in the same order, so tab 0 is the unfinished list and
        // tab 1 the finished one.
        mTitles.add("未结束");
        mTitles.add("已结束");

        List<Fragment> fragments = new ArrayList<>();
        mUnComplished = TrainingListFragment.newInstance(STATUS_NOT_OVER,10);
        mComplished = TrainingListFragment.newInstance(STATUS_OVER,10);
        fragments.add(mUnComplished);
        fragments.add(mComplished);

        FragmentVpAdapter fragmentVpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragments,mTitles);
        vp.setAdapter(fragmentVpAdapter);
        // Passing true makes the tabs rebuild when the adapter's data changes. The indicator is
        // redrawn only after this, so the tab views already exist.
        tab.setupWithViewPager(vp,true);
        redrawIndicator();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    /**
     * 利用反射解决宽度不能自适应问题
     */
    private void redrawIndicator() {
        // Posted so it runs after the tab strip has been laid out. It reads the private strip and
        // each tab's text view by reflection; if a field is absent, the exception is only printed
        // and the tabs keep their default spacing.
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
                    // A zero width means the view has not been laid out yet, so the text is
                    // measured with an unspecified size to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    //每个标签所占的宽度（屏幕宽度除以标签数量）
                    int j = ScreenUtils.getScreenWidth() / 2;
                    //获取左右边距
                    j = (j - width) / 2;
                    // The two margins add up to about 2j but lean toward the middle. Tab 0 gets
                    // left 220*184/144 = 281 and right 220*104/144 = 158, and tab 1 the mirror, so
                    // both labels move inward.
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

    /**
     * Base handling runs first, then the presenter sees the same reply so it can handle responses
     * to its own requests.
     */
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

    @Override
    public void onGetSignInfo(SignInfoRespModel signInfoRespModel) {
        // Sign-in opens only for a joined trainee (haveJoin 1) on a training with status 2.
        // Otherwise not-joined is checked before any status, then status 3 and 5 get fixed
        // messages, and anything else shows the server's message.
        if(signInfoRespModel.getHaveJoin()==1&&signInfoRespModel.getTrainStatus()==2) {
            Intent intent = new Intent(MyTrainingActivity.this, SignInAndSignOutActivity.class);
            intent.putExtra(PARAM_TRAIN_ID,trainId);
            intent.putExtra(PARAM_ORG_ID,orgId);
            intent.putExtra(PARAM_SIGN_INFO,signInfoRespModel);
            startActivity(intent);
        }else if(signInfoRespModel.getHaveJoin()==0){
            ToastManager.show(this,"抱歉，您不是该培训的学员~");
        }else if(signInfoRespModel.getTrainStatus()==3){
            ToastManager.show(this,"二维码信息有误，无法签到~");
        }else if(signInfoRespModel.getTrainStatus()==5){
            ToastManager.show(this,"培训已结束~");
        }else{
            ToastManager.show(this,signInfoRespModel.getMsg());
        }
    }

    /**
     * The loading, empty and network-error callbacks do nothing here.
     */
    @Override
    public void hideEmptyView() {}

    @Override
    public void hideLoadingDialog() {}

    @Override
    public void hideNetworkError() {}

    @Override
    public void showEmptyView() {}

    @Override
    public void showLoadingDialog() {}

    @Override
    public void showNetworkError(AccessResult accessResult) {}
}
