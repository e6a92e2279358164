/*
 * Base for list fragments that inflate a layout chosen by the subclass, holding a pull-to-refresh
 * list, a loading overlay and a no-network panel with a reload button. onCreateView wires these
 * views and attaches an empty-state view beside the list. It also assigns the loading field that
 * BaseFragment uses for its spinner. Subclasses supply setLayoutId, which must set layoutId before
 * inflation, and repeatRequest, which the reload button calls.
 */
package seldara.bases.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.taltaren.R;

import seldara.bases.views.ListNoDataView;

/**
 * @ClassName: BaseListFragment
 * @Description: 封装所有带ListView的Fragment会用到的方法
 */
public abstract class BaseListFragment extends BaseFragment {
	protected PullToRefreshListView pull_list;
	protected int layoutId;
	protected ListNoDataView noDataView;

	/** 网络不可用时显示的界面 */
	protected RelativeLayout rLytUnKnown;
	private Button btnUnknowReload;

	@Override
	public View onCreateView(LayoutInflater inflater_, ViewGroup container_,
			Bundle savedInstanceState_) {
		setLayoutId();// 设置布局ID
		// If setLayoutId did not assign layoutId, it is still 0 and inflation fails.
		View rootContent = inflater_.inflate(layoutId, container_, false);// 将xml实例化成对象
		pull_list = (PullToRefreshListView) rootContent
				.findViewById(R.id.pull_list);
		noDataView = new ListNoDataView(getActivity());
		FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.CENTER);
		noDataView.setLayoutParams(frameParam);
		
		if(pull_list != null){
			((ViewGroup) pull_list.getParent()).addView(noDataView);
			noDataView.setNoDataViewVisibility(View.GONE);
			pull_list.setEmptyView(noDataView);
		}
		// Views missing from the layout come back null. The null checks here and in BaseFragment
		// then skip them.
		loading = (RelativeLayout)rootContent.findViewById(R.id.loading);// 加载动画
		rLytUnKnown = (RelativeLayout) rootContent.findViewById(R.id.rLyt_unknown);
		btnUnknowReload = (Button) rootContent.findViewById(R.id.btn_unknow_reload);
		if(btnUnknowReload!=null){
			btnUnknowReload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					repeatRequest();
				}
			});
		}
		return rootContent;
	}
	/**
	 * 设置布局id，子类在此为layoutId赋值
	 */
	public abstract void setLayoutId();

	/**
	 * 是否显示没有网络的状态
	 */
	protected void isShowNetWorkUnKnown() {
		if(pull_list != null && rLytUnKnown != null){
			boolean isNetUnknow = NetworkUtil.getNetWorkType(getActivity()).equals("unknown");//判断当前无网络
			boolean hasCache = false;
			ListAdapter adapter = pull_list.getRefreshableView().getAdapter();
			// More than two items counts as cached data. With a count of 2 and no network, the
			// no-network panel replaces the list.
			if(adapter != null && adapter.getCount() > 2){//判断有缓存
				hasCache = true;
			}
			if(isNetUnknow && !hasCache){//没有缓存、没有网络显示无网络
				pull_list.setVisibility(View.GONE);
				rLytUnKnown.setVisibility(View.VISIBLE);
			}else{
				pull_list.setVisibility(View.VISIBLE);
				rLytUnKnown.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Same toggle as isShowNetWorkUnKnown but without the cached-data check, so having no network
	 * always hides the list.
	 */
	protected void isShowNetWorkUnKnownNoCache(){
		if(pull_list != null && rLytUnKnown != null){
			boolean isNetUnknow = NetworkUtil.getNetWorkType(getActivity()).equals("unknown");//判断当前无网络
			if(isNetUnknow){//没有网络显示无网络
				pull_list.setVisibility(View.GONE);
				rLytUnKnown.setVisibility(View.VISIBLE);
			}else{
				pull_list.setVisibility(View.VISIBLE);
				rLytUnKnown.setVisibility(View.GONE);
			}
		}
	}
	
	public abstract void repeatRequest();
	
	
	   /**
     * 没有课程数据页面
     * */
    public void showNoDataView(Context context) {
    	View nodataLayout_ = View.inflate(context,
				R.layout.layout_no_datas, null);
    	// Replaces the empty view set in onCreateView. Unlike the other helpers, this one requires
    	// pull_list to be non-null.
    	pull_list.setEmptyView(nodataLayout_);
    }
    
    /**
     * 修改无数据界面样式
     * */
    protected void changeNoDataView(ListNoDataView noDataView){
    	
    }
    
}
