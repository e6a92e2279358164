/*
 * Carries the ids for fetching a mock-exam group's questions: account, account item, product,
 * course, test and exam-record ids as longs, two type strings and a session token. Each accessor
 * only stores or returns its field, and nothing links type to crouseType, so each of the two
 * strings is set on its own.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

//获取该模考试题组对应的试题，章节名称,试题列表
public class QuestionListReqModel extends RequestModel {

    /**
     * Every long id here reads back as 0 when its setter is never called.
     */
    private long accountId;
    private long accountItemId;
    private long serviceId;//产品id
    private long knowledgeId;//课程id
    private long testId;//试题Id
    private String type;//试题类型，章节练习，模考练习，真题练习
    private long examTestRecordId;//模拟试题id

    /**
     * The one field that QuestionAnswerListReqModel lacks; its accessors keep this spelling as
     * getCrouseType and setCrouseType, while ExListDetailReqModel spells its field courseType.
     */
    private String crouseType;

    /**
     * Session token; null until setTokenStr is called.
     */
    private  String tokenStr;

    public String getCrouseType() {
        return crouseType;
    }

    public void setCrouseType(String crouseType) {
        this.crouseType = crouseType;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public long getTestId() {
        return testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountItemId() {
        return accountItemId;
    }

    public void setAccountItemId(long accountItemId) {
        this.accountItemId = accountItemId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public long getExamTestRecordId() {
        return examTestRecordId;
    }

    public void setExamTestRecordId(long examTestRecordId) {
        this.examTestRecordId = examTestRecordId;
    }
}
