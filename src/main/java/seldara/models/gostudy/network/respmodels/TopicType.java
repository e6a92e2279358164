/*
 * Six question types, each with a fixed display name and description, plus mutable counts, score
 * and section position. TestPaper.parseResponse rewrites these values for each paper, and since
 * every constant is one shared instance, all readers see the last parse.
 */
package seldara.models.gostudy.network.respmodels;

import java.io.Serializable;

public enum TopicType implements Serializable {
    SINGLE("单选题","下列选项只有一个是正确选项"),
    MULTI("多选题","下列存在一个或多个正确选项"),
    JUDGE("判断题","请选择对与错"),
    FILLBLANK("填空题","补充空出的内容"),
    /**
     * 笔答题
     */
    SIMPLEANSWER("简答题","简明扼要的回答下列问题"),
    /**
     * 综合题
     */
    INTEGRATED("综合题","综合题注意查看题干");
    private int counts;
    /**
     * A float sum of group scores; a composite group adds its score once, however many children it
     * has.
     */
    private float score;
    private final String type;
    private final String despription;
    private int position;

    TopicType(String type, String despription) {
        this.type = type;
        this.despription = despription;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public String getDespription() {
        return despription;
    }

    public int getCounts() {
        return counts;
    }

    public float getScore() {
        return score;
    }

    public int getPosition() {
        return position;
    }
}
