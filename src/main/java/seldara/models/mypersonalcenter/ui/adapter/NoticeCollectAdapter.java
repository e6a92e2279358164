/*
 * Feeds a ListView with collected notices. updateListData merges each page of a response into one
 * synchronized list, and getView binds each row's title, creation time, HTML-rendered content and
 * round avatar, reusing rows through a ViewHolder kept in the view's tag. The adapter also serves
 * as a Responsive network callback. Only onResponseFailed does anything: a failure whose content
 * is the string "222" logs the user out. getCount stays 0 until the first updateListData call
 * creates the list.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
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
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.NoticeCollectListRespModel;
import seldara.models.mypersonalcenter.network.respmodels.NoticeCollectRespModel;

/**
 * 通知收藏列表adapter
 */
public class NoticeCollectAdapter extends BaseAdapter implements Responsive {
	/**
	 * Null until the first updateListData call. getItem and getView rely on getCount returning 0
	 * before then.
	 */
	private List<NoticeCollectRespModel> mList;
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Holder of the row bound most recently; reassigned on every getView call.
	 */
	private ViewHolder mHolder;
	//头像加载
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_normall) //设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.icon_normall)//设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.icon_normall)  //设置图片加载/解码过程中错误时候显示的图片
			.cacheInMemory(true)//设置下载的图片是否缓存在内存中
			.cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

	/**
	 * The context is kept so onResponseFailed can pass it to LogOutUtil.logOut; the inflater
	 * builds the rows.
	 */
	public NoticeCollectAdapter(Context context){
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	/**
	 * 更新列表的数据，具有翻页式累加的功能
	 * @param reqModel
	 * @param respBody
	 */
	public void updateListData(CoureCollectReqModel reqModel, NoticeCollectListRespModel respBody) {
		// Pages are 1-based, as the offset (pageNo - 1) * num below shows.
		int pageNo = reqModel.getPageNo();
		//当对象为空时，则重新建立
		if (mList == null) {
			// Created lazily, so the first call of any page number starts from an empty list.
			mList = Collections.synchronizedList(new ArrayList<NoticeCollectRespModel>());
		} else {
			//如果是重新调入数据则，清除数据
			if (mList != null && pageNo == 1) {
				// Page 1 means a reload, so earlier rows are dropped before the new page is added.
				mList.clear();
			}
		}
		List<NoticeCollectRespModel> addList = respBody.getList();
		//数据不为空
		int num = 8;// 每页请求8条数据
		// An empty page leaves the list as it is, so an empty page 1 leaves the list cleared.
		if (addList.size() > 0) {
			//如果列表元素小于pageNo*num,更新的时候就做追加到最后一条的处理
			if (mList.size() < pageNo * num) {
				// Example with 8 per page: after page 1 the list holds 8 items; for page 2, 8 <
				// 16, so the new items are appended.
				mList.addAll(addList);
			} else {//否则从该页的起始位置开始重新赋值
				// Example: holding 16 items and requesting page 2 again, 16 < 16 is false, so
				// position is 8 and the items overwrite indices 8 onward in place.
				int position = (pageNo - 1) * num;
				for (int i = 0; i < 0 + addList.size(); i++) {
					mList.set(position + i, addList.get(i));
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is filled only when a row is inflated; a recycled row swaps it for the
		// holder in its tag.
		mHolder = new ViewHolder();
		if (convertView == null) {
			// attachToRoot is false because the ListView adds the row itself.
			convertView = mInflater.inflate(R.layout.notice_collect_item, parent, false);
			mHolder.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
			mHolder.noticeNameTextView = (TextView) convertView.findViewById(R.id.noticeNameTextView);// 通知名称
			mHolder.dateText = (TextView) convertView.findViewById(R.id.dateText);// 通知日期
			mHolder.noticeDetailTextView = (TextView) convertView.findViewById(R.id.noticeDetailTextView);// 通知的具体内容
			mHolder.signImageView = (ImageView) convertView.findViewById(R.id.signImageView);//感叹号图片
			// Storing the holder lets recycled rows skip the findViewById lookups.
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.noticeNameTextView.setText(mList.get(position).getChatTitle());//通知标题
		mHolder.dateText.setText(mList.get(position).getUc_createTime());//通知时间
		// The content is HTML; Html.fromHtml turns its markup into styled text.
		mHolder.noticeDetailTextView.setText(Html.fromHtml(mList.get(position).getContent()));//通知文本
		//加载头像
		ImageLoader.getInstance().displayImage(mList.get(position).getUserImgUrl(), mHolder.img_head, mOptions);
		return convertView;
	}

	/**
	 * 通知收藏列表
	 */
	static class ViewHolder{
		TextView noticeNameTextView;//通知标题
		Button btnDelete;//删除
		TextView dateText;//时间
		TextView noticeDetailTextView;//通知详情内容
		ImageView signImageView;//感叹号的图片
		CircleImageView img_head;
	}
	@Override
	public void onPreExecute(String requestTag, RequestModel reqModel) {
	}
	@Override
	public void onPostExecute(String requestTag, RequestModel reqModel, boolean isCache, boolean isLoadingData) {

	}
	@Override
	public void onResponseSucceed(RequestModel reqModel, ResponseModel respModel, boolean isCache) {

	}
	@Override
	public void onResponseFailed(RequestModel reqModel, AccessResult restult) {
		// Only String content is checked; failures of any other kind are ignored.
		if (restult.getContent() instanceof String) {
			String toLogin = (String) restult.getContent();
			// Only this exact code triggers the logout; all other failure strings are ignored.
			if ("222".equals(toLogin)) {
				LogOutUtil.logOut(mContext);
			}
		}
	}
	@Override
	public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> cls, DBCtrl dbCtrl, DBAccessResult result) {
	}
	@Override
	public void onLocalModifyCacheFailed(Class<? extends ResponseModel> cls, DBCtrl dbCtrl, DBAccessResult result) {
	}
}
