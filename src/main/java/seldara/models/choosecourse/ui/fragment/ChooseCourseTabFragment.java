/*
 * Builds course-type tabs whose set comes from a presenter request. onCreateView binds the views,
 * registers a local broadcast receiver and calls presenter.reqCourseType, and network callbacks
 * are passed on to the presenter. The add*Course callbacks stage fragment and title pairs in
 * newFragments and newTitles. showCourseType then copies these into fragments and titles and
 * pushes them to one long-lived adapter. A broadcast with ACTION, or a tap on the no-data view,
 * repeats the request; the receiver is registered only between onCreateView and onDestroyView.
 */
package seldara.models.choosecourse.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.umeng.analytics.MobclickAgent;
import com.xx.base.view.NoScrollViewPager;
import com.taltaren.R;

import java.util.ArrayList;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseFragment;
import seldara.models.choosecourse.mvp.presenter.CourseTypePresenter;
import seldara.models.choosecourse.mvp.presenter.CourseTypePresenterImpl;
import seldara.models.choosecourse.mvp.view.IChooseCourseTypeView;
import seldara.models.choosecourse.ui.activity.SearchCourseTypeAty;
import seldara.models.choosecourse.ui.views.NewTitlebar;
import seldara.models.mypersonalcenter.ui.activity.information.InformationActivity;
import seldara.models.mypersonalcenter.ui.adapter.FragmentStateVpAdapter;

public class ChooseCourseTabFragment extends BaseFragment implements NewTitlebar.NewTitleBarListener, IChooseCourseTypeView {

