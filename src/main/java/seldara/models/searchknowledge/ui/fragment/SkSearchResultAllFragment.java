/*
 * Shows one combined search result list that groups the hits into three sections, typed C, A and
 * Q. onCreate reads the keyword and an optional preloaded result from the arguments. onCreateView
 * builds the list and passes that result to initData. initData either groups the result or, when
 * none was passed, starts a network search with the ALL flag. Successful responses come back
 * through onResponseSucceed, which feeds initData again, so the same grouping path serves both
 * preloaded and fetched data; pull down repeats the search and pull up does nothing.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.StringUtil;
import seldara.models.searchknowledge.network.reqmodels.SkSearchReqModel;
import seldara.models.searchknowledge.network.respmodels.SkResultAllModel;
import seldara.models.searchknowledge.network.respmodels.SkResultRespModel;
import seldara.models.searchknowledge.ui.adapter.SkResultAllAdapter;

public class SkSearchResultAllFragment extends BaseListFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * Keyword sent as the fuzzy name filter in every search this fragment makes.
	 */
	private String key;
	/**
	 * Result handed in by the parent; null means this fragment must fetch its own data.
	 */
	private SkResultRespModel searchData;
	private SkResultAllAdapter adapter;
	private TextView tv_result_count;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//搜索关键字
		key = getArguments().getString("key_word");
		searchData = (SkResultRespModel) getArguments().getSerializable("search_data");
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		initViews(v);
		// Hides the no-data view before any data is known, so an empty screen is not shown while
		// the first load is pending.
		noDataView.setNoDataViewVisibility(View.GONE);
		// Must run after initViews, because initData writes to tv_result_count and adapter, which
		// are created there.
		initData(searchData);
		return v;
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_search_result_all;
	}

	/**
	 * Retries by sending the same ALL search again.
	 */
	@Override
	public void repeatRequest() {
		doSearch();
	}

	private void initViews(View root) {
		tv_result_count = (TextView) root.findViewById(R.id.tv_result_count);
		adapter = new SkResultAllAdapter(getActivity(), R.layout.item_sk_result_all_type);
		pull_list.setAdapter(adapter);
		pull_list.setOnRefreshListener(this);
	}

	/**
	 * Builds one section per non-empty category, in the fixed order C, A, Q. Example: C has 2
	 * items, A is empty and Q is null, so datas holds a single section of type C and the adapter
	 * shows only that section.
	 */
	private void initData(SkResultRespModel resData) {
		if(resData!=null){
			List<SkResultAllModel> datas = new ArrayList<SkResultAllModel>();
			if(resData.getC()!=null && resData.getC().size()>0){
				SkResultAllModel allModel = new SkResultAllModel();
				allModel.setType("C");
				allModel.setDatas(resData.getC());
				datas.add(allModel);
			}
			if(resData.getA()!=null && resData.getA().size()>0){
				SkResultAllModel allModel = new SkResultAllModel();
				allModel.setType("A");
				allModel.setDatas(resData.getA());
				datas.add(allModel);
			}
			if(resData.getQ()!=null && resData.getQ().size()>0){
				SkResultAllModel allModel = new SkResultAllModel();
				allModel.setType("Q");
				allModel.setDatas(resData.getQ());
				datas.add(allModel);
			}
			// The count label uses the server's total record count, not the number of items in the
			// sections, so it can exceed what the list shows.
			tv_result_count.setText("共"+resData.getTotalRecord()+"个搜索结果");
			adapter.replaceDatas(datas);
			// Only when all three categories are null or empty does the no-data view appear.
			if(datas.size() == 0) {
				showNoDataView(getActivity());
			} else {
				noDataView.setNoDataViewVisibility(View.GONE);
			}
		} else {
			// With no data yet, a request is sent; its reply re-enters this method through
			// onResponseSucceed with a non-null model.
			doSearch();
		}
	}
	
	/**
	 * Sends no page number, so the ALL view always shows a single result set with no paging.
	 */
	private void doSearch() {
		String url = StringUtil.getUrlByRes(getActivity(), R.string.URL_SK_SEARCH);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		SkSearchReqModel req = new SkSearchReqModel();
		req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		req.setTypeflag("ALL");
		req.setResourcetypenamemohu(key);
		sendRequest(RequestWrapper.newInstance(url,req,params), ResponseWrapper.newInstance(SkResultRespModel.class, null, null));
	}

	@Override
	public void onResponseSucceed(RequestModel request,
			ResponseModel curModel, boolean isDataFromCache) {
		if(request instanceof SkSearchReqModel) {
			SkResultRespModel resModel = (SkResultRespModel) curModel;
			initData(resModel);
			// Only a network reply ends the pull-to-refresh animation; a reply served from cache
			// leaves it running.
			if(!isDataFromCache)
				pull_list.onRefreshComplete();
			showNoDataView(getActivity());
		}
	}

	@Override
	public void onResponseFailed(RequestModel request, AccessResult failedResult) {
		if(request instanceof SkSearchReqModel) {
			// A DBAccessResult failure leaves the refresh animation running, while any other
			// failure stops it.
			if(!(failedResult instanceof DBAccessResult))
				pull_list.onRefreshComplete();
			showNoDataView(getActivity());
		}
		// The base class handles the failure after the refresh state and no-data view are updated.
		super.onResponseFailed(request, failedResult);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		doSearch();
	}

	/**
	 * Pulling up does nothing here, because this view has no further pages to load.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

}
