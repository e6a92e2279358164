/*
 * Favourite-courses reply made of a count and the list of courses; the count is taken as sent and
 * is not derived from the list's size.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 收藏的课程列表
 */
public class ProductCollectListRespModel extends ResponseModel {
    private int count;
    private List<CollectedSingleProductRespModel> productList;

    public int getCount() {
        return count;
    }

    public List<CollectedSingleProductRespModel> getProductList() {
        return productList;
    }
}
