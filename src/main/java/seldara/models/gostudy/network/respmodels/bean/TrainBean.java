/*
 * Holds the latest training for the study home page: id, name, place, start and end times, sign
 * and pass flags, score and questionnaire count, each with a plain getter and setter.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;

/**
 * 学习首页的最近培训。无值的数字为 -1
 */
public class TrainBean implements Serializable {

    private int trainId;
    private String name;
    private String address;
    /**
     * Times are kept as strings and are not parsed here.
     */
    private String startTime;
    private String endTime;
    /**
     * isSign and isPass are ints with no meaning given beyond -1 for no value; both read 0 until
     * set.
     */
    private int isSign;
    private int isPass;
    private String score;
    /**
     * A count, so -1 means the value is missing while 0 means there are no questionnaires; an
     * unset field also reads 0.
     */
    private int questionnaireCount;

    public int getTrainId() {
        return trainId;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getQuestionnaireCount() {
        return questionnaireCount;
    }

    public void setQuestionnaireCount(int questionnaireCount) {
        this.questionnaireCount = questionnaireCount;
    }
}
