package seldara.models.choosecourse.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 全部课程分类请求（本地缓存标记）
 */
public class ReqCourseAllModel extends RequestModel {
}
