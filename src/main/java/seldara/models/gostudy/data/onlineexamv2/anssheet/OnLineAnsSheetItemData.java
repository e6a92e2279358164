/*
 * Models one answer-sheet entry in one of three shapes, chosen by which constructor is called. The
 * first is a section header with its name, count and total score. The second is an ordinary
 * question with its id, positions and answered flag. The third is a sub-question of a composite
 * question, tagged with its child type and group number. Fields the chosen constructor skips stay
 * at Java defaults (null, 0, 0.0f, false) until a setter fills them. type is the one value all
 * three constructors take, so code reading an entry can branch on it first.
 */
package seldara.models.gostudy.data.onlineexamv2.anssheet;

/**
 * 答题卡显示的页面的item信息，组合题分开
 */
public class OnLineAnsSheetItemData {
    //类型代码
    private String type;
    //唯一id
    private String quesId;

    //题目序号
    private String quesIndex;
    //在大题中的index
    private String quesIndexInType;
    //题目类型
    private String quesType;
    //是否已作答
    private boolean hasAns;

    //大题type
    private String quesTypeIndex;

    //大题title名称
    private String quesTypeName;

    //大题总个数
    private int totalCount;

    //题型总分
    private float totalScore;
    //组合题子题类型
    private String quesChildType;
    //组合题组号
    private int groupIndex;
    /**
     * No constructor sets this, so it reads 0 until setChildIndex is called.
     */
    private int childIndex;

    /**
     * Header shape: quesId, quesIndex, quesIndexInType and quesType stay null and hasAns stays
     * false.
     */
    public OnLineAnsSheetItemData(String type, String quesTypeIndex, String quesTypeName, int totalCount, float totalScore) {
        this.type = type;
        this.quesTypeIndex = quesTypeIndex;
        this.quesTypeName = quesTypeName;
        this.totalCount = totalCount;
        this.totalScore = totalScore;
    }

    /**
     * Plain-question shape: the section fields stay null, totalCount, totalScore and groupIndex
     * stay 0, and a groupIndex of 0 looks the same as a real group 0.
     */
    public OnLineAnsSheetItemData(String type, String quesId, String quesIndex, String quesIndexInType, String quesType, boolean hasAns) {
        this.type = type;
        this.quesId = quesId;
        this.quesIndex = quesIndex;
        this.quesIndexInType = quesIndexInType;
        this.quesType = quesType;
        this.hasAns = hasAns;
    }

    /**
     * Sub-question shape: unlike the plain-question constructor it takes no quesIndexInType, so
     * that stays null. totalCount and totalScore also stay 0.
     */
    public OnLineAnsSheetItemData(String type, String quesId, String quesIndex, String quesType, String quesChildType, int groupIndex, boolean hasAns) {
        this.type = type;
        this.quesId = quesId;
        this.quesIndex = quesIndex;
        this.quesType = quesType;
        this.quesChildType = quesChildType;
        this.groupIndex = groupIndex;
        this.hasAns = hasAns;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public String getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(String quesIndex) {
        this.quesIndex = quesIndex;
    }

    public String getQuesIndexInType() {
        return quesIndexInType;
    }

    public void setQuesIndexInType(String quesIndexInType) {
        this.quesIndexInType = quesIndexInType;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public boolean isHasAns() {
        return hasAns;
    }

    public void setHasAns(boolean hasAns) {
        this.hasAns = hasAns;
    }

    public String getQuesTypeIndex() {
        return quesTypeIndex;
    }

    public void setQuesTypeIndex(String quesTypeIndex) {
        this.quesTypeIndex = quesTypeIndex;
    }

    public String getQuesTypeName() {
        return quesTypeName;
    }

    public void setQuesTypeName(String quesTypeName) {
        this.quesTypeName = quesTypeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getQuesChildType() {
        return quesChildType;
    }

    public void setQuesChildType(String quesChildType) {
        this.quesChildType = quesChildType;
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
}
