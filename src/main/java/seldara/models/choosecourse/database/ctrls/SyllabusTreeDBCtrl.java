/*
 * Caches a syllabus tree per product id in four LitePal tables: the list row, its syllabus
 * entries, each entry's courses and each course's knowledge items. onUpdata replaces the tree for
 * the request's productId and saves it level by level from the top; onQuery finds the list row for
 * that productId and rebuilds the tree by querying each level through its parent's id column.
 * Results use code 1 with the model, 101 with a no-cache message on a miss, and 0 when the network
 * response is null.
 */
package seldara.models.choosecourse.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.reqmodels.ReqSyllabusModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseKnowledge;
import seldara.models.choosecourse.network.respmodels.RespSyllabusCourseModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusListModel;
import seldara.models.choosecourse.network.respmodels.RespSyllabusModel;

import org.litepal.crud.DataSupport;

public class SyllabusTreeDBCtrl extends DBCtrl {

	@Override
	protected void deleteRelatedDataFromDB(Class clazz) {
		super.deleteRelatedDataFromDB(clazz);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected DBAccessResult onQuery(Context context, RequestModel reqModel, Class<? extends ResponseModel> respClass) {
		ReqSyllabusModel rqn = (ReqSyllabusModel) reqModel;
		DBAccessResult dbaResult;
		// A quick check that any syllabus list is cached before the per-product lookup.
		if (DataSupport.findLast(RespSyllabusListModel.class) != null) {
			List<RespSyllabusListModel> respList = DataSupport
					.where("productId=?",String.valueOf(rqn.getProductId()))
					.find(RespSyllabusListModel.class);
			if (respList!=null&&respList.size()>0) {
				// If several rows share the productId, only the first one is used.
				RespSyllabusListModel resp = respList.get(0);
				// Each level is read by the foreign-key column named after its parent table, such
				// as respsyllabusmodel_id for courses, and attached with its setter so the caller
				// gets the full tree.
				List<RespSyllabusModel> listModel = DataSupport.where("respsyllabuslistmodel_id=?", String.valueOf(resp.getId())).find(RespSyllabusModel.class);
				resp.setList(listModel);
				for (RespSyllabusModel model : listModel) {
					List<RespSyllabusCourseModel> list = DataSupport.where("respsyllabusmodel_id=?", String.valueOf(model.getId())).find(RespSyllabusCourseModel.class);
					model.setCourseServerList(list);
					for (RespSyllabusCourseModel resp2 : list) {
						List<RespSyllabusCourseKnowledge> list2 = DataSupport.where("respsyllabuscoursemodel_id=?", String.valueOf(resp2.getId())).find(RespSyllabusCourseKnowledge.class);
						resp2.setKnowledgeList(list2);;
					}
				}
				if (respList!=null&&respList.size()>0) {
					dbaResult = new DBAccessResult<RespSyllabusListModel>(1, resp);
				}else {
					dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
				}
			}else {
				dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
			}
		}else {
			dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
		DBAccessResult dbaResult;
		if (respModel != null) {
			ReqSyllabusModel rqn = (ReqSyllabusModel) reqModel;
			// Removes the previous list row for this product before the new one is saved, so a
			// later query by productId finds the new tree.
			DataSupport.deleteAll(RespSyllabusListModel.class, "productId=?", String.valueOf(rqn.getProductId()));
			RespSyllabusListModel respModels = (RespSyllabusListModel) respModel;
			// The productId comes from the request because onQuery looks rows up by it.
			respModels.setProductId(rqn.getProductId());
			respModels.save();
			if (respModels!=null) {
				// Each level is saved before its children, so each parent already has its id when
				// the child rows are written; null course or knowledge lists are skipped.
				for (RespSyllabusModel model : respModels.getList()) {
					model.save();
					List<RespSyllabusCourseModel> list = model.getCourseServerList();
					if (list!=null) {
						for (RespSyllabusCourseModel resp : list) {
							resp.save();
							List<RespSyllabusCourseKnowledge> list2 = resp.getKnowledgeList();
							if (list2!=null) {
								for (RespSyllabusCourseKnowledge resp2 : list2) {
									resp2.save();
								}
							}
						}
					}
				}
				dbaResult = new DBAccessResult<RespSyllabusListModel>(1, respModels);
			} else {
				dbaResult = null;
			}
		} else {
			dbaResult = new DBAccessResult<String>(0, context.getString(R.string.ErrorNotice_No_NetData));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onLocalModify(Context context, Class<? extends ResponseModel> respClass) {
		return super.onLocalModify(context, respClass);
	}

}
