/*
 * Models one follow-up in a question thread: the follow-up text, the question it belongs to
 * through askid, the teacher's reply and reply time, and counts of likes and dislikes. It extends
 * ResponseModel and only stores values. AskwerResqItemModel holds a list of these in its
 * askquestion field.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 提问问答
 */
public class AskwerResqDetailItemModel extends ResponseModel{
	/**
	 * Every field is a boxed type, so any of them can be null. Unboxing a null one into an int or
	 * long, for example in a comparison with 0, throws NullPointerException.
	 */
	private Integer id;//追问主键Id
	private String  content;//追问内容
	/**
	 * Refers to a question by its primary key; nothing here checks that such a question exists.
	 */
	private Integer  askid;//问题主键Id
	private String teacheranswer;//回复内容
    private String teachername;//教师姓名
	private Integer teacherid;//回复教师主键Id
	private String answerdate;//回复时间
	private String createdate;//提问时间
	/**
	 * isfinish and isreask are Integer flags, not booleans, so a test must compare a value, such
	 * as isfinish equal to 1, rather than use the field directly.
	 */
	private Integer isfinish;//是否已回答 0：未回答 1：已回答
	private Integer isreask;//是否追问过
    private Long satisfycount;//赞数量
    private Long dissatisfycount;//踩数量

    /**
     * Leaves all fields null.
     */
    public AskwerResqDetailItemModel() {
    }

    /**
     * Takes twelve positional arguments in field order. answerdate and createdate are both
     * Strings, and teacherid, isfinish and isreask are all Integers, so swapping any of them still
     * compiles.
     */
    public AskwerResqDetailItemModel(Integer id, String content, Integer askid, String teacheranswer, String teachername, Integer teacherid, String answerdate, String createdate, Integer isfinish, Integer isreask, Long satisfycount, Long dissatisfycount) {
        this.id = id;
        this.content = content;
        this.askid = askid;
        this.teacheranswer = teacheranswer;
        this.teachername = teachername;
        this.teacherid = teacherid;
        this.answerdate = answerdate;
        this.createdate = createdate;
        this.isfinish = isfinish;
        this.isreask = isreask;
        this.satisfycount = satisfycount;
        this.dissatisfycount = dissatisfycount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getAskid() {
        return askid;
    }

    public void setAskid(Integer askid) {
        this.askid = askid;
    }

    public String getTeacheranswer() {
        return teacheranswer;
    }

    public void setTeacheranswer(String teacheranswer) {
        this.teacheranswer = teacheranswer;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public Integer getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(Integer teacherid) {
        this.teacherid = teacherid;
    }

    public String getAnswerdate() {
        return answerdate;
    }

    public void setAnswerdate(String answerdate) {
        this.answerdate = answerdate;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public Integer getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(Integer isfinish) {
        this.isfinish = isfinish;
    }

    public Integer getIsreask() {
        return isreask;
    }

    public void setIsreask(Integer isreask) {
        this.isreask = isreask;
    }

    public Long getSatisfycount() {
        return satisfycount;
    }

    public void setSatisfycount(Long satisfycount) {
        this.satisfycount = satisfycount;
    }

    /**
     * Like and dislike counts are separate Longs; no total or ratio is derived from them.
     */
    public Long getDissatisfycount() {
        return dissatisfycount;
    }

    public void setDissatisfycount(Long dissatisfycount) {
        this.dissatisfycount = dissatisfycount;
    }
}
