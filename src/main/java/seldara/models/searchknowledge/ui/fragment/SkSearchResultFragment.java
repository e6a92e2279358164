/*
 * Hosts the search results as a four-page pager: All, then the C, A and Q categories. Each page is
 * a child fragment built from the same keyword and preloaded result. The arguments give the
 * starting type, keyword and result. onAttach requires the host activity to implement
 * OnTypeChangedLinistener, and every page selection reports that page's type string to it.
 * initFragments builds the pages in the order of types, so tab i, type i and page i always refer
 * to the same category.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taltaren.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import seldara.models.searchknowledge.network.respmodels.SkResultRespModel;
import seldara.models.searchknowledge.ui.adapter.SkResultFragmentAdapter;
import seldara.models.searchknowledge.ui.views.ViewPagerIndicator;

public class SkSearchResultFragment extends Fragment {
	ViewPager mVp;
	ViewPagerIndicator mIndicator;
	/**
	 * Type codes in page order, kept index-aligned with tabs; a change to one list must be
	 * mirrored in the other.
	 */
	private List<String> types;
	private List<String> tabs;
	private SkResultFragmentAdapter mAdapter;
	private String type;
	private String keyWord;
	private OnTypeChangedLinistener mOnTypeChangedLinistener;
	
	private SkResultRespModel searchData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must equal one of the codes in types. A value that matches none means setViewPager is
		// never called, so the indicator stays unbound to the pager.
		type = getArguments().getString("countByType");
		keyWord  = getArguments().getString("key_word");
		searchData = (SkResultRespModel) getArguments().getSerializable("search_data");
		tabs = Arrays.asList("全部","辞条","案例","Q&A");
		types = Arrays.asList("ALL","C","A","Q");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_search_result, container, false);
		initViews(v);
		initDatas();
		return v;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The host activity has to implement the listener, otherwise this cast throws
		// ClassCastException during attach.
		mOnTypeChangedLinistener = (SkSearchResultFragment.OnTypeChangedLinistener) activity;
		super.onAttach(activity);
	}

	private void initViews(View root) {
		mIndicator = (ViewPagerIndicator) root.findViewById(R.id.vpi_indicator);
		mVp = (ViewPager) root.findViewById(R.id.vp);
	}
	
	private void initDatas() {
		
		List<Fragment> fragments = initFragments();
		// The child fragment manager makes the four pages belong to this fragment rather than to
		// the activity.
		mAdapter = new SkResultFragmentAdapter(getChildFragmentManager(), fragments);
		mVp.setAdapter(mAdapter);
		mIndicator.setTabItemTitles(tabs);
		mIndicator.setOnPageChangeListener(new  ViewPagerIndicator.PageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				//如果当前fragment改变了，那么
				if(mOnTypeChangedLinistener!=null){
					// The page index maps straight to a type code; for example, selecting page 2
					// reports "A".
					mOnTypeChangedLinistener.typeChanged(types.get(arg0));
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		for(int i = 0; i < types.size(); i ++ ) {
			if(type.equals(types.get(i))) {
				// Binds the indicator and opens it on the page whose code matches the requested
				// type.
				mIndicator.setViewPager(mVp, i);
			}
		}
	}

	private List<Fragment> initFragments() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		for(int i = 0; i < types.size(); i ++) {
			// The ALL page gets the grouped fragment without a type, while each other code gets a
			// typed fragment with countByType set.
			if(types.get(i).equals("ALL")) {
				SkSearchResultAllFragment allFg = new SkSearchResultAllFragment();
				Bundle b = new Bundle();
				b.putString("key_word", keyWord);
				b.putSerializable("search_data", searchData);
				allFg.setArguments(b);
				fragments.add(allFg);
			} else {
			SkSearchResultTypeFragment fragment = new SkSearchResultTypeFragment();
			Bundle b = new Bundle();
			b.putString("countByType", types.get(i));
			b.putString("key_word", keyWord);
			b.putSerializable("search_data", searchData);
			fragment.setArguments(b);
			fragments.add(fragment);
			}
		}
		return fragments;
	}
	public interface OnTypeChangedLinistener{
		public void typeChanged(String type);
	}
	
	/**
	 * Replaces the listener taken from the activity in onAttach; whichever assignment runs last is
	 * the one used.
	 */
	public void setOnTypeChangedLinistener(OnTypeChangedLinistener linistener){
		mOnTypeChangedLinistener = linistener;
	}
}
