/*
 * Plain data holder for one question-group entry, with no logic or validation. Each setter stores
 * its argument unchanged and each getter returns it, so null strings and a null question pass
 * through as given, and unset numbers stay 0.
 */
package seldara.models.gostudy.network.respmodels.bean;

import seldara.models.gostudy.network.respmodels.QuestionChildRespModel;

/**
 * Unlike StemsBean, this class does not implement Serializable.
 */
public class QuestionGroupModel {

    private String deflag;
    private int extractscopeid;
    private int id;
    private int orders;
    /**
     * The only nested object. The getter returns the same reference the setter stored, so changes
     * made through it are seen by every holder of this group.
     */
    private QuestionChildRespModel question;
    private String groupTypeId;
    /**
     * Held as float, so fractional scores are kept, subject to float rounding.
     */
    private float score;
    private int titletypeid;
    private String groupStemCon;//组标题
    private int groupIndex;
    private String description;

    public String getDeflag() {
        return deflag;
    }

    public void setDeflag(String deflag) {
        this.deflag = deflag;
    }

    public int getExtractscopeid() {
        return extractscopeid;
    }

    public void setExtractscopeid(int extractscopeid) {
        this.extractscopeid = extractscopeid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public QuestionChildRespModel getQuestion() {
        return question;
    }

    public void setQuestion(QuestionChildRespModel question) {
        this.question = question;
    }

    public String getGroupTypeId() {
        return groupTypeId;
    }

    public void setGroupTypeId(String groupTypeId) {
        this.groupTypeId = groupTypeId;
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

    public String getGroupStemCon() {
        return groupStemCon;
    }

    public void setGroupStemCon(String groupStemCon) {
        this.groupStemCon = groupStemCon;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * The parameter is named index, but it fills groupIndex.
     */
    public void setGroupIndex(int index) {
        this.groupIndex = index;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
