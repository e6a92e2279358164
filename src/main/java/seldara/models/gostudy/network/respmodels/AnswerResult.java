/*
 * Keeps one answered topic in memory: its code, the answer text, the topic type and its place in
 * the group. It implements Serializable and has only String and int fields, so it can pass through
 * Java serialization as is.
 */
package seldara.models.gostudy.network.respmodels;

import java.io.Serializable;

// 保存题目的信息

public class AnswerResult implements Serializable {
    private String topicCode;       //第几题
    private String answerContent;   //答案内容
    private String topicType; //题目类型
    private int topicPosition;      // 题目在题组中的位置

    /**
     * This is the only constructor and it needs all four values; there is no no-argument form.
     */
    public AnswerResult(String topicCode, String answerContent, String topicType, int topicPosition) {
        this.topicCode = topicCode;
        this.answerContent = answerContent;
        this.topicType = topicType;
        this.topicPosition = topicPosition;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public int getTopicPosition() {
        return topicPosition;
    }

    /**
     * Position is an int here, while Answer keeps topicPosition as a String.
     */
    public void setTopicPosition(int topicPosition) {
        this.topicPosition = topicPosition;
    }
}
