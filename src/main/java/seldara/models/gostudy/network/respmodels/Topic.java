/*
 * Per-question model filled by TestPaper.parseResponse, and Serializable so it can be passed as a
 * whole. It holds the question's identity and numbering, its display text, option contents and
 * media, and the user's answer state, which is set only when the response carries an answer for
 * the question's id.
 */
package seldara.models.gostudy.network.respmodels;

import java.io.Serializable;
import java.util.List;

public class Topic implements Serializable {
    private int testType;
    private int topicId;
    /**
     * A per-type running number for ordinary topics, and the index within its group for composite
     * children; createAnswerTable starts a new section when this is 1.
     */
    private int position;
    /**
     * A shared enum constant. Java serializes enum constants by name only, so its counts, score
     * and position are not carried over.
     */
    private TopicType topicType;
    private String description;
    private List<QuestionSubjectFileModel> subjectFile;
    /**
     * Holds lettered options, fixed right/wrong options or numbered empty blanks, depending on the
     * type.
     */
    private List<TopicContent> contents;
    private List<AnsOptionRespModel> ansOptionList;
    //我的答案
    private String myAnswer;
    //标准答案
    private String rightAnswer;
    //解析
    private String anlyz;
    //对错
    private String result;

    private int groupIndex;
    private int childIndex;
    /**
     * The raw group type id, such as "1" or "7".
     */
    private String groupType;
    /**
     * Set only for composite children, from the child question's own type id.
     */
    private String childType;
    /**
     * The score from the user's answer record; it stays 0 when there is no answer.
     */
    private double score;

    /**
     * The group stem text, shared by all children of a composite group.
     */
    private String title;
    /**
     * Set only for composite children, from the parent question's subject file.
     */
    private List<QuestionSubjectFileModel> subjectGroupFile;

    /**
     * Set only together with primordialUrl, and only when both are non-empty.
     */
    private String fileUrl;
    private String primordialUrl;

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContents(List<TopicContent> contents) {
        this.contents = contents;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setAnlyz(String anlyz) {
        this.anlyz = anlyz;
    }

    public int getTopicId() {
        return topicId;
    }

    public TopicType getTopicType() {
        return topicType;
    }

    public int getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }

    public List<TopicContent> getContents() {
        return contents;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getAnlyz() {
        return anlyz;
    }

    public double getScore() {
        return score;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set only on the first topic of each type, from the group description.
     */
    private String explain;

    public List<QuestionSubjectFileModel> getSubjectFile() {
        return subjectFile;
    }

    public void setSubjectFile(List<QuestionSubjectFileModel> subjectFile) {
        this.subjectFile = subjectFile;
    }

    public List<QuestionSubjectFileModel> getSubjectGroupFile() {
        return subjectGroupFile;
    }

    public void setSubjectGroupFile(List<QuestionSubjectFileModel> subjectGroupFile) {
        this.subjectGroupFile = subjectGroupFile;
    }

    public List<AnsOptionRespModel> getAnsOptionList() {
        return ansOptionList;
    }

    public void setAnsOptionList(List<AnsOptionRespModel> ansOptionList) {
        this.ansOptionList = ansOptionList;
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

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
