/*
 * Shows a user's collected courses as rows in an Android list and sends add-to-collection and
 * delete-from-collection requests from each row. The caller feeds pages of server results through
 * updateListData, and getView binds each row from the shared item list. Tapping a row's toggle
 * opens that row's action panel and closes any other open one. The adapter is its own network
 * callback, so the add and delete buttons send requests whose results come back to
 * onResponseSucceed or onResponseFailed. A successful delete removes the matching item from the
 * list.
 */
package seldara.models.mypersonalcenter.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import seldara.models.mypersonalcenter.network.reqmodels.AddCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.CoureCollectReqModel;
import seldara.models.mypersonalcenter.network.reqmodels.DelCollectReqModel;
import seldara.models.mypersonalcenter.network.respmodels.AddCollectRespModel;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectInfoRespModel;
import seldara.models.mypersonalcenter.network.respmodels.CoureCollectRespModel;

/**
 * Both the data source and the Responsive receiver for the requests its rows start. mList stays
 * null until the first updateListData call.
 */
public class CoureCollectAdapter extends BaseAdapter implements Responsive {
    private LayoutInflater mInflater;
    private List<CoureCollectInfoRespModel> mList;
    private Context mContext;
    /**
     * Static, so every instance shares one set of options: one placeholder drawable for loading,
     * for an empty URI and for failure, with memory and disk caching, and RGB_565 bitmaps that use
     * two bytes per pixel instead of four.
     */
    private static DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_et_load_nor) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ic_et_load_nor)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_et_load_nor)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    private Animation animation;
    private List<CoureCollectInfoRespModel> dList = new ArrayList<>();
    /**
     * Holds this adapter for the anonymous click listeners, where a bare this would mean the
     * listener rather than the Responsive callback.
     */
    private CoureCollectAdapter coureCollectAdapter;
    private int pos;

    public CoureCollectAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        coureCollectAdapter = this;
    }


    /**
     * Reports zero rows before any data has arrived, so the list can be attached before the first
     * page loads.
     */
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

    /**
     * Merges one page of results into mList, assuming five items per page. The page number from
     * the request decides whether the items are appended or written over an earlier copy of that
     * page.
     */
    public void updateListData(CoureCollectReqModel reqModel, CoureCollectRespModel respModel) {
        int pn = reqModel.getPageNo();
        // Each single call on the wrapped list is synchronized. Page 1 clears the list, so a
        // refresh replaces the data instead of adding to it.
        if (mList == null) {
            mList = Collections.synchronizedList(new ArrayList<CoureCollectInfoRespModel>());
        } else if (mList != null && pn == 1)
            mList.clear();
        // The response must carry a non-null list, because size() is called on it directly. An
        // empty page adds nothing, although page 1 has already cleared the list.
        final List<CoureCollectInfoRespModel> list = respModel.getmList();
        if (list.size() > 0) {
            // Example: for page 3 with 5 items and 10 stored, 10 < 15, so they are appended. With
            // 15 stored, indices 10 to 14 are overwritten instead.
            if (mList.size() < pn * 5)
                mList.addAll(list);
            else {
                // page already loaded: overwrite its items in place
                for (int i = (pn - 1) * 5, j = 0; i < (pn - 1) * 5 + list.size(); j++, i++) {
                    mList.set(i, list.get(j));
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up the child views only for a new row. A recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.coure_collect_item, parent, false);
            holder.coureCollectImg = (ImageView) convertView.findViewById(R.id.coureCollectImg);
            holder.coureTitle = (TextView) convertView.findViewById(R.id.coureTitle);
            holder.coureCreditText = (TextView) convertView.findViewById(R.id.coureCreditText);
            holder.coureHourText = (TextView) convertView.findViewById(R.id.coureHourText);
            holder.coureCollectNum = (TextView) convertView.findViewById(R.id.coureCollectNum);
            holder.addProduct = (RelativeLayout) convertView.findViewById(R.id.addProduct);
            holder.linearLayout2 = (RelativeLayout) convertView.findViewById(R.id.linearLayout2);
            holder.addProducts = (ImageView) convertView.findViewById(R.id.addProducts);
            holder.linearLayout1 = (RelativeLayout) convertView.findViewById(R.id.linearLayout1);
            holder.delProduct = (ImageView) convertView.findViewById(R.id.delProduct);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.coureTitle.setText(mList.get(position).getProductName());
        // A missing credit or class hour is shown as "0" rather than the text "null".
        if (mList.get(position).getCourseCredit() == null) {
            holder.coureCreditText.setText("0");
        } else {
            holder.coureCreditText.setText("" + mList.get(position).getCourseCredit());
        }
        if (mList.get(position).getClassHour() == null) {
            holder.coureHourText.setText("0");
        } else {
            holder.coureHourText.setText("" + mList.get(position).getClassHour());
        }
        if (mList.get(position).getCollectCount() == 0) {
            holder.coureCollectNum.setText("0");
        } else {
            holder.coureCollectNum.setText("" + mList.get(position).getCollectCount());
        }
        // Loads the cover asynchronously into the possibly recycled ImageView. The placeholders
        // from mOptions cover loading, a missing URL and failure.
        ImageLoader.getInstance().displayImage(mList.get(position).getCoverUrl(), holder.coureCollectImg, mOptions);
        // Panel visibility comes from the item's own flag rather than the recycled view, so
        // scrolling never carries an open panel onto a different course.
        if (mList.get(position).isLlIsShow()) {
            holder.linearLayout2.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout2.setVisibility(View.GONE);
        }
        final ViewHolder finalHolder = holder;
        // Toggles this row's action panel. Closing it changes only this row, so no list refresh is
        // needed.
        holder.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalHolder.linearLayout2.getVisibility() == View.VISIBLE) {
                    finalHolder.linearLayout2.setVisibility(View.GONE);
                    mList.get(position).setLlIsShow(false);
                } else {
                    // Clears every item's flag before setting this one, so at most one panel is
                    // open. notifyDataSetChanged then redraws rows still showing an old panel.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setLlIsShow(false);
                    }
                    finalHolder.linearLayout2.setVisibility(View.VISIBLE);
                    mList.get(position).setLlIsShow(true);
                    notifyDataSetChanged();
                }
            }
        });
        // The add and delete listeners are attached only when the panel is visible at bind time.
        // Opening a panel calls notifyDataSetChanged, which runs getView again, and that pass
        // attaches them.
        if (holder.linearLayout2.getVisibility() == View.VISIBLE) {
            holder.addProducts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The endpoint URL is the server base string resource followed by the
                    // add-collection path resource.
                    String getBaseUrl = mContext.getString(R.string.Url_Server);
                    String url = mContext.getString(R.string.MyPersonCenter_AddCollect);
                    String serverUrl = getBaseUrl + url;
                    OptionalRequestParams optionalReqParams = new OptionalRequestParams();
                    // The delete listener below sets the same request options, including the JSON
                    // key "data".
                    optionalReqParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
                    optionalReqParams.setSecurityConfig(SecurityConfig.newInstance(0));
                    optionalReqParams.setKeyOfJsonData("data");
                    optionalReqParams.setTimeoutValues(new int[]{-1, 8000});
                    AddCollectReqModel reqModel = new AddCollectReqModel();
                    // Identifies the course by the item's uc_cid and authenticates with the token
                    // from the stored user info.
                    reqModel.setCid(mList.get(position).getUc_cid());
                    reqModel.setType(1);
                    reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    RequestWrapper reqWrapper = RequestWrapper.newInstance(serverUrl, reqModel, optionalReqParams);

                    ResponseWrapper respWrapper = ResponseWrapper.newInstance(AddCollectRespModel.class, null, null);
                    // Sending is asynchronous. The result arrives later through this adapter's
                    // Responsive methods and carries reqModel, which lets onResponseSucceed tell
                    // an add from a delete.
                    BaseApplication.sendRequest(coureCollectAdapter, reqWrapper, respWrapper);
                    // Hides the panel right away, without waiting for the server's answer.
                    finalHolder.linearLayout2.setVisibility(View.GONE);

                }
            });
            holder.delProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String getBaseUrl = mContext.getString(R.string.Url_Server);
                    String url = mContext.getString(R.string.MyPersonCenter_DelCollect);
                    String serverUrl = getBaseUrl + url;
                    OptionalRequestParams optionalReqParams = new OptionalRequestParams();
                    optionalReqParams.setAccessMode(OptionalRequestParams.ACCESSMODE_FORM_COMPATIBILITY);
                    optionalReqParams.setSecurityConfig(SecurityConfig.newInstance(0));
                    optionalReqParams.setKeyOfJsonData("data");
                    optionalReqParams.setTimeoutValues(new int[]{-1, 8000});
                    DelCollectReqModel reqModel = new DelCollectReqModel();
                    reqModel.setCid(mList.get(position).getUc_cid());
                    reqModel.setType(1);
                    reqModel.setTokenStr(MainApplication.loadUserInfo().getTokenStr());
                    RequestWrapper reqWrapper = RequestWrapper.newInstance(serverUrl, reqModel, optionalReqParams);

                    // The delete response is also parsed as AddCollectRespModel. Only the request
                    // model's type is checked when the result arrives.
                    ResponseWrapper respWrapper = ResponseWrapper.newInstance(AddCollectRespModel.class, null, null);
                    BaseApplication.sendRequest(coureCollectAdapter, reqWrapper, respWrapper);
                    finalHolder.linearLayout2.setVisibility(View.GONE);
                    // Only the row of the latest delete tap; the success callback finds the row to
                    // remove by the course id its request carried.
                    pos = position;
                }
            });
        }
        return convertView;
    }

    /**
     * Empty, like onPostExecute and the two cache callbacks below: they exist only to satisfy
     * Responsive.
     */
    @Override
    public void onPreExecute(String s, RequestModel requestModel) {

    }

    @Override
    public void onPostExecute(String s, RequestModel requestModel, boolean b, boolean b1) {

    }

    @Override
    public void onResponseSucceed(RequestModel requestModel, ResponseModel responseModel, boolean b) {
        // Picks the action by the runtime type of the request that succeeded.
        if (requestModel instanceof AddCollectReqModel) {
            ToastManager.show(mContext, "添加课程成功");
        } else if (requestModel instanceof DelCollectReqModel) {
            ToastManager.show(mContext, "删除收藏课程成功");
            // Removes the row of the course this delete asked for, so two deletes in flight each
            // remove their own row. A successful add leaves the list unchanged.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getUc_cid() == ((DelCollectReqModel) requestModel).getCid()) {
                    mList.remove(i);
                    break;
                }
            }
            // Redraws the list after a delete even when no item matched the id, for example when
            // the list was refreshed while the request was in flight.
            CoureCollectAdapter.this.notifyDataSetChanged();
        }

    }

    @Override
    public void onLocalModifyCacheSucceed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    /**
     * Most failures pass silently. Only String content exactly equal to "222" has an effect: it
     * calls LogOutUtil.logOut with this adapter's context.
     */
    @Override
    public void onResponseFailed(RequestModel requestModel, AccessResult accessResult) {
        if (accessResult.getContent() instanceof String) {
            if ("222".equals((String) (accessResult.getContent())))
                LogOutUtil.logOut(mContext);
        }
    }

    @Override
    public void onLocalModifyCacheFailed(Class<? extends ResponseModel> aClass, DBCtrl dbCtrl, DBAccessResult dbAccessResult) {

    }

    /**
     * Holds one row's child views so getView looks each one up only once per inflated row.
     */
    static class ViewHolder {
        RelativeLayout addProduct;
        RelativeLayout linearLayout2;
        RelativeLayout linearLayout1;
        TextView coureCreditText;
        TextView coureHourText;
        TextView coureTitle;
        TextView coureCollectNum;
        ImageView coureCollectImg;
        ImageView delProduct;
        ImageView addProducts;
    }
}
