/*
 * Describes one asked question as a response record: its course, creator, organisation, dates,
 * status flags and a link, plus one nested AnswerQuestionsHuiRespModel held in askquestion. It
 * extends ResponseModel and only stores and returns values. Nothing here checks or derives them.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提问问答
 */
public class AnswerQuestionsTiRespModel extends ResponseModel {
    private String askUrl;
    /**
     * A single nested object rather than a list, unlike AskwerResqItemModel, whose askquestion
     * holds a List of detail items.
     */
    private AnswerQuestionsHuiRespModel askquestion;
    /**
     * Numeric fields are primitive long, so they never hold null. A value that was never set reads
     * as 0, which looks the same as a real 0.
     */
    private long asktype;
    /**
     * Dates arrive and stay as Strings, and no format is enforced here.
     */
    private String begindate;
    private long courseid;
    private String coursetitle;
    private String createdate;
    private String createuser;
    private long createuserid;
    private String dept;
    private String enddate;
    /**
     * The question's id is a long here, while AskwerResqItemModel uses an Integer for its id.
     */
    private long id;
    private long notstatus;
    private long opened;
    private long organizationId;
    /**
     * status, statusbak and notstatus are stored side by side with no link between them, so
     * setting one leaves the others unchanged.
     */
    private long status;
    private long statusbak;
    /**
     * syscode, dept and organizationId are carried as given, with no check of their values.
     */
    private String syscode;
    private String title;

    public String getAskUrl() {
        return askUrl;
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    /**
     * Returns the stored reference, so changes made through the returned object show up in this
     * one.
     */
    public AnswerQuestionsHuiRespModel getAskquestion() {
        return askquestion;
    }

    public void setAskquestion(AnswerQuestionsHuiRespModel askquestion) {
        this.askquestion = askquestion;
    }

    public long getAsktype() {
        return asktype;
    }

    public void setAsktype(long asktype) {
        this.asktype = asktype;
    }

    public String getBegindate() {
        return begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public long getCourseid() {
        return courseid;
    }

    public void setCourseid(long courseid) {
        this.courseid = courseid;
    }

    public String getCoursetitle() {
        return coursetitle;
    }

    public void setCoursetitle(String coursetitle) {
        this.coursetitle = coursetitle;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreateuser() {
        return createuser;
    }

    public void setCreateuser(String createuser) {
        this.createuser = createuser;
    }

    public long getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(long createuserid) {
        this.createuserid = createuserid;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNotstatus() {
        return notstatus;
    }

    public void setNotstatus(long notstatus) {
        this.notstatus = notstatus;
    }

    public long getOpened() {
        return opened;
    }

    public void setOpened(long opened) {
        this.opened = opened;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getStatusbak() {
        return statusbak;
    }

    public void setStatusbak(long statusbak) {
        this.statusbak = statusbak;
    }

    public String getSyscode() {
        return syscode;
    }

    public void setSyscode(String syscode) {
        this.syscode = syscode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
