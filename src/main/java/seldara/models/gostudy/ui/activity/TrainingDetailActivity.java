/*
 * Shows one training's details: a header with its period and address, the training name as the
 * title, and two tabs (introduction and materials) in a ViewPager. onCreate binds the views, reads
 * train_id and asks TrainingPresenterImpl for the detail. Network callbacks on this activity are
 * forwarded to the presenter, and the parsed result comes back through showTrainingDetail. That
 * method stores the train bean in mData, fills the title and header, then builds the pager, whose
 * fragments receive the same bean. redrawIndicator then reshapes the tab margins by reflection
 * after layout.
 */
package seldara.models.gostudy.ui.activity;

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

import com.annimon.stream.Optional;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.bases.utils.ScreenUtils;
import seldara.models.gostudy.mvp.presenter.TrainingPresenter;
import seldara.models.gostudy.mvp.presenter.TrainingPresenterImpl;
import seldara.models.gostudy.mvp.view.ITrainingView;
import seldara.models.gostudy.network.respmodels.TrainingDetailRespModel;
import seldara.models.gostudy.ui.fragment.TrainingDataFragment;
import seldara.models.gostudy.ui.fragment.TrainingIntroductionFragment;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

public class TrainingDetailActivity extends BaseAnimCompatActivity implements ITrainingView.ITrainingDetailView {

    final String TAG = TrainingDetailActivity.class.getSimpleName();

