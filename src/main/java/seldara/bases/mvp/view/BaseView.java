/*
 * Screen contract a presenter drives: show and hide pairs for the loading, network-error and empty
 * states, plus MsgView for delivering fetched message status.
 */
package seldara.bases.mvp.view;

import com.solsato.BaseFramework.libraries.common.model.AccessResult;

import seldara.models.gostudy.network.respmodels.MessageRespModel;

/**
 * MsgView is nested but independent; implementing BaseView does not require it.
 */
public interface BaseView {
    /**
     * 显示加载框
     */
    void showLoadingDialog();

    /**
     * 隐藏加载框
     */
    void hideLoadingDialog();

    /**
     * 显示网络错误提示
     */
    void showNetworkError(AccessResult result);

    /**
     * 隐藏网络错误提示
     */
    void hideNetworkError();

    /**
     * 显示空白
     */
    void showEmptyView();

    /**
     * 隐藏空白
     */
    void hideEmptyView();

    /**
     * 消息view
     */
    interface MsgView {
        /**
         * @param model 消息状态标识
         */
        void showMsgStatus(MessageRespModel model);
    }
}
