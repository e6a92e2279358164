/*
 * Base class for fragments that send requests through the cached network layer and react to the
 * request lifecycle callbacks. onPreExecute shows a full-screen loading overlay and onPostExecute
 * hides it, through showDialogView and hideDialogView and the loading view that subclasses must
 * assign. Both successful and failed responses are checked for the content code "222", which
 * starts a logout through LogOutUtil. Network failures also broadcast a close-all-dialogs intent
 * and may show a no-network toast. Subclasses control that toast and the spinner through flags
 * they set before sending requests.
 */
package seldara.bases.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.solsato.BaseFramework.commons.CachedNetService.CachedFragment;
import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;
import com.solsato.BaseFramework.libraries.common.model.AccessResult;
import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.common.util.network.NetworkUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.solsato.BaseFramework.libraries.network.NetAccessResult;
import com.handmark.pulltorefresh.library.internal.GifView;
import com.taltaren.R;

import java.io.Serializable;

import seldara.bases.utils.LogOutUtil;
import seldara.bases.utils.ToastManager;
import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * @ClassName: BaseFragment
 * @Description: 封装所有Fragment会用到的方法
 */
public abstract class BaseFragment extends CachedFragment {
	/** 菊花进度条 **/
	protected RelativeLayout loading;
	/** 是否隐藏菊花进度 **/
	private boolean isHideRequestDialog;
	/** 是否显示htmlError的toast提示语 **/
	private boolean isShowErrorNoticeToast;
	/** 是否显示没有网络的toast提示 **/
	private boolean isShowNoNetworkToastMsg = true;

	@Override
	protected void sendRequest(RequestWrapper requestWrapper_,
			ResponseWrapper responseWrapper_) {
		super.sendRequest(requestWrapper_, responseWrapper_);// 调用父类的消息发送方法
	}

	@Override
	public void onResponseSucceed(RequestModel requestModel,  ResponseModel responseModel,
			boolean isCached) {
		// 先判断是否是消息请求，是的话再判断消息标志:222表示需要下线
		if (responseModel instanceof RespMsgContentModel) {
			// A success whose content is exactly "222" logs the user out. Empty or any other
			// content falls through with no action.
			RespMsgContentModel mst = (RespMsgContentModel) responseModel;
			if (!TextUtils.isEmpty(mst.getContent())) {
				if ("222".equals(mst.getContent())) {
					LogOutUtil.logOut(getActivity());
				}
			}
		}
	}

	@Override
	public void onResponseFailed(RequestModel requestModel_, AccessResult result_) {
		// 数据库access失败，可以在这里做相应的处理
		if (result_ instanceof DBAccessResult) {
			DBAccessResult dbAccessResult_ = (DBAccessResult) result_;
			Serializable content_ = dbAccessResult_.getContent();
			if (content_ != null) {
				// Assumes the database failure content is a String. Any other Serializable type
				// throws ClassCastException here.
				String jsonString_ = (String) content_;
				if ((!TextUtils.isEmpty(jsonString_))
						&& ((dbAccessResult_.getStatusCode() == 101))) {
					// Only status code 101 with non-empty content is logged. Failures with other
					// codes are ignored.
					LogUtil.e(getClass().getName(), jsonString_);
				}
			}
		}
		// 网络access失败，可以在这里做相应的处理
		if (result_ instanceof NetAccessResult) {
			// Sent for every network failure before the content is inspected, so open dialogs
			// close even when the content is null.
			getActivity().sendBroadcast(new Intent("com.solsato.education.ACTION_CLOSE_ALL_DIALOG"));
			Serializable content_ = result_.getContent();
			if (content_ != null) {
				if (content_ instanceof String) {
					String jsonString_ = (String) content_;

					if (jsonString_ != null) {
						if ((!TextUtils.isEmpty(jsonString_))) {
							LogUtil.e(getClass().getSimpleName(), jsonString_);
							// Keeps only the text before the first newline, e.g. "222\n<html>..."
							// becomes "222", so the comparison below can match a code that is
							// followed by a page body.
							if ((jsonString_.indexOf("\n") != -1)) {
								int index_ = jsonString_.indexOf("\n");
								String htmlString_ = jsonString_.substring(0,
										index_);
								result_.setContent(htmlString_);
							}
							// Compares the possibly truncated content. The early return skips the
							// no-network toast below, whether or not logOut ran.
							if ("222".equals(result_.getContent())) {
								if (LogOutUtil.dialog != null
										&& LogOutUtil.dialog
												.getOwnerActivity() != null) {
									LogOutUtil.logOut(getActivity());// 弹出下线提示
								}
								return;
							}
							if (isShowErrorNoticeToast) {
								jsonString_.contains("服务器响应数据有误，Json2Model失败！");
							}
						}
					}
				}
			}
			// A false flag suppresses the toast for one failure only. That failure shows nothing
			// and the flag is reset to true, so the next failure can toast again.
			if (isShowNoNetworkToastMsg) {
				String netWorkType_ = NetworkUtil.getNetWorkType(getActivity());
				// An "unknown" network type means there is no connection. Failures on a live
				// connection show no toast.
				if (netWorkType_.equals("unknown")) {
					ToastManager.show(getActivity(), getResources()
							.getString(R.string.request_network_faild));
				}
			} else {
				isShowNoNetworkToastMsg = true;
			}
		}
	}

