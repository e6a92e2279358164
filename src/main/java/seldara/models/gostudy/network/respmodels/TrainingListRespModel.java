/*
 * Holds one page of trainings as a list of ListBean items. Each item is a Serializable record of
 * one training's id, times, place and status values, and every field has a plain getter and
 * setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的培训列表（一页）
 */
public class TrainingListRespModel extends ResponseModel {

    /**
     * Null until set, and to a caller an empty page and an unset list are different.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A long, so ids beyond the int range are kept; it reads 0 until set.
         */
        private long id;//培训id
        private String trainName;
        /**
         * Start and end are kept as strings, not as timestamps, and are not parsed here.
         */
        private String trainStartTimeStr;
        private String trainEndTimeStr;
        private String trainAddress;
        /**
         * Both flags read 0 until set, which is different from the 1 that the comments give for
         * signed in and for passed.
         */
        private int isSign;//1 已签到
        private int isThrough;//1 已通过
        /**
         * The grade is text, so it may hold a non-numeric mark, and it is null until set.
         */
        private String grade;//成绩
        /**
         * An int count that reads 0 both when there are no questionnaires and when the value was
         * never set.
         */
        private int questionnaireSize;//问卷数

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainStartTimeStr() {
            return trainStartTimeStr;
        }

        public void setTrainStartTimeStr(String trainStartTimeStr) {
            this.trainStartTimeStr = trainStartTimeStr;
        }

        public String getTrainEndTimeStr() {
            return trainEndTimeStr;
        }

        public void setTrainEndTimeStr(String trainEndTimeStr) {
            this.trainEndTimeStr = trainEndTimeStr;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public void setTrainAddress(String trainAddress) {
            this.trainAddress = trainAddress;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getIsThrough() {
            return isThrough;
        }

        public void setIsThrough(int isThrough) {
            this.isThrough = isThrough;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getQuestionnaireSize() {
            return questionnaireSize;
        }

        public void setQuestionnaireSize(int questionnaireSize) {
            this.questionnaireSize = questionnaireSize;
        }
    }
}
