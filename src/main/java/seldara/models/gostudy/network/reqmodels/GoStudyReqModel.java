package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 学习列表请求（本地缓存标记）
 */
public class GoStudyReqModel extends RequestModel {
}
