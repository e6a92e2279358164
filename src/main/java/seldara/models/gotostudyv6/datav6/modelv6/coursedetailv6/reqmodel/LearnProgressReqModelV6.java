/*
 * Request payload that asks for the study-progress refresh of one knowledge point. It carries the
 * login token, the knowledge point id and the study-form code. Unlike the other requests, both the
 * id and the study form are Strings.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.reqmodel;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 学习轨迹刷新进度
 */
public class LearnProgressReqModelV6 extends RequestModel{
    /**
     tokenStr	登录票据	False	String
     knowlwdgeId	知识点id	True	String
     studyType	学习形式	True -	- string 学习形式（直播：002001，录播：002002，点播：002003，面授：002004，写作指导：002005，考试：002006，习题演练：002007，答疑：002008，笔记：002009，讲义：002010，培优大事纪：002011，诊断作业：002012，投票测试：002013，调查问卷：002014
     */
    private String tokenStr;

    /**
     * Uses the field name spelled exactly as knowlwdgeId, which also fixes its getter and setter
     * names.
     */
    private String knowlwdgeId;

    /**
     * Kept as a String so codes such as 002002 keep their leading zeros, which an int would drop.
     */
    private String studyType;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getKnowlwdgeId() {
        return knowlwdgeId;
    }

    public void setKnowlwdgeId(String knowlwdgeId) {
        this.knowlwdgeId = knowlwdgeId;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }
}
