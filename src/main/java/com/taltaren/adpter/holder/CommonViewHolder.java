/*
 * Wraps one inflated list-item layout and caches its child views by id so an adapter can reuse
 * item views. The static get either builds a new holder, which inflates the layout and stores
 * itself in the root view's tag, or takes the holder back from a recycled view's tag, building a
 * new one when the cached layout id differs. getView finds each child once and then serves it from
 * the cache, and setText uses it.
 */
package com.taltaren.adpter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder {
    //用于缓存item的View
    private SparseArray<View> mViews = null;
    //记录item的根View
    private View mConvertView = null;
    // 记录layoutId
    private int layoutId;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.layoutId = layoutId;
        //初始化集合
        mViews = new SparseArray<View>();
        // attachToRoot is false, so the root gets layout params from the parent but is not added
        // to it; the adapter returns getConvertView() and the list attaches it.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        //将初始化的ViewHolder赋值给父View的tag
        mConvertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            //ListView没有缓存的View，创建一个ViewHolder
            return new CommonViewHolder(context, parent, layoutId, position);
        } else {
            //ListView有缓存的View，根据父View的tag返回ViewHolder对象
            CommonViewHolder commonViewHolder = (CommonViewHolder) convertView.getTag();
            //如果缓存的ViewHolder的layoutId和当前需要的layoutId不同，说明也需要创建一个新的ViewHolder
            if (commonViewHolder.getLayoutId() != layoutId) {
                //新的ViewHolder
                return new CommonViewHolder(context, parent, layoutId, position);
            } else {
                //ListView缓存的ViewHolder满足需求，直接返回
                return commonViewHolder;
            }
        }

    }

    /**
     * 通过ID获得view对象
     *
     * @param viewId 当前view对象的ID
     * @return T ：当前view的实例对象
     */
    public <T> T getView(int viewId) {
        View view = mViews.get(viewId);//首先从缓存的集合里面获取
        if (view == null) {
            // findViewById runs only on a cache miss, so repeated binds of the same row skip the
            // tree search.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type must match the real view class; a
        // mismatch throws ClassCastException where the result is assigned, as in setText.
        return (T) view;
    }

    /**
     * 获得父控件
     *
     * @return mConvertView : 当前集合项的view控件
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 获得layoutId
     */
    public int getLayoutId() {
        return layoutId;
    }

    // 下面是一些常用控件的扩展方法！
    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setImage(ImageView imageView, int drawableId) {
        imageView.setImageResource(drawableId);
    }
}
