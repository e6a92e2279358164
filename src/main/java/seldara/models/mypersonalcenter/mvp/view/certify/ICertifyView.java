/*
 * Declares the loading-dialog calls for a certify view, plus a nested SubView for empty-view, data
 * and height checks.
 */
package seldara.models.mypersonalcenter.mvp.view.certify;

public interface ICertifyView {

    void showLoadingDialog();

    void hideLoadingDialog();
    interface SubView{
        //是否应该显示空布局
        boolean sholdShowEmptyView();
        //显示数据
        void showData();
        //验证数据 recyclerView 是否到达最大的高度
        void validateRecyclerViewIsMaxHeight();
    }
}
