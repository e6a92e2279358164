/*
 * Lists the search results of a single category, C, A or Q, with paging. onCreate reads the type,
 * keyword and optional preloaded result. initData styles the header for the type and either shows
 * the preloaded items or requests page mPage. Pull down resets to page 1 and replaces the list;
 * pull up moves to the next page and appends. isRefresh tells onResponseSucceed which of the two
 * to do. Tapping an item builds a detail URL from the user token, the type and the item id, then
 * opens it in SkCommonWebActivity.
 */
package seldara.models.searchknowledge.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.taltaren.R;

import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.fragments.BaseListFragment;
import seldara.bases.utils.StringUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.searchknowledge.network.reqmodels.SKWebListDetailReq;
import seldara.models.searchknowledge.network.reqmodels.SkSearchReqModel;
import seldara.models.searchknowledge.network.respmodels.SkResultDetailRespModel;
import seldara.models.searchknowledge.network.respmodels.SkResultRespModel;
import seldara.models.searchknowledge.ui.activity.SkCommonWebActivity;
import seldara.models.searchknowledge.ui.adapter.SkResultListAdapter;

public class SkSearchResultTypeFragment extends BaseListFragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private String type;
	private String key;
	private ImageView iv_icon;
	private TextView tv_sk_type;
	private TextView tv_result_count;
	private SkResultListAdapter adapter;
	
	private SkResultRespModel searchData;
	
	/**
	 * True means the next response replaces the list; false means it is appended as a further
	 * page.
	 */
	private boolean isRefresh = true;
	/**
	 * One-based page sent with each search. It is advanced before a load-more request and rolled
	 * back if that request fails on the network.
	 */
	private int mPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//搜索类型
		type = getArguments().getString("countByType");
		//搜索关键字
		key = getArguments().getString("key_word");
		searchData = (SkResultRespModel) getArguments().getSerializable("search_data");
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		initViews(v);
		noDataView.setVisibility(View.GONE);
		initData();
		return v;
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_search_result_type;
	}

	@Override
	public void repeatRequest() {
		doSearch();
	}

	private void initViews(View root) {
		iv_icon = (ImageView) root.findViewById(R.id.iv_icon);
		tv_sk_type = (TextView) root.findViewById(R.id.tv_sk_type);
		tv_result_count = (TextView) root.findViewById(R.id.tv_result_count);
		pull_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one so that list position 1 maps to adapter item 0.
				SkResultDetailRespModel object = (SkResultDetailRespModel) adapter.getItem(position-1);
								
				// Each branch builds the same kind of URL: the detail base URL plus "?data=",
				// followed by the JSON of a request model holding the token, type flag and item
				// id, passed through StringUtil.getPostUrl.
				if(type.equals("C")) {
					String curToken = MainApplication.loadUserInfo().getTokenStr();
					String curUrl = StringUtil.getUrlByRes(getActivity(),
							R.string.URL_SK_ZYCT_DETAIL)
							+ "?data=";
					SKWebListDetailReq mReqModel = new SKWebListDetailReq();
					
					mReqModel.setTokenStr(curToken);
					mReqModel.setTypeflag("C");
					mReqModel.setResourcetypeid(object.getResourcetypeid());                      
					
					String reqJson = ModelParser.toJson(mReqModel); 
					curUrl = curUrl + StringUtil.getPostUrl(reqJson);
					SkCommonWebActivity.startMe(getActivity(), curUrl, "entryDetails.do","","专业词条");
				} else if(type.equals("A")) {
					String curToken = MainApplication.loadUserInfo().getTokenStr();
					String curUrl = StringUtil.getUrlByRes(getActivity(),
							R.string.URL_SK_ALFX_DETAIL)
							+ "?data=";
					SKWebListDetailReq mReqModel = new SKWebListDetailReq();
					
					mReqModel.setTokenStr(curToken);
					mReqModel.setTypeflag("A");
					mReqModel.setResourcetypeid(object.getResourcetypeid());                      
					
					String reqJson = ModelParser.toJson(mReqModel); 
					curUrl = curUrl + StringUtil.getPostUrl(reqJson);
					SkCommonWebActivity.startMe(getActivity(), curUrl, "caseDetails.do","","案例分析");
				} else if(type.equals("Q")) {
					String curToken = MainApplication.loadUserInfo().getTokenStr();
					String curUrl = StringUtil.getUrlByRes(getActivity(),
							R.string.URL_SK_QA_DETAIL)
							+ "?data=";
					SKWebListDetailReq mReqModel = new SKWebListDetailReq();
					
					mReqModel.setTokenStr(curToken);
					mReqModel.setTypeflag("Q");
					mReqModel.setResourcetypeid(object.getResourcetypeid());                      
					
					String reqJson = ModelParser.toJson(mReqModel); 
					curUrl = curUrl + StringUtil.getPostUrl(reqJson);
					SkCommonWebActivity.startMe(getActivity(), curUrl, "qADetails.do","","Q&A");
				}
				
				
				
			}
		});
		pull_list.setOnRefreshListener(this);
	}

	private void initData() {
		// Sets the header icon, label and colour for the category; any other type keeps the
		// layout's defaults.
		if(type.equals("C")) {
			iv_icon.setImageResource(R.drawable.ic_sk_item_zyct);
			tv_sk_type.setText(R.string.sk_str_zyct);
			tv_sk_type.setTextColor(getActivity().getResources().getColor(R.color.sk_50bbf1));
		}	else if(type.equals("A")) {
			iv_icon.setImageResource(R.drawable.ic_sk_item_alfx);
			tv_sk_type.setText(R.string.sk_str_alfx);
			tv_sk_type.setTextColor(getActivity().getResources().getColor(R.color.sk_f9a84f));
		} else if(type.equals("Q")) {
			iv_icon.setImageResource(R.drawable.ic_sk_item_qa);
			tv_sk_type.setText(R.string.sk_str_qa);
			tv_sk_type.setTextColor(getActivity().getResources().getColor(R.color.sk_d55dc9));
		}
		// Created here rather than in initViews because the adapter needs the type. It is set on
		// the inner ListView obtained through getRefreshableView.
		adapter = new SkResultListAdapter(getActivity(), R.layout.item_sk_result_content_item, type);
		pull_list.getRefreshableView().setAdapter(adapter);
		
		//是否是 关键字搜索
		if(searchData!=null){
			List<SkResultDetailRespModel> datas = null;
			if(type.equals("C")) {
				datas = searchData.getC();
				tv_result_count.setText("共"+searchData.getcTotalRecord()+"个搜索结果");
			}	else if(type.equals("A")) {
				datas = searchData.getA();
				tv_result_count.setText("共"+searchData.getaTotalRecord()+"个搜索结果");
			} else if(type.equals("Q")) {
				datas = searchData.getQ();
				tv_result_count.setText("共"+searchData.getqTotalRecord()+"个搜索结果");
			}
			if(datas!=null && datas.size()>0){
				adapter.replaceDatas(datas);
				noDataView.setVisibility(View.GONE);
			}else{
				// A null or empty category shows the no-data view instead of the list.
				showNoDataView(getActivity());
			}
		}else{
			doSearch();
		}
		
	}
	
	private void doSearch() {
		String url = StringUtil.getUrlByRes(getActivity(), R.string.URL_SK_SEARCH);
		OptionalRequestParams params = new OptionalRequestParams();
		params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_STANDARD);
		params.setKeyOfJsonData("data");
		SkSearchReqModel req = new SkSearchReqModel();
		req.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
		req.setTypeflag(type);
		req.setResourcetypenamemohu(key);
		// Carries the current page, so a load-more request asks for the page set by
		// onPullUpToRefresh.
		req.setPageNo(mPage);
		sendRequest(RequestWrapper.newInstance(url,req,params), ResponseWrapper.newInstance(SkResultRespModel.class, null, null));
	}

	@Override
	public void onResponseSucceed(RequestModel request,
			ResponseModel curModel, boolean isDataFromCache) {
		if(request instanceof SkSearchReqModel) {
			SkResultRespModel resModel = (SkResultRespModel) curModel;
			List<SkResultDetailRespModel> datas = null;
			if(type.equals("C")) {
				datas = resModel.getC();
				tv_result_count.setText("共"+resModel.getcTotalRecord()+"个搜索结果");
			}	else if(type.equals("A")) {
				datas = resModel.getA();
				tv_result_count.setText("共"+resModel.getaTotalRecord()+"个搜索结果");
			} else if(type.equals("Q")) {
				datas = resModel.getQ();
				tv_result_count.setText("共"+resModel.getqTotalRecord()+"个搜索结果");
			}
			// On a refresh, an empty or null page leaves the previously shown items in place,
			// because replaceDatas runs only when items arrived.
			if(isRefresh) {
				if (datas!=null) {
					if (datas.size() > 0) {
						adapter.replaceDatas(datas);
					}
				}				
			} else {
				if(datas!=null && datas.size() > 0) {
					adapter.addDatas(datas);
				} else {
					// On load-more, an empty page adds nothing and shows a toast instead.
					ToastManager.show(getActivity(), "没有更多数据");
				}
			}
			// Only a network reply ends the pull-to-refresh animation.
			if(!isDataFromCache)
				pull_list.onRefreshComplete();
			showNoDataView(getActivity());
		}
	}

	@Override
	public void onResponseFailed(RequestModel request, AccessResult failedResult) {
		if(request instanceof SkSearchReqModel) {
			// On a network failure during load-more, the page is rolled back. For example, if page
			// 3 fails, mPage returns to 2, so the next pull up asks for page 3 again; a
			// DBAccessResult failure leaves both mPage and the animation unchanged.
			if(!(failedResult instanceof DBAccessResult)) {
				pull_list.onRefreshComplete();
				if(!isRefresh)
					mPage--;
			}
			showNoDataView(getActivity());
		}
		super.onResponseFailed(request, failedResult);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets paging so that the reply replaces the whole list, starting from page 1.
		isRefresh = true;
		mPage = 1;
		doSearch();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Advances the page before sending, so the request asks for the next page and its reply is
		// appended.
		isRefresh = false;
		mPage++;
		doSearch();
	}

}
