/*
 * Models one question in the Q&A list as it comes back in a response. It covers where the question
 * was asked (program, module, course, knowledge point), its content and counts, status and
 * moderation fields, creator and dates, and the list of follow-ups in askquestion. Three constants
 * name the ask types that asktype can be compared against. The class only stores and returns
 * values, with one initialisation rule: field initialisers run in declaration order, and that
 * order fixes the starting value of asktype. AskwerResqModel wraps a list of these.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 提问问答
 */
public class AskwerResqItemModel extends ResponseModel{
	/**
	 * The serialization version id is fixed at 1.
	 */
	private static final long serialVersionUID = 1L;

	/** 课程问答*/
	public static final Integer ASK_TYPE_COURSE = 1;
	/** 试题库问答*/
	public static final Integer ASK_TYPE_TEST_POOL = 2;
	/** 在线教室问答*/
	public static final Integer ASK_TYPE_ONLINE_CLASSROOM = 3;
	
	/**
	 * Every field is a boxed Integer or a String, so any of them can be null. Comparing one with
	 * an int literal, such as getIstop() == 1, unboxes it and throws NullPointerException when it
	 * is null.
	 */
	private Integer id ;   //主键
    private String title;   //名称
    private String asktag;   //标签
    /**
     * These are four parent ids, each with a matching title field below. Ids and titles are stored
     * independently and never kept in step.
     */
    private Integer programid;   //研修圈ID
    private Integer moduleid;   //版块ID
    private Integer courseid;   //工作坊ID
    private Integer knowledgeid;   //知识点ID
    private String programtitle;   //研修圈名称
    private String moduletitle;   //版块名称
    private String coursetitle ;   //工作坊名称
    private String knowledgetitle;   //知识点名称
    private Integer questionid;   //问题ID
    private String questioncontent ;   //问题内容
    /**
     * reaskcount is not derived from the size of askquestion, so the two can differ.
     */
    private Integer reaskcount;   //追问次数
    /**
     * viewtimes and praisecount are plain counts with no lower bound enforced.
     */
    private Integer viewtimes;   //浏览数
    /**
     * answerdate, createdate, begindate, enddate and updatedate are raw Strings; neither their
     * format nor their order is checked.
     */
    private String answerdate;   //回答时间
    private String answername;
    private Integer answerid;
    /**
     * isessence and istop are Integer flags with no range enforced, so any value passes through.
     */
    private Integer isessence;
    private Integer istop;
    private Integer status;
    /**
     * Starts at 0 on a no-argument instance, and the asktype initialiser below reads it.
     */
    private Integer statusbak = 0;
    private Integer notstatus;
    private Integer suitable;
    private String checkresult;
    /**
     * Copies statusbak, which is already 0 because initialisers run top to bottom. A new
     * no-argument instance therefore has asktype 0, which matches none of the ASK_TYPE values 1, 2
     * or 3. Moving this line above the declaration of statusbak is a compile error (illegal
     * forward reference). The all-arguments constructor overwrites both fields.
     */
    private Integer asktype = statusbak;
    /**
     * classroomscheduleid is kept independently of asktype; nothing here requires it when asktype
     * is ASK_TYPE_ONLINE_CLASSROOM.
     */
    private Integer classroomscheduleid;
    private String createdate;
    private String begindate;
    private String enddate;
    private String createuser;
    private Integer createuserid;
    private String updatedate;
    /**
     * askattribute, proid and procode are stored as given, and nothing here relates them to the
     * other ids.
     */
    private Integer askattribute;
    private Integer proid;
    private String procode;
    private Integer praisecount;
    /**
     * content is separate from questioncontent, and neither is filled from the other.
     */
    private String content ;
    private Integer organizationId;
    private String syscode;
    private String dept;
    private Integer opened;
    private String askUrl;
    /**
     * Holds the follow-ups for this question by reference: the list passed to the constructor or
     * setter is the same one getAskquestion returns, and it may be null.
     */
    private List<AskwerResqDetailItemModel> askquestion ;

