/*
 * Shows a list of certificates, passed in the arguments together with a type flag, and swaps in an
 * empty view when the list is null or empty. For type 0 it also shows or hides a "create" text and
 * a divider line, based on scroll direction and on whether the last item fits on screen.
 * Pull-to-refresh asks the host CertifyActivity to reload the list. A broadcast of
 * ACTION_DATASET_CHANGED re-runs the fit check; its receiver is registered in onCreateView and
 * unregistered in onDestroy.
 */
package seldara.models.mypersonalcenter.ui.fragment.certify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taltaren.R;

import java.io.Serializable;
import java.util.List;

import seldara.bases.utils.ScreenUtils;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificateBean;
import seldara.models.mypersonalcenter.ui.activity.certify.CertifyActivity;
import seldara.models.mypersonalcenter.ui.activity.certify.CreateNewCertificationActivity;
import seldara.models.mypersonalcenter.ui.adapter.CertificateListAdapter;

public class CertificateFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Fragment arguments
	 **/
	private static final String ARG_TYPE = "param1";
	/**
	 * Argument keys shared by getInstance and onCreate.
	 */
	private static final String ARG_DATA = "param2";

	@BindView(R.id.refresh_container)
	public SwipeRefreshLayout refreshContainer;

	@BindView(R.id.line)
	View line;
	@BindView(R.id.rvCertificate)
	public RecyclerView rvCertificate;

	@BindView(R.id.noDatasRelativeLayout)
	RelativeLayout noDatasRelativeLayout;

	@BindView(R.id.tv_create_certification)
	TextView tvCreateCertification;

	LinearLayoutManager linearLayoutManager;

	public  CertificateListAdapter certificateAdapter = null;
	Unbinder unbinder;
	/**
	 * Stays -1 until onCreate runs. Type 0 enables the create controls and the scroll listener,
	 * and type 1 hides the controls.
	 */
	private int type = -1;
	public List<CertificateBean> datas = null;

	public static CertificateFragment getInstance(int type, List<CertificateBean> datas) {

		Bundle b = new Bundle();
		b.putInt(ARG_TYPE, type);
		// The list is stored as Serializable, so the caller must pass a list that implements it;
		// otherwise the cast throws a ClassCastException.
		b.putSerializable(ARG_DATA, (Serializable) datas);

		CertificateFragment f = new CertificateFragment();
		f.setArguments(b);

		return f;
    	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 1 when the argument is missing, which hides the create controls.
		type = getArguments().getInt(ARG_TYPE, 1);
		datas = (List<CertificateBean>) getArguments().getSerializable(ARG_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_certificate, container, false);
		unbinder = ButterKnife.bind(this, view);
		linearLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
		getActivity().registerReceiver(dataChangeReceiver, new IntentFilter(ACTION_DATASET_CHANGED));


		// The adapter is attached even without data, so a refresh can fill it; shouldShowEmpty
		// toggles the empty view and the list visibility, again whenever the data set changes.
		shouldShowEmpty();
		certificateAdapter = new CertificateListAdapter(datas, getActivity(), type);
		// Only onChanged, which notifyDataSetChanged triggers, re-checks emptiness. The check
		// reads this fragment's datas field, not the adapter.
		certificateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				shouldShowEmpty();
			}
		});
		rvCertificate.setLayoutManager(linearLayoutManager);
		rvCertificate.setItemAnimator(new DefaultItemAnimator());
		rvCertificate.setAdapter(certificateAdapter);
		validateRecyclerViewIsMaxHeight();

		refreshContainer.setOnRefreshListener(this);

		if (type == 0) {
			rvCertificate.addOnScrollListener(new RecyclerView.OnScrollListener() {

				// Holds the last scroll state so onScrolled can tell whether the list is idle (0);
				// -100 means no state change has been seen yet.
				int state = -100;

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);

					// When scrolling stops at the bottom, the post runs after layout and shows the
					// controls only if the last visible item ends within the screen height. For
					// example, with a screen of 1920 and an item bottom of 1800, the controls are
					// shown.
					if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (!recyclerView.canScrollVertically(1))) {

						recyclerView.post(() -> {
							int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
							if(linearLayoutManager.findViewByPosition(lastItemPos) != null){
								if(linearLayoutManager.findViewByPosition(lastItemPos).getBottom() <= ScreenUtils.getScreenHeight()){
									tvCreateCertification.setVisibility(View.VISIBLE);
									line.setVisibility(View.VISIBLE);
								}else{
									tvCreateCertification.setVisibility(View.GONE);
									line.setVisibility(View.GONE);
								}
							}
						});
						if (recyclerView.canScrollVertically(1)){
							tvCreateCertification.setVisibility(View.VISIBLE);
							line.setVisibility(View.VISIBLE);
						}
					}
					this.state = newState;
				}

				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);


					Log.d("RecyclerView" , "dx:"+dx+",dy"+dy);
					//dy>0表示向上滑动(滚动条往下滚动)
					//dy<0表示向下滑动(滚动条往上滚动)

					if(dy>0 && state != 0){
						tvCreateCertification.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
					}else if(!recyclerView.canScrollVertically(1)){
						tvCreateCertification.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
					}else {
						tvCreateCertification.setVisibility(View.VISIBLE);
						line.setVisibility(View.VISIBLE);
					}

				}
			});
		}

		shouldShowCreateBtn();
		return view;
	}

	/**
	 * Posting the check defers it until after layout, so the visible positions are known. A
	 * lastItemPos of -1 means no item is visible, and nothing changes.
	 */
	private void validateRecyclerViewIsMaxHeight() {

		if (rvCertificate == null) return;
		rvCertificate.post(() -> {
			int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
			if(lastItemPos != -1 && rvCertificate.getChildAt(lastItemPos) != null){
				if(type == 0) {
					if(rvCertificate.getChildAt(lastItemPos).getBottom() <= ScreenUtils.getScreenHeight()){
						tvCreateCertification.setVisibility(View.VISIBLE);
						line.setVisibility(View.VISIBLE);
					}else{
						tvCreateCertification.setVisibility(View.GONE);
						line.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * When datas is null or empty, only the empty view is shown; otherwise only the list is shown.
	 */
	private boolean shouldShowEmpty() {
		if(datas == null || datas.size() == 0){
			noDatasRelativeLayout.setVisibility(View.VISIBLE);
			rvCertificate.setVisibility(View.GONE);
            return true;
		}else{
			noDatasRelativeLayout.setVisibility(View.GONE);
			rvCertificate.setVisibility(View.VISIBLE);
            return false;
		}
	}

	/**
	 * Type values other than 0 and 1 leave the controls as the layout defines them.
	 */
	private void shouldShowCreateBtn(){
        if(type == 1){
            tvCreateCertification.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

		if(type == 0){
			tvCreateCertification.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens the creation screen with purpose "create", id -100 and the host's name list. This
	 * requires the host to be a CertifyActivity.
	 */
	@OnClick(R.id.tv_create_certification)
	public void createNewCertification(View v){
		Intent intent = new Intent(this.getActivity(), CreateNewCertificationActivity.class);
		intent.putExtra("purpose", "create");
		intent.putExtra("certificate_name_list", (Serializable) ((CertifyActivity)getActivity()).nameList);
		intent.putExtra("certificate_id", -100L);
		this.getActivity().startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreateView.
		getActivity().unregisterReceiver(dataChangeReceiver);
	}

	@Override
	public void onRefresh() {

		((CertifyActivity)getActivity()).retrieveCertificateList();
	}

	/**
	 * Re-checks whether the last item fits on screen each time the dataset-changed broadcast
	 * arrives.
	 */
	BroadcastReceiver dataChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_DATASET_CHANGED)) {
				validateRecyclerViewIsMaxHeight();
			}
		}
	};

	/**
	 * Senders must broadcast exactly this action string for the receiver to react.
	 */
	public static final String ACTION_DATASET_CHANGED = "com.solsato.rv.ACTION_DATASET_CHANGED";


}
