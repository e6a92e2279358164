/*
 * Request payload for submitting a course rating for a product. It carries the product id, five
 * int scores, a free-text evaluation and the login token. The table maps the scores in order to
 * content completeness, teaching quality, lecturer, practicality and module progress. The field
 * names do not all match those meanings directly: coursedurationscore is listed as practicality,
 * and courseproductionscore as module progress. No score range is enforced, so any int is sent as
 * set.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

public class LearnDetailSubmitEvaluateReqModel extends RequestModel {
    /**
     * tokenStr	登录票据	False	String
    productId	产品id	True	String
    contentscore	内容完整性评分	True	int
    qualityscore	教学质量评分	True	int
    teacherqualityscore	讲师评分	True	int
    coursedurationscore	内容实用性评分	True	int
    courseproductionscore	知识点模块进度评分	True	int
    evaluation	评价	True	String
     */

    private long productId;

    /**
     * Each score defaults to 0 when the caller skips its setter.
     */
    private int contentscore;

    private int qualityscore;

    private int teacherqualityscore;

    private int coursedurationscore;

    private int courseproductionscore;

    /**
     * The evaluation text is required by the table but may be null if never set.
     */
    private String evaluation;

    /**
     * Holds the optional login token.
     */
    private String tokenStr;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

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

    /**
     * Returns the score that the table describes as module progress.
     */
    public int getCourseproductionscore() {
        return courseproductionscore;
    }

    public void setCourseproductionscore(int courseproductionscore) {
        this.courseproductionscore = courseproductionscore;
    }

    public String getEvaluation() {
        return evaluation;
    }

    /**
     * The text is stored as given, with no trimming or length limit.
     */
    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
