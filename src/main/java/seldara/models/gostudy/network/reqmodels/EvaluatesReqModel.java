/*
 * Carries one course evaluation: a session token, the course id, a free-text remark and five
 * separate integer scores. Callers fill it through the setters and read it back through the
 * getters. Each accessor only stores or returns its field with no range check, so any int,
 * including a negative one, passes through unchanged.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class EvaluatesReqModel extends RequestModel {

    /**
     * Session token; null until setTokenStr is called.
     */
    private String tokenStr;
    /**
     * Typed int here, while other request models in this package hold productId as a String or a
     * long.
     */
    private int productId;//课程 id
    private String text;//评语
    /**
     * All five scores read back as 0 when their setter is never called, so an unset score cannot
     * be told apart from a real score of 0.
     */
    private int contentscore;//内容分数
    private int qualityscore;//质量分数
    private int teacherqualityscore;//教材分数
    private int coursedurationscore;//时长分数
    private int courseproductionscore;//课件分数

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Getter and setter pairs from here on only return or assign their field; none checks or
     * converts the value.
     */
    public int getContentscore() {
        return contentscore;
    }

    public void setContentscore(int contentscore) {
        this.contentscore = contentscore;
    }

    public int getQualityscore() {
        return qualityscore;
    }

    public void setQualityscore(int qualityscore) {
        this.qualityscore = qualityscore;
    }

    public int getTeacherqualityscore() {
        return teacherqualityscore;
    }

    public void setTeacherqualityscore(int teacherqualityscore) {
        this.teacherqualityscore = teacherqualityscore;
    }

    public int getCoursedurationscore() {
        return coursedurationscore;
    }

    public void setCoursedurationscore(int coursedurationscore) {
        this.coursedurationscore = coursedurationscore;
    }

    public int getCourseproductionscore() {
        return courseproductionscore;
    }

    public void setCourseproductionscore(int courseproductionscore) {
        this.courseproductionscore = courseproductionscore;
    }
}
