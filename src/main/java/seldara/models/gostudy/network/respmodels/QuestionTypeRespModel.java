/*
 * Wraps a QuestionRespModel with the data this paper adds around it: an id, a flag, an order, a
 * score and a type id. Every field has a plain getter and setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 试卷中的一道题及其在卷中的分值、顺序和题型说明
 */
public class QuestionTypeRespModel extends ResponseModel {

    private int id;
    private String deflag;
    /**
     * orders reads 0 when unset, so an unset position cannot be told apart from a real position 0.
     */
    private int orders;
    /**
     * A float, so the points this question carries in this paper may be fractional, such as 1.5.
     */
    private float score;
    private int titletypeid;
    private String description;//题型说明
    private QuestionRespModel question;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeflag() {
        return deflag;
    }

    public void setDeflag(String deflag) {
        this.deflag = deflag;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getTitletypeid() {
        return titletypeid;
    }

    public void setTitletypeid(int titletypeid) {
        this.titletypeid = titletypeid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public QuestionRespModel getQuestion() {
        return question;
    }

    public void setQuestion(QuestionRespModel question) {
        this.question = question;
    }
}
