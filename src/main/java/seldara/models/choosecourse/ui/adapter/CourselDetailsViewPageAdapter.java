/*
 * Pages through a fixed list of BaseFragment tabs, one page per entry, while
 * FragmentStatePagerAdapter saves and restores page state as pages leave and return. destroyItem
 * and instantiateItem only delegate to the superclass.
 */
package seldara.models.choosecourse.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import seldara.bases.fragments.BaseFragment;

public class CourselDetailsViewPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mTabFragment;

    /**
     * This constructor leaves mTabFragment null, and nothing else here sets it, so getCount and
     * getItem throw NullPointerException when it is used.
     */
    public CourselDetailsViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public CourselDetailsViewPageAdapter(FragmentManager fm, List<BaseFragment> tabfragment) {
        super(fm);
        mTabFragment = tabfragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mTabFragment.get(position);
    }

    @Override
    public int getCount() {
        return mTabFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
