/*
 * Caches one course-type list response per type value in LitePal tables and reads it back.
 * onUpdata replaces the stored list row for the current type and saves its course rows linked by
 * listId; onQuery finds that row again and reattaches the courses under the field that the type
 * selects. Both return code 1 with the model, and onQuery returns 101 with a no-cache message when
 * nothing is stored.
 */
package seldara.models.choosecourse.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.reqmodels.ReqCourseAllModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseTypeModel;

import org.litepal.crud.DataSupport;

public class CourseAllDBCtrl extends DBCtrl {
	/**
	 * Selects the cached variant: 1 uses countByType "1" and the dangdai course list, 2 uses "2"
	 * and the org course list.
	 */
	private int type;

	public CourseAllDBCtrl(int type) {
		this.type = type;
	}

	@Override
	protected void deleteRelatedDataFromDB(Class clazz) {
		super.deleteRelatedDataFromDB(clazz);
	}

	@Override
	protected DBAccessResult onQuery(Context context, RequestModel reqModel, Class<? extends ResponseModel> respClass) {
		DBAccessResult dbaResult;
		// The presence check looks at the request-model table, not the response table, so a stored
		// response is only read once some ReqCourseAllModel row exists.
		if (DataSupport.findLast(ReqCourseAllModel.class) != null) {
			List<RespCourseTypeListModel> respList = null;
			switch (type) {
			case 1:
				respList = DataSupport.where("countByType=?", "1").find(RespCourseTypeListModel.class);
				break;
			case 2:
				respList = DataSupport.where("countByType=?", "2").find(RespCourseTypeListModel.class);
			default:
				break;
			}
			if (respList.size() > 0) {
				RespCourseTypeListModel resp = respList.get(0);
				// Courses are matched through listId, which onUpdata sets to the saved parent's
				// id.
				List<RespCourseTypeModel> courseList = DataSupport.where("listId=?", String.valueOf(resp.getId()))
						.find(RespCourseTypeModel.class);
				switch (type) {
				case 1:
					resp.setDangdaiCourse(courseList);
					break;
				case 2:
					resp.setOrgCourse(courseList);
				default:
					break;
				}

				dbaResult = new DBAccessResult<RespCourseTypeListModel>(1, resp);
			} else {
				dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
			}
		} else {
			dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
		RespCourseTypeListModel resp = (RespCourseTypeListModel) respModel;
		DBAccessResult dbaResult;
		if (respModel != null) {
			switch (type) {
			case 1:
				DataSupport.deleteAll(RespCourseTypeListModel.class, "countByType=?", "1");
				break;
			case 2:
				DataSupport.deleteAll(RespCourseTypeListModel.class, "countByType=?", "2");
			default:
				break;
			}
			// The parent is saved before its courses so resp.getId() holds the new row id that
			// each course stores as its listId.
			resp.save();
			List<RespCourseTypeModel> listModel = null;
			switch (type) {
			case 1:
				listModel = resp.getDangdaiCourse();
				break;
			case 2:
				listModel = resp.getOrgCourse();
			default:
				break;
			}
			for (RespCourseTypeModel model : listModel) {
				model.setListId(resp.getId());
				model.save();
			}
			dbaResult = new DBAccessResult<RespCourseTypeListModel>(1, resp);
		} else {
			// A null response yields code 0 with the no-network message and leaves the cache as it
			// was.
			dbaResult = new DBAccessResult<String>(0, context.getString(R.string.ErrorNotice_No_NetData));
		}
		return dbaResult;
	}

	@Override
	protected DBAccessResult onLocalModify(Context context, Class<? extends ResponseModel> respClass) {
		return super.onLocalModify(context, respClass);
	}

}
