/*
 * Callbacks an online exam screen provides so other code can show or hide loading, go back, send a
 * cached network request and start the exam countdown.
 */
package seldara.models.gostudy.ui.views.onlineexamv2;

import com.solsato.BaseFramework.controllers.CachedNetService.RequestWrapper;
import com.solsato.BaseFramework.controllers.CachedNetService.ResponseWrapper;

public interface OnLineExanAtyView {
    //显示、隐藏加载提示框
    void onShowLoadingView();
    void onDismissLoadingView();

    //返回上一级
    void onGobackToPrevActivity();
    
    void onSendRequest(RequestWrapper req, ResponseWrapper res);

    //初始化时间倒计时
    void onInitExamTimeDowncount(int leftSecond);
}
