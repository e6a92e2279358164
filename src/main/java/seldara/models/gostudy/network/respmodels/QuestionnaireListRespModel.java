/*
 * Holds a list of questionnaire entries, each an inner ListBean with ids, a name, integer flags
 * and a period value. ListBean is a non-static inner class, so every instance is tied to an
 * enclosing QuestionnaireListRespModel and must be created through one, as outer.new ListBean().
 * Fields are plain ints, longs and a String, with getters and setters and no checks.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireListRespModel extends ResponseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable, so entries can go through Java object serialization; as an inner
     * class it also keeps a hidden reference to its outer list model.
     */
    public class ListBean  implements Serializable{

        private int isOverdue;
        private int limit;
        private long questionnaireId;
        /**
         * The field name keeps its spelling, so its accessors are getQuestionnanreName and
         * setQuestionnanreName.
         */
        private String questionnanreName;
        private int periodDate;

        public int getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(int isOverdue) {
            this.isOverdue = isOverdue;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public String getQuestionnanreName() {
            return questionnanreName;
        }

        public long getTrainId() {
            return trainId;
        }

        public void setTrainId(long trainId) {
            this.trainId = trainId;
        }

        public int getReview() {
            return review;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public int getCanAnswer() {
            return canAnswer;
        }

        public void setCanAnswer(int canAnswer) {
            this.canAnswer = canAnswer;
        }

        /**
         * trainId, review and canAnswer are declared after their accessors; field order in Java
         * doesn't affect access.
         */
        private long trainId;
        private int review;


        private int canAnswer;

        public long getQuestionnaireId() {
            return questionnaireId;
        }

        public void setQuestionnaireId(long questionnaireId) {
            this.questionnaireId = questionnaireId;
        }

        public void setQuestionnanreName(String questionnanreName) {
            this.questionnanreName = questionnanreName;
        }

        public int getPeriodDate() {
            return periodDate;
        }

        public void setPeriodDate(int periodDate) {
            this.periodDate = periodDate;
        }
    }
}
