/*
 * Backs a list of the user's collected courses, where each row is a horizontal scroll view that
 * can be swiped sideways to show a remove button. A touch listener on each row keeps the row
 * touched last, closes that row when a different one is touched, and on release snaps the current
 * row open or closed. Tapping remove sends a delete request with this adapter as the callback, and
 * onResponseSucceed then drops the matching course and refreshes the list. Tapping the info area
 * opens the course details screen. The adapter casts its context to CollectActivity, so it must be
 * created from that activity.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsato.BaseFramework.controllers.BaseApplication;
import com.solsato.BaseFramework.controllers.CachedNetService.OptionalRequestParams;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.security.SecurityConfig;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltaren.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import seldara.bases.MainApplication;
import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;
import seldara.models.choosecourse.ui.activity.CourseDetailsPageAty;
import seldara.models.mypersonalcenter.network.reqmodels.AddCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.AddCollectRespModel;
import seldara.models.mypersonalcenter.network.respmodels.CollectedSingleProductRespModel;
import seldara.models.mypersonalcenter.network.respmodels.ProductCollectListRespModel;
import seldara.models.mypersonalcenter.ui.activity.CollectActivity;

/**
 * Acts as both the list adapter and the network callback, so the delete requests sent from rows
 * report back to the same object that owns the list.
 */
