/*
 * Builds the two-page content of the list screen. It places a LivingFragment and a LivedFragment,
 * each with its own tab title, in a fragment pager adapter on the given pager, then links the tab
 * strip to that pager.
 */
package com.taltaren.ac.livelist;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltaren.ac.livelist.lived.LivedFragment;
import com.taltaren.ac.livelist.living.LivingFragment;
import com.taltaren.http.Api;
import com.taltaren.mvc.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

public class LiveListPresenter extends BasePresenterImpl<LiveListContract.View> implements LiveListContract.Presenter {

    private Api api;

    @Inject
    public LiveListPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(TabLayout tab, ViewPager vp) {
        // fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LivingFragment());
        fragments.add(new LivedFragment());
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已结束");
        // Casts the view's context to AppCompatActivity to reach its fragment manager, so a
        // context of any other type throws ClassCastException.
        FragmentVpAdapter adapter = new FragmentVpAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Links the tab strip to the pager so that selecting a tab and swiping a page stay in
        // step.
        tab.setupWithViewPager(vp);
    }
}
