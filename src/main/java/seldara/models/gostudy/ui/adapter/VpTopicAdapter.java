/*
 * Supplies a replaceable list of fragments to a ViewPager, one page per list entry.
 */
package seldara.models.gostudy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the test screen, one fragment per topic; setFrags replaces them all.
 */
public class VpTopicAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so getCount is 0 before setFrags; setFrags stores the caller's list reference
     * itself.
     */
    private List<Fragment> frags = new ArrayList<>();

    public VpTopicAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFrags(List<Fragment> frags) {
        this.frags = frags;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    /**
     * POSITION_NONE makes the pager treat every current page as gone on notifyDataSetChanged, so
     * setFrags rebuilds all pages from the new list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
