/*
 * Only passes the fragment manager and the fragment list to CommonVPFAdapter, which builds the
 * result pages.
 */
package seldara.models.searchknowledge.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import seldara.models.gostudy.ui.adapter.CommonVPFAdapter;

/**
 * 搜索结果的分页（全部、辞条、案例、Q&A）: pages of fragments without titles, as CommonVPFAdapter.
 */
public class SkResultFragmentAdapter extends CommonVPFAdapter {

    public SkResultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
