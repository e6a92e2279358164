/*
 * Groups nine request models for training activities: listing activities, one activity's detail,
 * its questionnaire list, a questionnaire's content and review, sign-in info, sign-in, sign-out,
 * and questionnaire submission. The outer class declares no fields or methods, and each nested
 * class extends RequestModel and only stores and returns its fields. The nested classes are inner
 * (non-static) classes, so creating one needs an enclosing instance, as in new
 * TrainingReqModel().new SignInReqModel(). Each such object also keeps a hidden reference to that
 * outer object.
 */
package seldara.models.gostudy.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * Not itself a RequestModel; it only serves as the enclosing type for the nested models.
 */
public class TrainingReqModel {

    //返回培训活动列表需要的模型
    public class TrainingListReqModel extends RequestModel {
        /**
         * Session token; every nested model here carries its own tokenStr, which is null until
         * set.
         */
        private String tokenStr;
        /**
         * Any int is accepted, because this class assigns no meaning to particular status values;
         * it reads 0 when never set.
         */
        private int status;//活动状态
        /**
         * pageNo and pageSize are plain ints with no bounds check, so 0 or negative values pass
         * through. Whether pages count from 0 or 1 is not set here.
         */
        private int pageNo;
        private int pageSize;

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    //返回某个培训活动详情需要的模型
    public class TrainingDetailReqModel extends RequestModel {
        /**
         * Has the same two fields as QuestionnaireListReqModel, so only the class chosen tells the
         * two requests apart.
         */
        private String tokenStr;
        /**
         * A long that reads 0 when setTrainId is never called; every nested model here carries
         * trainId.
         */
        private long trainId;//	学习活动ID（非签到层ID）

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }
    }

    //返回某个培训活动问卷调查列表和答案需要的模型
    public class QuestionnaireListReqModel extends RequestModel {
        /**
         * Holds only a token and trainId, the same shape as TrainingDetailReqModel.
         */
        private String tokenStr;
        private long trainId;//	学习活动ID（非签到层ID）

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }
    }

    //返回某个问卷调查内容需要的模型
    public class QuestionnaireContentReqModel extends RequestModel {
        /**
         * QuestionnaireContentReqModel and QuestionnaireReviewReqModel have identical fields: a
         * token, trainId and questionnaireId.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        /**
         * Reads 0 when setQuestionnaireId is never called, so an object built without it carries
         * 0.
         */
        private long questionnaireId;//问卷ID

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(long questionnaireId) {
            this.questionnaireId = questionnaireId;
        }
    }

    //返回某个问卷调查评价需要的模型
    public class QuestionnaireReviewReqModel extends RequestModel {
        /**
         * Same fields as QuestionnaireContentReqModel; the two differ only by class.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        private long questionnaireId;//问卷ID

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(long questionnaireId) {
            this.questionnaireId = questionnaireId;
        }
    }

    //查询某个培训活动签到信息需要的模型
    public class SignInfoReqModel extends RequestModel {
        /**
         * SignInfoReqModel, SignInReqModel and SignOutReqModel share the same three fields: a
         * token, trainId and orgId.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        /**
         * Reads 0 when setOrgId is never called.
         */
        private long orgId;	//机构ID

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }
    }

    //签到需要的模型
    public class SignInReqModel extends RequestModel {
        /**
         * Same fields and accessors as SignInfoReqModel and SignOutReqModel.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        private long orgId;	//机构ID

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }
    }

    //签退需要的模型
    public class SignOutReqModel extends RequestModel {
        /**
         * Same fields as SignInReqModel; the two classes differ only in type.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        private long orgId;	//机构ID

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }
    }

    //提交问卷需要的模型
    public class SubmitReqModel extends RequestModel {
        /**
         * Unlike QuestionAnswerReqModel, it has no judgment or fill-in-blank strings, only
         * single-choice, multiple-choice and short-answer ones.
         */
        private String tokenStr;
        private long trainId;	//学习活动ID（非签到层ID）
        private long questionnaireId;//问卷ID
        /**
         * The caller joins each answer string; nothing here splits or checks it, and a string
         * never set stays null.
         */
        private String singleAnswers;//单选答案，用逗号分割
        private String mutiAnswers;//多选答案，用逗号分割
        /**
         * A short-answer text that holds a comma cannot be told apart from two answers once they
         * are joined with commas.
         */
        private String abstractAnswers;//简答答案，用逗号分割

        public String getTokenStr() {
            return tokenStr;
        }

        public void setTokenStr(String tokenStr) {
            this.tokenStr = tokenStr;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public long getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(long questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public String getSingleAnswers() {
            return singleAnswers;
        }

        public void setSingleAnswers(String singleAnswers) {
            this.singleAnswers = singleAnswers;
        }

        /**
         * Keeps the mutiAnswers spelling used in QuestionAnswerReqModel, so both classes expose
         * getMutiAnswers and setMutiAnswers.
         */
        public String getMutiAnswers() {
            return mutiAnswers;
        }

        public void setMutiAnswers(String mutiAnswers) {
            this.mutiAnswers = mutiAnswers;
        }

        public String getAbstractAnswers() {
            return abstractAnswers;
        }

        public void setAbstractAnswers(String abstractAnswers) {
            this.abstractAnswers = abstractAnswers;
        }
    }
}
