package seldara.models.gostudy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import seldara.models.mypersonalcenter.ui.adapter.FragmentVpAdapter;

/**
 * Pages of fragments without tab titles: the titled pager adapter with no titles.
 */
public class CommonVPFAdapter extends FragmentVpAdapter {

    public CommonVPFAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
