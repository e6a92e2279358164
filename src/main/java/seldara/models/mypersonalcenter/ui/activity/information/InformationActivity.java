/*
 * Shows two tabbed pages, each a MessageNoticeListFragment created with the argument 0 or 1, in a
 * ViewPager whose current page is kept in step with a CommonTabLayout. The back image closes the
 * screen. onCreate binds the views, stores the "token" intent extra in the user info from
 * MainApplication, and then builds the pager, the tabs and the listeners, in that order. One
 * titles array is shared by the pager adapter and the tab entities, so index i names the same page
 * in both.
 */
package seldara.models.mypersonalcenter.ui.activity.information;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.activities.BaseAnimCompatActivity;
import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;
import seldara.models.mypersonalcenter.ui.fragment.information.MessageNoticeListFragment;

public class InformationActivity extends BaseAnimCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    FragmentVpAdapter adapter;
    List<String> titles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index 0 labels the fragment built with 0, and index 1 labels the one built with 1. The
     * adapter's getPageTitle reads this array by position, so it needs at least as many entries as
     * mFragments.
     */
    private String[] mTitles ={"消息","公告"};
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the views are looked up in the activity
        // window, so the layout must already be set.
        ButterKnife.bind(this);
        String token = getIntent().getStringExtra("token");
        // The token is stored before initView runs, so it is in place before the pager creates any
        // fragment.
        MainApplication.loadUserInfo().setTokenStr(token);
        initView();
    }

    private void initView() {
   setUpVp();
    }

    private void setUpVp(){
        mFragments.add(MessageNoticeListFragment.newInstance(0));
        mFragments.add(MessageNoticeListFragment.newInstance(1));
        // The adapter keeps this same list object, so the fragments added above are the pages it
        // returns by position.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);
        vp.setAdapter(mAdapter);
        // The tabs are set up after the adapter so that both hold the same two entries.
        // setListener comes last because its listeners act on the pager and the tab layout
        // configured here.
        initTab();
        setListener();
    }

    private void initTab() {
        mTabEntities.add(new TabEntity(mTitles[0],R.drawable.icon,0));
        mTabEntities.add(new TabEntity(mTitles[1],R.drawable.icon,0));

        // Both entries use the same icon drawable, and each passes 0 as its third argument.
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setClickable(false);
        mTabLayout.requestFocus();

    }

    private void setListener(){
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to page: selecting tab i shows page i. The page listener below then calls
                // setCurrentTab(i) on a tab that is already current.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page to tab: swiping keeps the tab strip on the same index, which works only
                // because the tabs and pages share one order.
                mTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Serves the fixed fragment list by position. FragmentPagerAdapter calls getItem only when no
     * fragment is attached for that position yet, so the prebuilt instances are returned as they
     * are.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private ArrayList<Fragment> mFragments;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> ff, String[] tt) {
            super(fm);
            this.mFragments = ff;
            this.mTitles = tt;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments = null;
        titles = null;
        System.gc();
    }
}
