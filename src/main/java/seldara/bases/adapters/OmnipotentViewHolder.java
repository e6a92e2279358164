/*
 * Caches one inflated row layout and the child views found in it, so recycled rows skip repeated
 * inflation and findViewById. The holder stores itself as the root view's tag, and get reads it
 * back when a convertView is offered. The chained setters look up children through getView, so
 * calls like setText(a, x).setImageResource(b, y) can be chained.
 */
package seldara.bases.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OmnipotentViewHolder {
    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private View mConvertView;
    /**
     * Row position of the last binding, updated on every get call because a recycled holder moves
     * between rows.
     */
    private int mPosition;

    public OmnipotentViewHolder(Context context, ViewGroup parent, int layoutId,
                                int position) {
        this.mViews = new SparseArray<View>();
        // Inflating with the parent but attachToRoot false gives the root layout params for that
        // parent type without adding it; the list adds the view itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the list hands the view back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * 通过convertView获取通一个-ViewHolder
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return 返回ViewHolder实例对象
     */
    public static OmnipotentViewHolder get(Context context, View convertView,
                                           ViewGroup parent, int layoutId, int position) {
        OmnipotentViewHolder holder;
        if (convertView == null) {
            holder = new OmnipotentViewHolder(context, parent, layoutId, position);
        } else {
            // Assumes every convertView offered here was built by this class with the same layout,
            // so its tag is an OmnipotentViewHolder.
            holder = (OmnipotentViewHolder) convertView.getTag();
        }
        // 调用 setPostion()
        holder.setPostion(position);
        return holder;
    }

    /**
     * 通过控件的id获取对应的控件，如果没有则加入mViews，则从convertView中获取
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id not found stores null, so that lookup repeats on the next call instead of being
        // cached.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The target type is inferred at the call site, so a wrong type fails only where the
        // caller uses the result.
        return (T) view;
    }

    /**
     * 返回整个视图
     *
     * @return
     */
    public View getConvertView() {
        return mConvertView;
    }


    public void setPostion(int postion) {
        this.mPosition = postion;
    }

    public int getPosition() {
        return mPosition;
    }


    /**
     * 设置文字
     */
    public OmnipotentViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * 设置文字
     *
     * @param viewId
     * @param resid
     * @return
     */
    public OmnipotentViewHolder setText(int viewId, int resid) {
        ((TextView) getView(viewId)).setText(resid);
        return this;
    }

    /**
     * 设置文字
     *
     * @param viewId
     * @param text
     * @return
     */
    public OmnipotentViewHolder setText(int viewId, Spanned text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * 设置图片的资源
     *
     * @param viewId
     * @param drawableId
     * @return
     */
    public OmnipotentViewHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param viewId
     * @param drawableId
     * @return
     */
    public OmnipotentViewHolder setBackgroundResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setBackgroundResource(drawableId);
        return this;
    }

    public OmnipotentViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) getView(viewId)).setImageBitmap(bm);
        return this;
    }

    /**
     * @param viewId
     * @param url
     * @param defres
     * @return
     */
    public OmnipotentViewHolder setImageByUrl(int viewId, String url, int defres) {
        ImageView im = (ImageView) getView(viewId);
        //下载图片
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defres)
                .showImageForEmptyUri(defres)
                .showImageOnFail(defres)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The shared Universal Image Loader instance loads asynchronously and must already be
        // initialized when this runs.
        ImageLoader.getInstance().displayImage(url, im, options);
        return this;
    }


}
