/*
 * Hosts four tab fragments under a tab bar fragment and shows one at a time. onCreate registers
 * two receivers. It then sends a user with no stored token to LoginAty; otherwise it attaches the
 * tab bar, starts a version check, and lets onStart open the study tab once. Tab bar clicks and
 * change-module broadcasts both go through changeTab. changeTab marks the tab bar item, hides the
 * other fragments, adds or shows the chosen one, and refreshes its unread badge.
 */
package seldara.bases.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltaren.R;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.bases.fragments.TabbarFragment;
import seldara.bases.update.ApkUpdate;
import seldara.models.choosecourse.ui.fragment.ChooseCourseTabFragment;
import seldara.models.draininformation.ui.fragment.DrainInformationFragment;
import seldara.models.gostudy.ui.fragment.StudyFragment;
import seldara.models.mypersonalcenter.ui.fragment.PersonCenterFragment;

/**
 * The main screen: the four bottom tabs 学习, 选课, 资讯 and 我的, each showing its module's fragment.
 * Without a stored token the user is sent to login first.
 */
public class FragmentMainActivity extends CachedSlidingFragmentAty implements
        TabbarFragment.OnTabbarFragmentItemClickedListener {
    /**
     * The tab index travels as an int extra keyed by the R.string.data string.
     */
    public static final String ACTION_CHANGE_MODULE = "com.taltaren.ACTION_CHANGE_MODULE";
    public static final String ACTION_DESTORY_ACTIVITY = "com.taltaren.ACTION_DESTORY_ACTIVITY";
    public static final int TAB_STUDY = 0;
    public static final int TAB_CHOOSE_COURSE = 1;
    public static final int TAB_DRAIN_INFORMATION = 2;
    public static final int TAB_PERSON_CENTER = 3;

    /**
     * Indexed by the TAB_ constants; a slot stays null until that tab is first opened or a
     * fragment tagged with its index is found in the fragment manager.
     */
    private final Fragment[] tabFragments = new Fragment[4];
    private TabbarFragment tabbarFragment;
    /**
     * -1 means no tab opened yet, which lets onStart open the first tab only once.
     */
    private int currentTab = -1;

    private final BroadcastReceiver changeModuleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra falls back to the choose-course tab; an out-of-range index is
            // ignored so changeTab never indexes past the array.
            int idx = intent.getIntExtra(getString(R.string.data), TAB_CHOOSE_COURSE);
            if (idx >= 0 && idx < tabFragments.length) {
                changeTab(idx);
            }
        }
    };

    private final BroadcastReceiver closeMainAtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_main);
        // Both receivers are registered before the token check, so onDestroy can unregister them
        // even when the activity finishes early; RECEIVER_NOT_EXPORTED limits them to this app's
        // broadcasts.
        ContextCompat.registerReceiver(this, closeMainAtyReceiver, new IntentFilter(
                ACTION_DESTORY_ACTIVITY), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, changeModuleReceiver, new IntentFilter(
                ACTION_CHANGE_MODULE), ContextCompat.RECEIVER_NOT_EXPORTED);
        // On the login path tabbarFragment stays null, so onStart opens no tab.
        if (TextUtils.isEmpty(MainApplication.loadUserInfo().getTokenStr())) {
            startActivity(new Intent(this, LoginAty.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            finish();
            return;
        }
        tabbarFragment = TabbarFragment.newInstance(null, null);
        // commitNow attaches the tab bar synchronously, so it exists before changeTab first runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_tabbar, tabbarFragment).commitNow();
        ApkUpdate.getInstance().checkVersions(this, "ApkUpdate_SeldaRaAndroid");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // the tab bar finds its buttons once the activity is created, so the first tab opens here
        if (currentTab < 0 && tabbarFragment != null) {
            changeTab(TAB_STUDY);
        }
    }

    @Override
    public void onTabbarFragmentItemClick(ImageButton ib, int index) {
        changeTab(index);
    }

    private void changeTab(int index) {
        tabbarFragment.setItemClicked(index);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] == null) {
                // Picks up a fragment the manager still holds under its index tag, for example
                // after recreation, so it is reused instead of being added twice.
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            }
            if (i != index && tabFragments[i] != null) {
                ft.hide(tabFragments[i]);
            }
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            if (tabFragments[index] != null) {
                ft.add(R.id.main_content, tabFragments[index], String.valueOf(index));
            }
        } else {
            ft.show(tabFragments[index]);
        }
        // Allowing state loss lets a switch triggered after state is saved, such as by a
        // broadcast, still commit.
        ft.commitNowAllowingStateLoss();
        currentTab = index;
        // the tab shown sets its message icon from the stored unread count
        if (tabFragments[index] instanceof BaseFragment) {
            ((BaseFragment) tabFragments[index]).updateMsgNotReadStatus();
        }
    }

    /** the fragment of a tab */
    private Fragment createTab(int index) {
        // Any index other than the four TAB_ values gives null, and changeTab then adds nothing.
        switch (index) {
            case TAB_STUDY:
                return new StudyFragment();
            case TAB_CHOOSE_COURSE:
                return new ChooseCourseTabFragment();
            case TAB_DRAIN_INFORMATION:
                return new DrainInformationFragment();
            case TAB_PERSON_CENTER:
                return new PersonCenterFragment();
            default:
                return null;
        }
    }

    /** every tab refreshes its unread-message badge */
    public void updateFragmentsMsgNotReadStatus() {
        // Unopened slots are null and fail instanceof, so only created tabs refresh.
        for (Fragment fragment : tabFragments) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).updateMsgNotReadStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(changeModuleReceiver);
        unregisterReceiver(closeMainAtyReceiver);
        super.onDestroy();
    }
}
