/*
 * Response holding a course rating: five int scores, for content, quality, course duration,
 * teacher quality and production, plus a free-text evaluation, with getters and setters only.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 查询评分Model
 */
public class LearnDetailQueryEvaluateInfoRespModel extends ResponseModel {

    /**
     * Scores start at 0, the same value Java gives an unset int. A score that is never set
     * therefore reads as 0 and cannot be told apart from a real zero; nothing here bounds the
     * range.
     */
    private int contentscore = 0;
    private int qualityscore = 0;
    private int coursedurationscore = 0;
    private int teacherqualityscore = 0;
    private int courseproductionscore = 0;
    /**
     * Has no default, so it is null until set.
     */
    private String evaluation;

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

    public int getCoursedurationscore() {
        return coursedurationscore;
    }

    public void setCoursedurationscore(int coursedurationscore) {
        this.coursedurationscore = coursedurationscore;
    }

    public int getTeacherqualityscore() {
        return teacherqualityscore;
    }

    public void setTeacherqualityscore(int teacherqualityscore) {
        this.teacherqualityscore = teacherqualityscore;
    }

    public int getCourseproductionscore() {
        return courseproductionscore;
    }

    public void setCourseproductionscore(int courseproductionscore) {
        this.courseproductionscore = courseproductionscore;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
