/*
 * Caches the learning-detail tree with LitePal's DataSupport inside the DBCtrl hooks. onUpdata
 * saves the response's content list, then each stage and its products, then each child product,
 * its course servers and their knowledge items, one save per object, parent before child. Finally
 * it saves a new wrapper around the same content list. onQuery loads all stored
 * LearnDetailListRespModel rows, keeps the last, and wraps it in a new
 * LearnDetailContentListRespModel with code 1, or returns 101 when none exist.
 */
package seldara.models.gostudy.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.network.reqmodels.LearnDetailReqModel;
import seldara.models.gostudy.network.respmodels.LearnDetailChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailContentListRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupRespModel;
import seldara.models.gostudy.network.respmodels.LearnDetailListRespModel;

import org.litepal.crud.DataSupport;

public class LearnDetailDBCtrls extends DBCtrl {
    /**
     * Each of these six fields is reassigned to an item as it is saved, so after onUpdata each
     * holds the last item saved at its level.
     */
    private LearnDetailListRespModel learnDetailListRespModel = new LearnDetailListRespModel();
    private LearnDetailGroupRespModel learnDetailGroupRespModel = new LearnDetailGroupRespModel();
    private LearnDetailChildRespModel larnDetailChildRespModel = new LearnDetailChildRespModel();
    private LearnDetailGroupChildRespModel learnDetailGroupChildRespModel = new LearnDetailGroupChildRespModel();
    private LearnDetailGroupChildInfoRespModel learnDetailGroupChildInfoRespModel = new LearnDetailGroupChildInfoRespModel();
    private LearnDetailGroupChildInfoKnowRespModel learnDetailGroupChildInfoKnowRespModel = new LearnDetailGroupChildInfoKnowRespModel();

    /**
     * 业务独立查询
     */
    @Override
    protected DBAccessResult onQuery(Context context, RequestModel reqModel,
                                     Class<? extends ResponseModel> respModelCls) {
        LearnDetailListRespModel learnDetailAllListRespModel = new LearnDetailListRespModel();
        List<LearnDetailListRespModel> learnDetailListRespModelAll = DataSupport.findAll(LearnDetailListRespModel.class);
        LearnDetailContentListRespModel learnDetailContentListRespModel = new LearnDetailContentListRespModel();
        // 取最后一条缓存记录
        for (int i = 0; i < learnDetailListRespModelAll.size(); i++) {
            // With three rows the loop ends holding index 2. With zero rows it keeps the empty
            // instance created above.
            learnDetailAllListRespModel = learnDetailListRespModelAll.get(i);
        }
        // No cached row gives code 101 with the no-cache message. Otherwise the result is code 1
        // with the LearnDetailContentListRespModel wrapper built just before it.
        if (learnDetailListRespModelAll == null || learnDetailListRespModelAll.size() <= 0) {
            return new DBAccessResult(101, context.getString(R.string.ErrorNotice_No_Cache));
        } else {
            learnDetailContentListRespModel.setContentList(learnDetailAllListRespModel);
            return new DBAccessResult(1, learnDetailContentListRespModel);
        }
    }

    /**
     * 业务独立更新
     */
    @Override
    protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
        DBAccessResult dbAccessResult = null;
        if (reqModel instanceof LearnDetailReqModel) {
            LearnDetailContentListRespModel learnDetailAllListRespModel = new LearnDetailContentListRespModel();
            if (respModel != null) {
                // Any non-null response under a LearnDetailReqModel is assumed to be a
                // LearnDetailContentListRespModel; any other type throws ClassCastException here.
                LearnDetailContentListRespModel learnDetailContentListRespModel = (LearnDetailContentListRespModel) respModel;
                learnDetailListRespModel = learnDetailContentListRespModel.getContentList();
                learnDetailListRespModel.save();
                // Each loop re-reads the getter chain from the response on every pass, and a null
                // list at any level throws NullPointerException partway through, after earlier
                // rows are already saved.
                for (int i = 0; i < learnDetailContentListRespModel.getContentList().getStageList().size(); i++) {
                    learnDetailGroupRespModel = learnDetailContentListRespModel.getContentList().getStageList().get(i);
                    learnDetailGroupRespModel.save();
                    for (int j = 0; j < learnDetailContentListRespModel.getContentList().getStageList().get(i).getProductList().size(); j++) {
                        larnDetailChildRespModel = learnDetailContentListRespModel.getContentList().getStageList().get(i).getProductList().get(j);
                        larnDetailChildRespModel.save();
                    }
                }

                // Second tree, in three levels: child products, then the course servers under each
                // product, then the knowledge items under each server.
                for (int i = 0; i < learnDetailContentListRespModel.getContentList().getChildrenProductList().size(); i++) {
                    learnDetailGroupChildRespModel = learnDetailContentListRespModel.getContentList().getChildrenProductList().get(i);
                    learnDetailGroupChildRespModel.save();
                    for (int j = 0; j < learnDetailContentListRespModel.getContentList().getChildrenProductList().get(i).getCourseServerList().size(); j++) {
                        learnDetailGroupChildInfoRespModel = learnDetailContentListRespModel.getContentList().getChildrenProductList().get(i).getCourseServerList().get(j);
                        learnDetailGroupChildInfoRespModel.save();
                        for (int k = 0; k < learnDetailContentListRespModel.getContentList().getChildrenProductList().get(i).getCourseServerList().get(j).getKnowledgeList().size(); k++) {
                            learnDetailGroupChildInfoKnowRespModel = learnDetailContentListRespModel.getContentList().getChildrenProductList().get(i).getCourseServerList().get(j).getKnowledgeList().get(k);
                            learnDetailGroupChildInfoKnowRespModel.save();
                        }
                    }
                }
                // saveThrows raises an exception on failure instead of returning false. A failure
                // here escapes onUpdata after every nested row has already been written.
                learnDetailAllListRespModel.setContentList(learnDetailContentListRespModel.getContentList());
                learnDetailAllListRespModel.saveThrows();
                // The result wraps the incoming respModel, not the wrapper that was just saved.
                dbAccessResult = new DBAccessResult(1, learnDetailContentListRespModel);
            } else {
                dbAccessResult = new DBAccessResult(101, context.getString(R.string.ErrorNotice_No_NetData));
            }
        }
        return dbAccessResult; // 类型不匹配时返回 null
    }


}
