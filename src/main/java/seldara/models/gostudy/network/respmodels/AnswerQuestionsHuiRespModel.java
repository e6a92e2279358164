/*
 * Read-only reply with three strings: the question, the teacher's answer and the teacher's name.
 * There are no setters, so each stays null unless filled from outside.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 一条提问及讲师的回答
 */
public class AnswerQuestionsHuiRespModel extends ResponseModel {
    private String content;
    private String teacheranswer;
    private String teachername;

    public String getContent() {
        return content;
    }

    public String getTeacheranswer() {
        return teacheranswer;
    }

    public String getTeachername() {
        return teachername;
    }
}
