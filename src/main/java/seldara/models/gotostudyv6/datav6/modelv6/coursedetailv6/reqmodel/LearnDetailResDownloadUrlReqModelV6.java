package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程资源下载地址请求
 */
public class LearnDetailResDownloadUrlReqModelV6 extends RequestModel {
}
