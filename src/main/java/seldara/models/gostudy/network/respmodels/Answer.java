/*
 * Stores one saved answer as a LitePal record. Extending DataSupport lets instances be written to
 * and read from the local database, with each field mapped to a column. The record pairs a topic's
 * id and position with the answer text, a Type and zhengque, all set and read through plain
 * accessors.
 */
package seldara.models.gostudy.network.respmodels;

import org.litepal.crud.DataSupport;

public class Answer extends DataSupport {
    private int id;
    /**
     * Position is kept as a String here but as an int in AnswerResult, so moving a value between
     * the two needs parsing.
     */
    private String topicPosition;
    private String topicId;
    private String answer;
    private Type type;
    private String zhengque;

    public String getZhengque() {
        return zhengque;
    }

    public void setZhengque(String zhengque) {
        this.zhengque = zhengque;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopicPosition(String topicPosition) {
        this.topicPosition = topicPosition;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTopicPosition() {
        return topicPosition;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getAnswer() {
        return answer;
    }

    public Type getType() {
        return type;
    }
}
