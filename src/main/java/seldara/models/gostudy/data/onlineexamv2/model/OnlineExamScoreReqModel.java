/*
 * Bundles ids, a token, a version number and a remaining-time count with eleven String-to-String
 * maps. Five maps hold answers for plain question types, five comp-prefixed maps pair with them by
 * suffix, and fileUrl stands alone. Every id is a String here, unlike the long ids in
 * ExamReviewListReqModel. Each map field starts null, and each setter stores the caller's map
 * reference, so later edits to that map show through this object.
 */
package seldara.models.gostudy.data.onlineexamv2.model;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

import java.util.Map;

/**
 * 模考提交答案的请求体
 */
public class OnlineExamScoreReqModel extends RequestModel {
    private String accountId;
    private String accountItemId;
    private String serviceId;
    private String testId;
    private String knowledgeId;
    /**
     * The only field named with an underscore; its getter and setter keep the same spelling,
     * getHis_id and setHis_id.
     */
    private String his_id;
    private String examTestRecord;
    private String tokenStr;
    /**
     * version and overplusTime are primitive ints, so when unset they read as 0 rather than null.
     */
    private int version;
    private int overplusTime;

    /**
     * Keys and values are both plain Strings; this class puts no rule on their format.
     */
    private Map<String, String> singleAnswers;
    private Map<String, String> mutiAnswers;
    private Map<String, String> judgmentAnswers;
    private Map<String, String> blanksAnswers;
    private Map<String, String> abstractAnswers;
    /**
     * The comp-prefixed maps pair one to one with the five plain maps by suffix: Single, Muti,
     * Judgment, Blanks and Abstract.
     */
    private Map<String, String> compSingleAnswers;
    private Map<String, String> compMutiAnswers;
    private Map<String, String> compJudgmentAnswers;
    private Map<String, String> compBlanksAnswers;
    private Map<String, String> compAbstractAnswers;
    /**
     * The one map whose name ties it to no question type.
     */
    private Map<String, String> fileUrl;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(String accountItemId) {
        this.accountItemId = accountItemId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getExamTestRecord() {
        return examTestRecord;
    }

    public void setExamTestRecord(String examTestRecord) {
        this.examTestRecord = examTestRecord;
    }

    public String getHis_id() {
        return his_id;
    }

    public void setHis_id(String his_id) {
        this.his_id = his_id;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Map<String, String> getSingleAnswers() {
        return singleAnswers;
    }

    public void setSingleAnswers(Map<String, String> singleAnswers) {
        this.singleAnswers = singleAnswers;
    }

    public Map<String, String> getMutiAnswers() {
        return mutiAnswers;
    }

    public void setMutiAnswers(Map<String, String> mutiAnswers) {
        this.mutiAnswers = mutiAnswers;
    }

    public Map<String, String> getJudgmentAnswers() {
        return judgmentAnswers;
    }

    /**
     * The overplusTime accessors sit between getJudgmentAnswers and setJudgmentAnswers; the order
     * has no effect on behavior.
     */
    public int getOverplusTime() {
        return overplusTime;
    }

    public void setOverplusTime(int overplusTime) {
        this.overplusTime = overplusTime;
    }

    public void setJudgmentAnswers(Map<String, String> judgmentAnswers) {
        this.judgmentAnswers = judgmentAnswers;
    }

    public Map<String, String> getBlanksAnswers() {
        return blanksAnswers;
    }

    public void setBlanksAnswers(Map<String, String> blanksAnswers) {
        this.blanksAnswers = blanksAnswers;
    }

    public Map<String, String> getAbstractAnswers() {
        return abstractAnswers;
    }

    public void setAbstractAnswers(Map<String, String> abstractAnswers) {
        this.abstractAnswers = abstractAnswers;
    }

    public Map<String, String> getCompSingleAnswers() {
        return compSingleAnswers;
    }

    public void setCompSingleAnswers(Map<String, String> compSingleAnswers) {
        this.compSingleAnswers = compSingleAnswers;
    }

    public Map<String, String> getCompMutiAnswers() {
        return compMutiAnswers;
    }

    public void setCompMutiAnswers(Map<String, String> compMutiAnswers) {
        this.compMutiAnswers = compMutiAnswers;
    }

    public Map<String, String> getCompJudgmentAnswers() {
        return compJudgmentAnswers;
    }

    public void setCompJudgmentAnswers(Map<String, String> compJudgmentAnswers) {
        this.compJudgmentAnswers = compJudgmentAnswers;
    }

    public Map<String, String> getCompBlanksAnswers() {
        return compBlanksAnswers;
    }

    public void setCompBlanksAnswers(Map<String, String> compBlanksAnswers) {
        this.compBlanksAnswers = compBlanksAnswers;
    }

    public Map<String, String> getCompAbstractAnswers() {
        return compAbstractAnswers;
    }

    public void setCompAbstractAnswers(Map<String, String> compAbstractAnswers) {
        this.compAbstractAnswers = compAbstractAnswers;
    }

    public Map<String, String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Map<String, String> fileUrl) {
        this.fileUrl = fileUrl;
    }
}
