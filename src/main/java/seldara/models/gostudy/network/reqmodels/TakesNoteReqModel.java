/*
 * Gathers the token, the course, product and knowledge-point ids and the note text for one note;
 * all five go in through setters and none is read back here.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 记笔记（旧课程页）请求；scienceId 为知识点 id
 */
public class TakesNoteReqModel extends RequestModel {
    private String tokenStr;
    private int courseId;
    private int productId;
    private int scienceId;
    /**
     * The text is kept as given; an empty or null note is not rejected here.
     */
    private String text;

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScienceId(int scienceId) {
        this.scienceId = scienceId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