public class CoureCollectAdapterNew extends BaseAdapter implements Responsive{
	private Context mContext;
	private List<CollectedSingleProductRespModel> mList;
	private LayoutInflater mInflater;
	/**
	 * Shared by every instance: the same placeholder image is shown while loading, for an empty
	 * URI and on failure, and images are cached in memory and on disk in RGB_565.
	 */
	private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_et_load_nor)
		.showImageForEmptyUri(R.drawable.ic_et_load_nor)
		.showImageOnFail(R.drawable.ic_et_load_nor)
		.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	/**
	 * Holds this adapter so the anonymous click listeners can pass it to sendRequest as the
	 * response callback.
	 */
	private CoureCollectAdapterNew coureCollectAdapter;
	private int pos;
    //屏幕的高和宽
    private int screenWidth;
    private int screenHeight;

    /**
     * Empty list of collected items that no method in this class reads or writes.
     */
    private List<CollectedSingleProductRespModel> dList = new ArrayList<CollectedSingleProductRespModel>();
    //扩展滚动的距离
    private int mExtraScrollWidth = 0;

    //刚刚选择的View
    private View mLastSelectedView = null;
    
    /**
     * Set to false on touch down and move and back to true on touch up; both click handlers return
     * early while it is false, so a swipe does not also count as a tap.
     */
    private boolean isClickable = true;
    
    private Animation animation;

	public CoureCollectAdapterNew(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		coureCollectAdapter = this;
		
		initScreenSize(context);
		initExtraScrollWidth(context);
	}
	
	/**
     * 初始化屏幕信息
     *
     * @param context
     */
    private void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }
    /**
     * 初始化扩展滚轴的距离，这里使用 11dp
     *
     * @param context
     */
    private void initExtraScrollWidth(Context context) {
    	// Converts 11dp to pixels with the display density, for example 11 × 3.0 = 33px on a
    	// density-3 screen.
    	mExtraScrollWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, context.getResources().getDisplayMetrics());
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
	public View getView(final int realPosition, View convertView, ViewGroup parent) {
		try {

			ViewHolder holder;
			// Views are inflated and looked up once per new row and cached in a ViewHolder tag, so
			// recycled rows skip findViewById.
			if (convertView == null) {
	
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.coure_collect_item_new, parent, false);
	
				holder.coureCollectImg = (ImageView) convertView.findViewById(R.id.coureCollectImg);
				holder.coureTitle = (TextView) convertView.findViewById(R.id.coureTitle);
				holder.innerOrOutter = (TextView) convertView.findViewById(R.id.innerOrOutter);
				holder.coureCreditText = (TextView) convertView.findViewById(R.id.coureCreditText);
				holder.coureHourText = (TextView) convertView.findViewById(R.id.coureHourText);
				holder.coureCollectNum = (TextView) convertView.findViewById(R.id.coureCollectNum);
				holder.removeCollection = (TextView) convertView.findViewById(R.id.removeCollection);
				holder.layoutRootContainer = (HorizontalScrollView) convertView.findViewById(R.id.layoutRootContainer);
				holder.infoContainerLinearLayout = (RelativeLayout) convertView.findViewById(R.id.infoContainerLinearLayout);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.infoContainerLinearLayout.getLayoutParams();
				// Sizes the info area to the screen width minus the extra scroll width, for
				// example 1080 − 33 = 1047px, so the rest of the row's scrollable content sits
				// past it.
				params.width = screenWidth - mExtraScrollWidth;
				holder.infoContainerLinearLayout.setLayoutParams(params);
	        
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// The listener is set on every bind, not only on inflation, so a recycled view always
			// carries a listener for its current row.
			convertView.setOnTouchListener(new View.OnTouchListener() {
	
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (view == null) {
						return false;
					}
					final int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						isClickable = false;
						if (mLastSelectedView != null) {
							ViewHolder lastViewHolder = (ViewHolder) mLastSelectedView.getTag();
							ViewHolder viewHolder = (ViewHolder) view.getTag();
	
							// 这里是通过对比 item position 来判断是否为同一个 item
							if (lastViewHolder.dataPos != viewHolder.dataPos) {
								lastViewHolder.layoutRootContainer.smoothScrollTo(0, 0);
							}
						}
						mLastSelectedView = view;
						break;
					
					case MotionEvent.ACTION_MOVE:
						isClickable = false;
						if (mLastSelectedView != null) {
							ViewHolder lastViewHolder = (ViewHolder) mLastSelectedView.getTag();
							ViewHolder viewHolder = (ViewHolder) view.getTag();
	
							// 这里是通过对比 item position 来判断是否为同一个 item
							if (lastViewHolder.dataPos != viewHolder.dataPos) {
								lastViewHolder.layoutRootContainer.smoothScrollTo(0, 0);
							}
						}
						mLastSelectedView = view;
						break;
	
					case MotionEvent.ACTION_UP:
						isClickable = true;
						ViewHolder viewHolder = (ViewHolder) view.getTag();
						int scrollWidth = viewHolder.removeCollection.getWidth();
						int scrollX = viewHolder.layoutRootContainer.getScrollX();
						// Snaps by half the remove button's width: with a 200px button, scrollX 90
						// closes the row to 0, and scrollX 120 opens it fully to 200.
						if (scrollX < scrollWidth / 2) {
							viewHolder.layoutRootContainer.smoothScrollTo(0, 0);
						} else {
							viewHolder.layoutRootContainer.smoothScrollTo(scrollWidth, 0);
						}
						// Returning true consumes the up event after the snap has been started.
						return true;
					}
					return false;
				}
			});
			
			// Records which list position this view now shows, for the row comparison in the touch
			// listener.
			holder.dataPos = realPosition;
	
			holder.coureTitle.setText(mList.get(realPosition).getProductName());
			if (mList.get(realPosition) != null) {
				holder.innerOrOutter.setText(mList.get(realPosition).getFrontShowName());
			}
			// 学分
			if (mList.get(realPosition) != null) {
				holder.coureCreditText.setText(mList.get(realPosition).getCredit() + "学分");
			}
			else{
				holder.coureCreditText.setText("0学分");
			}
			// 课时
			if (mList.get(realPosition) != null) {
				holder.coureHourText.setText(mList.get(realPosition).getClassHour() + "课时");
			}
			else{
				holder.coureHourText.setText("0课时");
			}
			// 收藏数
			if (mList.get(realPosition) != null) {
				// Counts below 1 are shown as "1": a count of 0 shows "1" and a count of 7 shows
				// "7".
				holder.coureCollectNum.setText(mList.get(realPosition).getCollectCount() >= 1 ? String
					.valueOf(mList.get(realPosition).getCollectCount()) : "1");
			}
			else{
				holder.coureCollectNum.setText("1");
			}
	
			ImageLoader.getInstance().displayImage(mList.get(realPosition).getCoverPath(), holder.coureCollectImg, mOptions);
			
			final ViewHolder clickHolder = holder;
			holder.removeCollection.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					if (!isClickable) {
						return;
					}


					// 网络请求，删除服务器收藏
					String url = mContext.getString(R.string.Url_Server)
						+ mContext.getString(R.string.CourseCollect_RemoveCollect);
					OptionalRequestParams params = new OptionalRequestParams();
					params.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
					params.setSecurityConfig(SecurityConfig.newInstance(0));
					params.setKeyOfJsonData("data");
					params.setTimeoutValues(new int[] { -1, 8000 });
					
					DelCollectReqModel delCollectReqModel = new DelCollectReqModel();
					// The product id goes into the request as cid; onResponseSucceed later matches
					// rows against this value, so the row to remove is found by id and not by
					// position.
					delCollectReqModel.setCid(mList.get(realPosition).getProductId());
					delCollectReqModel.setType(1);
					delCollectReqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
	
					RequestWrapper request = RequestWrapper.newInstance(url, delCollectReqModel, params);
					ResponseWrapper rspWrp = ResponseWrapper.newInstance(AddCollectRespModel.class, null, null);
					BaseApplication.sendRequest(coureCollectAdapter, request, rspWrp);
					
					// The row is removed and the toast is shown in onResponseSucceed once the
					// server confirms the removal.
					pos=realPosition;
					
		            // Only the swipe is closed here; the row stays in the list until the server
		            // confirms the delete.
		            clickHolder.layoutRootContainer.scrollTo(0, 0);
				}
			});

			holder.infoContainerLinearLayout.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View v) {
					try{
						if (!isClickable) {
							return;
						}
						// Copies the fields the details screen needs into a RespCourseModel, with
						// collect set to true because every item in this list is already
						// collected.
						CollectedSingleProductRespModel dCollectItem = (CollectedSingleProductRespModel) getItem(realPosition);
						RespCourseModel coureDetailInfos = new RespCourseModel();
						coureDetailInfos.setAllowAudition(dCollectItem.isAllowAudition());
						coureDetailInfos.setCoverUrl(dCollectItem.getCoverPath());
						coureDetailInfos.setProductId((int) dCollectItem.getProductId());
						coureDetailInfos.setLearn(dCollectItem.isLearn());
						coureDetailInfos.setCollect(true);
						coureDetailInfos.setSysCode(dCollectItem.getSysCode());
						coureDetailInfos.setProductName(dCollectItem.getProductName());
						
						Intent intent = new Intent(mContext, CourseDetailsPageAty.class);
						Bundle bundle = new Bundle();
						// The model is stored under the key held in R.string.data, and "fromAty"
						// is put in both the bundle and the intent extras.
						bundle.putSerializable(mContext.getResources().getString(R.string.data), coureDetailInfos);
						bundle.putString("fromAty", "CollectActivity");
						intent.putExtra("fromAty", "CollectActivity");
						intent.putExtras(bundle);
						mContext.startActivity(intent);
						((CollectActivity) mContext)
							.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
					 }
					 catch(Exception e){
						 // Any exception while building or launching the details screen, including
						 // the CollectActivity cast, is caught and reported with a toast.
						 ToastManager.show(mContext, "打开课程失败");
					 }	
				}
			});

		// Resets a recycled row to closed so a view reused from a swiped-open row does not appear
		// open at its new position.
		holder.layoutRootContainer.scrollTo(0, 0);
		}catch(Exception e){
		}
	
		// Exceptions during binding are swallowed by the surrounding catch, so the view is
		// returned even if only part of it was bound.
		return convertView;
	}

	static class ViewHolder {
		int dataPos;

		ImageView coureCollectImg;
		TextView coureTitle;
		TextView innerOrOutter;
		TextView coureCreditText;
		TextView coureHourText;
		TextView coureCollectNum;
		RelativeLayout infoContainerLinearLayout;
		TextView removeCollection;
		ImageView delProduct;
		ImageView addProducts;
		TextView addCourse;
		HorizontalScrollView layoutRootContainer;
	}

	/**
	 * Pages are 5 items: page 1 clears the list first, then a page is appended while the list
	 * holds fewer than pageNum × 5 items, or else written over its own slots. For example, page 2
	 * with 5 items held appends, and page 2 with 10 items held overwrites indices 5 to 9. An empty
	 * product list leaves the list unchanged apart from the clear on page 1.
	 */
	public void updateListData(CoureCollectReqModel coureCollectReqModel, ProductCollectListRespModel respModel) {
		int pageNum = coureCollectReqModel.getPageNo();
		if (mList == null) {
			// Created lazily on the first update, so getCount returns 0 and nothing is bound
			// before then.
			mList = Collections.synchronizedList(new ArrayList<CollectedSingleProductRespModel>());
		} else if (mList != null) {
			if (pageNum == 1) {
				mList.clear();
			}
		}
		List<CollectedSingleProductRespModel> productList = respModel.getProductList();
		if (productList.size() > 0) {
			if (mList.size() < pageNum * 5) {
				mList.addAll(productList);// 添加数据到列表
			} else {
				int b = 0;
				for (int i = 5 * (pageNum - 1); i < 5 * (pageNum - 1) + productList.size(); i++) {
					mList.set(i, productList.get(b));
					b++;
				}
			}
		}

	}

	@Override
	public void onLocalModifyCacheFailed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
		
	}

	@Override
	public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> arg0, DBCtrl arg1, DBAccessResult arg2) {
		
	}

	@Override
	public void onPostExecute(String arg0, RequestModel arg1, boolean arg2, boolean arg3) {
		
	}

	@Override
	public void onPreExecute(String arg0, RequestModel arg1) {
		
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
	public void onResponseSucceed(RequestModel requestModel, ResponseModel result, boolean isSuccess) {
		// Adding a course shows a toast here. A confirmed removal drops the row from the list.
		if (requestModel instanceof AddCollectReqModel) {
      		ToastManager.show(mContext, "添加课程成功");
      	}else if(requestModel instanceof DelCollectReqModel){
      		// Removes only the first row whose product id equals the request's cid, then refreshes
      		// the list and tells the hosting CollectActivity to lower its count. If no row
      		// matches, nothing changes and no toast is shown.
      		for (int i = 0; mList != null && i < mList.size(); i++) {
      			if (mList.get(i).getProductId() == ((DelCollectReqModel) requestModel).getCid()) {
      				mList.remove(i);
      				ToastManager.show(mContext, "删除收藏课程成功");
      				notifyDataSetChanged();
      				((CollectActivity)mContext).reduceCollectNum();
      				break;
      			}
      		}
      	}
		
	}
}
