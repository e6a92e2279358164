/*
 * Carries one course rating record from a response, built on ResponseModel: several separate
 * integer sub-scores, a total, a count of learners, progress, a comment text, and ids for the
 * user, product and learning task. Each value is kept exactly as received. Nothing here works out
 * total from the sub-scores or checks that the scores agree with one another, so the server's
 * figures are shown unchanged.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 课程评分信息
 * 
 */
public class EvaluateInfoRespModel extends ResponseModel {

	//总进度
	private double schedule;
	//已进入学习人数
	private int count;
	//内容评分
	private int contentscore;
	//授课评分
	private int teacherqualityscore;
	//评分总分
	private int total;
	//影视制作评分
	private int qualityscore;
	//评分时间
	private String evaluatetime;
	/**
	 * id, userId and productid are plain ints with 0 as default, so a record without them cannot
	 * be told apart from one with id 0.
	 */
	private int id;
	//评论内容
	private String evaluationstr;
	//产品名称
	private String productname;
	private int userId;
	//最大进度学习任务
	private int learningTaskId;
	private int productid;
	/**
	 * The setter stores the caller's array and the getter hands back that same reference, so
	 * changes made through either side show up in this model.
	 */
	private int[] evaluation;
	private String username;
	/**
	 * coursedurationscore and courseproductionscore are kept beside qualityscore and the other
	 * sub-scores, with no link between them in this class.
	 */
	private int coursedurationscore;
	private int courseproductionscore;

	public int getContentscore() {
		return contentscore;
	}

	public void setContentscore(int contentscore) {
		this.contentscore = contentscore;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The time is kept as a String with no parsing, so its format is whatever the response
	 * supplies.
	 */
	public String getEvaluatetime() {
		return evaluatetime;
	}

	public void setEvaluatetime(String evaluatetime) {
		this.evaluatetime = evaluatetime;
	}

	public int[] getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(int[] evaluation) {
		this.evaluation = evaluation;
	}

	public String getEvaluationstr() {
		return evaluationstr;
	}

	public void setEvaluationstr(String evaluationstr) {
		this.evaluationstr = evaluationstr;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLearningTaskId() {
		return learningTaskId;
	}

	public void setLearningTaskId(int learningTaskId) {
		this.learningTaskId = learningTaskId;
	}

	public int getProductid() {
		return productid;
	}

	public void setProductid(int productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public int getQualityscore() {
		return qualityscore;
	}

	public void setQualityscore(int qualityscore) {
		this.qualityscore = qualityscore;
	}

	/**
	 * schedule is a double with no range enforced, so any scaling such as 0 to 1 or 0 to 100 is up
	 * to the code that reads it.
	 */
	public double getSchedule() {
		return schedule;
	}

	public void setSchedule(double schedule) {
		this.schedule = schedule;
	}

	public int getTeacherqualityscore() {
		return teacherqualityscore;
	}

	public void setTeacherqualityscore(int teacherqualityscore) {
		this.teacherqualityscore = teacherqualityscore;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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
