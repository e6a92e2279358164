/*
 * Hosts a two-tab exam screen: a ViewPager holding two ExaminationListFragment pages, two tab
 * labels and a sliding cursor image under them. initViews must run before initViewPager, because
 * the cursor setup posted from there reads the tab row and cursor views. Page scrolling moves the
 * cursor by its fractional offset and cross-fades the two labels' alpha, while page selection
 * fixes the final alphas and records the index in cursorIndexPos. That index is saved in the
 * instance state and restored, so the cursor returns to the right tab after recreation or when the
 * fragment is shown again.
 */
package seldara.models.gostudy.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.fragments.BaseFragment;
import seldara.models.gostudy.ui.adapter.CommonVPFAdapter;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;

/**
 * 考试列表的fragment
 */
@SuppressWarnings("deprecation")
public class ExaminationFragment extends BaseFragment {
    private final static String TAG = "ExaminationFragment";

    private RelativeLayout ll_tab;
    private TextView tv_over, tv_wait;
    private ImageView ivCursor;
    /**
     * Tab row width divided by the page count, for example 1080 px over 2 pages gives 540; it
     * stays 0 until the first measurement.
     */
    private int cursorWidth;// 动画图片宽度
    /**
     * Index of the selected tab; the cursor's left margin is cursorWidth times this index.
     */
    private int cursorIndexPos = 0;
    private ViewPager viewPager;
    private FixedSpeedScroller mScroller = null;

    /**
     * Labels in page order: index 0 is tv_wait for the first page and index 1 is tv_over for the
     * second.
     */
    private List<TextView> tabIndicatorList = null;

    public ExaminationFragment() {

    }


