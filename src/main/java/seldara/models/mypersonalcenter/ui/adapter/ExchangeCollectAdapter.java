/*
 * Backs a list of exchange-collect entries, binding each row's user name, creation time, text,
 * pname and a round head image loaded through ImageLoader. updateListData fills the list one page
 * of 8 at a time from list responses. The adapter also acts as a network callback: a failure
 * carrying "222" logs the user out, and a successful delete request shows a toast. The list itself
 * is never changed by a response.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.utils.CircleImageView;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.ExchangeCollectListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.ExchangeCollectRespModel;

/**
 * Implements Responsive so it can be passed as a callback for requests; of those callbacks, only
 * onResponseFailed and onResponseSucceed have a body.
 */
public class ExchangeCollectAdapter extends BaseAdapter implements Responsive{
	private Context mContext;
	private List<ExchangeCollectRespModel> mList;
	private LayoutInflater mInflater;
	/**
	 * Single holder field that is overwritten on each getView call; it is only valid for the row
	 * currently being bound.
	 */
	private ViewHolder mHolder;
	/**
	 * Shared by every instance: one placeholder image is used while loading, for an empty URI and
	 * on failure, with memory and disk caching in RGB_565.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_normall)
			.showImageForEmptyUri(R.drawable.icon_normall)
			.showImageOnFail(R.drawable.icon_normall)
			.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	
	public ExchangeCollectAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Pages are 8 items: page 1 clears the list first, then a page is appended while the list
	 * holds fewer than pageNum × 8 items, or else written over its own slots. For example, page 3
	 * with 16 items held appends, and page 3 with 24 items held overwrites indices 16 onward.
	 */
	public void updateListData(CoureCollectReqModel reqModel,
			ExchangeCollectListRespModel listRespModel) {
		int pageNum = reqModel.getPageNo();
		if (mList == null) {
			// Created lazily on the first update, so getCount returns 0 until data arrives.
			mList = Collections.synchronizedList(new ArrayList<ExchangeCollectRespModel>());
		} else if (mList != null) {
			if (pageNum == 1) {
				mList.clear();
			}
		}
		List<ExchangeCollectRespModel> productList = listRespModel.getList();
		if (productList.size() > 0) {
			if (mList.size() < pageNum * 8) {
				mList.addAll(productList);// 添加数据到列表
			} else {
				int b = 0;
				for (int i = 8 * (pageNum - 1); i < 8 * (pageNum - 1) + productList.size(); i++) {
					mList.set(i, productList.get(b));
					b++;
				}
			}
		}

	}
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}
	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh holder is built on every call, but for a recycled view it is replaced by the
		// holder stored in that view's tag.
		mHolder = new ViewHolder();
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.exchange_collect_item, parent, false);
			// 取得控件对象
			mHolder.img_head=(CircleImageView) convertView.findViewById(R.id.img_head);
			mHolder.noticeNameTextView = (TextView) convertView.findViewById(R.id.noticeNameTextView);
			mHolder.dateText = (TextView) convertView.findViewById(R.id.dateText);
			mHolder.noticeDetailTextView = (TextView) convertView.findViewById(R.id.noticeDetailTextView);
			mHolder.signImageView = (ImageView) convertView.findViewById(R.id.signImageView);
			mHolder.noticeDetailTextViews=(TextView) convertView.findViewById(R.id.noticeDetailTextViews);
			// 设置控件集到convertView
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// 设置资源
		
		mHolder.noticeNameTextView.setText(mList.get(position).getUserName());

		mHolder.dateText.setText(mList.get(position).getUc_createTime());
		mHolder.noticeDetailTextView.setText(mList.get(position).getText());
		mHolder.noticeDetailTextViews.setText(mList.get(position).getPname());

		// The URL is passed as given; ImageLoader shows the placeholder for an empty URI or when
		// loading fails.
		ImageLoader.getInstance().displayImage(mList.get(position).getUrl(), mHolder.img_head, mOptions);
		return convertView;
	}
	static class ViewHolder {
		CircleImageView img_head;
		TextView noticeNameTextView;
		TextView dateText;
		TextView noticeDetailTextView;
		ImageView signImageView;
		Button btnDelete;
		TextView noticeDetailTextViews;
	}
	@Override
	public void onLocalModifyCacheFailed(
			Class<? extends ResponseModel> datatype, DBCtrl dbCtrl,
			DBAccessResult dbResult) {
		
	}
	@Override
	public void onLocalModifyCacheSucceed(
			Class<? extends ResponseModel> dataType, DBCtrl dbCtrl,
			DBAccessResult dbResult) {
		
	}
	@Override
	public void onPostExecute(String threadSign, RequestModel requestModel,
			boolean isCanceled, boolean isChanged) {
		
	}
	@Override
	public void onPreExecute(String threadSign, RequestModel requestModel) {
		
	}
	@Override
	public void onResponseFailed(RequestModel requestModel, AccessResult result) {
		// A failure whose content is the string "222" logs the user out; other failures are
		// ignored.
		if ((result.getContent() instanceof String) && "222".equals(result.getContent())) {
			LogOutUtil.logOut(mContext);
		}
	}
	@Override
	public void onResponseSucceed(RequestModel requestModel,
			ResponseModel result, boolean isCached) {
		// Only a delete request produces feedback, a toast; the adapter's list is not changed
		// here.
		if(requestModel instanceof DelCollectReqModel){
			ToastManager.show(mContext, "取消收藏成功");
		}
		
	}
}
