/*
 * Marks a cached course as one the student has added, in onLocalModify. It takes a RespCourseModel
 * from the bundle under "respcoursemodel", finds stored courses with the same productId, sets
 * learn on the first match and saves it, returning code 10 on success or 102 when no row matches.
 */
package seldara.models.choosecourse.database.ctrls;

import android.content.Context;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import com.solsato.BaseFramework.libraries.database.DBAccessResult;
import com.solsato.BaseFramework.libraries.database.DBCtrl;

import java.util.List;

import seldara.models.choosecourse.network.respmodels.RespCourseModel;

import org.litepal.crud.DataSupport;

/**
 * 将课程表中是否是学生添加的课程字段更新
 */
public class UpdateCourseDBCtrl extends DBCtrl {
	@SuppressWarnings("unchecked")
	@Override
	protected DBAccessResult onLocalModify(Context context, Class<? extends ResponseModel> respClass) {
		// The bundle must hold this entry before the call; its productId is the only field used to
		// find the row.
		RespCourseModel respModel = (RespCourseModel) this.getBundle().getSerializable("respcoursemodel");
		if (DataSupport.where("productId=?", String.valueOf(respModel.getProductId())).find(RespCourseModel.class) != null) {
			List<RespCourseModel> resp = DataSupport.where("productId=?", String.valueOf(respModel.getProductId())).find(RespCourseModel.class);
			if (!resp.isEmpty()) {
				// When several courses share one product, only the first returned row is updated.
				RespCourseModel model = resp.get(0);
				if (model!=null) {
					model.setLearn(true);
					model.save();
					return new DBAccessResult<String>(10, "\u66f4\u65b0\u6dfb\u52a0\u8bfe\u7a0b\u5b57\u6bb5\u6210\u529f\uff01");
				} else {
					return new DBAccessResult<String>(102, "\u66f4\u65b0\u6dfb\u52a0\u8bfe\u7a0b\u5b57\u6bb5\u5931\u8d25");
				}
			} else {
				return new DBAccessResult<String>(102, "\u66f4\u65b0\u6dfb\u52a0\u8bfe\u7a0b\u5b57\u6bb5\u5931\u8d25");
			}
		} else {
			return new DBAccessResult<String>(102, "\u66f4\u65b0\u6dfb\u52a0\u8bfe\u7a0b\u5b57\u6bb5\u5931\u8d25");
		}
	}
}
