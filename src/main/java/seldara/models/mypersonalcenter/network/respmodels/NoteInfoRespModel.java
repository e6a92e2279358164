package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 笔记
 */
public class NoteInfoRespModel extends ResponseModel {
}
