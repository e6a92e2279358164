/*
 * Serves a fixed list of fragments to a ViewPager with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
 * only the visible page reaches the resumed state.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles; without titles a page has none.
 */
public class FragmentVpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentVpAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With a null titles list every page title is null; otherwise titles needs at least as
        // many entries as fragments, or get throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}