    /**
     * Leaves every field null except statusbak and asktype, which both start at 0.
     */
    public AskwerResqItemModel() {
    }

    /**
     * Takes all 44 values in field order and assigns each one directly. This replaces the initial
     * 0 of statusbak and asktype, even when the argument is null. Many neighbouring parameters
     * share a type, such as begindate and enddate, or status, statusbak and notstatus, so a
     * swapped argument compiles and only shows up as a wrong value.
     */
    public AskwerResqItemModel(Integer id, String title, String asktag, Integer programid, Integer moduleid, Integer courseid, Integer knowledgeid, String programtitle, String moduletitle, String coursetitle, String knowledgetitle, Integer questionid, String questioncontent, Integer reaskcount, Integer viewtimes, String answerdate, String answername, Integer answerid, Integer isessence, Integer istop, Integer status, Integer statusbak, Integer notstatus, Integer suitable, String checkresult, Integer asktype, Integer classroomscheduleid, String createdate, String begindate, String enddate, String createuser, Integer createuserid, String updatedate, Integer askattribute, Integer proid, String procode, Integer praisecount, String content, Integer organizationId, String syscode, String dept, Integer opened, String askUrl, List<AskwerResqDetailItemModel> askquestion) {
        this.id = id;
        this.title = title;
        this.asktag = asktag;
        this.programid = programid;
        this.moduleid = moduleid;
        this.courseid = courseid;
        this.knowledgeid = knowledgeid;
        this.programtitle = programtitle;
        this.moduletitle = moduletitle;
        this.coursetitle = coursetitle;
        this.knowledgetitle = knowledgetitle;
        this.questionid = questionid;
        this.questioncontent = questioncontent;
        this.reaskcount = reaskcount;
        this.viewtimes = viewtimes;
        this.answerdate = answerdate;
        this.answername = answername;
        this.answerid = answerid;
        this.isessence = isessence;
        this.istop = istop;
        this.status = status;
        this.statusbak = statusbak;
        this.notstatus = notstatus;
        this.suitable = suitable;
        this.checkresult = checkresult;
        this.asktype = asktype;
        this.classroomscheduleid = classroomscheduleid;
        this.createdate = createdate;
        this.begindate = begindate;
        this.enddate = enddate;
        this.createuser = createuser;
        this.createuserid = createuserid;
        this.updatedate = updatedate;
        this.askattribute = askattribute;
        this.proid = proid;
        this.procode = procode;
        this.praisecount = praisecount;
        this.content = content;
        this.organizationId = organizationId;
        this.syscode = syscode;
        this.dept = dept;
        this.opened = opened;
        this.askUrl = askUrl;
        this.askquestion = askquestion;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAsktag() {
        return asktag;
    }

    public void setAsktag(String asktag) {
        this.asktag = asktag;
    }

    public Integer getProgramid() {
        return programid;
    }

    public void setProgramid(Integer programid) {
        this.programid = programid;
    }

    public Integer getModuleid() {
        return moduleid;
    }

    public void setModuleid(Integer moduleid) {
        this.moduleid = moduleid;
    }

    public Integer getCourseid() {
        return courseid;
    }

    public void setCourseid(Integer courseid) {
        this.courseid = courseid;
    }

    public Integer getKnowledgeid() {
        return knowledgeid;
    }

    public void setKnowledgeid(Integer knowledgeid) {
        this.knowledgeid = knowledgeid;
    }

    public String getProgramtitle() {
        return programtitle;
    }

    public void setProgramtitle(String programtitle) {
        this.programtitle = programtitle;
    }

    public String getModuletitle() {
        return moduletitle;
    }

    public void setModuletitle(String moduletitle) {
        this.moduletitle = moduletitle;
    }

    public String getCoursetitle() {
        return coursetitle;
    }

    public void setCoursetitle(String coursetitle) {
        this.coursetitle = coursetitle;
    }

    public String getKnowledgetitle() {
        return knowledgetitle;
    }

    public void setKnowledgetitle(String knowledgetitle) {
        this.knowledgetitle = knowledgetitle;
    }

    public Integer getQuestionid() {
        return questionid;
    }

    public void setQuestionid(Integer questionid) {
        this.questionid = questionid;
    }

    public String getQuestioncontent() {
        return questioncontent;
    }

    public void setQuestioncontent(String questioncontent) {
        this.questioncontent = questioncontent;
    }

    public Integer getReaskcount() {
        return reaskcount;
    }

    public void setReaskcount(Integer reaskcount) {
        this.reaskcount = reaskcount;
    }

    public Integer getViewtimes() {
        return viewtimes;
    }

    public void setViewtimes(Integer viewtimes) {
        this.viewtimes = viewtimes;
    }

    public String getAnswerdate() {
        return answerdate;
    }

    public void setAnswerdate(String answerdate) {
        this.answerdate = answerdate;
    }

    public String getAnswername() {
        return answername;
    }

    public void setAnswername(String answername) {
        this.answername = answername;
    }

    public Integer getAnswerid() {
        return answerid;
    }

    public void setAnswerid(Integer answerid) {
        this.answerid = answerid;
    }

    public Integer getIsessence() {
        return isessence;
    }

    public void setIsessence(Integer isessence) {
        this.isessence = isessence;
    }

    public Integer getIstop() {
        return istop;
    }

    public void setIstop(Integer istop) {
        this.istop = istop;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatusbak() {
        return statusbak;
    }

    /**
     * Changing statusbak after construction does not change asktype, because the copy was made
     * once, at initialisation.
     */
    public void setStatusbak(Integer statusbak) {
        this.statusbak = statusbak;
    }

    public Integer getNotstatus() {
        return notstatus;
    }

    public void setNotstatus(Integer notstatus) {
        this.notstatus = notstatus;
    }

    public Integer getSuitable() {
        return suitable;
    }

    public void setSuitable(Integer suitable) {
        this.suitable = suitable;
    }

    public String getCheckresult() {
        return checkresult;
    }

    public void setCheckresult(String checkresult) {
        this.checkresult = checkresult;
    }

    /**
     * Being an Integer, the result matches ASK_TYPE_COURSE and the other constants by value
     * through equals; == between two Integer objects compares references.
     */
    public Integer getAsktype() {
        return asktype;
    }

    /**
     * Accepts any value, including null and values outside 1 to 3, since nothing checks it against
     * the constants.
     */
    public void setAsktype(Integer asktype) {
        this.asktype = asktype;
    }

    public Integer getClassroomscheduleid() {
        return classroomscheduleid;
    }

    public void setClassroomscheduleid(Integer classroomscheduleid) {
        this.classroomscheduleid = classroomscheduleid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getBegindate() {
        return begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getCreateuser() {
        return createuser;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public Integer getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(Integer createuserid) {
        this.createuserid = createuserid;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public Integer getAskattribute() {
        return askattribute;
    }

    public void setAskattribute(Integer askattribute) {
        this.askattribute = askattribute;
    }

    public Integer getProid() {
        return proid;
    }

    public void setProid(Integer proid) {
        this.proid = proid;
    }

    public String getProcode() {
        return procode;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public Integer getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(Integer praisecount) {
        this.praisecount = praisecount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getSyscode() {
        return syscode;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public Integer getOpened() {
        return opened;
    }

    public void setOpened(Integer opened) {
        this.opened = opened;
    }

    public String getAskUrl() {
        return askUrl;
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's
     * follow-ups.
     */
    public List<AskwerResqDetailItemModel> getAskquestion() {
        return askquestion;
    }

    public void setAskquestion(List<AskwerResqDetailItemModel> askquestion) {
        this.askquestion = askquestion;
    }

    /**
     * These static accessors return the shared constants: 1, 2 and 3.
     */
    public static Integer getAskTypeCourse() {
        return ASK_TYPE_COURSE;
    }

    public static Integer getAskTypeTestPool() {
        return ASK_TYPE_TEST_POOL;
    }

    public static Integer getAskTypeOnlineClassroom() {
        return ASK_TYPE_ONLINE_CLASSROOM;
    }

    /**
     * Static, so it reports the class-wide id 1 without an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
