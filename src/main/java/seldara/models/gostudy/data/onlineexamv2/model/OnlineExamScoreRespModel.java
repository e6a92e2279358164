/*
 * Carries the result of handing in an exam: a release flag plus the score and three question
 * counts, each with its own getter and setter.
 */
package seldara.models.gostudy.data.onlineexamv2.model;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 交卷结果。isreleasescore 为 1 时成绩需人工批阅后发布，否则显示自动评分：
 * 总题数、已阅题数、未阅题数和得分
 */
public class OnlineExamScoreRespModel extends ResponseModel {

    /**
     * An int that reads 0 when unset, so a missing value falls into the automatic-score case the
     * class comment describes.
     */
    private int isreleasescore;
    /**
     * The score and the counts are strings, so a caller doing arithmetic must parse them and
     * handle null.
     */
    private String totalScore;
    private String totalNum;
    private String readNum;
    private String notReadNum;

    public int getIsreleasescore() {
        return isreleasescore;
    }

    public void setIsreleasescore(int isreleasescore) {
        this.isreleasescore = isreleasescore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(String notReadNum) {
        this.notReadNum = notReadNum;
    }
}
