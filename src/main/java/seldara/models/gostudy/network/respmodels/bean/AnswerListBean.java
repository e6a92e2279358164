/*
 * Pairs a stem id with the answer given to it. The answer is a string for every question type, so
 * a multi-select answer such as "13" means two picks, 1 and 3.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;

/**
 * 问卷回顾中的一条作答：单选为选项序号（"1"起），多选为序号串（如 "13"），简答为文字
 */
public class AnswerListBean implements Serializable {

    private long stemId;
    private String answer;

    public long getStemId() {
        return stemId;
    }

    public void setStemId(long stemId) {
        this.stemId = stemId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
