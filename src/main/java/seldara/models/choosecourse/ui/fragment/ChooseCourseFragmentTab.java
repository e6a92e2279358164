/*
 * Shows two course list pages in a ViewPager below a title bar, with a two-tab strip and a sliding
 * cursor under it. Tab clicks, swipes and onResume all end in syncTab, so the selected page, tab
 * colors and tab icons stay matched. onPageScrolled moves the cursor using the tab width that
 * initCursor measures after layout. currentPosition is reset to -1 on each onCreateView, so the
 * first onResume selects page 0 and later ones restore the last page. The title bar's left button
 * opens course-type search; the right icon opens the information screen and shows read or unread
 * state.
 */
package seldara.models.choosecourse.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.models.choosecourse.ui.activity.SearchCourseTypeAty;
import seldara.models.choosecourse.ui.views.NewTitlebar;
import seldara.models.gostudy.ui.adapter.CommonVPFAdapter;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;

/**
 * 选课体系内部的Fragment，包含两个课程列表页
 */
public class ChooseCourseFragmentTab extends BaseFragment implements NewTitlebar.NewTitleBarListener {

    /**
     * Set in onAttach and used by leftMenu as the Intent context.
     */
    private Activity aty;
    private NewTitlebar titlebar;
    private TextView middelContent;
    private ImageView middleContentRightIcon;
    private ImageButton leftMenu;
    private LinearLayout ll_tab;
    private LinearLayout tv_inner;
    private LinearLayout tv_outter;
    private TextView txt_inner, txt_outter;
    private ImageView img_inner, img_outter;
    private ImageView iv_right;
    private ImageView ivCursor;
    private ViewPager viewPager;
    /**
     * Width of one tab in pixels. It stays 0 until the task posted by initCursor runs after
     * layout, so any cursor move before then gets a margin of 0.
     */
    private int cursorWidth; // 滑动条的宽度
    /**
     * Last selected page; -1 means none since the view was created, and onResume turns that into
     * page 0.
     */
    private int currentPosition; // vp当前的position值
    public static final int REQUSET = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.aty = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_choosecourse_tab, container,false);
        initViews(layout);
        initViewPager(layout);

        // Set after the pager is built so that onResume, not the initial setCurrentItem, decides
        // the shown page and tab styling.
        currentPosition = -1;
        return layout;
    }

    /**
     * List order fixes the pager index: index 0 is the list with data_type 2 and index 1 the one
     * with data_type 1. This matches the tv_inner/tv_outter clicks and syncTab's cases 0 and 1.
     */
    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();

        ChooseListFragment fragmentInner = new ChooseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_type", 2);
        fragmentInner.setArguments(bundle);
        fragments.add(fragmentInner);

        ChooseListFragment fragmentOutter = new ChooseListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("data_type", 1);
        fragmentOutter.setArguments(bundle2);

        fragments.add(fragmentOutter);

        return fragments;
    }

    private void initViews(View layout) {
        titlebar = (NewTitlebar)layout.findViewById(R.id.cv_titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.updateMiddleContent(getString(R.string.all_course));
        leftMenu = (ImageButton)titlebar.findViewById(R.id.title_leftMenu);
        middelContent = (TextView) titlebar.findViewById(R.id.title_middleContent);
        middleContentRightIcon = (ImageView)titlebar.findViewById(R.id.titile_middleContentRightIcon);
        ll_tab = (LinearLayout) layout.findViewById(R.id.ll_tab);
        ivCursor = (ImageView) layout.findViewById(R.id.cursor);
        tv_inner= (LinearLayout) layout.findViewById(R.id.tv_inner_course_choose);
        tv_outter = (LinearLayout) layout.findViewById(R.id.tv_outter_course_choose);
        txt_inner = (TextView) layout.findViewById(R.id.txt_inner_course);
        txt_outter = (TextView) layout.findViewById(R.id.txt_outter_course);
        img_inner =  (ImageView) layout.findViewById(R.id.img_inner_course);
        img_outter = (ImageView) layout.findViewById(R.id.img_outter_course);
        iv_right = (ImageView) layout.findViewById(R.id.iv_right);
        // Logs an analytics event, then opens the information screen with the stored user's token
        // as the "token" extra.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(getActivity(), "event_notification");
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                intent.putExtra("token",MainApplication.loadUserInfo().getTokenStr());
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);

            }
        });

        tv_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                // Styled here as well as in onPageSelected, which fires only when the selection
                // actually changes.
                syncTab(0);
            }
        });

        tv_outter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                syncTab(1);
            }
        });

    }
    /**
     * Puts the selected tab in dark text with its pressed icon and the other tab in grey with its
     * normal icon; any position other than 0 or 1 changes nothing.
     */
    private void syncTab(int position){

        switch (position) {
            case 0:
                txt_inner.setTextColor(Color.parseColor("#3B3B3B"));
                txt_outter.setTextColor(Color.parseColor("#C5C5CE"));
                img_inner.setImageResource(R.drawable.chose_course_current1_pressed);
                img_outter.setImageResource(R.drawable.chose_course_default1_normall);
                break;
            case 1:
                txt_inner.setTextColor(Color.parseColor("#C5C5CE"));
                txt_outter.setTextColor(Color.parseColor("#3B3B3B"));
                img_inner.setImageResource(R.drawable.chose_course_default_normall);
                img_outter.setImageResource(R.drawable.chose_course_current_pressed);
                break;

        }
    }

    private void initViewPager(View layout) {
        viewPager = (ViewPager)layout. findViewById(R.id.viewPager);
        List<Fragment> fragments = initFragments();
        CommonVPFAdapter fragmentPagerAdapter = new CommonVPFAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cursor's left edge follows the swipe: with cursorWidth 540, position 0 and
                // positionOffset 0.5 the margin is 270; at position 1 with offset 0 it is 540. The
                // cast needs the cursor's layout params to be RelativeLayout params.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCursor.getLayoutParams();
                lp.leftMargin = (int) (cursorWidth * positionOffset + cursorWidth * position);
                ivCursor.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Remembered so onResume returns to this page after the fragment is paused.
                currentPosition = position;
                syncTab(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initCursor();
    }

    private void initCursor() {
        // Posted so it runs after ll_tab is laid out; measured any earlier, the width would be 0.
        ll_tab.post(new Runnable(){

            @Override
            public void run() {
                // The strip width is split evenly by page count: 1080 px over 2 pages gives 540
                // per tab.
                cursorWidth = ll_tab.getMeasuredWidth() / viewPager.getAdapter().getCount();// 每个标签的宽度
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCursor.getLayoutParams();
                lp.width = cursorWidth;
                lp.topMargin = -2;
                ivCursor.setLayoutParams(lp);
            }});
    }

    /**
     * Refreshes the unread icon and reapplies the page on every resume; the first resume after
     * onCreateView maps -1 to page 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateMsgNotReadStatus();
        if (currentPosition == -1) {
            setCurrentPage(0);
        } else {
            setCurrentPage(currentPosition);
        }
    }


    private void setCurrentPage(int index) {
        // Updates the stored index, the pager and the tab styling together so they cannot drift
        // apart.
        currentPosition = index;
        viewPager.setCurrentItem(index);
        syncTab(index);

    }
    @Override
    public void updateMsgNotReadStatus() {
        // A value of "0" shows the read icon and any other value the unread one; equals is called
        // on the returned value, so it must be non-null.
        if(MainApplication.getIsMessage().equals("0")){
            iv_right.setImageResource(R.drawable.message_read);
        }else{
            iv_right.setImageResource(R.drawable.message_unread);
        }
    }

    @Override
    public void leftMenu() {
        // Opens course-type search with the same slide-in animation the information screen uses.
        startActivity(new Intent(aty, SearchCourseTypeAty.class));
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {

    }
}
