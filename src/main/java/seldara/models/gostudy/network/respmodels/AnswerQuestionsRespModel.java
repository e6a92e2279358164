/*
 * Carries the text for a question-and-answer card: the question's title, author and date, and the
 * answer's details, author and date, all as plain Strings. It extends ResponseModel and only
 * stores and returns these values.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 展示问答卡片RespModel
 */
public class AnswerQuestionsRespModel extends ResponseModel{
    private String ansWerQuestionTitle;
    private String ansWerQuestionAuthor;
    private String ansWerQuestionDate;
    private String ansWerDetails;
    private String ansWerAuthor;
    private String ansWerDate;

    /**
     * Leaves every field null, so a card built this way shows nothing until the setters fill it.
     */
    public AnswerQuestionsRespModel(){

    }
    /**
     * Takes the six values with the question's three first, then the answer's three. All are
     * Strings, so passing them in the wrong order still compiles and only shows up as misplaced
     * text.
     */
    public AnswerQuestionsRespModel(String ansWerQuestionTitle, String ansWerQuestionAuthor, String ansWerQuestionDate, String ansWerDetails, String ansWerAuthor, String ansWerDate) {
        this.ansWerQuestionTitle = ansWerQuestionTitle;
        this.ansWerQuestionAuthor = ansWerQuestionAuthor;
        this.ansWerQuestionDate = ansWerQuestionDate;
        this.ansWerDetails = ansWerDetails;
        this.ansWerAuthor = ansWerAuthor;
        this.ansWerDate = ansWerDate;
    }

    public String getAnsWerQuestionTitle() {
        return ansWerQuestionTitle;
    }

    public void setAnsWerQuestionTitle(String ansWerQuestionTitle) {
        this.ansWerQuestionTitle = ansWerQuestionTitle;
    }

    public String getAnsWerQuestionAuthor() {
        return ansWerQuestionAuthor;
    }

    public void setAnsWerQuestionAuthor(String ansWerQuestionAuthor) {
        this.ansWerQuestionAuthor = ansWerQuestionAuthor;
    }


    public String getAnsWerQuestionDate() {
        return ansWerQuestionDate;
    }

    public void setAnsWerQuestionDate(String ansWerQuestionDate) {
        this.ansWerQuestionDate = ansWerQuestionDate;
    }

    public String getAnsWerDetails() {
        return ansWerDetails;
    }

    public void setAnsWerDetails(String ansWerDetails) {
        this.ansWerDetails = ansWerDetails;
    }

    public String getAnsWerAuthor() {
        return ansWerAuthor;
    }

    public void setAnsWerAuthor(String ansWerAuthor) {
        this.ansWerAuthor = ansWerAuthor;
    }

    /**
     * Dates stay as raw Strings, so any formatting or parsing happens outside this class.
     */
    public String getAnsWerDate() {
        return ansWerDate;
    }

    public void setAnsWerDate(String ansWerDate) {
        this.ansWerDate = ansWerDate;
    }
}