    @BindView(R.id.appbar_collapsing_tvTrainingPeriod)
    TextView tvTrainingPeriod;
    @BindView(R.id.appbar_collapsing_tvTrainingAddress)
    TextView tvTrainingAddress;
    @BindView(R.id.appbar_collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.appbar_tab)
    TabLayout tab;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ibtnLeft)
    ImageButton ibtnLeft;
    @BindView(com.xx.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtnRight)
    ImageButton ibtnRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.titlebar)
    ConstraintLayout titlebar;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.loadingView)
    ConstraintLayout loadingView;

    /**
     * Parallel lists: titles[i] labels fragments[i]. initViewPager appends to both, and
     * redrawIndicator divides the screen width by titles.size().
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private TrainingPresenter mPresenter;
    /**
     * -111 marks a missing train_id extra; onCreate passes whatever it read straight to the
     * presenter.
     */
    private long mTrainingId = -111;
    private TrainingDetailRespModel.TrainBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any field access below, because ibtnRight and the other views stay null
        // until the binding fills them.
        ButterKnife.bind(this);
        mTrainingId = getIntent().getLongExtra("train_id", -111);
        mPresenter = new TrainingPresenterImpl(this);
        mPresenter.reqTrainingDetail(mTrainingId, this);
        ibtnRight.setVisibility(View.GONE);
    }

    private void initViewPager() {
        Fragment fragment1 = TrainingIntroductionFragment.newInstance(mData);
        Fragment fragment2 = TrainingDataFragment.newInstance(mData);

        fragments.add(fragment1);
        fragments.add(fragment2);
        titles.add("介绍");
        titles.add("资料");

        // The adapter gets these same lists, so their order sets the tab order: introduction
        // first, materials second.
        vp.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragments, titles));

        tab.setupWithViewPager(vp);
        redrawIndicator();
    }

    private void setUpTitleBar() throws Exception {
        // The title falls back to an empty string when either mData or its train name is null,
        // because map yields an empty Optional for a null result.
        Optional.ofNullable(mData)
                .map(TrainingDetailRespModel.TrainBean::getTrainName)
                .ifPresentOrElse(s -> {//前面有值
                    tvTitle.setText(s);
                }, () -> {//前面无值
                    tvTitle.setText("");
                });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_training_details;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showNetworkError(AccessResult result) {

    }

    @Override
    public void hideNetworkError() {

    }

    @OnClick(R.id.ibtnLeft)
    public void clickBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void redrawIndicator() {
        // Posted so it runs after the tabs are laid out, when the text widths are usually known.
        tab.post(() -> {
            Class<? extends TabLayout> c = tab.getClass();
            Field mTabStrip = null;
            try {
                // Reads TabLayout's private tab strip by field name. If that field does not exist,
                // NoSuchFieldException is caught and printed, and the tabs keep their default
                // margins.
                mTabStrip = c.getDeclaredField("mTabStrip");
                mTabStrip.setAccessible(true);
                LinearLayout llTab = (LinearLayout) mTabStrip.get(tab);
                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    Field mTextView = child.getClass().getDeclaredField("mTextView");
                    mTextView.setAccessible(true);
                    TextView textView = (TextView) mTextView.get(child);
                    child.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    System.out.println("width:" + textView.getWidth() + ",measuredWidth:" + textView.getMeasuredWidth());
                    // A width of 0 means the text view has not been laid out yet. measure(0, 0)
                    // passes UNSPECIFIED specs, so getMeasuredWidth gives its natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // x is half the free space in each tab's equal share of the screen. For
                    // example, with a 1080 screen, two titles and text width 100: x = (540 - 100)
                    // / 2 = 220.
                    int x = (ScreenUtils.getScreenWidth() / titles.size() - width) / 2;
                    // Integer math multiplies first. With x = 220, tab 0 gets left 220*278/178 =
                    // 343 and right 220*39/178 = 48, and tab 1 gets the mirror, which pulls both
                    // texts toward the middle. Text wider than its share makes x and the margins
                    // negative. Only indexes 0 and 1 get margins.
                    if (i == 0) {
                        params.leftMargin = x * 278 / 178;
                        params.rightMargin = x * 39 / 178;
                    } else if (i == 1) {
                        params.leftMargin = x * 39 / 178;
                        params.rightMargin = x * 278 / 178;
                    }
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        loadingView.setVisibility(View.VISIBLE);

        // The GIF resource is set on every show; hideLoadingDialog hides only the parent view,
        // which hides the GIF along with it.
        gvCenterLoading.setVisibility(View.VISIBLE);
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showTrainingDetail(TrainingDetailRespModel responseModel) {
        try {
            // getTrain may return null; setUpTitleBar and setUpHeader fill placeholders in that
            // case.
            mData = responseModel.getTrain();
            setUpTitleBar();
            setUpHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the pager is built even if filling the title or header threw.
        // Each call adds two more fragments and titles to the lists.
        initViewPager();
    }

    private void setUpHeader() {
        Optional.ofNullable(mData)
                .ifPresentOrElse(trainBean -> {//前面有值
                    // Only mData itself is checked; a null start or end time prints as "null"
                    // through %s.
                    tvTrainingPeriod.setText(String.format("%s ~ %s", mData.getTrainStartTime(), mData.getTrainEndTime()));
                }, () -> {//前面无值
                    tvTrainingPeriod.setText(String.format("%s ~ %s", "- -", "- -"));
                });

        Optional.ofNullable(mData)
                .map(TrainingDetailRespModel.TrainBean::getTrainAddress)
                .ifPresentOrElse(s -> {//前面有值
                    tvTrainingAddress.setText(s);
                }, () -> {//前面无值
                    tvTrainingAddress.setText("");

                });
    }

    @Override
    public void onResponseSucceed(RequestModel lastRequest, ResponseModel responseModel, boolean resultFromCache) {
        super.onResponseSucceed(lastRequest, responseModel, resultFromCache);
        // Base handling runs first, then the presenter receives the same response.
        mPresenter.onResponseSucceed(lastRequest, responseModel, resultFromCache);
    }

    @Override
    public void onResponseFailed(RequestModel lastRequest, AccessResult accessResult) {
        super.onResponseFailed(lastRequest, accessResult);
        mPresenter.onResponseFailed(lastRequest, accessResult);
    }
}
