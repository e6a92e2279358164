/*
 * Declares what a message screen must do for its presenter: show a message or notice bean, toggle
 * the empty view, and toggle the loading dialog.
 */
package seldara.models.mypersonalcenter.mvp.view.information;

import seldara.models.mypersonalcenter.network.respmodels.LoadMyNoticeRespBean;
import seldara.models.mypersonalcenter.network.respmodels.MsgUserListRespBean;

/**
 * 类名：消息小黄标管理列表V类
 */
public interface IMessageView {
    void showMessage(MsgUserListRespBean bean);
    void showNotice(LoadMyNoticeRespBean bean);
    void showEmptyView();
    void hideEmptyView();
    void showLoadingDialog();
    void hideLoadingDialog();
}
