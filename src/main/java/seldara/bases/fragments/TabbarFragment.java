package seldara.bases.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltaren.R;

/**
 * A fragment subclass. Activities that contain this fragment must
 * implement the
 * {@link TabbarFragment.OnTabbarFragmentItemClickedListener}
 * interface to handle interaction events. Use the
 * {@link TabbarFragment#newInstance} factory method to create an instance
 * of this fragment.
 * 
 */
public class TabbarFragment extends BaseFragment implements View.OnClickListener {
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	private OnTabbarFragmentItemClickedListener tabbarListener;

	private LinearLayout llBt;
	private LinearLayout llGoStudy;
	private LinearLayout llChoose;
	private LinearLayout llKnowlege;
	private ImageView goStudyBt;
	private ImageView chooseBt;
	private ImageView knowlegeBt;
	private ImageView myBt;
	private View bodyView;

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment TabbarFragment.
	 */
	public static TabbarFragment newInstance(String param1, String param2) {
		TabbarFragment fragment = new TabbarFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		bodyView = inflater.inflate(R.layout.fragment_tabbar, container, false);

		return bodyView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The tab buttons are looked up in the host activity, not in bodyView. They must already
		// be in the activity's view hierarchy, or setOnClickListener throws NullPointerException.
		goStudyBt = (ImageView) getActivity().findViewById(
				R.id.btn_tab_bottom_study);
		chooseBt = (ImageView) getActivity().findViewById(
				R.id.btn_tab_bottom_choose);
		knowlegeBt = (ImageView) getActivity().findViewById(
				R.id.btn_tab_bottom_drain);
		myBt = (ImageView) getActivity().findViewById(
				R.id.btn_tab_bottom_person);

		goStudyBt.setOnClickListener(this);
		chooseBt.setOnClickListener(this);
		knowlegeBt.setOnClickListener(this);
		myBt.setOnClickListener(this);
		super.onActivityCreated(savedInstanceState);
	}

	public void onButtonPressed(Uri uri) {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement OnTabbarFragmentItemClickedListener. Otherwise
			// attaching throws ClassCastException.
			tabbarListener = (OnTabbarFragmentItemClickedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onClick(View v) {
		// Index 0 is the default, so the study button and any unmatched id both report 0.
		int clickIndex = 0;
		switch (v.getId()) {
		case R.id.btn_tab_bottom_study:
			break;
		case R.id.btn_tab_bottom_choose:
			clickIndex = 1;
			break;
		case R.id.btn_tab_bottom_drain:
			clickIndex = 2;
			break;
		case R.id.btn_tab_bottom_person:
			clickIndex = 3;
			break;
		}
		// The clicked view must really be an ImageButton, since the fields only type it as
		// ImageView. Otherwise this cast throws.
		tabbarListener.onTabbarFragmentItemClick((ImageButton) v, clickIndex);
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity and potentially other fragments contained in that activity.
	 */
	public interface OnTabbarFragmentItemClickedListener {
		public void onTabbarFragmentItemClick(ImageButton ib, int index);
	}

	private void resetTabbar(){
		goStudyBt.setImageResource(R.drawable.tab_gostudy_normal);
		chooseBt.setImageResource(R.drawable.tab_choose_normal);
		knowlegeBt.setImageResource(R.drawable.tab_drain_normal);
		myBt.setImageResource(R.drawable.tab_person_normal);
	}
	
	/**
	 * All four tabs are first reset to normal, then one is highlighted. Indices outside 0 to 3
	 * leave every tab normal. This can only be called after onActivityCreated has filled the
	 * button fields.
	 */
	public void setItemClicked(int index) {
		resetTabbar();
		switch (index) {
		case 0:
			goStudyBt.setImageResource(R.drawable.tab_gostudy_pressed);
			break;
		case 1:
			chooseBt.setImageResource(R.drawable.tab_choose_pressed);
			break;
		case 2:
			knowlegeBt.setImageResource(R.drawable.tab_drain_pressed);
			break;
		case 3:
			myBt.setImageResource(R.drawable.tab_person_pressed);
			break;
		}
	}
}
