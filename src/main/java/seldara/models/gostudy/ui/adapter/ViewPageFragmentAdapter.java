package seldara.models.gostudy.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments without tab titles: another name for CommonVPFAdapter.
 */
public class ViewPageFragmentAdapter extends CommonVPFAdapter {

    public ViewPageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
