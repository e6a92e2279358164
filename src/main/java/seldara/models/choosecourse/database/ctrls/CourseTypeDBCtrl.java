/*
 * Caches the course category lists in a single RespCourseTypeModel table and tells the two lists
 * apart by contentType: dangdai entries get "-3" and org entries get "-2". onUpdata rewrites those
 * rows from a network response; onQuery rebuilds a RespCourseTypeListModel from them, returning
 * code 1, or 101 with a no-cache message when the table is empty.
 */
package seldara.models.choosecourse.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.common.util.log.LogUtil;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;

import org.litepal.crud.DataSupport;

public class CourseTypeDBCtrl extends DBCtrl {

	@Override
	protected DBAccessResult onQuery(Context context, RequestModel reqModel, Class<? extends ResponseModel> respClass) {
		DBAccessResult dbaResult = null;
		// Any row in the table counts as a cache hit, including rows without a "-2" or "-3" tag,
		// in which case the returned lists can be empty.
		List<RespCourseTypeModel> respList = DataSupport.findAll(RespCourseTypeModel.class);
		if (respList!=null&&respList.size()>0) {
			RespCourseTypeListModel listModel = new RespCourseTypeListModel();
			// The condition is a literal string with the value concatenated in, so no placeholder
			// arguments are passed.
			List<RespCourseTypeModel> orgCourse = DataSupport.where("contentType="+"-2").find(RespCourseTypeModel.class);
			List<RespCourseTypeModel> dangdaiCourse = DataSupport.where("contentType="+"-3").find(RespCourseTypeModel.class);
			listModel.setOrgCourse(orgCourse);
			listModel.setDangdaiCourse(dangdaiCourse);
			dbaResult = new DBAccessResult<RespCourseTypeListModel>(1, listModel);
			LogUtil.e(CourseTypeDBCtrl.class.getSimpleName(), "respModel.size=="+listModel.getOrgCourse().size());
		}else {
			dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
		DBAccessResult dbaResult;
		if (respModel != null) {
			// Only the category rows ("-3" and "-2") are wiped, so rows that CourseAllDBCtrl stores
			// in the same table stay, and only the latest category response remains.
			DataSupport.deleteAll(RespCourseTypeModel.class, "contentType=? or contentType=?", "-3", "-2");
			RespCourseTypeListModel respModels = (RespCourseTypeListModel) respModel;
			for (RespCourseTypeModel resp : respModels.getDangdaiCourse()) {
				// Each entry is tagged before saving so onQuery can sort it back into the right
				// list.
				resp.setContentType("-3");
				resp.save();
			}
			for (RespCourseTypeModel resp : respModels.getOrgCourse()) {
				resp.setContentType("-2");
				resp.save();
			}
			// The returned model is the response object itself, not rows read back from the table.
			dbaResult = new DBAccessResult<RespCourseTypeListModel>(1, respModels);
		}else {
			dbaResult = new DBAccessResult<String>(0, context.getString(R.string.ErrorNotice_No_NetData));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onLocalModify(Context context, Class<? extends ResponseModel> respClass) {
		return super.onLocalModify(context, respClass);
	}

}
