/*
 * Caches the course task list through LitePal's DataSupport inside the DBCtrl hooks. onUpdata
 * saves each task of a network LearnListRespModel as its own row, plus a separate row that holds
 * only the task total. onQuery reads back every stored LearnInfoRespModel row into a new
 * LearnListRespModel. Result code 1 carries the model and 101 carries an error message string.
 */
package seldara.models.gostudy.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.gostudy.network.reqmodels.GoStudyReqModel;
import seldara.models.gostudy.network.respmodels.LearnInfoRespModel;
import seldara.models.gostudy.network.respmodels.LearnListRespModel;

import org.litepal.crud.DataSupport;

public class CourseListDBCtrls extends DBCtrl {
    /**
     * Reassigned to each task as it is saved, so after onUpdata it refers to the last task
     * written; with an empty task list it keeps this initial instance.
     */
    private LearnInfoRespModel learnInfoRespModel = new LearnInfoRespModel();

    /**
     * 业务独立查询
     */
    @Override
    protected DBAccessResult onQuery(Context context, RequestModel reqModel,
                                     Class<? extends ResponseModel> respModelCls) {
        // findAll takes no filter, so reqModel and respModelCls are not consulted and every stored
        // task row comes back.
        List<LearnInfoRespModel> LearnInfoRespModelAll = DataSupport.findAll(LearnInfoRespModel.class);

        LearnListRespModel learnListRespModel = new LearnListRespModel();
        if (LearnInfoRespModelAll == null || LearnInfoRespModelAll.size() <= 0) {
            return new DBAccessResult(101, context.getString(R.string.ErrorNotice_No_Cache));
        } else {
            learnListRespModel.setTaskList(LearnInfoRespModelAll);
            return new DBAccessResult(1, learnListRespModel);
        }
    }

    /**
     * 业务独立更新
     */
    @Override
    protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
        DBAccessResult dbAccessResult = null;
        if (reqModel instanceof GoStudyReqModel) {
            // Both instanceof checks must pass for anything to be written; otherwise no row is
            // touched and the method falls through with null.
            if (respModel instanceof LearnListRespModel) {
                deleteRelatedDataFromDB(LearnListRespModel.class);
                LearnListRespModel learnTaskTotalRespModel = new LearnListRespModel();
                if (respModel != null) {
                    LearnListRespModel learnListRespModel = (LearnListRespModel) respModel;
                    for (int i = 0; i < learnListRespModel.getTaskList().size(); i++) {
                        learnInfoRespModel = learnListRespModel.getTaskList().get(i);
                        learnInfoRespModel.save();
                    }
                    // The total goes into a fresh model, so it is saved as its own row with no
                    // task list, while the returned result wraps the original respModel.
                    learnTaskTotalRespModel.setTaskTotal(learnListRespModel.getTaskTotal());
                    learnTaskTotalRespModel.save();
                    dbAccessResult = new DBAccessResult(1, learnListRespModel);
                } else {
                    dbAccessResult = new DBAccessResult(101, context.getString(R.string.ErrorNotice_No_NetData));
                }
            }
        }
        return dbAccessResult; // 类型不匹配时返回 null
    }
}
