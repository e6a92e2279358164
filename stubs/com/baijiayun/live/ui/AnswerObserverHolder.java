/*
 * Stand-in for the live-class SDK's AnswerObserverHolder (com.baijiayun.live.ui, vendor SDK, not
 * served here): gives AnswerStartObserver the screen that shows a started answer.
 */
package com.baijiayun.live.ui;

import com.baijiayun.livecore.models.LPAnswerModel;

public class AnswerObserverHolder {

    public interface Host {
        void answerStart(LPAnswerModel model);
    }

    private final Host activity;

    public AnswerObserverHolder(Host activity) {
        this.activity = activity;
    }

    public Host getActivity() {
        return activity;
    }
}
