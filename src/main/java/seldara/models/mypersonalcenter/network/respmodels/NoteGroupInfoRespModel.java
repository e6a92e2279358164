package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 笔记分组
 */
public class NoteGroupInfoRespModel extends ResponseModel {
}
