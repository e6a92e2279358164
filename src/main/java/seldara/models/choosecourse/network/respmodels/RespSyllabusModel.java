/*
 * Holds one entry of a syllabus listing as a plain data object that extends ResponseModel, with a
 * getter and a setter for each private field. The fields parentId, productId and productName carry
 * the TreeNodePid, TreeNodeId and TreeNodeLabel annotations, matching their comments as parent id,
 * node id and display text. A list of RespSyllabusCourseModel entries and an attached
 * RespSyllabusListModel can be stored beside them. No method here checks one field against
 * another, so callers must keep the values consistent.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.choosecourse.network.annotation.TreeNodeId;
import seldara.models.choosecourse.network.annotation.TreeNodeLabel;
import seldara.models.choosecourse.network.annotation.TreeNodePid;

/**
 * 拉取子课程目录下课件目录
 */
public class RespSyllabusModel extends ResponseModel {
	/** 是否学习过 **/
	private boolean isLearn;
	private boolean allowAudition;
	private String categoryId;
	private String classHour;
	private String collectCount;
	private String courseCredit;
	private String courseId;
	/**
	 * Both the constructor and setCourseServerList store the caller's list by reference, so later
	 * changes the caller makes to that list show through getCourseServerList. It stays null when
	 * never given.
	 */
	private List<RespSyllabusCourseModel> courseServerList;
	private String coverUrl;
	private String jindu;
	private String learnl;
	private boolean mulu;
	/** 父id **/
	@TreeNodePid
	private int parentId;
	/** 节点id **/
	@TreeNodeId
	private int productId;
	/** 节点显示内容 **/
	@TreeNodeLabel
	private String productName;
	private String sysCode;
	/**解析生成树的数据模型**/
	private RespSyllabusListModel syllabusListModel;
	/**
	 * This id is separate from the annotated productId and is set only through setId. The
	 * field-setting constructor leaves it at 0.
	 */
	private int id;
	/** 是否正在加载下一级 **/
	public boolean isLoadingRespSyllabusCourseModel;
	public RespSyllabusModel() {
		super();
	}


	/**
	 * Sets every field except isLearn, id, syllabusListModel and the loading flag, which keep
	 * their defaults of false, 0, null and false. Both tree ids are int, so a parentId of 0 looks
	 * the same as one that was never given.
	 */
	public RespSyllabusModel(boolean allowAudition, String categoryId,
			String classHour, String collectCount, String courseCredit,
			String courseId, List<RespSyllabusCourseModel> courseServerList,
			String coverUrl, String jindu, String learnl, boolean mulu,
			int parentId, int productId, String productName, String sysCode) {
		super();
		this.allowAudition = allowAudition;
		this.categoryId = categoryId;
		this.classHour = classHour;
		this.collectCount = collectCount;
		this.courseCredit = courseCredit;
		this.courseId = courseId;
		this.courseServerList = courseServerList;
		this.coverUrl = coverUrl;
		this.jindu = jindu;
		this.learnl = learnl;
		this.mulu = mulu;
		this.parentId = parentId;
		this.productId = productId;
		this.productName = productName;
		this.sysCode = sysCode;
	}

	/**
	 * This accessor pair is named isLearn and setLearn over a field also called isLearn, so by
	 * JavaBeans naming the property is learn, not isLearn.
	 */
	public boolean isLearn() {
		return isLearn;
	}

	public void setLearn(boolean isLearn) {
		this.isLearn = isLearn;
	}

	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	/**
	 * Neither constructor fills this model. It stays null until setSyllabusListModel is called, so
	 * readers must handle null.
	 */
	public RespSyllabusListModel getSyllabusListModel() {
		return syllabusListModel;
	}


	public void setSyllabusListModel(RespSyllabusListModel syllabusListModel) {
		this.syllabusListModel = syllabusListModel;
	}


	public boolean isAllowAudition() {
		return allowAudition;
	}

	public void setAllowAudition(boolean allowAudition) {
		this.allowAudition = allowAudition;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getClassHour() {
		return classHour;
	}

	public void setClassHour(String classHour) {
		this.classHour = classHour;
	}

	public String getCollectCount() {
		return collectCount;
	}

	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}

	public String getCourseCredit() {
		return courseCredit;
	}

	public void setCourseCredit(String courseCredit) {
		this.courseCredit = courseCredit;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public List<RespSyllabusCourseModel> getCourseServerList() {
		return courseServerList;
	}

	public void setCourseServerList(
			List<RespSyllabusCourseModel> courseServerList) {
		this.courseServerList = courseServerList;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getJindu() {
		return jindu;
	}

	public void setJindu(String jindu) {
		this.jindu = jindu;
	}

	public String getLearnl() {
		return learnl;
	}

	public void setLearnl(String learnl) {
		this.learnl = learnl;
	}

	public boolean isMulu() {
		return mulu;
	}

	public void setMulu(boolean mulu) {
		this.mulu = mulu;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSysCode() {
		return sysCode;
	}

	public void setSysCode(String sysCode) {
		this.sysCode = sysCode;
	}
	
	public boolean isLoadingRespSyllabusCourseModel() {
		return isLoadingRespSyllabusCourseModel;
	}


	/**
	 * Changing this flag does not touch courseServerList or any other field. It only holds the
	 * state that callers set.
	 */
	public void setLoadingRespSyllabusCourseModel(
			boolean isLoadingRespSyllabusCourseModel) {
		this.isLoadingRespSyllabusCourseModel = isLoadingRespSyllabusCourseModel;
	}

}