    /**
     * Saved in onAttach; leftMenu builds its Intent with it.
     */
    Context context;
    @BindView(R.id.cv_titlebar)
    NewTitlebar titlebar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.gv_center_loading)
    GifView gvCenterLoading;
    @BindView(R.id.loadingView)
    ConstraintLayout loadingView;
    @BindView(R.id.tvNoConnection)
    TextView tvNoConnection;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    Unbinder unbinder;
    @BindView(R.id.no_connection)
    ConstraintLayout noConnection;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Kept across view destruction so a recreated view can reattach the existing pages in
     * onCreateView.
     */
    FragmentStateVpAdapter adapter;
    /**
     * One cached list page per kind: data_type 2 for inner, 1 for outer and 3 for headquarters.
     * The add*Course methods restage these rather than creating new pages once a kind is already
     * shown.
     */
    private ChooseListFragment chooseCourseInnerFragment;
    private ChooseListFragment chooseCourseOuterFragment;
    private ChooseListFragment chooseCourseHeadFragment;
    private CourseTypePresenter presenter;
    @BindView(R.id.noDatasRelativeLayout)
    RelativeLayout noDatasRelativeLayout;    //无数据界面
    @BindView(R.id.noDataTextView)
    TextView noDataTextView; //无数据界面文字

    private int currentPosition = 0;

    /**
     * Committed pages and their tab titles, kept index-aligned: titles.get(i) labels
     * fragments.get(i).
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Staging lists filled by the add*Course callbacks for one response and emptied at the end of
     * showCourseType.
     */
    ArrayList<Fragment> newFragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> newTitles = new ArrayList<>();

    public static final String TAG_INNER = "inner";
    public static final String TAG_OUTER = "outer";
    public static final String TAG_HEADQUART = "headquart";
    /**
     * Local broadcast action that makes this fragment request the course types again.
     */
    public static final String ACTION = "com.taltaren.action.UPDATE_COURSE_TYPE";

    LocalBroadcastManager broadcastManager = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Obtained here because onAttach comes before onCreateView, where the receiver is
        // registered.
        broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_course_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new CourseTypePresenterImpl(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        broadcastManager.registerReceiver(receiver, filter);
        if (adapter != null) {
            // A view built again shows the pages already made; the request below updates them.
            vp.setAdapter(adapter);
            vp.setOffscreenPageLimit(3);
            tab.setupWithViewPager(vp);
        }
        // Requested on every view creation, so a recreated view also refreshes its tabs.
        presenter.reqCourseType(this);
        titlebar.setTitleBarListener(this);
        titlebar.updateMiddleContent(getString(R.string.all_course));
        // Logs an analytics event and opens the information screen with the stored user's token.
        iv_right.setOnClickListener(view1 -> {
            MobclickAgent.onEvent(getActivity(), "event_notification");
            Intent intent = new Intent(getActivity(), InformationActivity.class);
            intent.putExtra("token",MainApplication.loadUserInfo().getTokenStr());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This pairs with the registration in onCreateView; after this, update broadcasts no
        // longer trigger requests until the view is created again.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void leftMenu() {
        startActivity(new Intent(context, SearchCourseTypeAty.class));
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void middle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void showCourseType() {
        // Only a non-empty batch replaces the committed lists, so an empty batch keeps the
        // previous tabs. clone makes a shallow copy, so the clear calls below empty only the
        // staging lists: staged [A, B] becomes titles [A, B], and titles stays [A, B] after
        // newTitles.clear().
        if (newTitles != null && newTitles.size() > 0){
            titles = (ArrayList<String>) newTitles.clone();
        }

        if (newFragments != null && newFragments.size() > 0){
            fragments = (ArrayList<Fragment>) newFragments.clone();
        }

        // The adapter is created only once; later batches go through updateData, and a view
        // built again links it to its tabs in onCreateView.
        if (adapter == null) {
            adapter = new FragmentStateVpAdapter(getChildFragmentManager(), getActivity(), fragments, titles);

            vp.setAdapter(adapter);
            vp.setCurrentItem(0);
            // Keeps up to three pages on each side of the current one alive, so switching among a
            // few tabs does not rebuild their lists.
            vp.setOffscreenPageLimit(3);
            // Builds the tab strip from the pager's adapter, which is why it must follow
            // setAdapter.
            tab.setupWithViewPager(vp);
        } else {
            adapter.updateData(fragments, titles);
        }
        // Emptied so the next response starts a fresh batch instead of appending to this one.
        newTitles.clear();
        newFragments.clear();
    }

    class UpdateCourseTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION.equals(action)) {
                presenter.reqCourseType(ChooseCourseTabFragment.this);
            }
        }
    }

    /**
     * One instance for the fragment's life, so the object unregistered in onDestroyView is the
     * same one registered in onCreateView.
     */
    UpdateCourseTypeReceiver receiver = new UpdateCourseTypeReceiver();

    @Override
    public void addInnerCourse(String title) {
        // A new page is made only when the title is not yet committed and the cached page is not
        // in the committed list. On the first response both hold, because contains(null) on an
        // empty list is false. Otherwise the cached page is staged again with the title, so an
        // unchanged response reuses the same fragment.
        if (!titles.contains(title) && !fragments.contains(chooseCourseInnerFragment)) {
            chooseCourseInnerFragment = new ChooseListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data_type", 2);
            chooseCourseInnerFragment.setArguments(bundle);
            newFragments.add(chooseCourseInnerFragment);
            newTitles.add(title);
        } else {
            newTitles.add(title);
            newFragments.add(chooseCourseInnerFragment);
        }
    }

    @Override
    public void removeInnerCourse(String title) {

    }

    @Override
    public void addOuterCourse(String title) {
        // Same staging rule as addInnerCourse, for the data_type 1 list.
        if (!titles.contains(title) && !fragments.contains(chooseCourseOuterFragment)) {
            chooseCourseOuterFragment = new ChooseListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data_type", 1);
            chooseCourseOuterFragment.setArguments(bundle);
            newFragments.add(chooseCourseOuterFragment);
            newTitles.add(title);
        } else {
            newTitles.add(title);
            newFragments.add(chooseCourseOuterFragment);
        }
    }

    @Override
    public void removeOuterCourse(String title) {

    }

    @Override
    public void addHeadQuartCourse(String title) {
        // Same staging rule as addInnerCourse, for the data_type 3 list.
        if (!titles.contains(title) && !fragments.contains(chooseCourseHeadFragment)) {
            chooseCourseHeadFragment = new ChooseListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("data_type", 3);
            chooseCourseHeadFragment.setArguments(bundle);
            newFragments.add(chooseCourseHeadFragment);
            newTitles.add(title);
        } else {
            newTitles.add(title);
            newFragments.add(chooseCourseHeadFragment);
        }
    }

    @Override
    public void removeHeadQuartCourse(String title) {

    }

    @Override
    public void showLoadingDialog() {
        loadingView.setVisibility(View.VISIBLE);
        gvCenterLoading.setVisibility(View.VISIBLE);
        // Restarts the loading animation from its raw resource each time the overlay is shown.
        gvCenterLoading.setMovieResource(R.raw.gv_loadanimation);
    }

    @Override
    public void hideLoadingDialog() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the no-data view and sets the tab background to color 0, which is transparent. Once an
     * adapter exists, it also empties the committed lists and the pager's child views before
     * notifying the adapter. Tapping the no-data view hides it and requests the course types
     * again.
     */
    @Override
    public void showEmptyView() {
        noDatasRelativeLayout.setVisibility(View.VISIBLE);
        tab.setBackgroundColor(0);
        noDataTextView.setText("暂无内容");
        noDatasRelativeLayout.setOnClickListener(view -> {
            noDatasRelativeLayout.setVisibility(View.GONE);
            presenter.reqCourseType(ChooseCourseTabFragment.this);
        });
        if (adapter != null && fragments != null && titles != null) {
            fragments.clear();
            titles.clear();
            vp.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideEmptyView() {
        noDatasRelativeLayout.setVisibility(View.GONE);
        tab.setBackgroundColor(Color.parseColor("#f2f2f2"));
    }

    /**
     * Reuses the no-data view; its text and tap handler are whatever the layout or an earlier
     * showEmptyView set.
     */
    @Override
    public void showNetworkError(AccessResult response) {
        noDatasRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkError() {
        noDatasRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponseSucceed(RequestModel request, ResponseModel response, boolean fromCache) {
        super.onResponseSucceed(request, response, fromCache);
        // Each response goes through the base class handling first, then to the presenter.
        presenter.onResponseSucceed(request, response, fromCache);
    }

    @Override
    public void onResponseFailed(RequestModel request, AccessResult response) {
        super.onResponseFailed(request, response);
        presenter.onResponseFailed(request, response);
    }
    @Override
    public void updateMsgNotReadStatus() {
        super.updateMsgNotReadStatus();
        // Same rule as in the other course fragment: "0" shows the read icon and any other value
        // the unread one.
        if(MainApplication.getIsMessage().equals("0")){
            iv_right.setImageResource(R.drawable.message_read);
        }else{
            iv_right.setImageResource(R.drawable.message_unread);
        }
    }

}
