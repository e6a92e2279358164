/*
 * Builds the information tab: a title bar, a message icon and a ViewPager of
 * DrainInformationListFragment pages, one per data type. When the knowledge permission cached in
 * MainApplication is 1, there are four pages (types 1 to 4) with four tab labels and a sliding
 * cursor under them. Otherwise there is one page of type 1, the tab row is hidden and a fixed
 * title is shown. PageListener moves the cursor and fades the labels as the pager scrolls, and tab
 * clicks select pages. A tap on the title bar scrolls the current list to the top, and the message
 * icon follows the app-wide unread flag on each resume.
 */
package seldara.models.draininformation.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.models.gostudy.ui.adapter.CommonVPFAdapter;
import seldara.models.gostudy.ui.views.FixedSpeedScroller;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;

public class DrainInformationFragment extends BaseFragment {

    private FixedSpeedScroller mScroller = null;
    private List<TextView> tabIndicatorList = null;
    private ImageView ivCursor; //引导线ImageView
    /**
     * Tab row width divided by the page count, set only after layout in initCursor; it is 0 until
     * then, so the cursor margin stays 0 too.
     */
    private int cursorWidth; //引导线宽度

    private RelativeLayout ll_tab; //标签栏容器布局
    private TextView learningTitle; //tab标题
    private TextView successTitle; //tab标题
    private TextView outdateTitle;
    private TextView outdateTitle1;

    private ViewPager viewPager; //分页容器
    private Activity activity;

    /**
     * Holds only the type-2 page, which receives the key events forwarded by onKeyDown; it stays
     * null when the permission is not 1.
     */
    DrainInformationListFragment caseInformationCourseFragment;

    private RelativeLayout mTitleBarRelativeLayout = null;
    /**
     * Read once in onCreateView; a permission change is not reflected until the view is created
     * again.
     */
    private int haveKnowledgePer;

