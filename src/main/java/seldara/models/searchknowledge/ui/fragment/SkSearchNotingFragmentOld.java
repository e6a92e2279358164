/*
 * Shows the no-results screen, displaying a description passed in through the fragment's
 * arguments.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltaren.R;

/**
 * <Pre>
 * 搜索没结果页面
 * </Pre>
 */
public class SkSearchNotingFragmentOld extends Fragment {

	private TextView tv_result_des;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_sk_search_noting, container, false);
		tv_result_des = (TextView) contentView.findViewById(R.id.tv_result_des);
		// Expects arguments carrying a "search_result" string to be set before the view is
		// created; that string becomes the description text.
		tv_result_des.setText(getArguments().getString("search_result"));
		return contentView;
	}

}
