/*
 * Caches paged course-list responses in LitePal and reads one page back. Requests without a
 * category and with type 0, 1 or 2 are keyed by page number and type; any other request is keyed
 * by category id and page. onUpdata replaces the stored page for that key and saves its courses
 * with the page number; onQuery loads the page row and its courses again, returning code 1 with
 * the model or 101 with a no-cache message.
 */
package seldara.models.choosecourse.database.ctrls;

import android.content.Context;
import android.text.TextUtils;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;
import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;
import com.taltaren.R;

import java.util.List;

import seldara.models.choosecourse.network.reqmodels.ReqCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseListModel;
import seldara.models.choosecourse.network.respmodels.RespCourseModel;

import org.litepal.crud.DataSupport;

public class CourseListDBCtrl extends DBCtrl {

	@Override
	protected void deleteRelatedDataFromDB(Class clazz) {
		super.deleteRelatedDataFromDB(clazz);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected DBAccessResult onQuery(Context context, RequestModel reqModel, Class<? extends ResponseModel> respClass) {
		ReqCourseListModel rec = (ReqCourseListModel) reqModel;
		DBAccessResult dbaResult;
		// This first check only asks whether any page is cached at all; the lookup for the
		// requested key follows.
		if (DataSupport.findLast(RespCourseListModel.class) != null) {
			List<RespCourseListModel> respList = null;
			// The three type branches build the same query; for example type 1 with an empty
			// categoryId and pageNo 2 matches pageNo "2" and countByType "1". A non-empty
			// categoryId, or a type outside 0 to 2, falls through to the category query.
			if (rec.getType() == 0 && TextUtils.isEmpty(rec.getCategoryId())) {
				respList = DataSupport.where("pageNo=? and countByType=?", String.valueOf(rec.getPageNo()),String.valueOf(rec.getType())).find(RespCourseListModel.class);
			} else if (rec.getType() == 1 && TextUtils.isEmpty(rec.getCategoryId())){
				respList = DataSupport.where("pageNo=? and countByType=?", String.valueOf(rec.getPageNo()),String.valueOf(rec.getType())).find(RespCourseListModel.class);
			} else if (rec.getType() == 2 && TextUtils.isEmpty(rec.getCategoryId())){
				respList = DataSupport.where("pageNo=? and countByType=?", String.valueOf(rec.getPageNo()),String.valueOf(rec.getType())).find(RespCourseListModel.class);
			}else {
				respList = DataSupport.where("categoryId=? and pageNo=?", String.valueOf(rec.getCategoryId()), String.valueOf(rec.getPageNo())).find(RespCourseListModel.class);
			}
			if (respList.size() > 0) {
				try {
					RespCourseListModel resp = respList.get(0);
					// Courses are filtered by both the parent id and the page number, so each page
					// gets only its own course rows.
					resp.setList(DataSupport
							.where("respcourselistmodel_id=? and pageNo=?", String.valueOf(resp.getId()),String.valueOf(rec.getPageNo()))
							.find(RespCourseModel.class));
					dbaResult = new DBAccessResult<RespCourseListModel>(1, resp);
				} catch (Exception e) {
					dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
				}
			} else {
				dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
			}
		} else {
			dbaResult = new DBAccessResult<String>(101, context.getString(R.string.ErrorNotice_No_Cache));
		}
		return dbaResult;
	}

	@SuppressWarnings("static-access")
	@Override
	protected DBAccessResult onUpdata(Context context, RequestModel reqModel, ResponseModel respModel) {
		ReqCourseListModel rec = (ReqCourseListModel) reqModel;
		RespCourseListModel resp = (RespCourseListModel) respModel;
		DBAccessResult dbaResult;
		if (respModel != null) {
			if (rec.getType()==0&&TextUtils.isEmpty(rec.getCategoryId())) {
				DataSupport.deleteAll(RespCourseListModel.class, "pageNo=? and countByType=?",String.valueOf(rec.getPageNo()),String.valueOf(rec.getType()));
				resp.setType(rec.getType());
				// Pages stored without a category get -100 as their categoryId in place of a real
				// one.
				resp.setCategoryId(-100);
			}else if (rec.getType()==1&&TextUtils.isEmpty(rec.getCategoryId())) {
				DataSupport.deleteAll(RespCourseListModel.class, "pageNo=? and countByType=?",String.valueOf(rec.getPageNo()),String.valueOf(rec.getType()));
				resp.setType(rec.getType());
				resp.setCategoryId(-100);
			}else if (rec.getType()==2&&TextUtils.isEmpty(rec.getCategoryId())) {
				DataSupport.deleteAll(RespCourseListModel.class, "pageNo=? and countByType=?",String.valueOf(rec.getPageNo()),String.valueOf(rec.getType()));
				resp.setType(rec.getType());
				resp.setCategoryId(-100);
			}else {
				DataSupport.deleteAll(RespCourseListModel.class, "categoryId=? and pageNo=?", String.valueOf(rec.getCategoryId()), String.valueOf(rec.getPageNo()));
				// In this branch categoryId must be an integer string, since parseInt throws on
				// anything else.
				resp.setCategoryId(Integer.parseInt(rec.getCategoryId()));
			}
			resp.setPageNo(rec.getPageNo());
			// The page is saved first, then each course is stamped with the same pageNo before
			// saving, which the course filter in onQuery depends on.
			resp.save();
			for (RespCourseModel courseModel : resp.getList()) {
				courseModel.setPageNo(rec.getPageNo());
				courseModel.save();
			}
			dbaResult = new DBAccessResult<RespCourseListModel>(1, resp);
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