	@Override
	public void onPreExecute(String actionCode_, RequestModel requestModel_) {
		showDialogView();
	}

	@Override
	public void onPostExecute(String actionCode_, RequestModel requestModel_,
			boolean isCachedPostExecute_, boolean isGetSuccessFromNet_) {
		// Callbacks for cached results leave the overlay in place. Only a non-cached callback
		// hides it.
		if (!isCachedPostExecute_) {
			hideDialogView();
		}
	}

	public void updateMsgNotReadStatus() {
	}

	/**
	 * 设置隐藏菊花
	 */
	public void setHideRequestDialog(boolean isHideRequestDialog) {
		this.isHideRequestDialog = isHideRequestDialog;
	}

	/** 设置是否显示网络差的Toast提示语 **/
	public void setIsShowNoNetworkToastMsg(boolean isShowNoNetworkToastMsg) {
		this.isShowNoNetworkToastMsg = isShowNoNetworkToastMsg;
	}

	/** 是否显示htmlError的toast提示语 **/
	public void setShowErrorNoticeToast(boolean isShowErrorNoticeToast) {
		this.isShowErrorNoticeToast = isShowErrorNoticeToast;
	}

	/**
	 * Set once the view is destroyed, and nothing here clears it. Subclasses can check it before
	 * touching views from callbacks that arrive late.
	 */
	public boolean isBeDestoryed;

	@Override
	public void onDestroyView() {
		isBeDestoryed = true;
		super.onDestroyView();
	}

	@Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> modifyClazz_, DBCtrl dbCtrl_, DBAccessResult dbAccessResult_) {

    }

    /**
     * 修改本地缓存成功
     *
     * @param modifyClazz_    修改本地缓存的数据模型类定义类
     * @param dbCtrl_         the db ctrl_
     * @param dbAccessResult_ the db access result
     */
    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> modifyClazz_, DBCtrl dbCtrl_, DBAccessResult dbAccessResult_) {

    }

	protected void showDialogView() {
		// Hiding first resets clickability and visibility, so repeated calls end in the same shown
		// state.
		hideDialogView();
		if (!isHideRequestDialog) {
			// If no subclass has assigned a loading view, showing and hiding do nothing.
			if (loading != null) {
				GifView gifView = (GifView) loading
						.findViewById(R.id.gv_center_loading);
				gifView.setMovieResource(R.raw.gv_loadanimation);
				// A clickable overlay consumes touches, so the views beneath cannot be tapped
				// while loading.
				loading.setClickable(true);
				loading.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void hideDialogView() {
		// Guarded by the same flag as showDialogView. An overlay shown before
		// setHideRequestDialog(true) stays visible until the flag is cleared.
		if (!isHideRequestDialog) {
			if (loading != null) {
				loading.setClickable(false);
				loading.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
