/*
 * Shows three course-list pages in a ViewPager, under a row of three tab titles with a sliding
 * cursor image below them. onCreateView finds the tab views first and then builds the pager. Its
 * three CourseStudyListFragmentV2 pages differ only in their data_type argument. A PageListener
 * moves the cursor and cross-fades the tab alphas during a swipe, then records the settled page in
 * cursorIndexPos. That index is saved and restored with the instance state. initCursor runs after
 * layout and again whenever the fragment is shown; it sizes the cursor to one tab slot and places
 * it at that index.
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
import seldara.models.gostudy.ui.fragment.coursestudyv2.CourseStudyListFragmentV2;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;

public class CourseFragment extends BaseFragment {

    private static final String TAG = "CourseFragment";
    private ViewPager viewPager;

    private RelativeLayout ll_tab;
    private ImageView ivCursor;

    private TextView learningTitle;// “学习中”
    private TextView successTitle;// 已结课
    private TextView outdateTitle;// 已失效

    /**
     * Width in pixels of one tab slot: the tab row's measured width divided by the page count. It
     * stays 0 until initCursor's posted runnable or updateCursorPosition measures it.
     */
    private int cursorWidth;
    /**
     * Also the value written in onSaveInstanceState and read by initCursor to place the cursor.
     */
    private int cursorIndexPos = 0;// 记录滑动页面的位置
    private FixedSpeedScroller mScroller = null;

    /**
     * Tab title views in page order, so index i here is page i of the pager; filled in initViews.
     */
    private List<View> tabIndicatorList = null;
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.e(TAG, "----onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, null);
        // initViews must come first because initViewPager ends in initCursor, which reads ll_tab.
        // The tab click listeners only reach viewPager when tapped, after it has been set.
        initViews(view);
        initViewPager(view);

        // Restoring after initViewPager still takes effect, because initCursor only posts its work
        // and the posted runnable reads cursorIndexPos later, once this value is in place.
        if (savedInstanceState != null) {
            cursorIndexPos = savedInstanceState.getInt("cursorIndexPos",0);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the cursor is measured afresh and moved back to
        // cursorIndexPos.
        if (!hidden){
            initCursor();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null){
            outState.putInt("cursorIndexPos",cursorIndexPos);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Same key as onSaveInstanceState; the default 0 selects the first tab.
            cursorIndexPos = savedInstanceState.getInt("cursorIndexPos",0);
        }
    }

    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The scroller is swapped before the adapter is set, so page changes use the 200 ms
        // scroller.
        controlViewPagerSpeed();
        // With three pages, a limit of 3 keeps every page's fragment alive instead of rebuilding a
        // list when it is swiped away.
        viewPager.setOffscreenPageLimit(3);
        List<Fragment> fragments = initFragments();

        // The child fragment manager nests the pages inside this fragment.
        CommonVPFAdapter commonVPFAdapter = new CommonVPFAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonVPFAdapter);
        viewPager.setOnPageChangeListener(new PageListener());
        viewPager.setCurrentItem(0);
        initCursor();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Builds the pages in tab order with data_type 1, 2 and 3. This order must match
     * tabIndicatorList and the indices used by the tab click listeners.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        CourseStudyListFragmentV2 learningFragment = new CourseStudyListFragmentV2();
        Bundle expireArg = new Bundle();
        expireArg.putInt("data_type", 1);
        learningFragment.setArguments(expireArg);
        fragments.add(learningFragment);

        CourseStudyListFragmentV2 successFragment = new CourseStudyListFragmentV2();
        Bundle listArg1 = new Bundle();
        listArg1.putInt("data_type", 2);
        successFragment.setArguments(listArg1);
        fragments.add(successFragment);

        CourseStudyListFragmentV2 expireFragment = new CourseStudyListFragmentV2();
        Bundle listArg2 = new Bundle();
        listArg2.putInt("data_type", 3);
        expireFragment.setArguments(listArg2);
        fragments.add(expireFragment);
        return fragments;
    }

    private void initViews(View view) {

        tabIndicatorList = new ArrayList<View>(3);
        ll_tab = (RelativeLayout) view.findViewById(R.id.tab);
        ivCursor = (ImageView) view.findViewById(R.id.cursor);
        // Reset to the first tab each time the view is built; a saved index is applied afterwards
        // in onCreateView.
        cursorIndexPos = 0;

        //“学习中”
        learningTitle = (TextView) view.findViewById(R.id.learningTitle);
        // Starting alphas match onPageSelected: 1.0 for the selected first tab and 0.55 for the
        // others.
        learningTitle.setAlpha(1.0f);
        learningTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tabIndicatorList.add(learningTitle);

        //已结课
        successTitle = (TextView) view.findViewById(R.id.successTitle);
        successTitle.setAlpha(0.55f);
        successTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tabIndicatorList.add(successTitle);

        //已失效
        outdateTitle = (TextView) view.findViewById(R.id.outdateTitle);
        outdateTitle.setAlpha(0.55f);
        outdateTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        tabIndicatorList.add(outdateTitle);
    }

    private void controlViewPagerSpeed() {
        Field mField;
        try {
            // Replaces ViewPager's private mScroller field by reflection with a FixedSpeedScroller
            // that uses an accelerating interpolator. If the field cannot be found or set, the
            // exception is only printed and the default scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(200); // 这里是滑动的快慢，数越大滑动越慢
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCursor() {
        // Posting defers the work until the tab row has been laid out, when getMeasuredWidth gives
        // its real size. Example: a 900 px row and 3 pages give a 300 px cursor, and
        // cursorIndexPos 2 puts it at leftMargin 600.
        ll_tab.post(new Runnable() {
            @Override
            public void run() {
                cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();
                LinearLayout.LayoutParams cursorLayoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                cursorLayoutParams.width = cursorWidth;
                ivCursor.setLayoutParams(cursorLayoutParams);
                updateCursorPosition(cursorIndexPos);
            }
        });
    }

    private void updateCursorPosition(int position) {
        // Covers a call made before initCursor has measured; the width is then computed here from
        // the current measurement.
        if (cursorWidth <= 0) {
            cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();
        }
        LinearLayout.LayoutParams cursorLayoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        cursorLayoutParams.leftMargin = cursorWidth * position;
        ivCursor.setLayoutParams(cursorLayoutParams);
        LogUtil.e(TAG, "updateCursorPosition.cursorLayoutParams.leftMargin=" + cursorLayoutParams.leftMargin
                + ",position=" + position + ",cursorWidth=" + cursorWidth);
    }

    /**
     * Keeps the cursor and tab alphas in step with the pager: during a drag the cursor follows the
     * finger, and once a page settles the selected tab becomes fully opaque.
     */
    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams cursorLayoutParams1 = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
            // position is the left page and positionOffset its fraction toward the next page. With
            // 300 px slots, position 0 and offset 0.5 give leftMargin 150, halfway between the
            // first two tabs.
            cursorLayoutParams1.leftMargin = (int) (cursorWidth * positionOffset + cursorWidth * position);
            ivCursor.setLayoutParams(cursorLayoutParams1);

            updateTabViewColorAndAlpha(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Snaps every tab to its final alpha, overriding whatever the cross-fade left behind.
            for (int i = 0; i < tabIndicatorList.size(); i++) {
                if (i == position) {
                    tabIndicatorList.get(i).setAlpha(1);
                } else {
                    tabIndicatorList.get(i).setAlpha(0.55f);
                }
            }
            // Stored so initCursor and onSaveInstanceState use the settled page.
            cursorIndexPos = position;
        }

        public void updateTabViewColorAndAlpha(int position, float positionOffset) {

            int nextPos = position + 1;
            // On the last page there is no tab to the right to fade, so nothing changes.
            if (nextPos >= tabIndicatorList.size()) {
                return;
            }
            // An offset of 0 means the pager rests exactly on a page, and onPageSelected handles
            // those alphas.
            if (positionOffset> 0) {
                TextView leftTabView = (TextView) tabIndicatorList.get(position);
                TextView rightTabView = (TextView) tabIndicatorList.get(nextPos);
                // Maps offset 0..1 to 0.5..1; the left tab gets 1.5 minus that value and the right
                // tab gets the value itself. Example: offset 0.1 gives 0.55, so the left 0.95
                // clamps to 1 and the right 0.55 clamps to 0.55. Offset 0.5 gives 0.75 for both
                // tabs.
                float newOffset = (positionOffset + 1) / 2;
                float newLeftOffset = caculateAlpha(1.5f - newOffset);
                float newRightOffset = caculateAlpha(newOffset);

                leftTabView.setAlpha(newLeftOffset);
                rightTabView.setAlpha(newRightOffset);
            }
        }

        /**
         * Clamps a raw alpha: 0.92 or more becomes 1, 0.56 or less becomes 0.55 (the unselected
         * alpha), and anything in between passes through unchanged.
         */
        public float caculateAlpha(float percent) {
            if (percent >= 0.92f) {
                return 1f;
            } else if (percent <= 0.56f) {
                return 0.55f;
            }
            return percent;
        }

    }

}
