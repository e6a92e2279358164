package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 课程详情RespModel
 */
public class LearnDetailRespModelV6 extends ResponseModel {

}
