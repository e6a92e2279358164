/*
 * Declares the two list requests a message screen's presenter must offer, each taking a token, one
 * int argument and a Responsive.
 */
package seldara.models.mypersonalcenter.mvp.presenter.message;

import com.solsato.BaseFramework.controllers.CachedNetService.Responsive;

import seldara.bases.mvp.presenter.BasePresenter;

/**
 * 类名：消息小黄标管理列表P类
 */
public interface MessagePresenter extends BasePresenter {
    void reqMessage(String tokenStr, int isSend, Responsive reqType);
    void reqNotice(String tokenStr, int noticePage, Responsive reqType);
}
