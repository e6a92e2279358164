/*
 * Response carrying exam attempt counts, an exam status code and a comprehensive-exam marker as
 * plain ints, with no logic beyond getters and setters.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class LearnDetailExamOtherAccessRespModel extends ResponseModel {

    /**
     * Total and remaining attempt counts are stored as given; nothing here checks that the
     * remaining count stays within the total or above zero.
     */
    private int examTotalCount;
    private int examLeftCount;
    private int examStatus;//1 已结束 2 待开始考试 3. 进行中考试 4.已结束
    /**
     * An int flag whose values this class does not interpret; the exam tree models hold the
     * comprehensive marker as a String instead.
     */
    private int hasComphrensive;


    public int getExamTotalCount() {
        return examTotalCount;
    }

    public void setExamTotalCount(int examTotalCount) {
        this.examTotalCount = examTotalCount;
    }

    public int getExamLeftCount() {
        return examLeftCount;
    }

    public void setExamLeftCount(int examLeftCount) {
        this.examLeftCount = examLeftCount;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public int getHasComphrensive() {
        return hasComphrensive;
    }

    public void setHasComphrensive(int hasComphrensive) {
        this.hasComphrensive = hasComphrensive;
    }
}
