/*
 * Runs the app's main screen: a side drawer lists modules, and each module is a fragment placed in
 * its own container and switched in and out by changeModule. Sidebar row clicks, the header and
 * settings clicks, and a non-exported ACTION_CHANGE_MODULE broadcast carrying an index all go
 * through changeModule. It hides the fragment at the static moduleIdx, creates or shows the
 * target, commits, records the new index and closes the drawer. Back needs a second press within
 * five seconds to exit. A second broadcast finishes the activity, and the static instance points
 * at the live activity.
 */
package seldara.bases.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.adapters.SidebarAdapter;
import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.ui.fragment.ChooseCourseFragment;
import seldara.models.draininformation.ui.fragment.DrainInformationFragment;
import seldara.models.mypersonalcenter.ui.fragment.PersonCenterFragment;
import seldara.models.searchknowledge.ui.fragment.SearchKnowledgeFragment;
import seldara.models.setting.ui.fragment.SettingFragment;

public class MainActivity extends CachedSlidingFragmentAty implements
        AdapterView.OnItemClickListener {
    /**
     * Action handled by changeModuleReceiver; the target index travels as an int extra whose key
     * is the R.string.data string.
     */
    public static final String ACTION_CHANGE_MODULE = "com.taltaren.ACTION_CHANGE_MODULE";
    public static final String ACTION_DESTORY_ACTIVITY = "com.taltaren.ACTION_DESTORY_ACTIVITY";

    /**
     * Module indices double as sidebar row positions (onItemClick passes pos straight to
     * changeModule), as fragment tags and as slots in fragmentsLiveStatus; no constant takes the
     * value 5.
     */
    public static final int MODULEIDX_GOSTUDY = 0;
    public static final int MODULEIDX_CHOOSE_COURSE = MODULEIDX_GOSTUDY + 1;
    public static final int MODULEIDX_COLLECT_KNOWLEDGE = MODULEIDX_CHOOSE_COURSE + 1;
    public static final int MODULEIDX_DRAIN_INFORMATION = MODULEIDX_COLLECT_KNOWLEDGE + 1;
    public static final int MODULEIDX_PERSONCENTER = MODULEIDX_DRAIN_INFORMATION + 1;
    public static final int MODULEIDX_SETTING = 6;
    /**
     * -1 means no module shown yet. Being static it outlives a single activity instance in the
     * process, and onCreate hands it to the adapter as the highlight before the first switch.
     */
    public static int moduleIdx = -1;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to that same instance.
     */
    public static MainActivity instance;
    /**
     * Shared by both avatar loads: one placeholder for loading, empty URI and failure, cached in
     * memory and on disk, decoded as RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888).
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_normall)
            .showImageForEmptyUri(R.drawable.icon_normall)
            .showImageOnFail(R.drawable.icon_normall)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    private View sidebarLayout;
    private RelativeLayout rLytHead;
    private LinearLayout lLytSetting;
    private ListView sidebarList;
    private DrawerLayout sidebarDrawer;

    private TextView txtCheckNumber;
    private TextView txtUserName;
    private CircleImageView headView;
    private SidebarAdapter sidebarAdapter;
    private Handler handler;

    /**
     * Each stays null until its module is first opened; changeModule replaces it when the fragment
     * reports isBeDestoryed.
     */
    private Fragment gostudyFragment;
    private Fragment chooseCourseFragment;
    private Fragment collectKnowledgeFragment;
    private Fragment drainInformationFragment;
    private Fragment personCenterFragment;
    private Fragment settingFragment;
    private Fragment lookScheduleFragment;
    /**
     * Kept in step by the drawer listener and read by onBackPressed to decide between closing the
     * drawer and the exit flow.
     */
    private boolean drawerIsOpened;
    /**
     * 是否预退出
     */
    private boolean isPreExit;
    /**
     * Bounds the double-press exit window; only onFinish does anything.
     */
    private CountDownTimer timer;
    /**
     * 是否正在退出程序
     */
    public boolean isExiting;

    /**
     * Assigned only when a login token is present.
     */
    private static SharedPreferences sp;

    /**
     * A missing extra defaults to MODULEIDX_CHOOSE_COURSE. Indices outside 0..6 (the length of
     * fragmentsLiveStatus) are dropped, so 9 is ignored while 6 opens settings.
     */
    private BroadcastReceiver changeModuleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int idx = intent.getIntExtra(
                    getString(R.string.data), MODULEIDX_CHOOSE_COURSE);
            if (idx < 0 || idx >= fragmentsLiveStatus.length) {
                return;
            }
            changeModule(idx);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Non-exported, so only broadcasts from this app reach it; it is unregistered in
        // onDestroy.
        ContextCompat.registerReceiver(this, closeMainAtyReceiver, new IntentFilter(
                ACTION_DESTORY_ACTIVITY), ContextCompat.RECEIVER_NOT_EXPORTED);

        // With an empty token this starts the login screen and calls finish(), but finish() does
        // not end onCreate, so the setup below still runs.
        isShowMainActivity();
        instance = this;
        // 5000 ms window with 1000 ms ticks; when it runs out, a pending exit is forgotten and the
        // next back press starts over.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isPreExit = false;
            }
        };

        sidebarDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        sidebarDrawer.setDrawerShadow(R.drawable.drawer_shadow,
                GravityCompat.START);
        sidebarDrawer
                .setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                        super.onDrawerSlide(drawerView, slideOffset);
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                        drawerIsOpened = true;
                        // headView is assigned only at the end of onCreate, hence the null check;
                        // each opening reloads the avatar from the current user info.
                        if (headView != null) {
                            ImageLoader.getInstance().displayImage(MainApplication.loadUserInfo().getParameterUrl_s(), headView, mOptions);
                        }

                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        super.onDrawerClosed(drawerView);
                        drawerIsOpened = false;
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                        super.onDrawerStateChanged(newState);
                    }
                });

        sidebarLayout = findViewById(R.id.left_drawlayout);
        sidebarList = (ListView) sidebarLayout.findViewById(R.id.modulelist);
        sidebarAdapter = new SidebarAdapter(this);
        // Restores the highlight from the static moduleIdx before data is set, so a recreated
        // activity marks the last module.
        sidebarAdapter.setHighLightIdx(moduleIdx);
        sidebarAdapter.setData(createSidebarData());
        sidebarList.setAdapter(sidebarAdapter);
        sidebarList.setOnItemClickListener(this);

        rLytHead = (RelativeLayout) findViewById(R.id.rLyt_head);
        // Tapping the header opens the personal centre module.
        rLytHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeModule(MODULEIDX_PERSONCENTER);
            }
        });

        lLytSetting = (LinearLayout) findViewById(R.id.lLyt_setting_new);
        lLytSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeModule(MODULEIDX_SETTING);
            }
        });


        ContextCompat.registerReceiver(this, changeModuleReceiver, new IntentFilter(
                ACTION_CHANGE_MODULE), ContextCompat.RECEIVER_NOT_EXPORTED);

        handler = new Handler();

        // Removes any fragment tagged "0" to "6" still held by the FragmentManager, for example
        // after recreation, because the fields above start null and would otherwise create second
        // copies.
        for (int i = 0; i < fragmentsLiveStatus.length; i++) {
            removeFragment(i);
        }


        // Index 0 only shows a toast and creates no fragment, but it still becomes moduleIdx and
        // is flagged live.
        changeModule(MODULEIDX_GOSTUDY);

        headView = (CircleImageView) findViewById(R.id.img_head);
        ImageLoader.getInstance().displayImage(MainApplication.loadUserInfo().getParameterUrl_s(), headView, mOptions);

        txtUserName = (TextView) findViewById(R.id.txt_head_name);
        txtUserName.setText(MainApplication.loadUserInfo().getUsername());
        txtCheckNumber = (TextView) findViewById(R.id.txt_check_number);
    }

    /**
     * Sends a user without a token to login; otherwise opens the private "Config" preferences into
     * sp.
     */
    private void isShowMainActivity() {
        if (TextUtils.isEmpty(MainApplication.loadUserInfo().getTokenStr())) {
            startActivity(new Intent(MainActivity.this, LoginAty.class));
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            finish();
        } else {
            getResources().getBoolean(R.bool.isPublish);
            sp = getSharedPreferences("Config", Context.MODE_PRIVATE);
        }

    }

    private BroadcastReceiver closeMainAtyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private final int showTime = 3000;

    /**
     * One map per title under the key "title". List order follows the string array, so a row's
     * position is the index passed to changeModule.
     */
    private List<HashMap<String, Object>> createSidebarData() {
        String[] sidebarTitles = getResources().getStringArray(
                R.array.sidebar_titles);
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>(
                sidebarTitles.length);
        HashMap<String, Object> itemData;
        for (String title : sidebarTitles) {
            itemData = new HashMap<String, Object>();
            itemData.put("title", title);
            data.add(itemData);
        }
        return data;
    }

    /**
     * One flag per index 0..6, set in closeMenuAfterModuleChanged. Its length also bounds the
     * broadcast check and the removal loop in onCreate.
     */
    private boolean[] fragmentsLiveStatus = new boolean[]{false, false, false,
            false, false, false, false};

    /**
     * 切换模块
     */
    public void changeModule(int... moduleIdxs) {
        // Only the first argument is used; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        sidebarAdapter.setHighLightIdx(moduleIdxs[0]);
        sidebarAdapter.notifyDataSetChanged();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // Hides using the previous moduleIdx before it is overwritten; on the first call it is -1
        // and matches no case.
        hideCurFragment(fragmentTransaction, moduleIdx);

        switch (moduleIdxs[0]) {
            case MODULEIDX_GOSTUDY:
                ToastManager.show(MainActivity.this, "去往GostudyFragment已经被删除!");
                break;
            case MODULEIDX_CHOOSE_COURSE:
                // Builds a new fragment when none exists or the old one flagged itself destroyed.
                // Its tag is the index as a string, which removeFragment looks up. Otherwise the
                // kept instance is just shown again.
                if (chooseCourseFragment == null
                        || ((ChooseCourseFragment) chooseCourseFragment).isBeDestoryed) {
                    chooseCourseFragment = new ChooseCourseFragment();
                    fragmentTransaction.replace(R.id.chooseCourse,
                            chooseCourseFragment, String.valueOf(MODULEIDX_CHOOSE_COURSE));
                } else {
                    fragmentTransaction.show(chooseCourseFragment);
                }
                break;
            case MODULEIDX_COLLECT_KNOWLEDGE:
                if (collectKnowledgeFragment == null
                        || ((SearchKnowledgeFragment) collectKnowledgeFragment).isBeDestoryed) {
                    collectKnowledgeFragment = new SearchKnowledgeFragment();
                    fragmentTransaction.replace(R.id.collectKnowledge,
                            collectKnowledgeFragment,
                            String.valueOf(MODULEIDX_COLLECT_KNOWLEDGE));
                } else {
                    fragmentTransaction.show(collectKnowledgeFragment);
                }
                break;
            case MODULEIDX_DRAIN_INFORMATION:
                if (drainInformationFragment == null
                        || ((DrainInformationFragment) drainInformationFragment).isBeDestoryed) {
                    drainInformationFragment = new DrainInformationFragment();
                    fragmentTransaction.replace(R.id.drainInformation,
                            drainInformationFragment,
                            String.valueOf(MODULEIDX_DRAIN_INFORMATION));
                } else {
                    fragmentTransaction.show(drainInformationFragment);
                }
                break;
            case MODULEIDX_PERSONCENTER:
                if (personCenterFragment == null
                        || ((PersonCenterFragment) personCenterFragment).isBeDestoryed) {
                    personCenterFragment = new PersonCenterFragment();
                    fragmentTransaction.replace(R.id.personCenter,
                            personCenterFragment,
                            String.valueOf(MODULEIDX_PERSONCENTER));
                } else {
                    fragmentTransaction.show(personCenterFragment);
                }
                break;
            case MODULEIDX_SETTING:
                if (settingFragment == null
                        || ((SettingFragment) settingFragment).isBeDestoryed) {
                    settingFragment = new SettingFragment();
                    fragmentTransaction.replace(R.id.setting, settingFragment,
                            String.valueOf(MODULEIDX_SETTING));
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                break;
        }

        // Unlike commit(), this does not throw when state is already saved, but the switch may
        // then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Recorded after the commit so the next call hides this module.
        moduleIdx = moduleIdxs[0];

        closeMenuAfterModuleChanged();
    }

    private void closeMenuAfterModuleChanged() {
        // moduleIdx is used as an array index here, so it must lie in 0..6 or this throws.
        if (!fragmentsLiveStatus[moduleIdx]) {
            fragmentsLiveStatus[moduleIdx] = true;
        }
        sidebarDrawer.closeDrawer(sidebarLayout);
    }

    /**
     * The parameter shadows the static field; callers pass the index to hide.
     */
    private void hideCurFragment(FragmentTransaction fragmentTransaction,
                                 int moduleIdx) {
        switch (moduleIdx) {
            case MODULEIDX_GOSTUDY:
                if (gostudyFragment != null) {
                    fragmentTransaction.hide(gostudyFragment);
                }
                break;
            case MODULEIDX_CHOOSE_COURSE:
                if (chooseCourseFragment != null) {
                    fragmentTransaction.hide(chooseCourseFragment);
                }
                break;
            case MODULEIDX_COLLECT_KNOWLEDGE:
                if (collectKnowledgeFragment != null) {
                    fragmentTransaction.hide(collectKnowledgeFragment);
                }
                break;
            case MODULEIDX_DRAIN_INFORMATION:
                if (drainInformationFragment != null) {
                    fragmentTransaction.hide(drainInformationFragment);
                }
                break;
            case MODULEIDX_PERSONCENTER:
                if (personCenterFragment != null) {
                    fragmentTransaction.hide(personCenterFragment);
                }
                break;
            case MODULEIDX_SETTING:
                if (settingFragment != null) {
                    fragmentTransaction.hide(settingFragment);
                }
                break;
        }
    }

    /**
     * Overrides with empty bodies; responses are not handled on this screen.
     */
    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel rsModel,
                                  boolean fromLocal) {
    }

    @Override
    public void onResponseFailed(RequestModel requestData, AccessResult addiInfo) {
    }

    /**
     * The row position is used directly as the module index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        changeModule(pos);
    }

    /**
     * Guards against calls before onCreate has found the drawer.
     */
    public void openDrawer() {
        if (sidebarDrawer != null) {
            sidebarDrawer.openDrawer(sidebarLayout);
        }
    }

    /**
     * Returns the stored reference for indices 0..4, which may be null; any other index,
     * MODULEIDX_SETTING included, gives null.
     */
    public Fragment getFragment(int moduleId) {
        Fragment fragment = null;
        switch (moduleId) {
            case MODULEIDX_GOSTUDY:
                fragment = gostudyFragment;
                break;
            case MODULEIDX_CHOOSE_COURSE:
                fragment = chooseCourseFragment;
                break;
            case MODULEIDX_COLLECT_KNOWLEDGE:
                fragment = collectKnowledgeFragment;
                break;
            case MODULEIDX_DRAIN_INFORMATION:
                fragment = drainInformationFragment;
                break;
            case MODULEIDX_PERSONCENTER:
                fragment = personCenterFragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * With the drawer closed, the first press shows the exit toast and starts the 5 s timer, and a
     * second press before it ends finishes. A press at 6 s counts as a first press again. With the
     * drawer open, back only closes it and cancels any pending exit.
     */
    @Override
    public void onBackPressed() {
        if (drawerIsOpened) {
            sidebarDrawer.closeDrawer(sidebarLayout);
            if (isPreExit) {
                isPreExit = false;
                timer.cancel();
            }
        } else {
            if (!isPreExit) {
                isPreExit = true;
                ToastManager.show(this, getString(R.string.exit));
                timer.start();
            } else {
                isExiting = true;
                timer.cancel();
                finish();
                overridePendingTransition(R.anim.push_main_in, R.anim.push_main_out);
            }
        }
    }

    /**
     * Looks the fragment up by the same string tag changeModule gives it. commit() runs
     * asynchronously, so the removal completes later.
     */
    public void removeFragment(int fragmentNb) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(String.valueOf(fragmentNb));
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
            LogUtil.e(getClass().getSimpleName(), fragment.getClass()
                    .getSimpleName() + " was removed!");
        }
    }

    /**
     * Both receivers were registered in onCreate and must be unregistered here. Clearing instance
     * only when it is this keeps a newer activity's reference if it was created before this one is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        LogUtil.e("MainAty", "onDestroy");
        unregisterReceiver(changeModuleReceiver);
        unregisterReceiver(closeMainAtyReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
