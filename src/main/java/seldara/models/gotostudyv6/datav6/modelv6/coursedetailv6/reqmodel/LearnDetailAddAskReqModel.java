/*
 * Write-only request body for posting a question on a course: setters fill in the token, course
 * id, question text and visibility flag, and nothing in this class reads them back.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 课程提问请求；isPublic 1 公开，0 仅自己可见
 */
public class LearnDetailAddAskReqModel extends RequestModel {
    private String tokenStr;
    private long productId;
    private String content;
    /**
     * Stays 0 if setIsPublic is never called.
     */
    private int isPublic;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }
}
