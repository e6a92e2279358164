package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 退出账号结果（兼容模式，无字段被读取）
 */
public class RespExitUserModel extends ResponseModel {
}
