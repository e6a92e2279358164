/*
 * Holds one question's answer record from a finished attempt, and gives each field its own getter
 * and setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 一次答卷中某题的作答：我的答案、判定结果（Y/N）、得分和批注附件
 */
public class QuestionMyAnswerRespModel extends ResponseModel {

    private int topicId;//题目id
    private String testName;
    private String answer;
    /**
     * The verdict is text, so it has to be compared as a string, and it is null until set.
     */
    private String topicResult;
    /**
     * A float, so partial marks such as 2.5 are kept; an unset score also reads 0.0.
     */
    private float score;
    /**
     * Two separate attachment addresses are kept, and either one may be null without the other.
     */
    private String fileUrl;//批注附件
    private String primordialUrl;//答案批注附件

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTopicResult() {
        return topicResult;
    }

    public void setTopicResult(String topicResult) {
        this.topicResult = topicResult;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPrimordialUrl() {
        return primordialUrl;
    }

    public void setPrimordialUrl(String primordialUrl) {
        this.primordialUrl = primordialUrl;
    }
}