    @Override
    public void onAttach(Activity activity) {
        // This and the other lifecycle overrides only log the callback name before or after
        // calling the superclass.
        LogUtil.e(TAG, "-----onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_examination, container, false);
        initViews(rootView);
        initViewPager(rootView);
        // Restoring has to come after initViews, because initViews resets cursorIndexPos to 0. The
        // cursor runnable posted during initViewPager reads the field later, so it sees the
        // restored value.
        if (savedInstanceState != null) {
            cursorIndexPos = savedInstanceState.getInt("cursorIndexPos", 0);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        LogUtil.e(TAG, "----onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.e(TAG, "----onResume");
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the cursor width is recomputed and the
        // cursor is moved back to cursorIndexPos.
        if (!hidden) {
            initCursor();
        }
    }

    @Override
    public void onPause() {
        LogUtil.e(TAG, "----onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.e(TAG, "----onStop");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtil.e(TAG, "----onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "----onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.e(TAG, "----onDetach");
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Same key as the one read back in onCreateView and onViewStateRestored.
            outState.putInt("cursorIndexPos", cursorIndexPos);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            cursorIndexPos = savedInstanceState.getInt("cursorIndexPos", 0);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(View rootView) {

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        List<Fragment> fragmentList = initFragments();
        // The child fragment manager ties both pages to this fragment's lifecycle.
        CommonVPFAdapter myPagerAdapter = new CommonVPFAdapter(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(myPagerAdapter);
        //注册监听事件，在ViewPager 滑动时，及时更改指示器
        viewPager.setOnPageChangeListener(new PageListener());
        viewPager.setCurrentItem(0);

        initCursor();
    }

    /**
     * 初始化Fragment
     */
    private List<Fragment> initFragments() {
        List<Fragment> list = new ArrayList<>();
        ExaminationListFragment mExaminationListFragment1 = new ExaminationListFragment();
        Bundle bundle1 = new Bundle();
        // Each page receives data_type 1 or 2 as its argument; list order decides page order and
        // must match the order of tabIndicatorList.
        bundle1.putInt("data_type", 1);
        mExaminationListFragment1.setArguments(bundle1);
        list.add(mExaminationListFragment1);

        ExaminationListFragment mExaminationListFragment2 = new ExaminationListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("data_type", 2);
        mExaminationListFragment2.setArguments(bundle2);
        list.add(mExaminationListFragment2);
        return list;
    }

    /**
     * 初始化标签控件
     */
    private void initViews(View rootView) {
        tabIndicatorList = new ArrayList<>(2);

        ll_tab = (RelativeLayout) rootView.findViewById(R.id.tab);
        ivCursor = (ImageView) rootView .findViewById(R.id.cursor);
        cursorIndexPos = 0;
        tv_wait = (TextView) rootView .findViewById(R.id.tv_wait);
        // The starting alphas, 1 for the selected first tab and 0.55 for the other, are the same
        // two values that onPageSelected and caculateAlpha settle on.
        tv_wait.setAlpha(1f);
        tv_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tabIndicatorList.add(tv_wait);

        tv_over = (TextView) rootView .findViewById(R.id.tv_over);
        tv_over.setAlpha(0.55f);
        tv_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tabIndicatorList.add(tv_over);
    }

    /**
     * ViewPager滑动速度变慢
     */
    private void controlViewPagerSpeed() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(200);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化滚动条控件
     */
    private void initCursor() {

        // Posting defers the measurement until the tab row has been laid out; read directly from
        // onCreateView, getMeasuredWidth would still return 0. The cursor's parent must be a
        // LinearLayout for the params cast to succeed.
        ll_tab.post(new Runnable() {
            @Override
            public void run() {

                cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                lp.width = cursorWidth;
                ivCursor.setLayoutParams(lp);
                updateCursorPosition(cursorIndexPos);
            }
        });
    }

    /**
     * 更新滚动条位置
     *
     * @param position
     */
    private void updateCursorPosition(int position) {
        // Fallback for when this runs before the posted runnable has set a width, so the margin is
        // not computed from 0.
        if (cursorWidth <= 0) {
            cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        lp.leftMargin = cursorWidth * position;
        ivCursor.setLayoutParams(lp);
    }

    /**
     * 监听事件
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
            // i is the left page and v the fraction scrolled toward the next one, so with a width
            // of 540, i 0 and v 0.5 the cursor sits at 270.
            lp.leftMargin = (int) (cursorWidth * v + cursorWidth * i);
            ivCursor.setLayoutParams(lp);
            updateTabViewColorAndAlpha(i, v);
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabIndicatorList.size(); i++) {
                if (i == position) {
                    tabIndicatorList.get(i).setAlpha(1f);
                } else {
                    tabIndicatorList.get(i).setAlpha(0.55f);
                }
            }
            cursorIndexPos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        public void updateTabViewColorAndAlpha(int start, float offset) {

            int end = start + 1;

            // There is no neighbour to fade toward past the last tab, for example i 1 on a two-tab
            // pager.
            if (end >= tabIndicatorList.size()) {
                return;
            }
            // At offset 0 nothing changes here; onPageSelected sets the settled alphas.
            if (offset > 0) {
                TextView stateView = tabIndicatorList.get(start);
                TextView toView = tabIndicatorList.get(end);
                // As offset runs from 0 to 1, the incoming label goes from 0.5 to 1 and the
                // outgoing one from 1 to 0.5; at offset 0.5 both are 0.75.
                float toAlpha = (offset + 1) / 2;
                float stateAlpha = 1.5f - toAlpha;

                stateAlpha = caculateAlpha(stateAlpha);
                toAlpha = caculateAlpha(toAlpha);

                stateView.setAlpha(stateAlpha);
                toView.setAlpha(toAlpha);
            }
        }

        public float caculateAlpha(float alpha) {
            // Values near either end snap to the settled alphas. For example, offset 0.9 gives
            // 0.95 for the incoming tab, which is raised to 1, and 0.55 for the outgoing one.
            if (alpha >= 0.92f) {
                return 1f;
            } else if (alpha <= 0.56f) {
                return 0.55f;
            }
            return alpha;
        }
    }
}
