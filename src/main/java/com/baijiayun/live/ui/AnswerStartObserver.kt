/*
 * Passes each non-null answer model it observes to the holder's activity to start answering; null
 * emissions are dropped.
 */
package com.baijiayun.live.ui

import androidx.lifecycle.Observer

import com.baijiayun.livecore.models.LPAnswerModel

internal class AnswerStartObserver<T>(private val holder: AnswerObserverHolder) : Observer<LPAnswerModel> {
    override fun onChanged(t: LPAnswerModel?) {
        t?.let {
            holder.activity.answerStart(t)
        }
    }
}
