package seldara.models.mypersonalcenter.network.respmodels;

import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * 收藏操作的兼容模式应答，与 RespMsgContentModel 同为 {statusCode, content}
 */
public class AddCollectRespModel extends RespMsgContentModel {
}
