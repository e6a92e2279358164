/*
 * Request for one page of a course's questions, selected by course id and sent with a token
 * string.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程问答列表请求，分页
 */
public class LearnDetailQAReqModel extends RequestModel {
    private String tokenStr;
    /**
     * pageNo and pageSize stay 0 unless they are set, and this class checks no ranges, so the
     * caller chooses the page numbering and the page size.
     */
    private int pageNo;
    private int pageSize;
    private long productId;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
