/*
 * Shows each non-null observed string through the holder's activity; null values are skipped.
 */
package com.baijiayun.live.ui

import androidx.lifecycle.Observer

internal class ToastMessageObserver<T>(private val holder: ToastObserverHolder) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            holder.activity.showMessage(t)
        }
    }
}
