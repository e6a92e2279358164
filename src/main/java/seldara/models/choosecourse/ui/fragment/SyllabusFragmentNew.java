/*
 * A BaseFragment subclass that declares one ViewPager field and no methods.
 */
package seldara.models.choosecourse.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import seldara.bases.fragments.BaseFragment;

public class SyllabusFragmentNew extends BaseFragment {
    private ViewPager viewPager;
}