    private ImageView imageView_message;//消息

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drain, null);
        // Must be read before initViews and initViewPager, because both choose their layout by it.
        haveKnowledgePer=MainApplication.getInstance().getHaveKnowledgePer();
        initViews(view);
        initViewPager(view);
        return view;
    }

    //    内部类 页卡切换监听
    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * 当某页选中时 调用
         */
        public void onPageSelected(int arg0) {
            // Only the permission-1 layout builds tabIndicatorList and the cursor; both are null
            // otherwise, so each listener method has to keep this check.
            if(haveKnowledgePer==1){
                for (int i = 0; i < tabIndicatorList.size(); i++) {
                    if (i == arg0) {
                        tabIndicatorList.get(i).setAlpha(1);
                    } else {
                        tabIndicatorList.get(i).setAlpha(0.55f);
                    }
                }
            }
        }

        /**
         * arg0 :当前页面 arg1:当前页面偏移的百分比
         * arg2:当前页面偏移的像素位置
         */
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if(haveKnowledgePer==1){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                // 根据viewPager滑动位置修改引导线位置
                layoutParams.leftMargin = (int) (cursorWidth * arg1 + arg0 * cursorWidth);
                ivCursor.setLayoutParams(layoutParams);
                updateTabViewColorAndAlpha(arg0, arg1);
            }

        }

        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * description:渐变切换tab
         */
        public void updateTabViewColorAndAlpha(int currentPosition, float positionOffset) {
            // There is nothing to fade on the last page, where no next label exists, or when the
            // pager is at rest (offset 0).
            int nextPosition = currentPosition + 1;
            if (nextPosition >= tabIndicatorList.size()) {
                return;
            }
            if (positionOffset <= 0.0f) {
                return;
            }
            TextView currentTabView = tabIndicatorList.get(currentPosition);
            TextView nextTabView = tabIndicatorList.get(nextPosition);
            // alpha runs from 0.5 to 1 as the offset goes from 0 to 1. The current label gets 1.5
            // − alpha (1 down to 0.5) and the next gets alpha (0.5 up to 1), each clamped.
            // Example: offset 0.4 gives alpha 0.7, so current 0.8 and next 0.7.
            float alpha = (1 + positionOffset) / 2;
            float currentAlpha = caculateAlpha(1.5f - alpha);
            float alphaNext = caculateAlpha(alpha);
            currentTabView.setAlpha(currentAlpha);
            nextTabView.setAlpha(alphaNext);
        }


        /**
         * Snaps values at or above 0.92 to 1 and at or below 0.56 to 0.55, so labels settle on the
         * same opaque and dimmed levels that initViews and onPageSelected use.
         */
        public float caculateAlpha(float value) {
            if (value >= 0.92f) {
                return 1.0f;
            }
            if (value <= 0.56f) {
                return 0.55f;
            }
            return value;
        }

    }


    /**
     * description:初始化ViewPager
     */
    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Programmatic page changes, such as tab clicks, then animate over the 200 ms duration set
        // in controlViewPagerSpeed.
        controlViewPagerSpeed(); //viewPager控制滑动快慢
        List<Fragment> list=initFragments();
        CommonVPFAdapter adapter = new CommonVPFAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every list fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setOnPageChangeListener(new PageListener());
        viewPager.setCurrentItem(0);
        // With tabs, the pager sits below the tab row and the cursor is sized; without tabs, it
        // sits directly under the title bar with zero margins.
        if(haveKnowledgePer==1){
            initCursor();
            ((RelativeLayout.LayoutParams)viewPager.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.tab);
        }else{
            ((RelativeLayout.LayoutParams)viewPager.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.rl_title);
            ((RelativeLayout.LayoutParams)viewPager.getLayoutParams()).setMargins(0,0,0,0);
        }
    }

    /*
    *
    * 初始化viewpager 的fragment
    * */
    private List<Fragment> initFragments() {
        List<Fragment> list=new ArrayList<>();
        // Page order matters: positions 0 to 3 map to data types 1 to 4 and to the tab labels that
        // initViews adds in the same order.
        DrainInformationListFragment drainInformationListFragment =new DrainInformationListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("data_type",1);
        drainInformationListFragment.setArguments(bundle);
        list.add(drainInformationListFragment);
        if(haveKnowledgePer==1) {
            caseInformationCourseFragment = new DrainInformationListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("data_type", 2);
            caseInformationCourseFragment.setArguments(bundle2);
            list.add(caseInformationCourseFragment);
            DrainInformationListFragment drainInformationQuestionListFragment = new DrainInformationListFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("data_type", 3);
            drainInformationQuestionListFragment.setArguments(bundle3);
            list.add(drainInformationQuestionListFragment);
            DrainInformationListFragment drainInformationEntryListFragment = new DrainInformationListFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putInt("data_type", 4);
            drainInformationEntryListFragment.setArguments(bundle4);
            list.add(drainInformationEntryListFragment);
        }
        return list;
    }

    /**
     * description:初始化布局
     */
    private void initViews(View view) {
        mTitleBarRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_title);
        mTitleBarRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on initFragments adding only DrainInformationListFragment pages.
                int currentItem = viewPager.getCurrentItem();
                CommonVPFAdapter adapter  = (CommonVPFAdapter)(viewPager.getAdapter());
                DrainInformationListFragment fragment = (DrainInformationListFragment) adapter.getItem(currentItem);
                fragment.scrollKnowledgeContainerToTop();
            }
        });
        if(haveKnowledgePer==1){
            // Labels are added in page order, so index i in tabIndicatorList is the label of page
            // i; the first starts fully opaque and the rest start dimmed at 0.55.
            tabIndicatorList = new ArrayList<>(4);
            ll_tab = (RelativeLayout) view.findViewById(R.id.tab);
            ivCursor = (ImageView) view.findViewById(R.id.cursor);
            learningTitle = (TextView) view.findViewById(R.id.learningTitle);
            learningTitle.setAlpha(1);
            learningTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(0);
                }
            });
            tabIndicatorList.add(learningTitle);
            successTitle = (TextView) view.findViewById(R.id.successTitle);
            successTitle.setAlpha(0.55f);
            successTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(1);
                }
            });
            tabIndicatorList.add(successTitle);
            outdateTitle = (TextView) view.findViewById(R.id.outdateTitle);
            outdateTitle.setAlpha(0.55f);
            outdateTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(2);
                }
            });
            tabIndicatorList.add(outdateTitle);

            outdateTitle1 = (TextView) view.findViewById(R.id.outdateTitle1);
            outdateTitle1.setAlpha(0.55f);
            outdateTitle1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(3);
                }
            });
            tabIndicatorList.add(outdateTitle1);
        } else {
            // Only the type-1 page exists here, so the tab row is hidden and a fixed title text is
            // set instead.
            TextView tvTitle = (TextView)view.findViewById(com.xx.base.R.id.tv_title);
            tvTitle.setText("资讯");
            ll_tab = (RelativeLayout) view.findViewById(R.id.tab);
            ll_tab.setVisibility(View.GONE);
        }


        //消息
        imageView_message = view.findViewById(R.id.imageView_message);
        // A value of "0" shows the read icon and anything else shows the unread one;
        // updateMsgNotReadStatus repeats the same test on each resume.
        if (MainApplication.getIsMessage().equals("0")) {
            imageView_message.setImageResource(R.drawable.message_read);
        } else {
            imageView_message.setImageResource(R.drawable.message_unread);
        }

        imageView_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then opens the message screen with the stored user
                // token.
                MobclickAgent.onEvent(getActivity(), "event_notification");
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                intent.putExtra("token", MainApplication.loadUserInfo().getTokenStr());
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新消息状态
        updateMsgNotReadStatus();
    }

    /**
     * Running this from onResume lets the icon pick up changes made while another screen was in
     * front.
     */
    @Override
    public void updateMsgNotReadStatus() {
        if (MainApplication.getIsMessage().equals("0")) {
            imageView_message.setImageResource(R.drawable.message_read);
        } else {
            imageView_message.setImageResource(R.drawable.message_unread);
        }
    }


    /**
     * description:viewpager控制滑动速度
     */
    private void controlViewPagerSpeed() {
        try {
            // Swaps ViewPager's private mScroller field for a FixedSpeedScroller through
            // reflection. If the lookup or the set throws, the exception is only printed, and the
            // pager keeps its normal scroller and speed.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            Interpolator sInterpolator = new AccelerateInterpolator();
            mScroller = new FixedSpeedScroller(viewPager.getContext(), sInterpolator);
            // 设置scroller的滑动时间为200毫秒
            mScroller.setmDuration(200);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:根据分页数量初始化引导线长度
     */
    private void initCursor() {
        // post defers the work until ll_tab has been laid out, when its measured width is no
        // longer 0. The adapter must already be set, because its page count divides the width.
        // Example: a 1080 px row and four pages give a 270 px cursor.
        ll_tab.post(new Runnable() {
            @Override
            public void run() {
                cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
                layoutParams.width = cursorWidth;
                ivCursor.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Forwards key events only to the type-2 page and returns its answer; without that page the
     * key is reported as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (caseInformationCourseFragment != null) {
            return caseInformationCourseFragment.onKeyDown(keyCode,event);
        }
        return false;
    }
}
