package com.solsato.BaseFramework.libraries.common.util.dev;

import android.util.SparseArray;
import android.view.View;

import java.io.Closeable;

/**
 * 开发辅助
 */
public class DevHelper {

	/**
	 * 使用 {@link android.util.SparseArray} 存储 {@link View}, 提升 {@link View} 查找的速度。
	 * <p>
	 * 使用 {@link View#setTag(Object)} 和 {@link View#getTag()} 来保存与读取SparseArray。
	 *
	 * @param view view
	 * @param id   view id
	 * @param <T>  view类型
	 * @return view
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T getViewFromViewHolder(View view, int id) {
		if (view != null) {
			// The view's tag must be empty or already hold this cache; any other tag object makes
			// this cast throw ClassCastException.
			SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
			if (null == viewHolder) {
				// The cache is created on first lookup and stored in the tag, so later calls on
				// the same view reuse it.
				viewHolder = new SparseArray<>();
				view.setTag(viewHolder);
			}
			View childView = viewHolder.get(id);
			if (null == childView) {
				childView = view.findViewById(id);
				viewHolder.put(id, childView);
			}
			return (T) childView;
		}
		return null;
	}

	/**
	 * 关闭流对象
	 *
	 * @param closer 流对象
	 */
	public static void close(Closeable[] closer) {
		if ((null != closer) && (closer.length > 0)) {
			Closeable[] closeables;
			int count = (closeables = closer).length;
			for (int i = 0; i < count; i++) {
				Closeable aCloser = closeables[i];
				if (aCloser != null) {
					try {
						aCloser.close();
					} catch (Exception e) {

					}
				}
			}
		}
	}

	/**
	 * 线程等待
	 *
	 * @param notifier notifier对象
	 */
	public static void waitThread(Object notifier) {
		synchronized (notifier) {
			try {
				// Returns after notifyThread on the same object or on an interrupt, which is
				// swallowed; returning does not prove a notify happened.
				notifier.wait();
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 通知所有线程恢复执行
	 * @param notifier notifier对象
	 */
	public static void notifyThread(Object notifier) {
		synchronized (notifier) {
			try {
				notifier.notifyAll();
			} catch (Exception e) {

			}
		}
	}
}
