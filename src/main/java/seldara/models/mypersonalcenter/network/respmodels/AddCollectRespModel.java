package seldara.models.mypersonalcenter.network.respmodels;

import seldara.models.choosecourse.network.respmodels.RespMsgContentModel;

/**
 * Reply of adding or removing a collection: the compatibility-mode envelope.
 */
public class AddCollectRespModel extends RespMsgContentModel {
}
